/*
 * Lists the comments of one feed post, or in reply mode the replies under one comment, and lets
 * the user page older items, open reply threads, post, react, delete, report and @-tag users.
 * setupRecyclerViews reads the launch extras, wires the listeners and starts loadNewsFeed.
 * onLoadMoreRequested and loadPreviousReplies then prepend older items, using cursors kept in
 * commentsPage and on each parent comment. Reply taps set replyComment and replyPosition for
 * sendComment. A parentPosition of -1 marks a top-level row; otherwise position indexes that
 * parent's nested list. Leaving returns feedPosition and updatedComment as the result.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity2;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.norvirex.norvirex.model.UserMention;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.g;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.widget.PopupMenu;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onRefresh does nothing and onLoadMoreRequested pages older comments. F0 and V override methods
 * declared by g and handle the nested-reply case with a parentPosition.
 */
public class NewsFeedCommentActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, g {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.recycleNotification)
    RecyclerView recycleFeed;

    @BindView(R.id.tvReceiveNotification)
    TextView tvReceiveNotification;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.layoutEmptyView)
    View viewEmpty;

    @BindView(R.id.edtChat)
    EditText edtChat;

    @BindView(R.id.ivSend)
    ImageView ivSend;

    @BindView(R.id.tvLimit)
    TextView tvLimit;

    /**
     * Created in loadNewsFeed, not here. The item click handlers in setupRecyclerViews return
     * early while it is null, so taps before the first response do nothing.
     */
    public NewsFeedCommentAdapter commentAdapter;
    @BindView(R.id.layChat)
    LinearLayout layChat;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * Handed to the adapter when the first page arrives. On a failed load the adapter is still
     * built over it, even when empty, so the list always gets an adapter.
     */
    public ArrayList<NewsfeedComment> comments = new ArrayList<>();

    /**
     * canLoadMore and isLoading are shared by the main feed and loadPreviousReplies. While a reply
     * page is loading, onLoadMoreRequested therefore refuses to fetch.
     */
    public boolean canLoadMore, hasPendingReply = false;
    public int currentPage = 0;
    /**
     * replyId is read from extra_reply_id in reply mode and passed into every NewsfeedComment
     * built from a loaded page. Outside reply mode it stays the empty string.
     */
    public String replyId = "", pendingSearchText = "";
    public String postFeedId;

    public String queryText = "";

    /**
     * commentsPage stays null until the first successful page has been loaded. That null state is
     * what tells loadNewsFeed to build the adapter rather than prepend to it. replyPage holds the
     * last reply page fetched, whose cursor is kept on that thread's parent comment.
     */
    public BaseResponse commentsPage = null, replyPage = null;
    public boolean isLoading = false;

    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.tvReplyTo)
    TextView tvReplyTo;

    @BindView(R.id.layReplay)
    LinearLayout layReplay;

    /**
     * The comment a new message is posted under; null posts a top-level comment. Reply taps set it
     * (for a nested reply, to its parent row) and tvCancel clears it. It is also cleared after a
     * successful reply outside reply mode. In reply mode it is set to the first item of each
     * loaded page.
     */
    public NewsfeedComment replyComment;

    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;


    public String lastSearchText = "";
    public boolean isSwipeEnabled = true;
    public boolean isNotificationEnabled = false;

    public boolean isMySavedPost = false;
    public int lastVisiblePosition = 0;
    public String draftText = "";

    /**
     * Read from the position extra outside reply mode and handed back unchanged in the result. In
     * reply mode it stays 0.
     */
    public int feedPosition;

    /**
     * Returned to the caller as extra_feed_comment. It holds the new top-level comment, or for a
     * reply the parent row with the reply added, and stays null when nothing was sent.
     */
    public NewsfeedComment updatedComment = null;

    public String activityTitle;

    /**
     * True when the intent carries extra_comment_id. Pages then come from getCommentRepliesAlt for
     * commentId, onLoadMoreRequested never pages, and replyComment is kept after sending.
     */
    public boolean isReplyMode = false;

    public String commentId;
    /**
     * Adapter index of the top-level row that sendComment adds a reply to. It must still point at
     * replyComment's row when the response arrives.
     */
    public int replyPosition;
    public boolean isCommentAdded = false;

    @BindView(R.id.recyclerViewAutoComment)
    RecyclerView recyclerViewAutoComment;

    public AutoCommentSuggestionsAdapterKt autoCommentAdapter;

    public ArrayList<String> autoCommentList = new ArrayList<>();

    @BindView(R.id.recyclePlayer)
    RecyclerView recyclePlayer;

    /**
     * Every user picked from the player list, in pick order. Nothing is ever removed, so
     * formatTaggedUsers keeps only those whose name still appears in the text.
     */
    public ArrayList<UserMention> taggedUsers = new ArrayList<>();
    public HashMap<String, String> taggedUserMapping = new HashMap<>();
    /**
     * Rebuilt by each formatTaggedUsers call and sent as tag_user.
     */
    public JsonArray tagUserIds = new JsonArray();

    public PlayerTagAdapter playerTagAdapter;
    public boolean isPlayerSearch = false;
    /**
     * Set to 1 when the box is prefilled from extra_auto_comment or a tag is picked. It is
     * reported as isAutoCommentUsed with each sent comment.
     */
    public int autoCommentUsed = 0;
    public int cityId;

    public Long serverDateTime;

    public String cardType, cardSubType;
    public int isCardPromoted = 0;

    /**
     * Null in reply mode, since only the non-reply branch reads extra_card_tags.
     */
    public ArrayList<String> cardTags;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        q.a(this);
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);

        // READ THE PROP
        if (getIntent().hasExtra("extra_is_my_saved_post")) {
            isMySavedPost = getIntent().getExtras().getBoolean("extra_is_my_saved_post", false);
        }

        // When v.A2(this) is false, loading waits. The progress bar is hidden, and
        // setupRetryButton gets a listener that runs setupRecyclerViews on tap.
        if (!v.A2(this)) {
            progressBar.setVisibility(View.GONE);
            setupRetryButton(R.id.layoutNoInternet, R.id.swipeLayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setupRecyclerViews();
                }
            });
        } else {
            setupRecyclerViews();
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_comments));
    }

    /**
     * Does all setup that needs data: configures the lists, attaches the click, tag and text
     * listeners, reads the launch extras into the mode fields, and starts the first loadNewsFeed.
     * The extras are read before that call because the request depends on isReplyMode, commentId
     * and postFeedId.
     */
    public final void setupRecyclerViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleFeed.setLayoutManager(layoutManager);
        recycleFeed.setPadding(0, 0, 0, 0);
        recycleFeed.setBackgroundResource(R.color.recycle_bg);
        recycleFeed.setNestedScrollingEnabled(false);
        // With no item animator, notifyItemChanged after a like or a new reply redraws the row in
        // place without a change animation.
        recycleFeed.setItemAnimator(null);

        // Pull-to-refresh is switched off, which matches the empty onRefresh.
        swipeLayout.setEnabled(false);
        swipeLayout.setBackgroundResource(R.color.recycle_bg);

        recycleFeed.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
                if (commentAdapter == null) {
                    return;
                }

                v.c2(NewsFeedCommentActivity.this);
                // position indexes the adapter data, so these handlers cover top-level rows only,
                // and parentPosition is passed as -1 below.
                final NewsfeedComment comment = commentAdapter.getData().get(position);

                if (view.getId() == R.id.tvLike) {
                    // The callback gets an index into the reaction_value array, and that entry is
                    // sent as the action. A negative index sends nothing. Example: index 2 sends
                    // the third entry of the array.
                    com.microsoft.clarity.u6.a popup = v.g1(NewsFeedCommentActivity.this);

                    popup.d(new Function1<Integer, Boolean>() {
                        @Override
                        public Boolean invoke(Integer value) {
                            com.microsoft.clarity.xl.e.a("value " + value);
                            if (value >= 0) {
                                likeComment(comment, -1, position, view, getResources().getStringArray(R.array.reaction_value)[value]);
                            }
                            return null;
                        }
                    });
                    // Layout passes are held off while the popup receives the press's touch events
                    // through the view's touch listener. The dismiss listener releases both.
                    recycleFeed.suppressLayout(true);
                    view.setOnTouchListener(popup);
                    popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            recycleFeed.suppressLayout(false);
                            view.setOnTouchListener(null);
                            v.c2(NewsFeedCommentActivity.this);
                        }
                    });
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (commentAdapter == null) {
                    return;
                }
                final NewsfeedComment comment = commentAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tvReply:

                        // Reply, like and the menu need a signed-in user. A logged-out user gets
                        // the login message and nothing else happens.
                        if (NorviRex.getInstance().isUserLoggedOut()) {
                            com.microsoft.clarity.z6.g.H(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                            return;
                        }
                        // A reply to a top-level row goes under that row itself, and replyPosition
                        // is the row sendComment later adds the reply to.
                        replyComment = comment;
                        replyPosition = position;
                        layReplay.setVisibility(View.VISIBLE);
                        final String lResponceText = getString(R.string.reply_to, comment.getName());
                        tvReplyTo.setText(v.A1(NewsFeedCommentActivity.this, lResponceText, comment.getName()));
                        v.Z2(edtChat, NewsFeedCommentActivity.this);
                        break;

                    case R.id.tvLike:

                        if (NorviRex.getInstance().isUserLoggedOut()) {
                            com.microsoft.clarity.z6.g.H(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                            return;
                        }

                        // When v.s2 is true for the comment, a tap sends unlike; otherwise it
                        // sends a plain like.
                        String action = v.s2(comment) ? "unlike" : "like";
                        likeComment(comment, -1, position, view, action);

                        break;
                    case R.id.layLikes:
                        com.microsoft.clarity.xl.e.a("likes " + comment.getTotalReaction());
                        // The breakdown screen opens only when there is at least one reaction, and
                        // each per-kind total travels as its own extra.
                        if (comment.getTotalReaction() > 0) {

                            v.c2(NewsFeedCommentActivity.this);
                            Intent i = new Intent(NewsFeedCommentActivity.this, ViewAllPlayerActivity.class);
                            i.putExtra("is_suggested", false);
                            i.putExtra("extra_news_feed_id", comment.getId());
                            i.putExtra("extra_total_reaction", comment.getTotalReaction());
                            i.putExtra("extra_total_like", comment.getTotalLikes());
                            i.putExtra("extra_total_love", comment.getTotalLove());
                            i.putExtra("extra_total_respect", comment.getTotalRespect());
                            i.putExtra("extra_total_wellplay", comment.getTotalWellplay());
                            i.putExtra("extra_total_wow", comment.getTotalWow());
                            i.putExtra("extra_total_sad", comment.getTotalSad());
                            i.putExtra("extra_is_news_feed", false);

                            startActivity(i);
                        }
                        break;
                    case R.id.tvPreviousReply:
                        com.microsoft.clarity.xl.e.a("likes " + comment.getTotalReaction());
                        // Each comment keeps the cursor of its own last reply page, so one
                        // thread's paging never goes on from another's.
                        if (comment.getReplayPage() != null) {
                            v.c2(NewsFeedCommentActivity.this);

                            // Passes the thread's own page number and datetime as the cursor,
                            // along with the row index where the replies go.
                            loadPreviousReplies(comment.getId(), comment.getReplayPage().getNextPage(), comment.getReplayPage().getDatetime(), position);
                        }
                        break;
                    case R.id.ivProfile:
                    case R.id.tvUserName:
                        v.a3(NewsFeedCommentActivity.this, comment.getUserId(), null, null);
                        break;
                    case R.id.imgMenu:
                        if (NorviRex.getInstance().isUserLoggedOut()) {
                            com.microsoft.clarity.z6.g.H(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                            return;
                        }
                        showCommentMenu(view, comment, -1, position);
                        break;
                }
            }
        });

        recyclerViewAutoComment.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A space is added first unless v.l2 is true for the current text, so the
                // suggestion starts as a new word.
                if (!v.l2(edtChat.getText().toString())) {
                    edtChat.append(" ");
                }
                edtChat.append(autoCommentList.get(position));
                try {
                    q.a(NewsFeedCommentActivity.this).b("auto_comment");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A launch with extra_comment_id opens reply mode for that comment. Any other launch reads
        // the post and card fields used in analytics.
        if (getIntent().hasExtra("extra_comment_id")) {
            this.isReplyMode = true;
            this.postFeedId = getIntent().getStringExtra("extra_post_feed_id");
            this.commentId = getIntent().getStringExtra("extra_comment_id");
            this.replyId = getIntent().getStringExtra("extra_reply_id");
            setTitle(getString(R.string.title_replies));
        } else {
            // Outside reply mode getExtras() must be non-null, since position is read from it
            // directly.
            this.feedPosition = getIntent().getExtras().getInt("position");
            this.postFeedId = getIntent().getStringExtra("extra_post_feed_id");
            this.activityTitle = getIntent().getStringExtra("activity_title");
            this.cardType = getIntent().getStringExtra("cardType");
            this.cardSubType = getIntent().getStringExtra("extra_card_sub_type");
            this.isCardPromoted = getIntent().getExtras().getInt("extra_is_card_promoted");
            this.cardTags = getIntent().getStringArrayListExtra("extra_card_tags");
            com.microsoft.clarity.xl.e.c("newfeedId >>>  " + postFeedId);
        }

        if (getIntent().hasExtra("extra_auto_comment_data")) {
            // Replaces the empty list with the launch list. The suggestion bar is shown only when
            // that list has at least one entry.
            autoCommentList = getIntent().getExtras().getStringArrayList("extra_auto_comment_data");
            if (autoCommentList.size() > 0) {
                recyclerViewAutoComment.setVisibility(View.VISIBLE);
                autoCommentAdapter = new AutoCommentSuggestionsAdapterKt(this, R.layout.raw_auto_comment_suggestions, autoCommentList);
                recyclerViewAutoComment.setAdapter(autoCommentAdapter);
            }
        }

        if (getIntent().hasExtra("extra_auto_comment")) {
            String autoComment = getIntent().getExtras().getString("extra_auto_comment");
            edtChat.setText(autoComment);
            // Puts the cursor at the end of the prefilled text.
            edtChat.setSelection(autoComment.length());
            autoCommentUsed = 1;
        }
        loadNewsFeed(null, null, false);
        layChat.setVisibility(View.VISIBLE);

        recyclePlayer.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                com.microsoft.clarity.d7.a.a("search_player");
                isPlayerSearch = false;
                final UserMention user = playerTagAdapter.getData().get(position);
                taggedUsers.add(user);
                // Everything from the last '@' on is replaced by " @" plus the picked name with
                // spaces removed, which is the form formatTaggedUsers later matches. Example: text
                // "@to" and the name "Top Player" give " @TopPlayer".
                int lastAtPosition = edtChat.getText().toString().lastIndexOf("@");
                String tillNextAt = edtChat.getText().toString().substring(0, lastAtPosition);
                edtChat.setText(tillNextAt);
                edtChat.append(" @" + user.getDisplayName().replace(" ", ""));
                edtChat.setSelection(edtChat.getText().length());
                autoCommentUsed = 1;
                recyclePlayer.setVisibility(View.GONE);
                recycleFeed.setVisibility(View.VISIBLE);
                try {
                    q.a(NewsFeedCommentActivity.this).b("tag_user", "taggedUserId", "" + user.getUserId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        edtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Resets the counter when the text before the change is blank.
                if (charSequence.toString().trim().length() == 0) {
                    tvLimit.setText(R.string.char_count);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                com.microsoft.clarity.xl.e.a("charSequence " + charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the raw length, trailing spaces included, over 280. The checks
                // below use the trimmed text.
                tvLimit.setText(edtChat.length() + "/" + "280");

                String message = edtChat.getText().toString().trim();
                if (message.length() == 0) {
                    tvLimit.setText(R.string.char_count);
                    recycleFeed.setVisibility(View.VISIBLE);
                    recyclePlayer.setVisibility(View.GONE);
                } else if (message.charAt(message.length() - 1) == '@') {
                    isPlayerSearch = true;
                } else if (isPlayerSearch && message.contains("@")) {
                    String lastAt = message.substring(message.lastIndexOf("@"), message.length());
                    com.microsoft.clarity.xl.e.a("Search word " + lastAt);
                    // A search needs at least two characters after the last '@' and fewer than
                    // three space-separated parts. Example: "hi @ab" gives "@ab", length 3, one
                    // part, so "ab" is searched. "hi @a" gives length 2, so the comment list comes
                    // back instead.
                    if (lastAt.length() > 2 && lastAt.split(" ").length < 3) {
                        com.microsoft.clarity.xl.e.a("Do Search");
                        searchPlayers(lastAt.replace("@", ""));
                    } else {
                        recycleFeed.setVisibility(View.VISIBLE);
                        recyclePlayer.setVisibility(View.GONE);
                    }
                } else {
                    recycleFeed.setVisibility(View.VISIBLE);
                    recyclePlayer.setVisibility(View.GONE);
                }
            }
        });

        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!v.l2(edtChat.getText().toString())) {
                    sendComment();
                } else {
                    v.T3(NewsFeedCommentActivity.this, getString(R.string.error_add_comment), 1, true);
                }
            }
        });

        tvReceiveNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view-previous-comments button pages the same way as the adapter's load-more
                // callback.
                onLoadMoreRequested();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the reply target makes the next send a top-level comment.
                layReplay.setVisibility(View.GONE);
                tvReplyTo.setText("");
                replyComment = null;
            }
        });

        if (!getIntent().getExtras().getBoolean(com.microsoft.clarity.z6.b.B)) {
            v.Z2(edtChat, NewsFeedCommentActivity.this);
        }
    }

    /**
     * Posts the typed text, with tags rewritten, as a new comment or as a reply under
     * replyComment, then places the server's copy into the list. The send button stays disabled
     * until the response arrives, so repeated taps meanwhile do nothing.
     */
    public final void sendComment() {
        v.c2(this);
        ivSend.setEnabled(false);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("newsfeed_id", postFeedId);
        // formatTaggedUsers rebuilds tagUserIds as a side effect, so it has to run before tag_user
        // is added below.
        String msg = formatTaggedUsers(edtChat.getText().toString());
        jsonObject.addProperty("comment", msg);
        if (replyComment != null) {
            jsonObject.addProperty("comment_id", replyComment.getId());
        }
        jsonObject.add("tag_user", tagUserIds);

        com.microsoft.clarity.xl.e.a("request " + jsonObject);
        com.microsoft.clarity.d7.a.b("like-unlike-post", NorviRex.apiService.addComment(v.m4(this), NorviRex.getInstance().getAccessToken2(), jsonObject), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                ivSend.setEnabled(true);
                // On error the server message is shown and the box is cleared, the same as on
                // success.
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    v.T3(NewsFeedCommentActivity.this, err.getMessage(), 1, true);
                    edtChat.setText("");
                    return;
                }
                try {
                    edtChat.setText("");
                    isCommentAdded = true;
                    final JSONObject jsonObject = response.getJsonObject();
                    if (jsonObject != null) {
                        com.microsoft.clarity.xl.e.a("jsonObject " + jsonObject.toString());

                        // The server's copy is parsed with an empty reply id, unlike loaded pages,
                        // which use replyId.
                        NewsfeedComment feedComment = new NewsfeedComment(jsonObject, false, "");

                        if (commentAdapter != null) {

                            if (replyComment != null) {
                                // The reply is appended at the end of the parent's nested list.
                                // This keeps the newest-last order that loadPreviousReplies
                                // maintains by prepending older pages.
                                commentAdapter.getData().get(replyPosition).getComments().add(feedComment);
                                commentAdapter.notifyItemChanged(replyPosition);
                                updatedComment = commentAdapter.getData().get(replyPosition);
                                // replyComment is cleared here on success, except in reply mode,
                                // where every message goes to the comment being viewed. Because of
                                // that, outside reply mode the "comment_reply" check below only
                                // fires when the response body was null or the adapter was missing.
                                if (!isReplyMode) {
                                    replyComment = null;
                                }
                                layReplay.setVisibility(View.GONE);
                                tvReplyTo.setText("");
                            } else {
                                updatedComment = feedComment;
                                // A new top-level comment goes at the end, the newest end since
                                // older pages are prepended, and the list scrolls there.
                                commentAdapter.addData(feedComment);
                                commentAdapter.notifyDataSetChanged();
                                recycleFeed.smoothScrollToPosition(commentAdapter.getData().size() - 1);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (replyComment != null) {
                    try {
                        q.a(NewsFeedCommentActivity.this).b("comment_reply", "userid", "" + NorviRex.getInstance().getCurrentUser().getUserId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    // In reply mode cardTags was never read, so String.join throws on the null
                    // list and the catch skips this event.
                    q.a(NewsFeedCommentActivity.this).b("news_feed_card_action", "actionType", "comment", "cardTitle", activityTitle,
                            "cardId", postFeedId, "cardMainType", cardType, "cardType", cardSubType,
                            "isSponsored", isCardPromoted == 1 ? "True" : "False", "postTags", String.join(",", cardTags),
                            "isAutoCommentUsed", String.valueOf(autoCommentUsed), "comment", msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Long press on a nested reply's like control. It opens the same reaction popup as for
     * top-level rows, but passes parentPosition so likeComment updates the nested entry.
     */
    @Override
    public void F0(final View view, final NewsfeedComment comment, final int parentPosition, final int position) {
        if (view.getId() == R.id.tvLike) {
            com.microsoft.clarity.u6.a popup = v.g1(this);
            popup.d(new Function1<Integer, Boolean>() {
                @Override
                public Boolean invoke(Integer value) {
                    com.microsoft.clarity.xl.e.a("value " + value);
                    if (value >= 0) {
                        likeComment(comment, parentPosition, position, view, getResources().getStringArray(R.array.reaction_value)[value]);
                    }
                    return null;
                }
            });
            recycleFeed.suppressLayout(true);
            view.setOnTouchListener(popup);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    recycleFeed.suppressLayout(false);
                    view.setOnTouchListener(null);
                }
            });
        }
    }

    /**
     * Taps inside a nested reply. comment is the reply itself and parentPosition is its top-level
     * row.
     */
    @Override
    public void V(View view, NewsfeedComment comment, int parentPosition, int position) {
        switch (view.getId()) {
            case R.id.imgMenu:
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    com.microsoft.clarity.z6.g.H(this, getString(R.string.please_login_msg));
                    return;
                }
                showCommentMenu(view, comment, parentPosition, position);
                break;
            case R.id.ivProfile:
            case R.id.tvUserName:
                v.a3(this, comment.getUserId(), null, null);
                break;
            case R.id.layLikes:
                com.microsoft.clarity.xl.e.a("likes " + comment.getTotalReaction());
                if (comment.getTotalReaction() > 0) {
                    v.c2(this);
                    Intent i = new Intent(this, ViewAllPlayerActivity.class);
                    i.putExtra("is_suggested", false);
                    i.putExtra("extra_news_feed_id", comment.getId());
                    i.putExtra("extra_total_reaction", comment.getTotalReaction());
                    i.putExtra("extra_total_like", comment.getTotalLikes());
                    i.putExtra("extra_total_love", comment.getTotalLove());
                    i.putExtra("extra_total_respect", comment.getTotalRespect());
                    i.putExtra("extra_total_wellplay", comment.getTotalWellplay());
                    i.putExtra("extra_total_wow", comment.getTotalWow());
                    i.putExtra("extra_total_sad", comment.getTotalSad());
                    i.putExtra("extra_is_news_feed", false);
                    startActivity(i);
                }
                break;
            case R.id.tvLike:
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    com.microsoft.clarity.z6.g.H(this, getString(R.string.please_login_msg));
                    return;
                }
                String action = v.s2(comment) ? "unlike" : "like";
                likeComment(comment, parentPosition, position, view, action);
                break;
            case R.id.tvReply:
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    com.microsoft.clarity.z6.g.H(this, getString(R.string.please_login_msg));
                    return;
                }
                // Replying to a nested reply posts under its top-level parent, because
                // replyComment is the parent row, while the banner names the reply's author.
                replyComment = commentAdapter.getItem(parentPosition);
                replyPosition = parentPosition;
                layReplay.setVisibility(View.VISIBLE);
                final String lResponceText = getString(R.string.reply_to, comment.getName());
                tvReplyTo.setText(v.A1(this, lResponceText, comment.getName()));
                v.Z2(edtChat, this);
                break;
        }
    }

    /**
     * Deletes on the server first and only then removes the row, so a failed request leaves the
     * list as it was. The positions are the ones captured when the menu opened and must still be
     * valid when the response arrives.
     */
    public final void deleteComment(NewsfeedComment comment, final int parentPosition, final int position) {

        com.microsoft.clarity.d7.a.b("delete_comment", NorviRex.apiService.deleteComment(v.m4(this), NorviRex.getInstance().getAccessToken2(), comment.getId()), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    com.microsoft.clarity.z6.g.A(NewsFeedCommentActivity.this, err.getMessage());
                    return;
                }
                try {
                    // The chat box is cleared on a successful delete as well.
                    edtChat.setText("");
                    final JSONObject jsonObject = response.getJsonObject();
                    if (jsonObject != null) {
                        com.microsoft.clarity.xl.e.a("jsonObject " + jsonObject.toString());
                        if (commentAdapter != null) {
                            if (parentPosition >= 0) {
                                commentAdapter.getData().get(parentPosition).getComments().remove(position);
                                commentAdapter.notifyItemChanged(parentPosition);
                            } else {
                                // remove tells the list of the removed row itself
                                commentAdapter.remove(position);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception while updating the list skips the analytics event below.
                    return;
                }

                try {
                    q.a(NewsFeedCommentActivity.this).b("newsfeed_delete_comment", "userid",
                            "" + NorviRex.getInstance().getCurrentUser().getUserId(), "cardtitle", activityTitle);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Builds the menu for one comment: the author gets delete, anyone else gets report. Both
     * positions ride along in the CommentMenuListener.
     */
    public final void showCommentMenu(final View view, final NewsfeedComment comment, final int parentPosition, final int position) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.comment_menu, popupMenu.getMenu());
        // Reads getCurrentUser(), which is why each caller first rejects logged-out users.
        if (comment.getUserId() == NorviRex.getInstance().getCurrentUser().getUserId()) {
            popupMenu.getMenu().findItem(R.id.action_delete).setVisible(true);
        } else {
            popupMenu.getMenu().findItem(R.id.action_report).setVisible(true);
        }

        popupMenu.setOnMenuItemClickListener(new CommentMenuListener(this, comment, parentPosition, position));
        popupMenu.show();
    }


    /**
     * Fetches one page, from getCommentRepliesAlt in reply mode or getNewsFeedComments otherwise,
     * with page and dateTime as the cursor; null for both asks for the first page. The first
     * success builds the adapter. Later successes prepend older items, or replace the list when
     * isSearch is true.
     */
    public void loadNewsFeed(Long page, Long dateTime, final boolean isSearch) {

        // The spinner shows only for the first load; later pages load behind the existing list.
        if (commentAdapter == null) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        // Both flags block onLoadMoreRequested until a response arrives.
        canLoadMore = false;
        isLoading = true;

        if (cityId == 0 && !NorviRex.getInstance().isUserLoggedOut()) {
            cityId = NorviRex.getInstance().getCurrentUser().getCityId();
        } else {
            cityId = r.f(this, com.microsoft.clarity.z6.b.m).g("pref_city_id");
        }

        com.microsoft.clarity.d7.a.b("get_news_feed", isReplyMode ? NorviRex.apiService.getCommentRepliesAlt(v.m4(this),
                NorviRex.getInstance().getAccessToken2(), commentId,
                page, dateTime) : NorviRex.apiService.getNewsFeedComments(v.m4(this),
                NorviRex.getInstance().getAccessToken2(), postFeedId, page, dateTime), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    canLoadMore = true;
                    isLoading = false;
                    progressBar.setVisibility(View.GONE);

                    com.microsoft.clarity.xl.e.a(err.getMessage());
                    // Even on failure an adapter is set over the current comments list, so the
                    // screen has a list and the tap handlers have a target.
                    commentAdapter = new NewsFeedCommentAdapter(NewsFeedCommentActivity.this, R.layout.raw_news_feed_comment, comments, false);
                    commentAdapter.setHasStableIds(true);
                    recycleFeed.setAdapter(commentAdapter);
                    recycleFeed.setVisibility(View.VISIBLE);

                    // Only in reply mode, and only when nothing was loaded, is the empty view
                    // shown, titled with the server's message.
                    if (isReplyMode && comments.size() == 0) {
                        showEmptyState(true, err.getMessage());
                    }
                    return;
                }

                final ArrayList<NewsfeedComment> finalStatus = new ArrayList();

                try {
                    JSONArray jsonArray = response.getJsonArray();
                    com.microsoft.clarity.xl.e.a(jsonArray.toString());
                    if (response.getPage() != null) {
                        serverDateTime = response.getPage().getServerdatetime();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        finalStatus.add(new NewsfeedComment(jsonObject, false, replyId));
                    }
                    if (isReplyMode && finalStatus.size() > 0) {
                        // The first item of the page becomes replyComment. In reply mode every
                        // sent message then carries that item's id as comment_id.
                        replyComment = finalStatus.get(0);
                    }
                    // A null commentsPage means this is the first page: the list is filled, the
                    // adapter is built, and the view-previous button is shown.
                    if (commentsPage == null) {
                        comments.clear();
                        commentsPage = response;
                        comments.addAll(finalStatus);
                        commentAdapter = new NewsFeedCommentAdapter(NewsFeedCommentActivity.this, R.layout.raw_news_feed_comment, comments, false);
                        commentAdapter.setHasStableIds(true);
                        recycleFeed.setAdapter(commentAdapter);
                        recycleFeed.setVisibility(View.VISIBLE);
                        tvReceiveNotification.setVisibility(View.VISIBLE);
                        tvReceiveNotification.setText(R.string.view_previous_comments);
                        // With no paging info there is nothing older to load, so the button is
                        // hidden.
                        if (commentsPage != null && !commentsPage.hasPage()) {
                            tvReceiveNotification.setVisibility(View.GONE);
                        }
                    } else {
                        commentsPage = response;
                        if (isSearch) {
                            commentAdapter.getData().clear();
                            comments.clear();
                            comments.addAll(finalStatus);
                            commentAdapter.setNewData(finalStatus);
                        } else {
                            // Older comments are inserted at index 0, and the list scrolls to the
                            // top to show them.
                            commentAdapter.addData(0, finalStatus);
                            recycleFeed.smoothScrollToPosition(0);
                        }

                        // A nextPage of 0 marks the last page. Example: a response with nextPage 3
                        // keeps the button, while one with nextPage 0 hides it.
                        if (commentsPage != null && commentsPage.hasPage() && commentsPage.getPage().getNextPage() == 0) {
                            tvReceiveNotification.setVisibility(View.GONE);
                        }

                    }

                    canLoadMore = true;
                    isLoading = false;
                    progressBar.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    com.microsoft.clarity.z6.g.A(NewsFeedCommentActivity.this, getString(R.string.something_wrong));
                } catch (Exception e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    com.microsoft.clarity.z6.g.A(NewsFeedCommentActivity.this, getString(R.string.something_wrong));
                }
            }
        });
    }


    /**
     * Fetches one page of replies for the top-level comment at mainCommitPosition through
     * getCommentReplies. The cursor is that comment's own reply page. commentAdapter must be set
     * and the row must still be at that index when the response arrives.
     */
    public void loadPreviousReplies(String commentId, Long page, Long dateTime, final int mainCommitPosition) {
        canLoadMore = false;
        isLoading = true;

        if (cityId == 0 && !NorviRex.getInstance().isUserLoggedOut()) {
            cityId = NorviRex.getInstance().getCurrentUser().getCityId();
        } else {
            cityId = r.f(this, com.microsoft.clarity.z6.b.m).g("pref_city_id");
        }

        com.microsoft.clarity.d7.a.b("get_news_feed", NorviRex.apiService.getCommentReplies(v.m4(this), NorviRex.getInstance().getAccessToken2(), commentId, page, dateTime), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                // A failed request leaves the thread and its cursor as they were, so the next tap
                // asks for the same page again.
                if (err != null) {
                    canLoadMore = true;
                    isLoading = false;
                    com.microsoft.clarity.xl.e.a(err.getMessage());
                    return;
                }

                final ArrayList<NewsfeedComment> finalStatus = new ArrayList();

                try {
                    JSONArray jsonArray = response.getJsonArray();
                    com.microsoft.clarity.xl.e.a(jsonArray.toString());

                    // replyPage is overwritten by each response; the copy that lasts is the cursor
                    // stored on the parent comment below.
                    replyPage = response;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        finalStatus.add(new NewsfeedComment(jsonObject, false, replyId));
                    }

                    // Older replies are prepended to the parent's nested list. The parent's reply
                    // cursor is replaced by each page's, so the next tap goes on from there and its
                    // "previous replies" state shows when the thread is exhausted.
                    commentAdapter.getData().get(mainCommitPosition).getComments().addAll(0, finalStatus);
                    if (replyPage != null && replyPage.hasPage()) {
                        commentAdapter.getData().get(mainCommitPosition).setReplayPage(replyPage.getPage());
                    }

                    commentAdapter.notifyItemChanged(mainCommitPosition);

                    canLoadMore = true;
                    isLoading = false;

                } catch (JSONException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    com.microsoft.clarity.z6.g.A(NewsFeedCommentActivity.this, getString(R.string.something_wrong));
                } catch (Exception e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    com.microsoft.clarity.z6.g.A(NewsFeedCommentActivity.this, getString(R.string.something_wrong));
                }
            }
        });
    }

    /**
     * With true, the list and chat bar give way to the empty view, titled with message and with
     * its image and detail hidden. With false, the list and chat bar come back.
     */
    public final void showEmptyState(boolean showEmpty, String message) {
        if (!showEmpty) {
            viewEmpty.setVisibility(View.GONE);
            recycleFeed.setVisibility(View.VISIBLE);
            layChat.setVisibility(View.VISIBLE);
        } else {
            recycleFeed.setVisibility(View.GONE);
            layChat.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.GONE);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the next older page only when not in reply mode, no load is running, a page has been
     * loaded, and its paging info reports a next page. The cursor is that next page number plus
     * the page's datetime. Otherwise, after 1.5 seconds, the button is hidden if canLoadMore is
     * true by then.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!isReplyMode && !isLoading && canLoadMore && commentsPage != null && commentsPage.hasPage() && commentsPage.getPage().hasNextPage()) {
            loadNewsFeed(commentsPage.getPage().getNextPage(), commentsPage.getPage().getDatetime(), false);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (canLoadMore) {
                        tvReceiveNotification.setVisibility(View.GONE);
                    }
                }
            }, 1500);
        }
    }


    // Replaces tagged "@DisplayName" words with "@userId" and collects the tagged user ids
    public final String formatTaggedUsers(String message) {
        // Words are split on single spaces only, so a tag followed by punctuation, such as
        // "@TopPlayer,", is a different word and is not matched.
        String[] words = message.split(" ");
        ArrayList<String> matches = new ArrayList<>();
        for (int i = 0; i < words.length; i++) {
            if (words[i].startsWith("@")) {
                matches.add(words[i].replace("@", ""));
            }
        }
        // tagUserIds and the mapping are rebuilt on each call. A user picked earlier whose tag was
        // later deleted from the text is therefore not sent.
        tagUserIds = new JsonArray();
        taggedUserMapping.clear();
        for (int i = 0; i < taggedUsers.size(); i++) {
            UserMention user = taggedUsers.get(i);
            // Example: text "great @TopPlayer" with a picked user named "Top Player" with id 42
            // gives matches ["TopPlayer"], the mapping "@TopPlayer" to "@42", tagUserIds [42], and
            // the result "great @42".
            if (matches.contains(user.getDisplayName().replace(" ", ""))) {
                taggedUserMapping.put("@" + user.getDisplayName().replace(" ", ""), "@" + String.valueOf(user.getUserId()));
                tagUserIds.add(user.getUserId());
            }
        }
        com.microsoft.clarity.xl.e.a("taggedUserMapping " + taggedUserMapping);
        for (int i = 0; i < words.length; i++) {
            if (words[i].startsWith("@")) {
                com.microsoft.clarity.xl.e.a("words[i] " + words[i]);
                String replaceWord = taggedUserMapping.get(words[i]);
                if (!v.l2(replaceWord)) {
                    // String.replace swaps every occurrence in the whole message, so repeated tags
                    // of one user all become the id.
                    message = message.replace(words[i], replaceWord);
                }
            }
        }

        return message;
    }

    /**
     * Reports on the server. On success the response's message field is shown through v.T3, and
     * the list is left unchanged.
     */
    public final void reportComment(NewsfeedComment comment, final int parentPosition, final int position) {

        com.microsoft.clarity.d7.a.b("delete_comment", NorviRex.apiService.reportComment(v.m4(this), NorviRex.getInstance().getAccessToken2(), comment.getId()), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    com.microsoft.clarity.z6.g.A(NewsFeedCommentActivity.this, err.getMessage());
                    return;
                }
                try {
                    edtChat.setText("");
                    final JSONObject jsonObject = response.getJsonObject();
                    if (jsonObject != null) {
                        com.microsoft.clarity.xl.e.a("jsonObject " + jsonObject.toString());
                        v.T3(NewsFeedCommentActivity.this, jsonObject.optString("message"), 2, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    q.a(NewsFeedCommentActivity.this).b("newsfeed_report_comment",
                            "reporter_userid", "" + NorviRex.getInstance().getCurrentUser().getUserId(),
                            "reported_userid", "" + comment.getUserId(), "cardtitle", activityTitle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Looks up users matching the text after '@' and shows them in recyclePlayer in place of the
     * comment list. A failed request changes nothing on screen.
     */
    public final void searchPlayers(String query) {
        com.microsoft.clarity.d7.a.a("search_player");
        com.microsoft.clarity.d7.a.b("search_player", NorviRex.apiService.searchPlayer(v.m4(this), NorviRex.getInstance().getAccessToken2(), query), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);

                    return;
                }
                com.microsoft.clarity.xl.e.a("Search player tag response: " + response);

                // The data payload is cast to a Gson JsonArray and reparsed as an org.json array,
                // so each UserMention can read its own JSONObject.
                JsonArray data = (JsonArray) response.getData();
                com.microsoft.clarity.xl.e.a("JSON " + data);
                try {
                    ArrayList<UserMention> users = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(data.toString());

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        UserMention user = new UserMention(jsonObject);
                        users.add(user);
                    }
                    com.microsoft.clarity.xl.e.a("PLayer size " + users.size());

                    if (users.size() > 0) {
                        recycleFeed.setVisibility(View.GONE);
                        recyclePlayer.setVisibility(View.VISIBLE);
                        // The adapter is created on the first non-empty result and reused
                        // afterwards.
                        if (playerTagAdapter == null) {
                            playerTagAdapter = new PlayerTagAdapter(R.layout.raw_player_tag, users);
                            recyclePlayer.setAdapter(playerTagAdapter);
                        } else {
                            playerTagAdapter.setNewData(users);
                            playerTagAdapter.notifyDataSetChanged();
                        }
                    } else {
                        com.microsoft.clarity.xl.e.a("else 2");
                        // With no matches the player list is emptied, but which list is visible
                        // stays the same. The text watcher brings the comment list back once the
                        // query stops qualifying.
                        if (playerTagAdapter != null) {
                            playerTagAdapter.setNewData(users);
                            playerTagAdapter.notifyDataSetChanged();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends action for one comment: like, unlike, or a name from reaction_value. Once the server
     * accepts it, the row's stored count and flags are updated. A parentPosition of -1 targets the
     * top-level row at position; otherwise it targets the entry at position in that parent's
     * nested list.
     */
    public final void likeComment(final NewsfeedComment comment, final int parentPosition, final int position, final View view, final String action) {
        v.c2(NewsFeedCommentActivity.this);
        com.microsoft.clarity.xl.e.a("is like " + comment.getIsLike());
        com.microsoft.clarity.d7.a.b("like-unlike-post", NorviRex.apiService.likeUnlikeComment(v.m4(this), NorviRex
                .getInstance().getAccessToken2(), comment.getId(), action), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse response) {
                // If the screen is already finishing when the response arrives, nothing is
                // touched.
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    return;
                }
                try {
                    final JSONObject jsonObject = response.getJsonObject();
                    if (jsonObject != null) {
                        com.microsoft.clarity.xl.e.a("pricingPlanPaymentKt " + jsonObject.toString());
                        com.microsoft.clarity.xl.e.a("POSITION  " + position);
                        com.microsoft.clarity.xl.e.a("Parent POSITION  " + parentPosition);

                        v.w(NewsFeedCommentActivity.this, view.findViewById(R.id.tvLike));
                        if (parentPosition >= 0) {
                            NewsfeedComment commentData = commentAdapter.getData().get(parentPosition).getComments().get(position);
                            // Count rule: unlike subtracts one. Any other action keeps the count
                            // when v.s2 is true for the entry and adds one otherwise. Example:
                            // total 4, v.s2 false, action love gives 5, with isLove 1 and the
                            // other five flags 0.
                            commentAdapter.getData().get(parentPosition).getComments().get(position).setTotalReaction(action.equalsIgnoreCase("unlike") ? commentData.getTotalReaction() - 1 : (v.s2(commentData) ? commentData.getTotalReaction() : commentData.getTotalReaction() + 1));
                            // Each flag is 1 only when action names it, so unlike clears all six
                            // and a new reaction replaces the old one.
                            commentAdapter.getData().get(parentPosition).getComments().get(position).setIsLike(action.equalsIgnoreCase("like") ? 1 : 0);
                            commentAdapter.getData().get(parentPosition).getComments().get(position).setIsLove(action.equalsIgnoreCase("love") ? 1 : 0);
                            commentAdapter.getData().get(parentPosition).getComments().get(position).setIsRespect(action.equalsIgnoreCase("respect") ? 1 : 0);
                            commentAdapter.getData().get(parentPosition).getComments().get(position).setIsWellplay(action.equalsIgnoreCase("wellplay") ? 1 : 0);
                            commentAdapter.getData().get(parentPosition).getComments().get(position).setIsWow(action.equalsIgnoreCase("wow") ? 1 : 0);
                            commentAdapter.getData().get(parentPosition).getComments().get(position).setIsSad(action.equalsIgnoreCase("sad") ? 1 : 0);
                            commentAdapter.notifyItemChanged(parentPosition);
                        } else {
                            // The top-level branch reads the count from the comment captured at
                            // tap time rather than looking the row up again.
                            commentAdapter.getData().get(position).setTotalReaction(action.equalsIgnoreCase("unlike") ? comment.getTotalReaction() - 1 : (v.s2(comment) ? comment.getTotalReaction() : comment.getTotalReaction() + 1));
                            commentAdapter.getData().get(position).setIsLike(action.equalsIgnoreCase("like") ? 1 : 0);
                            commentAdapter.getData().get(position).setIsLove(action.equalsIgnoreCase("love") ? 1 : 0);
                            commentAdapter.getData().get(position).setIsRespect(action.equalsIgnoreCase("respect") ? 1 : 0);
                            commentAdapter.getData().get(position).setIsWellplay(action.equalsIgnoreCase("wellplay") ? 1 : 0);
                            commentAdapter.getData().get(position).setIsWow(action.equalsIgnoreCase("wow") ? 1 : 0);
                            commentAdapter.getData().get(position).setIsSad(action.equalsIgnoreCase("sad") ? 1 : 0);
                            commentAdapter.notifyItemChanged(position);
                        }
                        v.c2(NewsFeedCommentActivity.this);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    q.a(NewsFeedCommentActivity.this).b("comment_react", "reaction", action);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Offers notification opt-in. Either button ends the screen with the same result extras as a
     * plain back press. btnNegative also stores the current time under
     * key_last_notification_dialog_nudge_time, and btnPositive calls v.Z3 and logs an event.
     */
    public final void showNotificationNudge() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                int id = view.getId();
                if (id == R.id.btnNegative) {
                    r.f(NewsFeedCommentActivity.this, com.microsoft.clarity.z6.b.m).q("key_last_notification_dialog_nudge_time", System.currentTimeMillis());

                    returnIntent.putExtra("position", feedPosition);
                    returnIntent.putExtra("extra_feed_comment", updatedComment);
                    setResult(RESULT_OK, returnIntent);
                    v.O(NewsFeedCommentActivity.this);
                } else if (id == R.id.btnPositive) {
                    v.Z3(NewsFeedCommentActivity.this);
                    returnIntent.putExtra("position", feedPosition);
                    returnIntent.putExtra("extra_feed_comment", updatedComment);
                    setResult(RESULT_OK, returnIntent);
                    v.O(NewsFeedCommentActivity.this);
                    try {
                        q.a(NewsFeedCommentActivity.this).b("turn_on_noti_comments");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        };

        v.b(NewsFeedCommentActivity.this, R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_from_comment), getString(R.string.sure), getString(R.string.not_now), listener);
    }


    /**
     * Wraps the whole title in a span built from the font_roboto_slab_regular string before
     * handing it to the action bar. Without an action bar, the plain title goes to the default
     * handling.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            getSupportActionBar().setTitle(s);
            v.M(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }


    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("get_news_feed_detail");
        super.onStop();
    }

    @Override
    public void onBackPressed() {

        v.c2(NewsFeedCommentActivity.this);
        // When v.y2 is true, the splash screen is started and this screen closes without setting a
        // result.
        if (v.y2(NewsFeedCommentActivity.this)) {
            startActivity(new Intent(NewsFeedCommentActivity.this, SplashActivity.class));
            v.O(this);
            return;
        }

        // After a comment was sent and v.B2 is true, the nudge decides the exit. In any other case
        // the result carries feedPosition and updatedComment.
        if (isCommentAdded && v.B2(this)) {
            showNotificationNudge();
        } else {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("position", feedPosition);
            returnIntent.putExtra("extra_feed_comment", updatedComment);
            setResult(RESULT_OK, returnIntent);
            v.O(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow goes through onBackPressed, so it returns the same result as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
