package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvirex.android.view.CheckBox;
import com.norvirex.norvirex.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells what turning off the wagon wheel for some balls means, in the server's words ("title",
 * "description" of getWagonWheelScreenData), when a wagon wheel setting is checked on the wagon
 * wheel screen: OK keeps it and saves the settings, cancel unchecks the box again.
 */
public class WagonWheelInfoDialogFragment extends DialogFragment {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public WagonWheelInfoDialogFragment newInstance(JSONObject screenData, CheckBox checkBox) throws JSONException {
            WagonWheelInfoDialogFragment dialog = new WagonWheelInfoDialogFragment();
            dialog.title = screenData != null ? screenData.getString("title") : "";
            dialog.description = screenData != null ? screenData.optString("description") : "";
            dialog.checkBox = checkBox;
            return dialog;
        }
    }

    private String title = "";
    private String description = "";
    private CheckBox checkBox;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(Html.fromHtml(description))
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                    if (getActivity() instanceof WagonWheelActivityKt) {
                        ((WagonWheelActivityKt) getActivity()).saveMatchSettings();
                    }
                })
                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                    if (checkBox != null) {
                        checkBox.setChecked(false);
                    }
                })
                .create();
    }
}
