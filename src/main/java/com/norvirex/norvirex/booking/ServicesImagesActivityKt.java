package com.norvirex.norvirex.booking;

import com.microsoft.clarity.g7.t2;
import com.norvirex.norvirex.R;

import org.json.JSONObject;

/**
 * The photos step of an academy's registration (opened by RegisterAcademyActivityKt with
 * "extra_academy_id"): the academy's photos as the server has them; a tap opens the slideshow.
 */
public class ServicesImagesActivityKt extends AcademySectionActivity {

    @Override
    public int titleRes() {
        return R.string.title_academy_photos;
    }

    @Override
    public void showSection(t2 tab, JSONObject academy) {
        tab.k0(academy, "coaching_center/");
    }
}
