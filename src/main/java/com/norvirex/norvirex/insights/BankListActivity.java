/*
 * Lets the user pick one bank and returns it to the caller as a PaymentDataModel under
 * selectedBank with RESULT_OK. loadBanks reads two lists from the intent extras, popularBankList
 * and bankList, and gives each a PaymentDataAdapterKt; setupListeners then attaches the click
 * handlers and a SearchTextWatcher. The watcher narrows only the full bank list, reaching this
 * activity's fields through the static accessors at the end and filtering with filterBanks. Back
 * navigation finishes without setting a result.
 */
package com.norvirex.norvirex.insights;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.adapter.PaymentDataAdapterKt;
import com.norvirex.norvirex.model.PaymentDataModel;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.o7.u;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.Locale;

public final class BankListActivity extends BaseActivity {
    public u binding;
    /**
     * Both lists start empty, but loadBanks replaces them with the intent's extras, which can
     * leave either null.
     */
    public ArrayList<PaymentDataModel> popularBanks = new ArrayList<>();
    public PaymentDataAdapterKt popularAdapter;
    public ArrayList<PaymentDataModel> banks = new ArrayList<>();
    public PaymentDataAdapterKt bankAdapter;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        u inflate = u.c(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        setContentView(inflate.b());

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setElevation(0.0f);
        }

        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        loadBanks();
        setupListeners();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setupListeners() {
        u activityBankListBinding = binding;
        // Throws with the property name if setupListeners runs before onCreate has set binding.
        if (activityBankListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityBankListBinding = null;
        }
        activityBankListBinding.b.addTextChangedListener(new SearchTextWatcher(activityBankListBinding, this));
        activityBankListBinding.f.addOnItemTouchListener(new OnItemClickListener() {
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                Intent intent = new Intent();
                // The popular list is never filtered, so the clicked position indexes popularBanks
                // directly.
                intent.putExtra("selectedBank", popularBanks != null ? popularBanks.get(position) : null);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        activityBankListBinding.e.addOnItemTouchListener(new OnItemClickListener() {
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                Intent intent = new Intent();
                // The adapter may show a filtered list, so the clicked item is read from it
                intent.putExtra("selectedBank", (PaymentDataModel) adapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // No result is set here, so the caller receives RESULT_CANCELED.
        v.P(this);
    }

    /**
     * Case-insensitive substring match: both the query and each title are lowercased with
     * Locale.ROOT. For example, the query "ANK" becomes "ank" and matches the title "First Bank".
     * A bank with no title is compared as the text "null", so the query "nul" matches it. banks
     * must be non-null; the watcher only calls this while bankAdapter exists, which loadBanks sets
     * only for a non-empty list.
     */
    public final ArrayList<PaymentDataModel> filterBanks(String charText) {
        String searchText = charText.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(searchText, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        ArrayList<PaymentDataModel> filteredBankList = new ArrayList<>();
        for (PaymentDataModel bankModel : banks) {
            String bankName = bankModel.getTitle();
            String lowerCaseBankName = bankName != null ? bankName.toLowerCase(Locale.ROOT) : null;

            if (kotlin.text.StringsKt.contains(String.valueOf(lowerCaseBankName), searchText, false)) {
                filteredBankList.add(bankModel);
            }
        }
        return filteredBankList;
    }

    public final void loadBanks() {
        setTitle(getString(R.string.select_a_bank));
        Bundle extras = getIntent().getExtras();
        // The extras must hold the lists as ArrayList<PaymentDataModel>; the cast is unchecked, so
        // a wrong element type only shows up when an item is used.
        popularBanks = (ArrayList<PaymentDataModel>) (extras != null ? extras.get("popularBankList") : null);
        Bundle extras2 = getIntent().getExtras();
        banks = (ArrayList<PaymentDataModel>) (extras2 != null ? extras2.get("bankList") : null);

        // A missing or empty popular list hides both views h and f.
        if (popularBanks != null && !popularBanks.isEmpty()) {
            popularAdapter = new PaymentDataAdapterKt(R.layout.raw_bank_item, popularBanks);
            binding.f.setAdapter(popularAdapter);
        } else {
            binding.h.setVisibility(View.GONE);
            binding.f.setVisibility(View.GONE);
        }

        // With no bank list, e gets no adapter and bankAdapter stays null, so searching does
        // nothing.
        if (banks != null && !banks.isEmpty()) {
            bankAdapter = new PaymentDataAdapterKt(R.layout.raw_bank_item, banks);
            binding.e.setAdapter(bankAdapter);
        }
    }

    /**
     * These static accessors give SearchTextWatcher access to the list, adapter and filter of a
     * given activity.
     */
    public static final ArrayList<PaymentDataModel> filterBanksFor(BankListActivity activity, String charText) {
        return activity.filterBanks(charText);
    }

    public static final PaymentDataAdapterKt getBankAdapter(BankListActivity activity) {
        return activity.bankAdapter;
    }

    public static final ArrayList<PaymentDataModel> getBanks(BankListActivity activity) {
        return activity.banks;
    }

    public static final ArrayList<PaymentDataModel> getPopularBanks(BankListActivity activity) {
        return activity.popularBanks;
    }
}
