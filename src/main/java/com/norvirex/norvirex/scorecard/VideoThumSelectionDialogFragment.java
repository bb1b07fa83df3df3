/*
 * Extracts a few frames from a local video file and lets the user pick one as its thumbnail from a
 * three-column grid. onCreateDialog reads the file path and a mode string from the arguments,
 * fills thumbnails using MediaMetadataRetriever, hands them to ThumbnailAdapter and preselects the
 * first. OK passes the path and the ticked frame to the listener; Discard reports a null frame,
 * but only in the videoAnalysis mode. setListener must be called before the user acts, because the
 * listener is not kept in the arguments.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import java.util.ArrayList;

public class VideoThumSelectionDialogFragment extends DialogFragment {

    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.etVideoTitle)
    EditText etVideoTitle;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.tvMatchOver)
    TextView tvMatchOver;
    @BindView(R.id.recycleThum)
    RecyclerView recycleThum;
    @BindView(R.id.tvSelectReason)
    TextView tvSelectReason;
    public String filePath;
    public ArrayList<Bitmap> thumbnails = new ArrayList<>();
    public ThumbnailSelectionListener listener;
    public String comeFrom;
    public ThumbnailAdapter thumbnailAdapter;

    /**
     * Receives the video path and the chosen frame. The frame is null when the user discards in
     * the videoAnalysis mode.
     */
    public interface ThumbnailSelectionListener {
        void onThumbnailSelected(String videoFilePath, Bitmap selectedThumbnail);
    }

    /**
     * Both values go into the arguments under the keys read back in onCreateDialog; comeFrom
     * selects the labels and how discarding behaves.
     */
    public static VideoThumSelectionDialogFragment newInstance(String filePath, String comeFrom) {
        VideoThumSelectionDialogFragment fragment = new VideoThumSelectionDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("comeFrom", comeFrom);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.raw_dialog_fragment_video_thum, null);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        filePath = bundle.getString("filePath");
        comeFrom = bundle.getString("comeFrom");

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // If setting the data source or any extraction throws, the frames gathered so far are
        // kept, so the grid may hold fewer than five frames or none.
        try {
            // Clearing first stops a rebuilt dialog from adding a second set of frames to the
            // list.
            thumbnails.clear();

            retriever.setDataSource(filePath);
            if (comeFrom.equalsIgnoreCase("videoAnalysis")) {
                btnOk.setText(getString(R.string.save));
                btnCancel.setText(getString(R.string.btn_discard));
                etVideoTitle.setVisibility(View.GONE);
                tvMatchOver.setText(getString(R.string.title_save_video));
                tvMatchOver.setTextColor(getResources().getColor(R.color.red_link));
                tvSelectReason.setText(getString(R.string.select_video_thumb));
                tvSelectReason.setTextColor(getResources().getColor(R.color.pie_text));
                // Times are in microseconds, so the loop asks for frames at 1, 4, 7, 10 and 13
                // seconds, five in all, each taken at the nearest sync frame. getFrameAtTime
                // returns null when it cannot produce a frame, and ThumbnailAdapter draws a
                // placeholder for such entries.
                for (int i = 1000000; i < 15000000; i += 3000000) {
                    Bitmap bitmap = retriever.getFrameAtTime(i, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    thumbnails.add(bitmap);
                }

            } else {
                // Outside the videoAnalysis mode, the layout's default button texts and title stay
                // in place; only the reason text is hidden.
                tvSelectReason.setVisibility(View.GONE);
                for (int i = 1000000; i < 15000000; i += 3000000) {
                    Bitmap bitmap = retriever.getFrameAtTime(i, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    thumbnails.add(bitmap);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        thumbnailAdapter = new ThumbnailAdapter(getActivity(), R.layout.raw_thumbnail, thumbnails);
        // Three columns, so five frames fill one full row and two cells of a second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recycleThum.setLayoutManager(gridLayoutManager);
        recycleThum.setAdapter(thumbnailAdapter);
        // The first frame starts selected when any frame was extracted, since
        // toggleSelection does not check bounds.
        if (!thumbnails.isEmpty()) {
            thumbnailAdapter.toggleSelection(0);
        }
        recycleThum.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the ticked frame again unticks it, which leaves selectedBitmap null.
                thumbnailAdapter.toggleSelection(position);

            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing ticked, or with a ticked frame that could not be extracted, OK does
                // nothing and the dialog stays open.
                if (thumbnailAdapter.selectedBitmap != null) {
                    getDialog().dismiss();
                    if (listener != null) {
                        listener.onThumbnailSelected(filePath, thumbnailAdapter.selectedBitmap);
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                // Only the videoAnalysis mode tells the listener about a discard, by passing a
                // null bitmap; in other modes the dialog closes without a callback.
                if (comeFrom.equalsIgnoreCase("videoAnalysis")) {
                    if (listener != null) {
                        listener.onThumbnailSelected(filePath, null);
                    }
                }

            }
        });

        builder.setView(view);

        return builder.create();
    }

    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public void setListener(ThumbnailSelectionListener listener) {
        this.listener = listener;
    }

}
