/*
 * Shows a live cricket match summary in a bottom sheet from a JSONObject handed in through
 * Companion.newInstance: current partnership with run rate, last wicket, recent over, an "at this
 * time" note, target and last-five-overs figures. The view is bound in onCreateView and filled
 * once in onViewCreated. The binding is cleared in onDestroyView, and populateMatchSummary returns
 * early when either the data or the binding is null.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.microsoft.clarity.o7.f7;
import kotlin.text.StringsKt;
import com.microsoft.clarity.z6.v;

import org.json.JSONObject;

public final class MatchSummaryBottomSheet extends BottomSheetDialogFragment {

    /**
     * Mirrors a Kotlin companion object. newInstance stores the data only in a field, not in the
     * fragment arguments.
     */
    public static final Factory Companion = new Factory(null);

    public f7 binding;
    public JSONObject matchData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");

        binding = f7.c(inflater, container, false);
        // Returns the root view of the inflated binding.
        return binding != null ? binding.b() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        populateMatchSummary();
    }

    public final void populateMatchSummary() {
        try {

            if (matchData == null || binding == null) {
                return;
            }
            f7 summaryBinding = binding;

            // If v.l2 accepts the partnership text it is shown, and the run rate from
            // current_partnership_data is appended, e.g. "45(30)" becomes "45(30)  RR:  9.00";
            // otherwise "-" is shown.
            if (!v.l2(matchData != null ? matchData.optString("current_partnership") : null)) {
                summaryBinding.i.setText(matchData != null ? matchData.optString("current_partnership") : null);
                JSONObject jsonObject = (matchData != null ? matchData.optJSONObject("current_partnership_data") : null);
                if (jsonObject != null && !v.l2(jsonObject.optString("runRate")))
                    summaryBinding.i.append("  RR:  " + jsonObject.optString("runRate"));
            } else {
                summaryBinding.i.setText("-");
            }

            summaryBinding.h.setText(matchData != null ? matchData.optString("last_wicket") : null);
            summaryBinding.f.setText(matchData != null ? matchData.optString("recent_over") : null);

            JSONObject matchSummaryJsonObject = matchData != null ? matchData.optJSONObject("match_summary") : null;
            // The "at this time" view is made visible only when v.l2 returns false for its text.
            if (!v.l2(matchSummaryJsonObject != null ? matchSummaryJsonObject.optString("at_this_time") : null)) {
                summaryBinding.c.setVisibility(View.VISIBLE);
                summaryBinding.c.setText(matchSummaryJsonObject != null ? matchSummaryJsonObject.optString("at_this_time") : null);
            }

            // Target and its label k are hidden when v.l2 is true or the value equals "-",
            // ignoring case.
            if (!v.l2(matchSummaryJsonObject != null ? matchSummaryJsonObject.optString("target") : null) && !StringsKt.equals(matchSummaryJsonObject != null ? matchSummaryJsonObject.optString("target") : null, "-", true)) {
                summaryBinding.j.setText(matchSummaryJsonObject != null ? matchSummaryJsonObject.optString("target") : null);
            } else {
                summaryBinding.j.setVisibility(View.GONE);
                summaryBinding.k.setVisibility(View.GONE);
            }
            JSONObject llast5 = matchData != null ? matchData.optJSONObject("last5_over") : null;
            if (llast5 != null) {
                // Runs are read with optString, but wickets and runrate use getString, which
                // throws if either key is missing. Example: runs 34, wickets 2, runrate 6.80 gives
                // "34/2 (6.80)".
                summaryBinding.d.setText(llast5.optString("runs") + "/" + llast5.getString("wickets") + " (" + llast5.getString("runrate") + ")");
            }
            // When v.f2 is true for match_type, the last-five-overs views are hidden and label g
            // is relabelled "Recent Balls".
            if (v.f2(matchData != null ? matchData.optString("match_type") : null)) {
                summaryBinding.e.setVisibility(View.GONE);
                summaryBinding.d.setVisibility(View.GONE);
                summaryBinding.g.setText("Recent Balls");
            }
        } catch (Throwable throwable) {
            // Any failure, including the JSONException above, is rethrown unchanged so this method
            // need not declare it.
            throw sneakyThrow(throwable);
        }
    }

    public final void setMatchData(JSONObject matchData) {
        this.matchData = matchData;
    }

    // Rethrows a checked exception unchanged, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final MatchSummaryBottomSheet newInstance(JSONObject matchData) {
            MatchSummaryBottomSheet bottomSheet = new MatchSummaryBottomSheet();
            bottomSheet.setMatchData(matchData);
            return bottomSheet;
        }
    }
}
