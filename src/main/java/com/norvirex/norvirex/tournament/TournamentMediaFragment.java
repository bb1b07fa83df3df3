/*
 * Shows a tournament's photos and videos in a two-column grid, loaded page by page from the server
 * and collected in mediaList. onCreateView binds the views and reads the tournament id from the
 * host activity's intent. loadMedia fetches a page, parses it into Media objects and hands them to
 * showMedia, which builds the adapter on the first batch and later replaces or appends items. The
 * adapter's load-more callback calls loadMedia again while the stored response reports a next
 * page. The loaded and loadingMore flags gate paging, and the take-photo actions work only when
 * the host is a TournamentMatchesActivity.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoStreamingActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.scorecard.MediaAdapter;
import com.google.gson.JsonArray;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.l8.x3;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentMediaFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvTournamentMedia)
    RecyclerView recyclerView;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnTakePhoto)
    Button btnTakePhoto;

    /**
     * Set when a photo is tapped and shown under the tag "slideshow". showMedia passes each later
     * batch to it through C.
     */
    public x3 slideshow;

    /**
     * Defaults to 0 when the host intent has no "tournamentId" extra. That value is then sent
     * unchanged in the media request.
     */
    public int tournamentId;
    public MediaAdapter mediaAdapter;
    /**
     * Created in onActivityCreated. Every batch shown on first build or refresh is copied in here.
     * After an error its size decides whether the empty state appears.
     */
    public ArrayList<Media> mediaList;
    /**
     * loaded turns true when a request finishes, whether by success, error or parse failure.
     * loadingMore is true while a request is in flight. Each exit of the load callback resets
     * both, or paging would stop.
     */
    public boolean loaded, loadingMore = false;
    /**
     * Last successful response. Its page info (next page and datetime) drives the next load-more
     * request and the end-of-list check.
     */
    public BaseResponse response;

    public TournamentMediaFragment() {
        // Required empty public constructor
    }
    /*
    /***********************************************************************************************
    /************************************ Call Backs *************************************************
    /***********************************************************************************************
    */

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mediaList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournamennt_media, container, false);
        ButterKnife.bind(this, view);
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);

        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // No load starts here; data appear only after reload or loadMedia runs.
        updateEmptyState(true);
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The instanceof test also fails for a null activity, so a detached fragment or
                // another host makes the button do nothing.
                if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                    ((TournamentMatchesActivity) getActivity()).takePhoto();
                }
            }
        });

        return view;
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging happens only when no request is running, the last one finished, and the last
        // response has page info with a next page. For example, page info with next page 3 leads
        // to loadMedia(3, that page's datetime, false), which appends.
        if (!loadingMore && loaded && response != null && response.hasPage() && response.getPage().hasNextPage()) {
            com.microsoft.clarity.xl.e.a("onLoadMoreRequested");
            loadMedia(response.getPage().getNextPage(), response.getPage().getDatetime(), false);
        } else {
            // Otherwise load-more is ended on the adapter after 1.5 seconds, on the thread that
            // made this call.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mediaAdapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the in-flight media request under the same tag used in loadMedia, so a destroyed
        // view gets no late results.
        com.microsoft.clarity.d7.a.a("get_tournament_media");
        super.onDestroyView();
    }
    /***********************************************************************************************
    /************************************ Background. Server Call** *****************************************
    /***********************************************************************************************
    */

    public void loadMedia(Long nextPage, Long datetime, final boolean isRefresh) {
        com.microsoft.clarity.xl.e.a("page" + nextPage);
        // The full progress bar appears only while nothing has finished loading. Later pages rely
        // on the adapter's footer, which is why reload shows the bar itself.
        if (!loaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Clearing loaded and setting loadingMore blocks onLoadMoreRequested and updateTakePhoto
        // until the callback sets them back.
        loaded = false;
        loadingMore = true;
        updateEmptyState(false);
        // The request is registered under the same tag that onDestroyView passes when the view
        // goes away.
        com.microsoft.clarity.d7.a.b("get_tournament_media", NorviRex.apiService.getTournamentMedia(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), tournamentId
                , nextPage, datetime, 10), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                // The callback can arrive after the fragment is detached. Returning here avoids
                // touching views or a null activity.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // Errors reset both flags so a later scroll can retry. If items are already shown,
                // only the load-more footer is failed. The empty state and hidden grid appear only
                // when nothing was ever loaded.
                if (err != null) {
                    loaded = true;
                    loadingMore = false;
                    com.microsoft.clarity.xl.e.a("getMedia err " + err);
                    if (mediaAdapter != null) {
                        mediaAdapter.loadMoreFail();
                    }

                    if (mediaList.size() > 0) {
                        return;
                    }
                    updateEmptyState(true);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    // Stored before parsing so showMedia and the next onLoadMoreRequested see this
                    // page's page info.
                    TournamentMediaFragment.this.response = response;
                    // Holds just this page's items; the field of the same name collects batches in
                    // showMedia.
                    ArrayList<Media> mediaList = new ArrayList<>();
                    JsonArray array = (JsonArray) response.getData();

                    try {
                        // Media is built from org.json objects, so the Gson array is reparsed from
                        // its text.
                        JSONArray jsonArray = new JSONArray(array.toString());
                        com.microsoft.clarity.xl.e.a("getMedia " + array);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject mediaObject = jsonArray.getJSONObject(i);
                            Media media = new Media(mediaObject);
                            mediaList.add(media);
                        }

                        showMedia(mediaList, isRefresh, TournamentMediaFragment.this.response);
                        // loaded is set only after showMedia returns, so paging stays blocked
                        // while the adapter changes.
                        loaded = true;
                        // The collected field is checked, not this page, so an empty later page
                        // keeps earlier items on screen.
                        if (TournamentMediaFragment.this.mediaList.size() == 0) {
                            updateEmptyState(true);
                        }
                        loadingMore = false;
                    } catch (JSONException e) {
                        // A parse failure is treated like a request error: flags reset, footer
                        // failed, and the empty state shown only if nothing is loaded.
                        e.printStackTrace();
                        loaded = true;
                        loadingMore = false;
                        if (mediaAdapter != null)
                            mediaAdapter.loadMoreFail();
                        if (TournamentMediaFragment.this.mediaList.size() == 0)
                            updateEmptyState(true);
                    }

                }
            }
        });
    }

    /***********************************************************************************************
    /************************************ UI Modifications *****************************************
    /***********************************************************************************************
    */


    public final void showMedia(ArrayList<Media> mediaList, boolean isRefresh, final BaseResponse response) {
        // First batch: the adapter is built over this.mediaList, and clicks and load-more are
        // wired once. Later batches take the else branch.
        if (mediaAdapter == null) {
            this.mediaList.addAll(mediaList);
            mediaAdapter = new MediaAdapter(R.layout.raw_media, this.mediaList);
            mediaAdapter.setEnableLoadMore(true);
            recyclerView.setAdapter(mediaAdapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    //delete image
                    if (view.getId() == R.id.ivDelete) {
                        removeMedia((Media) adapter.getData().get(position), position);
                    }
                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Media m = mediaAdapter.getData().get(position);
                    // getIsPhoto() equal to 0 opens VideoStreamingActivity with the item's video
                    // URL. Any other value opens the slideshow at the tapped position.
                    if (m.getIsPhoto() == 0) {
                        Intent intent2 = new Intent(getActivity(), VideoStreamingActivity.class);
                        intent2.putExtra("extra_video_url", m.getVideoUrl());
                        startActivity(intent2);
                        v.e(getActivity(), true);
                    } else {
                        com.microsoft.clarity.xl.e.a("ON click " + mediaAdapter.getData().size());
                        Bundle bundle2 = new Bundle();
                        // The whole adapter list, videos included, is passed, so position indexes
                        // that full list.
                        bundle2.putParcelableArrayList("images", (ArrayList<? extends Parcelable>) mediaAdapter.getData());
                        bundle2.putInt("position", position);
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        slideshow = x3.z();
                        slideshow.setArguments(bundle2);
                        slideshow.show(ft, "slideshow");
                    }
                }

            });
            mediaAdapter.setOnLoadMoreListener(this, recyclerView);
            // A first response without page info means there is no next page, so load-more ends at
            // once.
            if (response != null) {
                if (!response.hasPage()) {
                    mediaAdapter.loadMoreEnd(true);
                }
            }
        } else {
            // Refresh clears both the adapter data and the field, puts in the new batch,
            // re-enables load-more and scrolls to the top.
            if (isRefresh) {
                mediaAdapter.getData().clear();
                this.mediaList.clear();
                this.mediaList.addAll(mediaList);
                mediaAdapter.setNewData(mediaList);
                mediaAdapter.setEnableLoadMore(true);
                recyclerView.scrollToPosition(0);
            } else {
                // Appends a next page, or a single item from addMedia, then marks the load-more
                // footer complete.
                mediaAdapter.addData(mediaList);
                mediaAdapter.notifyDataSetChanged();
                mediaAdapter.loadMoreComplete();
            }

            if (slideshow != null) {
                slideshow.C(mediaList);
            }

            com.microsoft.clarity.xl.e.a("ON LOAD COMPLETE " + mediaAdapter.getData().size());
            if (response != null) {
                if (response.hasPage()) {
                    // A next page of 0 marks the last page. For example, 0 ends load-more, while 2
                    // leaves it open for onLoadMoreRequested.
                    if (response.getPage().getNextPage() == 0)
                        mediaAdapter.loadMoreEnd(true);
                }
            }
        }

        // The button is only shown here, never hidden; updateEmptyState and updateTakePhoto hide
        // it.
        if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
            if (((TournamentMatchesActivity) getActivity()).canAddMedia) {
                btnTakePhoto.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void updateEmptyState(boolean show) {
        if (!isAdded()) {
            return;
        }

        // With show true, the grid's take-photo button gives way to the blank state. The title and
        // whether its action button appears follow the host's canAddMedia.
        if (show) {
            btnTakePhoto.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.gallery_blankstate_new);
            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity
                    && ((TournamentMatchesActivity) getActivity()).canAddMedia) {
                btnAction.setVisibility(View.VISIBLE);
                tvTitle.setText(v.H0(getActivity(), R.string.media_blank_stat));
            } else {
                tvTitle.setText(R.string.media_blank_stat_general);
                btnAction.setVisibility(View.GONE);
            }
            // The action's text and click handler are set even when the button stays hidden, so a
            // later canAddMedia change only needs visibility.
            btnAction.setText(v.H0(getActivity(), R.string.menu_take_photo));
            tvDetail.setVisibility(View.GONE);
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                        ((TournamentMatchesActivity) getActivity()).takePhoto();
                    }
                }
            });

        } else {
            // Hiding the blank state also makes the grid visible, undoing the error path's GONE.
            recyclerView.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
        }

    }

    public void reload() {
        // loaded may already be true from an earlier load, in which case loadMedia would not show
        // the bar.
        progressBar.setVisibility(View.VISIBLE);
        // Null page and datetime request the first page. isRefresh is true, so results replace
        // any items already loaded.
        loadMedia(null, null, true);
    }

    /**
     * The host's canAddMedia became known after the media loaded: the take-photo button, or the
     * empty state's action, follows it. A page still loading reads it when its media arrive.
     */
    public void updateTakePhoto() {
        // Requires a TournamentMatchesActivity host, since the cast below has no instanceof check.
        if (!isAdded() || !loaded) {
            return;
        }
        // An empty list goes back through updateEmptyState, which also picks the title and action
        // for canAddMedia.
        if (mediaList.isEmpty()) {
            updateEmptyState(true);
        } else {
            btnTakePhoto.setVisibility(((TournamentMatchesActivity) getActivity()).canAddMedia ? View.VISIBLE : View.GONE);
        }
    }

    public void addMedia(Media m) {
        com.microsoft.clarity.xl.e.a("setData");
        // Hides the blank state first, because the item is about to appear in the grid.
        updateEmptyState(false);
        ArrayList<Media> mList = new ArrayList<>();
        // The item is stamped with the current user's id, which removeMedia later sends as the
        // uploader. With no signed-in user it keeps its own value.
        if (NorviRex.getInstance().getCurrentUser() != null) {
            m.setUploadedById(NorviRex.getInstance().getCurrentUser().getUserId());
        }
        mList.add(m);
        // Appends through the same path as a next page, with the stored response for the page
        // check. If no adapter exists yet, this item becomes the first batch.
        showMedia(mList, false, response);
    }

    /**
     * Deletes on the server first and removes the row only after success, using the position
     * captured when the item was tapped.
     */
    public final void removeMedia(final Media m, final int position) {
        final Dialog dialog = v.O3(getActivity(), true);
        com.microsoft.clarity.d7.a.b("remove-match-media",
                NorviRex.apiService.removeMatchMediaAlt(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2()
                , m.getUploadedById(), m.getMediaId(), m.getType()), new n() {
                    @Override
                    public void a(ErrorResponse err, BaseResponse response) {
                        // On error the list is left unchanged and the server's message is passed
                        // to g.A.
                        if (err != null) {
                            v.b2(dialog);
                            com.microsoft.clarity.xl.e.a("err " + err);
                            g.A(getActivity(), err.getMessage());
                        } else {
                            com.microsoft.clarity.xl.e.a("remove-match-media " + response.getData());
                            try {
                                v.b2(dialog);
                                // The response data is reparsed to read its message. A parse
                                // failure leaves the row in place.
                                JSONObject json = new JSONObject(response.getData().toString());
                                g.G(getActivity(), "", json.optString("message"));
                                // Removal is by index, so the position must still point at the
                                // same item when the reply arrives.
                                mediaAdapter.getData().remove(position);
                                mediaAdapter.notifyDataSetChanged();
                                // Deleting the last item brings back the blank state.
                                if (mediaAdapter.getData().size() == 0)
                                    updateEmptyState(true);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
