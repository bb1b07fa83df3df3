/*
 * Collects a signing-up user's profile and sends it to the server: full name, city, playing
 * skills, gender, email, referral code, PIN, update opt-in and an optional photo. onCreate checks
 * the local city table and either pages cities in through fetchMetadata or wires the city
 * autocomplete with setupCityAdapter. Each onResume runs populateFromIntent to fill fields from
 * intent extras and any stored TrueProfile. Save runs submitProfile, then uploadProfilePhoto, then
 * showVerifyDialog, in that order, through chained callbacks. The selected cityId, the three skill
 * flags and the picture path stored under preference key b.n are shared across these steps.
 */
package com.norvirex.norvirex.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.BaseColumns;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.CircularButton;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.PinEntryActivity;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.UpdateProfileRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.norvirex.norvirex.user.SuggestedPlayerToFollowActivityKt;
import com.norvirex.squarecamera.stickercamera.app.camera.ui.PhotoProcessActivity;
import com.norvirex.squarecamera.stickercamera.app.model.PhotoItem;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.microsoft.clarity.a9.h;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.b7.s0;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.m;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.n7.f0;
import okhttp3.MultipartBody;
import com.microsoft.clarity.xl.e;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import com.microsoft.clarity.z6.b;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.k;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ProfileActivity extends PinEntryActivity implements View.OnClickListener, s0 {

    @BindView(R.id.imgVProfilePicture)
    CircleImageView imgVProfilePicture;
    @BindView(R.id.txtAddPhoto)
    TextView txtAddPhoto;
    @BindView(R.id.ilFullname)
    TextInputLayout ilayoutfullname;
    @BindView(R.id.edtMobile)
    EditText edtMobile;
    @BindView(R.id.ilPhoneNumber)
    TextInputLayout ilPhoneNumber;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.ilEmail)
    TextInputLayout ilEmail;
    @BindView(R.id.tvEmailInfoText)
    TextView tvEmailInfoText;
    @BindView(R.id.etReferralCode)
    EditText etPromoCode;
    @BindView(R.id.etFullName)
    EditText etFullName;
    @BindView(R.id.atCityTown)
    AutoCompleteTextView acCityOrTown;
    @BindView(R.id.ilLocation)
    TextInputLayout ilLocation;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.imgBlurBackground)
    ImageView imgBlurBackground;
    @BindView(R.id.tvBatting)
    public TextView tvBatting;
    @BindView(R.id.tvBowling)
    public TextView tvBowling;
    @BindView(R.id.tvAllRounder)
    public TextView tvAllRounder;
    @BindView(R.id.radioNotToSay)
    RadioButton radioNotToSay;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;
    @BindView(R.id.cbWhatsappUpdate)
    CheckBox cbWhatsappUpdate;
    @BindView(R.id.tvLookLikeStar)
    TextView txtLoolLikeStar;

    @BindView(R.id.imgBatting)
    CircularButton imgBatting;
    @BindView(R.id.imgBowling)
    CircularButton imgBowling;
    @BindView(R.id.imgAllRounder)
    CircularButton imgAllRounder;
    @BindView(R.id.ivClearReferralCode)
    ImageView imgReferralCode;
    @BindView(R.id.lnrApplyCode)
    LinearLayout lnrApplyCode;
    @BindView(R.id.tvApplyNow)
    TextView tvApplyNow;
    @BindView(R.id.layRaferralCode)
    LinearLayout layRaferralCode;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.tvShowPin)
    TextView tvShowPin;


    public Point screenSize;

    public ProgressDialog progressDialog;
    public h photoPicker;
    public File currentFile;
    /**
     * Set to true by checkCameraPermission or onRequestPermissionsResult and never set back to
     * false in this class, so once granted it stays true for the activity's life.
     */
    public boolean cameraPermissionGranted = false;
    public boolean isProcessing = false;
    /**
     * The three skill flags are flipped independently by onClick, so any combination is possible;
     * getPlayerSkills turns them into the request's skill string.
     */
    public Boolean battingSelected = false;
    public Boolean bowlingSelected = false;
    public Boolean allRounderSelected = false;
    public String emailAddress;
    public String phoneNumber;
    public String countryCode;
    public TrueProfile trueProfile;
    public boolean isNewUser;
    public Boolean campaignStarted = false;
    /**
     * Stays -1 until onCreate reads pref_country_id; every city query and the metadata request use
     * this value.
     */
    public int countryId = -1;
    /**
     * Registered at most once, by the empty-table branch of setupCityAdapter, and unregistered in
     * onDestroy only when it was created.
     */
    public MetadataSyncReceiver syncReceiver;
    public k avatarTask;
    /**
     * 0 means no city has been resolved yet. Any edit to the city field resets it to 0, a dropdown
     * pick sets it from the row's _ID, and submitProfile falls back to a lookup by the typed name.
     */
    public int cityId;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (avatarTask != null) {
                    r.f(ProfileActivity.this, b.k).r(b.n, avatarTask.e_3);
                    showProfilePicture();
                }
            }
        }
    };

    /**
     * Returns true when the picker may open now. That happens below Android M, for any request
     * code other than 1 (nothing is added to the list), or when CAMERA is already granted.
     * Otherwise it asks for CAMERA under the given code and returns false, and the answer arrives
     * in onRequestPermissionsResult, which opens the picker itself.
     */
    public final boolean checkCameraPermission(int mRequestCode) {
        List<String> msgPermissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (mRequestCode == 1) {
                if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                    msgPermissions.add(Manifest.permission.CAMERA);
                } else {
                    cameraPermissionGranted = true;
                }
            }

            if (!msgPermissions.isEmpty()) {
                String[] params = msgPermissions.toArray(new String[msgPermissions.size()]);
                requestPermissions(params, mRequestCode);
            } else {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Joins the selected skills in the fixed order BAT, BOWL, ALL. Example: batting and bowling
     * give "BAT,BOWL," before the trailing comma is cut, so the result is "BAT,BOWL". All three
     * give "BAT,BOWL,ALL". None gives an empty string.
     */
    public final String getPlayerSkills() {
        StringBuilder playerSkillBuilder = new StringBuilder();
        if (battingSelected) {
            playerSkillBuilder.append("BAT");
            playerSkillBuilder.append(",");
        }
        if (bowlingSelected) {
            playerSkillBuilder.append("BOWL");
            playerSkillBuilder.append(",");
        }
        if (allRounderSelected) {
            playerSkillBuilder.append("ALL");
        }
        String skills = playerSkillBuilder.toString();
        if (skills.endsWith(",")) {
            skills = skills.substring(0, skills.length() - 1);
        }

        return skills;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        q.a(this);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        // Starts with the no-network layout hidden; setupRetryButton may bring it back when v.A2
        // is false or a metadata request fails.
        layoutNoInternet.setVisibility(View.GONE);
        // The profile_flow_started flag stays true until showVerifyDialog clears it at the end of
        // the flow.
        r.f(this, b.m).n("profile_flow_started", true);

        if (!v.A2(this)) {
            // The retry action here does nothing; only a failed fetchMetadata installs a retry
            // that repeats its request.
            setupRetryButton(R.id.layoutNoInternet, R.id.layoutProfile, view -> {
            });
        }

        acCityOrTown.setOnEditorActionListener((view, actionId, event) -> {
            // On the keyboard's Done action the activity calls v.c2 and consumes the event; other
            // actions fall through to default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.c2(ProfileActivity.this);
                return true;
            }
            return false;
        });

        acCityOrTown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any typing after a dropdown pick drops the picked id, so a city whose name was
                // later edited is not sent with the old id; submitProfile then resolves the id
                // from the text.
                cityId = 0;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        txtAddPhoto.setOnClickListener(view -> imgVProfilePicture.callOnClick());
        // The clear icon on the referral row empties the promo code field.
        imgReferralCode.setOnClickListener(view -> etPromoCode.setText(""));

        // Defaults to true when the extra is absent. openAssociationActivity later uses it to
        // choose the next screen.
        this.isNewUser = getIntent().getBooleanExtra("new_user", true);

        countryId = r.f(this, b.m).g("pref_country_id");
        // This cursor only tests whether any city rows exist for the country, so it is closed
        // right away. setupCityAdapter opens its own cursor for the adapter.
        Cursor cityCursor = NorviRex.getInstance().databaseHelper.getCitiesByCountry(countryId);
        boolean noCities = cityCursor == null || cityCursor.getCount() == 0;
        if (cityCursor != null) {
            cityCursor.close();
        }
        if (noCities) {
            // An empty table starts paging from the first page, with page and datetime both null.
            fetchMetadata(v.m4(this), null, null);
        } else {
            setupCityAdapter();
        }

        init();
        // photoPicker must exist before any permission result, saved-state restore or activity
        // result arrives, because those handlers call it without a null check.
        setupImagePicker();
        registerListeners();
        togglePinMask(false);

        try {
            q.a(this).b("profile_complete_screen");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Apply now swaps the referral prompt row for the code entry row.
        tvApplyNow.setOnClickListener(view -> {
            layRaferralCode.setVisibility(View.GONE);
            lnrApplyCode.setVisibility(View.VISIBLE);

        });
    }

    /**
     * On success the shared TrueProfile is kept and copied into the name and city fields. A
     * failure is only logged, and a verification-required event is ignored.
     */
    public final ITrueCallback trueCallback = new ITrueCallback() {
        @Override
        public void onSuccessProfileShared(final TrueProfile trueProfile) {
            e.a("Verified Successfully firstName: " + trueProfile.firstName);
            e.a("Verified Successfully email: " + trueProfile.email);
            e.a("Verified Successfully lastName: " + trueProfile.lastName);
            e.a("Verified Successfully phoneNumber: " + trueProfile.phoneNumber);
            e.a("Verified Successfully companyName: " + trueProfile.companyName);
            e.a("Verified Successfully city: " + trueProfile.city);
            e.a("Verified Successfully countryCode: " + trueProfile.countryCode);
            e.a("Verified Successfully avatarUrl: " + trueProfile.avatarUrl);
            e.a("Verified Successfully url: " + trueProfile.url);
            ProfileActivity.this.trueProfile = trueProfile;
            fillNameAndCity();
        }

        @Override
        public void onFailureProfileShared(final TrueError trueError) {
            e.a("onFailureProfileShared: " + trueError.getErrorType());
        }

        @Override
        public void onVerificationRequired(final TrueError trueError) {

        }
    };

    /**
     * Ends the profile flow. It starts a metadata sync, writes the current user's content values
     * through bulkInsert into f0.a, and adds the user's id to the comma-separated my_player_ids
     * preference. It then clears the flow and campaign flags and shows a dialog that cannot be
     * cancelled.
     */
    public final void showVerifyDialog() {

        syncMetadata();
        User user = NorviRex.getInstance().getCurrentUser();
        NorviRex.getInstance().databaseHelper.bulkInsert(f0.a, new ContentValues[]{user.getContentValue()});

        String playerIds = r.f(this, b.m).k("my_player_ids");
        // Each entry of the list is compared whole with the user id.
        if (!Arrays.asList(playerIds.split(",")).contains(String.valueOf(user.getUserId()))) {

            // Example with user id 42: "" becomes "42", "7,9" becomes "7,9,42", and "7,42" is left
            // unchanged by the check above.
            if (playerIds.equalsIgnoreCase("")) {
                playerIds = String.valueOf(user.getUserId());
            } else {
                playerIds = playerIds + "," + String.valueOf(user.getUserId());
            }

            r.f(ProfileActivity.this, b.m).r("my_player_ids", playerIds);
        }
        r.f(this, b.m).n("profile_flow_started", false);
        r.f(this, b.m).n("pref_is_campaign_start", false);

        VerifyAccountDialog dialog = VerifyAccountDialog.Companion.newInstance();
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), getString(R.string.verify));
    }

    /**
     * Runs on every onResume and at the start of onActivityResult, so it re-reads the extras and
     * reattaches the click listeners each time. Setting the same listeners again replaces them
     * rather than stacking them.
     */
    public final void populateFromIntent() {

        if (getIntent().hasExtra("phone_no")) {
            phoneNumber = getIntent().getStringExtra("phone_no");
            emailAddress = getIntent().getStringExtra("extra_email_address");
            countryCode = getIntent().getStringExtra("country_code");
            edtMobile.setText(phoneNumber);
            // A phone number passed in is shown but locked, so the number sent with the profile
            // cannot be edited here.
            edtMobile.setFocusable(false);
            edtMobile.setEnabled(false);
        }

        if (getIntent().hasExtra("is_campaign_start")) {
            campaignStarted = getIntent().getBooleanExtra("is_campaign_start", false);
            // The campaign flag is persisted as well, because showVerifyDialog clears the
            // preference at the end of the flow.
            r.f(this, b.m).n("pref_is_campaign_start", campaignStarted);
            if (campaignStarted) {
                layRaferralCode.setVisibility(View.VISIBLE);
            } else {
                layRaferralCode.setVisibility(View.GONE);
            }
        }

        screenSize = new Point();
        this.getWindowManager().getDefaultDisplay().getSize(screenSize);

        imgVProfilePicture.setOnClickListener(view -> {
            e.a("button clicked");
            onPhotoPickRequested();
        });
        imgBatting.setOnClickListener(this);
        imgBowling.setOnClickListener(this);
        imgAllRounder.setOnClickListener(this);

        tvShowPin.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        // Fills the name from the current user only when the user is not logged out and v.l2 holds
        // for the current name text.
        if (!NorviRex.getInstance().isUserLoggedOut() && v.l2(etFullName.getText().toString())) {
            etFullName.setText(NorviRex.getInstance().getCurrentUser().getName());
        }

        // The app-wide TrueProfile is adopted only while none is held, so a profile already
        // delivered by trueCallback is kept. Repeated resumes do not refill the fields once one is
        // held.
        if (trueProfile == null && NorviRex.getInstance().getTrueProfile() != null) {
            trueProfile = NorviRex.getInstance().getTrueProfile();
            fillNameAndCity();
            loadProfilePicture();
        }
        // When v.l2 does not hold for the passed email, the email is shown and locked, and its
        // info text is hidden.
        if (!v.l2(emailAddress)) {
            etEmail.setText(emailAddress);
            etEmail.setEnabled(false);
            tvEmailInfoText.setVisibility(View.GONE);
        }
    }

    public final void setupImagePicker() {
        photoPicker = new h(this);
        // A non-blank path, judged by v.l2, becomes currentFile and is handed on as a PhotoItem
        // stamped with the current time. A blank path and onError show the same error_select_file
        // message through g.A.
        photoPicker.n(new h.d() {
            @Override
            public void onSuccess(String path) {
                e.a("path " + path);
                if (!v.l2(path)) {
                    currentFile = new File(path);
                    e.c("mCurrentSelectFile ", "- " + currentFile);

                    PhotoItem photoItem = new PhotoItem(path, System.currentTimeMillis());
                    com.microsoft.clarity.e9.b.c().f(ProfileActivity.this, photoItem);
                } else {
                    g.A(ProfileActivity.this, getString(R.string.error_select_file));
                }
            }

            @Override
            public void onError() {
                g.A(ProfileActivity.this, getString(R.string.error_select_file));
            }
        });
    }

    /**
     * If permission is already in place the picker opens at once; otherwise
     * onRequestPermissionsResult opens it after the user answers.
     */
    public final void onPhotoPickRequested() {
        if (checkCameraPermission(1))
            openPhotoPicker();
    }

    public final void openPhotoPicker() {
        com.microsoft.clarity.e9.b.c().d(ProfileActivity.this);
    }

    /**
     * Fetches the TrueProfile avatar only when no picture path is stored and the profile has an
     * avatar URL. The task reports back through handler, which stores the path and redraws. In
     * every other case the stored or default picture is shown directly.
     */
    public void loadProfilePicture() {
        String path = r.f(this, b.k).k(b.n);
        if (v.l2(path) && trueProfile != null && !v.l2(trueProfile.avatarUrl)) {
            avatarTask = new k(this, handler);
            avatarTask.execute(new String[]{trueProfile.avatarUrl});
        } else {
            showProfilePicture();
        }
    }

    /**
     * With city rows present, this attaches a cursor adapter that suggests cities after 2 typed
     * characters and re-queries searchCities for the current countryId on each filter pass. With
     * no rows, it forces a full metadata sync by zeroing sync_date_time and waits for the sync
     * broadcast, which calls this method again.
     */
    public final void setupCityAdapter() {
        Cursor cursor = NorviRex.getInstance().databaseHelper.getCitiesByCountry(countryId);
        if (cursor != null && cursor.getCount() != 0) {
            acCityOrTown.setThreshold(2);
            // The adapter takes over this cursor and keeps reading it, so it is not closed on this
            // branch.
            Cursor query = cursor;
            String[] dataColumns = {"cityName"};
            int[] viewIDs = {android.R.id.text1};

            SimpleCursorAdapter adapter = new SimpleCursorAdapter(ProfileActivity.this, android.R.layout.simple_list_item_1, query, dataColumns, viewIDs, 0);
            adapter.setCursorToStringConverter(new SimpleCursorAdapter.CursorToStringConverter() {
                @Override
                public CharSequence convertToString(android.database.Cursor cursor) {

                    // The text placed in the field after a pick comes from column
                    // com.microsoft.clarity.n7.h.e, while the dropdown rows show cityName.
                    final int columnIndex = cursor.getColumnIndexOrThrow(com.microsoft.clarity.n7.h.e);
                    final String str = cursor.getString(columnIndex);
                    return str;
                }
            });

            adapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence search) {

                    e.a("Query has ----" + search);
                    return NorviRex.getInstance().databaseHelper.searchCities(search.toString(), ProfileActivity.this.countryId);
                }
            });

            acCityOrTown.setAdapter(adapter);

            acCityOrTown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                    v.c2(ProfileActivity.this);
                    Cursor cursor = (Cursor) adapter.getItem(position);
                    if (cursor != null) {
                        // Records the picked row's _ID. The TextWatcher resets cityId when the
                        // field's text changes, so if setting the chosen name fires it, the reset
                        // comes first and this id is written after it.
                        cityId = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
                    }
                }
            });
        } else {
            if (cursor != null) {
                cursor.close();
            }
            r.f(this, b.m).q("sync_date_time", 0L);
            Intent intent = new Intent(ProfileActivity.this, MetaDataIntentJobService.class);
            MetaDataIntentJobService.startSync(ProfileActivity.this, intent);
            progressDialog = v.Q3(this, getString(R.string.loadin_meta_data), false);
            // The receiver is registered only once even if this branch runs again after another
            // empty sync.
            if (syncReceiver == null) {
                syncReceiver = new MetadataSyncReceiver();
                IntentFilter intentSyncFilter = new IntentFilter("intent_action_metadata_sync");
                registerReceiver(syncReceiver, intentSyncFilter);
            }
        }
    }

    public class MetadataSyncReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each sync broadcast dismisses the loading dialog and retries setupCityAdapter. If
            // the table is still empty, another sync is started and a new dialog shown.
            progressDialog.dismiss();
            setupCityAdapter();
        }
    }

    public final void showProfilePicture() {
        String path = r.f(this, b.k).k(b.n);
        // An empty stored path shows the default user drawable. A set path is decoded from disk
        // and switches the labels to the finish-profile text and "change".
        if (path.equalsIgnoreCase("")) {
            imgVProfilePicture.setImageResource(R.drawable.user);
        } else {
            imgVProfilePicture.setImageBitmap(BitmapFactory.decodeFile(path));
            txtLoolLikeStar.setText(getString(R.string.label_look_like_star_finish_profile));
            txtLoolLikeStar.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            txtAddPhoto.setText(getString(R.string.change));
        }
    }

    public final void fillNameAndCity() {
        // A blank first name leaves the name empty even when a last name exists. Example: first
        // name "Ana" with a blank last name gives "Ana ". That text trims to "Ana", which then
        // fails the space check in validateForm until a surname is added.
        etFullName.setText(v.l2(trueProfile.firstName) ? "" : trueProfile.firstName + " " + (v.l2(trueProfile.lastName) ? "" : trueProfile.lastName));
        acCityOrTown.setText(trueProfile.city);
    }

    @Override
    public void onStop() {
        // Passes the same tags under which uploadProfilePhoto and submitProfile issue their
        // requests through a.b. The get_metadata tag is not included.
        a.a("upload_media");
        a.a("update_profile");
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        populateFromIntent();
        showProfilePicture();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (syncReceiver != null) {
            unregisterReceiver(syncReceiver);
        }
    }

    public void openAssociationActivity() {
        // A new user is first offered players to follow, which then opens the home screen.
        Intent intent = new Intent(ProfileActivity.this, isNewUser ? SuggestedPlayerToFollowActivityKt.class : AssociationMainActivity.class);
        // Clearing the task means Back cannot return to this profile screen or the login screens
        // before it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("new_user", isNewUser);
        intent.putExtra("cityId", cityId);
        startActivity(intent);
        finish();
    }

    public final void syncMetadata() {
        Intent intent = new Intent(ProfileActivity.this, MetaDataIntentJobService.class);
        MetaDataIntentJobService.startSync(ProfileActivity.this, intent);
    }

    /**
     * Recursive paging. Each successful response stores its cities and then asks for the next
     * page, passing the page number and datetime the server returned. Pages are requested 1000 at
     * a time. On an error the dialog is dismissed and the no-network view is shown, whose Try
     * again requests the same page again.
     */
    public final void fetchMetadata(String deviceId, Long page, Long saveCityDatetime) {
        // The dialog is created only once across all pages, and an exception while creating it is
        // swallowed so paging still runs.
        if (progressDialog == null && isFinishing() == false) {
            try {
                progressDialog = v.Q3(this, getString(R.string.loadin_country_data), false);
            } catch (Exception e) {
            }
        }
        a.b("get_metadata", NorviRex.apiService.getMetadata(deviceId, countryId, page, saveCityDatetime, 1000), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    v.b2(progressDialog);
                    e.a(errorResponse.getMessage());
                    setupRetryButton(R.id.layoutNoInternet, R.id.layoutProfile, view -> fetchMetadata(deviceId, page, saveCityDatetime));
                } else {
                    e.b("Cities", new Object[]{"response: " + baseResponse});
                    try {
                        JSONArray cityJsonArray = baseResponse.getJsonArray();
                        if (cityJsonArray != null && cityJsonArray.length() > 0) {
                            ContentValues[] contentValues = new ContentValues[cityJsonArray.length()];
                            for (int i = 0; i < cityJsonArray.length(); i++) {
                                City city = new City(cityJsonArray.getJSONObject(i));
                                contentValues[i] = city.getContentValue();
                            }
                            // Each page's rows are written in one bulkInsert into
                            // com.microsoft.clarity.n7.h.a. A JSON error skips the insert for that
                            // page but still lets paging continue below.
                            NorviRex.getInstance().databaseHelper.bulkInsert(com.microsoft.clarity.n7.h.a, contentValues);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                        // Example: the first call sends page null and datetime null. If the server
                        // reports a next page of 2 with datetime D, the next call sends page 2 and
                        // datetime D. When no next page is reported, the dialog is dismissed and
                        // setupCityAdapter reads the filled table.
                        fetchMetadata(deviceId, baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                    } else {
                        v.b2(progressDialog);
                        setupCityAdapter();
                    }
                }
            }
        });
    }

    /**
     * Steps run in a fixed order: form validation, city id resolution, a City analytics event,
     * then the update request. On success the request chains into uploadProfilePhoto, so the
     * progress dialog shown here stays up until the upload step dismisses it.
     */
    public void submitProfile() {
        if (!validateForm()) {
            return;
        }
        if (cityId == 0) {
            // A typed name without a dropdown pick is resolved by exact lookup in the local table.
            // A result of 0 stops the save with city_no_available.
            cityId = NorviRex.getInstance().databaseHelper.getCityIdByName(acCityOrTown.getText().toString());
            if (cityId == 0) {
                g.A(this, getString(R.string.city_no_available));
                return;
            }
        }

        q.a(this).d("City", acCityOrTown.getText().toString());

        User user = NorviRex.getInstance().getCurrentUser();
        if (user != null) {

            // Mapping: male 0, female 1, prefer-not-to-say 2. When no option is checked, the value
            // stays 0.
            int gender = 0;
            if (radioMale.isChecked()) {
                gender = 0;
            } else if (radioFemale.isChecked()) {
                gender = 1;
            } else if (radioNotToSay.isChecked()) {
                gender = 2;
            }

            progressDialog = v.Q3(this, getString(R.string.updating_profile), false);
            // The city id is sent as a string, the PIN comes from hiddenPinEdit, and the opt-in
            // checkbox becomes 1 or 0.
            UpdateProfileRequest request = new UpdateProfileRequest(user.getUserId(), etFullName.getText().toString().trim(), "" + cityId, getPlayerSkills(), gender, etEmail.getText().toString(), etPromoCode.getText().toString(), hiddenPinEdit.getText().toString(), cbWhatsappUpdate.isChecked() ? 1 : 0);
            a.b("update_profile", NorviRex.apiService.updateProfile(v.m4(this), user.getAccessToken(), request), new n() {
                @Override
                public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                    if (errorResponse != null) {
                        v.b2(progressDialog);
                        g.A(ProfileActivity.this, errorResponse.getMessage());
                    } else {


                        try {
                            q.a(ProfileActivity.this).b("sign_up");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        User user = NorviRex.getInstance().getCurrentUser();

                        e.a("update profile response" + baseResponse.getData().toString());
                        r.f(ProfileActivity.this, b.m).n("key_is_first_time_user", true);

                        JsonObject data = (JsonObject) baseResponse.getData();
                        // Only fields present in the response overwrite the cached user. The email
                        // is taken from the form when v.l2 does not hold for it, and the user is
                        // then saved before the stored TrueProfile is cleared.
                        if (data.has("name")) {
                            user.setName(data.get("name").getAsString());
                        }
                        if (data.has("player_skill")) {
                            user.setPlayerSkill(data.get("player_skill").getAsString());
                        }
                        if (data.has(m.a)) {
                            user.setCityId(data.get(m.a).getAsInt());
                        }
                        if (!v.l2(etEmail.getText().toString())) {
                            user.setEmail(etEmail.getText().toString());
                        }

                        NorviRex.getInstance().saveCurrentUser(user.toJson());

                        NorviRex.getInstance().clearTrueProfile();

                        uploadProfilePhoto();
                    }
                }
            });

        }
    }

    /**
     * Final network step of a save. With no stored path, the dialog is dismissed and the flow goes
     * straight to showVerifyDialog. With no current user, it only dismisses and stops. Otherwise
     * the file is uploaded as a multipart part with every other media field null.
     */
    public final void uploadProfilePhoto() {
        String path = r.f(this, b.k).k(b.n);
        e.a("Profile pic file path: %s" + path);

        User user = NorviRex.getInstance().getCurrentUser();
        if (path.trim().length() == 0) {
            v.b2(progressDialog);
            showVerifyDialog();
            return;
        }
        if (user == null) {
            v.b2(progressDialog);
            return;
        }

        File file = new File(path);
        MultipartBody.Part filePart = ProgressRequestBody.createMultipartBodyPart(file, new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                e.d("Upload progress: %d" + percentage);
            }
        });
        a.b("upload_media", NorviRex.apiService.uploadMedia(v.m4(this), user.getAccessToken(), user.getUserId(), null, null, null, null, null, null, null, null, null, null, null, filePart), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                v.b2(progressDialog);

                if (errorResponse != null) {
                    g.A(ProfileActivity.this, errorResponse.getMessage());
                } else {
                    NorviRex.getInstance().clearTrueProfile();

                    e.a("Upload response: %s" + baseResponse);
                    JsonObject data = (JsonObject) baseResponse.getData();
                    // On success the returned url becomes the user's photo and the stored path is
                    // emptied, so showProfilePicture falls back to the default drawable. An upload
                    // error only shows its message and stays on this screen.
                    String uri = data.get("url").getAsString();
                    user.setProfilePhoto(uri);
                    r.f(ProfileActivity.this, b.k).r(b.n, "");
                    showVerifyDialog();
                }
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, which sets an error and moves focus to
     * that field. The name must be non-empty, contain a space after trimming, and pass v.z2: "Ana"
     * fails the space check, while "Ana Lee" moves on to v.z2. Email is checked with v.j2 only
     * when v.l2 does not hold for it. The city only has to be non-blank here; submitProfile checks
     * whether it exists.
     */
    public final boolean validateForm() {

        if (etFullName.getText().toString().trim().isEmpty()) {
            //show full Name
            ilayoutfullname.setError(getString(R.string.hint_full_name));
            etFullName.requestFocus();
            return false;
        } else {
            ilayoutfullname.setErrorEnabled(false);
        }

        if (!etFullName.getText().toString().trim().contains(" ")) {
            //show full name
            ilayoutfullname.setError(getString(R.string.hint_full_name));
            etFullName.requestFocus();
            return false;
        } else {
            ilayoutfullname.setErrorEnabled(false);
        }

        if (!v.z2(etFullName.getText().toString().trim())) {
            //show message for not valid name
            ilayoutfullname.setError(getString(R.string.error_please_valid_name));
            etFullName.requestFocus();
            return false;
        } else {
            ilayoutfullname.setErrorEnabled(false);
        }

        if (!v.l2(etEmail.getText().toString()) && !v.j2(etEmail.getText().toString())) {
            //show message for valid email id
            ilEmail.setError(getString(R.string.error_please_enter_valid_email));
            etEmail.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(acCityOrTown.getText().toString().trim())) {
            ilLocation.setError(getString(R.string.error_please_enter_location));
            acCityOrTown.requestFocus();
            return false;
        }


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Home finishes the activity, and the item is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1, the camera request from checkCameraPermission, is handled here. Other codes
        // go to the superclass, and every code is also passed on to photoPicker.h afterwards.
        switch (requestCode) {
            case 1:
                //If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; ++i) {
                        String permission = permissions[i];
                        int grantResult = grantResults[i];
                        if (permission.equals(Manifest.permission.CAMERA)) {
                            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                                e.c("msgCAMERA granted");
                                cameraPermissionGranted = true;
                            }
                        }
                    }
                }
                // Opens the picker when a grant arrived or when the flag was already true from an
                // earlier grant.
                if (cameraPermissionGranted) {
                    openPhotoPicker();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
        photoPicker.h(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // photoPicker's saved state is restored and saved alongside the activity's own, through i
        // and j.
        photoPicker.i(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        photoPicker.j(outState);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent intent) {

        // Fields are refreshed first. Any result other than OK shows the player placeholder image
        // and returns early, skipping the superclass call.
        populateFromIntent();
        if (resultCode != Activity.RESULT_OK) {
            imgVProfilePicture.setImageResource(R.drawable.ic_placeholder_player);
            return;
        }
        if (resultCode == Activity.RESULT_OK) {

            // Request code 9162 wraps the returned path in a PhotoItem in the same way a picker
            // success does. Code 6709 forwards the returned data to PhotoProcessActivity. Any
            // other code goes to photoPicker.g.
            if (requestCode == 9162) {
                PhotoItem photoItem = new PhotoItem(intent.getData().getPath(), System.currentTimeMillis());
                com.microsoft.clarity.e9.b.c().f(ProfileActivity.this, photoItem);
            } else if (requestCode == 6709) {
                Intent openProfile = new Intent(ProfileActivity.this, PhotoProcessActivity.class);
                openProfile.setData(intent.getData());
                startActivity(openProfile);
            } else {
                photoPicker.g(requestCode, resultCode, intent);
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void J1() {
    }

    @Override
    public void Q1() {

    }

    @Override
    public void p1() {
    }

    @Override
    public void b0() {
        photoPicker.o(1000, 1000);
        photoPicker.l(this, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShowPin:
                // The PIN toggle reads its own label to know the current state: while the label
                // reads show_pin, tapping unmasks and switches the label to hide_pin, and tapping
                // again reverses both.
                if (tvShowPin.getText().toString().equalsIgnoreCase(getString(R.string.show_pin))) {
                    togglePinMask(true);
                    tvShowPin.setText(getString(R.string.hide_pin));
                } else {
                    togglePinMask(false);
                    tvShowPin.setText(getString(R.string.show_pin));
                }
                break;
            case R.id.btnSave:
                // Save passes the tapped view to v.a2 before submitProfile runs.
                v.a2(this, view);
                submitProfile();
                break;
            case R.id.imgBatting:
                // Each skill button flips its flag and switches its shadow and label between blue
                // for selected and black for not selected. The button face stays white in both
                // states.
                if (battingSelected) {
                    imgBatting.setButtonColor(Color.WHITE);
                    imgBatting.setShadowColor(Color.BLACK);
                    tvBatting.setTextColor(Color.BLACK);
                    battingSelected = false;
                } else {
                    imgBatting.setButtonColor(Color.WHITE);
                    imgBatting.setShadowColor(Color.BLUE);
                    tvBatting.setTextColor(Color.BLUE);
                    battingSelected = true;
                }
                break;
            case R.id.imgAllRounder:
                if (allRounderSelected) {
                    imgAllRounder.setButtonColor(Color.WHITE);
                    imgAllRounder.setShadowColor(Color.BLACK);
                    tvAllRounder.setTextColor(Color.BLACK);
                    allRounderSelected = false;
                } else {
                    imgAllRounder.setButtonColor(Color.WHITE);
                    imgAllRounder.setShadowColor(Color.BLUE);
                    tvAllRounder.setTextColor(Color.BLUE);
                    allRounderSelected = true;
                }
                break;
            case R.id.imgBowling:
                if (bowlingSelected) {
                    imgBowling.setButtonColor(Color.WHITE);
                    imgBowling.setShadowColor(Color.BLACK);
                    tvBowling.setTextColor(Color.BLACK);
                    bowlingSelected = false;
                } else {
                    imgBowling.setButtonColor(Color.WHITE);
                    imgBowling.setShadowColor(Color.BLUE);
                    tvBowling.setTextColor(Color.BLUE);
                    bowlingSelected = true;
                }
                break;
        }
    }
}
