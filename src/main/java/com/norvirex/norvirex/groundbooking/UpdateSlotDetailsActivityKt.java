/*
 * An Android screen for editing an existing ground slot booking. onCreate builds the layout, wires
 * the listeners and then calls initData. initData fills shared fields (slot data, booking data for
 * two teams, the all-day flag, the country code and the mobile length limits) from Intent extras
 * and the current user. It uses them to prefill the team A and team B forms and to show or hide
 * parts of the layout. The update button checks both mobile numbers and then sends one JSON
 * request through NorviRex.apiClient. On success it returns RESULT_OK to the caller and closes.
 * Listeners must be wired before initData, because initData fires the team card clicks.
 */
package com.norvirex.norvirex.groundbooking;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BookingDetails;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.SlotData;
import com.norvirex.norvirex.model.SlotPerDayData;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.a;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.o7.h4;
import kotlin.text.StringsKt;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;
import kotlin.collections.CollectionsKt;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public final class UpdateSlotDetailsActivityKt extends BaseActivity {

    /**
     * Set once in onCreate from h4.c(getLayoutInflater()). Every method below reads it, and any
     * call before onCreate throws an uninitialized-property exception instead of working on null.
     */
    public h4 binding;

    /**
     * Date string from the "extra_init_date" extra. It is parsed with the pattern "yyyy-MM-dd" for
     * the header, so other formats are passed as-is to v.p0.
     */
    public String initDate;

    /**
     * Per-slot data. isSlotBook() chooses the layout and the team payload rules, and it supplies
     * the full price, the half price and the price-config id.
     */
    public SlotData slotData;

    /**
     * Per-day slot data. It supplies the ground and config ids for the request, and its
     * isEnableForDefaultFullBooking flag decides whether team B can ever be sent.
     */
    public SlotPerDayData slotPerDayData;

    /**
     * Existing team A booking, or null when the slot has none. Its user booking id goes out as
     * slot_book_user_id, with -1 when it is null.
     */
    public BookingDetails bookingTeamA;

    /**
     * Existing team B booking, or null. When present, initData prefills the team B form and
     * selects the team B card last.
     */
    public BookingDetails bookingTeamB;
    /**
     * Read from the "extra_is_all_day_book" extra, then overwritten by team A's isBookedAllDay
     * when a team A booking exists. When true, the request sends -1 as the price-config id and
     * never includes team B.
     */
    public boolean allDayBook;

    /**
     * Both limits default to 10 and are replaced by the current user's country limits when that
     * country is found. The maximum also becomes the input length filter on both mobile fields.
     */
    public int mobileMaxLength = 10;
    public int mobileMinLength = 10;

    /**
     * Same code for both teams. It is the current user's country code, or "+91" when no user is
     * logged in.
     */
    public String countryCode = "";

    /**
     * Attaches the radio group, both team cards and both buttons to the static handlers below. The
     * handlers get this activity and the binding passed in, so they do not depend on the binding
     * field being read again.
     */
    public final void initListener() {
        h4 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        final h4 h4Var = binding;
        final UpdateSlotDetailsActivityKt updateSlotDetailsActivityKt = this;
        h4Var.z.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                updateSlotDetailsActivityKt.onSlotTypeChanged(h4Var, updateSlotDetailsActivityKt, radioGroup, checkedId);
            }
        });

        /* team A section code start */
        h4Var.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSlotDetailsActivityKt.onTeamACardClick(updateSlotDetailsActivityKt, v);
            }
        });
        /* team B section code start */
        h4Var.f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSlotDetailsActivityKt.onTeamBCardClick(updateSlotDetailsActivityKt, v);
            }
        });

        h4Var.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSlotDetailsActivityKt.onUpdateClick(updateSlotDetailsActivityKt, v);
            }
        });

        h4Var.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSlotDetailsActivityKt.onCancelClick(updateSlotDetailsActivityKt, v);
            }
        });
    }

    /**
     * Runs on every radio change and first makes u and v visible. For a full slot, card f is
     * shown. For a half slot with isSlotBook 3, card f is shown and selected through its click
     * listener. Any other half slot hides f and selects team A by clicking e.
     */
    public static final void onSlotTypeChanged(h4 $this_apply, UpdateSlotDetailsActivityKt this$0, RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        $this_apply.u.setVisibility(View.VISIBLE);
        $this_apply.v.setVisibility(View.VISIBLE);
        // The group's current checked id is read rather than the checkedId argument. A click on
        // cbBookHalfSlot with slotBook null therefore hides f and falls to team A.
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.cbBookFullSlot) {
            $this_apply.f.setVisibility(View.VISIBLE);

        } else if (checkedRadioButtonId == R.id.cbBookHalfSlot) {
            Integer slotBook = this$0.slotData != null ? this$0.slotData.isSlotBook() : null;
            if (slotBook != null && slotBook == 3) {
                $this_apply.f.setVisibility(View.VISIBLE);
                $this_apply.f.callOnClick();
            } else {
                $this_apply.f.setVisibility(View.GONE);
                $this_apply.e.callOnClick();
            }

        }
    }

    /**
     * Highlights team A and clears team B. Calling e.callOnClick() elsewhere runs this same path.
     */
    public static final void onTeamACardClick(UpdateSlotDetailsActivityKt this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.selectTeamACard(true);
        this$0.selectTeamBCard(false);
    }

    /**
     * The mirror of the team A handler. Team B is highlighted and team A is cleared, so only one
     * card looks selected at a time.
     */
    public static final void onTeamBCardClick(UpdateSlotDetailsActivityKt this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.selectTeamBCard(true);
        this$0.selectTeamACard(false);
    }

    /**
     * Nothing is sent unless both mobile fields pass isValidMobileNumbers. When one fails, that
     * method already shows the message and switches to the failing team's card.
     */
    public static final void onUpdateClick(UpdateSlotDetailsActivityKt this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        if (this$0.isValidMobileNumbers()) {
            this$0.updateSlotBooking();
        }
    }

    public static final void onCancelClick(UpdateSlotDetailsActivityKt this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.onBackPressed();
    }

    /**
     * true paints card e in win_team with white text and shows x. false restores background_color
     * and black_text and hides x. The early return keeps the two branches from both running.
     */
    public final void selectTeamACard(boolean selected) {
        h4 h4Var = this.binding;
        if (h4Var == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            h4Var = null;
        }
        if (selected) {
            h4Var.e.setCardBackgroundColor(ContextCompat.getColor(this, R.color.win_team));
            h4Var.F.setTextColor(ContextCompat.getColor(this, R.color.white));
            h4Var.x.setVisibility(View.VISIBLE);
            return;
        }
        h4Var.e.setCardBackgroundColor(ContextCompat.getColor(this, R.color.background_color));
        h4Var.F.setTextColor(ContextCompat.getColor(this, R.color.black_text));
        h4Var.x.setVisibility(View.GONE);
    }

    /**
     * Same two-state styling as team A, applied to card f, text G and view y.
     */
    public final void selectTeamBCard(boolean selected) {
        h4 h4Var = this.binding;
        if (h4Var == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            h4Var = null;
        }
        if (selected) {
            h4Var.f.setCardBackgroundColor(ContextCompat.getColor(this, R.color.win_team));
            h4Var.G.setTextColor(ContextCompat.getColor(this, R.color.white));
            h4Var.y.setVisibility(View.VISIBLE);
            return;
        }
        h4Var.f.setCardBackgroundColor(ContextCompat.getColor(this, R.color.background_color));
        h4Var.G.setTextColor(ContextCompat.getColor(this, R.color.black_text));
        h4Var.y.setVisibility(View.GONE);
    }

    /**
     * Pass -1 as the selection to load the items without moving the selection. initData passes 0,
     * so each spinner starts on its first entry.
     */
    public final void setSpinnerItems(SmartMaterialSpinner<?> smartMaterialSpinner, List<String> list, int selection) {
        smartMaterialSpinner.setItem(list);
        if (selection != -1) {
            smartMaterialSpinner.setSelection(selection, true);
        }
    }

    /**
     * Builds a root object with the slot fields plus up to two team objects, team_a_data and
     * team_b_data. It logs the request and posts it with the user token. The dialog returned by
     * v.O3 is handed to v.b2 in both branches of the response callback.
     */
    public final void updateSlotBooking() {
        Dialog progressDialog = v.O3(this, true);

        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject2 = new JsonObject();
        JsonObject jsonObject3 = new JsonObject();

        h4 h4Var = this.binding;
        if (h4Var == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            h4Var = null;
        }

        jsonObject.addProperty("ground_id", this.slotPerDayData != null ? this.slotPerDayData.getBookingAppGroundId() : null);

        // An all-day booking sends -1 instead of the slot's price-config id.
        jsonObject.addProperty("slot_day_price_config_id", this.allDayBook ? Integer.valueOf(-1) : (slotData != null ? slotData.getSlotDayPriceConfigId() : null));
        jsonObject.addProperty("slot_config_id", this.slotPerDayData != null ? this.slotPerDayData.getSlotConfigId() : null);
        jsonObject.addProperty("slot_day_config_id", this.slotPerDayData != null ? this.slotPerDayData.getSlotDayConfigId() : null);
        // g checked selects the full slot price and also sends is_full_slot_book 1. Unchecked
        // sends the half price with 0.
        jsonObject.addProperty("slot_price", h4Var.g.isChecked() ? (slotData != null ? slotData.getSlotPrice() : null) : (slotData != null ? slotData.getSlotHalfPrice() : null));
        jsonObject.addProperty("is_full_slot_book", h4Var.g.isChecked() ? 1 : 0);
        // Both team objects are always built, but attaching them to the root depends on the rules
        // below. An id of -1 marks a team with no existing booking.
        Integer teamAUserBookingId = this.bookingTeamA != null ? this.bookingTeamA.getUserBookingId() : null;
        jsonObject2.addProperty("slot_book_user_id", teamAUserBookingId != null ? teamAUserBookingId : -1);
        jsonObject2.addProperty("contact_name", h4Var.k.getText().toString());
        jsonObject2.addProperty("country_code", this.countryCode);
        jsonObject2.addProperty("mobile", h4Var.m.getText().toString());
        // Spinner position 0 sends an empty payment_mode, so the first array entry never goes out
        // as a real value. Position 2 sends that entry's text.
        jsonObject2.addProperty("payment_mode", h4Var.A.getSelectedItemPosition() > 0 ? h4Var.A.getSelectedItem().toString() : "");
        jsonObject2.addProperty("deposit_amount", h4Var.i.getText().toString());
        Integer teamBUserBookingId = this.bookingTeamB != null ? this.bookingTeamB.getUserBookingId() : null;
        jsonObject3.addProperty("slot_book_user_id", teamBUserBookingId != null ? teamBUserBookingId : -1);
        jsonObject3.addProperty("contact_name", h4Var.l.getText().toString());
        jsonObject3.addProperty("country_code", this.countryCode);
        jsonObject3.addProperty("mobile", h4Var.n.getText().toString());
        jsonObject3.addProperty("payment_mode", h4Var.B.getSelectedItemPosition() > 0 ? h4Var.B.getSelectedItem().toString() : "");

        jsonObject3.addProperty("deposit_amount", h4Var.j.getText().toString());

        // Team A is attached in three cases: h checked with slotBook 0, g checked, or an existing
        // team A booking id above 0. Example: h checked, slotBook 3 and team A id -1 leaves team A
        // out.
        Integer slotBook = slotData != null ? slotData.isSlotBook() : null;
        if (h4Var.h.isChecked() && slotBook != null && slotBook == 0) {
            jsonObject.add("team_a_data", jsonObject2);
        } else if (h4Var.g.isChecked()) {
            jsonObject.add("team_a_data", jsonObject2);
        } else if (teamAUserBookingId != null && teamAUserBookingId > 0) {
            jsonObject.add("team_a_data", jsonObject2);
        }

        // Team B data is only sent when the ground is not on default full booking
        Integer enableForDefaultFullBooking = this.slotPerDayData != null ? this.slotPerDayData.isEnableForDefaultFullBooking() : null;
        // A null flag counts as not allowed, so a missing slotPerDayData or flag value drops team
        // B, as does any all-day booking. With flag 0, not all-day and g checked, team B is
        // attached.
        boolean teamBAllowed = enableForDefaultFullBooking != null && enableForDefaultFullBooking == 0 && !this.allDayBook;
        // The first branch needs h checked, slotBook 3 and no team A booking. Each branch still
        // requires teamBAllowed, so none of the three cases can add team B on its own.
        if (h4Var.h.isChecked() && slotBook != null && slotBook == 3 && this.bookingTeamA == null) {
            if (teamBAllowed) {
                jsonObject.add("team_b_data", jsonObject3);
            }
        } else if (h4Var.g.isChecked()) {
            if (teamBAllowed) {
                jsonObject.add("team_b_data", jsonObject3);
            }
        } else if (teamBUserBookingId != null && teamBUserBookingId > 0) {
            if (teamBAllowed) {
                jsonObject.add("team_b_data", jsonObject3);
            }
        }

        e.b("updateBookingAppForGroundOwner request " + jsonObject);
        final Call<JsonObject> call = NorviRex.apiClient.updateBookingAppForGroundOwner(v.m4(this), NorviRex.getApp().getAccessToken(), jsonObject);
        Intrinsics.checkNotNullExpressionValue(call, "apiClient.updateBookingA\u2026.accessToken, jsonObject)");
        // The callback receives either an error or a response. The error branch shows the server
        // message and returns without finishing, so the form stays filled for another try.
        a.b("updateBookingAppForGroundOwner", call, new com.microsoft.clarity.d7.n() {

            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    e.b("updateBookingAppForGroundOwner err " + errorResponse);
                    UpdateSlotDetailsActivityKt updateSlotDetailsActivityKt = UpdateSlotDetailsActivityKt.this;
                    String message = errorResponse.getMessage();
                    Intrinsics.checkNotNullExpressionValue(message, "err.message");
                    g.A(updateSlotDetailsActivityKt, message);
                    v.b2(progressDialog);
                    return;
                }
                e.b("updateBookingAppForGroundOwner Response " + (baseResponse != null ? baseResponse.getData() : null));
                // RESULT_OK, so the caller can tell that the slot was changed and
                // reload.
                UpdateSlotDetailsActivityKt.this.setResult(RESULT_OK);
                UpdateSlotDetailsActivityKt.this.finish();
                v.b2(progressDialog);
            }
        });
    }

    /**
     * Checks team A and then team B. Each number may be empty, or must pass v.K2 and have a
     * trimmed length within mobileMinLength..mobileMaxLength. The first failure focuses that
     * field, clicks its team card, shows the error and returns false.
     */
    public final boolean isValidMobileNumbers() {
        v.c2(this);
        h4 h4Var = this.binding;
        if (h4Var == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            h4Var = null;
        }
        CharSequence mobileTeamA = h4Var.m.getText();
        // An empty team A number is accepted without further checks, and validation moves on to
        // team B.
        if (mobileTeamA != null && mobileTeamA.length() != 0) {
            if (v.K2(h4Var.m.getText().toString())) {
                // Example with limits 10 and 10: "98765" has length 5, which is below 10, so it
                // fails. A 10-digit value that v.K2 accepts passes. The length filter already
                // stops typing past the maximum.
                if (h4Var.m.getText().toString().trim().length() > this.mobileMaxLength || h4Var.m.getText().toString().trim().length() < this.mobileMinLength) {
                    h4Var.m.requestFocus();
                    h4Var.e.callOnClick();
                    String string = getString(R.string.error_please_enter_valid__phone_number);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error\u2026nter_valid__phone_number)");
                    g.A(this, string);
                    return false;
                }
            } else {
                h4Var.m.requestFocus();
                h4Var.e.callOnClick();
                String string2 = getString(R.string.error_please_enter_valid__phone_number);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.error\u2026nter_valid__phone_number)");
                g.A(this, string2);
                return false;
            }
        }
        // Reached only when team A passed or was empty. An empty team B number ends the check with
        // true.
        CharSequence mobileTeamB = h4Var.n.getText();
        if (mobileTeamB == null || mobileTeamB.length() == 0) {
            return true;
        }
        if (v.K2(h4Var.n.getText().toString())) {
            if (h4Var.n.getText().toString().trim().length() > this.mobileMaxLength || h4Var.n.getText().toString().trim().length() < this.mobileMinLength) {
                h4Var.n.requestFocus();
                h4Var.f.callOnClick();
                String string3 = getString(R.string.error_please_enter_valid__phone_number);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.error\u2026nter_valid__phone_number)");
                g.A(this, string3);
                return false;
            }
        } else {
            h4Var.n.requestFocus();
            h4Var.f.callOnClick();
            String string4 = getString(R.string.error_please_enter_valid__phone_number);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.error\u2026nter_valid__phone_number)");
            g.A(this, string4);
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // When v.y2 returns true, SplashActivity is started before v.P runs. Otherwise only v.P
        // runs.
        if (v.y2(this)) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        v.P(this);
    }

    /**
     * initListener must run before initData, because initData calls callOnClick on cards e and f
     * and relies on the handlers already being attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h4 c = h4.c(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(c, "inflate(layoutInflater)");
        this.binding = c;
        if (c == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            c = null;
        }
        setContentView(c.b());
        initListener();
        initData();
    }

    /**
     * The home (up) button goes through the same onBackPressed path, and the superclass result is
     * still returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the extras, sets limits and filters, and applies layout rules. It then prefills team A
     * and then team B. Later steps override earlier ones, so the last matching step decides the
     * checked boxes, the visibility and the selected card.
     */
    public final void initData() {
        setTitle(getString(R.string.update_slot));
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setElevation(0.0f);
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }

        // Each extra is read only when present. Missing ones leave the field null or false, and
        // the null checks further down depend on that.
        if (getIntent().hasExtra("extra_init_date")) {
            Bundle extras = getIntent().getExtras();
            initDate = extras != null ? extras.getString("extra_init_date") : null;
        }

        if (getIntent().hasExtra("extra_all_slot_data")) {
            Bundle extras2 = getIntent().getExtras();
            slotPerDayData = extras2 != null ? (SlotPerDayData) extras2.getParcelable("extra_all_slot_data") : null;
        }

        if (getIntent().hasExtra("extra_slot_data")) {
            Bundle extras3 = getIntent().getExtras();
            slotData = extras3 != null ? (SlotData) extras3.getParcelable("extra_slot_data") : null;
        }

        if (getIntent().hasExtra("extra_booking_team_a_data")) {
            Bundle extras4 = getIntent().getExtras();
            bookingTeamA = extras4 != null ? (BookingDetails) extras4.getParcelable("extra_booking_team_a_data") : null;
        }

        if (getIntent().hasExtra("extra_booking_team_b_data")) {
            Bundle extras5 = getIntent().getExtras();
            bookingTeamB = extras5 != null ? (BookingDetails) extras5.getParcelable("extra_booking_team_b_data") : null;
        }

        // With the flag key present, the value is read with false as its default before the
        // non-null check.
        if (getIntent() != null && getIntent().hasExtra("extra_is_all_day_book")) {
            Bundle extras6 = getIntent().getExtras();
            Boolean valueOf = extras6 != null ? Boolean.valueOf(extras6.getBoolean("extra_is_all_day_book", false)) : null;

            Intrinsics.checkNotNull(valueOf);
            allDayBook = valueOf;
        }

        String countryCode2 = "+91";
        if (NorviRex.getApp().getCurrentUser() != null) {
            countryCode2 = NorviRex.getApp().getCurrentUser().getCountryCode();
            Intrinsics.checkNotNullExpressionValue(countryCode2, "getApp().currentUser.countryCode");
        }
        countryCode = countryCode2;
        InputFilter[] inputFilterArr = new InputFilter[1];

        // The country is looked up by the user's country id, or id 1 when no user is logged in. A
        // missing row keeps the 10-digit defaults.
        Country countryById = NorviRex.getApp().getDatabase().getCountryById(NorviRex.getApp().getCurrentUser() != null ? NorviRex.getApp().getCurrentUser().getCountryId() : 1);
        if (countryById != null) {
            mobileMaxLength = countryById.getMobileMaxLength();
            mobileMinLength = countryById.getMobileMinLength();
        }
        // One filter array is shared by both mobile fields, so both get the same maximum length.
        inputFilterArr[0] = new InputFilter.LengthFilter(mobileMaxLength);
        h4 h4Var2 = this.binding;
        if (h4Var2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            h4Var2 = null;
        }
        h4Var2.m.setFilters(inputFilterArr);
        h4Var2.n.setFilters(inputFilterArr);

        h4Var2.C.setText(slotPerDayData != null ? slotPerDayData.getName() : null);
        Date date = v.p0(initDate, "yyyy-MM-dd");

        // A flag of 1, or an all-day booking, hides z and w, shows v and u, and checks g. A null
        // flag counts as 0, which shows z and w.
        Integer enableForDefaultFullBooking = slotPerDayData != null ? slotPerDayData.isEnableForDefaultFullBooking() : null;
        boolean enableFullAndHalf = enableForDefaultFullBooking != null && enableForDefaultFullBooking == 1;
        h4Var2.z.setVisibility(enableFullAndHalf || allDayBook ? View.GONE : View.VISIBLE);
        h4Var2.w.setVisibility(enableFullAndHalf || allDayBook ? View.GONE : View.VISIBLE);
        h4Var2.v.setVisibility(enableFullAndHalf || allDayBook ? View.VISIBLE : View.GONE);
        h4Var2.u.setVisibility(enableFullAndHalf || allDayBook ? View.VISIBLE : View.GONE);
        if (enableFullAndHalf || allDayBook) {
            h4Var2.g.setChecked(true);
        }

        // Slot state 3 checks h and hides g and card e, leaving only team B in view unless a
        // booking below changes it.
        Integer slotBook = slotData != null ? slotData.isSlotBook() : null;
        if (slotBook != null && slotBook == 3) {
            h4Var2.h.setChecked(true);
            h4Var2.g.setVisibility(View.GONE);
            h4Var2.e.setVisibility(View.GONE);
        }
        // The same list backs both spinners. indexOf on it maps a saved payment mode back to a
        // position.
        String[] stringArray = getResources().getStringArray(R.array.array_payment_mode);
        List<String> paymentList = CollectionsKt.mutableListOf(Arrays.copyOf(stringArray, stringArray.length));

        setSpinnerItems(h4Var2.A, paymentList, 0);

        setSpinnerItems(h4Var2.B, paymentList, 0);

        // Prefills the team A fields. A payment mode is selected only when it is non-blank and
        // matches a list entry exactly, and otherwise the spinner stays at 0.
        if (bookingTeamA != null) {
            h4Var2.k.setText(bookingTeamA.getContactName());
            h4Var2.m.setText(bookingTeamA.getMobile());
            String paymentModeTeamA = bookingTeamA.getPaymentMode();
            if (paymentModeTeamA != null && !StringsKt.isBlank(paymentModeTeamA)) {
                if (paymentList.indexOf(bookingTeamA.getPaymentMode()) > -1) {
                    h4Var2.A.setSelection(paymentList.indexOf(String.valueOf(bookingTeamA.getPaymentMode())));
                }
            }
            h4Var2.i.setText(bookingTeamA.getDepositAmount());

            // An existing team A booking forces h checked, hides g and card f, and selects team A
            // by clicking e. This overrides the slot-state-3 layout above.
            h4Var2.h.setChecked(true);
            h4Var2.g.setVisibility(View.GONE);
            h4Var2.f.setVisibility(View.GONE);
            h4Var2.e.setVisibility(View.VISIBLE);
            h4Var2.e.callOnClick();

            // allDayBook is replaced here, so team A's saved flag wins over the Intent extra. The
            // same value later drives the header text and the request.
            Integer bookedAllDay = bookingTeamA.isBookedAllDay();
            allDayBook = bookedAllDay != null && bookedAllDay == 1;

            Integer teamAEnableForDefaultFullBooking = bookingTeamA.isEnableForDefaultFullBooking();
            boolean teamAFullBooking = teamAEnableForDefaultFullBooking != null && teamAEnableForDefaultFullBooking == 1;
            h4Var2.z.setVisibility(teamAFullBooking || allDayBook ? View.GONE : View.VISIBLE);

            h4Var2.w.setVisibility(teamAFullBooking || allDayBook ? View.GONE : View.VISIBLE);

            if (teamAFullBooking || allDayBook) {
                h4Var2.g.setChecked(true);
            }
        }

        // Runs after team A, so when both bookings exist it re-checks g, shows g, e and f, and
        // clicks f. Team B ends up as the selected card.
        if (bookingTeamB != null) {
            h4Var2.l.setText(bookingTeamB.getContactName());
            h4Var2.n.setText(bookingTeamB.getMobile());

            String paymentModeTeamB = bookingTeamB.getPaymentMode();
            if (paymentModeTeamB != null && !StringsKt.isBlank(paymentModeTeamB)) {
                if (paymentList.indexOf(bookingTeamB.getPaymentMode()) > -1) {
                    h4Var2.B.setSelection(paymentList.indexOf(bookingTeamB.getPaymentMode()));
                }
            }
            h4Var2.j.setText(bookingTeamB.getDepositAmount());
            h4Var2.g.setChecked(true);
            h4Var2.g.setVisibility(View.VISIBLE);
            h4Var2.e.setVisibility(View.VISIBLE);
            h4Var2.f.setVisibility(View.VISIBLE);
            h4Var2.f.callOnClick();
        }

        // Builds an HTML header of the form weekday | dd-MM-yyyy | start, with grey separators.
        // The start is the entire_day string for an all-day booking, or else the slot start time.
        StringBuilder dateStringFinal = new StringBuilder()
                .append(DateFormat.format("EEEE", date))
                .append(' ')
                .append("<font color='#A1A6AA'>&#160|&#160</font>")
                .append(' ')
                .append(DateFormat.format("dd-MM-yyyy", date))
                .append(' ')
                .append("<font color='#A1A6AA'>&#160|&#160</font>")
                .append(' ')
                .append(allDayBook ? getString(R.string.entire_day) : (slotData != null ? slotData.getSlotStartTime() : null));
        // The header is rendered from HTML, so the font colour and the non-breaking spaces display
        // rather than appear as text.
        h4Var2.D.setText(Html.fromHtml(dateStringFinal.toString()));
    }
}
