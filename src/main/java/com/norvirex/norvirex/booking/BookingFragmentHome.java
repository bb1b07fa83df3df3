/*
 * Hosts the booking home screen: a three-column grid of ecosystem cards, built from a JSON list
 * that comes from the server or from a stored copy, and a child list fragment in R.id.container
 * for whichever type is picked. Picking a type through showEcoSystem sets category, which the
 * filter, sort, location, post and title handlers all switch on, and it keeps a reference to just
 * that type's child fragment. City choices come back from FilterActivity through onActivityResult
 * into per-category comma-separated id strings, the location text and the menu badge. Ownership
 * flags derived from the list decide whether the post button opens a management screen or a
 * registration screen. A registration visit sets pendingRefresh, so onResume fetches the list
 * again. One-time help tooltips chain from location to sort to the host's showcase.
 */
package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.GlobalSearchActivityV1;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.filter.FilterActivity;
import com.norvirex.norvirex.model.EcoSystemModel;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;
import com.google.gson.Gson;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.c8.z2;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.v6.b;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Receives swipe-to-refresh events through onRefresh, which starts the same fetch that onResume
 * and reloadIfAdded use.
 */
public class BookingFragmentHome extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * Grid of ecosystem cards; fetchEcoSystems and loadFromCache replace its adapter, and a tap on a
   * card opens the listing screen for that card's type.
   */
  @BindView(R.id.recycleTop)
  public RecyclerView recycleTop;
  /**
   * References to the child list fragments. showEcoSystem nulls all of them through clearFragments
   * and then sets only the one it puts into the container. Handlers test for null and an attached
   * activity before forwarding, so only the current category reacts.
   */
  public BookCoachFragment coachFragment;
  public BookGroundFragment groundFragment;
  public ShopsFragment shopsFragment;
  public BookScorerFragment scorerFragment;
  public BookCommentatorFragment commentatorFragment;
  public BookUmpireFragment umpireFragment;
  public BookTournamentOrganizerFragment organiserFragment;
  public BookStreamProviderFragment streamProviderFragment;
  public OtherServiceProviderFragment otherServiceProviderFragment;
  /**
   * City id last resolved by loadCityLocation; 0 only when no saved, user or fallback city exists.
   */
  public int cityId;
  /**
   * Category code parsed with Integer.parseInt by several switches: "-1" is the card grid, 0
   * academy, 1 umpire, 2 scorer, 3 commentator, 4 ground, 5 shop, 6 organiser, 7 live stream
   * provider, 8 special ecosystem, as set in showEcoSystem.
   */
  public String category = "-1";
  @BindView(R.id.layHeader)
  public LinearLayout layHeader;
  @BindView(R.id.laySwipeRefresh)
  public SwipeRefreshLayout laySwipeRefresh;
  @BindView(R.id.layRootContainer)
  public LinearLayout layRootContainer;
  @BindView(R.id.tvPageTitle)
  public TextView tvPageTitle;
  /**
   * Action view and badge of the filter menu item; they stay null until onPrepareOptionsMenu runs,
   * and updateFilterCount skips its work while the badge is null.
   */
  public View filterActionView;
  public TextView filterCountView;
  /**
   * Comma-separated city ids per category. loadCityLocation sets all ten to the single resolved
   * city id, and onActivityResult overwrites the one belonging to the attached child fragment with
   * the ids picked in FilterActivity.
   */
  public String academyTeamIds = "", shopTeamIds = "", groundTeamIds = "", umpireTeamIds = "", scorerTeamIds = "",
      commentatorTeamIds = "", organiserTeamIds = "", streamProviderTeamIds = "", allTeamIds = "", otherServiceTeamIds = "";
  /**
   * locationCount holds the number of selected cities, written by updateLocationText and drawn on
   * the filter badge; its initial value of 1 matches the single city that loadCityLocation seeds.
   */
  public int initialPosition = 0, locationCount = 1;
  @BindView(R.id.ivSort)
  public ImageView ivSort;
  @BindView(R.id.tvAddress)
  TextView tvAddress;
  @BindView(R.id.tvPost)
  TextView tvPost;
  /**
   * Type text of the last shown ecosystem, set in showEcoSystem and sent with the register-click
   * event; it stays "" until a type is shown.
   */
  public String ecoSystemType = "";
  @BindView(R.id.ivCurrentLocation)
  public ImageView ivCurrentLocation;
  @BindView(R.id.tvChangeLocation)
  TextView tvChangeLocation;
  /**
   * Current help tooltip. Both tooltip builders call D() on the previous instance before replacing
   * it, and their click listeners read this field when the click happens.
   */
  public b tooltip;
  /**
   * Extra passed to FilterActivity as "filterMap"; onViewCreated adds key 0 with the location
   * label.
   */
  public HashMap<Integer, String> filterMap = new HashMap<>();
  @BindView(R.id.lnrEcosystemHome)
  public LinearLayout lnrEcosystemHome;
  /**
   * Set while the list is parsed when an entry of that type has isMyDisplay equal to 1. They
   * choose between the "my" screen and the registration screen in the post handler and in
   * showEcoSystem.
   */
  public boolean hasAcademy, hasGround, hasShop;
  public boolean dataLoaded = false;
  public ArrayList<EcoSystemModel> ecoSystemList = new ArrayList<>();
  public boolean hasLiveStreamProvider;
  /**
   * Ids taken from the raw JSON "id" of the user's own entry of each type, and 0 when there is
   * none. Values above 0 switch the post button to the profile screen.
   */
  public int scorerId, commentatorId, umpireId, organiserId;
  /**
   * Type to open once the list is available; loadFromCache or the fetch callback applies it and
   * resets it to "".
   */
  public String pendingType = "";
  /**
   * Set before a registration screen opens, so the next onResume fetches the list once and picks
   * up the new registration.
   */
  public boolean pendingRefresh = false;


  /**
   * If the location help flag reads true, the chain moves straight on to the sort help. Otherwise
   * the location tooltip is posted after 700 ms on the calling thread's Looper, and the flag is
   * stored only once the tooltip is shown. The isAdded check drops the post if the fragment was
   * detached during the delay.
   */
  public final void showLocationHelp() {
    if (r.f(getActivity(), com.microsoft.clarity.z6.b.m).d("pref_key_current_location_help", false)) {
      showSortHelp();
      return;
    }
    try {
      Handler handler = new Handler();
      handler.postDelayed(new Runnable() {
        public void run() {
          if (!isAdded()) {
            return;
          }
          showLocationTooltip(ivCurrentLocation);
          r.f(getActivity(), com.microsoft.clarity.z6.b.m).n("pref_key_current_location_help", true);
        }
      }, 700);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Last link of the help chain. If the sort help was already shown, control goes back to a
   * NewsFeedActivity host through continueShowcase. If not, the sort tooltip is posted after 700
   * ms, and continueShowcase is reached later, when the user taps the anchor inside that tooltip.
   */
  public final void showSortHelp() {
    if (r.f(getActivity(), com.microsoft.clarity.z6.b.m).d("pref_key_sort_help", false)) {
      if (getActivity() instanceof NewsFeedActivity) {
        ((NewsFeedActivity) getActivity()).continueShowcase();
      }
      return;
    } else {
      try {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
          public void run() {
            if (!isAdded()) {
              return;
            }
            showSortTooltip(ivSort);
            r.f(getActivity(), com.microsoft.clarity.z6.b.m).n("pref_key_sort_help", true);
          }
        }, 700);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Splits a comma list and drops the blanks around commas, so "12, 45 ,7" gives [12, 45, 7]. As a
   * side effect it refreshes the location text with the first id and the count, here (12, 3). When
   * v.l2(teamIds) is true it shows (0, 0) and returns an empty list. A token that is not a number
   * makes Integer.valueOf throw NumberFormatException.
   */
  public final ArrayList<Integer> parseTeamIds(String teamIds) {
    ArrayList<Integer> filterTeamList = new ArrayList<>();
    if (!v.l2(teamIds)) {
      List<String> teamList = Arrays.asList(teamIds.split("\\s*,\\s*"));
      for (int i = 0; i < teamList.size(); i++) {
        filterTeamList.add(Integer.valueOf(teamList.get(i)));
      }
      updateLocationText(filterTeamList.get(0), teamList.size());
    } else {
      updateLocationText(0, 0);
    }
    return filterTeamList;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Without this flag the framework calls neither onCreateOptionsMenu nor onPrepareOptionsMenu
    // for this fragment.
    setHasOptionsMenu(true);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Inside EcosystemListingActivityKt the white variant of the search/filter menu is inflated;
    // every other host gets the default one.
    if (getActivity() instanceof EcosystemListingActivityKt) {
      inflater.inflate(R.menu.menu_home_seach_filter_white, menu);
    } else {
      inflater.inflate(R.menu.menu_home_seach_filter, menu);
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  /**
   * Runs again after each invalidateOptionsMenu, which updateLocationText calls. Each run
   * therefore rebinds the filter click and redraws the badge from the locationCount that
   * updateLocationText has just stored.
   */
  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    MenuItem dynamicFilterItem = menu.findItem(R.id.action_filter);
    filterActionView = dynamicFilterItem.getActionView();
    filterCountView = filterActionView.findViewById(R.id.txtCount);

    filterActionView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        openFilter();
      }
    });
    updateFilterCount(locationCount);
  }

  /**
   * Fetches the ecosystem list from the server. On a non-empty reply it caches the JSON under
   * "pref_booking_data", rebuilds the derived ownership flags and ids, and resets the grid
   * adapter. When an error comes back or the array is empty, the list and flags are still reset,
   * but the cache is left as it was; for an empty array the existing adapter is notified, so the
   * grid empties.
   */
  public void fetchEcoSystems() {
    n callback = new n() {
      @Override
      public void a(ErrorResponse err, BaseResponse response) {
        if (!isAdded()) {
          return;
        }
        // The spinner is stopped before the error check, so a failed request also ends the refresh
        // animation. On error the method returns early, and the list, flags and ids keep their
        // previous values.
        laySwipeRefresh.setRefreshing(false);

        if (err != null) {
          e.a("err " + err);
          return;
        }

        try {
          Gson gson = new Gson();
          JSONArray jsonArray = response.getJsonArray();
          e.a("get_eco_system_detail: " + jsonArray);
          // The list and all derived flags and ids are cleared first, so an entry that is no
          // longer present cannot leave a stale owner flag behind.
          ecoSystemList.clear();
          hasAcademy = false;
          hasGround = false;
          hasShop = false;
          hasLiveStreamProvider = false;
          scorerId = 0;
          commentatorId = 0;
          umpireId = 0;
          organiserId = 0;
          EcoSystemModel model;
          if (jsonArray != null && jsonArray.length() > 0) {
            r.f(getActivity(), com.microsoft.clarity.z6.b.m).r("pref_booking_data", jsonArray.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
              model = gson.fromJson(jsonArray.getJSONObject(i).toString(), EcoSystemModel.class);
              ecoSystemList.add(model);
              // An else-if chain, so each entry sets at most one flag or id. If several owned
              // entries share a type, the last one's id wins, and optInt gives 0 when "id" is
              // missing.
              if (model.typeText.equalsIgnoreCase("ACADEMY") && model.isMyDisplay == 1) {
                hasAcademy = true;
              } else if (model.typeText.equalsIgnoreCase("GROUND") && model.isMyDisplay == 1) {
                hasGround = true;
              } else if (model.typeText.equalsIgnoreCase("SHOP") && model.isMyDisplay == 1) {
                hasShop = true;
              } else if (model.typeText.equalsIgnoreCase("SCORER") && model.isMyDisplay == 1) {
                scorerId = jsonArray.getJSONObject(i).optInt("id");
              } else if (model.typeText.equalsIgnoreCase("COMMENTATOR") && model.isMyDisplay == 1) {
                commentatorId = jsonArray.getJSONObject(i).optInt("id");
              } else if (model.typeText.equalsIgnoreCase("UMPIRE") && model.isMyDisplay == 1) {
                umpireId = jsonArray.getJSONObject(i).optInt("id");
              } else if (model.typeText.equalsIgnoreCase("ORGANISER") && model.isMyDisplay == 1) {
                organiserId = jsonArray.getJSONObject(i).optInt("id");
              } else if (model.typeText.equalsIgnoreCase("LIVE_STREAM_PROVIDER") && model.isMyDisplay == 1) {
                hasLiveStreamProvider = true;
              }
            }
            // A new adapter is built on each successful fetch. pendingType is looked up only after
            // this, because selectEcoSystemByType searches ecoSystemList.
            EcoSystemAdapter ecoSystemAdapter = new EcoSystemAdapter(R.layout.raw_eco_system_card, ecoSystemList);
            recycleTop.setAdapter(ecoSystemAdapter);

            if (!v.l2(pendingType)) {
              selectEcoSystemByType(pendingType);
              pendingType = "";
            }
          } else if (recycleTop.getAdapter() != null) {
            recycleTop.getAdapter().notifyDataSetChanged();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    };

    // Hands the request built by getEcoSystemDetail, along with the callback above, to a.b under
    // the tag get_eco_system_detail.
    a.b("get_eco_system_detail", NorviRex.apiClient.getEcoSystemDetail(v.m4(getActivity()),
        NorviRex.getApp().getAccessToken(), v.S(getActivity())), callback);
  }

  /**
   * Applies the type right away when a stored list exists. When there is none, the type waits
   * until a fetch completes; loadFromCache starts that fetch only for the two listed host
   * activities.
   */
  public void setPendingType(String type) {
    pendingType = type;
    loadFromCache();
  }

  /**
   * Builds the FilterActivity request for the current category. Each case sends that category's id
   * string through parseTeamIds, which also refreshes the location text. A special ecosystem then
   * replaces the title and adds its typeText.
   */
  public void openFilter() {
    if (!isAdded()) {
      return;
    }

    Intent intent = new Intent(getActivity(), FilterActivity.class);
    intent.putExtra("filterMap", filterMap);

    // category must hold an integer string, or parseInt throws. A code without a case sends no
    // title or team data.
    switch (Integer.parseInt(category)) {
      case 0:
        intent.putExtra("title", getString(R.string.filter) + " Cricket Academies");
        intent.putIntegerArrayListExtra("filter_team_data", parseTeamIds(academyTeamIds));
        break;
      case 1:
        intent.putExtra("title", getString(R.string.filter) + " " + getString(R.string.umpire));
        intent.putIntegerArrayListExtra("filter_team_data", parseTeamIds(umpireTeamIds));
        break;
      case 2:
        intent.putExtra("title", getString(R.string.filter_scorer));
        intent.putIntegerArrayListExtra("filter_team_data", parseTeamIds(scorerTeamIds));
        break;
      case 3:
        intent.putExtra("title", getString(R.string.filter_commentator));
        intent.putIntegerArrayListExtra("filter_team_data", parseTeamIds(commentatorTeamIds));
        break;
      case 4:
        intent.putExtra("title", getString(R.string.filter_ground));
        intent.putIntegerArrayListExtra("filter_team_data", parseTeamIds(groundTeamIds));
        break;
      case 5:
        intent.putExtra("title", getString(R.string.filter_shops));
        intent.putIntegerArrayListExtra("filter_team_data", parseTeamIds(shopTeamIds));
        break;
      case 6:
        intent.putExtra("title", getString(R.string.filter_organisers));
        intent.putIntegerArrayListExtra("filter_team_data", parseTeamIds(organiserTeamIds));
        break;
      case 7:
        intent.putExtra("title", getString(R.string.filter_live_stream_provider));
        intent.putIntegerArrayListExtra("filter_team_data", parseTeamIds(streamProviderTeamIds));
        break;
      case 8:
        intent.putExtra("title", getString(R.string.filter_ecosystem));
        intent.putIntegerArrayListExtra("filter_team_data", parseTeamIds(otherServiceTeamIds));
        break;
      case -1:
        intent.putExtra("title", getString(R.string.filter_ecosystem));
        intent.putIntegerArrayListExtra("filter_team_data", parseTeamIds(allTeamIds));
        break;
    }

    if (selectedEcoSystem != null && selectedEcoSystem.isSpecialEcoSystem == 1) {
      intent.putExtra("typeText", selectedEcoSystem.typeText);
      intent.putExtra("title", getString(R.string.filter) + " " + selectedEcoSystem.title);
    }

    intent.putExtra("type", category);
    startActivityForResult(intent, FILTER_REQUEST_CODE);
  }

  /**
   * Request code for the filter screen; onActivityResult also handles 302, which the organiser
   * edit screen returns with.
   */
  public static final int FILTER_REQUEST_CODE = 501;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK is handled; a cancelled filter or edit screen changes nothing.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case FILTER_REQUEST_CODE:
          if (data != null) {
            String selectedTeamIds = data.getStringExtra("filter_team_data");
            ArrayList<Integer> filterTeamList = parseTeamIds(selectedTeamIds);
            if (filterTeamList.size() > 0) {
              updateLocationText(filterTeamList.get(0), filterTeamList.size());
            } else {
              updateLocationText(0, 0);
            }


            // Each attached child fragment gets the selected id string and stores it into its own
            // category field. After showEcoSystem only one reference is non-null, so in practice
            // only the visible list reloads.
            if (coachFragment != null && coachFragment.getActivity() != null) {
              academyTeamIds = selectedTeamIds;
              coachFragment.refreshForCity(selectedTeamIds);
            } else {
              e.d("LOG_TAG", "BookCoachFragment is not initialized");
            }

            if (shopsFragment != null && shopsFragment.getActivity() != null) {
              shopTeamIds = selectedTeamIds;
              shopsFragment.loadShopsForCity(selectedTeamIds);
            } else {
              e.d("LOG_TAG", "shopsFragment is not initialized");
            }

            if (groundFragment != null && groundFragment.getActivity() != null) {
              groundTeamIds = selectedTeamIds;
              groundFragment.loadGroundsForCity(selectedTeamIds);
            } else {
              e.d("LOG_TAG", "BookGroundFragment is not initialized");
            }

            if (umpireFragment != null && umpireFragment.getActivity() != null) {
              umpireTeamIds = selectedTeamIds;
              umpireFragment.reloadWithCity(selectedTeamIds);
            } else {
              e.d("LOG_TAG", "BookUmpireFragment is not initialized");
            }

            if (scorerFragment != null && scorerFragment.getActivity() != null) {
              scorerTeamIds = selectedTeamIds;
              scorerFragment.applyFilter(selectedTeamIds);
            } else {
              e.d("LOG_TAG", "BookScorerFragment is not initialized");
            }

            if (commentatorFragment != null && commentatorFragment.getActivity() != null) {
              commentatorTeamIds = selectedTeamIds;
              commentatorFragment.setFilter(selectedTeamIds);
            } else {
              e.d("LOG_TAG", "BookScorerFragment is not initialized");
            }

            if (organiserFragment != null && organiserFragment.getActivity() != null) {
              organiserTeamIds = selectedTeamIds;
              organiserFragment.applyCityFilter(selectedTeamIds);
            } else {
              e.d("LOG_TAG", "BookScorerFragment is not initialized");
            }

            if (streamProviderFragment != null && streamProviderFragment.getActivity() != null) {
              streamProviderTeamIds = selectedTeamIds;
              streamProviderFragment.applyFilter(selectedTeamIds);
            } else {
              e.d("LOG_TAG", "BookScorerFragment is not initialized");
            }

            if (otherServiceProviderFragment != null && otherServiceProviderFragment.getActivity() != null) {
              otherServiceTeamIds = selectedTeamIds;
              otherServiceProviderFragment.reloadForCity(selectedTeamIds);
            } else {
              e.d("LOG_TAG", "otherServiceProviderFragment is not initialized");
            }

            // On the card grid (category "-1") only the first selected city is saved.
            // loadCityLocation then resets every category id string to it, so "12,45" leaves each
            // string as "12".
            if (!v.l2(category) && category.equalsIgnoreCase("-1")) {
              allTeamIds = selectedTeamIds;
              e.a("filterTeamList " + filterTeamList.size());
              if (filterTeamList.size() > 0) {
                /* a city was picked, so clear the stored lat/long */
                r.f(getActivity(), com.microsoft.clarity.z6.b.m).p("key_eco_system_city_id", filterTeamList.get(0));
                String address = NorviRex.getApp().getDatabase().getCityName(filterTeamList.get(0));
                r.f(getActivity(), com.microsoft.clarity.z6.b.m).r("key_eco_system_address", address);
                r.f(getActivity(), com.microsoft.clarity.z6.b.m).o("key_eco_latitude", 0.0);
                r.f(getActivity(), com.microsoft.clarity.z6.b.m).o("key_eco_longitude", 0.0);
                loadCityLocation();
              }
            }
          }
          break;
        // Returning from the organiser edit screen reloads the organiser list with its current
        // city ids.
        case 302:
          if (organiserFragment != null && organiserFragment.getActivity() != null) {
            organiserFragment.applyCityFilter(organiserTeamIds);
          }
          break;
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View v = inflater.inflate(R.layout.fragment_ecosysystem_landing, container, false);
    // Binds the @BindView fields to the inflated view; onViewCreated and every handler rely on
    // them being set.
    ButterKnife.bind(this, v);
    return v;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Opens global search scoped to ecosystems. The q.a(...).b call is wrapped in try/catch, so an
    // exception there is only printed and the item still counts as handled.
    if (item.getItemId() == R.id.action_search) {
      Intent intentSearch = new Intent(getActivity(), GlobalSearchActivityV1.class);
      intentSearch.putExtra("extra_search_type", "ecosystem");
      startActivity(intentSearch);
      v.d(getActivity(), true);

      try {
        q.a(getActivity()).b("global_search_visit", "type", "Ecosystem");
      } catch (Exception e) {
        e.printStackTrace();
      }
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Model of the last opened card or shown ecosystem. It is read by openFilter, updateLocationText
   * and the category 8 post action, and stays null until a card is tapped or showEcoSystem runs.
   */
  public EcoSystemModel selectedEcoSystem;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
    recycleTop.setLayoutManager(gridLayoutManager);
    // A card tap remembers the model and opens EcosystemListingActivityKt for its type; the card's
    // list itself is shown there, not in this fragment.
    recycleTop.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedEcoSystem = ecoSystemList.get(position);
        Intent i = new Intent(getActivity(), EcosystemListingActivityKt.class);
        i.putExtra("ecosystemType", ecoSystemList.get(position).typeText);
        startActivity(i);
        v.e(getActivity(), true);

        try {
          q.a(getActivity()).b("ecosystem_click", "tabName", selectedEcoSystem.typeText);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    // Seeds the filter screen's map with the location entry under key 0.
    filterMap.put(0, getString(R.string.location));

    initialPosition = getActivity().getIntent().getIntExtra("pos", 0);

    // Called before any handler can run, so each category id string starts from the resolved city.
    loadCityLocation();
    tvAddress.setSelected(true);

    tvAddress.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        openFilter();
      }
    });

    // Only the umpire, scorer and commentator categories show an info dialog, with the matching
    // plural word put into ecosystem_info_msg; other categories ignore the tap.
    tvPageTitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String type = "";
        if (category.equalsIgnoreCase("1")) {
          type = "umpires";
        } else if (category.equalsIgnoreCase("2")) {
          type = "scorers";
        } else if (category.equalsIgnoreCase("3")) {
          type = "commentators";
        }
        if (!v.l2(type)) {
          v.E3(getActivity(), "", getString(R.string.ecosystem_info_msg, type), "", Boolean.TRUE, 4,
              getString(R.string.btn_ok), "", null, false);
        }
      }
    });

    // Guests get the login prompt. For others, each category opens the user's own profile or
    // management screen when an owner flag or id is set, or otherwise a registration screen, after
    // setting pendingRefresh and logging the click. With category "-1", the default branch does
    // nothing.
    tvPost.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (NorviRex.getApp().isGuestUser()) {
          showLoginPrompt();
        } else {
          switch (Integer.parseInt(category)) {
            case 0:
              Intent i;
              if (hasAcademy) {
                i = new Intent(getActivity(), MyAcademiesActivityKt.class);
                i.putExtra("ecosystemType", "ACADEMY");
              } else {
                pendingRefresh = true;
                i = new Intent(getActivity(), RegisterAcademyActivityKt.class);
                logRegisterClick();
              }
              startActivity(i);
              break;
            case 1:
              if (umpireId > 0) {
                i = new Intent(getActivity(), ServicesProfileActivity.class);
                i.putExtra("ecosystemId", umpireId);
              } else {
                pendingRefresh = true;
                i = new Intent(getActivity(), AddUmpireActivityKt.class);
                logRegisterClick();
              }
              startActivity(i);
              break;
            case 2:
              if (scorerId > 0) {
                i = new Intent(getActivity(), ServicesProfileActivity.class);
                i.putExtra("ecosystemId", scorerId);
              } else {
                pendingRefresh = true;
                i = new Intent(getActivity(), AddScorerActivityKt.class);
                logRegisterClick();
              }
              startActivity(i);
              break;
            case 3:
              if (commentatorId > 0) {
                i = new Intent(getActivity(), ServicesProfileActivity.class);
                i.putExtra("ecosystemId", commentatorId);
              } else {
                pendingRefresh = true;
                i = new Intent(getActivity(), AddCommentatorActivityKt.class);
                logRegisterClick();
              }
              startActivity(i);
              break;
            case 4:
              if (hasGround) {
                i = new Intent(getActivity(), MyAcademiesActivityKt.class);
                i.putExtra("ecosystemType", "GROUND");
              } else {
                pendingRefresh = true;
                i = new Intent(getActivity(), RegisterGroundActivityKt.class);
                logRegisterClick();
              }
              startActivity(i);
              break;
            case 5:
              if (hasShop) {
                i = new Intent(getActivity(), MyAcademiesActivityKt.class);
                i.putExtra("ecosystemType", "SHOP");
              } else {
                pendingRefresh = true;
                i = new Intent(getActivity(), RegisterShopActivityKt.class);
                logRegisterClick();
              }
              startActivity(i);
              break;
            case 6:
              // The organiser edit screen is started for result 302 so that onActivityResult can
              // reload the organiser list afterwards; without an id, the tournament registration
              // dialog is shown instead.
              if (organiserId > 0) {
                i = new Intent(getActivity(), TournamentOrganizersDetailsActivityKt.class);
                i.putExtra("ecosystemId", organiserId);
                i.putExtra("is_tournament_edit", true);
                startActivityForResult(i, 302);
              } else {
                pendingRefresh = true;
                showTournamentRegistration();
                logRegisterClick();
              }
              break;

            case 7:
              if (hasLiveStreamProvider) {
                i = new Intent(getActivity(), MyAcademiesActivityKt.class);
                i.putExtra("ecosystemType", "LIVE_STREAM_PROVIDER");
              } else {
                pendingRefresh = true;
                i = new Intent(getActivity(), AddLiveStreamProviderActivityKt.class);
                logRegisterClick();
              }
              startActivity(i);
              break;

            case 8:
              // Category 8 decides by the selected model's own isMyDisplay rather than a derived
              // flag, and sends the model along as ecosystemData.
              if (selectedEcoSystem.isMyDisplay == 1) {
                i = new Intent(getActivity(), MyAcademiesActivityKt.class);
                i.putExtra("ecosystemType", "OTHER_SERVICE_PROVIDER");
                i.putExtra("ecosystemData", selectedEcoSystem);
                startActivity(i);
              } else {
                pendingRefresh = true;
                i = new Intent(getActivity(), AddUpdateOtherServiceProviderActivityKt.class);
                i.putExtra("ecosystemData", selectedEcoSystem);
                startActivity(i);
                logRegisterClick();
              }
              break;

            default:
              break;
          }
        }
      }
    });

    // Sorting is delegated by clicking the current child fragment's own tvSort; each category
    // calls a different fragment, and "-1" does nothing.
    ivSort.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switch (Integer.parseInt(category)) {
          case 0:
            if (coachFragment != null)
              coachFragment.tvSort.callOnClick();
            break;
          case 1:
            if (umpireFragment != null)
              umpireFragment.tvSort.callOnClick();
            break;
          case 2:
            if (scorerFragment != null)
              scorerFragment.tvSort.callOnClick();
            break;
          case 3:
            if (commentatorFragment != null)
              commentatorFragment.tvSort.callOnClick();
            break;
          case 4:
            if (groundFragment != null)
              groundFragment.tvSort.callOnClick();
            break;
          case 5:
            if (shopsFragment != null)
              shopsFragment.tvSort.callOnClick();
            break;
          case 6:
            if (organiserFragment != null)
              organiserFragment.tvSort.callOnClick();
            break;
          case 7:
            if (streamProviderFragment != null)
              streamProviderFragment.tvSort.callOnClick();
            break;
          case 8:
            if (otherServiceProviderFragment != null)
              otherServiceProviderFragment.tvSort.callOnClick();
            break;
        }
      }
    });

    // Only academy, ground and shop react; these are the categories for which showEcoSystem makes
    // ivCurrentLocation visible.
    ivCurrentLocation.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switch (Integer.parseInt(category)) {
          case 0:
            if (coachFragment != null)
              coachFragment.requestLocation();
            break;
          case 4:
            if (groundFragment != null)
              groundFragment.fetchCurrentLocation();
            break;
          case 5:
            if (shopsFragment != null)
              shopsFragment.requestCurrentLocation();
            break;
        }
      }
    });

    tvChangeLocation.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openFilter();
      }
    });

    laySwipeRefresh.setOnRefreshListener(this);

    // Inside EcosystemListingActivityKt the stored list is not loaded here; that host is expected
    // to call setPendingType, which loads it.
    if (!(getActivity() instanceof EcosystemListingActivityKt)) {
      loadFromCache();
    }
  }


  /**
   * Drops the fragment references only; the fragments stay in the child FragmentManager until the
   * next replace removes them.
   */
  public final void clearFragments() {
    coachFragment = null;
    groundFragment = null;
    shopsFragment = null;
    scorerFragment = null;
    commentatorFragment = null;
    umpireFragment = null;
    organiserFragment = null;
    streamProviderFragment = null;
    otherServiceProviderFragment = null;
  }


  /**
   * Rebuilds the list, flags and ids from the stored JSON with the same rules as fetchEcoSystems,
   * but does not write anything back. A JSONException part way through leaves the entries parsed
   * so far in the list.
   */
  public final void loadFromCache() {
    String data = r.f(getActivity(), com.microsoft.clarity.z6.b.m).k("pref_booking_data");
    if (!v.l2(data)) {
      try {
        JSONArray jsonArray = new JSONArray(data);
        Gson gson = new Gson();
        ecoSystemList.clear();
        hasAcademy = false;
        hasGround = false;
        hasShop = false;
        hasLiveStreamProvider = false;
        scorerId = 0;
        commentatorId = 0;
        umpireId = 0;
        organiserId = 0;
        EcoSystemModel model;
        for (int i = 0; i < jsonArray.length(); i++) {
          model = gson.fromJson(jsonArray.getJSONObject(i).toString(), EcoSystemModel.class);
          ecoSystemList.add(model);
          if (model.typeText.equalsIgnoreCase("ACADEMY") && model.isMyDisplay == 1) {
            hasAcademy = true;
          } else if (model.typeText.equalsIgnoreCase("GROUND") && model.isMyDisplay == 1) {
            hasGround = true;
          } else if (model.typeText.equalsIgnoreCase("SHOP") && model.isMyDisplay == 1) {
            hasShop = true;
          } else if (model.typeText.equalsIgnoreCase("SCORER") && model.isMyDisplay == 1) {
            scorerId = jsonArray.getJSONObject(i).optInt("id");
          } else if (model.typeText.equalsIgnoreCase("COMMENTATOR") && model.isMyDisplay == 1) {
            commentatorId = jsonArray.getJSONObject(i).optInt("id");
          } else if (model.typeText.equalsIgnoreCase("UMPIRE") && model.isMyDisplay == 1) {
            umpireId = jsonArray.getJSONObject(i).optInt("id");
          } else if (model.typeText.equalsIgnoreCase("ORGANISER") && model.isMyDisplay == 1) {
            organiserId = jsonArray.getJSONObject(i).optInt("id");
          } else if (model.typeText.equalsIgnoreCase("LIVE_STREAM_PROVIDER") && model.isMyDisplay == 1) {
            hasLiveStreamProvider = true;
          }
        }

        EcoSystemAdapter ecoSystemAdapter = new EcoSystemAdapter(R.layout.raw_eco_system_card, ecoSystemList);
        recycleTop.setAdapter(ecoSystemAdapter);

      // This applies the pending type from the cached list and clears it, as the fetch does.
      if(!v.l2(pendingType)) {
        selectEcoSystemByType(pendingType);
        pendingType = "";
      }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      // With nothing stored, only EcosystemListingActivityKt and NewsFeedActivity hosts fetch from
      // the server; on other hosts the grid stays empty until a swipe refresh.
      if((getActivity() instanceof EcosystemListingActivityKt) || getActivity() instanceof NewsFeedActivity) {
        reloadIfAdded();
      }
    }
  }

  /**
   * The city is resolved in order: saved key_eco_system_city_id, then the current user's city,
   * then pref_city_id when there is no user. With no saved city and a user in city 7, every id
   * string becomes "7". The address falls back to the database name of that city.
   */
  public final void loadCityLocation() {
    User u = NorviRex.getApp().getCurrentUser();
    FilterModel filterModel = new FilterModel();

    cityId = r.f(getActivity(), com.microsoft.clarity.z6.b.m).g("key_eco_system_city_id");
    String address = r.f(getActivity(), com.microsoft.clarity.z6.b.m).k("key_eco_system_address");
    e.a("CityId 1 > " + cityId);
    if (cityId == 0) {
      if (u != null) {
        cityId = u.getCityId();
      } else {
        cityId = r.f(getActivity(), com.microsoft.clarity.z6.b.m).g("pref_city_id");
      }
      e.a("CityId 1 > " + cityId);
    }
    if (v.l2(address)) {
      address = NorviRex.getApp().getDatabase().getCityName(cityId);
    }
    tvAddress.setVisibility(View.VISIBLE);
    tvAddress.setText(address);
    // Any earlier multi-city selection is discarded here; every category starts again from the one
    // resolved city.
    academyTeamIds = Integer.toString(cityId);
    shopTeamIds = Integer.toString(cityId);
    groundTeamIds = Integer.toString(cityId);
    umpireTeamIds = Integer.toString(cityId);
    scorerTeamIds = Integer.toString(cityId);
    commentatorTeamIds = Integer.toString(cityId);
    organiserTeamIds = Integer.toString(cityId);
    streamProviderTeamIds = Integer.toString(cityId);
    otherServiceTeamIds = Integer.toString(cityId);
    allTeamIds = Integer.toString(cityId);
  }

  /**
   * Tapping the language action runs v.n3, closes this tooltip and rebuilds it on ivSort. Tapping
   * the anchor closes it and returns control to a NewsFeedActivity host.
   */
  public final void showSortTooltip(final View anchor) {
    if (anchor == null) return;
    com.microsoft.clarity.v6.a actionListener = new com.microsoft.clarity.v6.a() {
      @Override
      public void a(int actionId, View view) {
        if (actionId == R.id.tvShowCaseLanguage) {
          v.n3(getActivity());
          tooltip.D();
          showSortTooltip(ivSort);
        } else if (actionId == anchor.getId()) {
          tooltip.D();
          if (getActivity() instanceof NewsFeedActivity) {
            ((NewsFeedActivity) getActivity()).continueShowcase();
          }
        }
      }
    };

    if (tooltip != null)
      tooltip.D();
    (tooltip = new b(getActivity(), anchor))
        .L(1)
        .M(v.H0(getActivity(), R.string.sort))
        .G(v.H0(getActivity(), R.string.sort_help))
        .J(v.H0(getActivity(), R.string.guide_language))
        .u(R.id.tvShowCaseLanguage, actionListener)
        .u(anchor.getId(), actionListener)
        .K(v.y(getActivity(), 4));
    tooltip.N();
  }

  /**
   * Mirrors showSortTooltip, but a tap on the anchor moves on to showSortHelp, which continues the
   * chain. The isAdded check guards the case where the post from showLocationHelp arrives after a
   * detach.
   */
  public final void showLocationTooltip(final View anchor) {
    if (!isAdded()) {
      return;
    }
    if (anchor == null) return;
    com.microsoft.clarity.v6.a actionListener = new com.microsoft.clarity.v6.a() {
      @Override
      public void a(int actionId, View view) {
        if (actionId == R.id.tvShowCaseLanguage) {
          v.n3(getActivity());
          tooltip.D();
          showLocationTooltip(ivCurrentLocation);
        } else if (actionId == anchor.getId()) {
          tooltip.D();
          showSortHelp();
        }
      }
    };

    if (tooltip != null)
      tooltip.D();
    (tooltip = new b(getActivity(), anchor))
        .L(1)
        .M(v.H0(getActivity(), R.string.your_location))
        .G(v.H0(getActivity(), R.string.your_location_help))
        .J(v.H0(getActivity(), R.string.guide_language))
        .u(R.id.tvShowCaseLanguage, actionListener)
        .u(anchor.getId(), actionListener)
        .K(v.y(getActivity(), 4));
    tooltip.N();
  }

  /**
   * A count of 0 hides the badge, and any other value is shown as text; with count 2 the badge
   * reads "2". Before the menu is prepared the badge is null and the call does nothing, but
   * onPrepareOptionsMenu repeats it later.
   */
  public void updateFilterCount(final int count) {
    if (filterCountView != null) {
      com.microsoft.clarity.fl.b.a(new Runnable() {
        public void run() {
          if (count == 0)
            filterCountView.setVisibility(View.GONE);
          else {
            filterCountView.setVisibility(View.VISIBLE);
            filterCountView.setText(String.valueOf(count));
          }
        }
      });
    }
  }

  /**
   * @param firstCityId record first City Id
   * @param count any filter item selected
   */
  public void updateLocationText(final int firstCityId, final int count) {
    // Stored before the UI update because the invalidateOptionsMenu call at the end leads
    // onPrepareOptionsMenu to read it for the badge.
    locationCount = count;

    e.a("count " + count);

    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        tvChangeLocation.setSelected(true);

        String address = r.f(getActivity(), com.microsoft.clarity.z6.b.m).k("key_eco_system_address");
        // Three cases. No city gives location_in_square. Academy, ground and shop depend on the
        // stored coordinates. All other types use the first city's name.
        if (count == 0) {
          tvChangeLocation.setText(getText(R.string.location_in_square));
        } else if (selectedEcoSystem != null && (selectedEcoSystem.typeText.equals("ACADEMY") ||
            selectedEcoSystem.typeText.equals("GROUND") || selectedEcoSystem.typeText.equals("SHOP"))) {
          Double latExtra = r.f(getActivity(), com.microsoft.clarity.z6.b.m).e("key_eco_latitude");
          Double longExtra = r.f(getActivity(), com.microsoft.clarity.z6.b.m).e("key_eco_longitude");

          // Both stored coordinates being 0 means a city was picked, which onActivityResult zeroes
          // them for, so the city name is shown. Any other value shows "your location", with " +
          // N" for the extra cities.
          if (latExtra == 0 && longExtra == 0) {
            // If firstCityId is 0 or less, the text is left as it was. With count 3 and city name
            // "X", the label is change_location with "X + 2". When v.l2(address) is true, the
            // ternary shows your_location without the "+ N" suffix.
            if (firstCityId > 0) {
              address = NorviRex.getApp().getDatabase().getCityName(firstCityId);
              if (count == 1) {
                tvChangeLocation.setText(
                    getString(R.string.change_location, v.l2(address) ? getText(R.string.your_location) : address));
              } else {
                tvChangeLocation.setText(getString(R.string.change_location,
                    v.l2(address) ? getText(R.string.your_location) : address + " + " + (count - 1)));
              }
            }
          } else {
            if (count < 2) {
              tvChangeLocation.setText(getString(R.string.change_location, getText(R.string.your_location)));
            } else {
              tvChangeLocation.setText(
                  getString(R.string.change_location, getText(R.string.your_location) + " + " + (count - 1)));
            }
          }
        } else {
          if (firstCityId > 0) {
            address = NorviRex.getApp().getDatabase().getCityName(firstCityId);
            if (count == 1) {
              tvChangeLocation.setText(
                  getString(R.string.change_location, v.l2(address) ? getText(R.string.your_location) : address));
            } else {
              tvChangeLocation.setText(getString(R.string.change_location,
                  v.l2(address) ? getText(R.string.your_location) : address + " + " + (count - 1)));
            }
          }
        }
        requireActivity().invalidateOptionsMenu();
      }
    });
  }

  /**
   * Shows the single city, then passes it to the first attached fragment among coach, shops and
   * ground; because of the else-if, other categories only get the new label.
   */
  public void onCitySelected(int cityId) {
    updateLocationText(cityId, 1);

    if (coachFragment != null && coachFragment.getActivity() != null) {
      academyTeamIds = String.valueOf(cityId);
      coachFragment.refreshForCity(String.valueOf(cityId));
    } else if (shopsFragment != null && shopsFragment.getActivity() != null) {
      shopTeamIds = String.valueOf(cityId);
      shopsFragment.loadShopsForCity(String.valueOf(cityId));
    } else if (groundFragment != null && groundFragment.getActivity() != null) {
      groundTeamIds = String.valueOf(cityId);
      groundFragment.loadGroundsForCity(String.valueOf(cityId));
    }
  }

  public final void showLoginPrompt() {
    View.OnClickListener actionListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Only the dialog's action button opens login; any other button leaves the prompt without
        // doing anything.
        if (view.getId() == R.id.btnAction) {
          Intent intent = new Intent(getActivity(), LoginActivity.class);
          startActivity(intent);
        }
      }
    };

    v.E3(getActivity(), getString(R.string.label_needs_authorisarion), getString(R.string.please_login_msg), "",
        Boolean.TRUE, 3, getString(R.string.sure), getString(R.string.btn_cancel), actionListener, false);
  }

  /**
   * Shows the dialog at most once per key: if the flag for key reads true it returns at once, and
   * otherwise it is set after showing. The title uses the current user's name, and callers reach
   * this only from owner branches.
   */
  public final void showRegistrationDialog(String ecosystemType, String key, int id) {

    if(r.f(getActivity(), com.microsoft.clarity.z6.b.m).d(key, false)) {
      return;
    }
    FragmentManager fm = getChildFragmentManager();
    z2 alertDialog = z2.d.a();
    alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    Bundle bundle = new Bundle();
    bundle.putString("dialog_title", getString(R.string.hi_name, NorviRex.getApp().getCurrentUser().getName()));
    bundle.putString("ecosystemType", ecosystemType);
    bundle.putInt("ecosystemId", id);
    alertDialog.setArguments(bundle);
    alertDialog.setCancelable(true);
    alertDialog.show(fm, "fragment_alert");

    r.f(getActivity(), com.microsoft.clarity.z6.b.m).n(key, true);
  }

  /**
   * Logs the register-click event with the type from the last showEcoSystem. An exception from the
   * logging call is printed and does not stop the registration screen from opening.
   */
  public final void logRegisterClick() {
    try {
      q.a(getActivity()).b("ecosystem_register_click", "tabName", ecoSystemType);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void showTournamentRegistration() {
    // Guests get only a message through g.H; signed-in users get a confirm dialog whose action
    // button logs register_tournament and opens TournamentRegistrationActivity.
    if (NorviRex.getApp().isGuestUser()) {
      g.H(getActivity(), getString(R.string.please_login_msg));
    } else {
      View.OnClickListener actionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (view.getId() == R.id.btnAction) {
            try {
              q.a(getActivity()).b("register_tournament");
            } catch (Exception e) {
              e.printStackTrace();
            }
            Intent intent = new Intent(getActivity(), TournamentRegistrationActivity.class);
            startActivity(intent);
            v.e(getActivity(), true);
          }
        }
      };

      // The same title and message as the registration dialog of BookingActivity.
      v.E3(getActivity(), getString(R.string.title_tournament_registration), getString(R.string.tournament_registration_detail), "",
          Boolean.FALSE, 3,
          getString(R.string.register), getString(R.string.btn_cancel), actionListener, true);
    }
  }

  /**
   * Shows the listing count next to the page title.
   *
   * @param count number of listed items
   * @param ecoSystemModel selected ecosystem, whose title is used for special ecosystems
   */
  public void updateTitleCount(int count, EcoSystemModel ecoSystemModel) {
    // A count of 0 or less leaves the title unchanged. A special model uses its own title, so "T"
    // with 5 becomes "T (5)". Otherwise the category picks the label: count 12 in category "4"
    // gives the ground label + " (12)". Categories with no case, such as "-1" and "8", leave it
    // untouched.
    if (count > 0) {
      if (ecoSystemModel != null && ecoSystemModel.isSpecialEcoSystem == 1) {
        tvPageTitle.setText(ecoSystemModel.title + " (" + count + ")");
      } else {
        switch (Integer.parseInt(category)) {
          case 0:
            tvPageTitle.setText(getString(R.string.menu_academies) + " (" + count + ")");
            break;
          case 1:
            tvPageTitle.setText(getString(R.string.menu_umpire) + " (" + count + ")");
            break;
          case 2:
            tvPageTitle.setText(getString(R.string.menu_scorer) + " (" + count + ")");
            break;
          case 3:
            tvPageTitle.setText(getString(R.string.menu_commentator) + " (" + count + ")");
            break;
          case 4:
            tvPageTitle.setText(getString(R.string.menu_ground) + " (" + count + ")");
            break;
          case 5:
            tvPageTitle.setText(getString(R.string.cricket_shops) + " (" + count + ")");
            break;
          case 6:
            tvPageTitle.setText(getString(R.string.tab_tournament_organizers) + " (" + count + ")");
            break;
          case 7:
            tvPageTitle.setText(getString(R.string.tab_live_stream_providers) + " (" + count + ")");
            break;
        }
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The flag is cleared before fetching, so each return from a registration screen triggers one
    // fetch.
    if(pendingRefresh) {
      pendingRefresh = false;
      fetchEcoSystems();
    }
  }

  /**
   * Opens the first entry whose typeText matches case-insensitively; if nothing matches, nothing
   * happens.
   */
  public void selectEcoSystemByType(String ecoSystemType){
    for(int i=0;i<ecoSystemList.size();i++){
      if(ecoSystemList.get(i).typeText.equalsIgnoreCase(ecoSystemType)) {
        showEcoSystem(ecoSystemList.get(i));
        break;
      }
    }
  }

  /**
   * The isAdded guard keeps the fetch from starting when the fragment is not attached to an
   * activity.
   */
  public void reloadIfAdded() {
    if(isAdded()) {
      fetchEcoSystems();
    }
  }

  /**
   * Switches the screen to one ecosystem. The common reset runs first: references cleared, id
   * strings reseeded from the saved city, post button back to "register". Then each type sets
   * category, refreshes the location text, replaces the container with a new list fragment on the
   * back stack, and applies owner labels, the one-time dialog and help tooltips.
   */
  public final void showEcoSystem(EcoSystemModel model) {
    if (!isAdded()) {
      return;
    }
    selectedEcoSystem = model;
    e.a(model.myTitle);
    e.a(model.title);
    ecoSystemType = model.typeText;
    FragmentManager fm = getChildFragmentManager();
    // This clears the references before the container is replaced. Otherwise onActivityResult,
    // ivSort and onCitySelected could still reach a fragment from the previous category.
    // otherServiceProviderFragment is nulled here as well.
    clearFragments();
    // Filter choices made in the previous category are dropped here, because every id string is
    // reset to the saved city.
    loadCityLocation();
    tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(v.w3(R.drawable.ic_plus_button_14, getActivity()), null,
        null, null);
    tvPageTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    tvPost.setText(getString(R.string.register));
    tvPost.setVisibility(View.VISIBLE);

    // A non-special model whose typeText matches none of the seven types gets only the common
    // reset; category and container stay as they were.
    if (model.isSpecialEcoSystem == 0) {

      if (ecoSystemType.equalsIgnoreCase("ACADEMY")) {
        layRootContainer.setVisibility(View.VISIBLE);
        lnrEcosystemHome.setVisibility(View.GONE);
        ivCurrentLocation.setVisibility(View.VISIBLE);
        category = "0";
        tvPageTitle.setText(getString(R.string.menu_academies));
        parseTeamIds(academyTeamIds);
        coachFragment = new BookCoachFragment();
        // commitAllowingStateLoss lets the replace go through even after the host's state was
        // saved, at the cost of losing it if that state is restored.
        fm.beginTransaction().replace(R.id.container, coachFragment).addToBackStack(null).commitAllowingStateLoss();
        if (hasAcademy) {
          tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(v.w3(R.drawable.ic_cricket_academies, getActivity()),
              null, null, null);
          tvPost.setText(getString(R.string.my_academies));
          showRegistrationDialog("ACADEMY", "key_has_academy", -1);
        }
        // Location-based types start the help chain at the location tooltip, while the other types
        // start at sort.
        showLocationHelp();
      } else if (ecoSystemType.equalsIgnoreCase("GROUND")) {
        layRootContainer.setVisibility(View.VISIBLE);
        lnrEcosystemHome.setVisibility(View.GONE);
        ivCurrentLocation.setVisibility(View.VISIBLE);
        tvPageTitle.setText(getString(R.string.menu_ground));
        category = "4";
        parseTeamIds(groundTeamIds);
        groundFragment = new BookGroundFragment();
        fm.beginTransaction().replace(R.id.container, groundFragment).addToBackStack(null).commitAllowingStateLoss();
        if (hasGround) {
          tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(v.w3(R.drawable.ic_cricket_ground, getActivity()), null,
              null, null);
          tvPost.setText(getString(R.string.my_grounds));
          showRegistrationDialog("GROUND", "key_has_ground", -1);
        }
        showLocationHelp();
      } else if (ecoSystemType.equalsIgnoreCase("SHOP")) {
        layRootContainer.setVisibility(View.VISIBLE);
        lnrEcosystemHome.setVisibility(View.GONE);
        ivCurrentLocation.setVisibility(View.VISIBLE);
        tvPageTitle.setText(getString(R.string.cricket_shops));
        category = "5";
        parseTeamIds(shopTeamIds);
        shopsFragment = new ShopsFragment();
        fm.beginTransaction().replace(R.id.container, shopsFragment).addToBackStack(null).commitAllowingStateLoss();
        if (hasShop) {
          tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(v.w3(R.drawable.ic_cricket_shop, getActivity()), null,
              null, null);
          tvPost.setText(getString(R.string.my_shops));
          showRegistrationDialog("SHOP", "key_has_shop", -1);
        }
        showLocationHelp();
      } else if (ecoSystemType.equalsIgnoreCase("UMPIRE")) {
        layRootContainer.setVisibility(View.VISIBLE);
        lnrEcosystemHome.setVisibility(View.GONE);
        category = "1";
        tvPageTitle.setText(getString(R.string.menu_umpire));
        tvPageTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
            v.w3(R.drawable.ic_help_green_18, getActivity()), null);
        parseTeamIds(umpireTeamIds);
        umpireFragment = new BookUmpireFragment();
        fm.beginTransaction().replace(R.id.container, umpireFragment).addToBackStack(null).commitAllowingStateLoss();
        // Umpire, scorer and commentator owners also pass their own id to the registration dialog;
        // academy, ground and shop pass -1.
        if (umpireId > 0) {
          tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(v.w3(R.drawable.ic_umpire, getActivity()), null, null,
              null);
          tvPost.setText(getString(R.string.my_profile));
          showRegistrationDialog("UMPIRE", "key_has_umpire", umpireId);
        }
        showSortHelp();
      } else if (ecoSystemType.equalsIgnoreCase("SCORER")) {
        layRootContainer.setVisibility(View.VISIBLE);
        lnrEcosystemHome.setVisibility(View.GONE);
        tvPageTitle.setText(getString(R.string.menu_scorer));
        tvPageTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
            v.w3(R.drawable.ic_help_green_18, getActivity()), null);
        category = "2";
        parseTeamIds(scorerTeamIds);
        scorerFragment = new BookScorerFragment();
        fm.beginTransaction().replace(R.id.container, scorerFragment).addToBackStack(null).commitAllowingStateLoss();
        if (scorerId > 0) {
          tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(v.w3(R.drawable.ic_scorer, getActivity()), null, null,
              null);
          tvPost.setText(getString(R.string.my_profile));
          showRegistrationDialog("SCORER", "key_has_scorer", scorerId);
        }
        showSortHelp();
      } else if (ecoSystemType.equalsIgnoreCase("COMMENTATOR")) {
        layRootContainer.setVisibility(View.VISIBLE);
        lnrEcosystemHome.setVisibility(View.GONE);
        tvPageTitle.setText(getString(R.string.menu_commentator));
        tvPageTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
            v.w3(R.drawable.ic_help_green_18, getActivity()), null);
        category = "3";
        parseTeamIds(commentatorTeamIds);
        commentatorFragment = new BookCommentatorFragment();
        fm.beginTransaction().replace(R.id.container, commentatorFragment).addToBackStack(null).commitAllowingStateLoss();
        if (commentatorId > 0) {
          tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(v.w3(R.drawable.ic_commentator, getActivity()), null,
              null, null);
          tvPost.setText(getString(R.string.my_profile));
          showRegistrationDialog("COMMENTATOR", "key_has_commentator", commentatorId);
        }
        showSortHelp();
      } else if (ecoSystemType.equalsIgnoreCase("ORGANISER")) {
        tvPageTitle.setText(getString(R.string.tab_tournament_organizers));
        layRootContainer.setVisibility(View.VISIBLE);
        lnrEcosystemHome.setVisibility(View.GONE);
        category = "6";
        parseTeamIds(organiserTeamIds);
        organiserFragment = new BookTournamentOrganizerFragment();
        fm.beginTransaction().replace(R.id.container, organiserFragment).addToBackStack(null).commitAllowingStateLoss();
        // Organiser and live stream owners only get the relabelled post button; no registration
        // dialog is shown for them.
        if (organiserId > 0) {
          tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(v.w3(R.drawable.ic_tournament_organizer, getActivity()),
              null, null, null);
          tvPost.setText(getString(R.string.my_profile));
        }
        showSortHelp();
      } else if (ecoSystemType.equalsIgnoreCase("LIVE_STREAM_PROVIDER")) {
        tvPageTitle.setText(getString(R.string.tab_live_stream_providers));
        layRootContainer.setVisibility(View.VISIBLE);
        lnrEcosystemHome.setVisibility(View.GONE);
        category = "7";
        parseTeamIds(streamProviderTeamIds);
        streamProviderFragment = new BookStreamProviderFragment();
        fm.beginTransaction().replace(R.id.container, streamProviderFragment).addToBackStack(null).commitAllowingStateLoss();
        if (hasLiveStreamProvider) {
          tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(v.w3(R.drawable.ic_scorer, getActivity()), null, null,
              null);
          tvPost.setText(getString(R.string.my_profile));
        }
        showSortHelp();
      }
    } else {
      // Any nonzero isSpecialEcoSystem lands here, as category 8. The model is handed to the
      // fragment's ecoSystem field before the commit, so the new fragment has it once it is added.
      tvPageTitle.setText(model.title);
      layRootContainer.setVisibility(View.VISIBLE);
      lnrEcosystemHome.setVisibility(View.GONE);
      category = "8";
      parseTeamIds(otherServiceTeamIds);
      otherServiceProviderFragment = new OtherServiceProviderFragment();
      otherServiceProviderFragment.ecoSystem = model;
      fm.beginTransaction().replace(R.id.container, otherServiceProviderFragment).addToBackStack(null).commitAllowingStateLoss();
      if (model.isMyDisplay == 1) {
        tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(v.w3(R.drawable.ic_scorer, getActivity()), null, null,
            null);
        tvPost.setText(getString(R.string.my_profile));
      }
      showSortHelp();
    }
  }

  @Override
  public void onRefresh() {
    // The fetch callback stops the refresh spinner, whether the request succeeds or fails.
    fetchEcoSystems();
  }
}
