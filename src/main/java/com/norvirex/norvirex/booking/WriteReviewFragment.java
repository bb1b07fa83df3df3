/*
 * Shows a dialog for rating an entity, replying to a review, or editing an existing review, with
 * the mode chosen by the arguments bundle read in onCreateDialog. The OK button validates input,
 * then either posts a new rating through submitRating or sends an update through updateReview.
 * Each request is started under a tag, and onStop passes the same two tags to a.a. On success the
 * dialog closes and the callback resolved in onCreate is notified, through c2 for replies and e0
 * otherwise. Arguments must be set before the dialog is created.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.GiveRating;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.RatingReviewModel;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.f1;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import org.json.JSONObject;

public class WriteReviewFragment extends DialogFragment implements View.OnClickListener {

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
    @BindView(R.id.tvMatchNote)
    TextView tvMatchNote;

    /**
     * Static, so each newInstance call overwrites the value shared by every instance; the visible
     * title itself comes from the dialog_title argument.
     */
    public static String dialogTitle;

    /**
     * Set in onCreateDialog to 30 percent of the screen width, for example 1080 px gives 324 px.
     */
    public int dialogWidth;
    public int ecosystemId;
    public String ecosystemType = "";
    public RatingReviewModel reviewModel;
    public boolean isTournamentEdit = false;
    /**
     * Read from the ratingId argument only when that key is present; otherwise it keeps 0. It is
     * sent with both a new rating and an update.
     */
    public int ratingId;
    public boolean isReply = false;

    /**
     * Sets no arguments, so the caller must attach a bundle before showing, because onCreateDialog
     * reads getArguments() without a null check.
     */
    public static WriteReviewFragment newInstance(String title) {
        WriteReviewFragment frag = new WriteReviewFragment();
        dialogTitle = title;

        return frag;
    }

    public f1 callback;

    @Override
    public void onClick(View view) {
        if (getActivity() != null) {
            v.a2(getActivity(), edtReviewMessage);
        }
        switch (view.getId()) {
            case R.id.btnOk:
                // Edit mode, set from the is_tournament_edit argument, sends an update for
                // ratingId; every other mode posts a new rating.
                if (validateInput()) {
                    if (isTournamentEdit) {
                        updateReview();
                    } else {
                        submitRating();
                    }
                }
                break;
            case R.id.btnCancel:
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);

        // The callback is taken from the target fragment first, then the parent fragment, then the
        // activity, and a host of the wrong type fails here with a ClassCastException.
        try {
            if (getTargetFragment() != null) {
                callback = (f1) getTargetFragment();
            } else if (getParentFragment() != null) {
                callback = (f1) getParentFragment();
            } else {
                callback = (f1) getActivity();
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement InsightsFilter");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = this.getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.raw_rate_review, null);
        ButterKnife.bind(this, view);

        // Both ecosystem values default when absent: id to 0 and type to the empty string, which
        // matches none of the match-note types below.
        Bundle b = getArguments();
        ecosystemId = b.getInt("ecosystemId", 0);
        ecosystemType = b.getString("ecosystemType", "");

        tvTitle.setText(b.getString("dialog_title"));
        tvReviewTitle.setText(b.getString("categoryName"));

        // containsKey leaves isReply at its false default when the key is missing.
        if (b.containsKey("is_reply")) {
            isReply = b.getBoolean("is_reply", false);
        }

        if (b.containsKey("ratingId")) {
            ratingId = b.getInt("ratingId", -1);
        }

        // The comparison ignores case, so a type of "ground" or "Umpire" also shows the match
        // note.
        if (ecosystemType.toUpperCase().equalsIgnoreCase("UMPIRE") || ecosystemType.toUpperCase().equalsIgnoreCase("SCORER") || ecosystemType.toUpperCase().equalsIgnoreCase("COMMENTATOR") || ecosystemType.toUpperCase().equalsIgnoreCase("GROUND")) {
            tvMatchNote.setVisibility(View.VISIBLE);
        } else {
            tvMatchNote.setVisibility(View.GONE);
        }

        // Runs after the type check so reply mode always hides the match note, the rating bar and
        // its labels, whatever the type.
        if (isReply) {
            tvMatchNote.setVisibility(View.GONE);
            tvReviewTitle.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            tvNote.setVisibility(View.GONE);
            edtReviewMessage.setHint(R.string.write_your_reply);
            btnOk.setText(R.string.btn_submit_reply);
        }
        //edit review item
        if (b.getBoolean("is_tournament_edit", false)) {
            // Edit mode hides the match note too, and this flag makes OK call updateReview instead
            // of submitRating.
            tvMatchNote.setVisibility(View.GONE);
            isTournamentEdit = true;
            // A missing parcelable or null rating is caught and logged, and the dialog still opens
            // with empty fields; intValue drops any fractional part of the stored rating.
            try {
                reviewModel = b.getParcelable("extra_popup_data");
                ratingBar.setRating(reviewModel.getRating().intValue());
                edtReviewMessage.setText(reviewModel.getComment());
                // Places the cursor after the prefilled comment.
                edtReviewMessage.setSelection(edtReviewMessage.getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        dialogWidth = (getActivity().getResources().getDisplayMetrics().widthPixels * 30) / 100;
        builder.setView(view);

        // Clamps any change below one star back to 1, so the user can never set zero; the nested
        // setRating call passes 1.0, which does not re-enter this branch.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar,
                                        float rate, boolean fromUser) {
                if (ratingBar.getRating() < 1.0f) {
                    ratingBar.setRating(1.0f);
                }
            }
        });

        return builder.create();
    }

    @Override
    public void onStop() {
        // Uses the same two tags that submitRating and updateReview pass to a.b when they start
        // their requests.
        a.a("giveRate");
        a.a("updateRating");
        super.onStop();
    }

    public final void submitRating() {
        Dialog dialog = v.O3(getActivity(), true);
        // The comment is trimmed here, and the last argument is always -1.
        GiveRating request = new GiveRating(ratingBar.getRating(), ecosystemType, ecosystemId, ratingId, edtReviewMessage.getText().toString().trim(), -1);
        e.a("request " + request.toString());
        a.b("giveRate", NorviRex.apiService.giveRating(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), request), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {

                // Once the fragment is detached, getActivity returns null, so the callback stops
                // before touching views or the host.
                if (!isAdded())
                    return;

                v.b2(dialog);
                // On error the review dialog is closed and err.getMessage() goes to v.S3, so the
                // user has to reopen the dialog to retry.
                if (err != null) {
                    e.a("err " + err);
                    dismiss();
                    v.S3(getActivity(), com.microsoft.clarity.n6.a.d.BOTTOM, 5000L, "", err.getMessage(), 1, true, "", null, "", null);

                    return;
                }

                e.a("giveRate " + baseResponse);

                try {
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }

                    // A ClassCastException or null data here lands in the catch below, so the host
                    // callback is skipped even though the dialog has already closed.
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    // Throws if the response data is not valid JSON
                    new JSONObject(jsonObject.toString());

                    // Replies notify through c2 and every other mode through e0, the same split
                    // updateReview uses.
                    if (callback != null) {
                        if (isReply) {
                            callback.c2();
                        } else {
                            callback.e0();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * commitAllowingStateLoss lets the dialog be added after the host has saved its state without
     * an IllegalStateException, at the cost of the dialog possibly not being restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }


    /**
     * Sends a JSON body with rating and comment, and passes ratingId and ecosystemType as separate
     * arguments; unlike submitRating, the comment is not trimmed.
     */
    public final void updateReview() {
        Dialog dialog = v.O3(getActivity(), true);
        JsonObject param = new JsonObject();
        param.addProperty("rating", ratingBar.getRating());
        param.addProperty("comment", edtReviewMessage.getText().toString());
        a.b("updateRating", NorviRex.apiService.updateRating(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), ratingId, ecosystemType, param), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                // This callback has no isAdded check, and on error it leaves the review dialog
                // open so the user can resubmit.
                v.b2(dialog);
                if (err != null) {
                    e.a("err " + err);
                    v.T3(getActivity(), err.getMessage(), 1, true);

                    return;
                }

                e.a("updateRating " + baseResponse);

                try {
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }

                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    // Throws if the response data is not valid JSON
                    new JSONObject(jsonObject.toString());

                    if (callback != null) {
                        if (isReply) {
                            callback.c2();
                        } else {
                            callback.e0();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Reply mode requires v.k2 to accept the message field; other modes require a rating above
     * zero. The bar clamp fires only on change, so an untouched bar at 0 reaches this check, shows
     * "Please give rating" and returns false.
     */
    public final boolean validateInput() {

        if (isReply) {
            if (!v.k2(edtReviewMessage)) {
                v.T3(getActivity(), "Please write comment", 1, true);
                return false;
            }
        } else {
            if (ratingBar.getRating() <= 0) {
                v.T3(getActivity(), "Please give rating", 1, true);
                return false;
            }
        }
        return true;
    }
}
