package com.microsoft.clarity.ui;

import android.text.Html;
import android.text.TextUtils;

import com.microsoft.clarity.ecosystem.ListTabFragment;
import com.norvirex.norvirex.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The About tab of a cricket shop's page (CricketShopDetailActivity): the shop detail's address,
 * city, numbers and description, one line each, those the server left empty left out.
 */
public class ShopAboutFragment extends ListTabFragment {

    /** Shows the shop detail JSON of getShopDetail. */
    public void bindShopData(JSONObject data) {
        List<Row> details = new ArrayList<>();
        addRow(details, R.string.about_address, data.optString("address"));
        addRow(details, R.string.about_city, data.optString("city_name"));
        addRow(details, R.string.about_mobile, data.optString("primary_mobile"));
        addRow(details, R.string.about_mobile, data.optString("secondary_mobile"));
        addRow(details, R.string.about_landline, data.optString("land_line_no"));
        String description = data.optString("description");
        if (!TextUtils.isEmpty(description) && !"null".equals(description)) {
            details.add(new Row(null, getString(R.string.tab_title_about), Html.fromHtml(description).toString().trim()));
        }
        showRows(details, 1);
    }

    private void addRow(List<Row> details, int format, String value) {
        if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
            details.add(new Row(null, getString(format, value), null));
        }
    }
}
