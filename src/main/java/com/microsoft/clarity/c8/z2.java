package com.microsoft.clarity.c8;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvirex.norvirex.R;

import java.util.Locale;

/**
 * The greeting the booking home shows once to the owner of a listing (academy, ground, shop, umpire,
 * scorer, commentator...): its arguments are the title ("dialog_title"), the listing's type
 * ("ecosystemType") and, for a profile, its id ("ecosystemId").
 */
public final class z2 extends DialogFragment {

    /** Makes the dialog, as {@code z2.d.a()}. */
    public static final a d = new a();

    public static final class a {
        a() {
        }

        public z2 a() {
            return new z2();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String title = arguments != null ? arguments.getString("dialog_title", "") : "";
        String type = arguments != null ? arguments.getString("ecosystemType", "") : "";
        String typeName = type == null ? "" : type.replace('_', ' ').toLowerCase(Locale.ROOT);
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(getString(R.string.ecosystem_registered_msg, typeName))
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
