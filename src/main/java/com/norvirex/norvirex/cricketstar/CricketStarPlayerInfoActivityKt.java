/*
 * Drives the Cricket Star player details form. It fills in name, contacts, birth date, gender,
 * role, photo and a linked state and city choice, checks them, and submits them before moving to
 * the video step. When the landing data has a cricket star id above zero, the fields come from the
 * saved registration through fetchRegistrationDetails; otherwise they come from the logged-in
 * user. fetchStates and fetchCities fill the spinners, and initialState and initialCity mark the
 * entries to preselect. Submitting sends update_user, an optional photo upload follows, and a
 * RESULT_OK from the video step closes this screen with RESULT_OK as well.
 */
package com.norvirex.norvirex.cricketstar;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.CricketStarLandingPageData;
import com.norvirex.norvirex.model.CricketStarPlayerInfoData;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.State;
import com.norvirex.norvirex.model.User;
import com.google.gson.JsonObject;
import com.microsoft.clarity.adapter.FilterSpinnerAdapter;
import com.microsoft.clarity.d7.ApiClient;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.databinding.ActivityCricketStarPlayerInfoBinding;
import com.microsoft.clarity.analytics.AnalyticsTracker;
import com.microsoft.clarity.helpers.PermissionListener;
import com.microsoft.clarity.imagepicker.ImageCropper;
import com.microsoft.clarity.imagepicker.ImagePicker;
import com.microsoft.clarity.logging.AppLogger;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.DatePickerHelper;
import com.microsoft.clarity.utils.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public final class CricketStarPlayerInfoActivityKt extends BaseActivity2 implements DatePickerHelper.DatePickerListener,
        PermissionListener, TermsConditionsDialog.TermsDialogListener {

    public DatePickerHelper datePicker;
    /**
     * The state and city picked in the spinners. They are null while the placeholder row is
     * selected, and validateInput rejects the form until both are set.
     */
    public FilterModel selectedState;
    public FilterModel selectedCity;
    public CricketStarLandingPageData landingPageData;
    /**
     * The saved registration, replaced by the update_user reply. Its cricket star id decides
     * whether submit sends cricket_star_id and whether a default avatar is accepted.
     */
    public CricketStarPlayerInfoData playerInfoData;
    /**
     * Ids to preselect once the spinner lists arrive. initialCity is cleared when the user
     * switches to a different state.
     */
    public FilterModel initialState;
    public FilterModel initialCity;
    public ImagePicker imagePicker;
    /**
     * The raw picked file before cropping. Every crop outcome clears it, and photoPath holds the
     * cropped result instead.
     */
    public File photoFile;
    /**
     * Only ever set to true here, once CAMERA is seen granted. onRequestPermissionsResult opens
     * the camera whenever it is true.
     */
    public boolean cameraPermissionGranted;
    public boolean openedFromDashboard;
    public ImageCropper imageCropper;
    public ActivityCricketStarPlayerInfoBinding binding;
    /**
     * Request code for the video step. onActivityResult finishes this screen when that step
     * returns RESULT_OK.
     */
    public final int chooseVideoRequestCode = 2;
    /**
     * The city used to derive the initial state; it is 1 until a user or registration supplies
     * one.
     */
    public int cityId = 1;
    public final int cameraPermissionRequestCode = 1;
    /**
     * Mobile length bounds, overwritten from the country row. With equal values, only numbers of
     * exactly that length pass validateInput.
     */
    public int mobileMaxLength = 10;
    public int mobileMinLength = 10;
    /**
     * Backing lists for the spinners. When filled, position 0 is the placeholder row, so source
     * item i sits at position i + 1.
     */
    public ArrayList<FilterModel> stateList = new ArrayList<>();
    public ArrayList<FilterModel> cityList = new ArrayList<>();
    /**
     * Path of the cropped photo. Empty means no new photo: submit then runs the default-avatar
     * check and reuses the account photo URL, and the upload step is skipped.
     */
    public String photoPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before populateViews, setupImagePickers and setupListeners, which
        // all read its views.
        binding = ActivityCricketStarPlayerInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar1 = getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.setElevation(0f);
        }
        setTitle(getString(R.string.cricket_star));
        populateViews();
        setupImagePickers();
        setupListeners();
    }

    /**
     * Wires the pick and crop steps. A picked file goes into a square 800 by 800 crop, and only a
     * successful crop sets photoPath and shows the image.
     */
    public final void setupImagePickers() {
        imagePicker = new ImagePicker(this);
        imagePicker.setPickCallback(new ImagePicker.PickCallback() {
            @Override
            public void onSuccess(String returnValue) {
                if (!AppUtils.isEmptyString(returnValue)) {
                    photoFile = new File(returnValue);
                    if (imageCropper != null) {
                        imageCropper.setOutputSize(800, 800);
                    }
                    if (imageCropper != null) {
                        imageCropper.setAspectRatio(1, 1);
                    }
                    if (imageCropper != null) {
                        imageCropper.setFocusMode(true);
                    }
                    if (imageCropper != null) {
                        imageCropper.crop(photoFile);
                    }
                } else {
                    DialogUtils.showToast(CricketStarPlayerInfoActivityKt.this, "select image file error");
                }
            }

            @Override
            public void onError() {
                DialogUtils.showToast(CricketStarPlayerInfoActivityKt.this, getString(R.string.error_select_file));
            }
        });

        imageCropper = new ImageCropper(this);
        imageCropper.setCropCallback((cropResult, inputFile, outputFile, uri) -> {
            // The raw file is dropped on every crop outcome. Only a success with a non-empty uri
            // replaces photoPath, so a failed crop keeps any earlier photo.
            photoFile = null;
            if (cropResult == ImageCropper.CropResult.success) {
                if (uri != null && !AppUtils.isEmptyString(uri.toString())) {
                    photoPath = uri.getPath();
                    binding.imgUserPhoto.setVisibility(View.VISIBLE);
                    AppUtils.loadImageUri(this, uri, binding.imgUserPhoto, true, true);
                }
            } else if (cropResult == ImageCropper.CropResult.error_illegal_input_file) {
                DialogUtils.showToast(this, "input file error");
            } else if (cropResult == ImageCropper.CropResult.error_illegal_out_file) {
                DialogUtils.showToast(this, "output file error");
            }
        });
    }

    public final void populateViews() {
        // The mobile field stays read-only. Its value comes from the user or the registration and
        // is submitted as shown.
        binding.txtMobile.setEnabled(false);
        if (getIntent() != null && getIntent().hasExtra("cricket_star_data")) {
            Bundle extras = getIntent().getExtras();
            // A null extras bundle leaves landingPageData null, and the registration fetch below
            // is then skipped.
            landingPageData = (CricketStarLandingPageData) (extras != null ? extras.get("cricket_star_data") : null);
        }
        // Role strings other than the four listed are only logged and show no radio.
        if (landingPageData != null && landingPageData.getPlayingRole() != null
                && !landingPageData.getPlayingRole().isEmpty()) {
            int sizeRoles = landingPageData.getPlayingRole().size();
            for (int i = 0; i < sizeRoles; i++) {
                AppLogger.log("cricketStarLandingPageData ------" + landingPageData.getPlayingRole().get(i).getRole());
                // Only the roles offered by this Cricket Star edition are shown
                if (TextUtils.equals(landingPageData.getPlayingRole().get(i).getRole(), "BATTER")) {
                    binding.radioBatsman.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(landingPageData.getPlayingRole().get(i).getRole(), "BOWLER")) {
                    binding.radioBowler.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(landingPageData.getPlayingRole().get(i).getRole(), "ALL_ROUNDER")) {
                    binding.radioAllRounder.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(landingPageData.getPlayingRole().get(i).getRole(), "WICKET_KEEPER")) {
                    binding.radioWicketKeeper.setVisibility(View.VISIBLE);
                }
            }
        }

        // An id above zero fills the form from the server through fetchRegistrationDetails.
        // Otherwise the form is filled from the logged-in user. With neither, both branches are
        // skipped and the fields stay empty.
        int landingCricketStarId = landingPageData != null && landingPageData.getCricketStarId() != null
                ? landingPageData.getCricketStarId() : 0;
        if (landingCricketStarId > 0) {
            fetchRegistrationDetails();
        } else if (NorviRex.getApp().getCurrentUser() != null) {
            binding.txtTitleProfile.setVisibility(View.VISIBLE);

            User user = NorviRex.getApp().getCurrentUser();
            binding.edtName.setText(user != null && user.getName() != null ? user.getName().trim() : null);
            binding.edtName.setSelection(String.valueOf(binding.edtName.getText()).length());

            User currentUser = NorviRex.getApp().getCurrentUser();
            binding.txtEmail.setText(currentUser != null ? currentUser.getEmail() : null);
            binding.txtMobile.setText(NorviRex.getApp().getCurrentUser().getMobile());

            // Uses the same country fallback and length limits as the registration callback, so
            // both paths apply the same mobile rule in validateInput.
            String countryId;
            if (NorviRex.getApp().getCurrentUser() != null) {
                countryId = String.valueOf(NorviRex.getApp().getCurrentUser().getCountryId());
            } else {
                countryId = "1";
            }

            InputFilter[] filters = new InputFilter[1];
            Country country = NorviRex.databaseHelper.getCountryById(Integer.parseInt(countryId));
            if (country != null) {
                mobileMaxLength = country.getMobileMaxLength();
                mobileMinLength = country.getMobileMinLength();
            }
            filters[0] = new InputFilter.LengthFilter(mobileMaxLength);
            binding.txtMobile.setFilters(filters);

            // The user's DOB is shown as stored, without the pattern change the registration path
            // applies.
            binding.txtDOB.setText(NorviRex.getApp().getCurrentUser().getDob());
            cityId = NorviRex.getApp().getCurrentUser().getCityId();
            // The initial state is looked up from the user's city so populateStates can preselect
            // it; populateCities then preselects the city itself.
            initialState = new FilterModel();
            initialState.setId(String.valueOf(
                    NorviRex.getApp().getDatabase().getStateIdByCityId(NorviRex.getApp().getCurrentUser().getCityId())));
            initialState.setName("");
            initialState.setCheck(false);

            initialCity = new FilterModel();
            initialCity.setId(String.valueOf(NorviRex.getApp().getCurrentUser().getCityId()));
            initialCity.setName("");
            initialCity.setCheck(false);

            // toIntOrNull gives null for a non-numeric id, and fetchStates then sends 1.
            fetchStates(toIntOrNull(countryId));

            int gender = NorviRex.getApp().getCurrentUser().getGender();
            switch (gender) {
                case 0:
                    binding.radioMale.setChecked(true);
                    break;
                case 1:
                    binding.radioFemale.setChecked(true);
                    break;
                case 2:
                    binding.radioOther.setChecked(true);
                    break;
                default:
                    break;
            }

            AppLogger.log("profile photo --- " + NorviRex.getApp().getCurrentUser().getProfilePhoto());

            if (AppUtils.isEmptyString(NorviRex.getApp().getCurrentUser().getProfilePhoto())) {
                binding.imgUserPhoto.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                AppUtils.loadImageFromUrl(this, NorviRex.getApp().getCurrentUser().getProfilePhoto(),
                        binding.imgUserPhoto, false, false, -1, false, null, "m", "user_profile/");
            }
        }
        // The DOB is not typed. Focus is off, a tap opens the picker, and the clear icon empties
        // the field, so validateInput asks for it again.
        binding.txtDOB.setFocusable(false);
        binding.txtDOB.setOnClickListener(view -> showDobPicker());

        binding.imgDatePickerClear.setOnClickListener(view -> binding.txtDOB.setText(""));

        setupTermsLink();
    }

    /**
     * Turns the terms text in the label into a link that opens TermsConditionsDialog. This
     * activity is the dialog's listener: accepting ticks chkAgree and dismissing unticks it.
     */
    public final void setupTermsLink() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                TermsConditionsDialog dialog = TermsConditionsDialog.Companion.newInstance(getLandingPageData(), false);
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                dialog.setCancelable(true);
                FragmentManager fm = getSupportFragmentManager();
                dialog.show(fm, "fragment_alert");
            }
        };

        AppUtils.makeLinks(binding.txtTermsCondition, new String[]{getString(R.string.btn_term_conditions)},
                new ClickableSpan[]{clickableSpan});
    }

    /**
     * Enqueues under the tag getUserRegistrationDetails, which onStop cancels. The callback hides
     * this dialog and fills the form.
     */
    public final void fetchRegistrationDetails() {
        Dialog dialog = AppUtils.showProgress(this, true);
        int cricketStarId = landingPageData != null && landingPageData.getCricketStarId() != null
                ? landingPageData.getCricketStarId() : 0;
        ApiClient.enqueue("getUserRegistrationDetails",
                NorviRex.apiService.getUserRegistrationDetails(AppUtils.getDeviceId(this),
                        NorviRex.getApp().getAccessToken2(), cricketStarId),
                new CricketStarPlayerInfoActivityKt$RegistrationDetailsCallback(dialog, this));
    }

    public final void setupListeners() {
        // A tap on the photo opens the photo source sheet.
        binding.imgUserPhoto.setOnClickListener(view -> openWebView2(getString(R.string.title_player_profile)));

        // Analytics is logged only after the submit request has been enqueued, and any failure
        // there is caught so it cannot stop the submission.
        binding.btnSubmit.setOnClickListener(view -> {
            if (validateInput()) {
                submitPlayerInfo();
                try {
                    AnalyticsTracker.getInstance(this).logEvent("user_detail_filled");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select State" placeholder. Choosing it clears the state
                // without loading any cities.
                if (position > 0) {
                    setSelectedState((FilterModel) binding.spinnerState.getSelectedItem());
                    // A city picked under the previous state is dropped, so validateInput blocks
                    // submit until a new city is chosen.
                    setSelectedCity(null);
                    FilterModel state = getSelectedState();
                    FilterModel initial = getInitialState();
                    // A different state than the saved one drops the saved city
                    if (!TextUtils.equals(state != null ? state.getId() : null, initial != null ? initial.getId() : null)) {
                        setInitialCity(null);
                    }
                    // The parent id is the state's country id, stored by populateStates, so the
                    // cities request carries both the country and the state.
                    int parentId = getSelectedState().getParentId();
                    fetchCities(parentId, Integer.parseInt(getSelectedState().getId()));
                } else {
                    setSelectedState(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    setSelectedCity((FilterModel) binding.spinnerCity.getSelectedItem());
                } else {
                    setSelectedCity(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Rebuilds stateList as a placeholder row plus one row per state and selects the row whose id
     * matches initialState. For example, with states 5, 7 and 9 and an initial id of 7, the rows
     * are placeholder, 5, 7, 9 and the selection moves to position 2. With no match the selection
     * stays on the placeholder. An empty list hides both the state and city rows.
     */
    public final void populateStates(ArrayList<State> states) {
        binding.layState.setVisibility(View.VISIBLE);
        stateList.clear();
        FilterModel filterModel = new FilterModel();
        filterModel.setId("-1");
        filterModel.setName("Select State");
        filterModel.setCheck(false);
        stateList.add(filterModel);
        if (states.size() > 0) {
            int size = states.size();
            int selectedStatePosition = 0;
            for (int i = 0; i < size; i++) {
                filterModel = new FilterModel();
                filterModel.setId("" + states.get(i).getPkStateId());
                filterModel.setParentId(states.get(i).getFkCountryId());
                filterModel.setName(states.get(i).getStateName());
                filterModel.setCheck(false);
                // Ids are compared as integers, so string forms such as "07" and "7" match.
                boolean isSelected = initialState != null && initialState.getId() != null
                        && Integer.parseInt(filterModel.getId()) == Integer.parseInt(initialState.getId());
                if (isSelected) {
                    filterModel.setCheck(true);
                    selectedStatePosition = i + 1;
                }
                stateList.add(filterModel);
            }
            ArrayAdapter<FilterModel> stateSpinnerAdapter = new FilterSpinnerAdapter(this,
                    R.layout.raw_spinner_item_chart, android.R.id.text1, stateList);
            stateSpinnerAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
            binding.spinnerState.setAdapter(stateSpinnerAdapter);
            // A non-zero selection reaches the state listener, which then loads that state's
            // cities.
            binding.spinnerState.setSelection(selectedStatePosition);
        } else {
            binding.layState.setVisibility(View.GONE);
            binding.layCity.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same pattern as populateStates for the city spinner, matching rows against
     * initialCity. Because initialCity is cleared when the user picks another state, a city is
     * preselected only while the chosen state is still the initial one. Unlike states, the
     * placeholder is added only when cities exist, and an empty list hides just the city row.
     */
    public final void populateCities(ArrayList<City> cities) {
        binding.layCity.setVisibility(View.VISIBLE);
        cityList.clear();
        if (cities.size() > 0) {
            FilterModel filterModel = new FilterModel();
            filterModel.setId("-1");
            filterModel.setName("Select City");
            filterModel.setCheck(false);
            cityList.add(filterModel);
            int size = cities.size();
            int selectedCityPosition = 0;
            for (int i = 0; i < size; i++) {
                filterModel = new FilterModel();
                filterModel.setId("" + cities.get(i).getPkCityId());
                filterModel.setParentId(cities.get(i).getFkStateId());
                filterModel.setName(cities.get(i).getCityName());
                filterModel.setCheck(false);
                boolean isSelected = initialCity != null && initialCity.getId() != null
                        && Integer.parseInt(filterModel.getId()) == Integer.parseInt(initialCity.getId());
                if (isSelected) {
                    filterModel.setCheck(true);
                    selectedCityPosition = i + 1;
                }
                cityList.add(filterModel);
            }
            ArrayAdapter<FilterModel> cityAdapter = new FilterSpinnerAdapter(this,
                    R.layout.raw_spinner_item_chart, android.R.id.text1, cityList);
            cityAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
            binding.spinnerCity.setAdapter(cityAdapter);
            binding.spinnerCity.setSelection(selectedCityPosition);
        } else {
            binding.layCity.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the camera can be used right away: always below API 23, otherwise only
     * when CAMERA is granted. If it is not granted, it shows an explanation dialog and returns
     * false. Only the positive button asks the system, and the answer arrives in
     * onRequestPermissionsResult under cameraPermissionRequestCode.
     */
    public final boolean checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

            ArrayList<String> listPermissionsNeeded = new ArrayList<>();
            if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            } else {
                cameraPermissionGranted = true;
            }

            if (!listPermissionsNeeded.isEmpty()) {
                View.OnClickListener listener = view -> {
                    if (view.getId() == R.id.btnPositive) {
                        requestPermissions(listPermissionsNeeded.toArray(new String[0]), cameraPermissionRequestCode);
                    }
                };
                AppUtils.showImageAlertDialog(this, R.drawable.camera_graphic, getString(R.string.permission_title),
                        getString(R.string.camera_permission_msg), getString(R.string.im_ok),
                        getString(R.string.not_now), listener);
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the camera at once when permission is held. Otherwise it starts the permission dialog,
     * and the camera then opens from onRequestPermissionsResult.
     */
    public final void onCameraClick() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            checkCameraPermission();
        } else {
            openCamera();
        }
    }

    /**
     * The country id comes first, then the state id, matching the state listener, which passes the
     * state's parent id. The reply goes to populateCities.
     */
    public final void fetchCities(int countryId, int stateId) {
        Dialog dialog = AppUtils.showProgress(this, true);
        ApiClient.enqueue("getCities",
                NorviRex.apiService.getCities(AppUtils.getDeviceId(this), NorviRex.getApp().getAccessToken2(),
                        countryId, stateId),
                new CricketStarPlayerInfoActivityKt$CitiesResponseCallback(dialog, this));
    }

    /**
     * Both the gallery and camera paths cap the picked image at 1000 by 1000 before the pick
     * callback crops it to 800 by 800.
     */
    @Override
    public void openGallery() {
        if (imagePicker != null) {
            imagePicker.setMaxDimensions(1000, 1000);
        }
        if (imagePicker != null) {
            imagePicker.pickFromGallery(this);
        }
    }

    public final void openCamera() {
        if (imagePicker != null) {
            imagePicker.setMaxDimensions(1000, 1000);
        }
        if (imagePicker != null) {
            imagePicker.pickFromCamera(this);
        }
    }

    @Override
    public void onCameraPermissionNeeded() {
        onCameraClick();
    }

    /**
     * A null country id is sent as 1. The reply goes to populateStates, which relies on
     * initialState already being set.
     */
    public final void fetchStates(Integer countryId) {
        Dialog dialog = AppUtils.showProgress(this, true);
        ApiClient.enqueue("getStates",
                NorviRex.apiService.getStates(AppUtils.getDeviceId(this), NorviRex.getApp().getAccessToken2(),
                        countryId != null ? countryId : 1),
                new CricketStarPlayerInfoActivityKt$StatesResponseCallback(dialog, this));
    }

    // Parses a country id, giving null when it is not a number
    static Integer toIntOrNull(String value) {
        // Integer.valueOf also throws NumberFormatException for null or for the text "null", so
        // those inputs give null as well.
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera request code is handled here. Any other code goes to the base class and
        // then to the image picker.
        if (requestCode == cameraPermissionRequestCode) {
            // An empty result, which the platform gives when the request is interrupted, skips the
            // loop. The camera still opens if cameraPermissionGranted is already true from an
            // earlier check.
            if (grantResults.length != 0) {
                int len = permissions.length;
                for (int i = 0; i < len; i++) {
                    if (Manifest.permission.CAMERA.equals(permissions[i])
                            && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        AppLogger.logWithTag("msg", "CAMERA granted");
                        cameraPermissionGranted = true;
                    }
                }
            }
            if (cameraPermissionGranted) {
                openCamera();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (imagePicker != null) {
                imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Checks run in a fixed order: network, photo, name, mobile, email, birth date, state, city,
     * then terms. The first failure shows its toast, often scrolls to or focuses the field, and
     * returns false.
     */
    public final boolean validateInput() {
        if (!AppUtils.isNetworkAvailable(this)) {
            DialogUtils.showToast(this, getString(R.string.alert_no_internet_found));
            return false;
        }

        if (!NorviRex.getApp().isUserLoggedOut()) {
            String profilePhoto = NorviRex.getApp().getCurrentUser().getProfilePhoto();
            // A default avatar needs a picked photo unless the player is already registered
            if (!TextUtils.isEmpty(profilePhoto)
                    && NorviRex.getApp().getCurrentUser().getProfilePhoto().contains("default/user_profile")
                    && TextUtils.isEmpty(photoPath)) {
                int cricketStarId = playerInfoData != null && playerInfoData.getCricketStarId() != null
                        ? playerInfoData.getCricketStarId() : 0;
                if (cricketStarId < 1) {
                    DialogUtils.showToast(this, getString(R.string.upload_profile_photo_err));
                    return false;
                }
            }
        }

        if (AppUtils.isEmptyString(String.valueOf(binding.edtName.getText()))) {
            DialogUtils.showToast(this, getString(R.string.error_please_enter_name));
            return false;
        } else if (!AppUtils.isValidName(String.valueOf(binding.edtName.getText()))) {
            scrollToInvalidField(binding.edtName);
            binding.edtName.requestFocus();
            DialogUtils.showToast(this, getString(R.string.error_please_valid_name));
            return false;
        } else if (!String.valueOf(binding.edtName.getText()).trim().contains(" ")) {
            DialogUtils.showToast(this, getString(R.string.hint_full_name));
            binding.edtName.requestFocus();
            return false;
        } else if (!AppUtils.isEmptyString(String.valueOf(binding.txtMobile.getText()))
                && !AppUtils.isValidMobileNumber(String.valueOf(binding.txtMobile.getText()))) {
            DialogUtils.showToast(this, getString(R.string.valid_mobile_number));
            return false;
        } else if (String.valueOf(binding.txtMobile.getText()).length() > mobileMaxLength
                || String.valueOf(binding.txtMobile.getText()).length() < mobileMinLength) {
            binding.txtMobile.requestFocus();
            scrollToInvalidField(binding.rtlMobile);
            DialogUtils.showToast(this, getString(R.string.error_please_enter_valid__phone_number));
            return false;
        } else if (AppUtils.isEmptyString(String.valueOf(binding.txtEmail.getText()))) {
            scrollToInvalidField(binding.rtlEmail);
            DialogUtils.showToast(this, getString(R.string.error_please_enter_valid_email));
            return false;
        } else if (!AppUtils.isValidEmail(String.valueOf(binding.txtEmail.getText()))) {
            scrollToInvalidField(binding.rtlEmail);
            DialogUtils.showToast(this, getString(R.string.error_please_enter_valid_email));
            return false;
        } else if (AppUtils.isEmptyString(String.valueOf(binding.txtDOB.getText()))) {
            scrollToInvalidField(binding.tilDOB);
            DialogUtils.showToast(this, getString(R.string.select_dob_error));
            return false;
        } else if (selectedState == null) {
            scrollToInvalidField(binding.layState);
            DialogUtils.showToast(this, getString(R.string.please_select_state));
            return false;
        } else if (selectedCity == null) {
            scrollToInvalidField(binding.layCity);
            DialogUtils.showToast(this, getString(R.string.error_valid_city));
            return false;
        } else if (!binding.chkAgree.isChecked()) {
            scrollToInvalidField(binding.lnrTerms);
            DialogUtils.showToast(this, getString(R.string.error_term_condition));
            return false;
        } else {
            return true;
        }
    }

    /**
     * The picker opens on the current DOB, or on now when the field is empty or cannot be parsed.
     * The earliest date is 0 and the latest is the age-limit date.
     */
    public final void showDobPicker() {
        datePicker = new DatePickerHelper(this);
        Date dob = AppUtils.parseDate(String.valueOf(binding.txtDOB.getText()), "yyyy-MM-dd");
        // Players must be at least 18 years old
        Date maxDate = AppUtils.parseDate(AppUtils.getDateBeforeYears("yyyy-MM-dd", 18), "yyyy-MM-dd");
        datePicker.showDatePicker(this, "yyyy-MM-dd", 0L, maxDate.getTime(),
                dob != null ? dob.getTime() : new Date().getTime());
    }

    /**
     * Cancels each request tag this screen enqueues, matching the names passed to
     * ApiClient.enqueue in the fetch, submit and upload methods.
     */
    @Override
    public void onStop() {
        ApiClient.cancel("getCities");
        ApiClient.cancel("getStates");
        ApiClient.cancel("update_user");
        ApiClient.cancel("upload_media");
        ApiClient.cancel("getUserRegistrationDetails");
        super.onStop();
    }

    @Override
    public void onTermsAccepted() {
        binding.chkAgree.setChecked(true);
    }

    @Override
    public void onTermsDismissed() {
        binding.chkAgree.setChecked(false);
    }

    /**
     * Shows the image chooser dialog, passing this activity as both context and listener, along
     * with the given title.
     */
    public final void openWebView2(String title) {
        AppUtils.showImageChooserDialog(this, this, false, title);
    }

    /**
     * Both branches apply the back transition and finish. Only the dashboard case also reports
     * RESULT_OK to the caller.
     */
    @Override
    public void onBackPressed() {
        if (openedFromDashboard) {
            setResult(RESULT_OK);
            AppUtils.applyBackTransition(this);
            finish();
        } else {
            AppUtils.applyBackTransition(this);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through the same path as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSelected(String dateTime) {
    }

    @Override
    public void onTimeSelected(String time) {
    }

    /**
     * Receives the picker's date text. showDobPicker asked for yyyy-MM-dd, which validateInput
     * only checks for emptiness and submit sends as dob.
     */
    @Override
    public void setDobText(String date) {
        binding.txtDOB.setText(date);
    }

    @Override
    public void onDatePickerDismissed() {
    }

    @Override
    public void onPhotoRemoved() {
    }

    /**
     * Posting defers the scroll until the scroll view has handled pending layout, so getBottom
     * gives the field's laid-out position.
     */
    public final void scrollToInvalidField(View editView) {
        binding.scrollView.post(() -> binding.scrollView.scrollTo(0, editView.getBottom()));
    }

    public final void submitPlayerInfo() {
        // Uses the same gender codes as the registration callback, and -1 when no gender radio is
        // checked.
        int genderId = binding.radioMale.isChecked() ? 0
                : binding.radioFemale.isChecked() ? 1
                : binding.radioOther.isChecked() ? 2
                : -1;

        AppLogger.log("report Request " + (playerInfoData != null ? playerInfoData.getCricketStarId() : null));

        JsonObject requestObject = new JsonObject();
        int cricketStarId = playerInfoData != null && playerInfoData.getCricketStarId() != null
                ? playerInfoData.getCricketStarId() : 0;
        // An existing registration is sent by id. A new one with no picked photo reuses the
        // account's photo URL. When a photo was picked, neither is sent, because the upload
        // follows the update.
        if (cricketStarId > 0) {
            requestObject.addProperty("cricket_star_id", playerInfoData != null ? playerInfoData.getCricketStarId() : null);
        } else if (TextUtils.isEmpty(photoPath) && !NorviRex.getApp().isUserLoggedOut()) {
            // Without a newly picked photo the current profile photo is reused
            if (!TextUtils.isEmpty(NorviRex.getApp().getCurrentUser().getProfilePhoto())) {
                requestObject.addProperty("profile_photo_url", NorviRex.getApp().getCurrentUser().getProfilePhoto());
            }
        }
        requestObject.addProperty("name", String.valueOf(binding.edtName.getText()));
        requestObject.addProperty("mobile", String.valueOf(binding.txtMobile.getText()));
        requestObject.addProperty("email", String.valueOf(binding.txtEmail.getText()));
        requestObject.addProperty("gender", genderId);
        requestObject.addProperty("dob", String.valueOf(binding.txtDOB.getText()));
        // Ids go as strings from the spinner models. validateInput has already ensured both are
        // non-null before submit runs.
        requestObject.addProperty("state_id", selectedState != null ? selectedState.getId() : null);
        requestObject.addProperty("city_id", selectedCity != null ? selectedCity.getId() : null);
        // Sends the role of the checked radio, and BOWLER when no other role radio is checked.
        requestObject.addProperty("playing_role", binding.radioBatsman.isChecked() ? "BATTER"
                : binding.radioAllRounder.isChecked() ? "ALL_ROUNDER"
                : binding.radioWicketKeeper.isChecked() ? "WICKET_KEEPER"
                : "BOWLER");
        requestObject.addProperty("is_post_registration_communication", binding.chkNewsLetters.isChecked() ? 1 : 0);

        AppLogger.log("report Request " + requestObject);

        Dialog dialog = AppUtils.showProgress(this, true);
        // The reply is parsed into playerInfoData, and then either uploadProfilePhoto or the video
        // step follows.
        ApiClient.enqueue("update_user",
                NorviRex.apiService.updateUser(AppUtils.getDeviceId(this), NorviRex.getApp().getAccessToken2(),
                        requestObject),
                new CricketStarPlayerInfoActivityKt$UpdateUserCallback(dialog, this));
    }

    /**
     * Sends the cropped file at photoPath as a multipart part with the text CRIC_STAR_USER_PHOTO.
     * It uses the cricket star id that the update reply just stored, so it belongs after a
     * successful submitPlayerInfo.
     */
    public final void uploadProfilePhoto() {
        Dialog dialog = AppUtils.showProgress(this, true);
        MultipartBody.Part mediaPhoto = ProgressRequestBody.createMultipartBodyPart(
                photoPath != null ? new File(photoPath) : null, null);
        RequestBody mediaPicType = ProgressRequestBody.createPartFromString("CRIC_STAR_USER_PHOTO");

        ApiClient.enqueue("upload_media",
                NorviRex.apiService.uploadMedia(AppUtils.getDeviceId(this), NorviRex.getApp().getAccessToken2(),
                        playerInfoData != null ? playerInfoData.getCricketStarId() : null, -1, mediaPicType, mediaPhoto),
                new CricketStarPlayerInfoActivityKt$UploadPhotoCallback(dialog, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, including those for the picker and the
        // cropper.
        if (resultCode == RESULT_OK) {
            // Success from the video step closes this form as well and passes RESULT_OK back to
            // the screen that opened it.
            if (requestCode == chooseVideoRequestCode) {
                setResult(RESULT_OK);
                finish();
            } else {
                // Other codes are passed first to the picker, whose success starts the crop, and
                // then to the cropper.
                if (imagePicker != null) {
                    imagePicker.onActivityResult(requestCode, resultCode, data);
                }
                if (imageCropper != null) {
                    imageCropper.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Both helpers are created in onCreate, which runs before this method, so they receive the
        // same bundle that onSaveInstanceState gave them.
        super.onRestoreInstanceState(savedInstanceState);
        if (imagePicker != null) {
            imagePicker.onRestoreInstanceState(savedInstanceState);
        }
        if (imageCropper != null) {
            imageCropper.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imagePicker != null) {
            imagePicker.onSaveInstanceState(outState);
        }
        if (imageCropper != null) {
            imageCropper.onSaveInstanceState(outState);
        }
    }

    public final FilterModel getInitialCity() {
        return initialCity;
    }

    public final CricketStarLandingPageData getLandingPageData() {
        return landingPageData;
    }

    public final CricketStarPlayerInfoData getPlayerInfoData() {
        return playerInfoData;
    }

    public final String getPhotoPath() {
        return photoPath;
    }

    public final FilterModel getSelectedState() {
        return selectedState;
    }

    public final FilterModel getInitialState() {
        return initialState;
    }

    public final void setInitialCity(FilterModel initialCity) {
        this.initialCity = initialCity;
    }

    public final void setPlayerInfoData(CricketStarPlayerInfoData playerInfoData) {
        this.playerInfoData = playerInfoData;
    }

    public final void setSelectedCity(FilterModel selectedCity) {
        this.selectedCity = selectedCity;
    }

    public final void setSelectedState(FilterModel selectedState) {
        this.selectedState = selectedState;
    }

    public final void setInitialState(FilterModel initialState) {
        this.initialState = initialState;
    }
}
