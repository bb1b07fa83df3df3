/*
 * A dialog that lists a match's streams and passes the tapped stream's position back to the
 * hosting screen. newInstance stores the stream list in the arguments, and onCreate reads it back
 * into streams. onCreateDialog then builds the list with MatchYoutubeVideAdapter over that list. A
 * tap calls selectStream on the host when the host is one of three known activity types, then
 * closes the dialog; the close icon only dismisses it.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.model.StreamDetails;
import com.microsoft.clarity.xl.e;

import java.util.ArrayList;

public class VideoStreamsFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.recycleSteams)
    RecyclerView recycleSteams;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    public Context context;
    public MatchYoutubeVideAdapter adapter;
    /**
     * Starts empty, so the adapter still has a list when the fragment was created without
     * arguments.
     */
    public ArrayList<StreamDetails> streams = new ArrayList<>();
    public View view;

    public VideoStreamsFragment() {
        // Required empty public constructor
    }

    /**
     * The key used here must match the one read in onCreate. The list is stored as parcelables in
     * the arguments, so it survives fragment recreation.
     */
    public static VideoStreamsFragment newInstance(ArrayList<StreamDetails> streams) {
        VideoStreamsFragment fragment = new VideoStreamsFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra_video_ids", streams);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context from onAttach is stored here, but the dialog itself is built from
        // getActivity().
        this.context = context;
    }

    /**
     * Only the close icon is registered with this listener; clicks on any other id fall through.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getParcelableArrayList returns null when the key is absent, and that null
        // replaces the empty default.
        if (getArguments() != null) {
            streams = getArguments().getParcelableArrayList("extra_video_ids");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.raw_dialog_fragment_video_streams, null);
        e.a("onCreateDialog ");

        ButterKnife.bind(this, view);
        adapter = new MatchYoutubeVideAdapter(getActivity(), streams, R.layout.raw_video_streams, false);
        recycleSteams.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleSteams.setAdapter(adapter);
        ivClose.setOnClickListener(this);
        tvTitle.setText(getString(R.string.title_video_streams));

        // Keeps the inflated view in a field, so it stays reachable after the dialog is built.
        this.view = view;

        builder.setView(view);
        // position is an index into streams, and that index is what each host's selectStream
        // receives. Hosts are checked in order; for any other host the tap does nothing and the
        // dialog stays open.
        recycleSteams.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getActivity() != null && getActivity() instanceof VideoYouTubePlayerActivity) {
                    ((VideoYouTubePlayerActivity) getActivity()).selectStream(position);
                    getDialog().dismiss();
                } else if (getActivity() != null && getActivity() instanceof ScoreBoardActivity) {
                    ((ScoreBoardActivity) getActivity()).selectStream(position);
                    getDialog().dismiss();
                } else if (getActivity() != null && getActivity() instanceof UpcomingMatchInfoActivityKt) {
                    ((UpcomingMatchInfoActivityKt) getActivity()).selectStream(position);
                    getDialog().dismiss();
                }
            }
        });

        return builder.create();
    }

    /**
     * Uses the same add-and-commitAllowingStateLoss path as the other dialogs, but any exception
     * from the transaction is only printed, so a failed show goes unnoticed.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }


}
