/*
 * Inflates the group's list layout and fills its RecyclerView, in a vertical linear layout, with
 * the representatives read from the fragment arguments. When the arguments or the list under that
 * key are missing, it uses an empty list, so the adapter never receives null.
 */
package com.microsoft.clarity.tournament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.RepresentativeListModel;
import com.norvirex.norvirex.tournament.RepresentativesAdapter;

import java.util.ArrayList;

/**
 * One tab of RepresentativesActivity: the representatives of one group, given in the arguments
 * under "representativesData".
 */
public class RepresentativesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_representatives, container, false);
        ArrayList<RepresentativeListModel> representatives = null;
        if (getArguments() != null) {
            representatives = getArguments().getParcelableArrayList("representativesData");
        }
        // A missing Bundle and a Bundle without the key both end here, so the adapter shows no
        // rows instead of receiving null.
        if (representatives == null) {
            representatives = new ArrayList<>();
        }
        RecyclerView rvRepresentatives = view.findViewById(R.id.rvRepresentatives);
        rvRepresentatives.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRepresentatives.setAdapter(new RepresentativesAdapter(R.layout.raw_representatives, representatives, getActivity()));
        return view;
    }
}
