/*
 * Keeps the run dialog's total text equal to the fragment's run plus the number typed in the runs
 * input, recomputing it after every edit; RunSelectionDialogFragment attaches it once the run list
 * is set up.
 */
package com.norvirex.norvirex.scorecard;

import android.text.Editable;
import android.text.TextWatcher;

import com.microsoft.clarity.o7.o9;
import com.microsoft.clarity.z6.v;

public final class RunTextWatcher implements TextWatcher {
    public final o9 binding;
    public final RunSelectionDialogFragment fragment;

    public RunTextWatcher(o9 binding2, RunSelectionDialogFragment fragment2) {
        this.binding = binding2;
        this.fragment = fragment2;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!v.l2(String.valueOf(this.binding.d.getText()))) {
            this.binding.i.setText(String.valueOf(this.fragment.getRun() + Integer.parseInt(String.valueOf(this.binding.d.getText()))));
        } else {
            this.binding.i.setText(String.valueOf(this.fragment.getRun()));
        }
    }
}
