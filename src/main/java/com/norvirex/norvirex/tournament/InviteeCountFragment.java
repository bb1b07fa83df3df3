/*
 * Shows a dialog whose text comes only from its arguments. The invite count drives a plural
 * string, and the campaign detail line is hidden when it is absent or empty. OK dismisses the
 * dialog.
 */
package com.norvirex.norvirex.tournament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norvirex.norvirex.R;

/**
 * The invite screen's count dialog (InviteFriendsActivity): how many friends joined with the user's
 * invite ("extra_count_invite") and the campaign's detail ("campaign_detail").
 */
public class InviteeCountFragment extends DialogFragment {

    public static InviteeCountFragment newInstance() {
        return new InviteeCountFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_invitee_count, container, false);
        // Without arguments the count stays 0 and the detail stays null, so the dialog still
        // opens, with its detail line hidden.
        int count = 0;
        String campaignDetail = null;
        if (getArguments() != null) {
            // A missing key also gives 0. The count is passed twice below: once to pick the plural
            // form and once as the format argument, so 1 picks the singular text with 1 in it.
            count = getArguments().getInt("extra_count_invite", 0);
            campaignDetail = getArguments().getString("campaign_detail");
        }
        ((TextView) view.findViewById(R.id.tvInviteeCount)).setText(getResources().getQuantityString(R.plurals.invitee_count, count, count));
        TextView tvCampaignDetail = view.findViewById(R.id.tvCampaignDetail);
        tvCampaignDetail.setText(campaignDetail);
        tvCampaignDetail.setVisibility(campaignDetail == null || campaignDetail.isEmpty() ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.btnOk).setOnClickListener(v -> dismiss());
        return view;
    }
}
