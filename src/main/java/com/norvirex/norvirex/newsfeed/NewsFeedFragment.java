package com.norvirex.norvirex.newsfeed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.PinEntryFragment;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.NewsfeedViewClick;
import com.norvirex.norvirex.model.StoryHome;
import com.microsoft.clarity.b7.p;
import com.microsoft.clarity.e8.u0;
import com.microsoft.clarity.lp.l;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.xm.c;
import com.microsoft.clarity.xm.d;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;
import java.util.ArrayList;
import java.util.List;
import xyz.doikki.videoplayer.player.VideoView;

public class NewsFeedFragment extends PinEntryFragment implements SwipeRefreshLayout.OnRefreshListener, u0, BaseQuickAdapter.RequestLoadMoreListener, NewsFeedAdapter.FeedActionListener, p, com.microsoft.clarity.ym.a {
    private static final int CAMERA_REQUEST_CODE = 3;

    public View rootView;
    public Long feedTimestamp;
    public MainNewsFeed selectedFeed;
    public String feedFilter;
    public boolean isRefreshing;
    public String nextPageUrl;
    public long lastRefreshTime;
    public com.microsoft.clarity.zm.a feedViewTracker;
    public com.microsoft.clarity.q8.a feedHelper;
    public long sessionStartTime;
    public View storyHeaderView;
    public View footerView;
    public RelativeLayout storyLayout;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btn_Login)
    TextView btnLogin;
    @BindView(R.id.btnLoginGuest)
    android.widget.Button btnLoginGuest;
    @BindView(R.id.btnMaybeLate)
    Button btnMaybeLate;
    @BindView(R.id.btnRetry)
    android.widget.Button btnRetry;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    public TextView tvStoryTitle;
    @BindView(R.id.cvNewFeed)
    CardView cvNewFeed;
    public TextView tvStoryAction;
    @BindView(R.id.viewHeader)
    View headerView;
    @BindView(R.id.imgPlayer)
    CircleImageView imgPlayer;
    @BindView(R.id.imgPlayerBorder)
    CircleImageView imgPlayerBorder;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    public int pageNumber;
    @BindView(R.id.layMain)
    RelativeLayout layMain;
    @BindView(R.id.layPin)
    LinearLayout layPin;
    @BindView(R.id.layPostOptions)
    LinearLayout layPostOptions;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.llGuestLogin)
    LinearLayout llGuestLogin;
    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;
    public double latitude;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    public double longitude;
    public Location currentLocation;
    public CustomLayoutManager layoutManager;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvDashboard)
    RecyclerView recyclerViewNewsFeed;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvNewFeed)
    TextView tvNewFeed;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tvShowPin)
    TextView tvShowPin;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.viewLookingFor)
    LinearLayout viewLookingFor;
    public int currentPage;
    public int shareClickCount;
    public NewsFeedAdapter feedAdapter;
    public boolean isLoadMoreEnabled;
    public final int pageSize;
    public BaseResponse lastResponse;
    public ArrayList<MainNewsFeed> feedItems;
    public ArrayList<MainNewsFeed> pendingFeedItems;
    public boolean cameraPermissionGranted;
    public boolean isFeedLoaded;
    public String feedCategory;
    public int newFeedCount;
    public boolean isLoading;
    public ArrayList<NewsfeedViewClick> viewClicks;
    public ArrayList<StoryHome> stories;
    public boolean hasLoadedOnce;
    public String selectedFilter;
    public String selectedTag;
    public boolean isFirstTime;
    public VideoView currentVideoView;
    public com.microsoft.clarity.s8.a feedTracker;
    public int playingPosition;
    public int lastPlayedPosition;
    public int scrollDistance;
    public int visibleItemCount;
    public final c eventBus;
    public int selectedPosition;
    public int firstVisiblePosition;
    public int lastVisiblePosition;

    public NewsFeedFragment() {
        // Feed pages are requested nine items at a time; pageSize is final, so this is the only
        // place it is set.
        pageSize = 9;
        lastResponse = null;
        feedItems = new ArrayList<>();
        pendingFeedItems = new ArrayList<>();
        cameraPermissionGranted = false;
        isFeedLoaded = false;
        feedCategory = "";
        newFeedCount = 0;
        isLoading = false;
        viewClicks = new ArrayList<>();
        stories = new ArrayList<>();
        hasLoadedOnce = false;
        selectedFilter = "";
        selectedTag = "";
        isFirstTime = true;
        currentVideoView = null;
        feedTracker = null;
        // -1 means no feed item is playing or has been played yet, so any real adapter position (0
        // or more) differs from it.
        playingPosition = -1;
        lastPlayedPosition = -1;
        scrollDistance = 0;
        visibleItemCount = 0;
        // eventBus is handed the same feedItems list object, so items added to or removed from
        // feedItems here are seen by it without re-passing the list.
        eventBus = new d(new com.microsoft.clarity.xm.b(), feedItems);
        // -1 marks that no feed item is selected.
        selectedPosition = -1;
        firstVisiblePosition = 0;
        lastVisiblePosition = 0;
    }

    @Override
    public void onReactionClick(View view, MainNewsFeed mainNewsFeed, int position) {
        // Only the like control opens the reaction popup; taps on any other view passed here are
        // ignored.
        if (view.getId() == R.id.layLike) {
            com.microsoft.clarity.u6.a reactionPopupWindow = v.g1(getActivity());
            reactionPopupWindow.d(new l<Integer, Boolean>() {
                @Override
                public Boolean invoke(Integer integer) {
                    e.a("value " + integer);
                    // A negative index means the popup closed without a reaction being picked, so
                    // nothing is sent and no counter moves.
                    if (integer >= 0) {
                        // The index selects an entry of the reaction_value array, so popup choices
                        // and that array must stay in the same order and length.
                        String reaction = getResources().getStringArray(R.array.reaction_value)[integer];
                        dispatchReaction(NewsFeedFragment.this, mainNewsFeed, position, view, reaction);
                        // currentPage is incremented on every picked reaction, before the
                        // comparison. Once it reaches 2 and shareClickCount is also at least 2,
                        // the flag is written and refreshTopStatus runs again on each later
                        // reaction.
                        if (++currentPage >= 2 && shareClickCount >= 2) {
                            r.f(getActivity(), com.microsoft.clarity.z6.b.m).n(com.microsoft.clarity.z6.b.q, true);
                            refreshTopStatus(NewsFeedFragment.this);
                        }
                    }
                    // The result is returned as null rather than a Boolean; any caller that
                    // unboxes it would fail.
                    return null;
                }
            });
            // Freeze the list while the reaction popup is showing
            recyclerViewNewsFeed.suppressLayout(true);
            // The popup is attached as the touch listener of the pressed view, so the drag that
            // opened it goes on to the popup. The dismiss listener clears it again.
            view.setOnTouchListener(reactionPopupWindow);

            ViewGroup ll = (ViewGroup) view.getParent();
            // The parent row is hidden while the popup is up. Only the dismiss listener below
            // undoes this, together with the layout freeze, so every way of closing the popup must
            // dismiss it.
            ll.setVisibility(View.GONE);
            reactionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    recyclerViewNewsFeed.suppressLayout(false);
                    view.setOnTouchListener(null);
                    ll.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public final boolean checkCameraPermission() {
        // Before API 23 permissions are granted at install, so the method returns true without
        // asking or setting cameraPermissionGranted.
        if (Build.VERSION.SDK_INT >= 23) {
            int cameraPermission = com.microsoft.clarity.h0.b.a(getActivity(), Manifest.permission.CAMERA);
            List<String> listPermissionsNeeded = new ArrayList<>();
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            } else {
                // cameraPermissionGranted is only ever set to true here; a denial never resets it
                // to false.
                cameraPermissionGranted = true;
            }
            if (!listPermissionsNeeded.isEmpty()) {
                // The answer comes back asynchronously with request code 3. Returning false tells
                // the caller not to use the camera yet.
                requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                        CAMERA_REQUEST_CODE);
                return false;
            }
        }
        return true;
    }
}
