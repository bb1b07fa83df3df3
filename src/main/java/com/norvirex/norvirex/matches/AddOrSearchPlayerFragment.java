/*
 * Lets the user either find an existing player (or scorer) or enter a new one, and returns the
 * chosen result to the hosting activity. onViewCreated reads the launching intent: the isAddScorer
 * extra switches the labels and title between player and scorer wording, and otherwise a team
 * extra supplies the squad title. Tapping the search box or the scan button starts another
 * activity for a result under request code 4 or 5. When a "Selected Player" comes back, it is
 * passed up through setResult and the activity finishes. A picked contact (request code 15) fills
 * the name and phone fields, and any other request code goes to the h and g image helpers that set
 * the profile picture. Those helpers are built in initImageHelpers and their state is saved and
 * restored across recreation.
 */
package com.norvirex.norvirex.matches;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.search.SearchActivity;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.google.android.material.textfield.TextInputLayout;
import com.microsoft.clarity.a9.g;
import com.microsoft.clarity.a9.h;
import com.microsoft.clarity.b7.s0;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as the click and focus listener for its own views, receives upload progress callbacks, and
 * receives the s0 callbacks overridden near the end (p1, J1, Q1, b0).
 */
public class AddOrSearchPlayerFragment extends Fragment implements View.OnClickListener,
        ProgressRequestBody.UploadCallbacks, s0, View.OnFocusChangeListener {

    @BindView(R.id.lnrOrPart)
    LinearLayout lnrOrPart;
    /**
     * Bound to the etSearchName view; it holds the new player's name and is filled in from a
     * picked contact.
     */
    @BindView(R.id.etSearchName)
    EditText etName;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.ilName)
    TextInputLayout ilName;
    @BindView(R.id.tvCountryCodePicker)
    TextView tvCountryCodePicker;
    @BindView(R.id.ilPhoneNumber)
    TextInputLayout ilPhoneNumber;

    @BindView(R.id.btnScanCode)
    Button btnScanCode;
    @BindView(R.id.tvNoteScanCode)
    TextView tvNoteScanCode;

    /**
     * Bound to edtToolSearch; it is made non-focusable and serves only as a tap target that opens
     * SearchActivity, never as a typing field.
     */
    @BindView(R.id.edtToolSearch)
    EditText etSearchPlayerName;
    public ArrayList<Player> players = new ArrayList<>();
    /**
     * Set true when the view is created and set false once a search or scan returns a "Selected
     * Player".
     */
    public boolean isAddMode;
    public Team team;
    @BindView(R.id.imgVPlayerProfilePicture)
    CircleImageView imgVPlayerProfilePicture;

    @BindView(R.id.layoutAddNewplayer)
    LinearLayout layoutAddNewplayer;
    @BindView(R.id.layoutSearch)
    LinearLayout layoutSearch;

    /**
     * Holds the file returned by the select helper until it is handed to the crop helper; the crop
     * callback sets it back to null whatever the outcome.
     */
    public File mCurrentSelectFile;
    public h mCurrentSelect;
    public g mCurrentCrop;
    /**
     * Path of the last successful crop; reset to null each time the user taps the profile picture
     * to choose again.
     */
    public String imagePath;
    /**
     * Read from the activity intent in onViewCreated; it chooses scorer or player wording and is
     * forwarded to SearchActivity.
     */
    public boolean isAddScorer;
    /**
     * Read from the "city_id" extra only in scorer mode, defaulting to 0 when absent.
     */
    public int cityId;

    @BindView(R.id.tvWeWillSearchTeam)
    TextView tvWeWillSearchTeam;
    @BindView(R.id.txt_why_phone)
    Button txt_why_phone;

    @BindView(R.id.tvWeWillSendSms)
    TextView tvWeWillSendSms;

    /**
     * Defaults used when the country lookup in onViewCreated returns null; the maximum becomes the
     * phone field's length filter.
     */
    public int maxMobileLength = 10;
    public int minMobileLength = 10;

    public AddOrSearchPlayerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_add_or_search_player, container, false);
        // Must run before onViewCreated touches any @BindView field, since those fields stay null
        // until this call.
        ButterKnife.bind(this, rootView);


        isAddMode = true;
        return rootView;
    }

    /**
     * Creates the select helper and then the crop helper and registers their callbacks. A path
     * delivered by the select callback is fed into the crop helper, and the crop callback updates
     * the profile picture. Both are rebuilt here whenever they are missing after recreation.
     */
    public final void initImageHelpers() {
        mCurrentSelect = new h(getActivity());
        mCurrentSelect.n(new h.d() {
            @Override
            public void onSuccess(String imagePath) {
                // A null or empty path reports the same error as onError instead of creating a
                // File.
                if (!TextUtils.isEmpty(imagePath)) {
                    mCurrentSelectFile = new File(imagePath);
                    e.c("mCurrentSelectFile ", "- " + mCurrentSelectFile);
                    // The crop helper receives the values 800, 800, then 1, 1, then true before b
                    // is given the selected file.
                    mCurrentCrop.j(800, 800);
                    mCurrentCrop.k(1, 1);
                    mCurrentCrop.l(true);
                    mCurrentCrop.b(mCurrentSelectFile);
                } else {
                    com.microsoft.clarity.z6.g.A(getActivity(), "select image file error");
                }
            }

            @Override
            public void onError() {
                com.microsoft.clarity.z6.g.A(getActivity(), "select image file error");
            }
        });
        mCurrentCrop = new g(this);
        mCurrentCrop.i(new g.b() {
            @Override
            public void a(g.a result, File inputFile, File outputFile, Uri inputUri) {
                mCurrentSelectFile = null;
                // Only success touches the picture. The two illegal-file results report an error,
                // and any other result value is ignored.
                if (result == g.a.success) {
                    // A null URI or one whose string v.l2 rejects falls back to the placeholder
                    // background instead of loading an image.
                    if (inputUri != null && !v.l2(inputUri.toString())) {
                        imagePath = inputUri.getPath();
                        e.c("imagePath", "= " + imagePath);
                        imgVPlayerProfilePicture.setVisibility(View.VISIBLE);
                        v.p3(getActivity(), inputUri, imgVPlayerProfilePicture, true, true);
                    } else {
                        imgVPlayerProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player);
                    }
                } else if (result == g.a.error_illegal_input_file) {
                    com.microsoft.clarity.z6.g.A(getActivity(), "input file error");
                } else if (result == g.a.error_illegal_out_file) {
                    com.microsoft.clarity.z6.g.A(getActivity(), "output file error");
                }
            }

        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The new-player section starts hidden. fillContactDetails later hides the search section
        // once a contact has filled the fields.
        layoutAddNewplayer.setVisibility(View.GONE);
        txt_why_phone.setOnClickListener(this);

        imgVPlayerProfilePicture.setOnClickListener(this);
        btnScanCode.setOnClickListener(this);
        // Being non-focusable, the search box delivers taps to onClick as a click rather than
        // raising the keyboard. onFocusChange covers the case where it still gains focus.
        etSearchPlayerName.setFocusable(false);
        btnScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(v.w3(R.drawable.ic_qr_code_red_18, getActivity()), null, null, null);
        etSearchPlayerName.setOnClickListener(this);
        etSearchPlayerName.setOnFocusChangeListener(this);

        // "+91" and country id 1 apply only when there is no current user; otherwise both come
        // from the user's profile.
        String countryCodePicker = "+91";
        int countryId = 1;
        if (NorviRex.getInstance().getCurrentUser() != null) {
            countryCodePicker = NorviRex.getInstance().getCurrentUser().getCountryCode();
            countryId = NorviRex.getInstance().getCurrentUser().getCountryId();

        }
        tvCountryCodePicker.setText(countryCodePicker);
        // The launching intent must carry extras, since getExtras() is dereferenced directly.
        isAddScorer = getActivity().getIntent().getExtras().getBoolean("isAddScorer", false);
        if (!isAddScorer) {
            tvNoteScanCode.setText(v.H0(getActivity(), R.string.note_scan_code, "player"));
            // In player mode the "team_name" parcelable must be present, because team.getName() is
            // called on it right after.
            team = getActivity().getIntent().getParcelableExtra("team_name");
            etSearchPlayerName.setHint(v.H0(getActivity(), R.string.search_by_player_name));
            tvWeWillSearchTeam.setText(v.H0(getActivity(), R.string.label_we_will_search_the_player));
            String teamName = team.getName();
            getActivity().setTitle(getString(R.string.add_player_to_squad, teamName));
        } else {
            tvNoteScanCode.setText(v.H0(getActivity(), R.string.note_scan_code, getString(R.string.scorer_title)));
            cityId = getActivity().getIntent().getIntExtra("city_id", 0);
            ilName.setHint(getString(R.string.scorer_name));
            etSearchPlayerName.setHint(v.H0(getActivity(), R.string.search_by_scorer_name));
            tvWeWillSearchTeam.setText(v.H0(getActivity(), R.string.label_we_will_search_the_scorer));
            tvWeWillSendSms.setText(getString(R.string.sms_msg));
            getActivity().setTitle(v.H0(getActivity(), R.string.add_scorer_title));
            btnScanCode.setText(v.H0(getActivity(), R.string.scan_a_code));

        }

        tvWeWillSearchTeam.setVisibility(View.GONE);
        // The maximum comes from the country found by countryId. For example, a country whose
        // mobile max length is 9 limits the phone field to 9 characters, while a null lookup keeps
        // 10.
        InputFilter[] inputFilters = new InputFilter[1];
        NorviRex.getInstance();
        Country selectedCountry = NorviRex.database.getCountryFromId(countryId);
        if (selectedCountry != null) {
            maxMobileLength = selectedCountry.getMobileMaxLength();
            minMobileLength = selectedCountry.getMobileMinLength();
        }
        inputFilters[0] = new InputFilter.LengthFilter(maxMobileLength);
        etPhoneNumber.setFilters(inputFilters);
        // Called after the views are bound, because the crop callback writes to
        // imgVPlayerProfilePicture.
        initImageHelpers();
        etPhoneNumber.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView view, int actionId, KeyEvent event) {
                // Only the Done action is consumed by returning true after v.c2. Returning false
                // for other actions lets the default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.c2(getActivity());
                    return true;
                }
                return false;
            }
        });

    }

    public final void showCameraPermissionRationale() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btnAction) {
                    // Request code 23 is the one onRequestPermissionsResult matches to open the
                    // camera; clicks on other buttons in the dialog request nothing.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 23);
                }
            }
        };

        v.M3(getActivity(), R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg),
                getString(R.string.im_ok), getString(R.string.not_now), listener, false);
    }

    public final void showWhyPhoneDialog() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button dismisses the dialog explicitly.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                }
            }
        };

        v.B3(getActivity(), "Why phone number?", getString(R.string.why_need_user_number), "OK", "", listener, true);
    }

    public void openCamera() {
        // The h helper receives the values 1000 and 1000 before q is called with this fragment.
        mCurrentSelect.o(1000, 1000);
        mCurrentSelect.q(this);
    }

    public void checkCameraPermission() {
        // When the permission is missing, the rationale dialog is shown first, so the system
        // permission prompt appears only after the user accepts it there.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showCameraPermissionRationale();
        } else {
            openCamera();
        }
    }

    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, including the image
        // helpers.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Result from SearchActivity. A "Selected Player" resets the search box and is
                // passed on unchanged with from_search=true before the activity finishes. A result
                // without that extra is treated as a new player to add.
                case 4:
                    if (data.hasExtra("Selected Player")) {
                        Player selectedPlayer = data.getExtras().getParcelable("Selected Player");

                        etSearchPlayerName.setText("");
                        etSearchPlayerName.setFocusable(false);
                        layoutSearch.setVisibility(View.VISIBLE);
                        layoutAddNewplayer.setVisibility(View.GONE);
                        isAddMode = false;
                        if (selectedPlayer != null) {
                            data.putExtra("from_search", true);
                            getActivity().setResult(Activity.RESULT_OK, data);
                            getActivity().finish();
                        }
                    } else {
                        handleAddPlayerResult(data);
                    }
                    break;
                // Result from the barcode scanner. It is handled like a search hit, but a result
                // without "Selected Player" is dropped instead of being added.
                case 5:
                    if (data.hasExtra("Selected Player")) {
                        Player selectedPlayer = data.getExtras().getParcelable("Selected Player");

                        etSearchPlayerName.setText("");
                        etSearchPlayerName.setFocusable(false);
                        layoutSearch.setVisibility(View.VISIBLE);
                        layoutAddNewplayer.setVisibility(View.GONE);
                        isAddMode = false;
                        if (selectedPlayer != null) {
                            data.putExtra("from_search", true);
                            getActivity().setResult(Activity.RESULT_OK, data);
                            getActivity().finish();
                        }
                    }
                    break;
                // Only the first row of the contact query is used. The number is trimmed and
                // stripped of spaces, dashes and brackets, so "(98) 765-43210" becomes
                // "9876543210" before it passes through v.Q0.
                case 15:
                    //when user select contact tha add in text fields
                    Uri contactUri = data.getData();

                    e.a("Uri " + contactUri);
                    String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.Contacts._ID,};

                    Cursor cursor = getActivity().getContentResolver().query(contactUri, projection,
                            null, null, null);

                    // If the cursor returned is valid, get the phone number
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).trim();
                            number = number.replace(" ", "");
                            number = number.replace("-", "");
                            number = number.replace("(", "");
                            number = number.replace(")", "");
                            number = v.Q0(number);
                            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)).trim();
                            String contactId = cursor.getString(
                                    cursor.getColumnIndex(ContactsContract.Contacts._ID));
                            // The contact id is only logged and is not passed to
                            // fillContactDetails.
                            e.a("contactId " + contactId);

                            fillContactDetails(name, number);
                        }
                        // The cursor is closed whether or not it had rows, but only when the query
                        // returned one.
                        cursor.close();
                    }
                    break;
                // Any other request code is assumed to belong to the image flow and is offered to
                // both helpers. If the select helper is missing, the helpers are rebuilt and this
                // particular result is not passed on.
                default:
                    //add member player photo
                    e.c("call ", "on ac");

                    if (mCurrentSelect != null) {
                        mCurrentSelect.g(requestCode, resultCode, data);
                        mCurrentCrop.f(requestCode, resultCode, data);
                    } else {
                        initImageHelpers();
                    }
            }
        }
    }

    /**
     * The name is written only when v.l2 does not reject it, with the caret placed after its
     * trimmed text. The number is always written, even when it is empty.
     */
    public void fillContactDetails(String name, String number) {
        if (!v.l2(name)) {
            etName.setText(name.trim());
            if (!v.l2(etName.getText().toString()))
                etName.setSelection(etName.getText().toString().trim().length());
        }

        etName.requestFocus();
        etPhoneNumber.setText(number);
        v.a2(getActivity(), etName);
        v.K3(getActivity(), etName);
        e.a("name " + etName.getText());
        e.a("number " + etPhoneNumber.getText());
        // Hiding the search section leaves the filled name and phone fields as the visible way
        // forward.
        layoutSearch.setVisibility(View.GONE);
    }

    public void handleAddPlayerResult(Intent data) {
        if (!isAdded() && getActivity() == null) {
            return;
        }
        // Focus is cleared and the box made non-focusable so that onFocusChange does not start
        // another search.
        if (etSearchPlayerName.hasFocus()) {
            etSearchPlayerName.clearFocus();
        }

        // The host activity must be an AddPlayerActivity, since the cast would fail for any other
        // host.
        etSearchPlayerName.setFocusable(false);
        ((AddPlayerActivity) getActivity()).addNewPlayer(data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnScanCode:
                //scan code to add player
                //if user click on this button add from squads
                //so send team when add player when user scan QR code
                Intent intent = new Intent(getActivity(), BarcodeScannerActivityKt.class);
                intent.putExtra("barcodeScanType", "addPlayer");
                // The team is forwarded to the scanner only when the current activity was launched
                // with "team_name", so a scan started from a squad knows which team to add to.
                if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("team_name")) {
                    team = getActivity().getIntent().getParcelableExtra("team_name");
                    intent.putExtra("team_name", team);
                }
                startActivityForResult(intent, 5);
                getActivity().overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
                break;

            case R.id.edtToolSearch:
                intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("extra_search_type", "player");
                intent.putExtra("hasAddOption", true);
                intent.putExtra("isAddScorer", isAddScorer);
                // The transition name is set before the Pair is built, so the box is paired under
                // the same name the search screen uses for its shared-element animation.
                etSearchPlayerName.setTransitionName(getString(R.string.activity_text_trans));

                Pair pair = Pair.create(etSearchPlayerName, etSearchPlayerName.getTransitionName());
                startActivityForResult(intent, 4,
                        ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pair)
                                .toBundle());
                break;
            case R.id.imgVPlayerProfilePicture:
                // Clearing the path first means a cancelled or failed new choice leaves no stale
                // path behind.
                imagePath = null;
                selectPhoto();
                break;

            case R.id.txt_why_phone:
                showWhyPhoneDialog();
                break;
        }
    }

    public final void selectPhoto() {
        // Passes this fragment to v.l3 together with a title; the Q1 and b0 callbacks below start
        // the camera path and the h helper's m path.
        v.l3(getActivity(), this, false, getString(R.string.title_select_photo));
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view.getId() == R.id.edtToolSearch) {
            // Acts as a second way into search if the box gains focus despite being non-focusable.
            // Any exception from starting the transition is caught and printed, so the fragment
            // keeps running.
            if (hasFocus) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("extra_search_type", "player");
                intent.putExtra("hasAddOption", true);
                intent.putExtra("isAddScorer", isAddScorer);
                try {
                    etSearchPlayerName.setTransitionName(getString(R.string.activity_text_trans));

                    Pair pair = Pair.create(etSearchPlayerName, etSearchPlayerName.getTransitionName());

                    startActivityForResult(intent, 4,
                            ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pair)
                                    .toBundle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both helpers are created together in initImageHelpers, so the select helper's presence
        // stands for both.
        if (mCurrentSelect != null) {
            mCurrentSelect.j(outState);
            mCurrentCrop.h(outState);
        }
    }

    @Override
    public void p1() {

    }

    @Override
    public void J1() {

    }

    @Override
    public void Q1() {
        // Goes through the permission check rather than straight to openCamera.
        checkCameraPermission();
    }


    @Override
    public void b0() {
        // Uses the same 1000 and 1000 values as openCamera but finishes with m instead of q.
        mCurrentSelect.o(1000, 1000);
        mCurrentSelect.m(this);
    }

    @Override
    public void onStop() {
        // d7.a.a is called with "upload_media" before the superclass stops the fragment.
        com.microsoft.clarity.d7.a.a("upload_media");
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 23) {
            // Opens the camera only when exactly one result came back and it is granted; anything
            // else reports that the permission is needed.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                com.microsoft.clarity.z6.g.A(getActivity(), "You need to grant camera permission to use camera");
            }
        } else {
            // Every request code other than 23 is forwarded to the select helper.
            mCurrentSelect.h(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // onViewCreated has already run initImageHelpers by this point in the fragment lifecycle,
        // so the else branch only runs when that call did not happen.
        if (mCurrentSelect != null) {
            mCurrentSelect.i(savedInstanceState);
        } else {
            initImageHelpers();
        }

        if (mCurrentCrop != null) {
            mCurrentCrop.g(savedInstanceState);
        }
    }
}
