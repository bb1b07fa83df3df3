/*
 * Shows a dialog where the scorer picks one of four reasons for ending an innings: all out,
 * declared, penalty or other. The reasons appear as cards in a horizontal scroll. onCreateView
 * binds the views, reads the match and score from the arguments, sizes the cards and wires OK and
 * Cancel. Each card handler highlights its card, clears the other three, sets exactly one of four
 * selection flags, and adjusts the info message and the reason box. On OK the set flag picks a
 * reason and an added value; a penalty also sends the typed reason to the data store; then the
 * host activity's InningEndListener is called.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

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

import org.json.JSONException;
import org.json.JSONObject;

public class EndInningDialogFragment extends DialogFragment {

    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvInfoMsg)
    TextView tvInfoMsg;
    @BindView(R.id.viewAllOut)
    View viewAllOut;
    @BindView(R.id.viewEndDec)
    View viewEndDec;
    @BindView(R.id.viewPenalty)
    View viewPenalty;
    @BindView(R.id.viewOther)
    View viewOther;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.edtReason)
    EditText edtReason;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    /**
     * Both are filled from the "bat_match_detail" and "match" arguments in onCreateView. The card
     * handlers read them, so a card click before onCreateView would see null.
     */
    public MatchScore matchScore;
    public Match match;
    /**
     * This is 30% of the screen width in pixels, for example 1080 * 30 / 100 = 324. The
     * multiplication comes first, so integer division truncates only once.
     */
    public int cardWidth;
    /**
     * Each card handler sets its own flag and clears the other three, so at most one is true. If
     * none is true because no card was clicked, OK reports an empty reason and added 0.
     */
    public boolean allOutSelected;
    public boolean declareSelected;
    public boolean penaltySelected;
    public boolean otherSelected;
    /**
     * This is static, so every instance shows whatever title the latest newInstance call stored.
     */
    public static String title;

    public EndInningDialogFragment() {
        super();
    }

    /**
     * The title goes into the static field, not the arguments. The caller must still supply the
     * arguments that onCreateView reads with getArguments.
     */
    public static EndInningDialogFragment newInstance(String titleTest) {
        EndInningDialogFragment f = new EndInningDialogFragment();
        title = titleTest;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, so no system title bar
        // appears. The title is shown through tvTitle instead.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.raw_dialog_fragment_inning_over, container);
        // This must run before any bound field is used.
        ButterKnife.bind(this, view);
        tvTitle.setText(title);

        Bundle extra = getArguments();
        matchScore = extra.getParcelable("bat_match_detail");
        match = extra.getParcelable("match");

        // This must be computed before setupOptionViews, which applies it to all four cards.
        cardWidth = getActivity().getResources().getDisplayMetrics().widthPixels * 30 / 100;

        // View.setOnScrollChangeListener exists only from API 23. Below that, the hint never
        // hides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The first scroll hides the hint for good, because nothing here shows it
                    // again.
                    tvHint.setVisibility(View.GONE);
                }
            });
        }

        setupOptionViews();

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();

                // This throws ClassCastException if the hosting activity does not implement
                // InningEndListener.
                EndInningDialogFragment.InningEndListener listener = (InningEndListener) getActivity();
                String reason = "";
                // Only the all-out and penalty choices set this flag. It reaches the listener as
                // 1, and every other choice reaches it as 0.
                boolean added = false;
                if (allOutSelected) {
                    reason = getString(R.string.opt_all_out);
                    added = true;
                } else if (declareSelected) {
                    reason = getString(R.string.declare_innings);
                } else if (penaltySelected) {
                    reason = getString(R.string.opt_penalty_inni);
                    added = true;

                    // The "text" value is either "" or the typed reason in parentheses with a
                    // leading space. For example, typing "slow over rate" gives " (slow over
                    // rate)".
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("text", com.microsoft.clarity.z6.v.l2(edtReason.getText().toString()) ? "" : " (" + edtReason.getText().toString() + ")");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // This passes the JSON string, such as {"text":" (slow over rate)"}, together
                    // with the value that m1 returns for "OVERS_REDUCED_PNY".
                    NorviRex.getInstance().dataStore.M2(match, matchScore, jsonObject.toString(), NorviRex.getInstance().dataStore.m1("OVERS_REDUCED_PNY"));
                } else if (otherSelected) {
                    reason = getString(R.string.others);
                }

                com.microsoft.clarity.xl.e.a("REASON " + reason);
                // The listener receives the localized reason, or "" when no card was chosen.
                listener.onInningEnd(reason, added ? 1 : 0);

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
        return view;
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        // commitAllowingStateLoss avoids an exception when the dialog is shown after the activity
        // saved its state. In that case the dialog may be gone after the activity is restored.
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }


    /**
     * This reverses selectCard. The view must be a CardView that contains imgSelected and
     * cvSelectedBackground, and its elevation drops from 10 back to 4.
     */
    public final void deselectCard(View v) {
        CardView cv = (CardView) v;
        cv.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color));
        v.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cv.setCardElevation(4);
    }

    public final void selectCard(View v) {
        CardView cv = (CardView) v;
        cv.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.green_background_color));
        v.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cv.setCardElevation(10);

    }


    /**
     * The info message appears only when e2(match) returns false. Once visible it stays visible,
     * and later selections only replace its text.
     */
    @OnClick(R.id.viewAllOut)
    public void viewAllOut(View view) {
        selectCard(view);
        deselectCard(viewEndDec);
        deselectCard(viewPenalty);
        deselectCard(viewOther);

        allOutSelected = true;
        declareSelected = false;
        penaltySelected = false;
        otherSelected = false;

        if (!com.microsoft.clarity.z6.v.e2(match)) {
            tvInfoMsg.setVisibility(View.VISIBLE);
            tvInfoMsg.setText(R.string.all_over_conside_nrr);
        }

        edtReason.setVisibility(View.GONE);

    }

    @OnClick(R.id.viewEndDec)
    public void viewEndDec(View view) {
        selectCard(view);
        deselectCard(viewAllOut);
        deselectCard(viewPenalty);
        deselectCard(viewOther);

        allOutSelected = false;
        declareSelected = true;
        penaltySelected = false;
        otherSelected = false;

        if (!com.microsoft.clarity.z6.v.e2(match)) {
            tvInfoMsg.setVisibility(View.VISIBLE);
            // The overs played so far are formatted into the localized message.
            tvInfoMsg.setText(getString(R.string.only_played_over_conside_nrr, matchScore.getOversPlayed()));
        }

        edtReason.setVisibility(View.GONE);
    }

    @OnClick(R.id.viewPenalty)
    public void viewPenalty(View view) {
        selectCard(view);
        deselectCard(viewAllOut);
        deselectCard(viewEndDec);
        deselectCard(viewOther);

        allOutSelected = false;
        declareSelected = false;
        penaltySelected = true;
        otherSelected = false;

        if (!com.microsoft.clarity.z6.v.e2(match)) {
            tvInfoMsg.setVisibility(View.VISIBLE);
            tvInfoMsg.setText(R.string.all_over_conside_nrr);
        }

        // Only the penalty card shows the reason box. Text typed there survives switching cards
        // but is read on OK only when penalty is selected.
        edtReason.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.viewOther)
    public void viewOther(View view) {
        selectCard(view);
        deselectCard(viewAllOut);
        deselectCard(viewEndDec);
        deselectCard(viewPenalty);

        allOutSelected = false;
        declareSelected = false;
        penaltySelected = false;
        otherSelected = true;

        if (!com.microsoft.clarity.z6.v.e2(match)) {
            tvInfoMsg.setVisibility(View.VISIBLE);
            tvInfoMsg.setText(getString(R.string.only_played_over_conside_nrr, matchScore.getOversPlayed()));
        }

        edtReason.setVisibility(View.GONE);
    }

    /**
     * Widths are written straight into the existing LayoutParams, which works because this runs in
     * onCreateView before the first layout pass. The card labels use the same strings that OK
     * reports as reasons.
     */
    public final void setupOptionViews() {
        viewAllOut.getLayoutParams().width = cardWidth;
        viewEndDec.getLayoutParams().width = cardWidth;
        viewPenalty.getLayoutParams().width = cardWidth;
        viewOther.getLayoutParams().width = cardWidth;

        ImageView imgPlayerAllOut = viewAllOut.findViewById(R.id.imgPlayer);
        ImageView imgPlayerEndDec = viewEndDec.findViewById(R.id.imgPlayer);
        ImageView imgPlayerPenalty = viewPenalty.findViewById(R.id.imgPlayer);
        ImageView imgPlayerOther = viewOther.findViewById(R.id.imgPlayer);

        android.widget.TextView tvPlayerName = (TextView) viewAllOut.findViewById(R.id.tvPlayerName);
        android.widget.TextView tvPlayerName2 = (TextView) viewEndDec.findViewById(R.id.tvPlayerName);
        android.widget.TextView tvPlayerName3 = (TextView) viewPenalty.findViewById(R.id.tvPlayerName);
        android.widget.TextView tvPlayerName4 = (TextView) viewOther.findViewById(R.id.tvPlayerName);

        tvPlayerName.setText(getString(R.string.opt_all_out));
        tvPlayerName2.setText(getString(R.string.declare_innings));
        tvPlayerName3.setText(getString(R.string.opt_penalty_inni));
        tvPlayerName4.setText(getString(R.string.others));

        imgPlayerAllOut.setImageResource(R.drawable.all_out);
        imgPlayerEndDec.setImageResource(R.drawable.end_inning);
        imgPlayerPenalty.setImageResource(R.drawable.penalty);
        imgPlayerOther.setImageResource(R.drawable.other_notes);

    }

    /**
     * The activity hosting this dialog must implement this interface. added is 1 for all out or
     * penalty and 0 otherwise.
     */
    public interface InningEndListener {
        void onInningEnd(String message, int added);
    }


}
