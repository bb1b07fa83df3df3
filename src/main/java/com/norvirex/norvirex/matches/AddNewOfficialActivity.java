/*
 * Lets the user add a match official by name plus a phone number or email, then returns the
 * resulting official to the calling screen as an activity result. onCreate binds the views and
 * reads the caller's extras. That step also sets the contact field from the logged-in user's
 * country and builds the image picker and cropper. Tapping Add validates the form and posts a
 * create request. On success it either uploads the cropped photo first or goes straight to
 * returnSelectedOfficial. When the server reports an existing official, a confirmation dialog
 * decides between returning it and calling the remove endpoints, and imagePath links the cropper
 * callback to the create flow.
 */
package com.norvirex.norvirex.matches;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.CreateMatchOfficialRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.MatchOfficials;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.microsoft.clarity.a9.g;
import com.microsoft.clarity.a9.h;
import com.microsoft.clarity.b7.s0;
import com.microsoft.clarity.d7.n;
import okhttp3.MultipartBody;
import com.microsoft.clarity.z6.v;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNewOfficialActivity extends BaseActivity2 implements View.OnClickListener, s0 {

    /**
     * Like the other ids below, this is read from the launching intent in readIntentExtras. A
     * missing int extra reads as 0, which the duplicate dialog treats as having no match.
     */
    public int matchId;
    /**
     * Caller's official kind. 1, 2 and 3 select the umpire, scorer and commentator wording, and
     * any other value selects the referee wording. It is combined with position by mapOfficialType
     * before being sent.
     */
    public int officialType;
    /**
     * Echoed back unchanged in the result intent and never sent in the create request.
     */
    public int matchOfficialId;
    public int groundId;
    /**
     * Combined with officialType in mapOfficialType and echoed back in the result intent.
     */
    public int position;
    public int tournamentId;
    /**
     * Local path of the cropped photo. Only the cropper's success callback sets it, and tapping
     * the photo view clears it, so a non-null value means a crop finished since the last tap.
     */
    public String imagePath;
    @BindView(R.id.imgVPlayerProfilePicture)
    CircleImageView imgVPlayerProfilePicture;
    @BindView(R.id.etSearchName)
    EditText etName;
    @BindView(R.id.ilName)
    TextInputLayout ilName;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.ilPhoneNumber)
    TextInputLayout ilPhoneNumber;
    @BindView(R.id.btnAdd)
    public Button btnAdd;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.tvCountryCodePicker)
    TextView tvCountryCodePicker;
    @BindView(R.id.txt_why_phone)
    Button txt_why_phone;
    @BindView(R.id.tvWeWillSendSms)
    TextView tvWeWillSendSms;
    /**
     * Country of the logged-in user from the local database. It stays null when logged out or when
     * no row matches, and then validateInput only checks the contact field for emptiness.
     */
    public Country mCurrentCountry = null;
    public h imagePicker;
    public g imageCropper;
    /**
     * File chosen by the picker, held only until the cropper reports a result.
     */
    public File mCurrentSelectFile;
    /**
     * Inclusive length bounds for all-digit contact input. Both default to 10 and are replaced by
     * the country's values when the country is found.
     */
    public int mobileMaxLength = 10, mobileMinLength = 10;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_official);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Views must already be bound here, because this call writes to them. It also builds
        // imagePicker and imageCropper, which onActivityResult and the save and restore callbacks
        // read, so it has to run in onCreate.
        readIntentExtras();
    }

    /**
     * Requires getExtras() to be non-null. It prefills the name with the caller's search text and
     * wires the click listeners. For a logged-in user it switches the contact field between
     * numeric and email entry by the country's email-login flag.
     */
    public final void readIntentExtras() {
        matchId = getIntent().getExtras().getInt("match_id");
        groundId = getIntent().getExtras().getInt("extra_ground_id");
        officialType = getIntent().getExtras().getInt("official_type");
        position = getIntent().getExtras().getInt("position");
        matchOfficialId = getIntent().getExtras().getInt("match_official_id");
        // Left at 0 when absent, which keeps the tournament removal branch of the duplicate dialog
        // from running.
        if (getIntent().hasExtra("tournament_id")) {
            tournamentId = getIntent().getExtras().getInt("tournament_id");
        }
        etName.setText(getIntent().getExtras().getString("search"));

        btnAdd.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        txt_why_phone.setOnClickListener(this);
        imgVPlayerProfilePicture.setOnClickListener(this);

        if (!NorviRex.getInstance().isUserLoggedOut()) {
            String countryCode = NorviRex.getInstance().getCurrentUser().getCountryCode();
            int countryId = NorviRex.getInstance().getCurrentUser().getCountryId();

            tvCountryCodePicker.setText(countryCode);

            // The single length filter is installed only in numeric mode. With a max length of 10,
            // for example, the field refuses an 11th character.
            InputFilter[] filters = new InputFilter[1];

            mCurrentCountry = NorviRex.getInstance().database.getCountryById(countryId);
            if (mCurrentCountry != null) {
                mobileMaxLength = mCurrentCountry.getMobileMaxLength();
                mobileMinLength = mCurrentCountry.getMobileMinLength();
            }
            // Numeric mode needs a known country whose flag is 0. A missing country or any other
            // flag value falls to the email branch, which hides the country code view.
            if (mCurrentCountry != null && mCurrentCountry.getIsEmailLoginEnabled() == 0) {
                tvCountryCodePicker.setVisibility(View.VISIBLE);
                filters[0] = new InputFilter.LengthFilter(mobileMaxLength);
                etPhoneNumber.setFilters(filters);
                etPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                updateHintsForOfficialType(false);
            } else {
                tvCountryCodePicker.setVisibility(View.GONE);
                etPhoneNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                updateHintsForOfficialType(true);
            }
        }

        initImageHelpers();

        // On the keyboard's Done action it calls v.c2 and consumes the event. Other actions return
        // false so default handling proceeds.
        etPhoneNumber.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.c2(AddNewOfficialActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Forward results of gallery/camera selection and cropping
        imagePicker.g(requestCode, resultCode, data);
        imageCropper.f(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnAdd:
                // Nothing is sent while validation fails, because validateInput has already set
                // the field error and focus.
                if (validateInput()) {
                    v.a2(this, view);
                    createMatchOfficial();
                }
                break;

            case R.id.btnCancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.imgVPlayerProfilePicture:
                // Clearing the path first means a chooser closed without a finished crop leaves
                // nothing to upload, even if an earlier image is still displayed.
                imagePath = null;
                showPhotoChooser();
                break;
            case R.id.txt_why_phone:
                showWhyPhoneDialog();
                break;
            default:
                break;
        }
    }

    public final void showWhyPhoneDialog() {
        v.E3(this, getString(R.string.why_number_title), getString(R.string.why_need_user_number), "", true, 4, getString(R.string.btn_ok), "", null, false);
    }

    /**
     * Builds the create request from the form and posts it under the tag create_official, the same
     * tag onStop passes to d7.a.a.
     */
    public final void createMatchOfficial() {

        int cityId = NorviRex.getInstance().database.getCityIdByGroundId(groundId);
        com.microsoft.clarity.xl.e.a("cityId " + cityId);
        // A ground with no city gives 0, so the logged-in user's city is used instead.
        if (cityId == 0) {
            cityId = NorviRex.getInstance().getCurrentUser().getCityId();
        }
        String mobileNo = etPhoneNumber.getText().toString().trim();
        String emailId = null;
        // One field carries both contact kinds. All-digit text is sent as mobileNo, while text
        // containing any other character, such as a leading plus sign, is sent as emailId with
        // mobileNo null. Validation has already ensured the text is non-empty.
        if (!TextUtils.isDigitsOnly(mobileNo)) {
            emailId = mobileNo;
            mobileNo = null;
        }
        // The country code comes from the picker view's text even in email mode, where that view
        // is hidden. The country id always comes from the current user.
        CreateMatchOfficialRequest createMatchOfficialRequest = new CreateMatchOfficialRequest(matchId, tournamentId, mapOfficialType(officialType, position), cityId, tvCountryCodePicker.getText().toString(), mobileNo, etName.getText().toString(), NorviRex.getInstance().getCurrentUser().getCountryId(), emailId);
        com.microsoft.clarity.xl.e.a("create_official request " + createMatchOfficialRequest.toString());
        // The returned Dialog is handed to v.b2 first thing in the callback, on both the error and
        // success paths.
        Dialog dialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("create_official", NorviRex.apiService.createMatchOfficial(v.m4(this), NorviRex.getInstance().getAccessToken2(), createMatchOfficialRequest), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                v.b2(dialog);
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    com.microsoft.clarity.z6.g.A(AddNewOfficialActivity.this, err.getMessage());
                } else {
                    // The Gson payload is re-parsed as an org.json object because MatchOfficials
                    // is built from JSONObject. A parse failure is only printed, leaving the
                    // screen open with no result.
                    JsonObject jsonObject = (JsonObject) response.getData();
                    com.microsoft.clarity.xl.e.a("JSON " + jsonObject);
                    try {
                        final MatchOfficials official = new MatchOfficials(new JSONObject(jsonObject.toString()));
                        // The photo is uploaded only when a crop produced imagePath and the server
                        // reports a new official (flag 1). An existing official is returned
                        // without the chosen photo.
                        if (imagePath != null && official.getIsNewMatchOfficial() == 1) {
                            uploadProfilePhoto(official);
                        } else {
                            returnSelectedOfficial(official);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Maps the caller's type and slot to the type sent to the server. Type 1 with position 1 or 2
     * gives 1, position 3 gives 4 and position 4 gives 5, while type 4 gives 6. Anything else
     * passes through unchanged, such as type 2, or type 1 with position 0, which stays 1.
     */
    public final int mapOfficialType(int officialType, int position) {
        if (officialType == 1 && ((position == 1) || (position == 2))) {
            return 1;
        } else if (officialType == 1 && position == 3) {
            return 4;
        } else if (officialType == 1 && position == 4) {
            return 5;
        } else if (officialType == 4) {
            return 6;
        } else {
            return officialType;
        }
    }

    /**
     * <p>Set official details in result intent
     *
     * @param mOfficial Selected official
     */
    public final void returnSelectedOfficial(MatchOfficials mOfficial) {

        // Only a flag of 1 returns the official directly. Any other value needs the user's
        // confirmation through the duplicate dialog first.
        if (mOfficial.getIsNewMatchOfficial() == 1) {
            Intent intent = new Intent();
            // The result carries the official together with the caller's own position and
            // matchOfficialId, not ids taken from the created record.
            intent.putExtra("selected_official", mOfficial);
            intent.putExtra("position", position);
            intent.putExtra("match_official_id", matchOfficialId);
            setResult(RESULT_OK, intent);
            finish();
            v.e(AddNewOfficialActivity.this, false);
        } else {
            showDuplicateOfficialDialog(mOfficial);
        }
    }

    public final void showDuplicateOfficialDialog(final MatchOfficials mOfficial) {
        // Both dialog buttons arrive here and are told apart by view id.
        View.OnClickListener requestClick = new View.OnClickListener() {
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        Intent intent = new Intent();
                        intent.putExtra("selected_official", mOfficial);
                        intent.putExtra("position", position);
                        intent.putExtra("match_official_id", matchOfficialId);
                        setResult(RESULT_OK, intent);
                        finish();
                        v.e(AddNewOfficialActivity.this, false);
                        break;
                    case R.id.btnCancel:
                        // Cancel keeps the screen open. It calls removeMatchOfficial when a match
                        // id was given, and removeTournamentOfficial when both the tournament id
                        // and the official's tournament official id are positive, so both calls
                        // may run.
                        if (matchId > 0) {
                            removeMatchOfficial(mOfficial.getMatchOfficialId());
                        }
                        if (tournamentId > 0 && mOfficial.getTournamentOfficialId() > 0) {
                            removeTournamentOfficial(mOfficial.getTournamentOfficialId());
                        }
                        break;
                }
            }
        };
        // The contact shown is the primary number unless v.l2 is true for it, in which case the
        // email is shown. The service type fills both the title and the message.
        String message = getString(R.string.already_exists_official_msg, mOfficial.getName(),
                (!v.l2(mOfficial.getPrimaryNumber())) ? mOfficial.getPrimaryNumber() : mOfficial.getEmail(), mOfficial.getMatchServiceType());

        String title = getString(R.string.already_exists_official_title, mOfficial.getMatchServiceType());


        v.E3(this, title, message, "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), requestClick, false);
    }

    /**
     * The outcome is only passed to xl.e.a. Neither the form nor the activity result changes,
     * whether the call succeeds or fails.
     */
    public final void removeMatchOfficial(int matchOfficialId) {
        Dialog dialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("remove_official", NorviRex.apiService.removeMatchOfficial(v.m4(this), NorviRex.getInstance().getAccessToken2(), matchId, matchOfficialId), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                v.b2(dialog);
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                } else {
                    JsonObject jsonObject = (JsonObject) response.getData();
                    com.microsoft.clarity.xl.e.a("JSON REMOVE OFFICIAL " + jsonObject);
                }
            }
        });
    }

    /**
     * Same pattern as removeMatchOfficial, but keyed by the tournament official id alone and
     * reusing the remove_official tag.
     */
    public final void removeTournamentOfficial(int tournamentOfficialId) {
        Dialog dialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("remove_official", NorviRex.apiService.removeTournamentOfficial(v.m4(this), NorviRex.getInstance().getAccessToken2(), tournamentOfficialId), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                v.b2(dialog);
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                } else {
                    JsonObject jsonObject = (JsonObject) response.getData();
                    com.microsoft.clarity.xl.e.a("JSON REMOVE OFFICIAL " + jsonObject);
                }
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure. Each failure sets the matching error,
     * focuses the field and returns false.
     */
    public final boolean validateInput() {
        ilName.setError("");
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_enter_name));
            etName.requestFocus();
            return false;
        }

        // Second name check: the name is rejected when v.z2 returns false for the trimmed text.
        if (!v.z2((etName.getText().toString().trim()))) {
            ilName.setError(getString(R.string.error_please_valid_name));
            etName.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
            // The empty-field message mentions email unless the country is known with flag 0.
            if (mCurrentCountry != null && mCurrentCountry.getIsEmailLoginEnabled() == 0) {
                ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number));
            } else {
                ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number_email));
            }
            etPhoneNumber.requestFocus();
            return false;
        }

        // Numeric-mode bounds are inclusive. With min 10 and max 10, only exactly ten characters
        // pass, so 9 or 11 fail.
        if (mCurrentCountry != null && mCurrentCountry.getIsEmailLoginEnabled() == 0 &&
                (etPhoneNumber.getText().toString().trim().length() > mobileMaxLength || etPhoneNumber.getText().toString().trim().length() < mobileMinLength)) {
            ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number));
            etPhoneNumber.requestFocus();
            return false;
        }

        // In email mode only all-digit input is length checked. Text with any other character is
        // accepted as an email with no further check here.
        if (mCurrentCountry != null && mCurrentCountry.getIsEmailLoginEnabled() == 1) {
            if (TextUtils.isDigitsOnly(etPhoneNumber.getText().toString().trim()) && (etPhoneNumber.getText().toString().trim().length() > mobileMaxLength || etPhoneNumber.getText().toString().trim().length() < mobileMinLength)) {
                ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number));
                etPhoneNumber.requestFocus();
                return false;
            }
        }
        return true;

    }

    /**
     * <p>PhotoCallback for display alert dialog for camera or gallery when user tap on add photo button</p>
     */
    public final void showPhotoChooser() {
        v.l3(this, this, false, getString(R.string.title_select_photo));
    }

    @Override
    public void J1() {
    }

    // Camera chosen in the photo chooser
    @Override
    public void Q1() {
        checkCameraPermission();
    }

    @Override
    public void p1() {
    }

    // Gallery chosen in the photo chooser
    @Override
    public void b0() {
        // The picked file then reaches the onSuccess callback set in initImageHelpers, which
        // starts the crop.
        imagePicker.o(1000, 1000);
        imagePicker.k(this);
    }

    /**
     * <p>Check camera permission</p>
     */
    public void checkCameraPermission() {
        // Without CAMERA granted, the rationale dialog is shown before any system request is made.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            showCameraPermissionRationale();
        } else {
            launchCamera();
        }
    }

    /**
     * <p>Opens the camera to capture a photo</p>
     */
    public void launchCamera() {
        imagePicker.o(1000, 1000);
        imagePicker.p(this);
    }

    /**
     * <p>If permission for camera not granted then display message and if accepted
     * then request the camera permission</p>
     */
    public final void showCameraPermissionRationale() {
        View.OnClickListener requestClick = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        // Request code 1 is the code onRequestPermissionsResult matches to launch
                        // the camera. Only btnAction has a case, so the other button makes no
                        // request.
                        androidx.core.app.ActivityCompat.requestPermissions(AddNewOfficialActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                1);
                        break;
                }
            }
        };

        v.M3(this, R.drawable.camera_graphic,
                getString(R.string.permission_title),
                getString(R.string.camera_permission_msg),
                getString(R.string.im_ok), getString(R.string.not_now), requestClick, false);
    }

    /**
     * <p>Get result of permissions allowed or deny form user</p>
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only a single granted result opens the camera, and a denial or an empty array shows a
        // message. Any other request code is forwarded to imagePicker.
        if (requestCode == 1) {

            // If request is cancelled, the result arrays are empty.
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, open the camera
                launchCamera();

            } else {

                com.microsoft.clarity.z6.g.A(this, "You need to grant camera permission to use camera");
            }
        } else {
            // For gallery
            imagePicker.h(requestCode, permissions, grantResults);
        }


    }

    /**
     * <p>Save image picker and cropper state</p>
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Picker and cropper store their own in-progress state in the bundle. They must already
        // exist, which onCreate guarantees.
        imagePicker.j(outState);
        imageCropper.h(outState);
    }

    /**
     * <p>Restore image picker and cropper state</p>
     */
    @Override
    public void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);

        imagePicker.i(outState);
        imageCropper.g(outState);
    }

    @Override
    public void onStop() {

        // Uses the same tags that createMatchOfficial and uploadProfilePhoto passed when starting
        // their calls.
        com.microsoft.clarity.d7.a.a("upload_media");
        com.microsoft.clarity.d7.a.a("create_official");
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Up navigation finishes without setting a result, then still defers to super.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void setTitle(CharSequence title) {

        // With an action bar, the title is set as a string spanned over its whole length with a
        // span built from the font_roboto_slab_regular string. It is then passed as plain text to
        // v.M.
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            v.M(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    public final void uploadProfilePhoto(final MatchOfficials mOfficial) {
        MultipartBody.Part filePart;
        // Built from imagePath, so this runs only after a successful crop. The second argument is
        // null.
        filePart = ProgressRequestBody.createMultipartBodyPart(new File(imagePath), null);
        Dialog dialog = v.O3(this, true);
        // The official's service id is the only field sent besides the file. The access token is
        // sent only for a logged-in user.
        com.microsoft.clarity.d7.a.b("upload_media", NorviRex.apiService.uploadMedia(v.m4(
                this), (!NorviRex.getInstance().isUserLoggedOut()) ? NorviRex.getInstance().getAccessToken2() : null,
                null, null, null, null, null, mOfficial.getServiceId(), null, null, null, null, null, null, filePart), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                v.b2(dialog);
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    com.microsoft.clarity.z6.g.A(AddNewOfficialActivity.this, err.getMessage());
                    // On error the screen stays open with no result, and the created official is
                    // not returned.
                    return;
                }
                JsonObject jsonObject = (JsonObject) response.getData();
                com.microsoft.clarity.xl.e.a("JSON " + jsonObject);
                try {
                    JSONObject jsonMedia = new JSONObject(jsonObject.toString());
                    // The returned url becomes the profile photo. returnSelectedOfficial then
                    // returns the official at once, since this path runs only for new officials.
                    mOfficial.setProfilePhoto(jsonMedia.getString("url"));
                    returnSelectedOfficial(mOfficial);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * <p>This method used for get picked photo from image picker</p>
     */
    public final void initImageHelpers() {

        // imageCropper is assigned further down, but this callback reads it only when a pick
        // completes, by which time both helpers exist.
        imagePicker = new h(this);
        imagePicker.n(new h.d() {
            @Override
            public void onSuccess(String imagePath) {
                // An empty path is reported as an error and no crop starts.
                if (!TextUtils.isEmpty(imagePath)) {

                    mCurrentSelectFile = new File(imagePath);
                    com.microsoft.clarity.xl.e.c("mCurrentSelectFile ", "- " + mCurrentSelectFile);
                    imageCropper.j(800, 800);
                    imageCropper.k(1, 1);
                    imageCropper.l(true);
                    imageCropper.b(mCurrentSelectFile);
                } else {
                    com.microsoft.clarity.z6.g.A(AddNewOfficialActivity.this, "select image file error");

                }
            }

            @Override
            public void onError() {
                com.microsoft.clarity.z6.g.A(AddNewOfficialActivity.this, "select image file error");

            }
        });

        imageCropper = new g(this);

        imageCropper.i(new g.b() {
            @Override
            public void a(g.a result, File originalFile, File croppedFile, Uri croppedUri) {

                // Cleared for every result, success or error.
                mCurrentSelectFile = null;

                if (result == g.a.success) {
                    // A success with a null URI, or one for which v.l2 is true, leaves imagePath
                    // unset and shows the placeholder background instead.
                    if (croppedUri != null && !v.l2(croppedUri.toString())) {
                        imagePath = croppedUri.getPath();
                        com.microsoft.clarity.xl.e.c("imagePath", "= " + imagePath);
                        imgVPlayerProfilePicture.setVisibility(View.VISIBLE);
                        v.p3(AddNewOfficialActivity.this, croppedUri, imgVPlayerProfilePicture, true, true);
                    } else {
                        imgVPlayerProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player);
                    }
                } else if (result == g.a.error_illegal_input_file) {
                    com.microsoft.clarity.z6.g.A(AddNewOfficialActivity.this, "input file error");
                } else if (result == g.a.error_illegal_out_file) {

                    com.microsoft.clarity.z6.g.A(AddNewOfficialActivity.this, "output file error");
                }
            }
        });
    }

    /**
     * <p>update hints for official type and with email enable or not depends on country setting</p>
     *
     * @param isEmailEnable update view hints to email if enable
     */
    public final void updateHintsForOfficialType(boolean isEmailEnable) {
        // Chooses the name hint, screen title, contact hint and notice text by officialType, with
        // isEmailEnable choosing the email wording. Type 3 and every unmatched type differ only in
        // the title, and type 2 shares their contact hints but has its own notice text.
        if (officialType == 1) {
            ilName.setHint(getString(R.string.umpire_name));
            setTitle(getString(R.string.add_an_umpire));
            if (isEmailEnable) {
                ilPhoneNumber.setHint(getString(R.string.umpire_number_or_email));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_umpire_email));
            } else {
                ilPhoneNumber.setHint(getString(R.string.umpire_number));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_umpire));
            }
        } else if (officialType == 2) {
            ilName.setHint(getString(R.string.scorer_name));
            setTitle(getString(R.string.add_a_scorer));
            if (isEmailEnable) {
                ilPhoneNumber.setHint(getString(R.string.mobile_email_field));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_scorer_email));
            } else {
                ilPhoneNumber.setHint(getString(R.string.mobile_field));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_scorer));
            }
        } else if (officialType == 3) {
            ilName.setHint(getString(R.string.name_field));
            setTitle(getString(R.string.add_a_commentator));
            if (isEmailEnable) {
                ilPhoneNumber.setHint(getString(R.string.mobile_email_field));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_other_email));
            } else {
                ilPhoneNumber.setHint(getString(R.string.mobile_field));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_other));
            }

        } else {
            ilName.setHint(getString(R.string.name_field));
            setTitle(getString(R.string.add_a_referee));
            if (isEmailEnable) {
                ilPhoneNumber.setHint(getString(R.string.mobile_email_field));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_other_email));
            } else {
                ilPhoneNumber.setHint(getString(R.string.mobile_field));
                tvWeWillSendSms.setText(getString(R.string.label_we_will_send_sms_other));
            }
        }
    }
}
