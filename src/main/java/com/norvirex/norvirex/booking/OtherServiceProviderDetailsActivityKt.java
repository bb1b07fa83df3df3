/*
 * An activity that shows one service provider's details. onCreate builds a two-page pager, About
 * (o5) then Reviews (e5), wires the tabs and click listeners, and calls loadDetails, or sets up a
 * retry layout when v.A2 is false. DetailsResponseCallback fills detailsJson, serviceProvider,
 * ecosystemId, createdBy, playerId and titleSpan through the static access methods, and other
 * handlers read them. onContactClicked picks promotion or chat from E's label and playerId;
 * selectTabFromBooking gives the reviews fragment its ids once detailsJson exists; the app bar
 * listener shows titleSpan when collapsed. Sharing draws view y into a bitmap, frames it with the
 * logo and website text, and opens ShareBottomSheetFragment. binding is assigned at the start of
 * onCreate, and every read of it before then throws UninitializedPropertyAccessException.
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
import com.norvirex.norvirex.model.OtherServiceProviderModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.ApiService;
import com.microsoft.clarity.g7.e5;
import com.microsoft.clarity.g7.n2;
import com.microsoft.clarity.g7.o5;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.o7.l2;
import com.microsoft.clarity.v6.b;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

import org.json.JSONObject;

public final class OtherServiceProviderDetailsActivityKt extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {
    /**
     * Set by selectTabFromBooking the first time reviews are loaded; once non-null, it keeps I0
     * from being called again.
     */
    public e5 reviewsFragment;
    public Integer page = 0;
    /**
     * Assigned in onCreate and passed to each tooltip bubble; it is null until then.
     */
    public Typeface tooltipTypeface;
    /**
     * Starts as the intent's ecosystemId extra, 0 when the extra is absent, then is overwritten by
     * each reply. It is the id loadDetails requests, the id promotion uses, and the id sent to
     * reviews.
     */
    public Integer ecosystemId = 0;
    /**
     * -1 until a reply stores created_by, which is 0 when the key is absent. It is compared with
     * the current user's id to decide ownership.
     */
    public Integer createdBy = -1;
    public n2 mediaAdapter;
    /**
     * null until the first reply that parses. selectTabFromBooking does not load reviews while it
     * is null.
     */
    public JSONObject detailsJson;
    /**
     * The only request code whose OK result triggers a reload in onActivityResult.
     */
    public final int refreshRequestCode = 10;
    public SpannableString titleSpan;
    /**
     * The user_id from the reply; it is sent to ChatActivity as the playerId extra.
     */
    public Integer playerId = -1;
    public OtherServiceProviderModel serviceProvider;
    /**
     * Page order matters: index 0 is About (o5) and index 1 is Reviews (e5), and callers cast by
     * position.
     */
    public g1 pagerAdapter;
    public l2 binding;
    /**
     * Passed as extra_share_content_type in the share bundle.
     */
    public String shareContentType = "";
    /**
     * The showcase on screen, if any. showTooltip calls D on it before making a new one, so only
     * the latest is kept here.
     */
    public b showcaseView;
    public final ArrayList<FilterPlayerProfile> filterPlayerProfiles = new ArrayList<>();

    public static final void onShareClick(OtherServiceProviderDetailsActivityKt this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.shareDetails();
    }

    /**
     * Forwards a click on l to K's handler, so both views run shareDetails.
     */
    public static final void onShareLayoutClick(OtherServiceProviderDetailsActivityKt this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        l2 binding = this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.K.callOnClick();
    }

    /**
     * Runs 500 ms after showPromoteHelp and anchors the guide on E.
     */
    public static final void showPromoteHelpTooltip(OtherServiceProviderDetailsActivityKt this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        l2 binding = this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        this$0.showTooltip(binding.E);
    }

    public static final void onRetryClick(OtherServiceProviderDetailsActivityKt this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadDetails();
    }

    /**
     * setExpanded(false, true) collapses the app bar b with animation.
     */
    public static final void collapseAppBar(OtherServiceProviderDetailsActivityKt this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        l2 binding = this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        AppBarLayout appBarLayout = binding.b;
        Intrinsics.checkNotNull(appBarLayout);
        appBarLayout.setExpanded(false, true);
    }

    /**
     * i is the id of the clicked showcase control. For tvShowCaseLanguage, v.n3 is called and the
     * tooltip is rebuilt on the same anchor. For the anchor's own id, btnNext or btnSkip, it is
     * dismissed. Any other id does nothing.
     */
    public static final void onShowcaseClick(OtherServiceProviderDetailsActivityKt this$0, View view, int i, View clickedView) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (i == R.id.tvShowCaseLanguage) {
            v.n3(this$0);
            this$0.dismissTooltip();
            this$0.showTooltip(view);
        } else if (i == view.getId()) {
            this$0.dismissTooltip();
        } else if (i == R.id.btnNext) {
            this$0.dismissTooltip();
        } else if (i == R.id.btnSkip) {
            this$0.dismissTooltip();
        }
    }

    // Static accessors used by the response callback and the app bar listener.
    public static final g1 accessGetPagerAdapter(OtherServiceProviderDetailsActivityKt activity) {
        return activity.pagerAdapter;
    }

    public static final void accessSelectTabFromBooking(OtherServiceProviderDetailsActivityKt activity, int i) {
        activity.selectTabFromBooking(i);
    }

    public static final void accessSetCreatedBy(OtherServiceProviderDetailsActivityKt activity, Integer createdBy) {
        activity.createdBy = createdBy;
    }

    public static final void accessSetEcosystemId(OtherServiceProviderDetailsActivityKt activity, Integer ecosystemId) {
        activity.ecosystemId = ecosystemId;
    }

    public static final void accessSetupAppBarListener(OtherServiceProviderDetailsActivityKt activity) {
        activity.setupAppBarListener();
    }

    public static final void accessSetTitleSpan(OtherServiceProviderDetailsActivityKt activity, String name) {
        activity.setTitleSpan(name);
    }

    public static final void accessSetPlayerId(OtherServiceProviderDetailsActivityKt activity, Integer playerId) {
        activity.playerId = playerId;
    }

    public static final void accessShowPromoteHelp(OtherServiceProviderDetailsActivityKt activity) {
        activity.showPromoteHelp();
    }

    public static final l2 accessGetBinding(OtherServiceProviderDetailsActivityKt activity) {
        return activity.binding;
    }

    public static final Integer accessGetCreatedBy(OtherServiceProviderDetailsActivityKt activity) {
        return activity.createdBy;
    }

    public static final SpannableString accessGetTitleSpan(OtherServiceProviderDetailsActivityKt activity) {
        return activity.titleSpan;
    }

    public static final Integer accessGetPlayerId(OtherServiceProviderDetailsActivityKt activity) {
        return activity.playerId;
    }

    /**
     * setupAppBarListener runs after every reply, including errors, retries and refreshes; this
     * flag keeps it to a single listener per activity.
     */
    private boolean appBarListenerAdded;

    public final void setupAppBarListener() {
        if (appBarListenerAdded) return;
        appBarListenerAdded = true;
        l2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Shows the title only while the app bar is fully collapsed.
        binding.b.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Tracks whether the title is currently set, so the clearing branch runs only once
            // each time the bar leaves the collapsed state.
            public boolean titleShown;
            public int lastTotalScrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                Intrinsics.checkNotNullParameter(appBarLayout, "appBarLayout");
                // The scroll range is re-read on each callback, so a change in content height is
                // picked up.
                if (this.lastTotalScrollRange != appBarLayout.getTotalScrollRange()) {
                    this.lastTotalScrollRange = appBarLayout.getTotalScrollRange();
                }
                // The vertical offset runs from 0 when expanded to -range when collapsed. For
                // example, with a range of 300, an offset of -300 gives 0 (fully collapsed), while
                // -299 gives 1, which takes the clearing branch.
                int offset = this.lastTotalScrollRange + i;
                l2 lastBinding = null;
                // At full collapse, titleSpan is set on both e and L, and the collapsed-title
                // typeface is loaded from assets again on each such callback. A null titleSpan (no
                // name yet) is passed as it is.
                if (offset == 0) {
                    l2 titleBinding = accessGetBinding(OtherServiceProviderDetailsActivityKt.this);
                    if (titleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        titleBinding = null;
                    }
                    titleBinding.e.setTitle(accessGetTitleSpan(OtherServiceProviderDetailsActivityKt.this));
                    l2 textBinding = accessGetBinding(OtherServiceProviderDetailsActivityKt.this);
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        textBinding = null;
                    }
                    textBinding.L.setText(accessGetTitleSpan(OtherServiceProviderDetailsActivityKt.this));
                    Typeface typeface = Typeface.createFromAsset(OtherServiceProviderDetailsActivityKt.this.getAssets(),
                            OtherServiceProviderDetailsActivityKt.this.getString(R.string.font_roboto_slab_regular));
                    l2 typefaceBinding = accessGetBinding(OtherServiceProviderDetailsActivityKt.this);
                    if (typefaceBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        lastBinding = typefaceBinding;
                    }
                    lastBinding.e.setCollapsedTitleTypeface(typeface);
                    this.titleShown = true;
                    return;
                }
                // On leaving the collapsed state, both titles are set to a single space, the same
                // value onCreate gives e.
                if (this.titleShown) {
                    l2 titleBinding = accessGetBinding(OtherServiceProviderDetailsActivityKt.this);
                    if (titleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        titleBinding = null;
                    }
                    titleBinding.e.setTitle(" ");
                    l2 textBinding = accessGetBinding(OtherServiceProviderDetailsActivityKt.this);
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        lastBinding = textBinding;
                    }
                    lastBinding.L.setText(" ");
                    this.titleShown = false;
                }
            }
        });
    }

    /**
     * color is a resource id resolved through ContextCompat, and typefaceName is an asset path.
     * Center alignment makes the x passed to drawText the text's horizontal center.
     */
    public final Paint createWatermarkPaint(int color, float textSize, String typefaceName) {
        Intrinsics.checkNotNullParameter(typefaceName, "typefaceName");
        Typeface typeface = Typeface.createFromAsset(getAssets(), typefaceName);
        Paint paint = new Paint();
        paint.setColor(androidx.core.content.ContextCompat.getColor(this, color));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        return paint;
    }

    /**
     * Builds a white image: the logo centered at y 10, the source image below it, then an 80 px
     * text strip. For example, with a logo 100 px high and a source 1000 px high, the result is
     * 1190 px high, the source starts at y 120, the strip starts at y 1135, and the text baseline
     * sits 30 px into the strip. Any exception makes it return null.
     */
    public final Bitmap addWebsiteWatermark(Bitmap sourceBitmap) {
        try {
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            Bitmap textBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), 80, Bitmap.Config.ARGB_8888);
            Canvas textCanvas = new Canvas(textBitmap);
            String string = getString(R.string.font_sourcesans_pro_regular);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.font_sourcesans_pro_regular)");
            Paint paint = createWatermarkPaint(R.color.black, 40.0f, string);
            String string2 = getString(R.string.website_link);
            // The x value is half the strip width, which with center alignment centers the website
            // text; the text size is 40.
            textCanvas.drawText(string2, textCanvas.getWidth() / 2, 30.0f, paint);
            Bitmap resultBitmap = Bitmap.createBitmap(
                    sourceBitmap.getWidth(),
                    sourceBitmap.getHeight() + logoBitmap.getHeight() + textBitmap.getHeight() + 10,
                    Bitmap.Config.ARGB_8888);
            Canvas resultCanvas = new Canvas(resultBitmap);
            resultCanvas.drawColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
            resultCanvas.drawBitmap(logoBitmap, (sourceBitmap.getWidth() / 2) - (logoBitmap.getWidth() / 2), 10.0f, (Paint) null);
            resultCanvas.drawBitmap(sourceBitmap, 0.0f, logoBitmap.getHeight() + 20, (Paint) null);
            resultCanvas.drawBitmap(textBitmap, 0.0f, logoBitmap.getHeight() + sourceBitmap.getHeight() + 35, (Paint) null);
            return resultBitmap;
        } catch (Exception e) {
            // A null return reaches ShareBottomSheetFragment.newInstance in shareViewAsImage as it
            // is.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Calls D on the current showcase and leaves the field set, so showTooltip will call D on it
     * again before replacing it.
     */
    public final void dismissTooltip() {
        b showcase = this.showcaseView;
        if (showcase != null) {
            Intrinsics.checkNotNull(showcase);
            showcase.D();
        }
    }

    public final n2 getMediaAdapter() {
        return this.mediaAdapter;
    }

    public final JSONObject getDetailsJson() {
        return this.detailsJson;
    }

    public final OtherServiceProviderModel getServiceProvider() {
        return this.serviceProvider;
    }

    /**
     * Called last in onCreate: K runs shareDetails, and l forwards its click to K.
     */
    public final void initClickListeners() {
        l2 binding = this.binding;
        l2 lastBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.K.setOnClickListener(view -> onShareClick(this, view));
        l2 binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            lastBinding = binding2;
        }
        lastBinding.l.setOnClickListener(view -> onShareLayoutClick(this, view));
    }

    /**
     * The preference store comes from r.f with z6.b.m; the flag defaults to false and is set true
     * by showTooltip.
     */
    public final void showPromoteHelp() {
        r preference = r.f(this, com.microsoft.clarity.z6.b.m);
        Intrinsics.checkNotNull(preference);
        // The promote guide is shown only once.
        if (preference.d("pref_key_promote_edit_help", false)) {
            return;
        }
        try {
            // Posts showPromoteHelpTooltip to run 500 ms later on the Handler's looper; exceptions
            // from posting are logged only.
            new Handler().postDelayed(() -> showPromoteHelpTooltip(this), 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call opens a new dialog and a new DetailsResponseCallback. ecosystemId must be
     * non-null, or checkNotNull throws before the request is built. This runs from onCreate, the
     * retry button and the refresh result.
     */
    public final void loadDetails() {
        Dialog dialog = v.O3(this, true);
        ApiService api = NorviRex.apiService;
        String deviceId = v.m4(this);
        String accessToken = NorviRex.getInstance().getAccessToken2();
        Integer id = this.ecosystemId;
        Intrinsics.checkNotNull(id);
        // The tag "getOtherServiceProviderDetails" is the same string that onDestroy passes to
        // d7.a.a.
        com.microsoft.clarity.d7.a.b(
                "getOtherServiceProviderDetails",
                api.getOtherServiceProviderDetailsAlt(deviceId, accessToken, id),
                new DetailsResponseCallback(dialog, this));
    }

    /**
     * A logged-out viewer gets only the login message. An owner, whose E label the callback set to
     * btn_promote, goes to g.v with ecosystemId and NoOpCallback. Anyone else opens ChatActivity
     * for playerId.
     */
    public final void onContactClicked() {
        if (NorviRex.getInstance().isUserLoggedOut()) {
            String string = getString(R.string.please_login_msg);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.please_login_msg)");
            g.H(this, string);
            return;
        }
        l2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        if (binding.E.getText().equals(getString(R.string.btn_promote))) {
            g.v(
                    this,
                    this.ecosystemId,
                    "OTHER_SERVICE_PROVIDER",
                    new NoOpCallback());
            return;
        }
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("playerId", this.playerId);
        intent.putExtra("isFromSource", "ecosystem");
        startActivity(intent);
        // The event is sent after startActivity, and its exceptions are logged, so a failure here
        // does not stop the chat from opening.
        try {
            q.a(this).b("ecosystem_chat_click", "section name", "OTHER_SERVICE_PROVIDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps pager O on the chosen tab and runs selectTabFromBooking, which collapses the app bar
     * for the reviews page. A separate collapse is scheduled only for tabs that are neither first
     * nor last.
     */
    @Override
    // TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        l2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.O.setCurrentItem(tab.getPosition());
        invalidateOptionsMenu();
        selectTabFromBooking(tab.getPosition());
        if (tab.getPosition() > 0) {
            int tabPosition = tab.getPosition();
            l2 binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            if (tabPosition != binding2.A.getTabCount() - 1) {
                StringBuilder sb = new StringBuilder();
                sb.append("Pos ");
                sb.append(tab.getPosition());
                com.microsoft.clarity.xl.e.b(sb.toString());
                StringBuilder sb2 = new StringBuilder();
                sb2.append("count  ");
                l2 binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding3 = null;
                }
                sb2.append(binding3.A.getTabCount());
                com.microsoft.clarity.xl.e.b(sb2.toString());
                scheduleAppBarCollapse();
            }
        }
    }

    @Override
    // TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    // TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for refreshRequestCode reload the details.
        if (resultCode == RESULT_OK && requestCode == this.refreshRequestCode) {
            loadDetails();
        }
    }

    /**
     * Same steps as the home item in onOptionsItemSelected: SplashActivity is started only when
     * v.y2 is true, and RESULT_OK is always set before v.P.
     */
    @Override
    public void onBackPressed() {
        if (v.y2(this)) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        setResult(RESULT_OK);
        v.P(this);
    }

    /**
     * The partner card d shows its help text in a bubble, with an empty string when there is no
     * model or no text, and the contact id runs onContactClicked. Views with any other id do
     * nothing here.
     */
    @Override
    public void onClick(View view) {
        l2 lastBinding = null;
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        if (id == R.id.cardPartner) {
            l2 binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                lastBinding = binding;
            }
            CardView cardView = lastBinding.d;
            Intrinsics.checkNotNullExpressionValue(cardView, "binding.cardPartner");
            OtherServiceProviderModel model = this.serviceProvider;
            String partnerHelpText = model != null ? model.getPartnerHelpText() : null;
            if (partnerHelpText == null) {
                partnerHelpText = "";
            }
            showToolTipBubble(cardView, partnerHelpText, 0L);
            return;
        }
        if (id != R.id.tvContact) {
            return;
        }
        onContactClicked();
    }

    /**
     * The order of steps matters. binding must be set before setContentView and every later step,
     * and pages are added About first, then Reviews, because the callback and selectTabFromBooking
     * look them up by position. Loading or the retry layout comes next, and click listeners are
     * wired last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l2 inflated = l2.c(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        l2 lastBinding = null;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        setContentView(inflated.b());
        l2 binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.B.setTitleTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.black_text));
        l2 binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        setSupportActionBar(binding3.B);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // A missing extra gives 0, which loadDetails then sends as the id.
        this.ecosystemId = Integer.valueOf(getIntent().getIntExtra("ecosystemId", 0));
        l2 binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        binding4.e.setTitle(" ");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        l2 binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        // g1 receives A's tab count as it stands before setupWithViewPager is called.
        this.pagerAdapter = new g1(supportFragmentManager, binding5.A.getTabCount());
        o5 aboutFragment = new o5();
        String string = getString(R.string.tab_title_about);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tab_title_about)");
        this.pagerAdapter.v(aboutFragment, string);
        g1 adapter = this.pagerAdapter;
        if (adapter != null) {
            e5 reviews = new e5();
            String string2 = getString(R.string.tab_title_reviews);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.tab_title_reviews)");
            adapter.v(reviews, string2);
        }
        l2 binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding6 = null;
        }
        ViewPager viewPager = binding6.O;
        g1 adapter2 = this.pagerAdapter;
        Intrinsics.checkNotNull(adapter2);
        // Setting the offscreen limit to the page count keeps both fragments alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(adapter2.e());
        l2 binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding7 = null;
        }
        TabLayout tabLayout = binding7.A;
        l2 binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding8 = null;
        }
        tabLayout.setupWithViewPager(binding8.O);
        l2 binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding9 = null;
        }
        binding9.O.setAdapter(this.pagerAdapter);
        l2 binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding10 = null;
        }
        binding10.A.addOnTabSelectedListener(this);
        l2 binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding11 = null;
        }
        ViewPager viewPager2 = binding11.O;
        l2 binding12 = this.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding12 = null;
        }
        // This listener moves the selected tab when the user swipes the pager, just as
        // onTabSelected moves the pager when a tab is tapped.
        viewPager2.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding12.A));
        l2 binding13 = this.binding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding13 = null;
        }
        binding13.O.setCurrentItem(0);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        l2 binding14 = this.binding;
        if (binding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding14 = null;
        }
        binding14.O.startAnimation(animation);
        l2 binding15 = this.binding;
        if (binding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding15 = null;
        }
        // The root of o starts hidden; its b child gets this activity as click handler just below.
        binding15.o.b().setVisibility(View.GONE);
        l2 binding16 = this.binding;
        if (binding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding16 = null;
        }
        binding16.E.setOnClickListener(this);
        l2 binding17 = this.binding;
        if (binding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding17 = null;
        }
        binding17.o.b.setOnClickListener(this);
        l2 binding18 = this.binding;
        if (binding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            lastBinding = binding18;
        }
        lastBinding.d.setOnClickListener(this);
        this.tooltipTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_sourcesans_pro_regular));
        // With v.A2 false, no request is made; the retry layout's button calls loadDetails later.
        if (v.A2(this)) {
            loadDetails();
        } else {
            setupRetryButton(R.id.layoutNoInternet, R.id.container, view -> onRetryClick(this, view));
        }
        initClickListeners();
    }

    /**
     * Only logs the new intent's extras. It is not stored and nothing is reloaded, and
     * checkNotNull throws when the intent has no extras.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        Object[] args = new Object[1];
        Intrinsics.checkNotNull(intent.getExtras());
        args[0] = "on new intent : " + intent.getExtras();
        com.microsoft.clarity.xl.e.b("PlayerProfile", args);
    }

    /**
     * Share and home are handled here, and super's result is always returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId == R.id.action_share) {
            shareDetails();
        } else if (itemId == android.R.id.home) {
            if (v.y2(this)) {
                startActivity(new Intent(this, SplashActivity.class));
            }
            setResult(RESULT_OK);
            v.P(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        com.microsoft.clarity.d7.a.a("getLiveStreamProviderDetails");
        super.onStop();
    }

    /**
     * Passes the same tag that loadDetails registered with.
     */
    @Override
    public void onDestroy() {
        com.microsoft.clarity.d7.a.a("getOtherServiceProviderDetails");
        super.onDestroy();
    }

    public final void setDetailsJson(JSONObject detailsJson) {
        this.detailsJson = detailsJson;
    }

    public final void setMediaAdapter(n2 mediaAdapter) {
        this.mediaAdapter = mediaAdapter;
    }

    public final void setServiceProvider(OtherServiceProviderModel serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * Without an action bar, the title goes to super unchanged. Otherwise the whole title is
     * wrapped in the same x6.a span that setTitleSpan uses, and the spanned text and its plain
     * string are passed on.
     */
    @Override
    public void setTitle(CharSequence title) {
        Intrinsics.checkNotNullParameter(title, "title");
        if (getSupportActionBar() == null) {
            super.setTitle(title);
            return;
        }
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(
                new com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular)),
                0,
                spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setTitle(spannableString);
        v.M(spannableString.toString(), getSupportActionBar(), this);
    }

    /**
     * Sharing always goes through a screenshot of view y.
     */
    public final void shareDetails() {
        shareScreenshot();
    }

    public final void shareScreenshot() {
        l2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        shareViewAsImage(binding.y);
    }

    /**
     * Draws the view into a bitmap at its current size. A null view makes checkNotNull throw, and
     * a view with zero width or height makes createBitmap throw; both are caught, so nothing is
     * shown.
     */
    public final void shareViewAsImage(View view) {
        String defaultText = null;
        try {
            Bitmap bitmap;
            if (view != null) {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNull(bitmap);
                view.draw(new Canvas(bitmap));
            } else {
                bitmap = null;
            }
            Intrinsics.checkNotNull(bitmap);
            ShareBottomSheetFragment fragment = ShareBottomSheetFragment.newInstance(addWebsiteWatermark(bitmap));
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            OtherServiceProviderModel model = this.serviceProvider;
            // The share text is the model's share message, or null before any reply has parsed.
            bundle.putString("extra_share_text", model != null ? model.getShareMessage() : defaultText);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", this.shareContentType);
            bundle.putString("extra_share_content_name", "");
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null view does nothing. Otherwise the previous showcase gets D, a new one is built on the
     * view with the btn_promote, promote_help and guide_language texts and shown, and the
     * preference flag is set so showPromoteHelp skips it next time.
     */
    public final void showTooltip(View view) {
        if (view != null) {
            // One listener receives clicks for both tvShowCaseLanguage and the anchor's own id.
            com.microsoft.clarity.v6.a listener = (i, clickedView) -> onShowcaseClick(this, view, i, clickedView);
            b currentShowcase = this.showcaseView;
            if (currentShowcase != null) {
                Intrinsics.checkNotNull(currentShowcase);
                currentShowcase.D();
            }
            b showcase = new b(this, view);
            this.showcaseView = showcase;
            Intrinsics.checkNotNull(showcase);
            showcase.L(1).M(v.H0(this, R.string.btn_promote)).G(v.H0(this, R.string.promote_help)).J(v.H0(this, R.string.guide_language)).u(R.id.tvShowCaseLanguage, listener).H(view.getId(), listener).K(v.y(this, 1));
            b shownShowcase = this.showcaseView;
            Intrinsics.checkNotNull(shownShowcase);
            shownShowcase.N();
            r preference = r.f(this, com.microsoft.clarity.z6.b.m);
            Intrinsics.checkNotNull(preference);
            preference.n("pref_key_promote_edit_help", true);
        }
    }

    /**
     * Builds bubble 101 below the view with the given delay and message. tooltipTypeface is null
     * if this runs before onCreate assigns it.
     */
    public final void showToolTipBubble(View view, String msg, long delay) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(msg, "msg");
        com.microsoft.clarity.y6.a.a(
                        this,
                        new com.microsoft.clarity.y6.a.a_2(101)
                                .k(R.style.ToolTipLayoutShop)
                                .a(view, com.microsoft.clarity.y6.a.d.BOTTOM)
                                .c(com.microsoft.clarity.y6.a.c.h, delay)
                                .d(true)
                                .e(msg)
                                .j(false)
                                .h(true)
                                .g(this.tooltipTypeface)
                                .b())
                .show();
    }

    /**
     * Each call posts a separate collapse 100 ms later; calls are not merged.
     */
    public final void scheduleAppBarCollapse() {
        Handler handler = new Handler();
        handler.postDelayed(() -> collapseAppBar(this), 100L);
    }

    /**
     * The span covers the whole name and is read by the app bar listener when the bar is fully
     * collapsed.
     */
    public final void setTitleSpan(String name) {
        this.titleSpan = new SpannableString(name);
        com.microsoft.clarity.x6.a typefaceSpan =
                new com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular));
        SpannableString spannableString = this.titleSpan;
        Intrinsics.checkNotNull(spannableString);
        SpannableString spannableString2 = this.titleSpan;
        Intrinsics.checkNotNull(spannableString2);
        spannableString.setSpan(typefaceSpan, 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * i is a page index. Reaching the Reviews page always schedules a collapse. For example, if
     * Reviews (index 1) is picked before the reply, only the collapse happens; the callback then
     * calls this with page 1 and the reviews load.
     */
    public final void selectTabFromBooking(int i) {
        g1 adapter = this.pagerAdapter;
        Intrinsics.checkNotNull(adapter);
        if (adapter.y(i) instanceof e5) {
            scheduleAppBarCollapse();
            // The reviews are loaded once, the first time the reviews tab is reached after the
            // details have arrived.
            if (this.reviewsFragment == null && this.detailsJson != null) {
                g1 adapter2 = this.pagerAdapter;
                Intrinsics.checkNotNull(adapter2);
                e5 fragment = (e5) adapter2.y(i);
                this.reviewsFragment = fragment;
                if (fragment != null) {
                    if (this.detailsJson != null) {
                        Intrinsics.checkNotNull(fragment);
                        Integer id = this.ecosystemId;
                        Integer owner = this.createdBy;
                        OtherServiceProviderModel model = this.serviceProvider;
                        String name;
                        if (model == null || (name = model.getName()) == null) {
                            name = "";
                        }
                        // Passes ecosystemId, createdBy and the name, or an empty string when
                        // there is no model or name, with a fixed type and false.
                        fragment.I0(
                                id,
                                owner,
                                name,
                                "OTHER_SERVICE_PROVIDER",
                                false);
                    }
                }
            }
        }
    }

    /**
     * A null JSON or a total_rating of 0 or less hides J and shows no_reviews in M. Otherwise,
     * rating 4 with 12 reviews gives "4.0/5" in J, because String.valueOf of a double keeps ".0",
     * and "(12)" in M.
     */
    public final void bindRating(JSONObject jsonObject) {
        l2 lastBinding = null;
        if (jsonObject == null || jsonObject.optInt("total_rating") <= 0) {
            l2 binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                lastBinding = binding;
            }
            lastBinding.J.setVisibility(View.GONE);
            lastBinding.M.setText(getString(R.string.no_reviews));
            return;
        }
        l2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.J.setVisibility(View.VISIBLE);
        binding.M.setVisibility(View.VISIBLE);
        binding.J.setText(String.valueOf(jsonObject.optDouble("rating")) + "/5");
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append(jsonObject.optInt("total_rating"));
        sb.append(")");
        binding.M.setText(sb.toString());
    }
}
