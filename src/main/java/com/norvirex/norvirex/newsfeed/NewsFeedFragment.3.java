package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.CustomLayoutManager;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.NewsListingActivity;
import com.norvirex.norvirex.PinEntryFragment;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.association.AssociationActivity;
import com.norvirex.norvirex.association.ClubsActivityKt;
import com.norvirex.norvirex.booking.AddCommentatorActivityKt;
import com.norvirex.norvirex.booking.AddScorerActivityKt;
import com.norvirex.norvirex.booking.AddUmpireActivityKt;
import com.norvirex.norvirex.booking.RegisterAcademyActivityKt;
import com.norvirex.norvirex.booking.RegisterGroundActivityKt;
import com.norvirex.norvirex.booking.RegisterShopActivityKt;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt;
import com.norvirex.norvirex.insights.InsightsHelpVideosActivityKt;
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.leaderboard.DailyTopPerformersActivityKt;
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.ScorerLeaderBoardActivityKt;
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt;
import com.norvirex.norvirex.livecontests.LiveContentsLandingActivity;
import com.norvirex.norvirex.livecontests.MonthlyScorerContestActivity;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.login.ReferAndEarnActivityKt;
import com.norvirex.norvirex.model.DressingRoomConfig;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.norvirex.norvirex.premium.PremiumFeatureLandingActivity;
import com.norvirex.norvirex.quiz.AllQuizPollActivityKt;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.norvirex.norvirex.user.ConnectionsActivityKt;
import com.norvirex.norvirex.user.LimitedOfferListActivityKt;
import com.norvirex.norvirex.user.UserProfileActivityKt;
import com.google.gson.Gson;
import com.microsoft.clarity.b7.p;
import com.microsoft.clarity.d7.q;
import com.microsoft.clarity.e8.u0;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

public class NewsFeedFragment extends PinEntryFragment implements SwipeRefreshLayout.OnRefreshListener, u0,
          BaseQuickAdapter.RequestLoadMoreListener, NewsFeedAdapter.FeedActionListener, p, com.microsoft.clarity.ym.a {

  public String nextPageUrl;
  public RelativeLayout containerLayout;
  public int cityId;
  public CustomLayoutManager layoutManager;
  public int currentPage;
  public final int pageSize;

  /**
   * Routes a feed card tap. Branches are tried in order, and checks on the action alternate with
   * checks on the item's data subtype, so an earlier action match wins over a later subtype match.
   * Moving a branch changes which screen opens for a card that matches both. The sponsored-click
   * report at the end runs whatever branch was taken.
   */
  public final void handleFeedClick(String action, String link, MainNewsFeed item) {
    if (action.equalsIgnoreCase("POWER_PROMOTE")) {
      Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
      intent.putExtra("PREMIUM_FEATURE_TYPE", "POWER_PROMOTE");
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("SUPER_SPONSOR")) {
      Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
      intent.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("WHITE_LABEL_APP")) {
      Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
      intent.putExtra("PREMIUM_FEATURE_TYPE", "WHITE_LABEL_APP");
      startActivity(intent);
      v.e(getActivity(), true);

    } else if (item.getDataSubType().equalsIgnoreCase("YOUR_NEWS")) {
      Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
      intent.putExtra("PREMIUM_FEATURE_TYPE", "YOUR_NEWS");
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (item.getDataSubType().equalsIgnoreCase("LIVE_STREAMING")) {

      Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
      intent.putExtra("PREMIUM_FEATURE_TYPE", "LIVE_STREAMING");
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (item.getDataSubType().equalsIgnoreCase("SCORE_TICKER")) {

      Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
      intent.putExtra("PREMIUM_FEATURE_TYPE", "SCORE_TICKER");
      startActivity(intent);

      v.e(getActivity(), true);
    } else if (item.getDataSubType().equalsIgnoreCase("EMBED_CODE")) {
      Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
      intent.putExtra("PREMIUM_FEATURE_TYPE", "EMBED_CODE");
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (item.getDataSubType().equalsIgnoreCase("TOURNAMENT_PLUS")) {
      Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
      intent.putExtra("PREMIUM_FEATURE_TYPE", "TOURNAMENT_PLUS");
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("INVITE_WIN")) {
      startActivity(new Intent(getActivity(), ReferAndEarnActivityKt.class));
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("RATE_APP")) {
      showRateNorvirexDialog();
    } else if (action.equalsIgnoreCase("GROUND")) {
      Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
      intent.setData(Uri.parse("https://feedlinks.example/ecosystem/grounds"));
      startActivity(intent);
    } else if (action.equalsIgnoreCase("ACADEMY")) {
      Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
      intent.setData(Uri.parse("https://feedlinks.example/ecosystem/academies"));
      // pos 0 is passed only for academies. The other ecosystem links carry just the URI.
      intent.putExtra("pos", 0);
      startActivity(intent);
    } else if (action.equalsIgnoreCase("SERVICES")) {
      // Does nothing when the host activity is not a NewsFeedActivity.
      if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
        ((NewsFeedActivity) getActivity()).startEcosystemListing();
      }
    } else if (action.equalsIgnoreCase("SHOP")) {
      Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
      intent.setData(Uri.parse("https://feedlinks.example/ecosystem/shops"));
      startActivity(intent);
    } else if (action.equalsIgnoreCase("SCORER")) {
      Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
      intent.setData(Uri.parse("https://feedlinks.example/ecosystem/scorers"));
      startActivity(intent);
    } else if (action.equalsIgnoreCase("UMPIRE")) {
      Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
      intent.setData(Uri.parse("https://feedlinks.example/ecosystem/umpires"));
      startActivity(intent);
    } else if (action.equalsIgnoreCase("ORGANIZER")) {
      Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
      intent.setData(Uri.parse("https://feedlinks.example/ecosystem/organisers"));
      startActivity(intent);
    } else if (action.equalsIgnoreCase("COMMENTATOR")) {
      Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
      intent.setData(Uri.parse("https://feedlinks.example/ecosystem/commentators"));
      startActivity(intent);
    } else if (action.equalsIgnoreCase("LIVE_STREAM_PROVIDER")) {
      Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
      intent.setData(Uri.parse("https://feedlinks.example/ecosystem/live-stream-provider"));
      startActivity(intent);
    } else if (action.contains("OTHER_SERVICE_PROVIDER")) {
      // The provider slug follows the '#' in the action
      Intent intent = new Intent(getActivity(), NewsFeedActivity.class);
      // The action must hold text after a '#', or indexing [1] throws. Only the part between the
      // first and second '#' is used. For example, "OTHER_SERVICE_PROVIDER#physio" opens
      // ".../other-service-provider/physio". This match uses contains, which is case-sensitive,
      // unlike the equalsIgnoreCase checks around it.
      intent.setData(Uri.parse("https://feedlinks.example/ecosystem/other-service-provider/" + action.split("#")[1]));
      startActivity(intent);
    } else if (action.equalsIgnoreCase("CONTACT_US")) {
      Intent intent = new Intent(getActivity(), ContactUsActivity.class);
      intent.putExtra("extra_contact_type", "ANNOUNCEMENT(HOME)");
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("CHALLENGE_MATCH")) {
      startActivity(new Intent(getActivity(), ArrangeMatchActivityKt.class));
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("MARKETPLACE")) {
      ((NewsFeedActivity) getActivity()).openMarketExplore();
    } else if (action.equalsIgnoreCase("LOOKING_FOR")) {
      ((NewsFeedActivity) getActivity()).openLookingExplore();

    } else if (item.getDataSubType().equalsIgnoreCase("LIVE_CONTESTS")) {
      startActivity(new Intent(getActivity(), LiveContentsLandingActivity.class));
      v.e(getActivity(), true);
    } else if (item.getDataSubType().equalsIgnoreCase("MONTHLY_SCORER_CONTESTS")) {
      startActivity(new Intent(getActivity(), MonthlyScorerContestActivity.class));
      v.e(getActivity(), true);
    } else if (item.getDataSubType().equalsIgnoreCase("SCORER_LEADERBOARD")) {
      startActivity(new Intent(getActivity(), ScorerLeaderBoardActivityKt.class));
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("UPDATE_PROFILE")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        // Cleared before refreshIfNeeded so the refresh does not carry over the stored next-page
        // URL. Logged-out users get no refresh at all.
        nextPageUrl = null;
        refreshIfNeeded();
      }
    } else if (action.equalsIgnoreCase("CRICINSIGHT_ANNOUNCEMENT")) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norvirex.norvirex.alpha")));

    } else if (action.equalsIgnoreCase("UPGRADE_PRO")) {
      // The tag "UPGRADE_PRO" is passed with an empty second argument.
      openProScreenFromTag("UPGRADE_PRO", "", true);
    } else if (action.equalsIgnoreCase("MATCH_INSIGHTS")) {
      ((NewsFeedActivity) getActivity()).openMyCricketHomeTab();
    } else if (action.equalsIgnoreCase("WAGON_WHEEL_ANNOUNCEMENT")) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norvirex.norvirex.alpha")));
    } else if (action.equalsIgnoreCase("REGISTER_GROUND")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        startActivity(new Intent(getActivity(), RegisterGroundActivityKt.class));
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("REGISTER_ACADEMY")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        startActivity(new Intent(getActivity(), RegisterAcademyActivityKt.class));
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("REGISTER_SHOP")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        startActivity(new Intent(getActivity(), RegisterShopActivityKt.class));
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("REGISTER_UMPIRE")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        startActivity(new Intent(getActivity(), AddUmpireActivityKt.class));
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("REGISTER_SCORER")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        startActivity(new Intent(getActivity(), AddScorerActivityKt.class));
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("REGISTER_COMMENTATOR")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        startActivity(new Intent(getActivity(), AddCommentatorActivityKt.class));
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("FIND_FRIENDS")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        Intent intent = new Intent(getActivity(), ConnectionsActivityKt.class);
        intent.putExtra("isFromSource", "Feed");
        startActivity(intent);
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("MY_PROFILE")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        Intent intent = new Intent(getActivity(), UserProfileActivityKt.class);
        intent.putExtra("myProfile", true);
        intent.putExtra("edit", true);
        // getCurrentUser is only read after the logged-out check, so this branch relies on a
        // current user being present once logged in.
        intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
        startActivity(intent);
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("MY_STATS")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
        intent.putExtra("myProfile", true);
        intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
        // Position 1 selects a tab on the player profile. MY_AWARDS and MY_BADGES select their tab
        // by name instead.
        intent.putExtra("position", 1);
        startActivity(intent);
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("MY_AWARDS")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
        intent.putExtra("myProfile", true);
        intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
        intent.putExtra("extra_selected_tab_name", v.v0.AWARDS);
        startActivity(intent);
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("MY_BADGES")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
        intent.putExtra("myProfile", true);
        intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
        intent.putExtra("extra_selected_tab_name", v.v0.BADGES);
        startActivity(intent);
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("MY_CRICKET_PROFILE")) {
      if (!NorviRex.getInstance().isUserLoggedOut()) {
        Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
        intent.putExtra("myProfile", true);
        intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
        startActivity(intent);
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("POLLS")) {
      if (NorviRex.getInstance().isUserLoggedOut()) {
        v.W2(getActivity());
      } else {
        Intent intent = new Intent(getActivity(), AllQuizPollActivityKt.class);
        // The same screen serves polls and quizzes. extra_is_quiz false shows polls, and QUIZZES
        // passes true.
        intent.putExtra("extra_is_quiz", false);
        startActivity(intent);
        v.e(getActivity(), true);
      }
    } else if (action.equalsIgnoreCase("QUIZZES")) {
      if (NorviRex.getInstance().isUserLoggedOut()) {
        v.W2(getActivity());
      } else {
        Intent intent = new Intent(getActivity(), AllQuizPollActivityKt.class);
        intent.putExtra("extra_is_quiz", true);
        startActivity(intent);
        v.e(getActivity(), true);
      }
    } else if (action.equalsIgnoreCase("MY_PERFORMANCE")) {
      if (NorviRex.getInstance().isUserLoggedOut()) {
        v.W2(getActivity());
      } else {
        Intent intent = new Intent(getActivity(), PlayerInsighsActivity.class);
        intent.putExtra("pro_from_tag", NewsFeedActivity.class.getSimpleName());
        intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
        startActivity(intent);
        v.e(getActivity(), true);
      }
    } else if (action.equalsIgnoreCase("LOCAL_NEWS")) {
      Intent intent = new Intent(getActivity(), NewsListingActivity.class);
      // Local and international news share one listing with the same cityId. Position 0 selects
      // local and 1 selects international.
      intent.putExtra("cityId", cityId);
      intent.putExtra("position", 0);
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("INTERNATIONAL_NEWS")) {
      Intent intent = new Intent(getActivity(), NewsListingActivity.class);
      intent.putExtra("cityId", cityId);
      intent.putExtra("position", 1);
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("FAQS")) {
      openWebViewDirect(q.j, R.string.help_faq);
    } else if (action.equalsIgnoreCase("MY_MATCHES")) {
      ((NewsFeedActivity) getActivity()).openMyCricketHomeTab();
    } else if (action.equalsIgnoreCase("MY_TOURNAMENTS")) {
      ((NewsFeedActivity) getActivity()).openMyCricketTournamentsTab();
    } else if (action.equalsIgnoreCase("MY_TEAMS")) {
      if (NorviRex.getInstance().isUserLoggedOut()) {
        v.W2(getActivity());
      } else {
        ((NewsFeedActivity) getActivity()).openMyCricketTeamsTab();
      }
    } else if (action.equalsIgnoreCase("PREMIUM_FEATURE_LISTING")) {
      startActivity(new Intent(getActivity(), PremiumFeatureLandingActivity.class));
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("STATE_ASSOCIATION")) {
      Intent intent = new Intent(getActivity(), AssociationActivity.class);
      // Association tabs by position: 0 state, 1 district, 2 ICC, 3 other. CLUBS passes 2 to a
      // different activity, so these numbers are not shared.
      intent.putExtra("position", 0);
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("DISTRICT_ASSOCIATION")) {
      Intent intent = new Intent(getActivity(), AssociationActivity.class);
      intent.putExtra("position", 1);
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("ICC_ASSOCIATION")) {
      Intent intent = new Intent(getActivity(), AssociationActivity.class);
      intent.putExtra("position", 2);
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("OTHER_ASSOCIATION")) {
      Intent intent = new Intent(getActivity(), AssociationActivity.class);
      intent.putExtra("position", 3);
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("CLUBS")) {
      Intent intent = new Intent(getActivity(), ClubsActivityKt.class);
      intent.putExtra("position", 2);
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("DAILY_TOP_PERFORMER")) {
      Intent intent = new Intent(getActivity(), DailyTopPerformersActivityKt.class);
      // The time filter is passed as the localized text of the string resource, not as a fixed
      // key. The receiving screen has to compare it against the same resources.
      intent.putExtra("extra_time_filter", getString(R.string.daily));
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("WEEKLY_TOP_PERFORMER")) {
      Intent intent = new Intent(getActivity(), DailyTopPerformersActivityKt.class);
      intent.putExtra("extra_time_filter", getString(R.string.weekly));
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("MONTHLY_TOP_PERFORMER")) {
      Intent intent = new Intent(getActivity(), DailyTopPerformersActivityKt.class);
      intent.putExtra("extra_time_filter", getString(R.string.monthly));
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("CRICINSIGHT_VIDEO")) {
      startActivity(new Intent(getActivity(), InsightsHelpVideosActivityKt.class));
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("LIMITED_OFFERS")) {
      if (NorviRex.getInstance().isUserLoggedOut()) {
        // Logged-out users get a message through g.H here, not v.W2 as in the other login-gated
        // branches.
        g.H(getActivity(), getString(R.string.please_login_msg));
      } else {
        // Only a getIsPro value of exactly 1 goes to the pro landing screen, with the
        // limited-offer flags set. Every other value goes to the offer list.
        if (NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {

          Intent intent = new Intent(getActivity(), ProLandingScreenActivityKt.class);
          intent.putExtra("pro_from_tag", "LIMITED_OFFER_CLICK");
          intent.putExtra("is_limited_offer", true);
          intent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
          startActivity(intent);
          v.e(getActivity(), true);
        } else {
          Intent intent = new Intent(getActivity(), LimitedOfferListActivityKt.class);
          intent.putExtra("isFromSource", "feed redirection");
          startActivity(intent);
          v.e(getActivity(), true);
        }
      }
    } else if (action.equalsIgnoreCase("DRESSING_ROOM")) {

      if (NorviRex.getInstance().isUserLoggedOut()) {
        g.H(getActivity(), getString(R.string.please_login_msg));
      } else {
        // The dressing room target comes from a JSON config held in preferences, not from the
        // card's link. Nothing opens when the stored value fails v.l2, when parsing yields null,
        // or when the side menu's enable flag is anything other than 1.
        String json = r.f(getActivity(), com.microsoft.clarity.z6.b.m).k("key_pref_dressing_room_config_data");
        if (!v.l2(json)) {
          DressingRoomConfig dressingRoomConfig = new Gson().fromJson(json, DressingRoomConfig.class);
          if (dressingRoomConfig != null && dressingRoomConfig.getSideMenu().isEnable() == 1) {
            // A redirection URL that fails v.l2 is skipped, even when the menu is enabled.
            if (!v.l2(dressingRoomConfig.getSideMenu().getRedirectionUrl()))
              v.Y2(getActivity(), v.v0(dressingRoomConfig.getSideMenu().getRedirectionUrl()));
          }
        }
      }
    } else if (action.equalsIgnoreCase("CRICKET_TIPS")) {
      openWebViewDirect(q.m, R.string.cricket_tips);
    } else if (action.equalsIgnoreCase("RATE_APP")) {
      v.f3(getActivity());
    } else if (action.equalsIgnoreCase("CH_LEADER_BOARD")) {
      Intent intent = new Intent(getActivity(), GlobalLeaderBoardActivityKt.class);
      intent.putExtra("isFromSource", "FEED_CARD");
      startActivity(intent);
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("TABLE_TOPPER")) {
      startActivity(new Intent(getActivity(), TableToppersActivityKt.class));
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("NORVIREX_DM")) {
      startActivity(new Intent(getActivity(), ChatUserModulesActivity.class));
      v.e(getActivity(), true);
    } else if (action.equalsIgnoreCase("BOOK_A_GROUND")) {

      if (!NorviRex.getInstance().isUserLoggedOut()) {
        Intent intent = new Intent(getActivity(), BookAGroundListActivityKt.class);
        intent.putExtra("isFromSource", "FEED");
        startActivity(intent);
        v.e(getActivity(), true);
      } else {
        v.W2(getActivity());
      }
    } else if (action.equalsIgnoreCase("START_MATCH")) {
      ((NewsFeedActivity) getActivity()).onCreateClick();
    } else if (action.equalsIgnoreCase("REGISTER_TOURNAMENT")) {
      ((NewsFeedActivity) getActivity()).startTournamentOnboarding();
    } else if (action.equalsIgnoreCase("CREATE_TEAM")) {
      ((NewsFeedActivity) getActivity()).refreshFeedIfLoggedIn();
    } else {
      // Fallback for any action no branch above matched. The card's link decides where the tap
      // goes.
      handleFeedLink(link, item);
    }

    // Sponsored cards of item types 13 and 16 report the click
    if ((item.getItemType() == 13 || item.getItemType() == 16) && item.getSubType().equalsIgnoreCase("sponsered")) {
      // The subtype is compared case-insensitively against "sponsered", so the card data must use
      // that exact spelling to be reported. item's subtype must be non-null for item types 13 and
      // 16.
      recordFeedClick(item.getId(), "NEWS_FEED_CLICK", item);
    }
  }

}
