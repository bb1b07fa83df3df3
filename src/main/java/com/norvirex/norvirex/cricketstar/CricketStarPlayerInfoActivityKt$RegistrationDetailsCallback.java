/*
 * Fills the player form from the saved registration, which fetchRegistrationDetails requests when
 * the landing data has a cricket star id above zero. An error hides the progress dialog, logs,
 * shows a toast and leaves the fields unfilled. On success the JSON object is parsed into
 * CricketStarPlayerInfoData and stored on the activity, and each field is copied into the views.
 * It also sets the activity's mobile length limits, cityId and initial state and city models, then
 * starts fetchStates; the state and city callbacks use those models to preselect the saved
 * entries.
 */
package com.norvirex.norvirex.cricketstar;

import android.app.Dialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.CricketStarPlayerInfoData;
import com.norvirex.norvirex.model.FilterModel;
import com.google.gson.Gson;
import com.microsoft.clarity.d7.ApiCallback;
import com.microsoft.clarity.databinding.ActivityCricketStarPlayerInfoBinding;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.DialogUtils;

import org.json.JSONObject;
import org.json.JSONException;

public final class CricketStarPlayerInfoActivityKt$RegistrationDetailsCallback extends ApiCallback {

    public final Dialog dialog;

    public final CricketStarPlayerInfoActivityKt activity;

    public CricketStarPlayerInfoActivityKt$RegistrationDetailsCallback(Dialog dialog, CricketStarPlayerInfoActivityKt cricketStarPlayerInfoActivity) {
        super();
        this.dialog = dialog;
        this.activity = cricketStarPlayerInfoActivity;
    }

    @Override
    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
        if (error != null) {
            AppUtils.hideProgress(this.dialog);
            AppLogger.log("err " + error);
            DialogUtils.showToast(this.activity, error.getMessage());
            return;
        }
        AppUtils.hideProgress(this.dialog);
        JSONObject data = null;
        if (baseResponse != null) {
            try {
                data = baseResponse.getJsonObject();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AppLogger.log("getUserRegistrationDetails " + data);
        Gson gson = new Gson();
        // A null or unreadable body leaves data null. String.valueOf turns that into the text
        // "null", which Gson parses to null, so every later getPlayerInfoData check falls back to
        // null or a default.
        this.activity.setPlayerInfoData(gson.fromJson(String.valueOf(data), CricketStarPlayerInfoData.class));
        ActivityCricketStarPlayerInfoBinding binding = this.activity.binding;
        binding.txtTitleProfile.setVisibility(View.VISIBLE);
        TextView textView = binding.edtName;
        String trim = null;
        CricketStarPlayerInfoData playerInfoData = this.activity.getPlayerInfoData();
        if (playerInfoData != null) {
            CharSequence name = playerInfoData.getName();
            if (name != null) {
                // Strips leading and trailing characters up to the space character
                int length = name.length() - 1;
                int i2 = 0;
                boolean startFound = false;
                // i2 first moves forward past characters at or below a space, then length moves
                // back past trailing ones. For example "  ab c " gives i2 = 2 and length = 5, so
                // subSequence(2, 6) is "ab c". An all-blank name ends with i2 past length and
                // yields an empty string.
                while (i2 <= length) {
                    boolean isWhitespace = name.charAt(!startFound ? i2 : length) <= ' ';
                    if (!startFound) {
                        if (!isWhitespace) {
                            startFound = true;
                        } else {
                            i2++;
                        }
                    } else if (!isWhitespace) {
                        break;
                    } else {
                        length--;
                    }
                }
                trim = name.subSequence(i2, length + 1).toString();
            }
        }
        textView.setText(trim);
        EditText editText = binding.edtName;
        // Puts the cursor after the filled name so typing continues at its end.
        editText.setSelection(String.valueOf(editText.getText()).length());
        TextView textView2 = binding.txtEmail;
        CricketStarPlayerInfoData playerInfoData2 = this.activity.getPlayerInfoData();
        textView2.setText(playerInfoData2 != null ? playerInfoData2.getEmail() : null);
        TextView textView3 = binding.txtMobile;
        CricketStarPlayerInfoData playerInfoData3 = this.activity.getPlayerInfoData();
        textView3.setText(playerInfoData3 != null ? playerInfoData3.getMobile() : null);
        // The country comes from the logged-in user, not from the registration, and falls back to
        // "1" when there is no user; its database row then supplies the mobile length limits.
        String countryId;
        if (NorviRex.getApp().getCurrentUser() != null) {
            countryId = String.valueOf(NorviRex.getApp().getCurrentUser().getCountryId());
        } else {
            countryId = "1";
        }
        InputFilter[] filterArray = new InputFilter[1];
        Country country = NorviRex.databaseHelper.getCountryById(Integer.parseInt(countryId));
        if (country != null) {
            this.activity.mobileMaxLength = country.getMobileMaxLength();
            this.activity.mobileMinLength = country.getMobileMinLength();
        }
        // Without a country row the limits keep their current values, 10 and 10 at start. The
        // filter caps the text at the maximum, and validateInput checks both bounds.
        filterArray[0] = new InputFilter.LengthFilter(this.activity.mobileMaxLength);
        binding.txtMobile.setFilters(filterArray);
        TextView textView4 = binding.txtDOB;
        CricketStarPlayerInfoData playerInfoData4 = this.activity.getPlayerInfoData();
        // The server's date-time is reduced to the yyyy-MM-dd pattern, the same one showDobPicker
        // parses and submitPlayerInfo sends as dob.
        textView4.setText(AppUtils.changeDateFormat(playerInfoData4 != null ? playerInfoData4.getDob() : null,
                "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"));
        CricketStarPlayerInfoData playerInfoData5 = this.activity.getPlayerInfoData();
        Integer cityId = playerInfoData5 != null ? playerInfoData5.getCityId() : null;
        // A missing city id falls back to 1. cityId then seeds both initial models: the state id
        // is looked up from the city in the local database, so populateStates can preselect that
        // state and populateCities that city.
        this.activity.cityId = cityId != null ? cityId : 1;
        this.activity.setInitialState(new FilterModel());
        FilterModel initialState = this.activity.getInitialState();
        if (initialState != null) {
            initialState.setId(String.valueOf(NorviRex.getApp().getDatabase().getStateIdByCityId(this.activity.cityId)));
        }
        FilterModel initialState2 = this.activity.getInitialState();
        if (initialState2 != null) {
            initialState2.setName("");
        }
        FilterModel initialState3 = this.activity.getInitialState();
        if (initialState3 != null) {
            initialState3.setCheck(false);
        }
        this.activity.setInitialCity(new FilterModel());
        FilterModel initialCity = this.activity.getInitialCity();
        if (initialCity != null) {
            initialCity.setId(String.valueOf(this.activity.cityId));
        }
        FilterModel initialCity2 = this.activity.getInitialCity();
        if (initialCity2 != null) {
            initialCity2.setName("");
        }
        FilterModel initialCity3 = this.activity.getInitialCity();
        if (initialCity3 != null) {
            initialCity3.setCheck(false);
        }
        // Runs after the initial models are set, because the states reply reads initialState when
        // it picks the row to select.
        this.activity.fetchStates(CricketStarPlayerInfoActivityKt.toIntOrNull(countryId));
        // Ticked without showing the terms dialog, so validateInput's terms check passes unless
        // the user unticks it.
        binding.chkAgree.setChecked(true);
        CompoundButton checkBox = binding.chkNewsLetters;
        CricketStarPlayerInfoData playerInfoData6 = this.activity.getPlayerInfoData();
        Integer postRegistrationCommunication = playerInfoData6 != null ? playerInfoData6.isPostRegistrationCommunication() : null;
        // A missing flag counts as 0, and only the value 1 ticks the newsletter box.
        int communication = postRegistrationCommunication != null ? postRegistrationCommunication : 0;
        checkBox.setChecked(communication == 1);
        CricketStarPlayerInfoData playerInfoData7 = this.activity.getPlayerInfoData();
        // Any other role, including ALL_ROUNDER, WICKET_KEEPER or none, checks the bowler radio.
        if (TextUtils.equals(playerInfoData7 != null ? playerInfoData7.getPlayingRole() : null, "BATTER")) {
            binding.radioBatsman.setChecked(true);
        } else {
            binding.radioBowler.setChecked(true);
        }
        CricketStarPlayerInfoData playerInfoData8 = this.activity.getPlayerInfoData();
        Integer gender = playerInfoData8 != null ? playerInfoData8.getGender() : null;
        // Codes 0, 1 and 2 are the same gender codes submitPlayerInfo sends back; any other value
        // checks none of the three radios.
        if (gender != null && gender == 0) {
            binding.radioMale.setChecked(true);
        } else if (gender != null && gender == 1) {
            binding.radioFemale.setChecked(true);
        } else if (gender != null && gender == 2) {
            binding.radioOther.setChecked(true);
        }
        CricketStarPlayerInfoData playerInfoData9 = this.activity.getPlayerInfoData();
        // With no photo URL the placeholder is shown. Otherwise the saved photo is loaded with the
        // "rr_cric_star/" argument, where populateViews passes "user_profile/" for the account
        // photo.
        if (AppUtils.isEmptyString(playerInfoData9 != null ? playerInfoData9.getPhoto() : null)) {
            binding.imgUserPhoto.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            CricketStarPlayerInfoData playerInfoData10 = this.activity.getPlayerInfoData();
            AppUtils.loadImageFromUrl(this.activity, playerInfoData10 != null ? playerInfoData10.getPhoto() : null,
                    binding.imgUserPhoto, false, false, -1, false, null, "m", "rr_cric_star/");
        }
    }
}
