/*
 * Connects a SummaryFragment to the views under a root view, and later disconnects it. The
 * constructor looks up each required view by resource id, casts it to the type of the matching
 * fragment field, and stores it in that field. Three of those views also get click listeners that
 * call handler methods on the fragment. This binding keeps its own references to those three views
 * so that unbind can remove their listeners. unbind nulls the same fragment fields the constructor
 * assigned, and it throws if it is called a second time.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release every view reference through a single
 * unbind call. The owner keeps the instance from the constructor until that call.
 */
public class SummaryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is the only marker
   * it uses to detect a repeated call.
   */
  public SummaryFragment target;

  /**
   * Raw reference to the tvMore view, kept apart from target.tvMore because unbind nulls the
   * fragment field before it detaches this view's click listener.
   */
  public View tvMoreView;

  /**
   * Kept for the same reason as tvMoreView: unbind needs this view after the fragment's tvPinScore
   * field is cleared so it can remove the listener.
   */
  public View tvPinScoreView;

  /**
   * Kept so unbind can still reach this view and detach its listener after
   * target.tvHowPlayerOfTheMatch has been nulled.
   */
  public View tvHowPlayerOfTheMatchView;

  /**
   * source must be the root of the inflated layout, and it must contain every id looked up below.
   * If a lookup fails, it throws right away, so any fields assigned before that point stay set and
   * no later ones are.
   */
  public SummaryFragment_ViewBinding(final SummaryFragment target, View source) {
    this.target = target;

    // Reused for the three clickable views, each of which needs the uncast view for both the cast
    // and the listener.
    View view;
    // findRequiredViewAsType combines the lookup with a cast to the given class. The quoted
    // description names the field, and ButterKnife puts it in the exception message when the id is
    // missing or the view has the wrong type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.imgTeamA = Utils.findRequiredViewAsType(source, R.id.img_teamA, "field 'imgTeamA'", CircleImageView.class);
    target.imgTeamB = Utils.findRequiredViewAsType(source, R.id.img_teamB, "field 'imgTeamB'", CircleImageView.class);
    target.txtTeamA = Utils.findRequiredViewAsType(source, R.id.txt_teamA, "field 'txtTeamA'", TextView.class);
    target.txtTeamB = Utils.findRequiredViewAsType(source, R.id.txt_teamB, "field 'txtTeamB'", TextView.class);
    target.txtTeamAScore = Utils.findRequiredViewAsType(source, R.id.txt_teamA_score, "field 'txtTeamAScore'", TextView.class);
    target.txtTeamBScore = Utils.findRequiredViewAsType(source, R.id.txt_teamB_score, "field 'txtTeamBScore'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tvTarget, "field 'tvTarget'", TextView.class);
    target.tvTargetTitle = Utils.findRequiredViewAsType(source, R.id.tvTargetTitle, "field 'tvTargetTitle'", TextView.class);
    target.txtRecentOver = Utils.findRequiredViewAsType(source, R.id.txt_recent_over, "field 'txtRecentOver'", TextView.class);
    target.txtLastWkt = Utils.findRequiredViewAsType(source, R.id.txt_last_wkt, "field 'txtLastWkt'", TextView.class);
    target.txtPtnrTitle = Utils.findRequiredViewAsType(source, R.id.txt_ptnr_title, "field 'txtPtnrTitle'", TextView.class);
    target.txtPtnr = Utils.findRequiredViewAsType(source, R.id.txt_ptnr, "field 'txtPtnr'", TextView.class);
    target.tvCurrentPartnership = Utils.findRequiredViewAsType(source, R.id.tvCurrentPartnership, "field 'tvCurrentPartnership'", TextView.class);
    target.txtRunRate = Utils.findRequiredViewAsType(source, R.id.txtRunRate, "field 'txtRunRate'", TextView.class);
    target.txtLastWktTitle = Utils.findRequiredViewAsType(source, R.id.txt_last_wkt_title, "field 'txtLastWktTitle'", TextView.class);
    target.txtWinBy = Utils.findRequiredViewAsType(source, R.id.txtWinBy, "field 'txtWinBy'", TextView.class);
    target.txtComtry = Utils.findRequiredViewAsType(source, R.id.txtComtry, "field 'txtComtry'", TextView.class);
    target.txtMatchOver = Utils.findRequiredViewAsType(source, R.id.txt_match_over, "field 'txtMatchOver'", TextView.class);
    target.txtBallType = Utils.findRequiredViewAsType(source, R.id.txt_ball_type, "field 'txtBallType'", TextView.class);
    target.tvMatchType = Utils.findRequiredViewAsType(source, R.id.tvMatchType, "field 'tvMatchType'", TextView.class);
    target.txtTeamARunRate = Utils.findRequiredViewAsType(source, R.id.txt_teamA_rr, "field 'txtTeamARunRate'", TextView.class);
    target.txtTeamBRunRate = Utils.findRequiredViewAsType(source, R.id.txt_teamB_rr, "field 'txtTeamBRunRate'", TextView.class);
    // Looked up without a cast first because the same object is needed for the typed field, the
    // stored raw reference and the listener. The description mentions both the field and the
    // handler method so that an error message points to both.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onMoreClicked'");
    // castView checks that the found view is the TextView class imported above. A mismatch throws
    // here, before any listener is attached.
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    // Stored before the listener is attached, so unbind can always find the view this listener
    // belongs to.
    tvMoreView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before it re-enables
    // itself after handling one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          // Uses the final constructor parameter rather than this.target, so the listener keeps
          // its own reference to the fragment. That is why unbind must detach the listener and
          // cannot rely only on nulling fields.
          target.onMoreClicked();
      }
    });
    // The target field name here uses an underscore, unlike its neighbours. The quoted description
    // must match that name exactly so that error messages name the right field.
    target.txt_tournament = Utils.findRequiredViewAsType(source, R.id.txt_tournament, "field 'txt_tournament'", TextView.class);
    target.lnrTeamAView = Utils.findRequiredViewAsType(source, R.id.lnr_teamA_hdr, "field 'lnrTeamAView'", RelativeLayout.class);
    target.lnrTeamBView = Utils.findRequiredViewAsType(source, R.id.lnr_teamB_hdr, "field 'lnrTeamBView'", RelativeLayout.class);
    target.rltTeamBDetails = Utils.findRequiredViewAsType(source, R.id.rltTeamBDetails, "field 'rltTeamBDetails'", RelativeLayout.class);
    target.commentaryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_commentary, "field 'commentaryRecyclerView'", RecyclerView.class);
    target.cvMatchStatus = Utils.findRequiredViewAsType(source, R.id.cvMatchStatus, "field 'cvMatchStatus'", CardView.class);
    target.relError = Utils.findRequiredViewAsType(source, R.id.rel_error, "field 'relError'", RelativeLayout.class);
    target.btnFullCommentary = Utils.findRequiredViewAsType(source, R.id.btnFullCommentary, "field 'btnFullCommentary'", TextView.class);
    target.btnInfo = Utils.findRequiredViewAsType(source, R.id.btnInfo, "field 'btnInfo'", TextView.class);
    target.btnViewInsights = Utils.findRequiredViewAsType(source, R.id.btnViewInsights, "field 'btnViewInsights'", Button.class);
    target.btnRateHere = Utils.findRequiredViewAsType(source, R.id.btnRateHere, "field 'btnRateHere'", Button.class);
    target.lnrBowlingHeader = Utils.findRequiredViewAsType(source, R.id.lnrBowlingHeader, "field 'lnrBowlingHeader'", LinearLayout.class);
    target.lnrRateHere = Utils.findRequiredViewAsType(source, R.id.lnrRateHere, "field 'lnrRateHere'", LinearLayout.class);
    target.cardCommentary = Utils.findRequiredViewAsType(source, R.id.cardCommentary, "field 'cardCommentary'", LinearLayout.class);
    target.layMatchDetail = Utils.findRequiredViewAsType(source, R.id.layMatchDetail, "field 'layMatchDetail'", LinearLayout.class);
    target.sponsorName = Utils.findRequiredViewAsType(source, R.id.txtSponsorName, "field 'sponsorName'", TextView.class);
    // Same three-step pattern as tvMore: find the view, cast it into the fragment field, and keep
    // the raw view so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tvPinScore, "field 'tvPinScore' and method 'onPinMatchScoreClicked'");
    target.tvPinScore = Utils.castView(view, R.id.tvPinScore, "field 'tvPinScore'", TextView.class);
    tvPinScoreView = view;
    // Routes debounced taps to the fragment's pin-score handler. The handler receives no View
    // argument, so it cannot tell which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onPinMatchScoreClicked();
      }
    });
    target.tvTeamInning = Utils.findRequiredViewAsType(source, R.id.tvTeamInning, "field 'tvTeamInning'", TextView.class);
    // The third and last clickable view, bound the same way, with a listener that forwards to
    // onPlayerOfTheMatchClicked.
    view = Utils.findRequiredView(source, R.id.tvHowPlayerOfTheMatch, "field 'tvHowPlayerOfTheMatch' and method 'onPlayerOfTheMatchClicked'");
    target.tvHowPlayerOfTheMatch = Utils.castView(view, R.id.tvHowPlayerOfTheMatch, "field 'tvHowPlayerOfTheMatch'", TextView.class);
    tvHowPlayerOfTheMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onPlayerOfTheMatchClicked();
      }
    });
    target.tvBowlingHeaderOver = Utils.findRequiredViewAsType(source, R.id.tvBowlingHeaderOver, "field 'tvBowlingHeaderOver'", TextView.class);
    target.tvBowlingHeaderEconomy = Utils.findRequiredViewAsType(source, R.id.tvBowlingHeaderEconomy, "field 'tvBowlingHeaderEconomy'", TextView.class);
    target.tvBowlingHeaderMaiden = Utils.findRequiredViewAsType(source, R.id.tvBowlingHeaderMaiden, "field 'tvBowlingHeaderMaiden'", TextView.class);
    target.tvBowlingHeaderBestBowlerOver = Utils.findRequiredViewAsType(source, R.id.tvBowlingHeaderBestBowlerOver, "field 'tvBowlingHeaderBestBowlerOver'", TextView.class);
    target.tvBowlingHeaderBestBowlerEconomy = Utils.findRequiredViewAsType(source, R.id.tvBowlingHeaderBestBowlerEconomy, "field 'tvBowlingHeaderBestBowlerEconomy'", TextView.class);
    target.tvBowlingHeaderBestBowlerMaiden = Utils.findRequiredViewAsType(source, R.id.tvBowlingHeaderBestBowlerMaiden, "field 'tvBowlingHeaderBestBowlerMaiden'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.layBatBowl = Utils.findRequiredViewAsType(source, R.id.layBatBowl, "field 'layBatBowl'", LinearLayout.class);
    target.lnrRunRate = Utils.findRequiredViewAsType(source, R.id.lnrRunRate, "field 'lnrRunRate'", LinearLayout.class);
    target.cardBestPerform = Utils.findRequiredViewAsType(source, R.id.cardBestPerform, "field 'cardBestPerform'", CardView.class);
    target.cardPlayerOfMatch = Utils.findRequiredViewAsType(source, R.id.cardPlayerOfMatch, "field 'cardPlayerOfMatch'", CardView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvTossDetail = Utils.findRequiredViewAsType(source, R.id.tvTossDetail, "field 'tvTossDetail'", TextView.class);
    target.tvTeamAName = Utils.findRequiredViewAsType(source, R.id.tvTeamAName, "field 'tvTeamAName'", TextView.class);
    target.tvTeamAScore = Utils.findRequiredViewAsType(source, R.id.tvTeamAScore, "field 'tvTeamAScore'", TextView.class);
    target.tvTeamAOver = Utils.findRequiredViewAsType(source, R.id.tvTeamAOver, "field 'tvTeamAOver'", TextView.class);
    target.tvTeamAScore2 = Utils.findRequiredViewAsType(source, R.id.tvTeamAScore2, "field 'tvTeamAScore2'", TextView.class);
    target.tvTeamAOver2 = Utils.findRequiredViewAsType(source, R.id.tvTeamAOver2, "field 'tvTeamAOver2'", TextView.class);
    target.tvTeamBName = Utils.findRequiredViewAsType(source, R.id.tvTeamBName, "field 'tvTeamBName'", TextView.class);
    target.tvTeamBScore = Utils.findRequiredViewAsType(source, R.id.tvTeamBScore, "field 'tvTeamBScore'", TextView.class);
    target.tvTeamBOver = Utils.findRequiredViewAsType(source, R.id.tvTeamBOver, "field 'tvTeamBOver'", TextView.class);
    target.tvTeamBScore2 = Utils.findRequiredViewAsType(source, R.id.tvTeamBScore2, "field 'tvTeamBScore2'", TextView.class);
    target.tvTeamBOver2 = Utils.findRequiredViewAsType(source, R.id.tvTeamBOver2, "field 'tvTeamBOver2'", TextView.class);
    target.tvTotalViews = Utils.findRequiredViewAsType(source, R.id.tvTotalViews, "field 'tvTotalViews'", TextView.class);
    target.tvLiveViews = Utils.findRequiredViewAsType(source, R.id.tvLiveViews, "field 'tvLiveViews'", TextView.class);
    target.layLiveViews = Utils.findRequiredViewAsType(source, R.id.layLiveViews, "field 'layLiveViews'", LinearLayout.class);
    target.layViews = Utils.findRequiredViewAsType(source, R.id.layViews, "field 'layViews'", LinearLayout.class);
    target.recyclerSponsorSummary = Utils.findRequiredViewAsType(source, R.id.recyclerSponsorsSummary, "field 'recyclerSponsorSummary'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvCurrentRunRate = Utils.findRequiredViewAsType(source, R.id.tvCurrentRunRate, "field 'tvCurrentRunRate'", TextView.class);
    target.tvRROrProjectedScoreText = Utils.findRequiredViewAsType(source, R.id.tvRROrProjectedScoreText, "field 'tvRROrProjectedScoreText'", TextView.class);
    target.tvRROrProjectedScore = Utils.findRequiredViewAsType(source, R.id.tvRROrProjectedScore, "field 'tvRROrProjectedScore'", TextView.class);
    target.tvRPO = Utils.findRequiredViewAsType(source, R.id.tvRPO, "field 'tvRPO'", TextView.class);
    target.tvLast5OverRR = Utils.findRequiredViewAsType(source, R.id.tvLast5OverRR, "field 'tvLast5OverRR'", TextView.class);
    target.lnrRROrProjectedScore = Utils.findRequiredViewAsType(source, R.id.lnrRROrProjectedScore, "field 'lnrRROrProjectedScore'", LinearLayout.class);
    target.ivRRDivider = Utils.findRequiredViewAsType(source, R.id.ivRRDivider, "field 'ivRRDivider'", ImageView.class);
    target.lnrShareView = Utils.findRequiredViewAsType(source, R.id.lnrShareView, "field 'lnrShareView'", LinearLayout.class);
    target.lnrUnlockPro = Utils.findRequiredViewAsType(source, R.id.lnrUnlockPro, "field 'lnrUnlockPro'", LinearLayout.class);
    target.lnrInsights = Utils.findRequiredViewAsType(source, R.id.lnrInsights, "field 'lnrInsights'", FrameLayout.class);
    target.cardQuickInsights = Utils.findRequiredViewAsType(source, R.id.cardQuickInsights, "field 'cardQuickInsights'", CardView.class);
    target.lnrViewInsights = Utils.findRequiredViewAsType(source, R.id.lnrViewInsights, "field 'lnrViewInsights'", LinearLayout.class);
    target.cardViewInsights = Utils.findRequiredViewAsType(source, R.id.cardViewInsights, "field 'cardViewInsights'", CardView.class);
    target.lottieInsights = Utils.findRequiredViewAsType(source, R.id.lottieInsights, "field 'lottieInsights'", LottieAnimationView.class);
    target.lottieTap = Utils.findRequiredViewAsType(source, R.id.lottieTap, "field 'lottieTap'", LottieAnimationView.class);
    target.lottieUnlockTap = Utils.findRequiredViewAsType(source, R.id.lottieUnlockTap, "field 'lottieUnlockTap'", LottieAnimationView.class);
    target.textSwitchesStatement = Utils.findRequiredViewAsType(source, R.id.textSwitchesStatement, "field 'textSwitchesStatement'", TextSwitcher.class);
    target.tvPowerPlay = Utils.findRequiredViewAsType(source, R.id.tvPowerPlay, "field 'tvPowerPlay'", TextView.class);
    target.tvInsightsMessage = Utils.findRequiredViewAsType(source, R.id.tvInsightsMessage, "field 'tvInsightsMessage'", TextView.class);
    target.tvInsightsDescMessage = Utils.findRequiredViewAsType(source, R.id.tvInsightsDescMessage, "field 'tvInsightsDescMessage'", TextView.class);
    target.recyclerViewBatsman = Utils.findRequiredViewAsType(source, R.id.recyclerViewBatsman, "field 'recyclerViewBatsman'", RecyclerView.class);
    target.recyclerViewBowler = Utils.findRequiredViewAsType(source, R.id.recyclerViewBowler, "field 'recyclerViewBowler'", RecyclerView.class);
    target.recyclerViewBatsmanLive = Utils.findRequiredViewAsType(source, R.id.recyclerViewBatsmanLive, "field 'recyclerViewBatsmanLive'", RecyclerView.class);
    target.recyclerViewBowlerLive = Utils.findRequiredViewAsType(source, R.id.recyclerViewBowlerLive, "field 'recyclerViewBowlerLive'", RecyclerView.class);
    target.layHighlights = Utils.findRequiredViewAsType(source, R.id.layHighlights, "field 'layHighlights'", LinearLayout.class);
    target.tvViewAll = Utils.findRequiredViewAsType(source, R.id.tvViewAll, "field 'tvViewAll'", TextView.class);
    target.recyclerViewHighlight = Utils.findRequiredViewAsType(source, R.id.recyclerViewHighlight, "field 'recyclerViewHighlight'", RecyclerView.class);
    // Uses the untyped lookup with no cast, so this field accepts any View subclass the layout
    // puts under this id.
    target.viewAdMiddle = Utils.findRequiredView(source, R.id.viewAdMiddle, "field 'viewAdMiddle'");
    target.layAdMiddleAd = Utils.findRequiredViewAsType(source, R.id.layAdMiddleAd, "field 'layAdMiddleAd'", RelativeLayout.class);
    target.ivCloseMiddleAdView = Utils.findRequiredViewAsType(source, R.id.ivCloseMiddleAdView, "field 'ivCloseMiddleAdView'", AppCompatImageView.class);
    target.tvMiddleAdTimer = Utils.findRequiredViewAsType(source, R.id.tvMiddleAdTimer, "field 'tvMiddleAdTimer'", TextView.class);
    // The last lookup. If this id is missing, every field above it has already been assigned when
    // the exception is thrown.
    target.viewAdBottom = Utils.findRequiredView(source, R.id.viewAdBottom, "field 'viewAdBottom'");
  }

  /**
   * Called once, after the constructor has completed, to release the references it created. It
   * must not run before the three raw view fields are assigned, or the listener removal at the end
   * would dereference null.
   */
  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the rest of the method can still reach
    // the fragment after this.target becomes null.
    SummaryFragment target = this.target;
    // A second call finds this.target already null and throws instead of silently clearing an
    // already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself stops referencing the fragment, even if a later
    // statement were to throw.
    this.target = null;

    // Each assignment drops the fragment's reference to a view from the bound hierarchy, so the
    // fragment no longer holds those views after unbinding. The order mirrors the order of
    // assignment in the constructor.
    target.mSwipeRefreshLayout = null;
    target.imgTeamA = null;
    target.imgTeamB = null;
    target.txtTeamA = null;
    target.txtTeamB = null;
    target.txtTeamAScore = null;
    target.txtTeamBScore = null;
    target.tvTarget = null;
    target.tvTargetTitle = null;
    target.txtRecentOver = null;
    target.txtLastWkt = null;
    target.txtPtnrTitle = null;
    target.txtPtnr = null;
    target.tvCurrentPartnership = null;
    target.txtRunRate = null;
    target.txtLastWktTitle = null;
    target.txtWinBy = null;
    target.txtComtry = null;
    target.txtMatchOver = null;
    target.txtBallType = null;
    target.tvMatchType = null;
    target.txtTeamARunRate = null;
    target.txtTeamBRunRate = null;
    // The typed field is cleared here, but the view object is still reachable through tvMoreView,
    // which is handled after all fields are nulled.
    target.tvMore = null;
    target.txt_tournament = null;
    target.lnrTeamAView = null;
    target.lnrTeamBView = null;
    target.rltTeamBDetails = null;
    target.commentaryRecyclerView = null;
    target.cvMatchStatus = null;
    target.relError = null;
    target.btnFullCommentary = null;
    target.btnInfo = null;
    target.btnViewInsights = null;
    target.btnRateHere = null;
    target.lnrBowlingHeader = null;
    target.lnrRateHere = null;
    target.cardCommentary = null;
    target.layMatchDetail = null;
    target.sponsorName = null;
    // Cleared like the other fields. The listener on this view stays attached until the
    // tvPinScoreView step below removes it.
    target.tvPinScore = null;
    target.tvTeamInning = null;
    target.tvHowPlayerOfTheMatch = null;
    target.tvBowlingHeaderOver = null;
    target.tvBowlingHeaderEconomy = null;
    target.tvBowlingHeaderMaiden = null;
    target.tvBowlingHeaderBestBowlerOver = null;
    target.tvBowlingHeaderBestBowlerEconomy = null;
    target.tvBowlingHeaderBestBowlerMaiden = null;
    target.progressBar = null;
    target.txt_error = null;
    target.layBatBowl = null;
    target.lnrRunRate = null;
    target.cardBestPerform = null;
    target.cardPlayerOfMatch = null;
    target.tvInfo = null;
    target.tvTossDetail = null;
    target.tvTeamAName = null;
    target.tvTeamAScore = null;
    target.tvTeamAOver = null;
    target.tvTeamAScore2 = null;
    target.tvTeamAOver2 = null;
    target.tvTeamBName = null;
    target.tvTeamBScore = null;
    target.tvTeamBOver = null;
    target.tvTeamBScore2 = null;
    target.tvTeamBOver2 = null;
    target.tvTotalViews = null;
    target.tvLiveViews = null;
    target.layLiveViews = null;
    target.layViews = null;
    target.recyclerSponsorSummary = null;
    target.nestedScrollView = null;
    target.tvCurrentRunRate = null;
    target.tvRROrProjectedScoreText = null;
    target.tvRROrProjectedScore = null;
    target.tvRPO = null;
    target.tvLast5OverRR = null;
    target.lnrRROrProjectedScore = null;
    target.ivRRDivider = null;
    target.lnrShareView = null;
    target.lnrUnlockPro = null;
    target.lnrInsights = null;
    target.cardQuickInsights = null;
    target.lnrViewInsights = null;
    target.cardViewInsights = null;
    target.lottieInsights = null;
    target.lottieTap = null;
    target.lottieUnlockTap = null;
    target.textSwitchesStatement = null;
    target.tvPowerPlay = null;
    target.tvInsightsMessage = null;
    target.tvInsightsDescMessage = null;
    target.recyclerViewBatsman = null;
    target.recyclerViewBowler = null;
    target.recyclerViewBatsmanLive = null;
    target.recyclerViewBowlerLive = null;
    target.layHighlights = null;
    target.tvViewAll = null;
    target.recyclerViewHighlight = null;
    // Both ad placeholder fields were bound with the untyped lookup. Nulling them works the same
    // way as for the typed fields.
    target.viewAdMiddle = null;
    target.layAdMiddleAd = null;
    target.ivCloseMiddleAdView = null;
    target.tvMiddleAdTimer = null;
    target.viewAdBottom = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which holds
    // the fragment through the captured constructor parameter. Without this step, the view would
    // keep the fragment reachable after unbind.
    tvMoreView.setOnClickListener(null);
    // Nulled after the listener is cleared so the binding no longer keeps the view alive.
    tvMoreView = null;
    // Same release step for the pin-score view. It relies on tvPinScoreView having been set in the
    // constructor, which is true for any instance whose constructor finished.
    tvPinScoreView.setOnClickListener(null);
    tvPinScoreView = null;
    // Last listener removal. After this line, neither the binding nor any bound view refers to the
    // fragment through this class.
    tvHowPlayerOfTheMatchView.setOnClickListener(null);
    tvHowPlayerOfTheMatchView = null;
  }
}
