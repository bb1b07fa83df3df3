/*
 * Lets the user either search for an existing team or create a new one with a name, a city and an
 * optional logo, then passes the chosen team back to the host activity. In create mode, btnAdd
 * runs validateInputs and then addTeam. A successful create may go through uploadTeamLogo, then
 * stores the team in the local database and calls openTeamProfile. In search mode, taps start
 * SearchActivity, the code scanner or the team profile, and onActivityResult routes each result by
 * request code, mostly into PlayingSquadActivityNew, whose result is handed back together with the
 * static selectedTeam. The host activity must implement SearchListener, and onStop releases every
 * request tag this class uses.
 */
package com.norvirex.norvirex.matches;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest;
import com.norvirex.norvirex.api.request.AddTeamRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.norvirex.norvirex.search.SearchActivity;
import com.norvirex.norvirex.tournament.SelectTournamentGalleryKt;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.a9.g;
import com.microsoft.clarity.a9.h;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.b7.s0;
import com.microsoft.clarity.d7.n;
import androidx.core.app.ActivityOptionsCompat;
import com.microsoft.clarity.n7.c0;
import com.microsoft.clarity.n7.d0;
import okhttp3.MultipartBody;
import androidx.core.util.Pair;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class AddOrSearchTeamFragment extends Fragment implements View.OnClickListener, s0 {

    @BindView(R.id.etSearchName)
    EditText etSearchName;

    @BindView(R.id.rvTeamLogos)
    RecyclerView rvTeamLogos;

    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    /**
     * Team that addPlayersToTeam and saveTeamPlayerMappings attach players to; it is set by
     * openTeamProfile in create mode and by the request-1001 result.
     */
    Team team;

    private SearchListener searchListener;
    @BindView(R.id.layoutLocation) LinearLayout layoutLocation;
    @BindView(R.id.btnScanCode) Button btnScanCode;

    @BindView(R.id.laySearch)
    public LinearLayout laySearch;

    @BindView(R.id.atCityTown)
    AutoCompleteTextView acCityOrTown;
    @BindView(R.id.edtToolSearch) EditText etSearchTeamName;

    @BindView(R.id.imgVTeamProfilePicture)
    CircleImageView imgVTeamProfilePicture;
    @BindView(R.id.tvCircleOverlayButton)
    TextView tvCircleOverlayButton;
    @BindView(R.id.ilName)
    TextInputLayout ilName;
    @BindView(R.id.ilLocation)
    TextInputLayout ilLocation;
    @BindView(R.id.tvWeWillSearchTeam)
    TextView tvWeWillSearchTeam;
    @BindView(R.id.tvNoteScanCode)
    TextView tvNoteScanCode;

    @BindView(R.id.btnAddNewTeam)
    Button btnAddNewTeam;
    @BindView(R.id.lnrOrPart)
    LinearLayout lnrOrPart;
    /**
     * Created in setupImagePickers together with imageCropper. Both save and restore their state
     * with the fragment, and both receive every activity result that no other branch of
     * onActivityResult handles.
     */
    private h imagePicker;
    private g imageCropper;
    /**
     * Holds the picked file only until the crop callback fires; that callback clears it whatever
     * the outcome.
     */
    private File logoFile;
    /**
     * Path of the cropped image or of the gallery logo. When non-empty, addTeam uploads it as the
     * logo of the newly created team.
     */
    private String logoImagePath;
    /**
     * Read from the host's boolean "MainActivity" extra. True shows the create form and makes
     * openTeamProfile and the 1001 result finish the flow instead of opening the squad screen.
     */
    private boolean isCreatingTeam = false;
    int teamId;
    /**
     * Static, so it survives between launching PlayingSquadActivityNew with request 12 and
     * receiving its result, when it is put back into the returned data.
     */
    public static Team selectedTeam;
    /**
     * Starts true, so any logo path set before the team is created is uploaded.
     */
    private boolean logoChanged = true;

    /**
     * Zero means no city. addTeam recomputes it from the city field's text and refuses to post
     * while it stays 0.
     */
    private int cityId = 0;
    /**
     * Sent as a string in AddTeamRequest, so 0 is sent when no tournament is known. Search passes
     * extra_team_ids only when this is above 0.
     */
    private int tournamentId = 0;
    /**
     * When true, a chosen team finishes the host with RESULT_OK instead of opening
     * PlayingSquadActivityNew.
     */
    boolean isTournamentMatch = false;

    public AddOrSearchTeamFragment() {

    }

    /**
     * Receives the text from a "search" extra that SearchActivity returns under request 4.
     */
    public interface SearchListener {
        void onSearchQuerySubmitted(String searchQuery);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting here makes attaching fail at once when the host lacks SearchListener, so
        // onActivityResult can call searchListener without a null check.
        try {
            searchListener = (SearchListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_add_or_search_team, container, false);
        // Views must be bound before setupViews and setupImagePickers run, because both touch
        // bound fields.
        ButterKnife.bind(this, inflatedView);

        setupViews();
        setupImagePickers();

        // consume the done action of the city/town field
        acCityOrTown.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView view, int actionId, KeyEvent event) {
                // Returning true marks the done action as handled; any other action returns false
                // so the view's default handling still runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        v.c2(getActivity());
                        return true;
                }
                return false;
            }
        });

        return inflatedView;
    }

    /**
     * Posts the IDs of the given players together with team's ID, and on success stores a
     * team-player mapping for each player counted as added. The screen is backed out of whether
     * the call succeeds or fails. team must already be set, which openTeamProfile does before it
     * launches the profile with request 10.
     */
    private void addPlayersToTeam(ArrayList<Player> players) {
        JsonArray playerIds = new JsonArray();
        for (int i = 0; i < players.size(); i++) {
            playerIds.add(players.get(i).getPkPlayerId());
        }

        e.a("PLAYER IDS " + playerIds);
        AddPlayerToTeamRequest addPlayerToTeamRequest = new AddPlayerToTeamRequest(playerIds,
                String.valueOf(team.getPk_teamID()));

        Call<JsonObject> resultAPICal = NorviRex.apiService.addPlayerToTeam(v.m4(
                getActivity()), NorviRex.getInstance().getAccessToken2(),
                addPlayerToTeamRequest
        );

        // The tag "add_player_to_team" is one of those released in onStop.
        com.microsoft.clarity.d7.a.b("add_player_to_team", resultAPICal, new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    e.a("err " + err);
                    com.microsoft.clarity.z6.g.A(getActivity(), err.getMessage());

                } else {
                    JsonObject jsonObject = (JsonObject) response.getData();

                    e.a("JSON " + jsonObject);
                    try {
                        JSONObject json = new JSONObject(jsonObject.toString());

                        String message = json.optString("message");
                        com.microsoft.clarity.z6.g.G(getActivity(), "", message);

                        JSONArray notAddedData = json.optJSONArray("not_added_players");
                        JSONArray alreadyAddedData = json.optJSONArray("already_added_players");

                        // Despite its name, this list collects the players whose mappings are
                        // saved. For players 5, 7 and 9, with not_added [7] and already_added [9],
                        // the first pass keeps 5 and 9 and the second finds 9 already present,
                        // giving [5, 9].
                        ArrayList<Player> notAddedElements = new ArrayList<>();
                        // First pass: every player whose ID is absent from not_added_players is
                        // kept; it runs if either server list is non-empty.
                        if (notAddedData.length() > 0 || alreadyAddedData.length() > 0) {
                            for (int i = 0; i < players.size(); i++) {
                                boolean found = false;
                                for (int j = 0; j < notAddedData.length(); j++) {
                                    if (notAddedData.optInt(j) == players.get(i).getPkPlayerId()) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    notAddedElements.add(players.get(i));
                                }
                            }
                        }

                        // Second pass: adds players listed as already added unless the first pass
                        // kept them; contains relies on Player equality.
                        if (alreadyAddedData.length() > 0) {
                            for (int i = 0; i < players.size(); i++) {
                                boolean found = false;
                                for (int j = 0; j < alreadyAddedData.length(); j++) {
                                    if (alreadyAddedData.optInt(j) == players.get(i).getPkPlayerId()) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (found && !notAddedElements.contains(players.get(i))) {
                                    notAddedElements.add(players.get(i));
                                }
                            }
                        }

                        // When the server lists neither group, every player counts as added.
                        if (alreadyAddedData.length() == 0 && notAddedData.length() == 0) {
                            notAddedElements.addAll(players);
                        }

                        saveTeamPlayerMappings(notAddedElements);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
                // Runs after errors as well as successes, so a failed post still leaves the
                // screen.
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        });
    }


    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restores the picker's and cropper's saved state so that a pick or crop in progress
        // survives recreation of the activity.
        if (imagePicker != null) {
            imagePicker.i(savedInstanceState);
        }

        if (imageCropper != null) {
            imageCropper.g(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (imagePicker != null) {
            imagePicker.j(bundle);
        }

        if (imageCropper != null) {
            imageCropper.h(bundle);
        }
    }

    /**
     * The text of a team search that found nothing (SearchActivity's add-new row): opens the
     * add-team form with the searched name filled in, as the add-new-team button does.
     */
    public void r0(String searchQuery) {
        // Unlike the add-new-team button, this also fills the team name field; the city field
        // keeps whatever text it had.
        laySearch.setVisibility(View.GONE);
        btnCancel.setVisibility(View.VISIBLE);
        btnAdd.setVisibility(View.VISIBLE);
        etSearchTeamName.setText("");
        layoutLocation.setVisibility(View.VISIBLE);
        etSearchName.setText(searchQuery);
    }

    /**
     * Empties the city, search and name fields before another screen is opened, so returning here
     * shows a blank form.
     */
    protected void clearSearchFields() {
        acCityOrTown.setText("");
        etSearchTeamName.setText("");
        etSearchName.setText("");
    }

    /**
     * Chooses between three exits: a tournament match finishes the host with an empty RESULT_OK
     * intent; create mode launches the profile with request 10 and backs out of this screen;
     * search mode opens the profile with request 1001, copying FromStartMatch from the host
     * intent.
     */
    private void openTeamProfile(Team team) {

        // Network callbacks can arrive after the fragment is detached, when getActivity() would be
        // null.
        if (!isAdded())
            return;

        if (isTournamentMatch) {
            Intent output = new Intent();
            getActivity().setResult(Activity.RESULT_OK, output);
            getActivity().finish();
        } else if (isCreatingTeam) {

            Intent intent = new Intent(getActivity(), TeamProfileActivity.class);
            clearSearchFields();
            // Kept so that addPlayersToTeam knows the team when request 10 returns a player_list.
            this.team = team;
            intent.putExtra("team_name", team);
            intent.putExtra("new_team_added", true);
            intent.putExtra("player_ids", "");
            startActivityForResult(intent, 10);
            getActivity().onBackPressed();
        } else {
            Intent intent = new Intent(getActivity(), TeamProfileActivity.class);
            intent.putExtra("FromStartMatch", getActivity().getIntent().getBooleanExtra("FromStartMatch", false));
            clearSearchFields();
            intent.putExtra("team_name", team);
            startActivityForResult(intent, 1001);
        }
    }

    /**
     * Reads the host intent's extras into teamId, tournamentId, isTournamentMatch, isCreatingTeam
     * and cityId, then shows either the search panel or the create form.
     */
    private void setupViews() {
        tvWeWillSearchTeam.setText(v.H0(getActivity(), R.string.label_we_will_search_the_team));
        tvNoteScanCode.setText(v.H0(getActivity(), R.string.note_scan_code,
                getString(R.string.team_title)));
        btnScanCode.setText(v.H0(getActivity(), R.string.scan_a_code));

        // Form parts start hidden; the create-mode branch below reveals them again.
        layoutLocation.setVisibility(View.GONE);
        btnAdd.setVisibility(View.GONE);
        tvWeWillSearchTeam.setVisibility(View.GONE);

        if (getActivity().getIntent().hasExtra("teamId")) {
            teamId = getActivity().getIntent().getExtras().getInt("teamId");
        }

        // A tournament_id extra wins; a MyMatchTeamSelection host's own tournamentId is used only
        // when the extra is missing.
        if (getActivity().getIntent().hasExtra("tournament_id")) {
            tournamentId = getActivity().getIntent().getExtras().getInt("tournament_id");
        } else if (getActivity() instanceof MyMatchTeamSelection) {
            tournamentId = ((MyMatchTeamSelection) getActivity()).tournamentId;
        }

        if (getActivity().getIntent().hasExtra("is_tournament_match")) {
            isTournamentMatch = getActivity().getIntent().getExtras().getBoolean("is_tournament_match");
        }

        imgVTeamProfilePicture.setOnClickListener(this);
        isCreatingTeam = getActivity().getIntent().getBooleanExtra("MainActivity", false);

        if (isCreatingTeam) {
            getActivity().setTitle(getString(R.string.create_your_team));
            layoutLocation.setVisibility(View.VISIBLE);
            laySearch.setVisibility(View.GONE);
            btnAdd.setVisibility(View.VISIBLE);
        } else {

            laySearch.setVisibility(View.VISIBLE);
            // Not focusable, so a tap fires onClick for edtToolSearch and opens SearchActivity
            // instead of placing a cursor in the field.
            etSearchTeamName.setFocusable(false);
            layoutLocation.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        }

        btnAdd.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnAddNewTeam.setOnClickListener(this);
        btnScanCode.setOnClickListener(this);

        btnScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
                v.w3(R.drawable.ic_qr_code_green_18, getActivity()), null, null, null);

        etSearchTeamName.setOnClickListener(this);
        // The default city comes from the logged-in user, or from the stored pref_city_id value
        // for a logged-out user.
        if (!NorviRex.getInstance().isUserLoggedOut())
            cityId = NorviRex.getInstance().getCurrentUser().getCityId();
        else
            cityId = r.f(getActivity(), com.microsoft.clarity.z6.b.m).g("pref_city_id");

        // A city_id extra overrides both defaults and also writes that city's name into the city
        // field.
        if (getActivity().getIntent().hasExtra("city_id")) {
            cityId = getActivity().getIntent().getExtras().getInt("city_id");
            loadCityName();
        }
    }


    /**
     * Turns the typed city name into an ID through the local database, so a typed city wins over
     * any default. A name that isn't found yields 0, which stops the request with a message.
     */
    private void addTeam() {
        cityId = NorviRex.getInstance().database.getCityIdByName(acCityOrTown.getText().toString());

        if (cityId == 0) {
            com.microsoft.clarity.z6.g.A(getActivity(), getString(R.string.city_no_available));
            return;
        }
        // The trimmed name is sent, so surrounding spaces in the name field never reach the
        // server.
        AddTeamRequest addTeamRequest = new AddTeamRequest(etSearchName.getText()
                .toString()
                .trim()
                , String.valueOf(cityId)
                , String.valueOf(tournamentId)
        );

        Call<JsonObject> addTeamCall = NorviRex.apiService.addTeam(v.m4(getActivity())
                , NorviRex.getInstance().getAccessToken2(), addTeamRequest);

        Dialog dialog = v.O3(getActivity(), true);
        com.microsoft.clarity.d7.a.b("add_team", addTeamCall, new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                // A response that arrives after detachment is dropped entirely.
                if (!isAdded())
                    return;

                v.b2(dialog);
                if (err != null) {
                    e.a("err " + err);
                    com.microsoft.clarity.z6.g.A(getActivity(), err.getMessage());

                } else {
                    e.b("SearchActivity", "response: " + response);
                    JsonObject jsonObject = (JsonObject) response.getData();

                    e.a("JSON " + jsonObject);
                    try {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        // Builds the team from the response and records the current user as
                        // creator, which assumes a logged-in user.
                        Team team = new Team(json);
                        team.setFk_createdBy(NorviRex.getInstance().getCurrentUser().getUserId());

                        // With a logo, storage and navigation wait for uploadTeamLogo's callback,
                        // so the stored row can carry the uploaded logo URL; without one, the team
                        // is stored and opened now.
                        if (!TextUtils.isEmpty(logoImagePath) && logoChanged) {
                            uploadTeamLogo(team);
                        } else {
                            NorviRex.getInstance().database.bulkInsert(c0.a,
                                    new ContentValues[]{team.getContentValue()});
                            if (getActivity() != null)
                                openTeamProfile(team);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Looks up the name stored for cityId; the field is left untouched when v.l2 returns true for
     * that name.
     */
    private void loadCityName() {
        String cityName = NorviRex.getInstance().database.getCityNameById(cityId);
        if (!v.l2(cityName))
            acCityOrTown.setText(cityName);

    }

    /**
     * Reached through Q1. It opens the camera directly when permission is already granted, and
     * otherwise shows the explanatory prompt first.
     */
    protected void checkCameraPermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            openCamera();
        }
    }

    private void requestCameraPermission() {
        // Only the prompt's btnAction click asks for permission; request code 23 is matched in
        // onRequestPermissionsResult.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    AddOrSearchTeamFragment.this.requestPermissions(
                            new String[]{Manifest.permission.CAMERA},
                            23);
                }
            }
        };

        v.M3(getActivity(), R.drawable.camera_graphic, getString(R.string.permission_title),
                getString(R.string.camera_permission_msg),
                getString(R.string.im_ok), getString(R.string.not_now),
                listener, false);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 23 is this fragment's own camera request and needs exactly one granted result. Any
        // other code is forwarded to imagePicker so its own permission requests can finish.
        if (requestCode == 23) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                com.microsoft.clarity.z6.g.A(getActivity(),
                        "You need to grant camera permission to use camera");
            }
        } else if (imagePicker != null) {
            imagePicker.h(requestCode, permissions, grantResults);
        }
    }

    /**
     * Chains the two helpers: a path picked by imagePicker is stored in logoFile and passed to
     * imageCropper, whose callback sets logoImagePath and shows the preview.
     */
    private void setupImagePickers() {
        imagePicker = new h(getActivity());
        imagePicker.n(new h.d() {
            @Override
            public void onSuccess(String s) {
                // An empty path and a detached fragment both take the error branch, but the
                // message appears only while an activity is present.
                if (TextUtils.isEmpty(s) || getActivity() == null) {
                    //input image file error
                    if (getActivity() != null)
                        com.microsoft.clarity.z6.g.A(getActivity(), "select image file error");
                } else {
                    //single file picked
                    logoFile = new File(s);
                    e.c("mCurrentSelectFile ", "- " + logoFile);

                    imageCropper.j(800, 800);
                    imageCropper.k(1, 1);
                    imageCropper.l(true);
                    imageCropper.b(logoFile);
                }
            }

            @Override
            public void onError() {
                //input image file error
                if (getActivity() != null)
                    com.microsoft.clarity.z6.g.A(getActivity(), "select image file error");
            }
        });

        imageCropper = new g(this);
        imageCropper.i(new g.b() {
            @Override
            public void a(g.a resultCode, File inputFile, File outputFile, Uri resultUri) {
                logoFile = null;
                // Only a success with a non-empty result URI changes the logo. An empty URI resets
                // the picture's background, and the two file errors show a message.
                if (resultCode == g.a.success) {
                    if (resultUri != null && !v.l2(resultUri.toString())) {
                        logoImagePath = resultUri.getPath();
                        logoChanged = true;
                        e.c("logoImagePath", "= " + logoImagePath);

                        imgVTeamProfilePicture.setVisibility(View.VISIBLE);
                        tvCircleOverlayButton.setText(getString(R.string.btn_edit));
                        v.p3(getActivity(), resultUri, imgVTeamProfilePicture, true, true);
                    } else {
                        //input image file error
                        imgVTeamProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player);
                    }
                } else if (resultCode == g.a.error_illegal_input_file) {
                    //input image file error
                    com.microsoft.clarity.z6.g.A(getActivity(), "input file error");
                } else if (resultCode == g.a.error_illegal_out_file) {
                    //output image file error
                    com.microsoft.clarity.z6.g.A(getActivity(), "output file error");
                }
            }
        });
    }


    /**
     * Offers two sources. The device option calls b0, and the gallery option starts
     * SelectTournamentGalleryKt with request 3, whose returned path onActivityResult reads.
     */
    protected void showImageSourceDialog(String title) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_image);

        TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_title);
        TextView tvCamera = (TextView) dialog.findViewById(R.id.tvCamera);
        ImageView imgPhoto = (ImageView) dialog.findViewById(R.id.imgPhoto);
        imgPhoto.setImageResource(R.drawable.upload_icon);
        TextView tvGallery = (TextView) dialog.findViewById(R.id.tvGallery);

        tvCamera.setText(getString(R.string.upload_from_your_device));
        tvGallery.setText(getString(R.string.select_from_our_gallery));
        txtTitle.setText(title);

        RelativeLayout cameraAction = (RelativeLayout) dialog.findViewById(R.id.rel_camera);
        LinearLayout layVideo = (LinearLayout) dialog.findViewById(R.id.layVideo);
        cameraAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissed before the next screen starts, so the dialog is not left open behind
                // the picker.
                dialog.dismiss();
                b0();
            }
        });

        RelativeLayout galleryAction = (RelativeLayout) dialog.findViewById(R.id.rel_gallery);
        galleryAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), SelectTournamentGalleryKt.class);
                intent.putExtra("galleryType", "logo");
                intent.putExtra("galleryFor", "team");
                startActivityForResult(intent, 3);
            }
        });

        dialog.show();
    }

    @Override
    public void Q1() {
        checkCameraPermission();
    }

    @Override
    public void J1() {

    }

    @Override
    public void p1() {

    }

    public void openCamera() {
        imagePicker.o(1000, 1000);
        imagePicker.q(this);
    }

    /**
     * Picks an image from the device.
     */
    @Override
    public void b0() {
        imagePicker.o(1000, 1000);
        imagePicker.m(this);
    }

    /**
     * Handles all clicks on the views given this listener in setupViews, and dispatches them by
     * view ID.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAdd:
                if (!validateInputs()) {
                    break;
                }

                e.a(String.valueOf(isCreatingTeam));
                // A MyMatchTeamSelection host gets appUpdateAvailable set before the team is
                // posted.
                if (getActivity() instanceof MyMatchTeamSelection) {
                    ((MyMatchTeamSelection) getActivity()).appUpdateAvailable = true;
                }
                addTeam();
                break;

            case R.id.imgVTeamProfilePicture:
                showImageSourceDialog(getString(R.string.add_team_logo));
                break;

            case R.id.btnAddNewTeam:

                // Switches to the create form without clearing the name field; btnCancel restores
                // the search panel.
                laySearch.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.VISIBLE);
                etSearchTeamName.setText("");
                layoutLocation.setVisibility(View.VISIBLE);
                break;

            case R.id.btnCancel:
                laySearch.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                btnAdd.setVisibility(View.GONE);
                etSearchTeamName.setText("");
                layoutLocation.setVisibility(View.GONE);
                break;

            case R.id.edtToolSearch:
                // Searching only applies in search mode; in create mode a tap on the field does
                // nothing.
                if (!isCreatingTeam) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    intent.putExtra("teamId", teamId);
                    intent.putExtra("tournament_id", tournamentId);
                    intent.putExtra("extra_search_type", "team");
                    intent.putExtra("hasAddOption", false);
                    intent.putExtra("is_tournament_match", isTournamentMatch);

                    // Only a TeamSelectionActivity host outside a tournament match, with a
                    // tournament ID above 0, passes its selected team IDs.
                    if ((getActivity() instanceof TeamSelectionActivity) && (!isTournamentMatch) && (tournamentId > 0)) {
                        intent.putIntegerArrayListExtra("extra_team_ids", ((TeamSelectionActivity) getActivity()).getSelectedTeamIds());
                    }

                    if (getActivity() != null && getActivity().getIntent().hasExtra("association_id")) {
                        intent.putExtra("association_id", getActivity().getIntent().getIntExtra("association_id", com.microsoft.clarity.d7.q.a));
                    }

                    // The shared transition name lets the search field animate into
                    // SearchActivity; the result comes back under request 4.
                    etSearchTeamName.setTransitionName(getString(R.string.activity_text_trans));
                    Pair transitionPair = Pair.create(etSearchTeamName, etSearchTeamName.getTransitionName());
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), transitionPair);

                    startActivityForResult(intent, 4, options.toBundle());

                    // Any exception from this call is only printed; by then SearchActivity has
                    // already been started.
                    try {
                        q.a(getActivity()).b("select_team_for_start_match", "source", "searchTeam");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.btnScanCode:
                // The scanner is told it is adding a team, and returns its choice under request
                // 15.
                Intent intent = new Intent(getActivity(), BarcodeScannerActivityKt.class);
                intent.putExtra("barcodeScanType", "addTeam");
                intent.putExtra("teamId", teamId);
                startActivityForResult(intent, 15);
                getActivity().overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
                break;
        }
    }

    /**
     * Builds one ContentValues per player and writes them all in a single bulkInsert. A player
     * whose ID equals the current user's ID gets creator flag 1, and every other player gets 0. An
     * empty list writes an empty array.
     */
    private void saveTeamPlayerMappings(ArrayList<Player> players) {
        ContentValues[] cv = new ContentValues[players.size()];
        for (int i = 0; i < players.size(); i++) {
            boolean isCreator = false;

            if (NorviRex.getInstance().getCurrentUser().getUserId() == players.get(i).getPkPlayerId()) {
                isCreator = true;
            }
            TeamPlayerMapping teamPlayerMapping = new TeamPlayerMapping(team.getPk_teamID(),
                    players.get(i).getPkPlayerId(), isCreator ? 1 : 0,
                    players.get(i).getPlayerSkill());
            cv[i] = teamPlayerMapping.getContentValue();
        }
        NorviRex.getInstance().database.bulkInsert(d0.a,
                cv);
    }

    /**
     * Uploads the file at logoImagePath for the new team's ID. The access token is sent only when
     * the user is logged in, and only the team ID and file parts are non-null.
     */
    private void uploadTeamLogo(Team team) {
        MultipartBody.Part body = ProgressRequestBody.createMultipartBodyPart(new File(logoImagePath),
                null);

        Dialog dialog = v.O3(getActivity(), true);
        Call<JsonObject> call = NorviRex.apiService.uploadMedia(v.m4(getActivity())
                , !NorviRex.getInstance().isUserLoggedOut() ? NorviRex.getInstance().getAccessToken2() : null, null,
                team.getPk_teamID(), null, null,
                null, null, null,
                null, null, null,
                null, null, body);

        com.microsoft.clarity.d7.a.b("upload_media", call, new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                v.b2(dialog);

                // On failure the team is still stored, without a logo URL, and opened, so a failed
                // upload never blocks the flow.
                if (err != null) {
                    e.a("err " + err);
                    com.microsoft.clarity.z6.g.A(getActivity(), err.getMessage());
                    NorviRex.getInstance().database.bulkInsert(c0.a,
                            new ContentValues[]{team.getContentValue()});
                    if (getActivity() != null)
                        openTeamProfile(team);

                } else {
                    JsonObject jsonObject = (JsonObject) response.getData();

                    e.a("JSON " + jsonObject);
                    try {
                        JSONObject json = new JSONObject(jsonObject.toString());
                        // The returned URL is stored on the team before insertion, so the local
                        // row holds the uploaded logo.
                        team.setTeamLogoUrl(json.optString("url"));

                        NorviRex.getInstance().database.bulkInsert(c0.a,
                                new ContentValues[]{team.getContentValue()});

                        if (getActivity() != null)
                            openTeamProfile(team);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Nothing happens unless resultCode is RESULT_OK. Codes 3, 4, 10, 12, 1001 and 15 are this
     * fragment's own; every other code goes to the image helpers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle = null;
        ArrayList<Team> selectedTeamList = null;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                // Code 3 is the gallery pick. The path is read from the same extra whose presence
                // sets logoChanged.
                if (data.hasExtra(com.microsoft.clarity.z6.b.n)) {
                    logoChanged = true;
                }
                logoImagePath = data.getExtras().getString(com.microsoft.clarity.z6.b.n);

                tvCircleOverlayButton.setText(getString(R.string.btn_edit));
                v.q3(getActivity(), "", imgVTeamProfilePicture, true, true, -1, true, new File(logoImagePath), "", "");
            } else if (requestCode == 4) {

                if (resultCode == Activity.RESULT_OK) {

                    // A chosen team either goes straight back to a tournament-match host or is
                    // stored in selectedTeam and opened in PlayingSquadActivityNew, whose result
                    // returns as request 12.
                    if (data != null && data.hasExtra("Selected Team")) {
                        if (isTournamentMatch && getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK, data);
                            getActivity().finish();
                        } else {
                            Intent intent = new Intent(getActivity(), PlayingSquadActivityNew.class);
                            bundle = data.getExtras();
                            selectedTeam = bundle.getParcelable("Selected Team");
                            intent.putExtra("selected_team_name", selectedTeam);
                            intent.putExtra("from_search", true);
                            startActivityForResult(intent, 12);
                            try {
                                q.a(getActivity()).b("selected_team_for_start_match", "source", "searchTeam");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (data != null && data.hasExtra("search")) {
                        // A returned search text is handed to the host through SearchListener.
                        searchListener.onSearchQuerySubmitted(data.getExtras().getString("search"));
                    }
                }
            } else if (requestCode == 10) {
                // The screen backs out once the players are posted, or right away when there are
                // no players to post.
                if (data != null && data.hasExtra("player_list")) {
                    ArrayList<Player> players = data.getParcelableArrayListExtra("player_list");

                    addPlayersToTeam(players);
                } else if (getActivity() != null)
                    getActivity().onBackPressed();
            } else if (requestCode == 12) {
                // Returns the squad screen's data plus the team kept in selectedTeam before
                // request 12 was launched, then closes the host.
                data.putExtra("Selected Team", selectedTeam);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            } else if (requestCode == 1001) {
                // In search mode the team comes from the profile result when present, otherwise
                // from the earlier team field, and a null team stops here. In create mode the host
                // simply finishes.
                if (!isCreatingTeam) {
                    bundle = data.getExtras();
                    if (bundle != null) {
                        team = bundle.getParcelable("team_name");
                    }

                    selectedTeam = team;

                    if (selectedTeam == null)
                        return;

                    Intent intent = new Intent(getActivity(), PlayingSquadActivityNew.class);
                    intent.putExtra("selected_team_name", selectedTeam);

                    startActivityForResult(intent, 12);
                } else {
                    getActivity().finish();
                }
            } else if (requestCode == 15) {
                if (data != null && data.hasExtra("Selected Team")) {
                    if (isTournamentMatch && getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                    } else {
                        // The scanner returns a list, and only its first team is used; an empty or
                        // missing list leaves the screen as it is.
                        selectedTeamList = data.getExtras().getParcelableArrayList("Selected Team");
                        if (selectedTeamList != null && selectedTeamList.size() > 0) {
                            selectedTeam = selectedTeamList.get(0);
                            if (selectedTeam == null)
                                return;

                            Intent intent1 = new Intent(getActivity(), PlayingSquadActivityNew.class);
                            intent1.putExtra("selected_team_name", selectedTeam);
                            intent1.putExtra("from_search", true);
                            startActivityForResult(intent1, 12);

                            v.e(getActivity(), true);
                        }
                    }
                }
            } else {
                // Every other code, such as camera, device-pick and crop results, reaches both
                // helpers.
                if (imagePicker != null) {
                    imagePicker.g(requestCode, resultCode, data);
                }
                if (imageCropper != null) {
                    imageCropper.f(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * validate inputs
     */
    private boolean validateInputs() {
        if (TextUtils.isEmpty(etSearchName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_enter_name));
            etSearchName.requestFocus();
            return false;
        }

        if (!v.z2(etSearchName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_valid_name));
            etSearchName.requestFocus();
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
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // Each request tag used with com.microsoft.clarity.d7.a.b in this class is passed to
        // com.microsoft.clarity.d7.a.a here, together with two other tags.
        com.microsoft.clarity.d7.a.a("add_player_to_team");
        com.microsoft.clarity.d7.a.a("add_team");
        com.microsoft.clarity.d7.a.a("upload_media");
        com.microsoft.clarity.d7.a.a("get-tournaments-by-scorer");
        com.microsoft.clarity.d7.a.a("check_user_create_match");
        super.onStop();
    }
}
