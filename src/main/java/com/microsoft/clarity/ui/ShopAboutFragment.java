package com.microsoft.clarity.ui;

import com.microsoft.clarity.fragments.AboutFragment;
import com.norvirex.norvirex.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The About tab of a cricket shop's page (CricketShopDetailActivity): the shop detail's address,
 * city, numbers and description, one line each, those the server left empty left out (as a
 * service profile's About tab, {@link AboutFragment}).
 */
public class ShopAboutFragment extends AboutFragment {

    /** Shows the shop detail JSON of getShopDetail. */
    public void bindShopData(JSONObject data) {
        List<Row> details = new ArrayList<>();
        addRow(details, R.string.about_address, data.optString("address"));
        addRow(details, R.string.about_city, data.optString("city_name"));
        addRow(details, R.string.about_mobile, data.optString("primary_mobile"));
        addRow(details, R.string.about_mobile, data.optString("secondary_mobile"));
        addRow(details, R.string.about_landline, data.optString("land_line_no"));
        addDescription(details, data.optString("description"));
        showRows(details, 1);
    }
}
