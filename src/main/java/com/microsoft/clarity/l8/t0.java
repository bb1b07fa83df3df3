package com.microsoft.clarity.l8;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.scorecard.HeroesFragmentChild;

/**
 * The Heroes tab of the match scorecard. It holds the heroes list (HeroesFragmentChild) and hands
 * on the screen's two calls: {@link #t} when the tab is first shown (the list loads then), and
 * {@link #u} to share the first hero card.
 */
public class t0 extends Fragment {
    private HeroesFragmentChild heroesChild;
    private boolean loadWhenReady;
    private int matchId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(R.id.layContainer);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.layContainer);
        if (existing instanceof HeroesFragmentChild) {
            heroesChild = (HeroesFragmentChild) existing;
        } else {
            heroesChild = new HeroesFragmentChild();
            getChildFragmentManager().beginTransaction().replace(R.id.layContainer, heroesChild).commitNow();
        }
        if (loadWhenReady) {
            loadWhenReady = false;
            t(matchId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (loadWhenReady) {
            loadWhenReady = false;
            t(matchId);
        }
    }

    /**
     * Loads the heroes of the match; before the list is on screen the load waits for it.
     */
    public void t(int matchId) {
        this.matchId = matchId;
        if (heroesChild != null && heroesChild.getView() != null) {
            heroesChild.onScoreboardVisible();
        } else {
            loadWhenReady = true;
        }
    }

    /**
     * Shares the first hero card as an image.
     */
    public void u() {
        if (heroesChild != null) {
            heroesChild.refreshShareTarget();
        }
    }
}
