/*
 * Holds the fee models and binds each to a row with a price field and a months field. Text
 * watchers write each edit straight into the model the row's holder points to at that moment, so
 * b() returns the list with the edits applied. While onBindViewHolder fills the fields, the
 * holder's binding flag holds those writes back.
 */
package com.microsoft.clarity.g7;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.AcademyFeesModel;

import java.util.ArrayList;

/**
 * The fee rows of the academy form (RegisterAcademyActivityKt): each a price and the months it
 * pays for, edited in place; {@link #b} gives the rows as edited.
 */
public class a extends RecyclerView.Adapter<a.FeeHolder> {
    private final Context context;
    private final ArrayList<AcademyFeesModel> fees;

    /**
     * The list is kept, not copied, so the caller's list and b() share the same models.
     */
    public a(Context context, ArrayList<AcademyFeesModel> fees) {
        this.context = context;
        this.fees = fees;
    }

    /** The fee rows with the user's edits. */
    public ArrayList<AcademyFeesModel> b() {
        return fees;
    }

    @NonNull
    @Override
    public FeeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeeHolder(LayoutInflater.from(context).inflate(R.layout.raw_academy_fees, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FeeHolder holder, int position) {
        // The holder is pointed at its new model before any text is set, because a recycled holder
        // still points at the model of its last row.
        holder.fee = fees.get(position);
        // setText fires the watchers, and without this flag they would write the just-set values
        // back into the model.
        holder.binding = true;
        holder.etPrice.setText(String.valueOf(holder.fee.getPrice()));
        holder.etMonths.setText(String.valueOf(holder.fee.getMonths()));
        holder.binding = false;
    }

    @Override
    public int getItemCount() {
        return fees.size();
    }

    public static class FeeHolder extends RecyclerView.ViewHolder {
        final EditText etPrice;
        final EditText etMonths;
        AcademyFeesModel fee;
        boolean binding;

        FeeHolder(View itemView) {
            super(itemView);
            etPrice = itemView.findViewById(R.id.etPrice);
            etMonths = itemView.findViewById(R.id.etMonths);
            // The watchers are added once per holder, not on each bind, so they do not pile up as
            // rows are recycled.
            etPrice.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable text) {
                    if (!binding && fee != null) {
                        fee.setPrice(toInt(text));
                    }
                }
            });
            etMonths.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable text) {
                    if (!binding && fee != null) {
                        fee.setMonths(toInt(text));
                    }
                }
            });
        }

        /**
         * Empty, non-numeric or too large text such as "", "12a" or "99999999999" gives 0, so
         * clearing a field sets that value to 0.
         */
        static int toInt(Editable text) {
            try {
                return Integer.parseInt(text.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /**
     * Leaves the two callbacks the fields do not use empty.
     */
    abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
    }
}
