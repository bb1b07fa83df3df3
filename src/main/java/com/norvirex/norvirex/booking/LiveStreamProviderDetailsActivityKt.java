/*
 * Shows one live stream provider's page: a collapsing header with logo, cover, name and rating, an
 * About tab and a Reviews tab, a share action, and one button that either promotes the listing or
 * opens a chat. onCreate inflates the binding and builds the two-page adapter, then calls
 * loadProviderDetails when a network is available. That request's ProviderDetailsCallback stores
 * the JSON and its parsed model and fills the header. It also writes ecosystemId, createdBy and
 * userId back into this activity. Those fields then drive the action button, the Reviews setup in
 * initReviewsFragment and the share image. Every method that reads binding needs onCreate to have
 * run first, and the Reviews tab gets its data only after providerJson has been set.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.model.FilterPlayerProfile;
import com.norvirex.norvirex.model.StreamProviderModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.adapter.FilterPagerAdapter;
import com.microsoft.clarity.analytics.AnalyticsTracker;
import com.microsoft.clarity.databinding.ActivityProviderDetailsBinding;
import com.microsoft.clarity.ecosystem.ProviderAboutFragment;
import com.microsoft.clarity.ecosystem.ReviewsFragment;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.d7.ApiClient;
import com.microsoft.clarity.showcase.PermissionRequester;
import com.microsoft.clarity.showcase.ShowcaseListener;
import com.microsoft.clarity.span.CustomTypefaceSpan;
import com.microsoft.clarity.utils.AppUtils;
import com.microsoft.clarity.utils.Constants;
import com.microsoft.clarity.utils.DialogUtils;
import com.microsoft.clarity.utils.PreferenceManager;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * This instance is registered in onCreate as the TabLayout selection listener and as the click
 * listener of the header buttons and the partner card.
 */
public final class LiveStreamProviderDetailsActivityKt extends BaseActivity implements TabLayout.OnTabSelectedListener,
        View.OnClickListener, com.microsoft.clarity.y6.a.b {

    /**
     * Request code checked in onActivityResult; a RESULT_OK that carries it reloads the details.
     */
    public final int requestCode = 10;
    public ActivityProviderDetailsBinding binding;
    public Integer ecosystemType = 0;
    /**
     * Built in onCreate with ProviderAboutFragment at index 0 and ReviewsFragment at index 1. It
     * is null before that, and initReviewsFragment and the callback both assume it is set.
     */
    public FilterPagerAdapter tabAdapter;
    /**
     * Starts as the intent's ecosystemId extra, or 0 when that extra is absent. Each successful
     * response replaces it with the model's provider id, which is null if the model has none. This
     * value is the id sent in later requests, to the promote dialog and to the reviews tab.
     */
    public Integer ecosystemId = 0;
    public String shareContentType = "";
    /**
     * The promote guide currently on screen. showTooltip replaces it and dismissTooltip closes it.
     */
    public PermissionRequester promoteTooltip;
    /**
     * Id of the listing's creator, read from created_by. It is -1 until the first response and 0
     * when the key is missing, because optInt defaults to 0.
     */
    public Integer createdBy = -1;
    /**
     * The provider's user id from user_id, used as the chat target. A value of 0 or below hides
     * the action button for anyone who is not the creator.
     */
    public Integer userId = -1;
    /**
     * Set the first time initReviewsFragment meets the Reviews page once the details have arrived.
     * Once set, setReviewData is never called again.
     */
    public ReviewsFragment reviewsFragment;
    /**
     * Parsed with Gson from the same response text as providerJson; null until the first
     * successful response.
     */
    public StreamProviderModel providerModel;
    public Typeface sourceSansTypeface;
    /**
     * Company name wrapped in the Roboto Slab span by setStyledTitle and shown as the collapsed
     * header title. It is null until a response carries a company name.
     */
    public SpannableString styledTitle;
    public final ArrayList<FilterPlayerProfile> filterPlayerProfiles = new ArrayList<>();
    /**
     * Copy of the details response. It supplies the ratings and ids, and its being non-null is the
     * gate for the reviews setup.
     */
    public JSONObject providerJson;

    public final JSONObject getProviderJson() {
        return this.providerJson;
    }


    public final StreamProviderModel getProviderModel() {
        return this.providerModel;
    }

    /**
     * Written by ProviderDetailsCallback on each successful response, replacing the previous JSON.
     */
    public final void setProviderJson(JSONObject jSONObject) {
        this.providerJson = jSONObject;
    }

    public final void setProviderModel(StreamProviderModel streamProviderModel) {
        this.providerModel = streamProviderModel;
    }

    /**
     * Reached through onLoadFinished at the end of every details response that gets that far, on
     * both the error and the success path. Each call registers one more offset listener on the app
     * bar.
     */
    public final void addAppBarOffsetListener() {
        ActivityProviderDetailsBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        viewBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> onAppBarOffsetChanged(this, appBarLayout, i));
    }

    /**
     * AppBarLayout reports the offset i as 0 when the header is fully expanded, falling to
     * -getTotalScrollRange() when it is fully collapsed. The title text is therefore chosen on
     * every scroll step of the header.
     */
    public static final void onAppBarOffsetChanged(LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt, AppBarLayout appBarLayout, int i) {
        Intrinsics.checkNotNullParameter(liveStreamProviderDetailsActivityKt, "this$0");
        int scrollRange = -appBarLayout.getTotalScrollRange();
        ActivityProviderDetailsBinding viewBinding = liveStreamProviderDetailsActivityKt.binding;
        ActivityProviderDetailsBinding resolvedBinding = null;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        // Worked example: a scroll range of 600, a toolbar of 56 and tabs of 48 give a threshold
        // of -600 + 56 + 48 = -496. Offsets from -496 down to -600 show styledTitle, while an
        // offset of -400 shows the blank title.
        int collapsedOffset = scrollRange + viewBinding.toolbar.getHeight();
        ActivityProviderDetailsBinding viewBinding2 = liveStreamProviderDetailsActivityKt.binding;
        if (viewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding2 = null;
        }
        // Show the styled title only while the header is collapsed
        if (i <= collapsedOffset + viewBinding2.tabLayout.getHeight()) {
            ActivityProviderDetailsBinding viewBinding3 = liveStreamProviderDetailsActivityKt.binding;
            if (viewBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding3 = null;
            }
            viewBinding3.collapsingToolbar.setTitle(liveStreamProviderDetailsActivityKt.styledTitle);
            // The collapsed typeface is loaded from assets again on every offset event that falls
            // in this range.
            Typeface typeface = Typeface.createFromAsset(liveStreamProviderDetailsActivityKt.getAssets(),
                    liveStreamProviderDetailsActivityKt.getString(R.string.font_roboto_slab_regular));
            ActivityProviderDetailsBinding viewBinding4 = liveStreamProviderDetailsActivityKt.binding;
            if (viewBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                resolvedBinding = viewBinding4;
            }
            resolvedBinding.collapsingToolbar.setCollapsedTitleTypeface(typeface);
        } else {
            ActivityProviderDetailsBinding viewBinding3 = liveStreamProviderDetailsActivityKt.binding;
            if (viewBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                resolvedBinding = viewBinding3;
            }
            // A single space keeps the toolbar title blank outside the range; onCreate starts with
            // the same value.
            resolvedBinding.collapsingToolbar.setTitle(" ");
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }


    public final void onShareClick() {
        shareBannerImage();
    }

    /**
     * Captures layoutShareContent at its current on-screen size. Before layout its width or height
     * is 0, so Bitmap.createBitmap throws, shareViewAsImage catches it and no share sheet appears.
     */
    public final void shareBannerImage() {
        ActivityProviderDetailsBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        shareViewAsImage(viewBinding.layoutShareContent);
    }


    @Override
    public void H0(com.microsoft.clarity.y6.a.e tooltip) {
    }


    @Override
    public void K0(com.microsoft.clarity.y6.a.e tooltip, boolean z, boolean z2) {
    }


    /**
     * Moves the pager to the tapped tab, rebuilds the options menu, and then lets
     * initReviewsFragment handle the case where the new page is Reviews.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        ActivityProviderDetailsBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        viewBinding.viewPager.setCurrentItem(tab.getPosition());
        invalidateOptionsMenu();
        initReviewsFragment(tab.getPosition());
        // Only a middle tab, neither the first nor the last, is logged and collapses the header
        // here. With 4 tabs, that means positions 1 and 2.
        if (tab.getPosition() > 0) {
            int position = tab.getPosition();
            ActivityProviderDetailsBinding viewBinding2 = this.binding;
            if (viewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding2 = null;
            }
            if (position != viewBinding2.tabLayout.getTabCount() - 1) {
                StringBuilder sb = new StringBuilder();
                sb.append("Pos ");
                sb.append(tab.getPosition());
                com.microsoft.clarity.xl.e.b(sb.toString(), new Object[0]);
                StringBuilder sb2 = new StringBuilder();
                sb2.append("count  ");
                ActivityProviderDetailsBinding viewBinding3 = this.binding;
                if (viewBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding3 = null;
                }
                sb2.append(viewBinding3.tabLayout.getTabCount());
                com.microsoft.clarity.xl.e.b(sb2.toString(), new Object[0]);
                scheduleAppBarCollapse();
            }
        }
    }

    /**
     * On the Reviews page, this collapses the header. The first time only, it caches the fragment
     * and passes it the provider id, creator id, company name (empty if unknown) and the section
     * tag. While providerJson is still null nothing is cached, so the details callback sets it up.
     */
    public final void initReviewsFragment(int position) {
        // tabAdapter must already exist, so this only works after onCreate; checkNotNull throws
        // otherwise.
        FilterPagerAdapter filterPagerAdapter = this.tabAdapter;
        Intrinsics.checkNotNull(filterPagerAdapter);
        if (filterPagerAdapter.getFragment(position) instanceof ReviewsFragment) {
            // The collapse is scheduled on every visit to the Reviews page, including visits after
            // the data has already been passed.
            scheduleAppBarCollapse();
            if (this.reviewsFragment == null && this.providerJson != null) {
                FilterPagerAdapter filterPagerAdapter2 = this.tabAdapter;
                Intrinsics.checkNotNull(filterPagerAdapter2);
                ReviewsFragment fragment = (ReviewsFragment) filterPagerAdapter2.getFragment(position);
                this.reviewsFragment = fragment;
                if (fragment == null || this.providerJson == null) {
                    return;
                }
                Intrinsics.checkNotNull(fragment);
                // providerJson being non-null means the callback has already run, so ecosystemId
                // here is the provider id from the response, not the intent extra.
                Integer num = this.ecosystemId;
                Integer num2 = this.createdBy;
                StreamProviderModel streamProviderModel = this.providerModel;
                String str;
                if (streamProviderModel == null || (str = streamProviderModel.getCompanyName()) == null) {
                    str = "";
                }
                fragment.setReviewData(num, num2, str, "LIVE_STREAM_PROVIDER", false);
            }
        }
    }

    /**
     * The action depends only on btnCall's label. The details callback sets it to the promote
     * string for the listing's creator and to the message string for other users.
     */
    public final void onPromoteOrChatClick() {
        // Guests get the login prompt whatever the label says.
        if (NorviRex.getApp().isGuestUser()) {
            String string = getString(R.string.please_login_msg);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.please_login_msg)");
            DialogUtils.showLoginPrompt(this, string);
            return;
        }
        ActivityProviderDetailsBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        if (viewBinding.btnCall.getText().equals(getString(R.string.btn_promote))) {
            DialogUtils.showPromoteDialog(this, this.ecosystemId, "LIVE_STREAM_PROVIDER", new PromoteCallback());
            return;
        }
        // Opens the chat with userId, which the callback read from user_id.
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("playerId", this.userId);
        intent.putExtra("isFromSource", "ecosystem");
        startActivity(intent);
        // Analytics failures are caught and printed, so they do not escape the click handler after
        // the chat has already been started.
        try {
            AnalyticsTracker.getInstance(this).logEvent("ecosystem_chat_click", "section name", "LIVE_STREAM_PROVIDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the collapse 100 ms later on the looper of the calling thread, which for tab and click
     * callbacks is the main thread.
     */
    public final void scheduleAppBarCollapse() {
        new Handler().postDelayed(() -> collapseAppBar(this), 100L);
    }

    public static final void collapseAppBar(LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt) {
        Intrinsics.checkNotNullParameter(liveStreamProviderDetailsActivityKt, "this$0");
        ActivityProviderDetailsBinding viewBinding = liveStreamProviderDetailsActivityKt.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        // setExpanded(false, true) collapses the header with animation.
        viewBinding.appBarLayout.setExpanded(false, true);
    }


    @Override
    public void l1(com.microsoft.clarity.y6.a.e tooltip) {
    }


    @Override
    public void q(com.microsoft.clarity.y6.a.e tooltip) {
    }

    /**
     * The rating group is shown only when total_rating is above 0, using the average from rating;
     * for example, rating 4.5 with total_rating 12 shows "4.5", "(12)" and 4.5 stars. A null JSON
     * or a count of 0 or less instead resets the text to empty, the count to "(0)" and the stars
     * to 0, and leaves the views' visibility as it was.
     */
    public final void showRating(JSONObject jSONObject) {
        ActivityProviderDetailsBinding viewBinding = null;
        if (jSONObject != null && jSONObject.optInt("total_rating") > 0) {
            ActivityProviderDetailsBinding viewBinding2 = this.binding;
            if (viewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding2 = null;
            }
            viewBinding2.tvRating.setVisibility(View.VISIBLE);
            ActivityProviderDetailsBinding viewBinding3 = this.binding;
            if (viewBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding3 = null;
            }
            viewBinding3.tvTotalRatings.setVisibility(View.VISIBLE);
            ActivityProviderDetailsBinding viewBinding4 = this.binding;
            if (viewBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding4 = null;
            }
            viewBinding4.ratingBar.setVisibility(View.VISIBLE);
            ActivityProviderDetailsBinding viewBinding5 = this.binding;
            if (viewBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding5 = null;
            }
            viewBinding5.tvRating.setText(String.valueOf(jSONObject.optDouble("rating")));
            ActivityProviderDetailsBinding viewBinding6 = this.binding;
            if (viewBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding6 = null;
            }
            viewBinding6.tvTotalRatings.setText("(" + jSONObject.optInt("total_rating") + ")");
            ActivityProviderDetailsBinding viewBinding7 = this.binding;
            if (viewBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                viewBinding = viewBinding7;
            }
            viewBinding.ratingBar.setRating((float) jSONObject.optDouble("rating"));
            return;
        }
        ActivityProviderDetailsBinding viewBinding8 = this.binding;
        if (viewBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding8 = null;
        }
        viewBinding8.tvRating.setText("");
        ActivityProviderDetailsBinding viewBinding9 = this.binding;
        if (viewBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding9 = null;
        }
        viewBinding9.tvTotalRatings.setText("(0)");
        ActivityProviderDetailsBinding viewBinding10 = this.binding;
        if (viewBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            viewBinding = viewBinding10;
        }
        viewBinding.ratingBar.setRating(0.0f);
    }

    /**
     * Reached only through applyCompanyTitle, when the model's company name is non-null. The span
     * covers the whole string, for example 0 to 10 for a ten-letter name.
     */
    public final void setStyledTitle(String str) {
        this.styledTitle = new SpannableString(str);
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular));
        SpannableString spannableString = this.styledTitle;
        Intrinsics.checkNotNull(spannableString);
        SpannableString spannableString2 = this.styledTitle;
        Intrinsics.checkNotNull(spannableString2);
        spannableString.setSpan(customTypefaceSpan, 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * A null view makes checkNotNull throw. Like every other failure in this method, that is
     * caught and printed, and no share sheet appears.
     */
    public final void shareViewAsImage(View view) {
        Bitmap bitmap;
        try {
            if (view != null) {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
            } else {
                bitmap = null;
            }
            Intrinsics.checkNotNull(bitmap);
            ShareBottomSheetFragment newInstance = ShareBottomSheetFragment.newInstance(buildShareBitmap(bitmap));
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            StreamProviderModel streamProviderModel = this.providerModel;
            // The share text is the model's share message, or null before the first successful
            // load.
            bundle.putString("extra_share_text", streamProviderModel != null ? streamProviderModel.getShareMessage() : null);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", this.shareContentType);
            bundle.putString("extra_share_content_name", "");
            newInstance.setArguments(bundle);
            newInstance.show(getSupportFragmentManager(), newInstance.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stacks the app logo, the shared view and the website footer into one bitmap
    public final Bitmap buildShareBitmap(Bitmap bitmap) {
        try {
            Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            // The footer strip is always 80 px tall and as wide as the shared view. Its text is
            // centred on the strip's middle, because the paint aligns CENTER, with its baseline at
            // y 30.
            Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), 80, Bitmap.Config.ARGB_8888);
            Canvas footerCanvas = new Canvas(createBitmap);
            String string = getString(R.string.font_sourcesans_pro_regular);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.font_sourcesans_pro_regular)");
            Paint createTextPaint = createTextPaint(R.color.black, 40.0f, string);
            footerCanvas.drawText(getString(R.string.website_link), footerCanvas.getWidth() / 2, 30.0f, createTextPaint);
            // Worked example: a 100 px logo and a 500 px view give a canvas 500 + 100 + 80 + 10 =
            // 690 px tall. The logo is drawn at y 10, the view at y 120 and the footer at y 635,
            // which puts the footer text's baseline at 665.
            Bitmap createBitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + decodeResource.getHeight() + createBitmap.getHeight() + 10, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap2);
            canvas.drawColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
            canvas.drawBitmap(decodeResource, (bitmap.getWidth() / 2) - (decodeResource.getWidth() / 2), 10.0f, (Paint) null);
            canvas.drawBitmap(bitmap, 0.0f, decodeResource.getHeight() + 20, (Paint) null);
            canvas.drawBitmap(createBitmap, 0.0f, decodeResource.getHeight() + bitmap.getHeight() + 35, (Paint) null);
            return createBitmap2;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a logo that does not decode to a bitmap, returns null to the
            // caller.
            return null;
        }
    }

    /**
     * i is a colour resource id, f the text size in pixels and str a font path in assets. The
     * typeface is loaded again from assets on each call.
     */
    public final Paint createTextPaint(int i, float f, String str) {
        Intrinsics.checkNotNullParameter(str, "typefaceName");
        Typeface createFromAsset = Typeface.createFromAsset(getAssets(), str);
        Paint paint = new Paint();
        paint.setColor(androidx.core.content.ContextCompat.getColor(this, i));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(createFromAsset);
        paint.setTextSize(f);
        return paint;
    }


    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Both the result code and the request code must match before anything is reloaded.
        if (i2 == RESULT_OK && i == this.requestCode) {
            loadProviderDetails();
        }
    }


    @Override
    public void onBackPressed() {
        // When AppUtils reports this as the last activity in the stack, the splash activity is
        // started before this one finishes.
        if (AppUtils.isLastActivityInStack(this)) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        // The caller gets RESULT_OK on every back press, whether or not anything changed.
        setResult(RESULT_OK);
        AppUtils.finishWithAnimation(this);
    }


    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        if (id == R.id.btnCall) {
            onPromoteOrChatClick();
        } else if (id == R.id.cardPartner) {
            ActivityProviderDetailsBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }
            CardView cardView = viewBinding.cardPartner;
            Intrinsics.checkNotNullExpressionValue(cardView, "binding.cardPartner");
            StreamProviderModel streamProviderModel = this.providerModel;
            String str;
            // The partner help text falls back to an empty string before the model loads, and 0 is
            // passed as the duration.
            if (streamProviderModel == null || (str = streamProviderModel.getPartnerHelpText()) == null) {
                str = "";
            }
            showTooltipWithMessage(cardView, str, 0L);
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityProviderDetailsBinding inflated = ActivityProviderDetailsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        // binding must be assigned before anything below, because every later method reads it and
        // throws through Intrinsics while it is unset.
        this.binding = inflated;
        ActivityProviderDetailsBinding viewBinding = null;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());
        ActivityProviderDetailsBinding viewBinding2 = this.binding;
        if (viewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding2 = null;
        }
        viewBinding2.toolbar.setTitleTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.black_text));
        ActivityProviderDetailsBinding viewBinding3 = this.binding;
        if (viewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding3 = null;
        }
        setSupportActionBar(viewBinding3.toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // The first request is sent with this id, which is 0 when the extra is missing.
        this.ecosystemId = Integer.valueOf(getIntent().getIntExtra("ecosystemId", 0));
        ActivityProviderDetailsBinding viewBinding4 = this.binding;
        if (viewBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding4 = null;
        }
        viewBinding4.collapsingToolbar.setTitle(" ");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        ActivityProviderDetailsBinding viewBinding5 = this.binding;
        if (viewBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding5 = null;
        }
        this.tabAdapter = new FilterPagerAdapter(supportFragmentManager, viewBinding5.tabLayout.getTabCount());
        FilterPagerAdapter filterPagerAdapter = this.tabAdapter;
        Intrinsics.checkNotNull(filterPagerAdapter);
        // Page order matters: the callback casts getFragment(0) to ProviderAboutFragment, and
        // initReviewsFragment finds ReviewsFragment by its position.
        ProviderAboutFragment aboutFragment = new ProviderAboutFragment();
        String string = getString(R.string.tab_title_about);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tab_title_about)");
        filterPagerAdapter.addFragment(aboutFragment, string);
        FilterPagerAdapter filterPagerAdapter2 = this.tabAdapter;
        Intrinsics.checkNotNull(filterPagerAdapter2);
        ReviewsFragment reviews = new ReviewsFragment();
        String string2 = getString(R.string.tab_title_reviews);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.tab_title_reviews)");
        filterPagerAdapter2.addFragment(reviews, string2);
        ActivityProviderDetailsBinding viewBinding6 = this.binding;
        if (viewBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding6 = null;
        }
        ViewPager viewPager = viewBinding6.viewPager;
        FilterPagerAdapter filterPagerAdapter3 = this.tabAdapter;
        Intrinsics.checkNotNull(filterPagerAdapter3);
        // An offscreen limit equal to the page count keeps both pages attached. This lets the
        // About fragment be bound even while Reviews is the page on screen.
        viewPager.setOffscreenPageLimit(filterPagerAdapter3.getCount());
        ActivityProviderDetailsBinding viewBinding7 = this.binding;
        if (viewBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding7 = null;
        }
        TabLayout tabLayout = viewBinding7.tabLayout;
        ActivityProviderDetailsBinding viewBinding8 = this.binding;
        if (viewBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding8 = null;
        }
        // setupWithViewPager makes TabLayout take its tabs from the pager's adapter. The tab
        // listener and the page change listener added below keep the tab and the page in step in
        // both directions.
        tabLayout.setupWithViewPager(viewBinding8.viewPager);
        ActivityProviderDetailsBinding viewBinding9 = this.binding;
        if (viewBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding9 = null;
        }
        viewBinding9.viewPager.setAdapter(this.tabAdapter);
        ActivityProviderDetailsBinding viewBinding10 = this.binding;
        if (viewBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding10 = null;
        }
        viewBinding10.tabLayout.addOnTabSelectedListener(this);
        ActivityProviderDetailsBinding viewBinding11 = this.binding;
        if (viewBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding11 = null;
        }
        ViewPager viewPager2 = viewBinding11.viewPager;
        ActivityProviderDetailsBinding viewBinding12 = this.binding;
        if (viewBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding12 = null;
        }
        viewPager2.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(viewBinding12.tabLayout));
        ActivityProviderDetailsBinding viewBinding13 = this.binding;
        if (viewBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding13 = null;
        }
        viewBinding13.viewPager.setCurrentItem(0);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        ActivityProviderDetailsBinding viewBinding14 = this.binding;
        if (viewBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding14 = null;
        }
        viewBinding14.viewPager.startAnimation(loadAnimation);
        // Cached for the tooltip that showTooltipWithMessage builds for the partner card.
        this.sourceSansTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
        ActivityProviderDetailsBinding viewBinding15 = this.binding;
        if (viewBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding15 = null;
        }
        viewBinding15.layoutBottom.getRoot().setVisibility(View.GONE);
        ActivityProviderDetailsBinding viewBinding16 = this.binding;
        if (viewBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding16 = null;
        }
        viewBinding16.btnCall.setOnClickListener(this);
        ActivityProviderDetailsBinding viewBinding17 = this.binding;
        if (viewBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding17 = null;
        }
        viewBinding17.layoutBottom.btnBottomAction.setOnClickListener(this);
        ActivityProviderDetailsBinding viewBinding18 = this.binding;
        if (viewBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding18 = null;
        }
        viewBinding18.btnSecondaryAction.setOnClickListener(this);
        ActivityProviderDetailsBinding viewBinding19 = this.binding;
        if (viewBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            viewBinding = viewBinding19;
        }
        viewBinding.cardPartner.setOnClickListener(this);
        // When offline at start, no request is sent and the retry layout is shown over container
        // instead. onRetryClick later calls loadProviderDetails without checking the network
        // again.
        if (!AppUtils.isNetworkAvailable(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.container, view -> onRetryClick(this, view));
        } else {
            loadProviderDetails();
        }
    }


    /**
     * Reuses the menu_book_ground menu with the filter item hidden and the share item shown;
     * onOptionsItemSelected sends share to onShareClick.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_book_ground, menu);
        MenuItem findItem = menu.findItem(R.id.action_share);
        menu.findItem(R.id.action_filter).setVisible(false);
        findItem.setVisible(true);
        return true;
    }

    /**
     * Only logs the new intent's extras, so the page keeps its ecosystemId and its content.
     * checkNotNull throws if the intent carries no extras.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        Object[] objArr = new Object[1];
        Bundle extras = intent.getExtras();
        Intrinsics.checkNotNull(extras);
        objArr[0] = "on new intent : " + extras;
        com.microsoft.clarity.xl.e.b("PlayerProfile", objArr);
    }

    /**
     * Shows a progress dialog and enqueues the request under the tag getLiveStreamProviderDetails,
     * the same tag onStop cancels. The request uses ecosystemId as it stands when called, and the
     * dialog is handed to ProviderDetailsCallback, which hides it.
     */
    public final void loadProviderDetails() {
        Dialog progressDialog = AppUtils.showProgress(this, true);
        ApiClient.enqueue("getLiveStreamProviderDetails", NorviRex.apiService.getLiveStreamProviderDetails(AppUtils.getDeviceId(this), NorviRex.getApp().getAccessToken(), this.ecosystemId, 0.0d, 0.0d, 1), new ProviderDetailsCallback(progressDialog, this));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        // The Up button repeats the exit steps of onBackPressed, and the call still falls through
        // to super.onOptionsItemSelected.
        if (itemId == android.R.id.home) {
            if (AppUtils.isLastActivityInStack(this)) {
                startActivity(new Intent(this, SplashActivity.class));
            }
            setResult(RESULT_OK);
            AppUtils.finishWithAnimation(this);
        } else if (itemId == R.id.action_share) {
            onShareClick();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onStop() {
        // Cancels the details request by the tag used in loadProviderDetails before the activity
        // stops.
        ApiClient.cancel("getLiveStreamProviderDetails");
        super.onStop();
    }


    /**
     * While an action bar exists, the title gets the Roboto Slab span and its plain text is also
     * passed to AppUtils.applyActionBarTitle; without one, the platform setTitle runs unchanged.
     */
    @Override
    public void setTitle(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "title");
        if (getSupportActionBar() != null) {
            SpannableString spannableString = new SpannableString(charSequence);
            CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular));
            spannableString.setSpan(customTypefaceSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setTitle(spannableString);
            AppUtils.applyActionBarTitle(spannableString.toString(), getSupportActionBar(), this);
            return;
        }
        super.setTitle(charSequence);
    }

    // The promote guide is shown only once per install
    public final void showPromoteHelpOnce() {
        PreferenceManager preferences = PreferenceManager.getInstance(this, Constants.PREF_NAME);
        Intrinsics.checkNotNull(preferences);
        // The flag is written by showTooltip, so the guide is suppressed once it has been shown,
        // not only once it has been dismissed.
        if (preferences.getBoolean("pref_key_promote_edit_help", false)) {
            return;
        }
        try {
            // The guide is shown 500 ms later on the calling thread's looper.
            new Handler().postDelayed(() -> showPromoteHelpNow(this), 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void showPromoteHelpNow(LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt) {
        Intrinsics.checkNotNullParameter(liveStreamProviderDetailsActivityKt, "this$0");
        ActivityProviderDetailsBinding viewBinding = liveStreamProviderDetailsActivityKt.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        liveStreamProviderDetailsActivityKt.showTooltip(viewBinding.btnCall);
    }

    /**
     * Does nothing while no guide has been created.
     */
    public final void dismissTooltip() {
        PermissionRequester permissionRequester = this.promoteTooltip;
        if (permissionRequester != null) {
            Intrinsics.checkNotNull(permissionRequester);
            permissionRequester.dismiss();
        }
    }

    /**
     * A null view returns at once without marking the guide as seen. Any previous guide is
     * dismissed first so that at most one is on screen, and the seen flag is stored right after
     * show().
     */
    public final void showTooltip(final View view) {
        if (view == null) {
            return;
        }
        // One listener serves both the language label and the target view; onShowcaseClick tells
        // them apart by the clicked id.
        ShowcaseListener showcaseListener = (i, view2) -> onShowcaseClick(this, view, i, view2);
        if (this.promoteTooltip != null) {
            PermissionRequester permissionRequester = this.promoteTooltip;
            Intrinsics.checkNotNull(permissionRequester);
            permissionRequester.dismiss();
        }
        PermissionRequester permissionRequester2 = new PermissionRequester(this, view);
        this.promoteTooltip = permissionRequester2;
        Intrinsics.checkNotNull(permissionRequester2);
        permissionRequester2.setShowcaseId(1).setTitle(AppUtils.getLocalizedString(this, R.string.btn_promote)).setDescription(AppUtils.getLocalizedString(this, R.string.promote_help)).setLanguageText(AppUtils.getLocalizedString(this, R.string.guide_language)).addClickListener(R.id.tvShowCaseLanguage, showcaseListener).setTargetClickListener(view.getId(), showcaseListener).setHighlightPadding(AppUtils.dpToPx(this, 1));
        PermissionRequester permissionRequester3 = this.promoteTooltip;
        Intrinsics.checkNotNull(permissionRequester3);
        permissionRequester3.show();
        PreferenceManager preferences = PreferenceManager.getInstance(this, Constants.PREF_NAME);
        Intrinsics.checkNotNull(preferences);
        preferences.putBoolean("pref_key_promote_edit_help", true);
    }

    /**
     * i is the id of the clicked view. The target view, btnNext and btnSkip close the guide, and
     * any other id except the language label is ignored.
     */
    public static final void onShowcaseClick(LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt, View view, int i, View view2) {
        Intrinsics.checkNotNullParameter(liveStreamProviderDetailsActivityKt, "this$0");
        if (i != R.id.tvShowCaseLanguage) {
            if (i != view.getId()) {
                if (i == R.id.btnNext || i == R.id.btnSkip) {
                    liveStreamProviderDetailsActivityKt.dismissTooltip();
                    return;
                }
                return;
            }
            liveStreamProviderDetailsActivityKt.dismissTooltip();
            return;
        }
        // Switch the guide language and show the guide again
        AppUtils.toggleShowcaseLanguage(liveStreamProviderDetailsActivityKt);
        liveStreamProviderDetailsActivityKt.dismissTooltip();
        liveStreamProviderDetailsActivityKt.showTooltip(view);
    }

    /**
     * The tooltip is built from view with BOTTOM, the given duration, str and sourceSansTypeface;
     * the remaining builder arguments are passed as they stand.
     */
    public final void showTooltipWithMessage(View view, String str, long duration) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(str, "msg");
        com.microsoft.clarity.y6.a.a(this, new com.microsoft.clarity.y6.a.a_2(101).k(R.style.ToolTipLayoutShop).a(view, com.microsoft.clarity.y6.a.d.BOTTOM).c(com.microsoft.clarity.y6.a.c.h, duration).d(true).e(str).i(this).j(false).h(true).g(this.sourceSansTypeface).b()).show();
    }

    /**
     * Retries the request without checking the network again.
     */
    public static final void onRetryClick(LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt, View view) {
        Intrinsics.checkNotNullParameter(liveStreamProviderDetailsActivityKt, "this$0");
        liveStreamProviderDetailsActivityKt.loadProviderDetails();
    }

    /**
     * These static helpers let ProviderDetailsCallback read and write this activity's fields.
     */
    public static final void setEcosystemId(LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt, Integer ecosystemId) {
        liveStreamProviderDetailsActivityKt.ecosystemId = ecosystemId;
    }

    /**
     * Runs after the error path and at the end of the success path. The empty-JSON path returns
     * before it is called.
     */
    public static final void onLoadFinished(LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt) {
        liveStreamProviderDetailsActivityKt.addAppBarOffsetListener();
    }

    public static final void applyCompanyTitle(LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt, String title) {
        liveStreamProviderDetailsActivityKt.setStyledTitle(title);
    }

    public static final void setUserId(LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt, Integer userId) {
        liveStreamProviderDetailsActivityKt.userId = userId;
    }

    public static final void showPromoteHelp(LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt) {
        liveStreamProviderDetailsActivityKt.showPromoteHelpOnce();
    }

    public static final FilterPagerAdapter getTabAdapter(LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt) {
        return liveStreamProviderDetailsActivityKt.tabAdapter;
    }

    public static final ActivityProviderDetailsBinding getBinding(LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt) {
        return liveStreamProviderDetailsActivityKt.binding;
    }

    public static final Integer getCreatedBy(LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt) {
        return liveStreamProviderDetailsActivityKt.createdBy;
    }

    public static final Integer getUserId(LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt) {
        return liveStreamProviderDetailsActivityKt.userId;
    }

    /**
     * Called by the callback with the current pager item, so a user who is already on Reviews gets
     * the data as soon as it arrives.
     */
    public static final void setupReviewsFragment(LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt, int position) {
        liveStreamProviderDetailsActivityKt.initReviewsFragment(position);
    }

    public static final void setCreatedBy(LiveStreamProviderDetailsActivityKt liveStreamProviderDetailsActivityKt, Integer createdBy) {
        liveStreamProviderDetailsActivityKt.createdBy = createdBy;
    }
}
