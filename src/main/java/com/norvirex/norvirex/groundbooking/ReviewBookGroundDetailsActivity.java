/*
 * onCreate reads the day, the slot, the booking id, the init date and any request data from the
 * intent, wires the buttons and starts the static-data request. StaticDataCallback,
 * BookingDetailsCallback and SlotDetailsCallback are each built with this activity and receive the
 * replies. bookingDetails holds the first team's booking and teamBBookingDetails the second's.
 * Whether bookingDetails is null decides if the request data is shown and sent as team A or team
 * B. Reject and cancel actions first store their target in selectedTeamBooking. Each change
 * request ends in ChangeCallback, which reports RESULT_OK and then either reloads the booking or
 * closes the screen.
 */
package com.norvirex.norvirex.groundbooking;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.o7.e3;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BookingDetails;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.SlotData;
import com.norvirex.norvirex.model.SlotPerDayData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.tournament.DeleteReasonBottomSheetFragmentKt;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A ground booking request as the ground owner sees it: loads the booking app's static data (terms,
 * reject and cancel reasons), then the booking by the id it was opened with, and lets the owner
 * approve or reject a pending request, cancel a team's booking, edit it, book the other half of the
 * slot or confirm a new booking passed in as request data. Any change sets RESULT_OK.
 */
public final class ReviewBookGroundDetailsActivity extends BaseActivity {

    public e3 binding;
    public SlotPerDayData slotPerDayData;
    public SlotData selectedSlot;
    /**
     * Null unless the intent carried extra_slot_booking_id. ChangeCallback closes the screen
     * instead of reloading when this is null or not above 0.
     */
    public Integer bookingId;
    public String initDate;
    public String requestData;
    public BookingDetails bookingDetails;
    /**
     * The second team's booking (team B); the first team's is bookingDetails.
     */
    public BookingDetails teamBBookingDetails;
    public JSONObject responseJson;
    public final ArrayList<Team> teams = new ArrayList<>();
    /**
     * Final lists handed out by their getters and read by openReasonSheet. The same FilterModel
     * objects are reused each time a sheet opens.
     */
    public final ArrayList<FilterModel> rejectReasons = new ArrayList<>();
    public final ArrayList<FilterModel> userCancelReasons = new ArrayList<>();
    public final ArrayList<FilterModel> ownerCancelReasons = new ArrayList<>();
    // the booking that the open reject or cancel sheet is about
    public BookingDetails selectedTeamBooking;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = e3.c(getLayoutInflater());
        setContentView(binding.b());
        setTitle(getString(R.string.booking_details));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            slotPerDayData = extras.getParcelable("extra_all_slot_data");
            selectedSlot = extras.getParcelable("extra_slot_data");
            // getInt returns 0 for a missing key, so this check leaves bookingId null when no id
            // was passed.
            if (extras.containsKey("extra_slot_booking_id")) {
                bookingId = extras.getInt("extra_slot_booking_id");
            }
            initDate = extras.getString("extra_init_date");
            requestData = extras.getString("extra_request_data");
        }
        // Listeners are set before any data arrives, so an early tap works on null bookings and
        // empty reason lists.
        initListener();
        loadStaticData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void initListener() {
        binding.b().findViewById(R.id.btnApproveTeamA).setOnClickListener(view -> {
            selectedTeamBooking = bookingDetails;
            // An approval sends an empty reject_note.
            approveOrRejectRequest("APPROVE", "");
        });
        binding.b().findViewById(R.id.btnApproveTeamB).setOnClickListener(view -> {
            selectedTeamBooking = teamBBookingDetails;
            approveOrRejectRequest("APPROVE", "");
        });
        // Reject opens the reason sheet with type BOOK_A_GROUND for that team's booking.
        binding.b().findViewById(R.id.btnRejectTeamA).setOnClickListener(view -> openReasonSheet(bookingDetails, "BOOK_A_GROUND", rejectReasons));
        binding.b().findViewById(R.id.btnRejectTeamB).setOnClickListener(view -> openReasonSheet(teamBBookingDetails, "BOOK_A_GROUND", rejectReasons));
        // binding.D and binding.E open the owner cancel sheet for team A and team B. binding.f and
        // binding.g both open the update screen, binding.N starts the other-half flow and
        // binding.F confirms the request.
        binding.D.setOnClickListener(view -> openReasonSheet(bookingDetails, "CANCEL_GROUND_BOOKING", ownerCancelReasons));
        binding.E.setOnClickListener(view -> openReasonSheet(teamBBookingDetails, "CANCEL_GROUND_BOOKING", ownerCancelReasons));
        binding.f.setOnClickListener(view -> openUpdateBooking());
        binding.g.setOnClickListener(view -> openUpdateBooking());
        binding.N.setOnClickListener(view -> loadTeamsForOtherHalf());
        binding.F.setOnClickListener(view -> confirmBooking());
    }

    /**
     * Stores selectedTeamBooking before the sheet opens, so approveOrRejectRequest or
     * cancelSelectedTeamBooking act on the same booking when the reason comes back.
     */
    public final void openReasonSheet(BookingDetails booking, String reasonType, ArrayList<FilterModel> reasons) {
        selectedTeamBooking = booking;
        DeleteReasonBottomSheetFragmentKt sheet = DeleteReasonBottomSheetFragmentKt.Companion.newInstance();
        sheet.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        sheet.setReasonType(reasonType);
        // BOOK_A_GROUND gets the reject title; any other type gets the cancel title.
        sheet.setTitle(getString("BOOK_A_GROUND".equals(reasonType) ? R.string.reject : R.string.cancel_booking));
        ArrayList<FilterModel> options = new ArrayList<>();
        // options is a new list but holds the same FilterModel objects. Resetting check here
        // therefore also clears any choice left in the shared lists from an earlier sheet.
        for (FilterModel reason : reasons) {
            reason.setCheck(false);
            options.add(reason);
        }
        sheet.setOptions(options);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    /**
     * Passes both teams' bookings, null or not, together with the day, slot and date this screen
     * was opened with. Request code 1.
     */
    public final void openUpdateBooking() {
        Intent intent = new Intent(this, UpdateSlotDetailsActivityKt.class);
        intent.putExtra("extra_init_date", initDate);
        intent.putExtra("extra_all_slot_data", slotPerDayData);
        intent.putExtra("extra_slot_data", selectedSlot);
        intent.putExtra("extra_booking_team_a_data", bookingDetails);
        intent.putExtra("extra_booking_team_b_data", teamBBookingDetails);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a child's RESULT_OK up to this screen's caller and loads the booking again;
        // requestCode is not checked.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            reloadBookingDetails(this);
        }
    }

    public final void loadStaticData() {
        Dialog progressDialog = v.O3(this, true);
        a.b("getBookingAppStaticData",
                NorviRex.apiService.getBookingAppStaticData(v.m4(this), NorviRex.getApp().getAccessToken()),
                new StaticDataCallback(progressDialog, this));
    }

    /**
     * Static and given the activity. bookingId goes into the request as it is, null included.
     */
    public static void reloadBookingDetails(ReviewBookGroundDetailsActivity activity) {
        Dialog progressDialog = v.O3(activity, true);
        a.b("getBookingAppDetailsDataByBookingId",
                NorviRex.apiService.getBookingAppDetailsDataByBookingId(v.m4(activity), NorviRex.getApp().getAccessToken(), activity.bookingId),
                new BookingDetailsCallback(progressDialog, activity));
    }

    /**
     * Loads the owner's teams, then opens the booking sheet for the free half of the slot.
     */
    public final void loadTeamsForOtherHalf() {
        Dialog progressDialog = v.O3(this, true);
        // The reply goes to SlotDetailsCallback along with the day and the selected slot.
        a.b("my_team",
                NorviRex.apiService.searchMyTeamsAlt(v.m4(this), NorviRex.getApp().getAccessToken(), "", null, null, 100),
                new SlotDetailsCallback(progressDialog, slotPerDayData, selectedSlot, this));
    }

    /**
     * Shows the booking passed in as request data (contact, mobile and team of the sheet) with the
     * confirm button; with no request data there is nothing to show here.
     */
    public final void populateBookingViews() {
        // Null or empty request data leaves the views as they are.
        if (TextUtils.isEmpty(requestData)) {
            return;
        }
        JSONObject request;
        try {
            request = new JSONObject(requestData);
        } catch (JSONException ex) {
            ex.printStackTrace();
            return;
        }
        binding.I.setVisibility(View.VISIBLE);
        // With no first booking, the request becomes team A and also fills the ground name, the
        // date with start time, and the "name | mobile" line. For example, contact_name Coach and
        // mobile 555 give "Coach | 555". With a first booking these views are left alone and only
        // team B's views are filled.
        if (bookingDetails == null) {
            binding.e0.setText(slotPerDayData != null ? slotPerDayData.getName() : null);
            binding.o0.setText((slotPerDayData != null ? slotPerDayData.getSlotDate() : "") + " "
                    + (selectedSlot != null ? selectedSlot.getSlotStartTime() : ""));
            binding.Z.setText(request.optString("contact_name") + " | " + request.optString("mobile"));
        }
        // The team name, the two visibility changes and the contact name all use the first-team
        // views when bookingDetails is null, else the second-team ones.
        TextView requestView = bookingDetails == null ? binding.q0 : binding.r0;
        requestView.setText(request.optString("team_name"));
        (bookingDetails == null ? binding.z : binding.A).setVisibility(View.VISIBLE);
        (bookingDetails == null ? binding.j0 : binding.k0).setVisibility(View.VISIBLE);
        (bookingDetails == null ? binding.S : binding.T).setText(request.optString("contact_name"));
        // Hides the other-half button and shows the confirm button; ChangeCallback hides the
        // confirm button again after any successful change.
        binding.N.setVisibility(View.GONE);
        binding.F.setVisibility(View.VISIBLE);
    }

    /**
     * Books the slot for the contact of the request data: the first team when the slot has no
     * booking yet, else the other half.
     */
    public final void confirmBooking() {
        // If requestData cannot be turned into JSON, the method returns without sending anything.
        JSONObject request;
        try {
            request = new JSONObject(requestData);
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ground_id", slotPerDayData != null ? slotPerDayData.getBookingAppGroundId() : null);
        jsonObject.addProperty("slot_day_price_config_id", selectedSlot != null ? selectedSlot.getSlotDayPriceConfigId() : null);
        jsonObject.addProperty("slot_config_id", slotPerDayData != null ? slotPerDayData.getSlotConfigId() : null);
        jsonObject.addProperty("slot_day_config_id", slotPerDayData != null ? slotPerDayData.getSlotDayConfigId() : null);
        // Sends the slot's half price with is_full_slot_book 0, so only one half of the slot is
        // booked.
        jsonObject.addProperty("slot_price", selectedSlot != null ? selectedSlot.getSlotHalfPrice() : null);
        jsonObject.addProperty("is_full_slot_book", 0);
        JsonObject team = new JsonObject();
        team.addProperty("slot_book_user_id", -1);
        team.addProperty("contact_name", request.optString("contact_name"));
        team.addProperty("country_code", request.optString("country_code"));
        team.addProperty("mobile", request.optString("mobile"));
        team.addProperty("team_id", request.optString("team_id"));
        team.addProperty("team_name", request.optString("team_name"));
        // Makes the same choice as populateBookingViews: team_a_data when there is no first
        // booking, else team_b_data.
        jsonObject.add(bookingDetails == null ? "team_a_data" : "team_b_data", team);
        Dialog progressDialog = v.O3(this, true);
        a.b("updateBookingAppForGroundOwner",
                NorviRex.apiService.updateBookingAppForGroundOwner(v.m4(this), NorviRex.getApp().getAccessToken(), jsonObject),
                new ChangeCallback(progressDialog, "updateBookingAppForGroundOwner"));
    }

    /**
     * Sends the owner's answer ("APPROVE" or "REJECT", with the reject reason) to the selected
     * team's request.
     */
    public final void approveOrRejectRequest(String status, String comment) {
        // Falls back to bookingDetails when no team was selected, and to bookingId when that is
        // null too.
        BookingDetails booking = selectedTeamBooking != null ? selectedTeamBooking : bookingDetails;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("slot_book_user_id", booking != null ? booking.getUserBookingId() : bookingId);
        jsonObject.addProperty("status", status);
        jsonObject.addProperty("reject_note", comment);
        Dialog progressDialog = v.O3(this, true);
        a.b("approveOrRejectRequest",
                NorviRex.apiService.approveOrRejectRequest(v.m4(this), NorviRex.getApp().getAccessToken(), jsonObject),
                new ChangeCallback(progressDialog, "approveOrRejectRequest"));
    }

    /**
     * Cancels the selected team's booking with the owner's reason.
     */
    public final void cancelSelectedTeamBooking(String comment) {
        // Picks its target the same way as approveOrRejectRequest.
        BookingDetails booking = selectedTeamBooking != null ? selectedTeamBooking : bookingDetails;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("slot_book_user_id", booking != null ? booking.getUserBookingId() : bookingId);
        jsonObject.addProperty("cancel_reason", comment);
        Dialog progressDialog = v.O3(this, true);
        a.b("cancelBooking",
                NorviRex.apiService.cancelBooking(v.m4(this), NorviRex.getApp().getAccessToken(), jsonObject),
                new ChangeCallback(progressDialog, "cancelBooking"));
    }

    /**
     * The answer to a change of the booking: on success the caller is told (RESULT_OK) and the
     * booking is loaded again; a new booking with no id closes the screen.
     */
    public final class ChangeCallback extends com.microsoft.clarity.d7.n {
        private final Dialog dialog;
        private final String name;

        ChangeCallback(Dialog dialog, String name) {
            this.dialog = dialog;
            this.name = name;
        }

        @Override
        public void a(ErrorResponse err, BaseResponse response) {
            // The Dialog goes to v.b2 first, whatever the outcome.
            v.b2(dialog);
            if (err != null) {
                e.b(name + " err " + err);
                g.A(ReviewBookGroundDetailsActivity.this, err.getMessage());
                return;
            }
            e.b(name + " " + (response != null ? response.getData() : null));
            // The result is set first, so the caller is told even when the screen then closes.
            setResult(RESULT_OK);
            // Clearing requestData makes a later populateBookingViews show nothing. With binding.F
            // hidden as well, the same request cannot be confirmed twice.
            requestData = null;
            binding.F.setVisibility(View.GONE);
            // A screen opened without a positive booking id has nothing to reload, so it closes.
            // For example, bookingId 0 or null finishes the screen, while 42 reloads.
            if (bookingId != null && bookingId > 0) {
                reloadBookingDetails(ReviewBookGroundDetailsActivity.this);
            } else {
                finish();
            }
        }
    }

    /**
     * Two static accessors that return the same binding.
     */
    public static e3 getBinding(ReviewBookGroundDetailsActivity activity) {
        return activity.binding;
    }

    public static e3 accessBinding(ReviewBookGroundDetailsActivity activity) {
        return activity.binding;
    }

    public final Integer getBookingId() {
        return bookingId;
    }

    public final String getInitDate() {
        return initDate;
    }

    public final ArrayList<Team> getTeams() {
        return teams;
    }

    public final String getRequestData() {
        return requestData;
    }

    /**
     * populateBookingViews and confirmBooking read requestData, and ChangeCallback clears it.
     */
    public final void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public final SlotData getSelectedSlot() {
        return selectedSlot;
    }

    public final BookingDetails getBookingDetails() {
        return bookingDetails;
    }

    /**
     * Whether this is null decides if request data is treated as team A or team B.
     */
    public final void setBookingDetails(BookingDetails bookingDetails) {
        this.bookingDetails = bookingDetails;
    }

    public final BookingDetails getTeamBBookingDetails() {
        return teamBBookingDetails;
    }

    public final void setTeamBBookingDetails(BookingDetails teamBBookingDetails) {
        this.teamBBookingDetails = teamBBookingDetails;
    }

    public final JSONObject getResponseJson() {
        return responseJson;
    }

    /**
     * getPolicyJson returns this same object.
     */
    public final void setResponseJson(JSONObject responseJson) {
        this.responseJson = responseJson;
    }

    /**
     * The cancellation terms come with the static data.
     */
    public final JSONObject getPolicyJson() {
        return responseJson;
    }

    /**
     * Returns the live list, not a copy; what is put in it is what openReasonSheet shows.
     */
    public final ArrayList<FilterModel> getRejectReasons() {
        return rejectReasons;
    }

    public final ArrayList<FilterModel> getUserCancelReasons() {
        return userCancelReasons;
    }

    public final ArrayList<FilterModel> getOwnerCancelReasons() {
        return ownerCancelReasons;
    }
}
