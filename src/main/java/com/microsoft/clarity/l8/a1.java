package com.microsoft.clarity.l8;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Info tab of the match scorecard: the match's details (tournament, round, type, overs, ball
 * type, start time, status and result) as label and value rows. The screen hands it the match data
 * with {@link #V}; {@link #g0} loads it again from the server, {@link #i0} shows it again once the
 * match settings are in, and {@link #f0} leaves room at the bottom for the sponsor banner.
 */
public class a1 extends Fragment {
    private static final String TAG_INFO = "get_match_info";

    private ScrollView scrollInfo;
    private LinearLayout lnrInfoRows;
    private JSONObject matchData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_info, container, false);
        scrollInfo = view.findViewById(R.id.scrollInfo);
        lnrInfoRows = view.findViewById(R.id.lnrInfoRows);
        if (matchData != null) {
            showInfo();
        }
        return view;
    }

    /**
     * The match data (the summary's "data" object, or an MQTT update of it).
     */
    public void V(JSONObject jsonObject, boolean isFromMqtt) {
        if (jsonObject == null) {
            return;
        }
        matchData = jsonObject;
        if (lnrInfoRows != null) {
            showInfo();
        }
    }

    /**
     * The sponsor banner is showing under the pager: the last rows stay above it.
     */
    public void f0() {
        if (scrollInfo != null && getActivity() != null) {
            int padding = (int) (60 * getResources().getDisplayMetrics().density);
            scrollInfo.setPadding(0, 0, 0, padding);
            scrollInfo.setClipToPadding(false);
        }
    }

    /**
     * Loads the match data again.
     */
    public void g0() {
        if (getActivity() == null) {
            return;
        }
        int matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        com.microsoft.clarity.d7.a.b(TAG_INFO, NorviRex.apiService.getMatchSummary(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), "" + matchId), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a(TAG_INFO + " err " + errorResponse);
                    return;
                }
                try {
                    V(new JSONObject(response.getData().toString()), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The match settings are loaded: the info is shown again.
     */
    public void i0() {
        if (matchData != null && lnrInfoRows != null) {
            showInfo();
        }
    }

    private void showInfo() {
        lnrInfoRows.removeAllViews();
        String tournament = matchData.optString("tournament_name");
        addRow(R.string.info_row_tournament, v.l2(tournament) ? getString(R.string.individual_match) : tournament);
        addRow(R.string.info_row_round, matchData.optString("tournament_round_name"));
        addRow(R.string.info_row_match_type, matchData.optString("match_type"));
        int overs = matchData.optInt("overs");
        addRow(R.string.info_row_overs, overs > 0 ? String.valueOf(overs) : "");
        addRow(R.string.info_row_ball_type, matchData.optString("ball_type"));
        String start = matchData.optString("start_datetime");
        addRow(R.string.info_row_start_time, v.l2(start) ? "" : v.n(start, "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa"));
        addRow(R.string.info_row_status, matchData.optString("status"));
        addRow(R.string.info_row_result, matchData.optString("match_result"));
    }

    private void addRow(int labelId, String value) {
        if (v.l2(value)) {
            return;
        }
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        TextView label = new TextView(getActivity());
        label.setText(labelId);
        row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView text = new TextView(getActivity());
        text.setText(value);
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f));
        lnrInfoRows.addView(row);
    }

    @Override
    public void onDestroyView() {
        com.microsoft.clarity.d7.a.a(TAG_INFO);
        super.onDestroyView();
    }
}
