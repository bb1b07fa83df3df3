/*
 * Shows one news item. onCreate binds the views, then init reads the news id and association flag
 * from the intent, wires the clicks, and calls loadNewsDetail either at once or from a no-internet
 * handler. The request callback turns the response data into a JSONObject and passes it to
 * bindNewsDetail, which fills the title, HTML body, date, buttons and image pager. It also stores
 * matchId, tournamentId, newsLink, appTitle, shareUrl and cityName, which the share and button
 * handlers read later, so they hold news values only after a successful load. Sharing builds
 * shareLink, then shareNews captures the visible pager page, and shareNewsWithImage stitches a
 * composite image and sends it to a bottom sheet or to v.d4, depending on sharePackage.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.g7.n2;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener, so the single onClick below handles the four share icons and the
 * article and score buttons by switching on the view id.
 */
public class NewsDetailActivity extends BaseActivity implements OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.tvNewsTitle)
    com.norvirex.android.view.TextView tvNewsTitle;
    /**
     * The view with id tvNewsDetail is a WebView, not a text view; bindNewsDetail loads the HTML
     * description into it.
     */
    @BindView(R.id.tvNewsDetail)
    WebView webView;
    @BindView(R.id.tvTitle)
    com.norvirex.android.view.TextView tvTitle;
    @BindView(R.id.tvDetail)
    com.norvirex.android.view.TextView tvDetail;
    @BindView(R.id.btnRetry)
    android.widget.Button btnRetry;
    @BindView(R.id.ivFacebook)
    ImageView ivFacebook;
    @BindView(R.id.ivTwitter)
    ImageView ivTwitter;
    @BindView(R.id.ivWhatsApp)
    ImageView ivWhatsApp;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvDate)
    com.norvirex.android.view.TextView tvDate;
    @BindView(R.id.layNewsDetails)
    LinearLayout layNewsDetails;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.ivDefault)
    ImageView ivDefault;
    @BindView(R.id.btnArticle)
    com.norvirex.android.view.Button btnArticle;
    @BindView(R.id.btnScore)
    com.norvirex.android.view.Button btnScore;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * The no-internet layout. It is hidden as soon as a load starts while online, and again when a
     * response arrives without error.
     */
    @BindView(R.id.layoutNoInternet)
    View vHide;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.layCoordinate)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.img_right)
    ImageView img_right;

    @BindView(R.id.pagerImages)
    ViewPager pagerImages;

    /**
     * bindNewsDetail fills this list from the response's media array and hands it to the pager
     * adapter. Its size decides whether the pager or ivDefault is shown.
     */
    public List<Media> mediaList = new ArrayList<>();
    public int newsId;
    /**
     * Zero means the response had no such id, because optInt returns 0 for a missing key. The two
     * ids decide the label and visibility of btnScore, and its click target; matchId is checked
     * first.
     */
    public int tournamentId, matchId;
    /**
     * Stays null until bindNewsDetail stores news_link. When v.l2(newsLink) is true, the article
     * button is hidden.
     */
    public String newsLink = null;
    public n2 pagerAdapter;
    /**
     * Used as the last path segment of every shareLink and as the collapsed toolbar title. It is
     * empty until a response is bound.
     */
    public String appTitle = "";
    /**
     * Null until bindNewsDetail builds it. The app bar listener sets it as the toolbar title only
     * when the bar is fully collapsed.
     */
    public SpannableString appTitleSpan;
    public boolean isAssociationNews=false;
    public String cityName;
    /**
     * Holds the current showcase for the share menu item, so that showShareGuide and its listener
     * can call D() on it before building a new one.
     */
    public com.microsoft.clarity.v6.b shareGuide;
    /**
     * Both are set right before each shareNews call. An empty sharePackage makes
     * shareNewsWithImage open the bottom sheet; any other value is passed to v.d4.
     */
    public String shareLink,sharePackage;
    /**
     * The server's share_url. When v.l2 reports it non-empty, the share text uses it in place of
     * shareLink.
     */
    public String shareUrl = "";

    public final void init() {
        // The request is made even when the extra is missing; newsId is then the default 0.
        newsId = getIntent().getIntExtra("newsId", 0);
        // This flag picks getAssociationNewsDetail over getNewsDetail in loadNewsDetail.
        if (getIntent().hasExtra("isAssociationNews"))
            isAssociationNews=getIntent().getExtras().getBoolean("isAssociationNews",false);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A single space keeps the title area blank while the bar is expanded. setupAppBarListener
        // swaps in appTitleSpan only when the bar is fully collapsed, then restores the space.
        collapsing_toolbar.setTitle(" ");
        btnArticle.setOnClickListener(this);
        btnScore.setOnClickListener(this);
        ivWhatsApp.setOnClickListener(this);
        ivFacebook.setOnClickListener(this);
        ivTwitter.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        // When v.A2(this) is false, showNoInternetView is given a handler that restores the
        // coordinator layout and retries the load. Otherwise the no-internet layout is hidden and
        // the load starts now.
        if (!v.A2(this)) {
            showNoInternetView(R.id.layoutNoInternet, R.id.layCoordinate, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    com.microsoft.clarity.xl.e.a("ON CLICK");
                    vHide.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    loadNewsDetail();
                }
            });
        } else {
            vHide.setVisibility(View.GONE);
            loadNewsDetail();
        }
        // The retry button reloads only when v.A2 returns true; otherwise the click does nothing.
        // It also shows the collapsing toolbar again, which loadNewsDetail hides after an error.
        btnRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (v.A2(NewsDetailActivity.this)) {
                    collapsing_toolbar.setVisibility(View.VISIBLE);
                    vHide.setVisibility(View.GONE);
                    loadNewsDetail();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Same exit path as the home button in onOptionsItemSelected. When v.y2(this) is true,
        // SplashActivity is started; otherwise RESULT_OK is set. v.P(this) runs in both cases.
        if (v.y2(this)) {
            Intent i = new Intent(this, SplashActivity.class);
            startActivity(i);
        } else
            setResult(Activity.RESULT_OK);

        v.P(this);
    }

    @Override
    public void onClick(View view) {
        // Reset on every click, so the More icon, which sets no package, always leads to the
        // bottom sheet rather than to a package left over from an earlier click.
        sharePackage="";
        switch (view.getId()) {
            case R.id.ivWhatsApp:

                // When v.j reports true for com.whatsapp, that package is targeted; otherwise the
                // business package name is used.
                if (v.j("com.whatsapp",this))
                {
                    sharePackage = "com.whatsapp";
                }
                else
                    sharePackage = "com.whatsapp.w4b";
                // Example: newsId 42, cityName "New Delhi" and appTitle "Big Win" give
                // ".../news/42/New Delhi/Big Win", which the next line turns into
                // ".../news/42/New-Delhi/Big-Win". When v.l2(cityName) is true, the
                // R.string.international text takes the city's place.
                shareLink = "https://sports.example/news/" + newsId + "/" + (v.l2(cityName) ? getString(R.string.international) : cityName) + "/" +
                        appTitle;
                shareLink=shareLink.replace(" ","-");
                shareNews();

                break;
            case R.id.ivFacebook:
                // The link is built as in the WhatsApp case; only the target package differs.
                sharePackage="com.facebook.katana";
                shareLink = "https://sports.example/news/" + newsId + "/" + (v.l2(cityName) ? getString(R.string.international) : cityName) + "/" +
                        appTitle;
                shareLink=shareLink.replace(" ","-");
                shareNews();
                break;
            case R.id.ivTwitter:
                // The link is built as above, with the Twitter package as target.
                sharePackage="com.twitter.android";
                shareLink = "https://sports.example/news/" + newsId + "/" + (v.l2(cityName) ? getString(R.string.international) : cityName) + "/" +
                        appTitle;
                shareLink=shareLink.replace(" ","-");
                shareNews();
                break;
            // sharePackage stays empty here, so shareNewsWithImage opens the bottom sheet with the
            // composite image.
            case R.id.ivMore:
                shareLink = "https://sports.example/news/" + newsId + "/" + (v.l2(cityName) ? getString(R.string.international) : cityName) + "/" +
                        appTitle;
                shareLink=shareLink.replace(" ","-");
                shareNews();
                break;
            case R.id.btnScore:
                // A non-zero matchId opens the scoreboard. Otherwise a non-zero tournamentId opens
                // the tournament's matches. With both zero nothing happens, which matches
                // bindNewsDetail hiding the button in that case.
                if (matchId != 0) {
                    Intent i = new Intent(this, ScoreBoardActivity.class);
                    i.putExtra("match_id", matchId);
                    i.putExtra("news", true);
                    i.putExtra("fromMatch", true);
                    startActivity(i);
                    v.e(this, true);
                } else if (tournamentId != 0) {
                    Intent i = new Intent(this, TournamentMatchesActivity.class);
                    i.putExtra("match_id", matchId);
                    i.putExtra("tournamentId", tournamentId);
                    startActivity(i);
                    v.e(this, true);
                }
                break;
            case R.id.btnArticle:
                // newsLink is null until a response is bound.
                com.microsoft.clarity.xl.e.a("URL " + newsLink);
                openUrl(newsLink);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: setContentView and ButterKnife.bind must come before init and
        // setupAppBarListener, which use the bound fields.
        super.onCreate(savedInstanceState);
        q.a(this);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        final Window window=getWindow();
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window ignores setStatusBarColor. The
        // colour is black at alpha 0x80, about half transparent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80000000"));

        // Shared-element transitions match views by this name.
        appBarLayout.setTransitionName(getString(R.string.activity_image_trans));

        init();
        setupAppBarListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the menu_book_ground menu and shows only action_share. showShareHelpOnce later
        // finds that item's view inside the toolbar.
        getMenuInflater().inflate(R.menu.menu_book_ground, menu);
        MenuItem item = menu.findItem(R.id.action_filter);
        MenuItem share = menu.findItem(R.id.action_share);
        item.setVisible(false);
        share.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            if (v.y2(this)) {
                Intent i = new Intent(this, SplashActivity.class);
                startActivity(i);
            } else
                setResult(Activity.RESULT_OK);

            v.P(this);
        } else if (id == R.id.action_share) {
            sharePackage="";
            shareLink = "https://sports.example/news/" + newsId + "/" + (v.l2(cityName) ? getString(R.string.international) : cityName) + "/" +
                    appTitle;
            shareLink=shareLink.replace(" ","-");
            shareNews();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onStop() {
        // Passes com.microsoft.clarity.d7.a.a the same "get_news_detail" tag that loadNewsDetail
        // gives its request.
        com.microsoft.clarity.d7.a.a("get_news_detail");
        super.onStop();
    }

    /**
     * The stored flag is written before the delayed call runs. If findViewById returns null after
     * the 1000 ms delay, showShareGuide returns early and the guide is not tried again.
     */
    public void showShareHelpOnce() {
        if (!r.f(this, com.microsoft.clarity.z6.b.m).d("key_share_help_news_detail", false)) {
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showShareGuide(toolbar.findViewById(R.id.action_share));
                    }
                },1000);
                r.f(this, com.microsoft.clarity.z6.b.m).n("key_share_help_news_detail", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With isShow false, only viewEmpty is hidden. With true, the message goes into tvTitle,
     * ivImage becomes INVISIBLE (it keeps its space), and tvDetail is removed from the layout.
     */
    public final void showEmptyState(boolean isShow, String message) {

        if (!isShow) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.INVISIBLE);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);
        }
    }

    public final void loadNewsDetail() {
        progressBar.setVisibility(View.VISIBLE);
        showEmptyState(false, "");
        // The tag "get_news_detail" matches the one passed in onStop. Both endpoints take
        // v.m4(this), the second access token and newsId.
        com.microsoft.clarity.d7.a.b("get_news_detail",
                isAssociationNews ? NorviRex.apiService.getAssociationNewsDetail(v.m4(this), NorviRex.getInstance().getAccessToken2(), newsId) :
                NorviRex.apiService.getNewsDetail(v.m4(this), NorviRex.getInstance().getAccessToken2(), newsId), new n() {
            @Override
            public void a(ErrorResponse err, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                collapsing_toolbar.setVisibility(View.VISIBLE);
                // On error, the empty state shows the server message and the collapsing toolbar
                // shown just above is hidden again; btnRetry restores it.
                if (err != null) {
                    com.microsoft.clarity.xl.e.a("err " + err);
                    showEmptyState(true, err.getMessage());
                    collapsing_toolbar.setVisibility(View.GONE);
                } else {
                    com.microsoft.clarity.xl.e.a("getLocalNewsDetail " + baseResponse);
                    vHide.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    // The Gson JsonObject is re-parsed through toString into an org.json
                    // JSONObject, so that bindNewsDetail can use the opt* readers. A JSONException
                    // is only printed, leaving the views unfilled and skipping the share help.
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    showEmptyState(false, "");
                    if (jsonObject != null) {
                        try {
                            JSONObject response = new JSONObject(jsonObject.toString());
                            bindNewsDetail(response);
                            showShareHelpOnce();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        showEmptyState(true, getString(R.string.error_no_news_detail));
                    }
                }
            }
        });
    }

    public final void setupWebView() {
        // Pinch zoom is enabled, but the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setScrollbarFadingEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
    }

    public final void bindNewsDetail(JSONObject response) {
        setupWebView();

        // opt* calls return "" or 0 for missing keys, so absent fields become empty strings or 0
        // ids rather than exceptions.
        tvNewsTitle.setText(response.optString("news_title"));
        String text = response.optString("description");
        // Base64 encoding with the "base64" encoding argument keeps characters such as '#' and '%'
        // in the HTML from being read as URL syntax by loadData.
        String encodedHtml = Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
        webView.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");

        matchId = response.optInt("match_id");
        tournamentId = response.optInt("tournament_id");
        newsLink = response.optString("news_link");
        appTitle = response.optString("app_title");
        shareUrl = response.optString("share_url");
        appTitleSpan = new SpannableString(appTitle);
        com.microsoft.clarity.x6.a typefaceSpanRobotoSlabRegular = new com.microsoft.clarity.x6.a(this, getString(
                R.string.font_roboto_slab_regular));
        // The span covers the whole title, from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge from taking the span.
        appTitleSpan.setSpan(typefaceSpanRobotoSlabRegular, 0, appTitleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        cityName = response.optString("city_name");

        // v.n receives the raw news_date with the input pattern yyyy-MM-dd'T'HH:mm:ss and the
        // output pattern dd MMMM, yyyy; the city follows after a comma. When v.l2 reports the date
        // empty, tvDate is hidden.
        if (!v.l2(response.optString("news_date"))) {
            tvDate.setText((v.n(response.optString("news_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM, yyyy") + ", " + cityName));
        } else
            tvDate.setVisibility(View.GONE);

        try {
            // getJSONArray throws when "media" is missing or is not an array. The catch below then
            // leaves mediaList unchanged, and the default image is shown if the list is empty.
            JSONArray mediaArr = response.getJSONArray("media");
            if (mediaArr != null) {
                for (int i = 0; i < mediaArr.length(); i++) {
                    JSONObject jsonObject = mediaArr.getJSONObject(i);
                    Media submedia = new Media(jsonObject.optInt("media_id"), jsonObject.optString("media_type"),
                            jsonObject.optString("media"), jsonObject.optString("uploaded_by"), "", jsonObject.optString("orientation"));
                    mediaList.add(submedia);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With no match and no tournament, the score button is hidden. If there is an article
        // link, the article button is restyled with white text and the ripple_btn_save background.
        // Otherwise the score button shows "view score" for a match, or the tournament label.
        if (matchId == 0 && tournamentId == 0) {
            btnScore.setVisibility(View.GONE);
            if (!v.l2(newsLink)) {
                btnArticle.setTextColor(getResources().getColor(R.color.white));
                btnArticle.setBackgroundResource(R.drawable.ripple_btn_save);
            }
        } else {
            if (matchId != 0) {
                btnScore.setVisibility(View.VISIBLE);
                btnScore.setText(R.string.view_score);
            } else if (tournamentId != 0) {
                btnScore.setVisibility(View.VISIBLE);
                btnScore.setText(R.string.tournament);
            }
        }

        // This check runs apart from the branch above, so an empty link hides the article button
        // whether or not the score button shows.
        if (v.l2(newsLink)) {
            btnArticle.setVisibility(View.GONE);
        }

        // setClipToPadding(false) lets the pager draw neighbouring pages inside its padding. With
        // no media, the pager is GONE and ivDefault takes its place.
        if (mediaList.size() > 0) {
            pagerAdapter = new n2(this, mediaList);
            ivDefault.setVisibility(View.GONE);
            pagerImages.setAdapter(pagerAdapter);
            indicator.setViewPager(pagerImages);
            pagerImages.setClipToPadding(false);
        } else {
            ivDefault.setVisibility(View.VISIBLE);
            pagerImages.setVisibility(View.GONE);
        }
    }

    public final void shareNewsWithImage(View view, LinearLayout mainView) {
        try {
            Bitmap watermark = null;
            Bitmap bitmap = null;
            // With a null view, bitmap and watermark stay null and the share still goes on without
            // an image. A zero-sized view makes Bitmap.createBitmap throw, and the outer catch
            // then skips the share entirely.
            if (view != null) {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);

                //add logo bitmap
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

                //added news title bitmap
                Bitmap newsTitleBitmap = Bitmap.createBitmap(tvNewsTitle.getWidth(), tvNewsTitle.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvasTitle = new Canvas(newsTitleBitmap);
                tvNewsTitle.draw(canvasTitle);

                //added news date bitmap
                Bitmap newsDateBitmap = Bitmap.createBitmap(tvDate.getWidth(), tvDate.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvasDate = new Canvas(newsDateBitmap);
                tvDate.draw(canvasDate);

                //added website link bitmap
                Bitmap weblinkBitmap = Bitmap.createBitmap(canvas.getWidth(), v.y(this, 30), Bitmap.Config.ARGB_8888);
                Canvas canvasweb = new Canvas(weblinkBitmap);
                Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
                Paint paint = new Paint();
                paint.setColor(androidx.core.content.ContextCompat.getColor(NewsDetailActivity.this, R.color.color_72797f));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(typeface);
                paint.setTextSize(v.y(this, 14));
                canvasweb.drawColor(androidx.core.content.ContextCompat.getColor(NewsDetailActivity.this, R.color.background_color_old));
                canvasweb.drawText(getString(R.string.website_link), canvasweb.getWidth() / 2, v.y(this, 18), paint);

                //add header title bitmap
                Bitmap headerBitmap = Bitmap.createBitmap(canvas.getWidth(), v.y(this, 65), Bitmap.Config.ARGB_8888);
                Canvas canvasheader = new Canvas(headerBitmap);
                typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_pacifico_regular));
                paint = new Paint();
                paint.setColor(androidx.core.content.ContextCompat.getColor(NewsDetailActivity.this, R.color.dark_bold_text));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(typeface);
                paint.setTextSize(v.y(this, 36));
                canvasheader.drawColor(androidx.core.content.ContextCompat.getColor(NewsDetailActivity.this, R.color.background_color_old));
                canvasheader.drawText(getString(R.string.feed_cricket_news_title), canvasheader.getWidth() / 2, v.y(this, 45), paint);

                // The parts are stacked top to bottom with 70 px of total gaps. Example: logo 100,
                // header 195, capture 600, title 80, date 40 and link 90 give a height of 1175.
                // The link strip starts at 100+195+600+80+40+70 = 1085 and ends exactly at the
                // bottom.
                watermark = Bitmap.createBitmap(bitmap.getWidth(), logoBitmap.getHeight() + headerBitmap.getHeight() + bitmap.getHeight() + newsTitleBitmap.getHeight() + newsDateBitmap.getHeight() + weblinkBitmap.getHeight() + 70, Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(watermark);
                canvas1.drawColor(androidx.core.content.ContextCompat.getColor(NewsDetailActivity.this, R.color.white));
                canvas1.drawBitmap(logoBitmap, bitmap.getWidth() / 2 - logoBitmap.getWidth() / 2, 10, null);
                canvas1.drawBitmap(headerBitmap, 0, logoBitmap.getHeight() + 20, null);
                canvas1.drawBitmap(bitmap, 0, logoBitmap.getHeight() + headerBitmap.getHeight() + 20, null);
                canvas1.drawBitmap(newsTitleBitmap, 20, logoBitmap.getHeight() + headerBitmap.getHeight() + bitmap.getHeight() + 30, null);
                canvas1.drawBitmap(newsDateBitmap, 20, logoBitmap.getHeight() + headerBitmap.getHeight() + bitmap.getHeight() + newsTitleBitmap.getHeight() + 50, null);
                canvas1.drawBitmap(weblinkBitmap, 0, logoBitmap.getHeight() + headerBitmap.getHeight() + bitmap.getHeight() + newsTitleBitmap.getHeight() + newsDateBitmap.getHeight() + 70, null);
            }
            // When shareLink is non-empty, the text uses shareUrl if present, else shareLink; when
            // shareLink is empty, it falls back to newsLink.
            String shareText;
           if (!v.l2(shareLink))
           {
               if (!v.l2(shareUrl))
                   shareText=getString(R.string.share_news, tvNewsTitle.getText(), shareUrl) + " " + getString(R.string.share_via_app);
               else
                   shareText=getString(R.string.share_news, tvNewsTitle.getText(), shareLink) + " " + getString(R.string.share_via_app);
           }
           else
               shareText=getString(R.string.share_news, tvNewsTitle.getText(), newsLink) + " " + getString(R.string.share_via_app);
            // The bottom sheet gets the composite watermark image. v.d4 receives the raw page
            // capture in bitmap, along with sharePackage.
            if (v.l2(sharePackage))
            {
                ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(watermark);
                Bundle bundle = new Bundle();
                bundle.putString("extra_share_type", "image/*");
                bundle.putString("dialog_title", "Share via");
                bundle.putString("extra_share_text", shareText);
                bundle.putBoolean("extra_is_share", true);
                bundle.putString("extra_share_content_type", "News share");
                bundle.putString("extra_share_content_name", appTitle);
                shareBottomSheetFragment.setArguments(bundle);
                shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
            }
            else
            {
                v.d4(this, bitmap, "image/*", "Share Via", shareText, true, "News share", appTitle, sharePackage);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void shareNews() {
        // This passes the pager child shown at the current scroll position. A ViewPager keeps only
        // a few children, so the child is found by its left edge, not by the adapter page. With no
        // media the pager is GONE, and the capture may be null or 0-sized.
        shareNewsWithImage(getCurrentPageView(), layNewsDetails);
    }

    private View getCurrentPageView() {
        View current = null;
        // Example: with padding 0 and pages 1000 px wide, scrollX 2000 gives target 2000. Among
        // children with left edges 1000, 2000 and 3000, the one at 2000 wins. On a tie the earlier
        // child is kept; with no children, the method returns null.
        int target = pagerImages.getScrollX() + pagerImages.getPaddingLeft();
        for (int i = 0; i < pagerImages.getChildCount(); i++) {
            View child = pagerImages.getChildAt(i);
            if (current == null || Math.abs(child.getLeft() - target) < Math.abs(current.getLeft() - target))
                current = child;
        }
        return current;
    }
    /**
     * Rebuilds the showcase on each call, first calling D() on any previous one. A tap on
     * tvShowCaseLanguage calls v.n3 and D(), then rebuilds the guide for the same view. A tap on
     * the target's own id only calls D().
     */
    public final void showShareGuide(final View view) {

        if (view == null)
            return;

        com.microsoft.clarity.v6.a listener = new com.microsoft.clarity.v6.a() {
            @Override
            public void a(int type, View dismissedView) {

                if (type == R.id.tvShowCaseLanguage) {
                    v.n3(NewsDetailActivity.this);
                    shareGuide.D();
                    showShareGuide(view);
                } else if (type == view.getId()) {
                    if (shareGuide != null) {
                        shareGuide.D();
                    }
                }
            }

        };

        if (shareGuide != null) {
            shareGuide.D();
        }

        shareGuide = new com.microsoft.clarity.v6.b(this, view);
        // The builder receives 0, the share title, the help text, the language text, both listener
        // bindings and v.y(this, 4); N() is then called on the built guide.
        shareGuide.L(0)
                .M(v.H0(this, R.string.share))
                .G(v.H0(this, R.string.share_help))
                .J(v.H0(this, R.string.guide_language))
                .u(R.id.tvShowCaseLanguage, listener)
                .H(view.getId(), listener)
                .K(v.y(this, 4));
        shareGuide.N();
    }

    public final void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private int totalScrollRange = -1;

            private boolean wasCollapsed = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The range is read once, on the first callback, using -1 to mean not yet read.
                if (totalScrollRange == -1) {
                    // Initialize totalScrollRange
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }
                // The bar is fully collapsed when verticalOffset equals minus the range; for
                // example, range 540 and offset -540 sum to 0. wasCollapsed makes the title reset
                // to a space happen once on leaving that state, not on every offset change.
                if (totalScrollRange + verticalOffset == 0) {
                    collapsing_toolbar.setTitle(appTitleSpan);
                    Typeface typefaceRobotoReg = Typeface.createFromAsset(getAssets(), getString(R.string.font_roboto_slab_regular));
                    collapsing_toolbar.setCollapsedTitleTypeface(typefaceRobotoReg);
                    wasCollapsed = true;
                } else if (wasCollapsed) {
                    collapsing_toolbar.setTitle(" ");
                    wasCollapsed = false;
                }
            }
        });
    }
}
