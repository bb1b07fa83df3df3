package com.norvirex.norvirex.booking;

import android.content.Intent;

import com.microsoft.clarity.g7.t2;
import com.norvirex.norvirex.R;

import org.json.JSONObject;

/**
 * The coaches step of an academy's registration (opened by RegisterAcademyActivityKt with
 * "extra_academy_id"): the academy's coaches as the server has them, and the add action that
 * opens the coach form (AddCoachActivityKt) for this academy and its city; a coach's row opens
 * that form to edit the coach.
 */
public class CoachesActivityKt extends AcademySectionActivity {

    @Override
    public int titleRes() {
        return R.string.title_academy_coaches;
    }

    @Override
    public void showSection(t2 tab, JSONObject academy) {
        tab.f0(academy, addIntent(), ADD_REQUEST_CODE);
    }

    @Override
    public int addActionRes() {
        return R.string.hint_add_coach;
    }

    @Override
    public Intent addIntent() {
        Intent intent = new Intent(this, AddCoachActivityKt.class);
        intent.putExtra("extra_academy_id", academyId);
        intent.putExtra("city_id", getIntent().getIntExtra("city_id", 0));
        return intent;
    }
}
