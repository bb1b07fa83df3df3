/*
 * Shows a dialog for rating and reviewing a match official, or for replying when the "is_reply"
 * argument is set, and sends the result through NorviRex.apiService. onCreate resolves the
 * listener to notify. onCreateDialog fills the view from the arguments and switches to reply or
 * edit mode. The OK button validates the input, then calls giveRating for a new rating or
 * updateRating when editing. Both requests show a progress dialog and, on success, dismiss this
 * dialog and call the listener's c2 after a reply or e0 otherwise.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.GiveRating;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MatchOfficials;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.f1;
import com.microsoft.clarity.z6.v;

import org.json.JSONObject;

public class WriteReviewFromScorecardFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.edtReviewMessage)
    EditText edtReviewMessage;
    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvReviewTitle)
    TextView tvReviewTitle;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.lnrOfficialDetails)
    LinearLayout lnrOfficialDetails;
    @BindView(R.id.imgOfficial)
    CircleImageView imgOfficial;
    @BindView(R.id.tvOfficialName)
    TextView tvOfficialName;
    @BindView(R.id.tvOfficialType)
    TextView tvOfficialType;
    @BindView(R.id.tvMatchNote)
    TextView tvMatchNote;
    /**
     * Static, so each newInstance call overwrites the title shared by every instance.
     */
    public static String reviewTitle;
    /**
     * Stays -1 unless the "ratingId" argument or an edited official supplies a value.
     */
    public int ratingId = -1;
    /**
     * Sent with a new rating; it stays -1 when no "match_id" argument was given.
     */
    public int matchId = -1;
    /**
     * The official being rated, taken from the "extra_popup_data" argument; both request methods
     * return early while it is null.
     */
    public MatchOfficials matchOfficial;
    /**
     * Makes the OK button call updateRating instead of giveRating.
     */
    public boolean isTournamentEdit = false;
    /**
     * Reply mode hides the rating controls, requires a comment, and makes the success callback c2
     * instead of e0.
     */
    public boolean isReply = false;

    /**
     * Sets only the static title. Arguments must be supplied separately, because onCreateDialog
     * reads them without a null check.
     */
    public static WriteReviewFromScorecardFragment newInstance(String title) {
        WriteReviewFromScorecardFragment f = new WriteReviewFromScorecardFragment();
        reviewTitle = title;
        return f;
    }

    /**
     * Resolved in onCreate from the target fragment, else the parent fragment, else the activity.
     */
    public f1 reviewListener;

    /**
     * Every click first passes the message field to v.a2. OK then stops if validation fails, and
     * Cancel closes the dialog without sending anything.
     */
    @Override
    public void onClick(View view) {
        if (getActivity() != null) {
            v.a2(getActivity(), edtReviewMessage);
        }
        switch (view.getId()) {
            case R.id.btnOk:
                if (!validateInput()) {
                    return;
                }
                if (isTournamentEdit) {
                    updateRating();
                } else {
                    giveRating();
                }
                break;

            case R.id.btnCancel:
                this.getDialog().dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);

        // A host of the wrong type rethrows ClassCastException with a clearer message. A null
        // activity casts to null and leaves the listener null, which both callbacks check.
        try {
            if (getTargetFragment() != null) {
                reviewListener = (f1) getTargetFragment();
            } else if (getParentFragment() != null) {
                reviewListener = (f1) getParentFragment();
            } else {
                reviewListener = (f1) getActivity();
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement ReviewListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.raw_rate_review, null);
        ButterKnife.bind(this, view);

        // The bundle must exist, because every key below is read from it.
        Bundle args = getArguments();
        matchOfficial = args.getParcelable("extra_popup_data");
        tvTitle.setText(args.getString("dialog_title"));
        tvReviewTitle.setVisibility(View.GONE);
        lnrOfficialDetails.setVisibility(View.VISIBLE);

        if (matchOfficial != null) {
            tvOfficialName.setText(matchOfficial.getName());
            tvOfficialType.setText(matchOfficial.getMatchServiceType());
            if (matchOfficial.getProfilePhoto() != null) {
                v.q3(getActivity(), matchOfficial.getProfilePhoto(), imgOfficial,
                        false, false, -1, false, null, "s", "services_media/");

            } else {
                imgOfficial.setImageResource(R.drawable.ic_placeholder_player);
            }
        }

        tvMatchNote.setVisibility(View.GONE);
        // Each optional key leaves its field default in place when absent.
        if (args.containsKey("is_reply")) {
            isReply = args.getBoolean("is_reply", false);
        }
        if (args.containsKey("ratingId")) {
            ratingId = args.getInt("ratingId", -1);
        }
        if (args.containsKey("match_id")) {
            matchId = args.getInt("match_id", -1);
        }

        if (isReply) {
            tvReviewTitle.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            tvNote.setVisibility(View.GONE);
            edtReviewMessage.setHint(R.string.write_your_reply);
            btnOk.setText(R.string.btn_submit_reply);
        }

        // Edit mode needs a non-null official. Its stored rating id replaces any "ratingId"
        // argument, and its rating and comment prefill the form with the cursor at the end of the
        // comment.
        if (args.getBoolean("is_tournament_edit", false)) {
            isTournamentEdit = true;
            ratingId = matchOfficial.getUserRatingId();
            // Failures while prefilling are only logged and can leave the form partly filled.
            try {
                ratingBar.setRating(matchOfficial.getUserRating());
                edtReviewMessage.setText(matchOfficial.getUserComment());
                edtReviewMessage.setSelection(edtReviewMessage.getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        builder.setView(view);

        // Keeps the rating at one star or more
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Setting 1 inside the callback fires it once more, but the rating is then 1, so
                // it stops there.
                if (ratingBar.getRating() < 1) {
                    ratingBar.setRating(1);
                }
            }
        });
        return builder.create();
    }

    @Override
    public void onStop() {
        // Uses the same tags that giveRating and updateRating register their requests under with
        // com.microsoft.clarity.d7.a.b.
        com.microsoft.clarity.d7.a.a("giveRate");
        com.microsoft.clarity.d7.a.a("updateRating");
        super.onStop();
    }

    /**
     * Builds the request from the bar's rating, the official's service type and id, ratingId, the
     * trimmed message and matchId. It sends the request under the "giveRate" tag while a progress
     * dialog is shown.
     */
    public final void giveRating() {

        if (matchOfficial == null) {
            return;
        }

        final Dialog progressDialog = v.O3(getActivity(), true);
        GiveRating request = new GiveRating(ratingBar.getRating(), matchOfficial.getMatchServiceType(),
                matchOfficial.getServiceId(), ratingId, edtReviewMessage.getText().toString().trim(), matchId);
        com.microsoft.clarity.xl.e.a("request  -- " + request.toString());
        com.microsoft.clarity.d7.a.b("giveRate", NorviRex.apiService.giveRating(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), request), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                // A callback that arrives after the fragment left its host returns before touching
                // any view or the progress dialog.
                if (!isAdded()) {
                    return;
                }
                v.b2(progressDialog);
                // On error, this dialog closes before the message is shown.
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    dismiss();
                    v.S3(getActivity(), com.microsoft.clarity.n6.a.d.BOTTOM, 5000L, "", err.getMessage(), 1,
                            true, "", null, "", null);
                    return;
                }
                com.microsoft.clarity.xl.e.a("giveRate " + response);
                try {
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }
                    // If the data is null or not a JsonObject, the exception is caught after the
                    // dialog has already closed, so the listener is not called.
                    JsonObject jsonObject = (JsonObject) response.getData();
                    new JSONObject(jsonObject.toString());
                    if (reviewListener != null) {
                        if (isReply) {
                            reviewListener.c2();
                        } else {
                            reviewListener.e0();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Edits an existing rating by putting the rating and the untrimmed comment in a JSON body. It
     * sends that body with ratingId and the official's service type under the "updateRating" tag;
     * unlike giveRating, an error leaves this dialog open.
     */
    public final void updateRating() {

        if (matchOfficial == null) {
            return;
        }
        final Dialog progressDialog = v.O3(getActivity(), true);
        JsonObject reqObj = new JsonObject();
        reqObj.addProperty("rating", ratingBar.getRating());
        reqObj.addProperty("comment", edtReviewMessage.getText().toString());
        com.microsoft.clarity.d7.a.b("updateRating", NorviRex.apiService.updateRating(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), ratingId, matchOfficial.getMatchServiceType(), reqObj), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                v.b2(progressDialog);
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    v.T3(getActivity(), err.getMessage(), 1, true);
                    return;
                }
                com.microsoft.clarity.xl.e.a("updateRating " + response);

                try {
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }
                    JsonObject jsonObject = (JsonObject) response.getData();
                    new JSONObject(jsonObject.toString());
                    if (reviewListener != null) {
                        if (isReply) {
                            reviewListener.c2();
                        } else {
                            reviewListener.e0();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reply mode needs v.k2 to accept the message field; other modes need a rating above zero,
     * since the clamp listener reacts only to changes and cannot lift a bar that was never
     * touched.
     */
    public final boolean validateInput() {
        if (isReply && !v.k2(edtReviewMessage)) {
            v.T3(getActivity(), "Please write comment", 1, true);
            return false;
        } else if (!isReply && ratingBar.getRating() <= 0) {
            v.T3(getActivity(), "Please give rating", 1, true);
            return false;
        }
        return true;
    }
}
