/*
 * Lets a ground owner change one day's slots. The day's SlotPerDayData comes from the intent and
 * its slots are copied into a list that the adapter shows. Row taps in onSlotChildClick edit
 * times, flag a slot cancelled or open the booking screen. Those edits change only the SlotData
 * objects in memory and show the save button through setDataChanged. saveSlots sends the whole
 * list, and refreshSlots then reloads the day from the server and refills the list in place.
 * refreshSlots also runs after a booking is cancelled and after a child screen returns RESULT_OK.
 * Each of those server changes sets slotsUpdated, which onBackPressed reads to decide the result.
 */
package com.norvirex.norvirex.groundbooking;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.SlotData;
import com.norvirex.norvirex.model.SlotPerDayData;
import com.norvirex.norvirex.tournament.DeleteReasonBottomSheetFragmentKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Edits one day's slots of a ground (the day passed as "extra_all_slot_data"): start and end time
 * and price of each open slot, cancelling a slot or a slot's booking, adding a slot (AddSlotDialog)
 * and opening a booked slot's booking. Save sends the day's slots; any change sets RESULT_OK.
 */
public final class EditSlotDetailsActivityKt extends BaseActivity {

    /**
     * The day being edited. saveSlots and refreshSlots read its ids, and each successful refresh
     * replaces it with the matching day. It is null when the intent has no extras; then the list
     * stays empty and refreshSlots returns at once.
     */
    public SlotPerDayData slotPerDayData;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place and
     * never reassigned. Positions reported by the adapter index into it.
     */
    public final ArrayList<SlotData> slots = new ArrayList<>();
    public EditSlotAdapterKt adapter;
    public RecyclerView rvSlots;
    public View btnSave;
    // a slot's time, price or cancel flag was changed here and is not saved yet
    public boolean dataChanged;
    // the server holds changes of this screen (saved slots, an added slot, a cancelled booking)
    public boolean slotsUpdated;
    // the slot whose booking the open cancel sheet is about
    public SlotData selectedSlot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_slot_details);
        setTitle(getString(R.string.edit_slots));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Bundle extras = getIntent().getExtras();
        slotPerDayData = extras != null ? (SlotPerDayData) extras.getParcelable("extra_all_slot_data") : null;
        rvSlots = findViewById(R.id.rvSlots);
        btnSave = findViewById(R.id.btnSave);
        rvSlots.setLayoutManager(new LinearLayoutManager(this));
        // addAll copies references, so the SlotData objects in this list are the same ones held by
        // slotPerDayData, and edits through the list show there too.
        if (slotPerDayData != null && slotPerDayData.getSlotData() != null) {
            slots.addAll(slotPerDayData.getSlotData());
        }
        adapter = new EditSlotAdapterKt(R.layout.raw_edit_slot, slots, true);
        // Passes on the clicked child view and the row's position; onSlotChildClick picks the
        // action by the view id.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onSlotChildClick(view, slots.get(position), position));
        rvSlots.setAdapter(adapter);
        findViewById(R.id.btnAddSlot).setOnClickListener(view -> {
            // The dialog is given the whole day's data rather than a single slot.
            AddSlotDialog dialog = AddSlotDialog.companion.newInstance(slotPerDayData);
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        });
        btnSave.setOnClickListener(view -> saveSlots());
        // Runs after btnSave is found, so the save button starts hidden. setDataChanged skips the
        // visibility change while btnSave is still null.
        setDataChanged(false);
    }

    /**
     * Start or end time opens a time picker. tvCancelSlot only flags the slot locally, and the
     * flag reaches the server on save. tvCancelBooking remembers the slot and loads the cancel
     * reasons. tvEditBooking opens the booking review screen. Any other id is ignored.
     */
    public final void onSlotChildClick(View view, SlotData slot, int position) {
        int id = view.getId();
        if (id == R.id.tvStartTime || id == R.id.tvEndTime) {
            pickTime(slot, id == R.id.tvStartTime, position);
        } else if (id == R.id.tvCancelSlot) {
            // The value 1 marks the slot cancelled; saveSlots sends it as is_cancel.
            slot.setCancel(1);
            setDataChanged(true);
            adapter.notifyItemChanged(position);
        } else if (id == R.id.tvCancelBooking) {
            // Kept for cancelBooking, which reads this slot's user booking id after the reason is
            // chosen.
            selectedSlot = slot;
            openCancelReasons();
        } else if (id == R.id.tvEditBooking) {
            Intent intent = new Intent(this, ReviewBookGroundDetailsActivity.class);
            intent.putExtra("extra_all_slot_data", slotPerDayData);
            intent.putExtra("extra_slot_data", slot);
            intent.putExtra("extra_slot_booking_id", slot.getUserBookingId());
            intent.putExtra("extra_init_date", slotPerDayData != null ? slotPerDayData.getSlotDate() : null);
            // Request code 1. onActivityResult reacts to RESULT_OK without checking the request
            // code.
            startActivityForResult(intent, 1);
        }
    }

    /**
     * The picker opens at the current clock time, not at the slot's stored time, and uses a
     * 12-hour display. The picked time is stored as text in the hh:mm a pattern. For example,
     * picking 14:05 sets hour 14 and minute 5 and gives "02:05 PM" in an English locale. The date
     * part of the calendar does not affect the text.
     */
    public final void pickTime(SlotData slot, boolean start, int position) {
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(this, (picker, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            String time = String.valueOf(DateFormat.format("hh:mm a", calendar));
            if (start) {
                slot.setSlotStartTime(time);
            } else {
                slot.setSlotEndTime(time);
            }
            // Redraws the row and shows the save button; nothing is sent until saveSlots.
            setDataChanged(true);
            adapter.notifyItemChanged(position);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }

    /**
     * Loads the owner's cancel reasons from the booking app's static data and opens the reason
     * sheet; the chosen reason comes back through cancelBooking.
     */
    public final void openCancelReasons() {
        // The Dialog from v.O3 is passed to the callback, which hands it to v.b2 before looking at
        // the result, on error and success alike.
        Dialog progressDialog = v.O3(this, true);
        a.b("getBookingAppStaticData",
                NorviRex.apiService.getBookingAppStaticData(v.m4(this), NorviRex.getApp().getAccessToken()),
                new n() {
                    @Override
                    public void a(ErrorResponse err, BaseResponse response) {
                        v.b2(progressDialog);
                        if (err != null) {
                            e.b("getBookingAppStaticData err " + err);
                            g.A(EditSlotDetailsActivityKt.this, err.getMessage());
                            return;
                        }
                        JSONObject json;
                        try {
                            json = response != null ? response.getJsonObject() : null;
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            json = null;
                        }
                        // A missing body, a JSON parse failure or a missing
                        // cancel_reason_owner_data array all leave the options empty, and the
                        // sheet still opens.
                        JSONArray reasons = json != null ? json.optJSONArray("cancel_reason_owner_data") : null;
                        ArrayList<FilterModel> options = new ArrayList<>();
                        for (int i = 0; reasons != null && i < reasons.length(); i++) {
                            FilterModel reason = new FilterModel();
                            // Each entry's id and text become the option's id and name, and every
                            // option starts unchecked.
                            reason.setId(reasons.optJSONObject(i).optString("id"));
                            reason.setName(reasons.optJSONObject(i).optString("text"));
                            reason.setCheck(false);
                            options.add(reason);
                        }
                        DeleteReasonBottomSheetFragmentKt sheet = DeleteReasonBottomSheetFragmentKt.Companion.newInstance();
                        sheet.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        sheet.setReasonType("CANCEL_GROUND_BOOKING");
                        sheet.setTitle(getString(R.string.cancel_booking));
                        sheet.setOptions(options);
                        sheet.show(getSupportFragmentManager(), sheet.getTag());
                    }
                });
    }

    /**
     * Cancels the selected slot's booking with the owner's reason, then reloads the slots.
     */
    public final void cancelBooking(String comment) {
        JsonObject jsonObject = new JsonObject();
        // selectedSlot is set by the tvCancelBooking tap before the sheet opens. If it is null,
        // the id goes out as JSON null.
        jsonObject.addProperty("slot_book_user_id", selectedSlot != null ? selectedSlot.getUserBookingId() : null);
        jsonObject.addProperty("cancel_reason", comment);
        Dialog progressDialog = v.O3(this, true);
        a.b("cancelBooking",
                NorviRex.apiService.cancelBooking(v.m4(this), NorviRex.getApp().getAccessToken(), jsonObject),
                new n() {
                    @Override
                    public void a(ErrorResponse err, BaseResponse response) {
                        v.b2(progressDialog);
                        if (err != null) {
                            e.b("cancelBooking err " + err);
                            g.A(EditSlotDetailsActivityKt.this, err.getMessage());
                            return;
                        }
                        e.b("cancelBooking " + (response != null ? response.getData() : null));
                        // The cancellation is already on the server, so the caller is owed
                        // RESULT_OK even if the refresh that follows fails.
                        setSlotsUpdated(true);
                        refreshSlots();
                    }
                });
    }

    /**
     * Sends the day's slots as they stand (times, prices, cancel flags).
     */
    public final void saveSlots() {
        // When slotPerDayData is null, each day-level id is sent as JSON null.
        JsonObject bookingData = new JsonObject();
        bookingData.addProperty("booking_app_ground_id", slotPerDayData != null ? slotPerDayData.getBookingAppGroundId() : null);
        bookingData.addProperty("slot_config_id", slotPerDayData != null ? slotPerDayData.getSlotConfigId() : null);
        bookingData.addProperty("slot_day_config_id", slotPerDayData != null ? slotPerDayData.getSlotDayConfigId() : null);
        bookingData.addProperty("slot_date", slotPerDayData != null ? slotPerDayData.getSlotDate() : null);
        JsonArray slotArray = new JsonArray();
        // Sends every slot in the list, including those flagged cancelled, so the server gets the
        // whole day and not only the changed rows. An empty list sends an empty slots_data array.
        for (SlotData slot : slots) {
            JsonObject slotObj = new JsonObject();
            slotObj.addProperty("slot_day_price_config_id", slot.getSlotDayPriceConfigId());
            slotObj.addProperty("slot_start_time", slot.getSlotStartTime());
            slotObj.addProperty("slot_end_time", slot.getSlotEndTime());
            slotObj.addProperty("slot_price", slot.getSlotPrice());
            slotObj.addProperty("is_cancel", slot.isCancel());
            slotArray.add(slotObj);
        }
        bookingData.add("slots_data", slotArray);
        e.b("updateSlot request " + bookingData);
        Dialog progressDialog = v.O3(this, true);
        a.b("updateSlot",
                NorviRex.apiService.updateSlot(v.m4(this), NorviRex.getApp().getAccessToken(), bookingData),
                new n() {
                    @Override
                    public void a(ErrorResponse err, BaseResponse response) {
                        v.b2(progressDialog);
                        // On error dataChanged stays true, so the save button stays visible for
                        // another try.
                        if (err != null) {
                            e.b("updateSlot err " + err);
                            g.A(EditSlotDetailsActivityKt.this, err.getMessage());
                            return;
                        }
                        // refreshSlots also clears dataChanged, but only when a matching day
                        // arrives. Clearing it here hides the save button even if the refresh
                        // finds no match.
                        setDataChanged(false);
                        setSlotsUpdated(true);
                        refreshSlots();
                    }
                });
    }

    /**
     * Loads the ground's slots of this day again (getGroundSlotConfig) and shows them.
     */
    public final void refreshSlots() {
        // Without the day there are no ids to ask for.
        if (slotPerDayData == null) {
            return;
        }
        Dialog progressDialog = v.O3(this, true);
        // The request is made by slot config id and date and may return several days; the loop
        // below keeps only the current one.
        a.b("getGroundSlotConfig",
                NorviRex.apiService.getGroundSlotConfig(v.m4(this), NorviRex.getApp().getAccessToken(), slotPerDayData.getSlotConfigId(), slotPerDayData.getSlotDate()),
                new n() {
                    @Override
                    public void a(ErrorResponse err, BaseResponse response) {
                        v.b2(progressDialog);
                        if (err != null) {
                            e.b("getGroundSlotConfig err " + err);
                            g.A(EditSlotDetailsActivityKt.this, err.getMessage());
                            return;
                        }
                        JSONArray days;
                        try {
                            days = response != null ? response.getJsonArray() : null;
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            days = null;
                        }
                        // A failed parse or a missing array leaves the list and both flags
                        // untouched.
                        if (days == null) {
                            return;
                        }
                        List<SlotPerDayData> dayList = new Gson().fromJson(days.toString(), new TypeToken<ArrayList<SlotPerDayData>>() {
                        }.getType());
                        // Example: the reply holds days with slotDayConfigId 7 and 8, and this
                        // screen edits 8. The second day then replaces slotPerDayData and its
                        // slots refill the list. With no match, or when the current id is null,
                        // nothing changes.
                        for (SlotPerDayData day : dayList) {
                            if (day.getSlotDayConfigId() != null && day.getSlotDayConfigId().equals(slotPerDayData.getSlotDayConfigId())) {
                                slotPerDayData = day;
                                slots.clear();
                                if (day.getSlotData() != null) {
                                    slots.addAll(day.getSlotData());
                                }
                                // The whole list is redrawn because its size may differ after
                                // slots are added or cancelled.
                                adapter.notifyDataSetChanged();
                                setDataChanged(false);
                                return;
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen returning RESULT_OK means server data changed, so the day is reloaded and
        // the caller is told on back.
        if (resultCode == RESULT_OK) {
            setSlotsUpdated(true);
            refreshSlots();
        }
    }

    /**
     * Ties the save button to the flag: visible while there are unsent edits, gone otherwise.
     */
    public final void setDataChanged(boolean dataChanged) {
        this.dataChanged = dataChanged;
        if (btnSave != null) {
            btnSave.setVisibility(dataChanged ? View.VISIBLE : View.GONE);
        }
    }

    public final void setSlotsUpdated(boolean slotsUpdated) {
        this.slotsUpdated = slotsUpdated;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // onBackPressed runs first so the result is set; the call still falls through to
            // super.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Only slotsUpdated decides the result. Edits marked by dataChanged but never saved are
        // not sent.
        if (slotsUpdated) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}
