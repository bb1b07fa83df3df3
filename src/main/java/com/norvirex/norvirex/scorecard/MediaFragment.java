/*
 * Shows match or team photos and videos in a two-column grid with pull-to-refresh and paged
 * load-more, filled either from a list in the host activity's intent or from one of three server
 * queries: plain match media, filtered match media and team media. Each query callback turns the
 * returned JSON array into Media objects and hands them to displayMedia, which builds the adapter
 * for the first page and afterwards replaces or appends items. The last response of each kind is
 * kept in mediaResponse or teamMediaResponse, and its page data decides which query onRefresh and
 * onLoadMoreRequested repeat, while requestComplete keeps a second page request from starting
 * while one is running. Tapping an item plays a video, opens an image slideshow or, in share mode,
 * downloads the image and opens a share chooser. The reset methods store new filters and rebuild
 * the list from scratch. setEmptyViewVisible swaps the grid for a blank state whose text depends
 * on isMatchMedia, isMatchPlayer and login.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoStreamingActivity;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.l8.x3;
import com.microsoft.clarity.z6.v;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own listener for both buttons, for swipe refresh and for adapter load-more; the
 * upload-progress callback does nothing beyond passing the percentage to a logging call.
 */
public class MediaFragment extends Fragment implements ProgressRequestBody.UploadCallbacks, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public RecyclerView recyclerView;
    public TabLayout tabLayout;
    /**
     * Null until displayMedia receives its first page; the reset methods set it back to null so
     * the next result builds a fresh adapter and click listener.
     */
    public MediaAdapter mediaAdapter;
    /**
     * The list the adapter is created with; the error paths check its size to decide whether a
     * blank state may replace items already shown.
     */
    public ArrayList<Media> mediaList;

    /**
     * Hold the latest match (plain or filtered) and team responses; their page data drives
     * load-more, and which one is non-null decides what onRefresh reloads.
     */
    public BaseResponse mediaResponse, teamMediaResponse;

    /**
     * Read from the host intent's "match_id" extra, 0 when absent.
     */
    public int matchId;
    /**
     * fromShare turns item taps into sharing; mediaShow makes onActivityCreated load match media
     * instead of reading a passed list.
     */
    public boolean fromShare, mediaShow, fromVideo;
    public boolean emptyStateShown = false;
    public View rootView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnTakePhoto)
    Button btnTakePhoto;
    @BindView(R.id.layout_no_media)
    View layoutNoMedia;

    /**
     * Filter values set by resetMatchFilters or resetTeamFilters and sent with the filtered and
     * team queries; loadTeamMedia parses teamId with Integer.parseInt, so there it must hold a
     * decimal number or a NumberFormatException is thrown.
     */
    public int matchFilter;
    public String teamId;
    public String searchKey;
    public String searchValue;
    public String sortKey;
    public String sortValue;
    public String dateRange;
    public String eventType;
    public String playerFilter;
    /**
     * False while a query is running and true once displayMedia finishes or a query fails; it
     * decides whether the spinner shows and whether onLoadMoreRequested may start the next page.
     */
    public boolean requestComplete;
    /**
     * Taken from the intent, and forced to true by showNoMediaState(true); it controls whether the
     * take-photo button and the upload prompt appear.
     */
    public boolean isMatchPlayer;
    /**
     * Chooses loadMatchMedia over loadFilteredMatchMedia in refresh and load-more, and selects the
     * match wording in the blank state.
     */
    public boolean isMatchMedia = false;
    /**
     * Kept so a rebuilt adapter removes the earlier touch listener before adding its own; without
     * this each rebuild would stack another listener and taps would be handled more than once.
     */
    private OnItemClickListener itemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_media, container, false);
        // Binding has to come before any use of the annotated views below, which are null until
        // then.
        ButterKnife.bind(this, rootView);

        q.a(getActivity());

        if (getArguments() != null) {
            // The "media_show" argument; showNoMediaState may later overwrite it.
            mediaShow = getArguments().getBoolean("media_show", false);
        }

        // Looked up in the activity's layout rather than this fragment's, so it is null if the
        // host has no such view.
        tabLayout = getActivity().findViewById(R.id.tabLayout);
        recyclerView = rootView.findViewById(R.id.rvTeams);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        mediaList = new ArrayList<>();
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);

        // These flags come from the host activity's intent rather than fragment arguments, with
        // false or 0 when an extra is missing.
        fromShare = getActivity().getIntent().getBooleanExtra("FromShare", false);
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        fromVideo = getActivity().getIntent().getBooleanExtra("FromVideo", false);
        isMatchPlayer = getActivity().getIntent().getBooleanExtra("is_match_player", false);

        // Only match players get the take-photo button and click handling at creation;
        // showNoMediaState(true) can turn this on later.
        if (isMatchPlayer) {
            btnTakePhoto.setVisibility(View.VISIBLE);
            btnTakePhoto.setOnClickListener(this);
            btnAction.setOnClickListener(this);
        } else {
            btnTakePhoto.setVisibility(View.GONE);
        }

        // For a logged-in user inside ScoreBoardActivity, the blank-state wording follows the
        // activity's uploadMediaEnabled flag from the start.
        if (!NorviRex.getInstance().isUserLoggedOut() && getActivity() instanceof ScoreBoardActivity) {
            ScoreBoardActivity scoreCardActivity = (ScoreBoardActivity) getActivity();
            showNoMediaState(scoreCardActivity.uploadMediaEnabled);
        }

        return rootView;
    }

    /**
     * @param show whether to show the upload prompt instead of the plain no-media message
     */
    public void showNoMediaState(boolean show) {
        // Without upload, only a plain no-media title is shown and the detail line is cleared.
        if (!show) {
            mediaShow = false;
            tvTitle.setText(R.string.no_photo_video_message);
            tvDetail.setText("");
        } else {
            mediaShow = true;
            // Enabling upload also marks the user as a match player, so later empty results show
            // the upload action.
            isMatchPlayer = true;

            // With items on screen only the small take-photo button shows; with none, the large
            // action button takes its place. Both open the same upload dialog through onClick.
            if(mediaAdapter != null && mediaAdapter.getData().size()>0){
                btnTakePhoto.setVisibility(View.VISIBLE);
                btnAction.setVisibility(View.GONE);
            } else {
                btnTakePhoto.setVisibility(View.GONE);
                btnAction.setVisibility(View.VISIBLE);
            }
            btnTakePhoto.setOnClickListener(this);
            btnAction.setOnClickListener(this);
            tvTitle.setText(R.string.no_media_title);
            tvDetail.setText(R.string.no_media_message);

            if (getActivity() instanceof ScoreBoardActivity) {
                ScoreBoardActivity scoreCardActivity = (ScoreBoardActivity) getActivity();
                // Writes the enabled state back to the activity, so its uploadMediaEnabled flag
                // stays true from here on.
                scoreCardActivity.setUploadMediaEnabled(true);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Media-show mode loads the first match page; otherwise a list passed in the intent is
        // displayed as is.
        if (mediaShow) {
            isMatchMedia = true;
            loadMatchMedia(null, null, false);
        } else {
            if (getActivity().getIntent().hasExtra("mediaList")) {
                // Swipe refresh is turned off because this list came with no query that could be
                // repeated.
                mSwipeRefreshLayout.setEnabled(false);
                recyclerView.setVisibility(View.VISIBLE);
                ArrayList<Media> passedMedia = getActivity().getIntent().getParcelableArrayListExtra("mediaList");
                // displayMedia skips its page-end checks when the response is null.
                displayMedia(passedMedia, false, mediaResponse);
            }

        }
    }

    public final void removeMedia(final Media media, final int position) {
        final Dialog loadingDialog = v.O3(getActivity(), true);

        // Sends the uploader id, media id and type of the item; the "remove-match-media" tag
        // string is the same one passed on in onStop.
        com.microsoft.clarity.d7.a.b("remove-match-media", NorviRex.apiService.removeMatchMedia(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), media.getUploadedById(), media.getMediaId(), media.getType()), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                // On error the list is left unchanged and the error message is passed on for
                // display.
                if (err != null) {
                    v.b2(loadingDialog);
                    com.microsoft.clarity.xl.e.a("err " + err);
                    com.microsoft.clarity.z6.g.A(getActivity(), err.getMessage());
                    return;
                }
                com.microsoft.clarity.xl.e.a("remove-match-media " + response.getData());
                try {
                    v.b2(loadingDialog);
                    // The response data must parse as a JSON object; if it does not, the
                    // JSONException is caught before the removal, so the item stays in the list.
                    JSONObject joResponse = new JSONObject(response.getData().toString());

                    com.microsoft.clarity.z6.g.G(getActivity(), "", joResponse.optString("message"));
                    // Removes by the position captured when the delete icon was tapped, then
                    // redraws the whole list.
                    mediaAdapter.getData().remove(position);
                    mediaAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onProgressUpdate(int percentage) {
        com.microsoft.clarity.xl.e.a("percentage " + percentage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public String downloadMediaForShare(String mediaUrl) {
        // Builds the folder path by appending "/temp_image" to the app's external pictures folder
        // and creates it when missing; the result of mkdirs is not checked.
        String directory = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/temp_image";
        File file = new File(directory);
        if (!file.exists())
            file.mkdirs();
        DownloadManager downloadmanager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(mediaUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The download may use Wi-Fi or mobile data but not roaming, and always targets
        // temp_image/norvirex.jpg in the same pictures folder.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle("Share")
                .setDescription("Something useful. No, really.")
                .setDestinationInExternalFilesDir(getActivity(), Environment.DIRECTORY_PICTURES, "temp_image/norvirex" + ".jpg");
        // enqueue only queues the download and returns at once. The file is written later by the
        // system DownloadManager into this directory, which the return value names for the caller
        // to build the file path.
        downloadmanager.enqueue(request);
        return directory;
    }

    /**
     * Sets the mode used by refresh and load-more, then requests the first match page without the
     * refresh flag.
     */
    public void reloadWithMatchMode(boolean isMatchMedia) {
        this.isMatchMedia = isMatchMedia;
        loadMatchMedia(null, null, false);
    }

    public void loadMatchMedia(final Long nextPage, final Long nextDatetime, final boolean isRefresh) {
        // The spinner shows only when the previous request did not finish, as on the very first
        // load; later pages rely on the adapter's load-more footer instead.
        if (!requestComplete)
            progressBar.setVisibility(View.VISIBLE);

        if (isRefresh) {
            // On pull-to-refresh the swipe indicator already shows progress, so the spinner stays
            // hidden.
            progressBar.setVisibility(View.GONE);
        }
        // Marking the request as running makes onLoadMoreRequested skip further page requests
        // until this one ends.
        requestComplete = false;
        setEmptyViewVisible(false);
        com.microsoft.clarity.d7.a.b("get_match_media", NorviRex.apiService.getMatchMedia(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), matchId, nextPage, nextDatetime), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                // The reply can arrive after the fragment is detached; touching its views or
                // activity then would fail, so the result is dropped.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // On failure the load-more footer shows an error; items already shown stay, and
                // only an empty list switches to the blank state with the no-media layout hidden.
                if (err != null) {
                    requestComplete = true;
                    com.microsoft.clarity.xl.e.a("err " + err);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (mediaAdapter != null) {
                        mediaAdapter.loadMoreFail();
                    }
                    if (mediaList.size() > 0) {
                        return;
                    }
                    setEmptyViewVisible(true);
                    layoutNoMedia.setVisibility(View.GONE);
                    return;
                }
                com.microsoft.clarity.xl.e.a("response " + response);
                // Stored so the page number and datetime cursor in it feed the next load-more
                // call.
                mediaResponse = response;
                // The data is cast to a Gson JsonArray and reparsed through its string form into
                // an org.json JSONArray, the type that parseMediaResponse and the Media
                // constructor read.
                JsonArray jsonArray = (JsonArray) response.getData();
                try {
                    JSONArray jsonArrayData = new JSONArray(jsonArray.toString());
                    parseMediaResponse(jsonArrayData, isRefresh);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mSwipeRefreshLayout.setRefreshing(false);
                }


            }
        });
    }

    /**
     * Same flow as loadMatchMedia, but sends the stored filters and the app config's child
     * association ids; its result is also kept in mediaResponse, so load-more stays in filtered
     * mode while isMatchMedia is false.
     */
    public final void loadFilteredMatchMedia(final Long nextPage, final Long nextDatetime, final boolean isRefresh) {
        if (!requestComplete)
            progressBar.setVisibility(View.VISIBLE);
        requestComplete = false;
        setEmptyViewVisible(false);
        // Uses the same "get_match_media" tag string as loadMatchMedia.
        com.microsoft.clarity.d7.a.b("get_match_media", NorviRex.apiService.getFilteredMatchMedia(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), matchFilter, teamId, searchKey, searchValue, sortKey, sortValue, dateRange, NorviRex.getInstance().getYourAppConfig().getChildAssociationIds(), playerFilter, nextPage, nextDatetime, eventType), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (err != null) {
                    requestComplete = true;
                    com.microsoft.clarity.xl.e.a("err " + err);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (mediaAdapter != null) {
                        mediaAdapter.loadMoreFail();
                    }
                    if (mediaList.size() > 0) {
                        return;
                    }
                    setEmptyViewVisible(true);
                    layoutNoMedia.setVisibility(View.GONE);
                    return;
                }
                com.microsoft.clarity.xl.e.a("response " + response);
                mediaResponse = response;
                JsonArray jsonArray = (JsonArray) response.getData();
                try {
                    JSONArray jsonArrayData = new JSONArray(jsonArray.toString());
                    parseMediaResponse(jsonArrayData, isRefresh);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mSwipeRefreshLayout.setRefreshing(false);
                }


            }
        });
    }

    /**
     * Team counterpart of the match loaders, keyed by the numeric teamId; it parses its own result
     * inline and stores it in teamMediaResponse, not mediaResponse.
     */
    public final void loadTeamMedia(final Long nextPage, final Long nextDatetime, final boolean isRefresh) {
        if (!requestComplete)
            progressBar.setVisibility(View.VISIBLE);
        requestComplete = false;
        setEmptyViewVisible(false);

        com.microsoft.clarity.d7.a.b("get_team_media", NorviRex.apiService.getTeamMedia(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), Integer.parseInt(teamId), searchKey, searchValue, sortKey, sortValue, dateRange, eventType, nextPage, nextDatetime), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                if (err != null) {
                    requestComplete = true;
                    com.microsoft.clarity.xl.e.a("err " + err);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (mediaAdapter != null) {
                        mediaAdapter.loadMoreFail();
                    }
                    if (mediaList.size() > 0) {
                        return;
                    }
                    setEmptyViewVisible(true);
                    layoutNoMedia.setVisibility(View.GONE);
                    return;
                }
                com.microsoft.clarity.xl.e.a("response " + response);
                // onRefresh reaches this response only when mediaResponse is null, while
                // onLoadMoreRequested checks it on every call.
                teamMediaResponse = response;
                JsonArray jsonArray = (JsonArray) response.getData();
                try {
                    JSONArray jsonArrayData = new JSONArray(jsonArray.toString());
                    ArrayList<Media> localMedia = new ArrayList<>();
                    // Each JSON object becomes one Media; a JSONException on any element drops the
                    // whole page, since displayMedia is only reached after the loop ends.
                    if (jsonArrayData.length() > 0) {
                        setEmptyViewVisible(false);

                        if (isMatchPlayer) {
                            btnTakePhoto.setVisibility(View.VISIBLE);
                        }

                        try {
                            for (int j = 0; j < jsonArrayData.length(); j++) {
                                JSONObject data = jsonArrayData.getJSONObject(j);
                                Media media = new Media(data);
                                localMedia.add(media);
                            }
                            displayMedia(localMedia, isRefresh, teamMediaResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    } else {
                        // An empty page ends load-more; the blank state appears only if nothing
                        // has been shown so far.
                        if (mediaList.size() == 0) {
                            setEmptyViewVisible(true);
                        }
                        if (mediaAdapter != null) {
                            mediaAdapter.loadMoreEnd(true);
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    mSwipeRefreshLayout.setRefreshing(false);
                }


            }
        });
    }

    public final void setEmptyViewVisible(boolean visible) {
        // Called from network callbacks and delayed runnables, which can run after the fragment is
        // detached, when its views must not be touched.
        if (!isAdded())
            return;

        if (!visible) {
            viewEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            recyclerView.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            viewEmpty.setVisibility(View.VISIBLE);
            // An OutOfMemoryError while decoding the blank-state image is caught so the rest of
            // the blank state still shows.
            try {
                ivImage.setImageResource(R.drawable.gallery_blankstate_new);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            tvDetail.setText("");
            // Match mode hides the small photo button and labels the large action as take photo;
            // other modes show only a plain no-media title.
            if (isMatchMedia) {
                btnTakePhoto.setVisibility(View.GONE);
                btnAction.setText(getString(R.string.menu_take_photo));
                tvTitle.setText(R.string.no_media_title);
                // Both operands are evaluated; a non-player or a logged-out user gets the general
                // match wording, and only a logged-in match player gets the detail text and a
                // visible action button.
                if (!isMatchPlayer | NorviRex.getInstance().isUserLoggedOut()) {
                    tvTitle.setText(R.string.media_blank_stat_general_match);
                } else {
                    btnAction.setVisibility(View.VISIBLE);
                    tvDetail.setText(R.string.media_blank_stat);
                }
            } else {
                tvTitle.setText(R.string.no_photo_video_message);
                tvDetail.setText("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons open the activity's upload dialog, but only when the host is
        // ScoreBoardActivity; in any other host a tap does nothing.
        switch (v.getId()) {
            case R.id.btnAction:
            case R.id.btnTakePhoto:
                if (getActivity() instanceof ScoreBoardActivity) {
                    ScoreBoardActivity scoreCardActivity = (ScoreBoardActivity) getActivity();
                    scoreCardActivity.showMediaUploadDialog();
                }
                break;
        }
    }

    /**
     * @param mediaArrayList Lists of Media Objects
     * @param refresh        will load first page data
     */
    public final void displayMedia(ArrayList<Media> mediaArrayList, final boolean refresh, final BaseResponse response) {
        // First page: the items go into mediaList and a new adapter is built on it. For example,
        // 20 items arrive, the grid shows 20, and a later page of 20 with refresh false appends to
        // make 40.
        if (mediaAdapter == null) {
            setEmptyViewVisible(false);
            if (isMatchPlayer) {
                btnTakePhoto.setVisibility(View.VISIBLE);
            }
            mediaList.addAll(mediaArrayList);
            mediaAdapter = new MediaAdapter(R.layout.raw_media, mediaList);
            // Share mode sets the adapter's isSelectable and hideMedia flags before it is
            // attached.
            if (fromShare) {
                mediaAdapter.isSelectable = true;
                mediaAdapter.hideMedia = true;
            }
            mediaAdapter.setEnableLoadMore(true);
            recyclerView.setAdapter(mediaAdapter);

            if (mediaAdapter != null) {

                // After a reset nulls the adapter this branch runs again, so the previous listener
                // is removed before the new one is added.
                if (itemClickListener != null) {
                    recyclerView.removeOnItemTouchListener(itemClickListener);
                }
                itemClickListener = new OnItemClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        super.onItemChildClick(adapter, view, position);
                        switch (view.getId()) {
                            // The delete icon in a row passes that row's Media and position to
                            // removeMedia.
                            case R.id.ivDelete: {
                                Media media = (Media) adapter.getData().get(position);
                                removeMedia(media, position);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        com.microsoft.clarity.xl.e.a("adapter.getData().size() " + adapter.getData().size());
                        com.microsoft.clarity.xl.e.a("mediaAdapter.getData().size() " + mediaAdapter.getData().size());

                        // Taps are ignored while the adapter holds no items.
                        if (adapter.getData().size() > 0) {
                            if (fromShare) {

                                if (v.m2()) {
                                    com.microsoft.clarity.z6.g.A(getActivity(), "You can not check in emulator this functionality");
                                } else {
                                    final Intent share = new Intent(Intent.ACTION_SEND);
                                    share.setType("image/*");
                                    // The chooser opens once the download is complete, when the
                                    // file is there to share.
                                    final Context host = getActivity();
                                    // Registered before the download is queued so the completion
                                    // broadcast cannot arrive before a receiver exists; it
                                    // unregisters itself on the first broadcast it gets, so the
                                    // chooser opens once.
                                    BroadcastReceiver downloaded = new BroadcastReceiver() {
                                        @Override
                                        public void onReceive(Context context, Intent intent) {
                                            // Uses the activity captured at tap time, so the
                                            // receiver does not depend on the fragment still being
                                            // attached when the download ends.
                                            host.unregisterReceiver(this);
                                            host.startActivity(Intent.createChooser(share, "Share via"));
                                        }
                                    };
                                    IntentFilter downloadFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                                    // From Android 13 registration takes an export flag; exported
                                    // lets the broadcast sent by the system download service reach
                                    // this receiver.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        host.registerReceiver(downloaded, downloadFilter, Context.RECEIVER_EXPORTED);
                                    } else {
                                        host.registerReceiver(downloaded, downloadFilter);
                                    }
                                    // The returned value is the folder, not the file, so the file
                                    // name here has to match the "norvirex.jpg" name given to the
                                    // download request.
                                    String filePath = downloadMediaForShare(((ArrayList<Media>) adapter.getData()).get(position).getMediaUrl());

                                    File media = new File(filePath, "norvirex" + ".jpg");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(),
                                                getContext().getApplicationContext().getPackageName() + ".provider", media));
                                    } else {
                                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(media));
                                    }
                                    share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text));

                                    try {
                                        //analytics event
                                        q.a(getActivity()).b("share", "item_name", ((ArrayList<Media>) adapter.getData()).get(position).getTitle(), "value", "Match moment share");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            } else {
                                // Outside share mode an isPhoto of 0 opens the video player with
                                // the item's video URL; any other value opens the image slideshow.
                                Media media = mediaAdapter.getData().get(position);

                                if (media.getIsPhoto() == 0) {
                                    Intent intent = new Intent(getActivity(), VideoStreamingActivity.class);
                                    intent.putExtra("extra_video_url", media.getVideoUrl());
                                    startActivity(intent);
                                    v.e(getActivity(), true);
                                } else {
                                    Bundle bundle = new Bundle();
                                    // The slideshow gets the whole list and the tapped position so
                                    // it can page through all items starting at the tapped one.
                                    bundle.putParcelableArrayList("images", (ArrayList) mediaAdapter.getData());
                                    bundle.putInt("position", position);
                                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

                                    // Create and show the dialog.
                                    x3 newFragment = x3.z();
                                    newFragment.setArguments(bundle);
                                    newFragment.show(ft, "slideshow");
                                }
                            }
                        }
                    }
                };
                recyclerView.addOnItemTouchListener(itemClickListener);
            }
            // The load-more listener is attached only after the adapter is on the RecyclerView.
            mediaAdapter.setOnLoadMoreListener(this, recyclerView);
            if (response != null) {
                // A first page whose response has no page data ends load-more at once; with a null
                // response, as for a list passed in the intent, load-more stays enabled until
                // onLoadMoreRequested ends it.
                if (!response.hasPage()) {
                    mediaAdapter.loadMoreEnd(true);
                }
            }
        } else {
            if (refresh) {
                // A refresh clears the adapter and mediaList and refills both with the new page,
                // so the size checks in the error paths still see what is on screen.
                mediaAdapter.getData().clear();
                mediaList.clear();
                mediaList.addAll(mediaArrayList);
                mediaAdapter.setNewData(mediaArrayList);
                mediaAdapter.setEnableLoadMore(true);
            } else {
                mediaAdapter.addData(mediaArrayList);
                mediaAdapter.loadMoreComplete();
            }


            if (response != null) {
                if (response.hasPage()) {
                    // A next page of 0 means the server has no more pages, so the footer switches
                    // to its end state.
                    if (response.getPage().getNextPage() == 0) {
                        mediaAdapter.loadMoreEnd(true);
                    }
                }
            }
        }
        // Marks the request as finished, which lets onLoadMoreRequested start the next page, and
        // stops the swipe indicator.
        requestComplete = true;
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Stores the new match filters and shows the spinner; after 400 ms on the calling thread's
     * looper it empties the current adapter, recycled views and mediaList and requests the first
     * filtered page.
     */
    public void resetMatchFilters(int matchFilter, String teamId, String searchKey, String searchValue, String sortKey, String sortValue, String dateRange, String eventTypeFilter, String playerFilter) {
        this.matchFilter = matchFilter;
        this.teamId = teamId;
        this.searchKey = searchKey;
        this.searchValue = searchValue;
        this.sortKey = sortKey;
        this.sortValue = sortValue;
        this.dateRange = dateRange;
        this.eventType = eventTypeFilter;
        this.playerFilter = playerFilter;
        progressBar.setVisibility(View.VISIBLE);
        // clear the current list and recycled views before reloading
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (mediaAdapter != null) {
                    mediaAdapter.setNewData(new ArrayList<>());
                    mediaAdapter.notifyDataSetChanged();
                    recyclerView.getRecycledViewPool().clear();
                }
                setEmptyViewVisible(false);
                // With the adapter null, the next result always goes through displayMedia's
                // first-page path, whatever the refresh flag.
                mediaAdapter = null;
                mediaList.clear();
                loadFilteredMatchMedia(null, null, false);
            }
        }, 400L);
    }

    /**
     * Team version of resetMatchFilters; it leaves matchFilter and playerFilter unchanged and
     * reloads through loadTeamMedia.
     */
    public void resetTeamFilters(String teamId, String searchKey, String searchValue, String sortKey, String sortValue, String dateRange, String eventTypeFilter) {
        this.teamId = teamId;
        this.searchKey = searchKey;
        this.searchValue = searchValue;
        this.sortKey = sortKey;
        this.sortValue = sortValue;
        this.dateRange = dateRange;
        this.eventType = eventTypeFilter;

        progressBar.setVisibility(View.VISIBLE);
        // clear the current list and recycled views before reloading
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (mediaAdapter != null) {
                    mediaAdapter.setNewData(new ArrayList<>());
                    mediaAdapter.notifyDataSetChanged();
                    recyclerView.getRecycledViewPool().clear();
                }
                setEmptyViewVisible(false);
                mediaAdapter = null;
                mediaList.clear();
                loadTeamMedia(null, null, false);
            }
        }, 400L);
    }

    /**
     * Turns each JSON object into a Media and shows them with mediaResponse as page data; a
     * JSONException on any element drops the whole page.
     */
    public void parseMediaResponse(JSONArray jsonArrayData, boolean refresh) {

        ArrayList<Media> localMedia = new ArrayList<>();
        if (jsonArrayData != null && jsonArrayData.length() > 0) {
            setEmptyViewVisible(false);

            if (isMatchPlayer) {
                btnTakePhoto.setVisibility(View.VISIBLE);
            }

            try {
                for (int j = 0; j < jsonArrayData.length(); j++) {
                    JSONObject data = jsonArrayData.getJSONObject(j);
                    Media media = new Media(data);
                    localMedia.add(media);
                }
                displayMedia(localMedia, refresh, mediaResponse);
            } catch (JSONException e) {
                e.printStackTrace();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            // A null or empty array ends load-more and shows the blank state only when nothing is
            // on screen yet.
            if (mediaList.size() == 0) {
                setEmptyViewVisible(true);
            }
            if (mediaAdapter != null) {
                mediaAdapter.loadMoreEnd(true);
            }
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Stamps the current user as uploader, when one is signed in, so the delete request for this
     * item carries an uploader id.
     */
    public void addUploadedMedia(Media media) {
        ArrayList<Media> mediaArrayList = new ArrayList<>();
        if (NorviRex.getInstance().getCurrentUser() != null) {
            media.setUploadedById(NorviRex.getInstance().getCurrentUser().getUserId());
        }
        mediaArrayList.add(media);
        // Passed as a one-item page without refresh: with an adapter in place it is appended,
        // otherwise a new adapter is built holding just this item.
        displayMedia(mediaArrayList, false, mediaResponse);
    }

    @Override
    public void onRefresh() {

        // mediaResponse takes precedence, reloading match or filtered media by isMatchMedia; team
        // media is reloaded only when no match response exists, and with neither the indicator is
        // just stopped.
        if (mediaResponse != null) {
            if (isMatchMedia) {
                loadMatchMedia(null, null, true);
            } else {
                loadFilteredMatchMedia(null, null, true);
            }
        } else {
            if (teamMediaResponse != null) {
                loadTeamMedia(null, null, true);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Starts the next match or filtered page only after the previous request finished and the
        // page data reports a next page, passing its page number and datetime cursor.
        if (requestComplete && mediaResponse != null && mediaResponse.hasPage() && mediaResponse.getPage().hasNextPage()) {
            if (isMatchMedia) {
                loadMatchMedia(mediaResponse.getPage().getNextPage(), mediaResponse.getPage().getDatetime(), false);
            } else {
                loadFilteredMatchMedia(mediaResponse.getPage().getNextPage(), mediaResponse.getPage().getDatetime(), false);
            }
        } else {
            // Otherwise load-more is ended after 1.5 s, and only if no request has started in the
            // meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (requestComplete && mediaAdapter != null) {
                        mediaAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }

        // Checked independently of the block above; when that block has started a request,
        // requestComplete is already false, so a single call starts at most one query.
        if (requestComplete && teamMediaResponse != null && teamMediaResponse.hasPage() && teamMediaResponse.getPage().hasNextPage()) {
            loadTeamMedia(teamMediaResponse.getPage().getNextPage(), teamMediaResponse.getPage().getDatetime(), false);
        } else if (requestComplete) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (requestComplete && mediaAdapter != null) {
                        mediaAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    @Override
    public void onStop() {
        // Passes the request tag strings used in this class to com.microsoft.clarity.d7.a.a before
        // the fragment stops.
        com.microsoft.clarity.d7.a.a("get_match_media");
        com.microsoft.clarity.d7.a.a("upload_match_media");
        com.microsoft.clarity.d7.a.a("check_media_button");
        com.microsoft.clarity.d7.a.a("remove-match-media");
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
