/*
 * Runs a form screen for adding a sponsor to a tournament. It loads the form text and category
 * list from the server, then lets the user pick a category, crop a logo, enter a tag line and
 * website, and colour a preview card. Submission goes through validateInputs, then submitSponsor,
 * then uploadMedia twice (logo as "sponsor", then a card snapshot as "adsponsor"), and ends with
 * RESULT_OK and finish. The fields sponsorCategoryId, logoPath and useTextColor carry state
 * between the listeners, the network callbacks and the final request.
 */
package com.norvirex.norvirex.tournament;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.DialogFragment;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.SponsorCategory;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.clarity.a9.g;
import com.microsoft.clarity.a9.h;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.b7.s0;
import okhttp3.MultipartBody;
import com.microsoft.clarity.o7.r;
import kotlin.text.StringsKt;
import com.microsoft.clarity.z6.v;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONException;

/**
 * Also implements s0, whose callbacks b0, J1, Q1 and p1 are overridden below; b0 and Q1 start the
 * gallery and camera image paths.
 */
public final class AddTournamentSponsorActivityKt extends BaseActivity implements s0 {

    public Dialog progressDialog;
    private r binding;
    private h imagePicker;
    private g imageCropper;
    /**
     * Holds the file from the imagePicker until the imageCropper callback fires, which clears it
     * whatever the outcome.
     */
    private File tempImageFile;
    private boolean cameraPermissionGranted;
    private int tournamentId;
    private int sponsorCategoryId;
    /**
     * An empty string means no logo has been cropped yet; submitSponsor skips every upload while
     * it is empty.
     */
    private String logoPath = "";
    private boolean logoAttached;
    /**
     * Filled once by fetchSponsorFormData in response order; entry i matches adapter position i +
     * 1, because position 0 holds the hint text.
     */
    private ArrayList<SponsorCategory> sponsorCategories = new ArrayList<>();
    private Bitmap bannerBitmap;
    /**
     * Chooses where picked colours go: true sends them to the text of binding.z and binding.C,
     * false to the card background of binding.f.
     */
    private boolean useTextColor = true;

    /**
     * The request code passed to requestPermissions in checkCameraPermission and matched again in
     * onRequestPermissionsResult.
     */
    public static final int permissionRequestCode = 1;
    public static final int pickerRequestCode = 3;
    public static final int cropRequestCode = 5;

    public static final Companion companion = new Companion(null);

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the setup calls below, since every one of them dereferences binding.
        this.binding = r.c(getLayoutInflater());
        setContentView(this.binding.b());

        androidx.appcompat.app.ActionBar supportActionBarI = getSupportActionBar();
        if (supportActionBarI != null) {
            supportActionBarI.setDisplayHomeAsUpEnabled(true);
        }

        // initViews may start the network fetch, but its callback only touches views, so the order
        // against the picker and colour setup does not matter.
        initViews();
        setupImagePickers();
        setupColorPickers();
        setupListeners();
    }

    public final void initViews() {
        setTitle(getString(R.string.add_sponsor));
        // Without a "tournament_id" extra nothing is fetched, sponsorCategories stays empty, and
        // validateInputs always fails on the category check.
        if (getIntent().hasExtra("tournament_id")) {
            this.tournamentId = getIntent().getIntExtra("tournament_id", 0);
            fetchSponsorFormData();
        }
        // Hidden until a category is chosen from the autocomplete list in fetchSponsorFormData.
        this.binding.q.setVisibility(View.GONE);
    }

    public final void setupImagePickers() {
        this.imagePicker = new h(this);
        // The picker hands back a path string; a non-empty one becomes tempImageFile and is passed
        // to the cropper, and an empty one shows an error.
        this.imagePicker.n(new h.d() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    AddTournamentSponsorActivityKt.this.tempImageFile = new File(result);
                    // imageCropper is read when the callback fires, not here, so creating the
                    // cropper after this registration still works; each null check guards against
                    // a callback arriving before that assignment.
                    g gVar = AddTournamentSponsorActivityKt.this.imageCropper;
                    if (gVar != null) {
                        gVar.j(800, 800);
                    }
                    g gVar2 = AddTournamentSponsorActivityKt.this.imageCropper;
                    if (gVar2 != null) {
                        gVar2.k(1, 1);
                    }
                    g gVar3 = AddTournamentSponsorActivityKt.this.imageCropper;
                    if (gVar3 != null) {
                        gVar3.l(true);
                    }
                    g gVar4 = AddTournamentSponsorActivityKt.this.imageCropper;
                    if (gVar4 != null) {
                        gVar4.c(AddTournamentSponsorActivityKt.this.tempImageFile);
                    }
                } else {
                    com.microsoft.clarity.z6.g.A(AddTournamentSponsorActivityKt.this, "select image file error");
                }
            }

            @Override
            public void onError() {
                com.microsoft.clarity.z6.g.A(AddTournamentSponsorActivityKt.this, AddTournamentSponsorActivityKt.this.getString(R.string.error_select_file));
            }
        });
        
        this.imageCropper = new g(this);
        this.imageCropper.i((state, sourceFile, croppedFile, croppedUri) -> {
            // Cleared first, so a failed crop still drops the reference to the picked file.
            this.tempImageFile = null;
            if (state == g.a.success) {
                // Success alone is not enough: the URI must be non-null and v.l2 must return false
                // for its string, or logoPath keeps its previous value.
                if (croppedUri != null && !v.l2(croppedUri.toString())) {
                    this.logoPath = croppedUri.getPath();
                    this.binding.o.setVisibility(View.VISIBLE);
                    // The same cropped URI is loaded into both binding.o and binding.A, so the
                    // logo shows in both places.
                    v.p3(AddTournamentSponsorActivityKt.this, croppedUri, this.binding.o, true, true);

                    v.p3(AddTournamentSponsorActivityKt.this, croppedUri, this.binding.A, true, true);

                }
            } else if (state == g.a.error_illegal_input_file) {
                com.microsoft.clarity.z6.g.A(this, "input file error");
            } else if (state == g.a.error_illegal_out_file) {
                com.microsoft.clarity.z6.g.A(this, "output file error");
            }
        });
    }

    public final void setupColorPickers() {


        // Shared by both colour views, binding.h and binding.b. A change from the view with id
        // colorGradientView is first copied into binding.b, keeping the two in step, and then
        // applied according to useTextColor.
        com.microsoft.clarity.cb.a listener = (view, i) -> {
            if(view != null && view.getId() == R.id.colorGradientView)
            {
                com.microsoft.clarity.xl.e.b("color --- pannel " + (binding.z != null ? kotlin.text.HexExtensionsKt.toHexString(binding.z.getCurrentTextColor(), kotlin.text.HexFormat.Companion.getDefault()):null));
                binding.b.setColor(i);
            }

            // Both text views get the colour. submitSponsor reads back only binding.z, so
            // binding.z is the value that is sent.
            if (useTextColor) {
                if (binding.z != null) {
                    binding.z.setTextColor(i);
                }
                if (binding.C != null) {
                    binding.C.setTextColor(i);
                }
                com.microsoft.clarity.xl.e.b("color --- " + (binding.z != null ? kotlin.text.HexExtensionsKt.toHexString(binding.z.getCurrentTextColor(), kotlin.text.HexFormat.Companion.getDefault()):null));
            } else {
                binding.f.setCardBackgroundColor(i);
                com.microsoft.clarity.xl.e.b("color --- " + (binding.f != null ? kotlin.text.HexExtensionsKt.toHexString(binding.f.getCardBackgroundColor().getDefaultColor(), kotlin.text.HexFormat.Companion.getDefault()):null));
            }
        };

        // Seeds binding.h from the current text colour; when binding.C is present its colour is
        // set second and wins.
        binding.h.setPointerDrawable(android.R.drawable.ic_menu_compass);

        if (binding.z != null) {
            binding.h.setColor(binding.z.getCurrentTextColor());
        }
        if (binding.C != null) {
            binding.h.setColor(binding.C.getCurrentTextColor());
        }
        // Registered after seeding, so the initial setColor calls are made before this listener is
        // attached.
        binding.h.setOnColorChangedListener(listener);


        if (binding.z != null) {
            binding.b.setColor(binding.z.getCurrentTextColor());
        }
        if (binding.C != null) {
            binding.b.setColor(binding.C.getCurrentTextColor());
        }
        // Same seeding order as binding.h, so binding.C's colour again wins when both text views
        // exist.
        binding.b.setOnColorChangedListener(listener);



    }

    public final void setupListeners() {
        // Tapping the logo view only shows a title message; it does not start the picker.
        binding.o.setOnClickListener(view -> {
            showTitleMessage(getString(R.string.add_tournament_banner));
        });

        // submitSponsor is reached only when validateInputs passes all three checks.
        binding.c.setOnClickListener(view -> {
            if (validateInputs()) {
                submitSponsor();
            }
        });

        // Handles the spinner binding.t; the typed autocomplete field binding.i is handled
        // separately in fetchSponsorFormData.
        binding.t.setOnItemSelectedListener(new SponsorCategorySelectedListener(binding, this));
        binding.j.addTextChangedListener(new TagLineWatcher(binding));
        binding.i.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the autocomplete text clears the chosen id, so a typed name that was
                // never picked from the list fails validation.
                sponsorCategoryId = 0;
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });


        // Switches the pickers to text mode and reseeds binding.h with the current text colour,
        // with binding.C overriding binding.z as in setupColorPickers.
        binding.D.setOnClickListener(view -> {
            useTextColor = true;
            if (binding.z != null) {
                binding.h.setColor(binding.z.getCurrentTextColor());
            }
            if (binding.C != null) {
                binding.h.setColor(binding.C.getCurrentTextColor());
            }

            if (binding.r.getVisibility() == View.GONE) {
                v.J(binding.r);
            }

            // 700 ms here plus the 300 ms in scrollToViewDelayed means the scroll animation starts
            // about 1000 ms after the tap and then runs for 500 ms.
            new Handler().postDelayed(() -> {
                scrollToViewDelayed(binding.r);

            }, 700);

            binding.w.setText(getString(R.string.select_text_color));
        });

        binding.v.setOnClickListener(view -> {
            // Background mode: later colour changes go to the card background of binding.f, and
            // binding.h is seeded with the card's current colour.
            useTextColor = false;
            if (binding.f != null) {
                binding.h.setColor(binding.f.getCardBackgroundColor().getDefaultColor());
            }

            if (binding.r.getVisibility() == View.GONE) {
                v.J(binding.r);
            }

            new Handler().postDelayed(() -> {scrollToViewDelayed(binding.r);}, 700);
            binding.w.setText(getString(R.string.select_background));
        });

        // Forwards each event to the view's own onTouchEvent and always returns true. Only
        // ACTION_DOWN and ACTION_UP toggle the parent's interception; ACTION_CANCEL leaves it
        // unchanged.
        View.OnTouchListener colorPickerTouchListener = (view, event) -> {
            int action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Disallow parent to intercept touch events
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:
                    // Allow parent to handle touch events
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }

            // Handle the touch event
            view.onTouchEvent(event);
            return true;
        };

        // Passes binding.r to v.x only while it is visible; a second tap on a hidden panel does
        // nothing.
        binding.e.setOnClickListener(view -> {
            if (binding.r.getVisibility() == View.VISIBLE) {
                v.x(binding.r);
            }
        });

        binding.x.setOnClickListener(view -> {
            if(binding.f!=null)
            {
                // The snapshot is stored before the dialog is shown and is exposed to other code
                // through getBannerBitmap.
                bannerBitmap = captureCardBitmap();
            }
            BlankStateFragment dialogFragment = BlankStateFragment.Companion.newInstance();
            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            dialogFragment.setCancelable(true);
            dialogFragment.show(getSupportFragmentManager(), "fragment_alert");
        });
    }

    public final Bitmap captureCardBitmap() {
        // Sized to the card's current layout. Bitmap.createBitmap throws IllegalArgumentException
        // if either size is 0, which is the case before the card has been laid out. With ARGB_8888
        // at 4 bytes per pixel, a 600 × 300 card takes 720,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(binding.f.getWidth(), binding.f.getHeight(),
                Bitmap.Config.ARGB_8888);
        // bind a canvas to it
        Canvas canvas = new Canvas(bitmap);
        // draw the view on the canvas
        binding.f.draw(canvas);
        return bitmap;
    }

    public final void fetchSponsorFormData() {
        // The dialog is kept in the field so the callback below can pass it to v.b2 whether the
        // request failed or not.
        progressDialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("getTournamentSponsorFormData", NorviRex.apiService.getTournamentSponsorFormData(v.m4(this), NorviRex.getInstance().getAccessToken2()),new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                v.b2(progressDialog);
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.b("getTournamentSponsorFormData " + errorResponse);
                } else {
                    com.microsoft.clarity.xl.e.b("getTournamentSponsorFormData " + baseResponse);
                    JSONObject jsonObject;
                    try {
                        // A parse failure is treated like a missing body: jsonObject becomes null
                        // and every later lookup is guarded for it.
                        jsonObject = baseResponse != null ? baseResponse.getJsonObject() : null;
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        jsonObject = null;
                    }

                    // optString returns an empty string for an absent key, so a missing note or
                    // description leaves that part blank around the joining space.
                    binding.B.setText((jsonObject != null ? jsonObject.optString("add_sponsor_screen_note") : null) + " "
                            + (jsonObject != null ? jsonObject.optString("add_sponsor_screen_description") : null));
                    binding.E.setText(jsonObject != null ? jsonObject.optString("add_sponsor_website_note"):null);
                    Gson gsonBuilder = new Gson();
                    JSONArray dataJsonArray = jsonObject != null ? jsonObject.optJSONArray("sponsor_category_data"):null;
                    if (dataJsonArray != null) {
                        if (dataJsonArray.length() > 0) {
                            // One slot larger than the data because index 0 holds the hint. For
                            // example, 3 categories give a 4-entry array with names at 1 to 3.
                            String[] autoSuggest = new String[dataJsonArray.length() + 1];
                            autoSuggest[0] = getString(R.string.select_sponsor_category);
                            for (int i = 0; i < dataJsonArray.length(); i++) {
                                SponsorCategory sponsorCategory = gsonBuilder.fromJson(dataJsonArray.optJSONObject(i).toString(), SponsorCategory.class);

                                autoSuggest[i+1] = sponsorCategory.getName();
                                sponsorCategories.add(sponsorCategory);
                            }

                            final ArrayAdapter<String> adapter = new ArrayAdapter<>(AddTournamentSponsorActivityKt.this, R.layout.raw_autocomplete_city_item, autoSuggest);
                            // The dropdown appears only after 2 characters are typed.
                            binding.i.setThreshold(2);
                            binding.i.setAdapter(adapter);
                            // The spinner gets its own adapter over the same array, so its
                            // positions line up with sponsorCategories shifted by one.
                            binding.t.setAdapter(new ArrayAdapter<>(AddTournamentSponsorActivityKt.this, R.layout.raw_autocomplete_city_item, autoSuggest));
                            binding.i.setOnItemClickListener((adapterView, view, position, longInteger) -> {
                                // Compares names case-insensitively. If two categories share a
                                // name, the loop does not stop early, so the last match sets the
                                // id.
                                for (SponsorCategory sponsorCategory : sponsorCategories) {
                                    if (StringsKt.equals(adapter.getItem(position), sponsorCategory.getName(), true)) {
                                        sponsorCategoryId = sponsorCategory.getSponsorCategoryId();
                                        binding.q.setVisibility(View.VISIBLE);
                                        binding.z.setText(binding.i.getText().toString());

                                        com.microsoft.clarity.xl.e.b("category --- "  + binding.i.getText());
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Used as a two-step chain: after a "sponsor" upload succeeds it calls itself with
     * "adsponsor", and that second success finishes the activity. The chain is at most two calls
     * deep, because "adsponsor" never equals "sponsor".
     */
    public final void uploadMedia(int adSponsorId, String path, String mediaType) {
        com.microsoft.clarity.xl.e.b("Profile pic file path: %s", path);
        MultipartBody.Part mediaFile = ProgressRequestBody.createMultipartBodyPart(new File(path), null);
        MultipartBody.Part typePart = ProgressRequestBody.createMultipartBodyPartString(mediaType);

        com.microsoft.clarity.d7.a.b("upload_media",  NorviRex.apiService.uploadMedia(v.m4(this), NorviRex.getInstance().getAccessToken2(),
                mediaFile, typePart, null, null, null, null, tournamentId, adSponsorId),new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    v.b2(progressDialog);
                    com.microsoft.clarity.z6.g.C(AddTournamentSponsorActivityKt.this, "", errorResponse.getMessage());
                } else {
                    // A fresh snapshot of the card is taken here rather than reusing bannerBitmap,
                    // so colour or text changes made after the preview dialog are included.
                    if (StringsKt.equals(mediaType, "sponsor", true)) {

                        // The millisecond timestamp gives each saved snapshot a different file
                        // name.
                        String filename = "adsponsor" +  System.currentTimeMillis();
                        File file = v.k(AddTournamentSponsorActivityKt.this, captureCardBitmap(), filename);
                        // If v.k produced no file on disk, the chain stops here, and the activity
                        // neither finishes nor sets a result.
                        if (file.exists()) {
                            uploadMedia(adSponsorId, file.getPath(), "adsponsor");
                        }
                    } else {
                        // An analytics failure is only printed, so it cannot keep the result and
                        // finish below from running.
                        try {
                            q tracker = q.a(AddTournamentSponsorActivityKt.this);
                            tracker.b("added_sponsor_to_draft");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        v.b2(progressDialog);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            }
        });
    }

    public final boolean validateInputs() {
        // Zero means no category was picked from the spinner or the list, or the text was edited
        // after a pick.
        if (sponsorCategoryId <= 0) {
            com.microsoft.clarity.z6.g.C(this, "", getString(R.string.error_sponsor_category));
            return false;
        }else if (v.l2(logoPath) && !logoAttached) {
            com.microsoft.clarity.z6.g.C(this, "", getString(R.string.error_logo_validation));
            return false;
        }else if (String.valueOf(binding.k.getText()).length() > 0 && (!v.L2(String.valueOf(binding.k.getText())) && !URLUtil.isValidUrl(String.valueOf(binding.k.getText())))) {
            com.microsoft.clarity.z6.g.C(this, "", getString(R.string.error_valid_url));
            return false;
        }
        return true;
    }

    @Override
    public void p1() {

    }

    public final void submitSponsor() {

        JsonObject requestObject = new JsonObject();
        // Both ids are sent as numbers; sponsorCategoryId is above zero here because
        // validateInputs has already passed.
        requestObject.addProperty("tournament_id", tournamentId);
        requestObject.addProperty("sponsor_category", sponsorCategoryId);

        requestObject.addProperty("tag_line", String.valueOf(binding.j.getText()));
        requestObject.addProperty("website", String.valueOf(binding.k.getText()));

        // Kotlin's default HexFormat turns an Int into 8 lowercase ARGB digits, so opaque red
        // 0xFFFF0000 is sent as "#ffff0000".
        requestObject.addProperty("text_color", "#" + (binding.z != null ? kotlin.text.HexExtensionsKt.toHexString(binding.z.getCurrentTextColor(), kotlin.text.HexFormat.Companion.getDefault()):null));
        requestObject.addProperty("background_color", "#" + (binding.f != null ? kotlin.text.HexExtensionsKt.toHexString(binding.f.getCardBackgroundColor().getDefaultColor(), kotlin.text.HexFormat.Companion.getDefault()):null));

        com.microsoft.clarity.xl.e.b("request " + requestObject);
        progressDialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("addUpdateTournamentSponsor", NorviRex.apiService.addUpdateTournamentSponsor(v.m4(this), NorviRex.getInstance().getAccessToken2(), requestObject),new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {

                if (errorResponse != null) {
                    com.microsoft.clarity.z6.g.C(AddTournamentSponsorActivityKt.this, "", errorResponse.getMessage());
                    v.b2(progressDialog);
                } else {
                    JSONObject jsonObject;
                    try {
                        jsonObject = baseResponse != null ? baseResponse.getJsonObject() : null;
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        jsonObject = null;
                    }
                    com.microsoft.clarity.xl.e.b("addUpdateTournamentSponsor Response" + jsonObject);
                    // optInt gives 0 when the key is absent; -1 is used only when the body could
                    // not be read at all.
                    int adSponsorId = jsonObject != null ? jsonObject.optInt("sponsor_id"): -1;
                    // The upload chain, and so the finish with RESULT_OK, starts only when a logo
                    // path is set.
                    if (!TextUtils.isEmpty(AddTournamentSponsorActivityKt.this.logoPath)) {
                        uploadMedia(adSponsorId, AddTournamentSponsorActivityKt.this.logoPath, "sponsor");
                    }
                }
            }
        });

    }


    public final void showTitleMessage(String title) {
        v.l3(this, this, false, title);
    }

    public final boolean checkCameraPermission() {
        // Runtime permissions exist only from API 23; on older versions the method returns true
        // without any checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int camera = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

            List<String> permissionsNeeded = new ArrayList<>();

            // A permission already granted is remembered in cameraPermissionGranted, so a later
            // permission result with code 1 can open the camera.
            if (camera != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.CAMERA);
            } else {
                cameraPermissionGranted = true;
            }

            if (!permissionsNeeded.isEmpty()) {
                // Only the positive button triggers the request; any other button closes the
                // explanation with nothing requested.
                View.OnClickListener permissionDialogClickListener = view -> {
                    if (view.getId() == R.id.btnPositive) {
                        requestPermissions(permissionsNeeded.toArray(new String[0]), permissionRequestCode);
                    }
                };

                v.b(this, R.drawable.camera_graphic, getString(R.string.permission_title),
                getString(R.string.camera_permission_msg), getString(R.string.im_ok),
                getString(R.string.not_now), permissionDialogClickListener);

                // Returns false while the explanation dialog is showing; the camera opens later
                // from onRequestPermissionsResult, not through this return value.
                return false;
            }
        }

        return true;
    }

    public final void openCamera() {
        // Checks again on each call, so a permission revoked in settings sends the user back
        // through checkCameraPermission.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            checkCameraPermission();
        } else {
            pickImageFromCamera();
        }
    }

    public final void pickImageFromCamera() {
        if (imagePicker != null) {
            // The same 1000 × 1000 values are passed before both the camera call (p) and the
            // gallery call (k) in b0.
            imagePicker.o(1000, 1000);
        }
        if (imagePicker != null) {
            imagePicker.p(this);
        }
    }

    @Override
    public void b0() {
        // The s0 callback for the non-camera path; it uses the same setup as pickImageFromCamera
        // but ends with k instead of p.
        if (imagePicker != null) {
            imagePicker.o(1000, 1000);
        }
        if (imagePicker != null) {
            imagePicker.k(this);
        }
    }

    @Override
    public void J1() {

    }

    @Override
    public void Q1() {
        // Goes through openCamera, so the camera path always checks the permission first.
        openCamera();
    }

    public final Bitmap getBannerBitmap() {
        return bannerBitmap;
    }

    public final Dialog getProgressDialog() {
        return progressDialog;
    }

    public final String getLogoPath() {
        return logoPath;
    }

    public final ArrayList<SponsorCategory> getSponsorCategories() {
        return sponsorCategories;
    }

    public final void setSponsorCategoryId(int sponsorCategoryId) {
        this.sponsorCategoryId = sponsorCategoryId;
    }

    /**
     * Handles spinner picks. Position 0 is the hint, so position p reads sponsorCategories[p - 1];
     * for example, position 2 selects the second category.
     */
    private class SponsorCategorySelectedListener implements AdapterView.OnItemSelectedListener {
        private final r binding;
        private final AddTournamentSponsorActivityKt activity;
        
        public SponsorCategorySelectedListener(r binding, AddTournamentSponsorActivityKt activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // position 0 is the "select category" hint entry
            if (position <= 0) {
                return;
            }
            SponsorCategory sponsorCategory = activity.sponsorCategories.get(position - 1);
            // Writes the outer activity's field directly, the same field validateInputs reads.
            sponsorCategoryId = sponsorCategory.getSponsorCategoryId();
            binding.z.setText(sponsorCategory.getName());

            com.microsoft.clarity.xl.e.b("category --- "  + sponsorCategory.getName());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Clears the id, so the form cannot be submitted until a category is selected again.
            activity.sponsorCategoryId = 0;
        }
    }

    public class TagLineWatcher implements TextWatcher {
        private final r binding;
        public TagLineWatcher(r binding) {
            this.binding = binding;
        }

        @Override
        public void afterTextChanged(Editable editable) { }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }
        
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Reads the field itself rather than charSequence; both hold the same text in
            // onTextChanged.
            String text = binding.j.getText().toString();
            if (text.isEmpty()) {
                binding.L.setVisibility(View.GONE);
            } else {
                binding.L.setVisibility(View.VISIBLE);
            }

            String modifiedText = text;
            int maxLines = 2;
            int startIndex = 0;

            // find where the text passes its first two line breaks
            while (startIndex < modifiedText.length() && maxLines > 0) {
                // For "a\nb\nc", the first newline moves startIndex to 2, the second to 4, and the
                // loop stops with maxLines at 0, so "4 5" is logged.
                int newlineIndex = modifiedText.indexOf('\n', startIndex);
                if (newlineIndex != -1) {
                    startIndex = newlineIndex + 1;
                    maxLines--;
                } else {
                    startIndex = modifiedText.length();
                }
            }

            com.microsoft.clarity.xl.e.b("autofit", startIndex +" " +  modifiedText.length());


            // The preview shows at most the first 50 characters; a 60-character tag line shows
            // characters 0 to 49, while submitSponsor still sends the full text.
            binding.z.setText(text.length() > 50 ? text.substring(0, 50): text);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1 comes from checkCameraPermission; every other code goes to the superclass
        // and then to the imagePicker.
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0) {
                int length = permissions.length;
                for (int i = 0; i < length; i++) {
                    if (permissions[i].equals(Manifest.permission.CAMERA) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        com.microsoft.clarity.xl.e.c("msg", "CAMERA granted");
                        cameraPermissionGranted = true;
                    }
                }
            }
            // The flag is never reset, so a grant recorded earlier still opens the camera on a
            // later result with code 1.
            if (cameraPermissionGranted) {
                pickImageFromCamera();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (imagePicker != null) {
                imagePicker.h(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results never reach the picker or the cropper; both receive each OK
        // result and are given the request code themselves.
        if (resultCode == Activity.RESULT_OK) {
            if (imagePicker != null) {
                imagePicker.g(requestCode, resultCode, data);
            }

            if (imageCropper != null) {
                imageCropper.f(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow goes through onBackPressed, so it shows the same exit confirmation
        // as the back key.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    
    @Override
    public void setTitle(CharSequence title) {
        // Without an action bar the title goes to the plain window title and the typeface span is
        // skipped.
        if (getSupportActionBar() != null) {
            SpannableString typefaceTitle = new SpannableString(title);

            // The span covers the whole title, from 0 to its length, with exclusive ends.
            typefaceTitle.setSpan(new com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular)), 0,
                    typefaceTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            androidx.appcompat.app.ActionBar mActionBar = getSupportActionBar();
            if (mActionBar != null) {
                mActionBar.setTitle(typefaceTitle);
            }
            v.M(typefaceTitle.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (imagePicker != null) {
            imagePicker.i(savedInstanceState);
        }
        if (imageCropper != null) {
            imageCropper.g(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imagePicker != null) {
            imagePicker.j(outState);
        }
        if (imageCropper != null) {
            imageCropper.h(outState);
        }

    }

    @Override
    public void onBackPressed() {
        // The back key never closes the screen directly; it only opens the confirmation dialog.
        showExitDialog();
    }

    public final void showExitDialog() {
        View.OnClickListener listener = view -> {
            // Only the button with id btnAction leaves the screen, through v.P; any other button
            // just closes the dialog.
            if (view.getId() == R.id.btnAction) {
                v.P(AddTournamentSponsorActivityKt.this);
            }
        };
        v.E3(this, getString(R.string.go_back),
        getString(R.string.alert_msg_confirmed_back), "", true, 1,
        getString(R.string.btn_yes), getString(R.string.btn_no), listener, false);
    }

    public final void scrollToViewDelayed(View view) {
        // Adds its own 300 ms to any delay the caller has already applied.
        new Handler().postDelayed(() -> {scrollToView(view);}, 300);
    }

    private void scrollToView(View view) {
        // Animates binding.s toward the target view's top offset within its parent; the 500 ms set
        // on the AnimatorSet applies to this animator.
        ObjectAnimator scrollAnimator = com.microsoft.clarity.z4.c.c(binding.s).g(view.getTop()).d();
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scrollAnimator);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    public static final class Companion {

        public Companion() {}

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker markerClass) {
            this();
        }
    }
}
