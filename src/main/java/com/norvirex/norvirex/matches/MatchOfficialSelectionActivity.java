package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchOfficials;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * The officials of a match ("match_id", "extra_ground_id", "tournament_id"): one card a role (four
 * umpires, two scorers, commentator, match referee, ground man, live streamer). A card opens the screen
 * that adds an official for that role to the match; Done hands the officials picked ("match_officials",
 * with those the caller passed in under the same name) and their slots ("match_official_slots") back to
 * the caller. An official picked for a slot takes the place of the one it had.
 */
public class MatchOfficialSelectionActivity extends BaseActivity {
    public static final int OFFICIAL_UMPIRE = 1;
    public static final int OFFICIAL_SCORER = 2;
    public static final int OFFICIAL_COMMENTATOR = 3;
    public static final int OFFICIAL_REFEREE = 4;
    public static final int OFFICIAL_GROUND_MAN = 5;
    public static final int OFFICIAL_LIVE_STREAMER = 7;
    public static final int REQUEST_ADD_OFFICIAL = 1;

    public View viewUmpire1;
    public View viewUmpire2;
    public View viewUmpire3;
    public View viewUmpire4;
    public View viewScorer1;
    public View viewScorer2;
    public View viewCommentator;
    public View viewMatchReferee;
    public View viewGroundMan;
    public View viewLiveStreamer;
    public Button btnDone;

    public int matchId;
    public int groundId;
    public int tournamentId;
    public final ArrayList<MatchOfficials> selectedOfficials = new ArrayList<>();
    /**
     * The slot of each of selectedOfficials (official type * 10 + position), and the slot last opened.
     */
    public final ArrayList<Integer> officialSlots = new ArrayList<>();
    public int openedSlot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_official_selection);
        ButterKnife.bind(this);
        setTitle(getString(R.string.match_officials));
        matchId = getIntent().getIntExtra("match_id", 0);
        groundId = getIntent().getIntExtra("extra_ground_id", 0);
        tournamentId = getIntent().getIntExtra("tournament_id", 0);
        if (getIntent().hasExtra("match_officials")) {
            selectedOfficials.addAll(getIntent().<MatchOfficials>getParcelableArrayListExtra("match_officials"));
            officialSlots.addAll(getIntent().getIntegerArrayListExtra("match_official_slots"));
        }
    }

    /**
     * Opens the screen that adds an official of the given type in the given slot of that type.
     */
    public void addOfficial(int officialType, int position) {
        openedSlot = officialType * 10 + position;
        Intent intent = new Intent(this, AddNewOfficialActivity.class);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("official_type", officialType);
        intent.putExtra("position", position);
        intent.putExtra("match_official_id", 0);
        intent.putExtra("tournament_id", tournamentId);
        intent.putExtra("search", "");
        startActivityForResult(intent, REQUEST_ADD_OFFICIAL);
        v.e(this, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_OFFICIAL && resultCode == Activity.RESULT_OK && data != null
                && data.hasExtra("selected_official")) {
            MatchOfficials official = data.getParcelableExtra("selected_official");
            int index = officialSlots.indexOf(openedSlot);
            if (index >= 0) {
                selectedOfficials.set(index, official);
            } else {
                selectedOfficials.add(official);
                officialSlots.add(openedSlot);
            }
        }
    }

    public void viewUmpire1(View view) {
        addOfficial(OFFICIAL_UMPIRE, 1);
    }

    public void viewUmpire2(View view) {
        addOfficial(OFFICIAL_UMPIRE, 2);
    }

    public void viewUmpire3(View view) {
        addOfficial(OFFICIAL_UMPIRE, 3);
    }

    public void viewUmpire4(View view) {
        addOfficial(OFFICIAL_UMPIRE, 4);
    }

    public void viewScorer1(View view) {
        addOfficial(OFFICIAL_SCORER, 1);
    }

    public void viewScorer2(View view) {
        addOfficial(OFFICIAL_SCORER, 2);
    }

    public void viewCommentator(View view) {
        addOfficial(OFFICIAL_COMMENTATOR, 1);
    }

    public void viewMatchReferee(View view) {
        addOfficial(OFFICIAL_REFEREE, 1);
    }

    public void viewGroundMan(View view) {
        addOfficial(OFFICIAL_GROUND_MAN, 1);
    }

    public void viewLiveStreamer(View view) {
        addOfficial(OFFICIAL_LIVE_STREAMER, 1);
    }

    public void btnDone(View view) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("match_officials", selectedOfficials);
        data.putIntegerArrayListExtra("match_official_slots", officialSlots);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
