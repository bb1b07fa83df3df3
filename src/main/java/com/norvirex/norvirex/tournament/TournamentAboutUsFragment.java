/*
 * Shows a tournament's details and its organizer, and lets a permitted user replace the organizer
 * photo. populateTournament is the entry point: it renders the about HTML, fills the detail and
 * association cards, and builds organizerModel. showOrganizer then fills the organizer card and,
 * inside TournamentMatchesActivity, the QR card. The photo flow runs from the chooser dialog
 * through camera permission, the ImagePicker, the ImageCropper and uploadImage, which needs the
 * organizerModel set by populateTournament. Sharing draws a card into a bitmap, adds a logo and a
 * link strip, and hands the image and text to ShareBottomSheetFragment.
 */
package com.norvirex.norvirex.tournament;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.booking.EcosystemListingActivityKt;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.user.ViewQRActivityKt;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.ApiCallback;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.analytics.AnalyticsTracker;
import com.microsoft.clarity.helper.ImageChooserListener;
import com.microsoft.clarity.imagepicker.ImageCropper;
import com.microsoft.clarity.imagepicker.ImagePicker;
import com.microsoft.clarity.logging.AppLogger;
import okhttp3.MultipartBody;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.DialogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the share icons, the organizer row and the about-share link,
 * and as the ImageChooserListener that receives the choice made in the photo chooser dialog.
 */
public class TournamentAboutUsFragment extends Fragment implements View.OnClickListener, ImageChooserListener {


    @BindView(R.id.tvAboutUs)
    WebView web;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.cardAssociation)
    CardView cardAssociation;
    @BindView(R.id.cardTournament)
    CardView cardTournament;
    @BindView(R.id.cardOrganizer)
    CardView cardOrganizer;
    @BindView(R.id.tvOrganizerTournamentCount)
    TextView tvOrganizerTournamentCount;
    @BindView(R.id.cardAbout)
    CardView cardAbout;
    @BindView(R.id.layTournamentDetail)
    LinearLayout layTournamentDetail;
    @BindView(R.id.layAssociations)
    LinearLayout layAssociations;
    @BindView(R.id.tvAboutUsShare)
    TextView tvAboutUsShare;
    @BindView(R.id.tvCircleOverlayButton)
    TextView tvCircleOverlayButton;
    @BindView(R.id.cardShare)
    CardView cardShare;
    @BindView(R.id.layOrganizerDetail)
    LinearLayout layOrganizerDetail;
    @BindView(R.id.lnrRating)
    LinearLayout lnrRating;
    @BindView(R.id.tvOrganizerName)
    TextView tvOrganizerName;
    @BindView(R.id.tvOrganizerLocation)
    TextView tvOrganizerLocation;
    @BindView(R.id.tvRatings)
    TextView tvRatings;
    @BindView(R.id.tvTotalRatings)
    TextView tvTotalRatings;
    @BindView(R.id.ivAddOvelay)
    ImageView ivAddOvelay;
    @BindView(R.id.imgOrganiserArrow)
    ImageView imgOrganiserArrow;
    @BindView(R.id.btnFindEcosystem)
    Button btnFindEcosystem;
    @BindView(R.id.cardFindEcosystem)
    CardView cardFindEcosystem;
    @BindView(R.id.cardQrCode)
    CardView cardQrCode;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.ivFullScreen)
    ImageView ivFullScreen;
    @BindView(R.id.ivShare)
    ImageView ivShare;

    //new share options
    @BindView(R.id.ivWhatsApp)
    ImageView ivWhatsApp;
    @BindView(R.id.ivTwitter)
    ImageView ivTwitter;
    @BindView(R.id.ivFacebook)
    ImageView ivFacebook;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    /* Package name of the app to share to */
    public String shareTarget;

    /**
     * Raw JSON from populateTournament; it is null until that call, and later read for share text,
     * the share link and TournamentModel.
     */
    public JSONObject tournamentData;
    /**
     * Starts as a resource string in onCreateView and is replaced by populateTournament;
     * showEmptyState displays it.
     */
    public String fragmentTitle;
    public ImagePicker imagePicker;
    public ImageCropper imageCropper;
    /**
     * File the picker returned; set before cropping and cleared in every crop callback, whatever
     * the result.
     */
    public File currentFile;
    /**
     * Path of the cropped image taken from the crop result URI; uploadImage builds its multipart
     * body from it, so it must be set before upload.
     */
    public String imagePath;
    /**
     * Tags the camera request so onRequestPermissionsResult can tell it apart; results with any
     * other code go to the image picker.
     */
    public int permissionRequestCode = 23;
    /**
     * Set only when organizer_profile has a non-empty tournament_organizer_id and the host is
     * TournamentMatchesActivity; while null, the upload and the representatives screen are both
     * skipped.
     */
    public BookGroundModel organizerModel;
    /**
     * Assigned only by the about-share click and kept afterwards, so a later QR share also gets
     * the link text.
     */
    public String shareUrl;
    /**
     * Built from tournamentData in showOrganizer; it supplies the QR content and the full-screen
     * QR extra.
     */
    public TournamentModel tournamentModel;


    public TournamentAboutUsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Binding has to come first, because every later line and populateTournament use the bound
        // views.
        ButterKnife.bind(this, rootView);
        fragmentTitle = getResources().getString(R.string.about_blank_stat);
        ivWhatsApp.setOnClickListener(this);
        ivFacebook.setOnClickListener(this);
        ivTwitter.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        layOrganizerDetail.setOnClickListener(this);
        tvAboutUsShare.setText(AppUtils.getStyledString(getActivity(), R.string.more_informations));
        tvAboutUsShare.setOnClickListener(this);
        // Puts the share drawable in the end slot, which follows the layout direction.
        tvAboutUsShare.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppUtils.getDrawableFromRes(R.drawable.share_green_18, getActivity()), null);
        btnFindEcosystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), EcosystemListingActivityKt.class);
                startActivity(intent);
                AppUtils.applyTransitionAnimation(getActivity(), true);

                // The analytics call is wrapped so that a failure there cannot affect the screen
                // that was just started.
                try {
                    AnalyticsTracker.getInstance(getActivity()).logEvent("find_officials_about_screen");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Creates the picker and cropper now, because the state save, restore and activity result
        // overrides call them directly.
        setupImagePicker();
        imgOrganiserArrow.setVisibility(View.GONE);
        return rootView;
    }


    /**
     * Links the two helpers: a picked file goes to the cropper, and a successful crop shows a
     * preview and starts the upload.
     */
    public final void setupImagePicker() {
        imagePicker = new ImagePicker(getActivity());
        imagePicker.setCallback(new ImagePicker.Callback() {
            @Override
            public void onSuccess(String imagePath) {
                // An empty path is handled as a failed pick and never reaches the cropper.
                if (!AppUtils.isEmptyString(imagePath)) {
                    currentFile = new File(imagePath);
                    AppLogger.info("mCurrentSelectFile - " + currentFile);
                    // These settings give a square 800 by 800 output, applied again on every pick
                    // just before the crop starts.
                    imageCropper.setOutputSize(800, 800); // for cropping and rescaling image
                    imageCropper.setAspectRatio(1, 1); // 1:1 (square), for cropping image
                    imageCropper.setScale(true);
                    imageCropper.cropImage(currentFile);
                } else {
                    DialogUtils.showErrorMessage(getActivity(), "select image file error");
                }

            }

            @Override
            public void onError() {
                DialogUtils.showErrorMessage(getActivity(), "select image file error");
            }
        });
        // The picker callback reads the imageCropper field only when a pick finishes, so creating
        // it after the callback is set still works.
        imageCropper = new ImageCropper(getActivity());

        imageCropper.setCallback(new ImageCropper.Callback() {
            @Override
            public void onCropResult(ImageCropper.CropResult status, File inputFile, File outputFile, Uri resultUri) {
                currentFile = null;
                if (status == ImageCropper.CropResult.success) {
                    // A success with a null or empty URI does nothing: no preview and no upload.
                    if (resultUri != null && !AppUtils.isEmptyString(resultUri.toString())) {
                        imagePath = resultUri.getPath();
                        AppLogger.info("imagePath= " + imagePath);
                        // The cropped image is shown at once, before the upload and whatever its
                        // result.
                        AppUtils.loadImageFromUri(getActivity(), resultUri, ivImage, true, true);
                        uploadImage();
                    }


                } else if (status == ImageCropper.CropResult.error_illegal_input_file) {
                    DialogUtils.showErrorMessage(getActivity(), "input file error");

                } else if (status == ImageCropper.CropResult.error_illegal_out_file) {
                    DialogUtils.showErrorMessage(getActivity(), "output file error");

                }
            }

        });
    }


    @Override
    public void onRemovePhotoSelected() {
    }

    @Override
    public void onCameraSelected() {
        // The camera goes through a permission check first, while the gallery choice starts
        // without one.
        checkCameraPermission();
    }

    @Override
    public void onPickerCancelled() {

    }

    public void openCamera() {
        // This crop size is set on the picker; the cropper's own 800 by 800 output is set
        // separately in the picker's success callback.
        imagePicker.setCropSize(1000, 1000); // 設定裁切的長、寬
        imagePicker.startCamera(this);
    }

    @Override
    public void onGallerySelected() {
        imagePicker.setCropSize(1000, 1000); // crop width and height
        imagePicker.startGallery(this);
    }

    public void checkCameraPermission() {

        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            openCamera();
        }
    }

    public final void requestCameraPermission() {

        // Explains the need in an app dialog first, and the system prompt appears only when the
        // pressed view is btnAction.
        AppUtils.showPermissionDialog(getActivity(), R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg), getString(R.string.im_ok),
                getString(R.string.not_now), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.btnAction) {
                            androidx.core.app.ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CAMERA}, permissionRequestCode);
                        }
                    }
                }, false);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AppLogger.debug("requestCode " + requestCode);
        if (requestCode == permissionRequestCode) {
            // Needs exactly one result and that it is granted; an empty array, as after a
            // cancelled prompt, shows the error message.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                DialogUtils.showErrorMessage(getActivity(), "You need to grant camera permission to use camera");
            }
        } else {
            // Get permission result from image picker
            imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Runs for every request code, after the camera or picker handling above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Get on activity result from image picker and image cropper
        super.onActivityResult(requestCode, resultCode, intent);
        // Only OK results are passed on; both helpers get the same result, the picker first, so a
        // finished pick can start the cropper.
        if (resultCode == Activity.RESULT_OK) {
            imagePicker.onActivityResult(requestCode, resultCode, intent);
            imageCropper.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The helpers add their own pending state to the fragment bundle, so a pick or crop still
        // in progress survives recreation.
        imagePicker.onSaveInstanceState(outState);
        imageCropper.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        imagePicker.onRestoreInstanceState(savedInstanceState);
        imageCropper.onRestoreInstanceState(savedInstanceState);
    }


    public final void uploadImage() {
        // With no organizer the upload is skipped, although the preview from the crop callback has
        // already changed.
        if (organizerModel == null) {
            AppLogger.debug("model null");
            return;
        }
        // The file comes from imagePath, which the crop callback set just before calling this
        // method.
        MultipartBody.Part fileBody = ProgressRequestBody.createMultipartBodyPart(new File(imagePath), null);

        // This dialog is dismissed first in the callback, on both the error and the success path.
        Dialog dialog = AppUtils.showProgressDialog(getActivity(), true);

        ApiCallback call = new ApiCallback() {
            @Override
            public void onResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                AppUtils.dismissDialog(dialog);
                // A non-null errorResponse means failure, and its message is shown to the user.
                if (errorResponse != null) {
                    AppLogger.debug("err " + errorResponse);
                    DialogUtils.showErrorMessage(getActivity(), errorResponse.getMessage());
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    AppLogger.debug("JSON " + jsonObject);
                    try {
                        JSONObject response = new JSONObject(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // Only the device id, the access token when logged in, the organizer's service id and the
        // file are passed; the token is null for a logged-out user.
        ApiClient.enqueue("upload_media", NorviRex.apiService.uploadMedia(AppUtils.getDeviceId(getActivity()), !NorviRex.getInstance().isUserLoggedOut() ? NorviRex.getInstance().getAccessToken2() : null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, organizerModel.getServiceId(), fileBody), call);

    }

    /**
     * Must run after onCreateView, since it writes to the bound views.
     */
    public void populateTournament(JSONObject data, String title) {

        // The title is stored before the null check so that the empty state can show it.
        this.fragmentTitle = title;
        tournamentData = data;
        if (data != null) {

            // An empty or missing about_us hides the about card, and the WebView is not touched.
            if (!AppUtils.isEmptyString(data.optString("about_us"))) {
                WebSettings webSettings = web.getSettings();
                webSettings.setBuiltInZoomControls(true);
                web.getSettings().setDisplayZoomControls(false);
                web.setScrollbarFadingEnabled(true);
                web.setVerticalScrollBarEnabled(false);


                // The HTML is sent as base64 so that characters such as '#' and '%' reach the
                // WebView unchanged; the bytes use the platform default charset, which on Android
                // is UTF-8, as the declared charset says.
                String base64 = Base64.encodeToString(data.optString("about_us").getBytes(), Base64.DEFAULT);
                web.loadData(base64, "text/html; charset=UTF-8", "base64");
            } else {
                cardAbout.setVisibility(View.GONE);
            }

            // Only this host gets the share card and the detail cards; in any other host the
            // find-ecosystem card stays and only the about text is filled.
            if (getActivity() instanceof TournamentMatchesActivity) {
                cardShare.setVisibility(View.VISIBLE);
                cardFindEcosystem.setVisibility(View.GONE);

                // Clears earlier rows so that a second call replaces the detail and association
                // rows instead of adding them again.
                layTournamentDetail.removeAllViews();
                layAssociations.removeAllViews();

                // optJSONObject returns null when organizer_profile is missing or not an object,
                // so that case is treated as having no organizer.
                if (data.optJSONObject("organizer_profile") != null && data.optJSONObject("organizer_profile").has("tournament_organizer_id") && !AppUtils.isEmptyString(data.optJSONObject("organizer_profile").optString("tournament_organizer_id"))) {
                    organizerModel = new BookGroundModel();
                    organizerModel.setTournamentData(data.optJSONObject("organizer_profile"));

                    // The organizer card is shown only on this path; the else branch hides it.
                    showOrganizer(organizerModel);
                } else {
                    cardOrganizer.setVisibility(View.GONE);
                }

                if (!AppUtils.isEmptyString(data.optString("name"))) {
                    addTournamentRow(getString(R.string.name), data.optString("name"));
                }

                // Both dates must be present; each is turned from the ISO pattern with a 'T' into
                // "dd MMM, yyyy", and the two are joined with " to ".
                if (!AppUtils.isEmptyString(data.optString("from_date")) && !AppUtils.isEmptyString(data.optString("to_date"))) {
                    addTournamentRow(getString(R.string.date), AppUtils.formatDate(data.optString("from_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy") + " to " + AppUtils.formatDate(data.optString("to_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
                }

                // A non-empty city_name is needed for any location row, even when the grounds
                // array is filled.
                if (!AppUtils.isEmptyString(data.optString("city_name"))) {
                    JSONArray groundArray = data.optJSONArray("grounds");
                    Map<String, String> cityGround = new HashMap<String, String>();

                    if (groundArray != null && groundArray.length() > 0) {
                        try {
                            // Groups ground names by city, for example grounds A and B in X and C
                            // in Y give X → "A, B" and Y → "C".
                            for (int i = 0; i < groundArray.length(); i++) {
                                JSONObject jsonObject = groundArray.getJSONObject(i);
                                String city = jsonObject.getString("city_name");

                                // getString throws JSONException on a missing key; the catch then
                                // ends the loop and no location row is added.
                                if (cityGround.size() > 0 && cityGround.containsKey(city)) {
                                    String groundList = cityGround.get(city) + ", " + jsonObject.getString("ground_name");
                                    cityGround.put(jsonObject.getString("city_name"), groundList);
                                } else {
                                    cityGround.put(city, jsonObject.getString("ground_name"));
                                }
                            }

                            String groundSummary = "";
                            for (Map.Entry<String, String> entry : cityGround.entrySet()) {
                                String city = entry.getKey();
                                String ground = entry.getValue();

                                if (AppUtils.isEmptyString(groundSummary)) {
                                    groundSummary = city + " - " + ground;
                                } else {
                                    groundSummary = groundSummary + "\n" + city + " - " + ground;
                                }
                            }

                            // The location rows come from groundArray itself, one "ground, city"
                            // line for each ground.
                            addTournamentLocations(getString(R.string.locations), groundArray);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // With no grounds the city list is shown as-is, with each comma turned
                        // into a line break, so "A,B" shows as two lines.
                        addTournamentRow(getString(R.string.locations), data.optString("city_name").replace(",", "\n"));
                    }


                }

                if (!AppUtils.isEmptyString(data.optString("ball_type"))) {
                    addTournamentRow(getString(R.string.tab_ball_type), data.optString("ball_type"));
                }

                if (!AppUtils.isEmptyString(data.optString("category"))) {
                    addTournamentRow(getString(R.string.tab_category), data.optString("category"));
                }

                if (!AppUtils.isEmptyString(data.optString("association_name"))) {
                    // The title "Association" is a fixed literal and not a string resource.
                    addAssociationRow("Association", data.optString("association_name"));
                }
            }

        } else {
            // Null data shows only the empty state; all cards keep their layout visibility.
            showEmptyState(true);
        }
    }

    /**
     * Adds a visible divider only before the second and later rows, so the first row has no
     * divider above it.
     */
    public final void addAssociationRow(String title, String value) {
        cardAssociation.setVisibility(View.VISIBLE);

        // Inflating with a null parent means the layout params of the row's XML root are not
        // applied.
        View raw_divider = getActivity().getLayoutInflater().inflate(R.layout.raw_divider, null);
        View contact = getActivity().getLayoutInflater().inflate(R.layout.raw_tournament_about, null);
        TextView tvTitle = (TextView) contact.findViewById(R.id.tvTitle);
        TextView tvValue = (TextView) contact.findViewById(R.id.tvValue);

        tvTitle.setText(title);
        tvValue.setText(value);

        if (layAssociations.getChildCount() > 0) {
            layAssociations.addView(raw_divider);
        }

        layAssociations.addView(contact);
    }

    /**
     * Same as addAssociationRow, except the divider is INVISIBLE, so it keeps its spacing without
     * a drawn line.
     */
    public final void addTournamentRow(String title, String value) {
        cardTournament.setVisibility(View.VISIBLE);

        View raw_divider = getActivity().getLayoutInflater().inflate(R.layout.raw_divider, null);
        View contact = getActivity().getLayoutInflater().inflate(R.layout.raw_tournament_about, null);
        TextView tvTitle = (TextView) contact.findViewById(R.id.tvTitle);
        TextView tvValue = (TextView) contact.findViewById(R.id.tvValue);

        tvTitle.setText(title);
        tvValue.setText(value);

        if (layTournamentDetail.getChildCount() > 0) {
            raw_divider.setVisibility(View.INVISIBLE);
            layTournamentDetail.addView(raw_divider);
        }

        layTournamentDetail.addView(contact);
    }

    /**
     * Adds a title row with its value hidden, then one ground row for each array element, all into
     * the tournament detail layout.
     */
    public final void addTournamentLocations(String title, JSONArray groundArray) {
        cardTournament.setVisibility(View.VISIBLE);

        View raw_divider = getActivity().getLayoutInflater().inflate(R.layout.raw_divider, null);
        View tournamentLayout = getActivity().getLayoutInflater().inflate(R.layout.raw_tournament_about, null);
        TextView tvTitle = tournamentLayout.findViewById(R.id.tvTitle);
        TextView tvValue = tournamentLayout.findViewById(R.id.tvValue);

        tvTitle.setText(title);
        tvValue.setVisibility(View.GONE);

        if (layTournamentDetail.getChildCount() > 0) {
            raw_divider.setVisibility(View.INVISIBLE);
            layTournamentDetail.addView(raw_divider);
        }

        layTournamentDetail.addView(tournamentLayout);

        for (int i = 0; i < groundArray.length(); i++) {
            JSONObject cur = groundArray.optJSONObject(i);

            View groundLayout = getActivity().getLayoutInflater().inflate(R.layout.raw_tournament_ground, null);
            TextView tvGround = groundLayout.findViewById(R.id.tvGround);
            // Each line reads "ground_name, city_name"; optString gives an empty string for a
            // missing key.
            tvGround.setText(cur.optString("ground_name") + ", " + cur.optString("city_name"));

            layTournamentDetail.addView(groundLayout);
        }


    }

    public final void showOrganizer(BookGroundModel organizerModel) {
        cardOrganizer.setVisibility(View.VISIBLE);
        tvOrganizerName.setText(organizerModel.getName());
        // The city name is parsed as HTML, so any markup in it is rendered and not shown as text.
        tvOrganizerLocation.setText(Html.fromHtml(organizerModel.getCityName()));
        // An empty match count shows "-" after the label, so the row never ends blank.
        if (AppUtils.isEmptyString(organizerModel.getMatchCount())) {
            tvOrganizerTournamentCount.setText(Html.fromHtml(getString(R.string.html_tournament_organised) + "-"));
        } else {
            tvOrganizerTournamentCount.setText(Html.fromHtml(getString(R.string.html_tournament_organised) + organizerModel.getMatchCount()));
        }
        // Ratings show only when the total is positive, for example rating 4.5 with total 12 gives
        // "4.5/5" and "12 Reviews".
        if (organizerModel.getTotalRating() > 0) {
            lnrRating.setVisibility(View.VISIBLE);
            tvRatings.setText(organizerModel.getRating() + "/5");
            tvTotalRatings.setText(String.valueOf(organizerModel.getTotalRating()) + " Reviews");
        } else {
            lnrRating.setVisibility(View.GONE);
        }

        if (AppUtils.isEmptyString(organizerModel.getProfilePhoto())) {
            ivImage.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImageFromUrl(getActivity(), organizerModel.getProfilePhoto(), ivImage, true, true, -1, false, null, "s", "tournament_organizer/");
        }

        // Inside TournamentMatchesActivity: photo change overlay (when allowed) and tournament QR code
        if (getActivity() instanceof TournamentMatchesActivity) {
            // A new TournamentModel is built on each call from whatever tournamentData holds at
            // that moment.
            tournamentModel = new TournamentModel(tournamentData);

            // The photo overlay and its click handlers are set up only when the host's
            // matchClientId flag is true; otherwise both stay as the layout left them.
            if (((TournamentMatchesActivity) getActivity()).matchClientId) {
                ivAddOvelay.setVisibility(View.VISIBLE);
                tvCircleOverlayButton.setVisibility(View.VISIBLE);
                tvCircleOverlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.showImageChooserDialog(getActivity(), TournamentAboutUsFragment.this, false, getString(R.string.title_select_photo));
                    }
                });
                ivAddOvelay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.showImageChooserDialog(getActivity(), TournamentAboutUsFragment.this, false, getString(R.string.title_select_photo));
                    }
                });
            }
            // The card is shown before the bitmap is built; the size is 350 dp in each direction,
            // turned into pixels.
            cardQrCode.setVisibility(View.VISIBLE);
            Bitmap qrCode = com.microsoft.clarity.fq.c.c(AppUtils.buildQrCodeContent("tournament", tournamentModel.getTournamentId(), tournamentModel.getName())).e(
                    AppUtils.dpToPx(getActivity(), 350),
                    AppUtils.dpToPx(getActivity(), 350)
            ).b();
            // A null bitmap leaves ivQrCode with its layout content.
            if (qrCode != null) {
                ivQrCode.setImageBitmap(qrCode);
            }

            ivFullScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ViewQRActivityKt.class);
                    intent.putExtra("barcodeScanType", "tournament");
                    // The full-screen screen gets the scan type and the model as extras.
                    intent.putExtra("extra_tournament_data", tournamentModel);

                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);
                }
            });
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the QR card as it is currently drawn, with shareUrl added to the text
                    // only if an earlier about-share set it.
                    share(cardQrCode);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {

        shareTarget = "";
        switch (view.getId()) {
            case R.id.ivWhatsApp:
                // Uses the first package name when that app is installed and the second one
                // otherwise.
                if (AppUtils.isAppInstalled("com.whatsapp", getActivity())) {
                    shareTarget = "com.whatsapp";
                } else {
                    shareTarget = "com.whatsapp.w4b";
                }
                // Sharing is left to the host activity; in any other host the icons do nothing.
                if (getActivity() instanceof TournamentMatchesActivity) {
                    ((TournamentMatchesActivity) getActivity()).shareViaApp(shareTarget);
                }
                break;
            case R.id.ivFacebook:

                shareTarget = "com.facebook.katana";
                if (getActivity() instanceof TournamentMatchesActivity) {
                    ((TournamentMatchesActivity) getActivity()).shareViaApp(shareTarget);
                }
                break;
            case R.id.ivTwitter:

                shareTarget = "com.twitter.android";
                if (getActivity() instanceof TournamentMatchesActivity) {
                    ((TournamentMatchesActivity) getActivity()).shareViaApp(shareTarget);
                }
                break;
            case R.id.ivMore:

                // shareTarget is still the empty string set at the top, so the host receives no
                // target package.
                if (getActivity() instanceof TournamentMatchesActivity) {
                    ((TournamentMatchesActivity) getActivity()).shareViaApp(shareTarget);
                }
                break;
            case R.id.layOrganizerDetail:
                // The organizer's representatives, loaded for the organizer held in the session.
                if (organizerModel != null) {
                    // The organizer id has to be stored before the activity starts.
                    com.microsoft.clarity.d7.ApiSession.setOrganizerId(organizerModel.getServiceId());
                    startActivity(new Intent(getActivity(), RepresentativesActivity.class));
                }
                break;
            case R.id.tvAboutUsShare:
                if (tournamentData != null) {
                    shareTarget = "com.twitter.android";
                    // The link ends in the tournament id and the name with spaces turned into
                    // hyphens, for example id 42 and "Summer Cup" give "42/Summer-Cup"; optInt
                    // gives 0 if the id is missing.
                    shareUrl = "https://tournaments.example/tournament/" + tournamentData.optInt("tournament_id") + "/" + tournamentData.optString(("name"));
                    shareUrl = shareUrl.replace(" ", "-");
                    // Hides the share link so that it is not drawn into the captured card;
                    // captureAndShare shows it again on both of its paths.
                    setShareVisible(false);
                    share(cardAbout);
                }
                break;
        }
    }

    /**
     * Passing false only hides the empty view, while true also sets the about image, the title and
     * hides the detail text.
     */
    public final void showEmptyState(boolean show) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.about);
            tvTitle.setText(fragmentTitle);
            tvDetail.setVisibility(View.GONE);
        }

    }

    public final void setShareVisible(Boolean visible) {
        if (visible) {
            tvAboutUsShare.setVisibility(View.VISIBLE);
        } else {
            tvAboutUsShare.setVisibility(View.GONE);
        }

    }

    public final void share(View view) {

        // Nothing here changes shareUrl or shareTarget; the capture reads the current shareUrl.
        captureAndShare(view);


    }

    /**
     * The view must already be laid out, because a width or height of zero makes createBitmap
     * throw; the catch then only shows the share link again.
     */
    public final void captureAndShare(View viewToCapture) {
        try {
            // Create a bitmap and draw the view onto it
            Bitmap bitmap = Bitmap.createBitmap(viewToCapture.getWidth(), viewToCapture.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            viewToCapture.draw(canvas);

            // Add logo and link to the captured bitmap
            Bitmap finalBitmap = addLogoAndLink(bitmap);

            // Share the final bitmap
            String strMessage;
            // An empty shareUrl gives the tournament message alone, with no deep-link sentence.
            if (!AppUtils.isEmptyString(shareUrl)) {
                strMessage = getString(R.string.share_tournament_msg, tournamentData.optString("name")) + " " + getString(R.string.deep_link_common, shareUrl);
            } else {
                strMessage = getString(R.string.share_tournament_msg, tournamentData.optString("name"));
            }


            // The composed bitmap, the message and the tournament name go to the bottom sheet; its
            // arguments are set before show.
            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(finalBitmap);
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", strMessage);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Player Min Profile share");
            bundle.putString("extra_share_content_name", tournamentData.optString("name"));
            shareBottomSheetFragment.setArguments(bundle);
            shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(),
                    shareBottomSheetFragment.getTag());
            // The share link is shown again once the sheet has been requested.
            setShareVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            setShareVisible(true);
        }
    }

    /**
     * Stacks the logo, the captured view and an 80 px link strip into one bitmap with the width of
     * the captured view and a height equal to the sum of the three heights.
     */
    public final Bitmap addLogoAndLink(Bitmap bitmap) {

        try {
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            // The strip's width matches the captured view; its height is fixed at 80 px.
            Bitmap linkBitmap = Bitmap.createBitmap(bitmap.getWidth(), 80, Bitmap.Config.ARGB_8888); // Adjust height as needed
            Canvas linkCanvas = new Canvas(linkBitmap);

            // Create a Typeface object from a custom font file in the assets folder
            Typeface customTypeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));

            // Set up a Paint object with the desired style
            Paint paint = new Paint();
            paint.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.black_text)); // Set the text color
            paint.setTextAlign(Paint.Align.CENTER); // Align text to center
            paint.setTypeface(customTypeface); // Apply the custom Typeface
            paint.setTextSize(40); // Adjust text size as needed
            // Draw the link on the link bitmap
            linkCanvas.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color));
            // Centers the website text horizontally at half the strip width, with the baseline 30
            // px from the strip top.
            linkCanvas.drawText(getString(R.string.website_link), linkCanvas.getWidth() / 2, 30, paint);

            // Draw the logo and link onto the bitmap
            Bitmap finalBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + logoBitmap.getHeight() + linkBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas finalCanvas = new Canvas(finalBitmap);
            finalCanvas.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color));
            // Example: a 1000 by 600 capture and a 200 px tall logo give a final height of 880;
            // the logo sits at y 10, the capture at y 210 and the strip at y 830, so the text
            // baseline lands at 860.
            finalCanvas.drawBitmap(logoBitmap, (bitmap.getWidth() / 2) - (logoBitmap.getWidth() / 2), 10, null);
            finalCanvas.drawBitmap(bitmap, 0, logoBitmap.getHeight() + 10, null);
            finalCanvas.drawBitmap(linkBitmap, 0, logoBitmap.getHeight() + bitmap.getHeight() + 30, null);

            return finalBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception while composing ends up here and returns null instead of a bitmap.
        return null;
    }
}
