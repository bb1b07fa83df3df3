package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvirex.norvirex.R;

/**
 * Shown by the academy form when the place picker came back without a place: the address is then
 * typed in the form's address field. The argument, when not empty, is the message to show instead.
 */
public class AddressDialogFragment extends DialogFragment {

    public static AddressDialogFragment newInstance(String message) {
        AddressDialogFragment fragment = new AddressDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("dialog_message", message);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String message = getArguments() != null ? getArguments().getString("dialog_message") : null;
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.address_picker_unavailable);
        }
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
