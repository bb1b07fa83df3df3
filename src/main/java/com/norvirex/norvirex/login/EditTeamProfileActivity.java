/*
 * Lets the user edit a team passed in the launching intent: rename it, change its city, replace
 * its logo or delete it. onCreate binds the views and fills them from the team, and a city list
 * from the local database feeds the autocomplete; when that list is empty a metadata sync is
 * started and MetaDataSyncReceiver rebuilds the dropdown once its broadcast arrives. A new logo
 * comes either from imagePicker, whose success callback hands the file to imageProcessor, or from
 * an in-app gallery activity, and both routes set selectedImagePath and logoChanged. Saving runs
 * updateTeam, then uploadTeamLogo if a new logo exists, then a contact-us request if the name
 * changed, each step starting from the previous one's success callback.
 */
package com.norvirex.norvirex.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.request.ContactUsRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.UpdateTeamRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.tournament.SelectTournamentGalleryKt;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.microsoft.clarity.a9.g;
import com.microsoft.clarity.a9.h;
import com.microsoft.clarity.b7.s0;
import com.microsoft.clarity.d7.n;
import androidx.core.app.ActivityCompat;
import com.microsoft.clarity.n7.c0;
import okhttp3.MultipartBody;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EditTeamProfileActivity extends ScreenCaptureActivity implements View.OnClickListener, s0 {

    @BindView(R.id.atCityTown)
    AutoCompleteTextView acCityOrTown;
    @BindView(R.id.etSearchName)
    EditText edtSearchName;
    @BindView(R.id.btnAdd)
    Button btnDone;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.tvCircleOverlayButton)
    TextView tvCircleOverlayButton;
    @BindView(R.id.cbAddMySelf)
    CheckBox cbAddMySelf;
    @BindView(R.id.tvAddTeamLogoText)
    TextView tvAddTeamLogoText;
    @BindView(R.id.imgVTeamProfilePicture)
    CircleImageView imgVTeamProfilePicture;
    @BindView(R.id.ilLocation)
    TextInputLayout ilLocation;
    @BindView(R.id.ilName)
    TextInputLayout ilName;
    /**
     * Set to the file picked in imagePicker's success callback and handed to imageProcessor;
     * imageProcessor's callback clears it on every outcome.
     */
    public File logoFile;
    public h imagePicker;
    public g imageProcessor;
    /**
     * Starts true, but populateTeamData sets it false after drawing the stored logo. Only the
     * processor callback or a gallery result turns it back on, and updateTeam uploads only when it
     * is true and selectedImagePath is non-empty.
     */
    public boolean logoChanged = true;
    /**
     * 0 means no known city. The TextWatcher resets it on every text change; the prefill, a
     * dropdown pick or the name lookup in updateTeam set it.
     */
    public int cityId;
    /**
     * Local path of the new logo, taken from the processor's output URI or from the gallery result
     * extra; uploadTeamLogo builds the multipart part from it.
     */
    public String selectedImagePath;
    /**
     * Read from the "team_name" extra. Edits are written into it only after the server accepts the
     * update, and returnResultAndFinish sends it back under the same key.
     */
    public Team team;
    public MetaDataSyncReceiver metaDataReceiver;
    /**
     * Shown while metadata syncs; the receiver dismisses it.
     */
    public ProgressDialog loadingDialog;
    /**
     * Name at launch, never reassigned. It is compared with the edited name, trimmed and ignoring
     * case, to decide whether to send a rename and whether to file a name-change request.
     */
    public String originalTeamName;
    /**
     * The team's name captured just before updateTeam overwrites it; it is the old name in the
     * name-change message.
     */
    public String previousTeamName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it, and populateTeamData must run after binding because it uses those fields.
        setContentView(R.layout.fragment_add_team);
        setTitle(getString(R.string.edit_team_profile));

        getSupportActionBar().setElevation(0);

        ButterKnife.bind(this);
        populateTeamData();
    }

    /**
     * Turns the add-team layout into edit mode: hides the add-myself checkbox, relabels the
     * buttons, makes the second button a delete action and wires all clicks to this activity.
     */
    public final void populateTeamData() {
        cbAddMySelf.setVisibility(View.GONE);
        tvAddTeamLogoText.setVisibility(View.INVISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvCircleOverlayButton.setText(getString(R.string.btn_edit));
        btnDone.setText(getString(R.string.title_update));
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setText(getString(R.string.delete));

        imgVTeamProfilePicture.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // The extra must be present, because its name is used on the next line without a null
        // check.
        team = getIntent().getParcelableExtra("team_name");
        originalTeamName = team.getName();
        edtSearchName.setText(originalTeamName);
        edtSearchName.setSelection(originalTeamName.length());

        // Any change of the city text drops the id; the prefill and a picked suggestion set it after.
        acCityOrTown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cityId = 0;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Must run after the watcher is added: its prefill calls setText, which fires the watcher
        // and zeroes cityId, so the loop assigns cityId after that setText.
        setupCityDropdown();

        // The stored logo is loaded only when v.l2 returns false for its URL; logoChanged is
        // cleared afterwards so this load never counts as a new logo.
        if (!v.l2(team.getTeamLogoUrl())) {
            v.q3(EditTeamProfileActivity.this, team.getTeamLogoUrl(), imgVTeamProfilePicture, true, true, -1, false, null, "m", "team_logo/");
        }
        logoChanged = false;

        setupImageHandlers();
    }

    /**
     * The picker callback uses imageProcessor, which is created a few lines later; this works
     * because the callback runs only after a later pick.
     */
    public final void setupImageHandlers() {
        imagePicker = new h(this);
        imagePicker.n(new h.d() {
            @Override
            public void onSuccess(String filePath) {
                if (!TextUtils.isEmpty(filePath)) {
                    logoFile = new File(filePath);
                    com.microsoft.clarity.xl.e.c("mCurrentSelectFile ", "- " + logoFile);

                    // These settings are applied again on every pick, before b(logoFile) hands the
                    // file over.
                    imageProcessor.j(800, 800);
                    imageProcessor.k(1, 1);
                    imageProcessor.l(true);
                    imageProcessor.b(logoFile);
                } else {
                    com.microsoft.clarity.z6.g.A(EditTeamProfileActivity.this, "select image file error");
                }
            }

            @Override
            public void onError() {
                com.microsoft.clarity.z6.g.A(EditTeamProfileActivity.this, "select image file error");
            }

            ;
        });

        imageProcessor = new g(this);
        imageProcessor.i(new g.b() {
            @Override
            public void a(g.a status, File inputFile, File outputFile, Uri outputUri) {

                logoFile = null;
                if (status == g.a.success) {
                    // Only a non-empty output URI counts; its path becomes selectedImagePath and
                    // logoChanged turns true, so the next update uploads it.
                    if (outputUri != null && !v.l2(outputUri.toString())) {
                        selectedImagePath = outputUri.getPath();
                        logoChanged = true;
                        com.microsoft.clarity.xl.e.c("imagePath", "= " + selectedImagePath);
                        imgVTeamProfilePicture.setVisibility(View.VISIBLE);
                        v.p3(EditTeamProfileActivity.this, outputUri, imgVTeamProfilePicture, true, true);
                    } else {
                        // The placeholder is shown, while selectedImagePath and logoChanged keep
                        // any earlier values.
                        imgVTeamProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player);
                    }
                } else if (status == g.a.error_illegal_input_file) {
                    com.microsoft.clarity.z6.g.A(EditTeamProfileActivity.this, "input file error");
                } else if (status == g.a.error_illegal_out_file) {
                    com.microsoft.clarity.z6.g.A(EditTeamProfileActivity.this, "output file error");
                }
            }
        });
    }

    /**
     * Shows an explanation dialog first. Only its btnAction button asks the system for the
     * permission, using request code 23, which onRequestPermissionsResult matches.
     */
    public final void requestCameraPermission() {

        View.OnClickListener btnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    String[] permissions = {Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(EditTeamProfileActivity.this, permissions, 23);
                }
            }
        };

        v.M3(this, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), btnClick, false);
    }

    @Override
    public void J1() {

    }

    @Override
    public void Q1() {
        // Q1 is the s0 callback that leads into the camera permission check.
        checkCameraPermission();
    }

    /**
     * Offers two sources for the logo. The first row calls b0 for a device image. The second opens
     * SelectTournamentGalleryKt with request code 3 and the "logo" and "team" extras, and its
     * result is handled in onActivityResult case 3.
     */
    public void showImageSourceDialog(String title) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_image);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.txt_title);
        TextView tvCamera = (TextView) dialog.findViewById(R.id.tvCamera);
        ImageView imgPhoto = dialog.findViewById(R.id.imgPhoto);
        TextView tvGallery = (TextView) dialog.findViewById(R.id.tvGallery);
        tvCamera.setText(getString(R.string.upload_from_your_device));
        tvGallery.setText(getString(R.string.select_from_our_gallery));
        imgPhoto.setImageResource(R.drawable.upload_icon);

        tvTitle.setText(title);
        RelativeLayout relCamera = (RelativeLayout) dialog.findViewById(R.id.rel_camera);
        LinearLayout layVideo = dialog.findViewById(R.id.layVideo);

        relCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                b0();
            }
        });

        RelativeLayout relGallery = (RelativeLayout) dialog.findViewById(R.id.rel_gallery);
        relGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = new Intent(EditTeamProfileActivity.this, SelectTournamentGalleryKt.class);
                intent.putExtra("galleryType", "logo");
                intent.putExtra("galleryFor", "team");
                startActivityForResult(intent, 3);
            }
        });
        dialog.show();
    }


    /**
     * Has two branches. With no cities stored, it starts a metadata sync, shows a loading dialog
     * and waits for the receiver, which calls this method again. Otherwise it fills the
     * autocomplete from the stored cities and preselects the team's city by id.
     */
    public final void setupCityDropdown() {
        com.microsoft.clarity.xl.e.c("getFk_cityID", "= " + team.getFk_cityID());
        final ArrayList<City> cities = NorviRex.getInstance().database.getCities();
        if (cities.size() == 0) {

            r pref = r.f(this, com.microsoft.clarity.z6.b.m);
            // The stored "sync_date_time" value is reset to 0 before MetaDataIntentJobService is
            // started.
            pref.q("sync_date_time", 0L);
            Intent metaDataIntent = new Intent(EditTeamProfileActivity.this, MetaDataIntentJobService.class);
            MetaDataIntentJobService.startSync(EditTeamProfileActivity.this, metaDataIntent);
            loadingDialog = v.Q3(EditTeamProfileActivity.this, getString(R.string.loadin_meta_data), false);

            // The receiver is registered at most once. onDestroy unregisters it and sets it back to
            // null.
            if (metaDataReceiver == null) {
                metaDataReceiver = new MetaDataSyncReceiver();
                registerReceiver(metaDataReceiver, new IntentFilter("intent_action_metadata_sync"));
            }

        } else {
            String[] arrCity = new String[cities.size()];
            for (int i = 0; i < cities.size(); i++) {
                arrCity[i] = cities.get(i).getCityName();
                // Matching is by id. If several cities share the team's id, the last one in the
                // list wins, because the loop never stops early.
                if (cities.get(i).getPkCityId() == team.getFk_cityID()) {
                    acCityOrTown.setText(cities.get(i).getCityName());
                    cityId = cities.get(i).getPkCityId();
                    acCityOrTown.setSelection(cities.get(i).getCityName().length());
                }
            }
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    R.layout.raw_autocomplete_city_item, arrCity);
            // AutoCompleteTextView shows suggestions only once two characters are typed.
            acCityOrTown.setThreshold(2);
            acCityOrTown.setAdapter(adapter);

            acCityOrTown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The picked text is matched back to a City by name, ignoring case. The loop
                    // runs to the end, so with two entries of the same name, ids 4 and 9 in that
                    // order, cityId ends as 9.
                    for (City c : cities) {
                        if (adapter.getItem(position).equalsIgnoreCase(c.getCityName())) {
                            cityId = c.getPkCityId();
                        }
                    }
                }
            });


        }

    }

    /**
     * Gives the picker 1000 and 1000, then calls p with this activity.
     */
    public void openCamera() {
        imagePicker.o(1000, 1000);
        imagePicker.p(this);
    }


    /**
     * When the permission is already granted the picker opens directly; otherwise the explanation
     * dialog comes first.
     */
    public void checkCameraPermission() {

        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            requestCameraPermission();

        } else {
            openCamera();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3: {
                    // Code 3 is the in-app gallery started from showImageSourceDialog; the chosen
                    // path arrives in the extra keyed by com.microsoft.clarity.z6.b.n.
                    if (data.hasExtra(com.microsoft.clarity.z6.b.n)) {
                        logoChanged = true;
                    }
                    selectedImagePath = data.getExtras().getString(com.microsoft.clarity.z6.b.n);
                    v.q3(EditTeamProfileActivity.this, "", imgVTeamProfilePicture, true, true, -1, true, new File(selectedImagePath), "", "");

                    break;
                }
                // Every other code goes to both imagePicker and imageProcessor, so the two share
                // this one override.
                default:
                    imagePicker.g(requestCode, resultCode, data);
                    imageProcessor.f(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 23 is the code used in requestCameraPermission. Success needs exactly one result, and it
        // must be granted. Other codes are forwarded to the picker.
        if (requestCode == 23) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                com.microsoft.clarity.z6.g.A(this, "You need to grant camera permission to use camera");
            }
        } else {
            imagePicker.h(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The picker and processor get the same bundle here and in onRestoreInstanceState.
        imagePicker.j(outState);
        imageProcessor.h(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imagePicker.i(savedInstanceState);
        imageProcessor.g(savedInstanceState);

    }

    @Override
    public void onBackPressed() {

        // Back still returns RESULT_OK with the team. The team holds only changes the server has
        // already accepted, so text typed but not saved is not in it.
        v.c2(EditTeamProfileActivity.this);
        returnResultAndFinish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // btnAdd saves after validation. btnCancel, labelled delete, asks for confirmation, and
        // only that dialog's btnAction button deletes.
        if (id == R.id.btnAdd) {
            if (!validateInputs()) {
                return;
            }
            updateTeam();
        } else if (id == R.id.btnCancel) {
            View.OnClickListener btnClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.btnAction) {
                        deleteTeam();
                    }
                }
            };

            com.microsoft.clarity.z6.v.E3(this, getString(R.string.delete_team), getString(R.string.delete_team_msg), "", true, 1, getString(R.string.btn_delete), getString(R.string.btn_cancel), btnClick, false);
        } else if (id == R.id.imgVTeamProfilePicture) {
            showImageSourceDialog(getString(R.string.add_team_logo));
        }
    }

    /**
     * Deletes the team on the server. A failure shows the error and keeps the screen open. On
     * success it shows the server message, then returns RESULT_OK with "is_app_update_available"
     * set to true and no team extra.
     */
    public final void deleteTeam() {
        final Dialog dialog = v.O3(EditTeamProfileActivity.this, true);
        com.microsoft.clarity.d7.a.b("delete_team", NorviRex.apiService.deleteTeam(v.m4(EditTeamProfileActivity.this), NorviRex.getInstance().getAccessToken2(), team.getPk_teamID()), new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse baseResponse) {
                if (error != null) {
                    v.b2(dialog);
                    com.microsoft.clarity.xl.e.a("err " + error);
                    com.microsoft.clarity.z6.g.A(EditTeamProfileActivity.this, error.getMessage());
                } else {
                    v.b2(dialog);
                    JSONObject jsonObject;
                    // A failure while reading the message is only printed; the result is still set
                    // and the activity still finishes.
                    try {
                        jsonObject = (baseResponse.getJsonObject());
                        com.microsoft.clarity.xl.e.a("jsonObject " + jsonObject.toString());
                        com.microsoft.clarity.z6.g.G(EditTeamProfileActivity.this, "", jsonObject.optString("message"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("is_app_update_available", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * The checks run in order: empty name, name rejected by v.z2, empty city. The first failure
     * sets its error and takes focus, so one tap shows at most one error.
     */
    public final boolean validateInputs() {
        if (TextUtils.isEmpty(edtSearchName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_enter_name));
            edtSearchName.requestFocus();
            return false;
        } else if (!v.z2(edtSearchName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_valid_name));
            edtSearchName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(acCityOrTown.getText().toString().trim())) {
            ilLocation.setError(getString(R.string.error_please_enter_location));
            acCityOrTown.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * The name is sent only when it differs from the original after trimming, ignoring case. For
     * example, an original "Tigers " edited to "tigers" gives a city-only request.
     */
    public final void updateTeam() {
        // A cityId of 0 means the city text is neither the team's prefilled city nor a pick from
        // the list. The typed text is then looked up by name, and if that also gives 0 the update
        // is not sent.
        if (cityId == 0) {
            cityId = NorviRex.getInstance().database.getCityIdByName(acCityOrTown.getText().toString());
            if (cityId == 0) {
                com.microsoft.clarity.z6.g.A(EditTeamProfileActivity.this, getString(R.string.city_no_available));
                return;
            }
        }
        final UpdateTeamRequest request;
        if (originalTeamName.trim().equalsIgnoreCase(edtSearchName.getText().toString().trim())) {
            request = new UpdateTeamRequest(team.getPk_teamID(), String.valueOf(cityId));
        } else {
            request = new UpdateTeamRequest(team.getPk_teamID(), edtSearchName.getText().toString().trim(), String.valueOf(cityId));
        }

        final Dialog dialog = v.O3(EditTeamProfileActivity.this, true);

        com.microsoft.clarity.d7.a.b("upload_team", NorviRex.apiService.updateTeam(v.m4(EditTeamProfileActivity.this), NorviRex.getInstance().getAccessToken2(), request), new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse baseResponse) {
                v.b2(dialog);
                if (error != null) {
                    com.microsoft.clarity.xl.e.a("err " + error);
                    com.microsoft.clarity.z6.g.A(EditTeamProfileActivity.this, error.getMessage());
                } else {
                    // If parsing the response throws JSONException, none of the local updates
                    // below happen; the dialog is already dismissed and the screen stays open.
                    JsonObject jsonElement = (JsonObject) baseResponse.getData();
                    com.microsoft.clarity.xl.e.a("updateTeamApiCall " + jsonElement);
                    try {
                        JSONObject data = new JSONObject(jsonElement.toString());
                        // The local team changes only after the server accepts the update.
                        // previousTeamName is captured first so the name-change message can show
                        // the old name.
                        previousTeamName = team.getName();
                        team.setName(edtSearchName.getText().toString().trim());
                        team.setCityName(acCityOrTown.getText().toString().trim());
                        team.setFk_cityID(cityId);
                        // With a new logo, the database write and the finish are left to
                        // uploadTeamLogo's callback.
                        if (!TextUtils.isEmpty(selectedImagePath) && logoChanged) {
                            uploadTeamLogo();
                        } else {
                            com.microsoft.clarity.z6.g.G(EditTeamProfileActivity.this, "", "Team Successfully updated.");

                            // After the database write, a rename leads to the name-change request;
                            // with an unchanged name the screen stays open after the success
                            // message.
                            NorviRex.getInstance().database.insertOrUpdate(c0.a, new ContentValues[]{team.getContentValue()});
                            if (!originalTeamName.trim().equalsIgnoreCase(edtSearchName.getText().toString().trim())) {
                                requestTeamNameChange();
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }
        });
    }

    /**
     * Uploads the image at selectedImagePath for this team's id. The access token is sent only
     * when the user is not logged out, and all other parameters are null.
     */
    public final void uploadTeamLogo() {
        MultipartBody.Part uploadLogo = ProgressRequestBody.createMultipartBodyPart(new File(selectedImagePath), null);

        final Dialog dialog = v.O3(EditTeamProfileActivity.this, true);


        com.microsoft.clarity.d7.a.b("upload_media", NorviRex.apiService.uploadMedia(v.m4(EditTeamProfileActivity.this), (!NorviRex.getInstance().isUserLoggedOut() ? NorviRex.getInstance().getAccessToken2() : null), null, team.getPk_teamID(),
                null, null, null, null, null, null, null, null, null, null, uploadLogo), new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse baseResponse) {
                v.b2(dialog);
                if (error != null) {
                    com.microsoft.clarity.xl.e.a("err " + error);
                    com.microsoft.clarity.z6.g.A(EditTeamProfileActivity.this, error.getMessage());
                } else {

                    JsonObject jsonElement = (JsonObject) baseResponse.getData();
                    com.microsoft.clarity.xl.e.a("JSON " + jsonElement);
                    try {
                        JSONObject jsonObject = new JSONObject(jsonElement.toString());
                        // org.json's optString gives an empty string when "url" is missing, so the
                        // stored logo URL becomes empty, not null.
                        team.setTeamLogoUrl(jsonObject.optString("url"));

                        v.T3(EditTeamProfileActivity.this, "Team Successfully updated.", 2, false);
                        NorviRex.getInstance().database.insertOrUpdate(c0.a, new ContentValues[]{team.getContentValue()});

                        // Renames go on to the name-change request, which finishes on success;
                        // otherwise the activity finishes here.
                        if (!originalTeamName.trim().equalsIgnoreCase(edtSearchName.getText().toString().trim())) {
                            requestTeamNameChange();
                        } else {
                            returnResultAndFinish();
                        }
                    } catch (JSONException e) {
                        // The team is still returned, with the new name and city set, but its logo
                        // URL and database row are not updated.
                        e.printStackTrace();
                        returnResultAndFinish();
                    }
                }

            }
        });
    }

    /**
     * Sends the team back under "team_name", the same key it arrived under, with RESULT_OK.
     */
    public final void returnResultAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("team_name", team);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow returns the team the same way the back button does.
        if (item.getItemId() == android.R.id.home) {
            v.c2(this);
            returnResultAndFinish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new com.microsoft.clarity.x6.a(EditTeamProfileActivity.this, getString(R.string.font_roboto_slab_regular)), 0, s.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            v.M(s.toString(), getSupportActionBar(), EditTeamProfileActivity.this);
        } else {
            super.setTitle(title);
        }

    }

    /**
     * Builds a contact-us request from the current user's name, mobile and country code, with type
     * "CHANGE_TEAM_NAME" and R.string.change_team_name filled with the old and new names.
     * previousTeamName is set in updateTeam before either path gets here. Success finishes with
     * the team, and failure keeps the screen open.
     */
    public final void submitTeamNameChange() {
        String description = getString(R.string.change_team_name, previousTeamName, team.getName());
        final Dialog dialog = v.O3(EditTeamProfileActivity.this, true);
        ContactUsRequest req = new ContactUsRequest(NorviRex.getInstance().getCurrentUser().getName(), NorviRex.getInstance().getCurrentUser().getMobile(), description, "CHANGE_TEAM_NAME", NorviRex.getInstance().getCurrentUser().getCountryCode());

        com.microsoft.clarity.d7.a.b("contact_us", NorviRex.apiService.contactUs(v.m4(EditTeamProfileActivity.this), req), new n() {
            @Override
            public void a(ErrorResponse error, BaseResponse baseResponse) {
                v.b2(dialog);
                if (error != null) {
                    com.microsoft.clarity.xl.e.a("writeContactApi err " + error);
                    com.microsoft.clarity.z6.g.A(EditTeamProfileActivity.this, error.getMessage());
                } else {
                    returnResultAndFinish();
                }

            }
        });
    }

    public final void requestTeamNameChange() {
        submitTeamNameChange();
    }

    /**
     * Registered only while cities are missing. If the database is still empty when the broadcast
     * comes, setupCityDropdown starts another sync and shows another dialog, but the null check
     * keeps a single registration.
     */
    public class MetaDataSyncReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Nothing runs if the activity is already finishing.
            if (!isFinishing()) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                setupCityDropdown();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.microsoft.clarity.d7.a.a("upload_team");
        // The receiver is set back to null after unregistering, so a repeat call never unregisters
        // it twice.
        if (metaDataReceiver != null) {
            unregisterReceiver(metaDataReceiver);
            metaDataReceiver = null;
        }
    }

    @Override
    public void onStop() {
        // These are the tag strings passed to com.microsoft.clarity.d7.a.b for the logo upload and
        // the name-change request; "upload_team" is passed to com.microsoft.clarity.d7.a.a in
        // onDestroy.
        com.microsoft.clarity.d7.a.a("upload_media");
        com.microsoft.clarity.d7.a.a("contact_us");
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void p1() {
    }

    @Override
    public void b0() {
        imagePicker.o(1000, 1000);
        imagePicker.k(this);
    }
}
