/*
 * Builds an alert dialog that confirms sending a player a verification code and sends the request
 * when Send is pressed. Everything it needs comes from the fragment arguments: the message uses
 * name, countryCode and number, and the request uses the Selected Player, team_name, countryCode
 * and number. The server's answer comes back in a callback, which shows either the error message
 * or a sent notice.
 */
package com.microsoft.clarity.e8;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayers;

/**
 * Player verification dialog (made by E for a kind e0): asks whether to send a team's player
 * (arguments "Selected Player", "team_name", "name", "number", "countryCode") a verification code,
 * and sends it through the server.
 */
public class o1 extends DialogFragment {

    public e0 dialogType;

    public static o1 E(e0 dialogType) {
        o1 dialog = new o1();
        dialog.dialogType = dialogType;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments an empty bundle stands in, so the message shows blank text and the
        // request carries 0 for both ids.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String message = getString(R.string.msg_send_verification_code, args.getString("name", ""),
                args.getString("countryCode", "") + " " + args.getString("number", ""));
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.verify)
                .setMessage(message)
                .setPositiveButton(R.string.send_otp, (dialog, which) -> sendCode(args))
                .setNegativeButton(R.string.btn_cancel, null)
                .create();
    }

    private void sendCode(Bundle args) {
        // The activity is captured here so the callback can still show its message after the
        // dialog has closed; if the dialog has no activity, nothing is sent.
        final android.app.Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        TeamPlayers player = args.getParcelable("Selected Player");
        Team team = args.getParcelable("team_name");
        JsonObject request = new JsonObject();
        // A missing player or team becomes id 0 rather than failing.
        request.addProperty("player_id", player != null ? player.getPlayerId() : 0);
        request.addProperty("team_id", team != null ? team.getPk_teamID() : 0);
        request.addProperty("country_code", args.getString("countryCode"));
        request.addProperty("mobile", args.getString("number"));
        a.b("sendPlayerVerificationCode", NorviRex.apiService.sendPlayerVerificationCode(v.m4(activity),
                NorviRex.getInstance().getAccessToken2(), request), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                // An error from the server shows its own message; otherwise the sent notice is
                // shown with an empty title.
                if (err != null) {
                    g.A(activity, err.getMessage());
                } else {
                    g.G(activity, "", activity.getString(R.string.msg_verification_code_sent));
                }
            }
        });
    }
}
