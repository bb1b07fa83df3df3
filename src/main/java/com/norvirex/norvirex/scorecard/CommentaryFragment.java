/*
 * Shows match commentary in a child fragment placed in layContainer, with one spinner to pick a
 * team innings and one to pick a commentary type. The host calls updateInnings, which stores the
 * innings and rebuilds the team spinner. Rebuilding sets teamId and inningNumber, and only then is
 * the child fragment created on the first call or reloaded on later ones. matchId comes from the
 * activity intent in onCreateView, so it must be set before updateInnings. Spinner changes call A,
 * H, O or S on the child fragment, passing the shared fields matchId, teamId, inningNumber and the
 * two type filters.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchInning;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CommentaryFragment extends Fragment implements View.OnClickListener, TabLayout.OnTabSelectedListener, AdapterView.OnItemSelectedListener {
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.rel_error)
    RelativeLayout relError;
    @BindView(R.id.layNoInternet)
    LinearLayout layNoInternet;
    @BindView(R.id.spinnerTeamName)
    Spinner spinnerTeamName;
    @BindView(R.id.spinnerCommentaryType)
    Spinner spinnerCommentaryType;
    @BindView(R.id.btnTryAgain)
    Button btnTryAgain;
    public int selectedInning;
    public int matchId;
    public int teamId;
    public int inningNumber;
    public FragmentManager childFragmentManager;
    public com.microsoft.clarity.b7.h commentaryFragment;
    public int matchType;
    public ArrayList<MatchInning> inningsList = new ArrayList<>();
    // ignores the first team selection, which comes from setting the adapter
    public boolean skipTeamSelection = false;
    /**
     * Absorbs the commentary-type spinner's first callback, which comes from initViews setting its
     * adapter, so no load runs before any innings data exists.
     */
    public boolean firstSelection = true;
    public List<String> commentaryTypes = new ArrayList<>();
    /**
     * Index into the commentary-type array. Position 1 loads through S, and every other position
     * loads through O with the filters below.
     */
    public int commentaryType = 0;
    /**
     * The two filters are "1" or null: both null for position 0, primary "1" for position 2,
     * secondary "1" for position 3. Position 1 leaves them as they were.
     */
    public String typeFilterPrimary;
    public String typeFilterSecondary;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnTryAgain:
                // When v.A2(getActivity()) returns false, a message is shown and the no-internet
                // layout is revealed; otherwise the tap does nothing.
                if (!v.A2(getActivity())) {
                    com.microsoft.clarity.z6.g.A(getActivity(), getString(R.string.alert_no_internet_found));
                    layNoInternet.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_commentary, container, false);
        ButterKnife.bind(this, view);
        // Defaults to 0 when the intent has no "match_id". It must be read here, before
        // setInningsData copies it into the child fragment's arguments.
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        initViews();
        return view;
    }

    public final void initViews() {
        childFragmentManager = getChildFragmentManager();
        relError.setVisibility(View.GONE);
        // The listener is attached before the adapter, so the adapter's initial selection reaches
        // onItemSelected and is absorbed by firstSelection.
        spinnerCommentaryType.setOnItemSelectedListener(this);
        commentaryTypes = Arrays.asList(getResources().getStringArray(R.array.arrayCommentaryTypes));
        setSpinnerAdapter(spinnerCommentaryType, commentaryTypes, 0);
    }

    public void updateInnings(ArrayList<MatchInning> innings, int matchType, int selectedInning, boolean isDelay, int superOver) {
        setInningsData(innings, matchType, selectedInning, isDelay, superOver);
    }

    /**
     * Rebuilds the team spinner from the innings and chooses the starting entry. It also sets
     * teamId and inningNumber for the selected innings, which setInningsData depends on.
     */
    public final void populateTeamSpinner(ArrayList<MatchInning> inningsList, int matchType, int selectedInning, int superOver) {
        ArrayList<String> inningsName = new ArrayList<>();
        List<String> teamName = new ArrayList<String>();
        ArrayList<MatchInning> tempList = new ArrayList<>();
        // Sorting happens in place, so the caller's list, which is also this.inningsList, ends up
        // ordered by inning number.
        Collections.sort(inningsList, new Comparator<MatchInning>() {
            @Override
            public int compare(MatchInning o1, MatchInning o2) {
                return o1.getInning() - o2.getInning();
            }
        });

        int superOverInning = 1;
        // In a super-over match the target starts at inning 2 and is raised below to the highest
        // inning present.
        if (superOver == 1)
        selectedInning = 2;

        // Keeps only the first entry for each pair of team id and inning number, so duplicate
        // innings rows give a single spinner label.
        for (MatchInning inning : inningsList) {
            boolean add = true;
            for (MatchInning tempInning : tempList) {
                if (tempInning.getTeamId() == inning.getTeamId() && tempInning.getInning() == inning.getInning()) {
                    add = false;
                    break;
                }
            }
            if (add) {
                tempList.add(inning);
            }
        }

        for (MatchInning inning : tempList) {
            teamName.add(inning.getTeamName());
            com.microsoft.clarity.xl.e.a("inning number " + inning.getInning() + " team " + inning.getTeamName());
            // Because the list is sorted ascending, the target ends at the last entry's inning,
            // the most recent super-over innings.
            if (superOver == 1 && selectedInning < inning.getInning()) {
                selectedInning = inning.getInning();
            }
        }

        // If no entry matches the target inning, position stays 0, and teamId and inningNumber
        // keep whatever values they had before.
        int position = 0;
        try {
            // find the spinner position of the selected inning
            for (int i = 0; i < tempList.size(); i++) {
                if (tempList.get(i).getInning() == selectedInning) {
                    position = i;
                    teamId = tempList.get(i).getTeamId();
                    inningNumber = tempList.get(i).getInning();
                    break;
                }
            }
            // build the spinner labels
            if (tempList.size() > 0) {
                // Match type 1 shows just the team names, at most two.
                if (matchType == 1) {
                    inningsName.add(teamName.get(0));
                    if (teamName.size() > 1) {
                        inningsName.add(teamName.get(1));
                    }
                } else {
                    if (superOver == 1) {
                        // The first two entries keep plain team names, and each later pair shares
                        // one super-over number. For six entries A, B, A, B, A, B the labels are
                        // A, B, "A SO 1", "B SO 1", "A SO 2", "B SO 2".
                        for (int i = 0; i < teamName.size(); i++) {
                            if (i < 2) {
                                inningsName.add(teamName.get(i));
                            } else if (i % 2 == 0) {
                                inningsName.add(teamName.get(i) + " SO " + superOverInning);
                            } else {
                                inningsName.add(teamName.get(i) + " SO " + superOverInning);
                                superOverInning += 1;
                            }
                        }
                    } else {
                        // At most four labels are built, so entries beyond the fourth have no
                        // label; spinner positions still index tempList directly.
                        inningsName.add(teamName.get(0) + " 1st innings");
                        if (teamName.size() > 1) {
                            inningsName.add(teamName.get(1) + " 1st innings");
                        }
                        if (teamName.size() > 2) {
                            inningsName.add(teamName.get(2) + " 2nd innings");
                        }

                        if (teamName.size() > 3) {
                            inningsName.add(teamName.get(3) + " 2nd innings");
                        }
                    }
                }
                com.microsoft.clarity.xl.e.a("inning position .. " + position);

                setSpinnerAdapter(spinnerTeamName, inningsName, position);

                // Reset on every rebuild, so the first callback after each new adapter is skipped
                // as well as the very first one.
                skipTeamSelection = false;
                spinnerTeamName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (!skipTeamSelection) {
                            skipTeamSelection = true;
                        } else {
                            // The spinner position doubles as the tempList index, which works
                            // because the labels were added in tempList order.
                            MatchInning inning = tempList.get(position);
                            teamId = inning.getTeamId();
                            inningNumber = inning.getInning();
                            com.microsoft.clarity.xl.e.a("onItemSelected team id " + teamId);
                            com.microsoft.clarity.xl.e.a("onItemSelected team bane " + inning.getTeamName());
                            com.microsoft.clarity.xl.e.a("onItemSelected inning " + inningNumber);

                            if (commentaryFragment != null) {
                                // The branch follows the commentary-type spinner: position 1 calls
                                // H with no filters, and positions 0, 2 and 3 call A with the same
                                // filter pairs that onItemSelected uses.
                                if (spinnerCommentaryType.getSelectedItemPosition() == 0) {
                                    typeFilterPrimary = null;
                                    typeFilterSecondary = null;
                                    commentaryFragment.A(matchId, teamId, inningNumber, typeFilterPrimary, typeFilterSecondary, false);
                                } else if (spinnerCommentaryType.getSelectedItemPosition() == 1) {
                                    commentaryFragment.H(matchId, teamId, inningNumber);
                                } else if (spinnerCommentaryType.getSelectedItemPosition() == 2) {
                                    typeFilterPrimary = "1";
                                    typeFilterSecondary = null;
                                    commentaryFragment.A(matchId, teamId, inningNumber, typeFilterPrimary, typeFilterSecondary, false);
                                } else if (spinnerCommentaryType.getSelectedItemPosition() == 3) {
                                    typeFilterPrimary = null;
                                    typeFilterSecondary = "1";
                                    commentaryFragment.A(matchId, teamId, inningNumber, typeFilterPrimary, typeFilterSecondary, false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                com.microsoft.clarity.xl.e.a("pos selection " + position);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }


    /**
     * The spinner is rebuilt first because it sets teamId and inningNumber, and the child
     * fragment's arguments are read from those fields. On the first call the child is created and
     * loaded after a delay; later calls reload it at once with the stored commentary type.
     */
    public final void setInningsData(ArrayList<MatchInning> inningsList, int matchType, int selectedInning, boolean isDelay, int superOver) {
        com.microsoft.clarity.xl.e.a("setPagerAdapter " + selectedInning);
        com.microsoft.clarity.xl.e.a("setPagerAdapter set spinner" + selectedInning);
        this.selectedInning = selectedInning;
        this.inningsList = inningsList;
        this.matchType = matchType;
        populateTeamSpinner(inningsList, matchType, selectedInning, superOver);

        if (commentaryFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("match_id", matchId);
            bundle.putInt("teamId", teamId);
            bundle.putInt("current_inning", inningNumber);
            commentaryFragment = new com.microsoft.clarity.b7.h();
            commentaryFragment.setArguments(bundle);
            replaceFragment(commentaryFragment);
            loadCommentary(commentaryType, true, isDelay);
        } else {
            loadCommentary(commentaryType, false, isDelay);
        }
    }

    /**
     * position selects the loader: 1 calls S and anything else calls O. delay postpones the call
     * by 1000 ms, while isDelay is only passed through to O.
     */
    public final void loadCommentary(int position, boolean delay, boolean isDelay) {

        // A child created here gets its arguments from replaceFragment, built from the fields as
        // they are at this moment.
        if (commentaryFragment == null) {
            commentaryFragment = new com.microsoft.clarity.b7.h();
            replaceFragment(commentaryFragment);
        }

        if (position == 1) {
            if (delay) {
                Handler handler = new Handler();
                // The runnable reads teamId, inningNumber and the filters when it runs, so a
                // change made within that second is the one used.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (commentaryFragment != null) {
                            commentaryFragment.S(teamId, inningNumber);
                        }
                    }
                }, 1000l);
            } else {
                if (commentaryFragment != null) {
                    commentaryFragment.S(teamId, inningNumber);
                }
            }
        } else {
            com.microsoft.clarity.xl.e.a("isDelay " + delay);
            if (delay) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (commentaryFragment != null) {
                            commentaryFragment.O(teamId, inningNumber, typeFilterPrimary, typeFilterSecondary, isDelay);
                        }
                    }
                }, 1000l);
            } else {
                if (commentaryFragment != null) {
                    commentaryFragment.O(teamId, inningNumber, typeFilterPrimary, typeFilterSecondary, isDelay);
                }
            }
        }

    }

    /**
     * Returns without changing anything when the list is null or empty or the fragment is
     * detached, so the spinner keeps its previous visibility and adapter.
     */
    public final void setSpinnerAdapter(Spinner spinner, List<String> inningsList, int selInning) {
        try {
            if (inningsList == null || inningsList.size() <= 0 || getActivity() == null) {
                return;
            }

            spinner.setVisibility(View.VISIBLE);
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.raw_spinner_item_chart, inningsList);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
            spinner.setAdapter(spinnerArrayAdapter);
            spinner.setSelection(selInning);
            com.microsoft.clarity.xl.e.a("inning position " + selInning);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tab callbacks do nothing.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        com.microsoft.clarity.xl.e.a("PositiononItemSelected: " + position);
        if (firstSelection) {
            firstSelection = false;
        } else if (parent.getId() == R.id.spinnerTeamName) {
        } else if (parent.getId() == R.id.spinnerCommentaryType) {
            // Storing the position lets later setInningsData calls reload the same type.
            commentaryType = position;
            if (position == 0) {
                typeFilterPrimary = null;
                typeFilterSecondary = null;
            } else if (position == 2) {
                typeFilterPrimary = "1";
                typeFilterSecondary = null;
            } else if (position == 3) {
                typeFilterPrimary = null;
                typeFilterSecondary = "1";
            }
            loadCommentary(position, false, false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("get_mini_score_");
        super.onStop();
    }

    /**
     * The arguments carry matchId, teamId and inningNumber as they are at the time of the call.
     * The replace is added to the back stack, so pressing back removes it, and the commit still
     * goes through after the activity has saved its state.
     */
    public final void replaceFragment(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putInt("match_id", matchId);
        bundle.putInt("teamId", teamId);
        bundle.putInt("current_inning", inningNumber);
        fragment.setArguments(bundle);
        childFragmentManager
                .beginTransaction()
                .replace(R.id.layContainer, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
