package com.microsoft.clarity.fragments;

import android.text.Html;
import android.text.TextUtils;

import com.microsoft.clarity.ecosystem.ListTabFragment;
import com.norvirex.norvirex.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The About tab of a service profile (umpire, scorer, commentator: ServicesProfileActivity): the
 * details of the profile's JSON, one line each, those the server left empty left out.
 */
public class AboutFragment extends ListTabFragment {

    /** Shows the details of the profile (typeId 1 umpire, 2 scorer, 3 commentator). */
    public void bindServiceDetails(JSONObject data, Integer typeId) {
        List<Row> details = new ArrayList<>();
        addRow(details, R.string.about_city, data.optString("city_name"));
        addRow(details, R.string.about_address, data.optString("address"));
        addRow(details, R.string.about_experience, data.optString("experience"));
        addRow(details, R.string.about_match_count, data.optString("match_count"));
        addRow(details, R.string.about_price_per_match, data.optString("per_match_price"));
        addRow(details, R.string.about_price_per_day, data.optString("per_day_price"));
        if (typeId != null && typeId == 2) {
            addRow(details, R.string.about_sqs, data.optString("sqs_percentage"));
        }
        addDescription(details, data.optString("description"));
        showRows(details, 1);
    }

    /** Adds the HTML description as plain text under the About title, when there is one. */
    protected void addDescription(List<Row> details, String description) {
        if (!TextUtils.isEmpty(description) && !"null".equals(description)) {
            details.add(new Row(null, getString(R.string.tab_title_about), Html.fromHtml(description).toString().trim()));
        }
    }

    /** Adds the value in its line format, when the server gave one. */
    protected void addRow(List<Row> details, int format, String value) {
        if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
            details.add(new Row(null, getString(format, value), null));
        }
    }
}
