/*
 * Shows a dialog where the scorer picks one of four note cards (new ball, old ball, last hour,
 * other) in a horizontal strip, may pick an old-ball reason or type free text, and on OK saves the
 * note against the current batting score. onCreateDialog inflates and binds the layout, reads the
 * batting score, bowling score and match from the arguments, and sizes the cards. The card click
 * handlers keep four boolean flags in step with the highlighted card and with which extra control
 * is shown. onClick sends OK to submitOldBallCondition or submitSelection, depending on whether
 * the old-ball radio group is showing; both build a small JSON payload holding the overs played,
 * pass it with a note type to the app database and dismiss.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog.Builder;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.microsoft.clarity.z6.v;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchNotesDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.radioGroupOldBall)
    RadioGroup radioGroupOldBall;
    @BindView(R.id.rbNewBallChange)
    RadioButton rbNewBallChange;
    @BindView(R.id.rbOldBallChange)
    RadioButton rbOldBallChange;
    @BindView(R.id.rbLastHour)
    RadioButton rbLastHour;
    @BindView(R.id.rbOther)
    RadioButton rbOther;
    @BindView(R.id.rbLostBall)
    RadioButton rbLostBall;
    @BindView(R.id.rbDShaped)
    RadioButton rbDShaped;
    @BindView(R.id.rbDamagedCondition)
    RadioButton rbDamagedCondition;
    @BindView(R.id.rbWetCondition)
    RadioButton rbWetCondition;
    @BindView(R.id.tvTitle)
    TextView tvMatchDialogTitle;
    @BindView(R.id.edtMatchNote)
    EditText edtMatchNote;
    @BindView(R.id.viewNewBall)
    View viewNewBall;
    @BindView(R.id.viewOldBall)
    View viewOldBall;
    @BindView(R.id.viewLatHour)
    View viewLatHour;
    @BindView(R.id.viewOther)
    View viewOther;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;

    /**
     * Filled from the arguments in onCreateDialog. batScore supplies the overs for every note and
     * is passed with match to the database; bowlScore is read only for the new-ball note.
     */
    public MatchScore batScore, bowlScore;
    /**
     * Set by the four card handlers so that at most one is true at a time. All start false, and
     * with none set, submitSelection saves nothing and only dismisses.
     */
    public boolean newBallSelected, oldBallSelected, lastHourSelected, otherSelected;
    public Match match;
    public static String matchNoteType;
    /**
     * Card width in pixels, computed in onCreateDialog before setupOptions copies it into each
     * card.
     */
    public int optionWidth;

    public MatchNotesDialogFragment() {
    }

    /**
     * Only records the tag in the static field, which every instance shares, so the latest call
     * wins. No arguments are set here, so the caller must supply them with setArguments before the
     * dialog is created.
     */
    public static MatchNotesDialogFragment newInstance(String tag) {
        MatchNotesDialogFragment frag = new MatchNotesDialogFragment();
        matchNoteType = tag;
        return frag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOk:
                // Only viewOldBall makes the radio group visible, so its visibility stands in for
                // oldBallSelected when choosing the submit path.
                if (radioGroupOldBall.getVisibility() == View.VISIBLE) {
                    submitOldBallCondition(radioGroupOldBall.getCheckedRadioButtonId());
                } else {
                    submitSelection();
                }
                break;

            case R.id.btnCancel:
                // Cancel closes the dialog without writing anything.
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // request a window without the title
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        Builder builder = new Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because the AlertDialog supplies the container once setView
        // attaches the view.
        View view = inflater.inflate(R.layout.raw_scorer_note, null);

        // Binding must come before any use of the annotated fields below, which are all null until
        // then.
        ButterKnife.bind(this, view);

        // getArguments returns null when none were set. The keys bat_match_detail,
        // bowl_match_detail and match must be present for the submit methods to have data.
        Bundle bundle = getArguments();
        batScore = bundle.getParcelable("bat_match_detail");
        bowlScore = bundle.getParcelable("bowl_match_detail");
        match = bundle.getParcelable("match");
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 1080 *
        // 30 = 32400, and 32400 / 100 = 324 px, whereas 30 / 100 first would give 0.
        this.optionWidth = (getActivity().getResources().getDisplayMetrics().widthPixels * 30) / 100;// 30 percentage of screen width

        // setOnScrollChangeListener exists only from API 23. On older devices the hint stays
        // visible; on newer ones the first horizontal scroll hides it for the rest of the dialog's
        // life.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    tvHint.setVisibility(View.GONE);
                }
            });
        }

        // Must run after optionWidth is set, because it copies that width into each card's layout
        // params.
        setupOptions();

        radioGroupOldBall.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });
        builder.setView(view);
        return builder.create();
    }

    /**
     * Returns a card to its unselected look: default background, selection marks hidden and
     * elevation 4, against 10 in selectCard. The view must be a CardView that contains imgSelected
     * and cvSelectedBackground, or the cast or the lookups fail.
     */
    public final void resetCard(View v) {
        CardView cardView = (CardView) v;
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color));
        v.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4f);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Commits with commitAllowingStateLoss, so showing after the host has saved its state does
        // not throw. In that case the dialog may not survive a state restore.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Submit note for dialog
     */
    public final void submitSelection() {
        // The card handlers keep at most one of these flags true, so at most one note is written
        // per call.
        if (newBallSelected) {
            JSONObject json = new JSONObject();
            try {
                // A JSONException is only logged, and whatever keys were already put are still
                // saved.
                json.put("over", batScore.getOversPlayed());
                json.put("fieldingTeamName", v.P1(match, bowlScore));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NorviRex.getApp().database.M2(match, batScore, json.toString(), NorviRex.getApp().database.m1("NEWBALL"));
        } else if (lastHourSelected) {
            com.microsoft.clarity.xl.e.a("last-hour");
            JSONObject json = new JSONObject();
            try {
                json.put("over", batScore.getOversPlayed());
                json.put("time", v.U0());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NorviRex.getApp().database.M2(match, batScore, json.toString(), NorviRex.getApp().database.m1("LAST_HOUR"));
        } else if (otherSelected) {
            com.microsoft.clarity.xl.e.a("other");
            JSONObject json = new JSONObject();
            try {
                json.put("over", batScore.getOversPlayed());
                // The typed text gets the prefix "other: ", so an empty field still saves "other:
                // ".
                json.put("other", "other: " + edtMatchNote.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NorviRex.getApp().database.M2(match, batScore, json.toString(), NorviRex.getApp().database.m1("OTHER"));
        }

        // Dismisses in every case, including when no card was selected and nothing was saved.
        getDialog().dismiss();
    }

    /**
     * Submit note for old ball condition
     *
     * @param id checked radio button id
     */
    public final void submitOldBallCondition(int id) {
        com.microsoft.clarity.xl.e.a("lost");
        JSONObject json = new JSONObject();
        try {
            json.put("over", batScore.getOversPlayed());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When no radio button is checked, RadioGroup reports -1, which matches no case, so
        // nothing is saved but the dialog still closes.
        switch (id) {
            case R.id.rbLostBall:/*Lost*/
                NorviRex.getApp().database.M2(match, batScore, json.toString(), NorviRex.getApp().database.m1("OLDBALL-LOST"));
                break;

            case R.id.rbDShaped:/*‘D’ Shaped*/
                com.microsoft.clarity.xl.e.a("d-shaped");
                NorviRex.getApp().database.M2(match, batScore, json.toString(), NorviRex.getApp().database.m1("OLDBALL-DSHAPED"));
                break;

            case R.id.rbDamagedCondition:/*Damaged Quality*/
                com.microsoft.clarity.xl.e.a("damaged");
                NorviRex.getApp().database.M2(match, batScore, json.toString(), NorviRex.getApp().database.m1("OLDBALL-DAMAGED"));
                break;

            case R.id.rbWetCondition:/*In Wet Condition*/
                com.microsoft.clarity.xl.e.a("wet");
                NorviRex.getApp().database.M2(match, batScore, json.toString(), NorviRex.getApp().database.m1("OLDBALL-WET"));
                break;
        }
        getDialog().dismiss();
    }


    /**
     * Each of the four card handlers highlights the tapped card, resets the other three and sets
     * only its own flag. It shows only the control its note needs: the radio group for old ball,
     * the text field for other.
     */
    @OnClick(R.id.viewLatHour)
    public void viewLatHour(View v) {
        selectCard(v);
        resetCard(viewOldBall);
        resetCard(viewNewBall);
        resetCard(viewOther);

        newBallSelected = false;
        oldBallSelected = false;
        lastHourSelected = true;
        otherSelected = false;

        radioGroupOldBall.setVisibility(View.GONE);
        edtMatchNote.setVisibility(View.GONE);
    }

    @OnClick(R.id.viewNewBall)
    public void viewNewBall(View v) {
        selectCard(v);
        resetCard(viewOldBall);
        resetCard(viewLatHour);
        resetCard(viewOther);

        newBallSelected = true;
        oldBallSelected = false;
        lastHourSelected = false;
        otherSelected = false;

        radioGroupOldBall.setVisibility(View.GONE);
        edtMatchNote.setVisibility(View.GONE);
    }

    @OnClick(R.id.viewOldBall)
    public void viewOldBall(View v) {
        selectCard(v);
        resetCard(viewNewBall);
        resetCard(viewLatHour);
        resetCard(viewOther);

        radioGroupOldBall.setVisibility(View.VISIBLE);
        edtMatchNote.setVisibility(View.GONE);

        newBallSelected = false;
        oldBallSelected = true;
        lastHourSelected = false;
        otherSelected = false;
    }

    @OnClick(R.id.viewOther)
    public void viewOther(View v) {
        selectCard(v);
        resetCard(viewNewBall);
        resetCard(viewLatHour);
        resetCard(viewOldBall);

        edtMatchNote.setVisibility(View.VISIBLE);

        newBallSelected = false;
        oldBallSelected = false;
        lastHourSelected = false;
        otherSelected = true;

        radioGroupOldBall.setVisibility(View.GONE);
    }

    /**
     * Gives the tapped card its selected look with the green background, visible selection marks
     * and raised elevation. It has the same CardView and child-view requirements as resetCard.
     */
    public final void selectCard(View v) {
        CardView cardView = (CardView) v;
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.green_background_color));
        v.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10f);
    }

    /**
     * Sets width, title and image of each note option card
     */
    public final void setupOptions() {
        viewNewBall.getLayoutParams().width = optionWidth;
        viewOldBall.getLayoutParams().width = optionWidth;
        viewLatHour.getLayoutParams().width = optionWidth;
        viewOther.getLayoutParams().width = optionWidth;

        // Each card reuses an item layout whose image and label have the ids imgPlayer and
        // tvPlayerName, so both are looked up under those ids inside each card.
        ImageView imgNewBall = (ImageView) viewNewBall.findViewById(R.id.imgPlayer);
        ImageView imgOldBall = (ImageView) viewOldBall.findViewById(R.id.imgPlayer);
        ImageView imgLastHour = (ImageView) viewLatHour.findViewById(R.id.imgPlayer);
        ImageView imgOther = (ImageView) viewOther.findViewById(R.id.imgPlayer);

        TextView tvNewBallName = (TextView) viewNewBall.findViewById(R.id.tvPlayerName);
        TextView tvOldBallName = (TextView) viewOldBall.findViewById(R.id.tvPlayerName);
        TextView tvLastHourName = (TextView) viewLatHour.findViewById(R.id.tvPlayerName);
        TextView tvOtherName = (TextView) viewOther.findViewById(R.id.tvPlayerName);

        tvNewBallName.setText(getString(R.string.opt_new_ball_change));
        tvOldBallName.setText(getString(R.string.opt_old_ball_change));
        tvLastHourName.setText(getString(R.string.opt_last_hour));
        tvOtherName.setText(getString(R.string.opt_other_note));

        imgNewBall.setImageResource(R.drawable.new_ball);
        imgOldBall.setImageResource(R.drawable.old_ball);
        imgLastHour.setImageResource(R.drawable.last_hour);
        imgOther.setImageResource(R.drawable.other_notes);
    }
}
