/*
 * Narrows BankListActivity's full bank list as the user types in the search field b.
 * afterTextChanged trims the text; under two characters it puts the full list back in the adapter
 * and sets the clear icon d, and from two characters on it replaces the adapter's data with the
 * result of filterBanks. It reads and changes the activity's state only through that class's
 * static accessors, and the other two TextWatcher callbacks only check their argument for null.
 */
package com.norvirex.norvirex.insights;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.adapter.PaymentDataAdapterKt;
import com.norvirex.norvirex.model.PaymentDataModel;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.o7.u;

import java.util.ArrayList;

public final class SearchTextWatcher implements TextWatcher {
    public final u binding;
    public final BankListActivity activity;

    public SearchTextWatcher(u activityBankListBinding, BankListActivity bankListActivity) {
        binding = activityBankListBinding;
        activity = bankListActivity;
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        String text = String.valueOf(binding.b.getText());
        // Example: "  ab " has start 2 after skipping the spaces, then end drops from 4 to 3,
        // giving "ab"; all-space text ends with start past end and yields an empty string.
        int end = text.length() - 1;
        int start = 0;
        boolean charAt = false;
        // Trim characters <= ' ' from both ends
        while (start <= end) {
            boolean whiteSpaceCheck = Intrinsics.compare(text.charAt(!charAt ? start : end), 32) <= 0;
            if (!charAt) {
                if (!whiteSpaceCheck) {
                    charAt = true;
                } else {
                    start++;
                }
            } else if (!whiteSpaceCheck) {
                break;
            } else {
                end--;
            }
        }
        String newSearchText = text.subSequence(start, end + 1).toString();
        int searchLength = newSearchText.length();
        if (searchLength < 2) {
            // Nothing happens while no bank adapter exists, which is the case when the intent had
            // no bank list.
            if (BankListActivity.getBankAdapter(activity) != null) {
                PaymentDataAdapterKt adapter = BankListActivity.getBankAdapter(activity);
                if (adapter != null) {
                    // Restoring the full list undoes any earlier filtering.
                    adapter.setNewData(BankListActivity.getBanks(activity));
                }
                PaymentDataAdapterKt adapter2 = BankListActivity.getBankAdapter(activity);
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
                // The clear icon is shown enabled for one visible character and switched to
                // disabled below when the trimmed text is empty.
                binding.d.setImageResource(R.drawable.ic_clear_enabled);
                String text2 = String.valueOf(binding.b.getText());
                int end2 = text2.length() - 1;
                int start2 = 0;
                boolean flag = false;
                // Trim characters <= ' ' from both ends
                while (start2 <= end2) {
                    boolean whiteSpaceCheck2 = Intrinsics.compare(text2.charAt(!flag ? start2 : end2), 32) <= 0;
                    if (!flag) {
                        if (!whiteSpaceCheck2) {
                            flag = true;
                        } else {
                            start2++;
                        }
                    } else if (!whiteSpaceCheck2) {
                        break;
                    } else {
                        end2--;
                    }
                }
                String newSearchText2 = text2.subSequence(start2, end2 + 1).toString();
                if (newSearchText2.length() == 0) {
                    binding.d.setImageResource(R.drawable.ic_clear_disabled);
                }
            }
        } else if (searchLength >= 2 && BankListActivity.getBankAdapter(activity) != null) {

            // The untrimmed text is passed on, so surrounding spaces take part in the match: "ank
            // " does not match the title "First Bank".
            ArrayList<PaymentDataModel> filteredBankList = BankListActivity.filterBanksFor(activity, String.valueOf(binding.b.getText()));
            PaymentDataAdapterKt adapter2 = BankListActivity.getBankAdapter(activity);
            if (adapter2 != null) {
                adapter2.setNewData(filteredBankList);
            }
            PaymentDataAdapterKt adapter3 = BankListActivity.getBankAdapter(activity);
            if (adapter3 != null) {
                adapter3.notifyDataSetChanged();
            }
        }
    }
}
