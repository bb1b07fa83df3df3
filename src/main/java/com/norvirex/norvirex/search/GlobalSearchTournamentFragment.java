/*
 * Sets up a fragment's view. It inflates a match-list layout, fills the annotated view fields
 * through ButterKnife, gives the list a vertical layout and shows the progress bar, with an empty
 * tournaments list.
 */
package com.norvirex.norvirex.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TournamentModel;

import java.util.ArrayList;

public class GlobalSearchTournamentFragment extends Fragment {


    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;

    /**
     * Replaced with a new empty list on every onCreateView call, so earlier contents are dropped
     * whenever the view is rebuilt.
     */
    public ArrayList<TournamentModel> tournaments;

    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout.fragment_player_matches, container, false);
        // Must run before the lines below, because the view fields stay null until ButterKnife
        // assigns them from rootview.
        ButterKnife.bind(this, rootview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Lets an enclosing scrolling parent drive the scroll instead of the list scrolling by
        // itself.
        recyclerView.setNestedScrollingEnabled(false);
        tournaments = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);

        return rootview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


}
