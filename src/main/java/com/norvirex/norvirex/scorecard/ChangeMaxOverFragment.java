/*
 * Shows a dialog with a spinner of allowed limits for the match and reports the chosen value to
 * the host activity. onCreateView reads the "match" and "extra_ball_statistics" arguments and then
 * branches on v.e2(match). The true branch lists ball counts in steps of 5 up to 100, starting
 * from the current count rounded up. The other branch lists overs from the current over up to the
 * match's overs plus 25. Pressing OK passes the spinner's text to the activity through
 * OverSelectListener, and both buttons dismiss the dialog.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.microsoft.clarity.z6.v;

public class ChangeMaxOverFragment extends DialogFragment implements AdapterView.OnItemSelectedListener{

    @BindView(R.id.spOverPicker)
    Spinner spOverPicker;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvMessage1)
    TextView tvMessage1;

    public Match match;
    /**
     * The spinner position preselected after the list is built, and it stays 0 when no entry
     * matches.
     */
    public int selectedIndex = 0;
    public BallStatistics ballStatistics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.raw_change_max_over, container);
        ButterKnife.bind(this, view);
        // getArguments must be non-null and hold a "match" parcelable, because the code below
        // dereferences match without a check; newInstance sets no arguments, so the caller has to.
        match = getArguments().getParcelable("match");
        ballStatistics = getArguments().getParcelable("extra_ball_statistics");

        if (v.e2(match)) {
            tvMessage.setText(R.string.title_change_match_balls);
            tvMessage1.setText(R.string.msg_you_cannot_change_max_balls_in_second_innings);
            // With no statistics the count starts at 1, which the rounding below turns into 5.
            int balls = 1;
            if (ballStatistics != null) {
                balls = ballStatistics.getBalls();  
            } 
            // round up to the next multiple of 5
            int rem = (balls % 5);
            // For example, 12 balls gives rem 2 and becomes 15, while 20 stays 20. A count of 0
            // also stays 0, so the list then starts at 0.
            if (rem != 0) {
                balls = balls + (5 - rem);
            }
            
            // The array holds one slot per step of 5 from balls up to 100. For balls 15 that is
            // (85 / 5) + 1 = 18 entries, "15" through "100".
            String [] overArray = new String[((100 - balls) / 5) + 1];
            int i = 0 , j = balls;
            while(j <= 100) {
                overArray[i] = String.valueOf(j);
                // Only the first value equals balls, so this always selects index 0, the current
                // rounded count.
                if (j == balls) {
                    selectedIndex = i;
                }
                
                j = j + 5;
                i++;
            }

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item, overArray);
            spOverPicker.setAdapter(spinnerArrayAdapter);
            spOverPicker.setOnItemSelectedListener(this);
            spOverPicker.setSelection(selectedIndex);
        } else {
            int currentOver = 0;
            if (ballStatistics != null) {
                currentOver = ballStatistics.getCurrentOver();
            }
            // getOvers returns a string, and a non-numeric value makes parseInt throw
            // NumberFormatException here.
            int overs = Integer.parseInt(match.getOvers());
            int defaultOver = overs;
            overs = overs + 25;
            int j= 0;
            // Over 0 is treated as the first over, so the list never offers 0 overs.
            if (currentOver == 0) {
                currentOver = 1;
            }
            // For example, 20 overs at current over 5 gives an upper bound of 45 and 41 entries,
            // "5" through "45", with "20" selected at index 15. If the current over is already
            // past 20, no entry matches and index 0 stays selected.
            String [] overArray = new String[overs - currentOver + 1];
            while(currentOver <= overs) {
                overArray[j] = String.valueOf(currentOver);
                if (currentOver == defaultOver) {
                    selectedIndex = j;
                }
                
                currentOver++;
                j++;
            }

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item, overArray);
            spOverPicker.setAdapter(spinnerArrayAdapter);
            spOverPicker.setOnItemSelectedListener(this);
            spOverPicker.setSelection(selectedIndex);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OverSelectListener) getActivity()).onOverSelected(spOverPicker.getSelectedItem().toString());
                getDialog().dismiss();
            }
        });
        return view;
    }
    
    /**
     * Committing while allowing state loss lets the dialog open even after the activity has saved
     * its state, but then the dialog is not restored if the activity is recreated.
     */
    @Override
    public void show(FragmentManager fm, String s){
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, s);
        ft.commitAllowingStateLoss();
    }

    /**
     * Selection changes are not tracked; the OK handler reads the spinner's current item directly.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public static ChangeMaxOverFragment newInstance() {
        ChangeMaxOverFragment changeMaxOverFragment = new ChangeMaxOverFragment();
        return changeMaxOverFragment;
    }

    /**
     * Callback implemented by the host activity; maxOver is the chosen spinner entry as text,
     * either overs or balls depending on the branch taken.
     */
    public interface OverSelectListener {
        public void onOverSelected(String maxOver);
    }
}
