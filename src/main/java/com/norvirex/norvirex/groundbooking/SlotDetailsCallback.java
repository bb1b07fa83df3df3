/*
 * Handles the team-list response for a chosen slot in ReviewBookGroundDetailsActivity and then
 * opens BookGroundSlotSheet for that slot and day. On success each array element becomes a Team
 * that is appended to activity.getTeams() before the sheet opens. This callback never clears that
 * list, so each successful response adds to whatever teams are already there.
 */
package com.norvirex.norvirex.groundbooking;

import android.app.Dialog;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.SlotData;
import com.norvirex.norvirex.model.SlotPerDayData;
import com.norvirex.norvirex.model.Team;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SlotDetailsCallback extends n {

    public final Dialog dialog;
    public final SlotPerDayData slotPerDay;
    public final SlotData slotData;
    public final ReviewBookGroundDetailsActivity activity;

    public SlotDetailsCallback(
            Dialog dialog,
            SlotPerDayData slotPerDay,
            SlotData slotData,
            ReviewBookGroundDetailsActivity activity
    ) {
        this.dialog = dialog;
        this.slotPerDay = slotPerDay;
        this.slotData = slotData;
        this.activity = activity;
    }

    @Override
    public void a(ErrorResponse err, BaseResponse resp) {
        v.b2(dialog);
        if (err != null) {
            // An error still opens the sheet, with the activity's current teams and without any
            // message to the user.
            BookGroundSlotSheet bookGroundSlotSheet = BookGroundSlotSheet.Companion.newInstance(slotPerDay, slotData, activity.getInitDate(), activity.getTeams(), activity.getRequestData());

            bookGroundSlotSheet.show(
                    activity.getSupportFragmentManager(),
                    bookGroundSlotSheet.getTag()
            );
        } else {
            e.b("JSON " + resp);
            try {
                JSONArray jsonArray = resp != null ? resp.getJsonArray() : null;
                // A null or empty array skips the loop, but the sheet still opens below.
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Team team = new Team(jsonObject);
                        activity.getTeams().add(team);
                    }
                }
                BookGroundSlotSheet bookGroundSlotSheet = BookGroundSlotSheet.Companion.newInstance(slotPerDay, slotData, activity.getInitDate(), activity.getTeams(), activity.getRequestData());

                bookGroundSlotSheet.show(activity.getSupportFragmentManager(), bookGroundSlotSheet.getTag());
            } catch (JSONException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
