package com.norvirex.norvirex;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks the user to rate the app: "Rate now" opens the app's store page (the web page when no
 * store app is there), "Not now" closes the dialog. The title may be given to newInstance (empty
 * for the default one).
 */
public class RateNorvirexFragment extends DialogFragment {

    public String title;

    public static RateNorvirexFragment newInstance(String title) {
        RateNorvirexFragment fragment = new RateNorvirexFragment();
        fragment.title = title;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String dialogTitle = title == null || title.isEmpty() ? getString(R.string.rateus_title) : title;
        return new AlertDialog.Builder(requireActivity())
                .setTitle(dialogTitle)
                .setMessage(R.string.rate_us_msg)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> openStorePage())
                .setNegativeButton(R.string.not_now, (dialog, which) -> dismiss())
                .create();
    }

    public final void openStorePage() {
        String packageName = requireActivity().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        dismiss();
    }
}
