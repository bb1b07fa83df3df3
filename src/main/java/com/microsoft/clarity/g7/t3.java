package com.microsoft.clarity.g7;

import android.text.TextUtils;
import android.text.util.Linkify;

import com.microsoft.clarity.ecosystem.ProviderAboutFragment;
import com.norvirex.norvirex.R;

import org.json.JSONObject;

/**
 * The "About" tab of a ground's or a coaching centre's page (BookGroundDetailActivity,
 * CoachDetailActivity): the description, contact person, address, phone numbers and price of the
 * detail JSON handed in with {@link #w} once it has loaded. A ground gives its primary and
 * secondary mobile, a coaching centre its contact number.
 */
public class t3 extends ProviderAboutFragment {

    private JSONObject data;
    private boolean isGround;

    public void w(JSONObject data, boolean isGround) {
        this.data = data;
        this.isGround = isGround;
        if (!clearSections()) {
            return;
        }
        addSection(R.string.provider_about, data.optString("description"), 0);
        addSection(R.string.provider_contact_person, data.optString("contact_person_name"), 0);
        addSection(R.string.provider_address, data.optString("address"), 0);
        String phone;
        if (isGround) {
            phone = data.optString("primary_mobile");
            String secondary = data.optString("secondary_mobile");
            if (!TextUtils.isEmpty(secondary)) {
                phone = TextUtils.isEmpty(phone) ? secondary : phone + ", " + secondary;
            }
        } else {
            phone = data.optString("contact_number");
        }
        addSection(R.string.provider_mobile, phone, Linkify.PHONE_NUMBERS);
        addSection(R.string.about_price, data.optString("price"), 0);
    }

    @Override
    protected void showDetails() {
        if (data != null) {
            w(data, isGround);
        }
    }
}
