package com.microsoft.clarity.s7;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvirex.norvirex.R;

/**
 * Tells why a player's highlight video is locked (PlayerHighlightVideosActivity, tapping the locked
 * preview): the free videos are used up and Pro members watch them all. Made through d.a(source),
 * where source is the screen the highlights were opened from.
 */
public class v extends DialogFragment {

    public static final Companion d = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public v a(String source) {
            v dialog = new v();
            Bundle args = new Bundle();
            args.putString("source", source);
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.highlight_locked_title)
                .setMessage(R.string.highlight_locked_message)
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> dismiss())
                .create();
    }
}
