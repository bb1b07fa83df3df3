/*
 * Shows the details of one ground. onCreate reads the ground id, name and registration flag from
 * the intent and wires the click listeners. It then gets coordinates, either from preferences or
 * from a location fix, before calling loadGroundDetail. loadGroundDetail sends the ground id and
 * the current coordinates to getGroundDetail. Its callback fills the header, rating, distance,
 * media pager and action button, and rebuilds the tab pager in a five-tab or two-tab layout chosen
 * by isRegistered. loadTabFragment maps a tab position to its fragment and starts that fragment's
 * load once per pager build, and onClick picks promote, booking or chat from the label the
 * callback left on the action button.
 */
package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt;
import com.norvirex.norvirex.insights.GroundInsightsActivityKt;
import com.norvirex.norvirex.insights.InsightsAlertFragment;
import com.norvirex.norvirex.model.BookGroundModel;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.User;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.g7.e5;
import com.microsoft.clarity.g7.n2;
import com.microsoft.clarity.g7.t2;
import com.microsoft.clarity.g7.t3;
import com.microsoft.clarity.m6.f;
import com.microsoft.clarity.m6.g;
import com.microsoft.clarity.o7.l0;
import kotlin.text.StringsKt;
import com.microsoft.clarity.v6.b;
import com.microsoft.clarity.w8.g1;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the location, action and partner views and as the tab listener
 * for the pager. It also receives the y6.a.b tooltip events, whose callbacks q, l1, H0 and K0 do
 * nothing here.
 */
public final class BookGroundDetailActivity extends g implements
        View.OnClickListener, TabLayout.OnTabSelectedListener, com.microsoft.clarity.y6.a.b {

    /**
     * Replaced on every setupTabPager call, so a fragment position read from it is only valid for
     * the tab layout built by that call.
     */
    public g1 pagerAdapter;
    public Typeface typeface;

    public SpannableString titleSpannable;
    public b showcaseView;

    /**
     * onActivityResult reloads the detail only for a RESULT_OK result that comes back with this
     * code.
     */
    public final int requestCode = 1;
    /**
     * Filled from partner_help_text and shown in the tooltip under the partner card.
     */
    public String partnerHelpText;
    /**
     * Filled from share_message and passed as the share text in shareScreenshot.
     */
    public String shareMessage;
    /**
     * Cached tab fragments: a non-null value means that tab's load has already started since the
     * last setupTabPager, which resets all three to null.
     */
    public e5 reviewsFragment;
    public t2 matchesFragment;
    public t2 tournamentFragment;

    /**
     * Cleared and refilled on each successful detail load; when booking, its first item supplies
     * the media URL for groundModel.
     */
    public final List<Media> mediaList = new ArrayList<Media>();

    public l0 binding;

    public String address;
    public String groundName;

    /**
     * Taken from the groundId extra, 0 when absent; sent with every detail request and handed to
     * the tabs, insights, promote and booking.
     */
    public int groundId;
    /**
     * Compared with the logged-in user's id to decide whether the action button becomes promote.
     */
    public int createdBy;

    /**
     * Set only when the API latitude parses to a positive number; used with longitude in the geo
     * URI built in onClick.
     */
    public double latitude;
    public double longitude;

    public n2 mediaAdapter;
    public String contactPersonName = "";

    public String primaryMobile;
    public String secondaryMobile;

    /**
     * Set from is_partner; optInt yields 0 when the key is missing, so only an explicit 1 reveals
     * the partner card.
     */
    public Integer isPartner = 0;
    public BookGroundModel groundModel = new BookGroundModel();
    /**
     * A value of 1 makes the action button read book now, unless the user is the creator.
     */
    public int availableForBooking;
    public int isBooked;
    public int bookingAppGroundId;
    /**
     * Starts true, may be overridden by the extra_is_registered extra, and is overwritten again by
     * book_ground in each response.
     */
    public boolean isRegistered = true;
    /**
     * Stays -1 until a response arrives; a positive user_id gives the action button the message
     * label.
     */
    public int playerId = -1;

    public final void setContactPersonName(String str) {
        this.contactPersonName = str;
    }

    /**
     * Calls D on the current showcase view if there is one; the field keeps its reference
     * afterwards.
     */
    public final void dismissShowcase() {
        if (showcaseView != null) {
            if (showcaseView != null) {
                showcaseView.D();
            }
        }
    }

    /**
     * Builds a showcase over the given view with the promote title, help text and language label,
     * then sets pref_key_promote_edit_help so showPromoteHelpIfNeeded skips it from then on. A
     * null view returns before anything is shown or stored.
     */
    public final void showPromoteTooltip(final View view) {
        if (view == null) return;
        // The language label runs v.n3, then dismisses the showcase and builds a new one on the
        // same view so its texts are fetched again; the target view and skip only dismiss.
        com.microsoft.clarity.v6.a listener = (i, target) -> {
            if (i == R.id.tvShowCaseLanguage) {
                v.n3(BookGroundDetailActivity.this);
                dismissShowcase();
                showPromoteTooltip(view);
            } else if (i == view.getId()) {
                dismissShowcase();
            } else if (i == R.id.btnSkip) {
                dismissShowcase();
            }
        };

        // The previous showcase is dismissed before a new one is built, which matters when the
        // language handler calls this method again.
        if (showcaseView != null) {
            if (showcaseView != null) {
                showcaseView.D();
            }
        }

        showcaseView = new b(this, view);
        showcaseView.L(1)
                .M(v.H0(this, R.string.btn_promote))
                .G(v.H0(this, R.string.promote_help))
                .J(v.H0(this, R.string.guide_language))
                .u(R.id.tvShowCaseLanguage, listener)
                .H(view.getId(), listener)
                .B(true)
                .C(true)
                .K(v.y(this, 1));
        if (showcaseView != null) {
            showcaseView.N();
        }
        r.f(this, com.microsoft.clarity.z6.b.m).n("pref_key_promote_edit_help", true);
    }

    /**
     * Shows tooltip 101 under the given view in the ToolTipLayoutShop style with the activity
     * typeface, and this activity as its listener; the partner card passes 0 as the timeout.
     */
    public final void showTooltip(final View view, final String helpMessage, long showTimeOut) {
        com.microsoft.clarity.y6.a.a(this,
                new com.microsoft.clarity.y6.a.a_2(101)
                        .k(R.style.ToolTipLayoutShop)
                        .a(view, com.microsoft.clarity.y6.a.d.BOTTOM)
                        .c(com.microsoft.clarity.y6.a.c.h, showTimeOut)
                        .d(true)
                        .e(helpMessage)
                        .i(this)
                        .j(false)
                        .h(true)
                        .g(typeface)
                        .b()).show();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the chosen tab first, then starts that tab's data load through
        // loadTabFragment.
        binding.Q.setCurrentItem(tab.getPosition());
        loadTabFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Stores the received fix as the current coordinates and reloads, so the next detail request
     * carries these values.
     */
    @Override
    public void S0(Location location) {
        com.microsoft.clarity.xl.e.b("Found location " + location.getLatitude() + " " + location.getLongitude());
        currentLatitude = location.getLatitude();
        currentLongitude = location.getLongitude();
        loadGroundDetail();
    }


    /**
     * Returns at once once the promote help flag is set; otherwise it shows the promote showcase
     * over the action button D after one second. Any exception from posting is printed and
     * ignored.
     */
    public final void showPromoteHelpIfNeeded() {
        if (r.f(this, com.microsoft.clarity.z6.b.m)
                .d("pref_key_promote_edit_help", false)) {
            return;
        }

        try {
            new Handler().postDelayed(
                    () -> showPromoteTooltip(binding.D),
                    1_000   // same as 1000 ms
            );
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Callers pass true on errors and false on success: true shows layout P with its child c
     * invisible, false hides P.
     */
    public final void setLoadingState(boolean loading, String errorMessage) {
        if (!loading) {
            binding.P.b().setVisibility(View.GONE);
        } else {
            binding.P.b().setVisibility(View.VISIBLE);
            binding.P.c.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides q, shows w and hides P, then sends the request under the tag get_ground_detail; the
     * callback swaps w and q back whatever the outcome.
     */
    public final void loadGroundDetail() {
        binding.q.setVisibility(View.GONE);
        binding.w.setVisibility(View.VISIBLE);
        setLoadingState(false, "");

        com.microsoft.clarity.d7.n callback = new com.microsoft.clarity.d7.n() {

            @Override
            public void a(ErrorResponse errorResponse,
                          BaseResponse baseResponse) {

                // Both outcomes first hide w and show q, so w never stays visible after a reply.
                binding.w.setVisibility(View.GONE);
                binding.q.setVisibility(View.VISIBLE);


                // On error, q is hidden again and P is shown; the fields filled by an earlier load
                // keep their values.
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.b("getGroundDetail " + errorResponse);
                    setLoadingState(true, errorResponse.getMessage());
                    binding.q.setVisibility(View.GONE);
                    return;
                }

                com.microsoft.clarity.xl.e.b("getGroundDetail " + baseResponse);
                JSONObject jsonObject;
                // A parse failure leaves jsonObject null, which leads to the error_no_news_detail
                // state below.
                try {
                    jsonObject = baseResponse != null ? baseResponse.getJsonObject() : null;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    jsonObject = null;
                }
                setLoadingState(false, "");

                if (jsonObject != null) {
                    try {
                        setAddress(jsonObject.optString("address"));
                        setGroundName(jsonObject.optString("name"));
                        createdBy = jsonObject.optInt("created_by");
                        binding.C.setText(getGroundName());
                        binding.B.setText(getAddress());

                        // read partner fields from API
                        isPartner = jsonObject.optInt("is_partner");
                        partnerHelpText = jsonObject.optString("partner_help_text");
                        shareMessage = jsonObject.optString("share_message");
                        playerId = jsonObject.optInt("user_id");
                        if (isPartner != null && isPartner == 1) {
                            binding.d.setVisibility(View.VISIBLE);
                        }

                        v.l2(jsonObject.optString("description"));

                        String tagListJson = jsonObject.optString("price");

                        // An empty price, as v.l2 judges it, shows a dash; otherwise the rupees
                        // string is put in front of the raw price text.
                        if (v.l2(tagListJson)) {
                            binding.E.setText("-");

                        } else {
                            binding.E.setText(getString(R.string.rupees) + jsonObject.optString("price"));
                        }
                        binding.d.setVisibility(jsonObject.optInt("is_partner") == 1 ? View.VISIBLE : View.GONE);
                        updateRating(jsonObject);

                        primaryMobile = jsonObject.optString("primary_mobile");
                        secondaryMobile = jsonObject.optString("secondary_mobile");
                        setContactPersonName(jsonObject.optString("contact_person_name"));
                        // book_ground replaces the intent flag before setupTabPager runs below, so
                        // the response decides which tab layout is built.
                        isRegistered = jsonObject.optInt("book_ground") == 1;

                        // optString returns an empty string for a missing key, which would show
                        // just " Views".
                        binding.O.setText(jsonObject.optString("total_views") + " Views");

                        // latitude: only show the location when the API sent a positive value
                        Double parsedLatitude;
                        // The latitude string must be non-empty, parse to a Double and be above
                        // zero. For example "12.9" shows view I, while "-33.8", "0" or "abc" hide
                        // it.
                        if (!v.l2(jsonObject.optString("latitude"))
                                && (parsedLatitude = kotlin.text.StringsKt.toDoubleOrNull(jsonObject.optString("latitude"))) != null
                                && parsedLatitude > 0.0) {

                            setLatitude(jsonObject.optDouble("latitude"));
                            binding.I.setVisibility(View.VISIBLE);
                        } else {
                            binding.I.setVisibility(View.GONE);
                        }

// longitude: kept only when it is not empty and the latitude is positive
                        Double parsedLongitudeLatitude;
                        if (!v.l2(jsonObject.optString("longitude"))
                                && (parsedLongitudeLatitude = kotlin.text.StringsKt.toDoubleOrNull(jsonObject.optString("latitude"))) != null
                                && parsedLongitudeLatitude > 0.0) {

                            // When this is skipped, longitude keeps its previous value, which is
                            // 0.0 on the first load.
                            setLongitude(jsonObject.optDouble("longitude"));
                        }
// Show distance only when API sends a non‑empty and non-zero value
                        if (!v.l2(jsonObject.optString("distance")) &&
                                jsonObject.optDouble("distance") != 0.0) {

                            binding.H.setVisibility(View.VISIBLE);
                            // The raw distance string gets "Km" appended with no space, so "3.2"
                            // shows as "3.2Km".
                            binding.H.setText(jsonObject.optString("distance") + "Km");
                        } else {
                            binding.H.setVisibility(View.GONE);
                        }


                        // Setup tabs and pager based on registration flag
                        setupTabPager();

// registered grounds fill the about and photos tabs
                        if (isRegistered) {

                            // Position 1 is taken as the photos tab and position 0 as the about
                            // tab; the casts below rely on the registered order built in
                            // setupTabPager.
                            binding.n.setVisibility(View.VISIBLE);

                            // Update the pager fragments if they are already added
                            Fragment fragment1 = null;
                            if (pagerAdapter != null) {
                                fragment1 = pagerAdapter.y(1);
                            }
                            t2 photosFragment = (t2) fragment1;
                            // Only fragments already added receive this response; a fragment the
                            // new adapter has not attached yet gets no data from this load.
                            if (photosFragment != null && photosFragment.isAdded()) {
                                photosFragment.k0(jsonObject, "ground_media/");
                            }

                            Fragment fragment = null;
                            if (pagerAdapter != null) {
                                fragment = pagerAdapter.y(0);
                            }
                            t3 aboutFragment = (t3) fragment;
                            if (aboutFragment != null && aboutFragment.isAdded()) {
                                aboutFragment.w(jsonObject, true);
                            }

                        } else {
                            binding.n.setVisibility(View.GONE);
                        }

// Media list
                        mediaList.clear();
                        // A missing media array leaves mediaList empty, which later shows
                        // placeholder i instead of pager v.
                        JSONArray jsonArray = jsonObject.optJSONArray("media");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // getJSONObject throws on an entry that is not an object. The
                                // catch below then skips everything after this point, including
                                // the button and media setup.
                                JSONObject obj1 = jsonArray.getJSONObject(i);
                                Media media = new Media(
                                        obj1.optInt("media_id"),
                                        obj1.optString("media_type"),
                                        obj1.optString("media"),
                                        obj1.optString("uploaded_by"),
                                        "",
                                        obj1.optString("orientation")
                                );
                                mediaList.add(media);
                            }
                        }

                        // optInt gives 0 for a missing key, so a missing booking flag counts as
                        // not bookable.
                        availableForBooking = jsonObject.optInt("is_available_for_booking");
                        isBooked = jsonObject.optInt("is_booked");
                        bookingAppGroundId = jsonObject.optInt("booking_app_ground_id");

                        // The offset listener is added on the first load only.
                        setupAppBarListener();
                        // Rebuilds the title spannable now that groundName holds the API name; the
                        // offset listener shows it when the bar collapses.
                        applyTitleFont();
                        // The checks run in order. A logged-in creator gets promote plus the
                        // one-time help; otherwise a bookable ground gets book now, a positive
                        // user_id gets message, and anything else hides the button.
                        if (!NorviRex.getInstance().isUserLoggedOut() && NorviRex.getInstance().getCurrentUser().getUserId() == createdBy) {
                            binding.D.setText(getString(R.string.btn_promote));
                            binding.D.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_light, 0, 0);
                            showPromoteHelpIfNeeded();
                        } else if (availableForBooking == 1) {
                            binding.D.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_calendar, 0, 0);
                            binding.D.setText(getString(R.string.book_now));
                        } else if (playerId > 0) {
                            binding.D.setText(getString(R.string.btn_message));
                            binding.D.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_chat_message_white, 0, 0);
                        } else {
                            binding.D.setVisibility(View.GONE);
                        }

                        if (mediaList.size() > 0) {

                            // The indicator h is attached to pager v only after the adapter is
                            // set, so it sees the filled media list.
                            mediaAdapter = new n2(BookGroundDetailActivity.this, mediaList);
                            binding.v.setAdapter(mediaAdapter);
                            binding.h.attachToPager(binding.v);
                            binding.v.setClipToPadding(false);
                        } else {
                            binding.i.setVisibility(View.VISIBLE);
                            binding.v.setVisibility(View.GONE);
                        }
                        // Unregistered grounds load the first tab right away
                        if (!isRegistered) {
                            // Unregistered grounds have no about tab, so the matches tab at
                            // position 0 is loaded directly. The action button is hidden whatever
                            // label was chosen above.
                            loadTabFragment(0);
                            binding.D.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached when the response is missing or its JSON could not be read.
                    setLoadingState(true, getString(R.string.error_no_news_detail));
                }
            }
        };

        // The request is registered under the tag get_ground_detail, and onStop passes the same
        // tag to d7.a.a.
        com.microsoft.clarity.d7.a.b(
                "get_ground_detail",
                NorviRex.apiService.getGroundDetail(
                        v.m4(this),
                        NorviRex.getInstance().getAccessToken2(),
                        groundId,
                        currentLatitude,
                        currentLongitude,
                        1
                ),
                callback
        );
    }

    /**
     * Sets a blank title so the collapsing bar shows no text until it collapses, installs toolbar
     * A with up navigation, applies the title font and wires the click listeners.
     */
    public final void init() {
        binding.e.setTitle(" ");
        setSupportActionBar(binding.A);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        applyTitleFont();

        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(BookGroundDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(BookGroundDetailActivity.this, LinearLayoutManager.VERTICAL, false);

        binding.I.setOnClickListener(this);
        binding.D.setOnClickListener(this);
        binding.d.setOnClickListener(this);
        // The share icon and the share label both end in shareGround.
        binding.L.setOnClickListener(this::onShareIconClick);
        binding.j.setOnClickListener(this::onShareLabelClick);
    }

    private void onShareLabelClick(View view) {
        shareGround();
    }

    private void onShareIconClick(View view) {
        shareGround();
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its current size and opens the share sheet with
     * it, shareMessage and groundName. A null view sends a null bitmap. createBitmap throws for
     * zero width or height; that exception is printed and no sheet appears.
     */
    public final void shareScreenshot(View view) {
        try {
            Bitmap bitmap;
            if (view != null) {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
            } else {
                bitmap = null;
            }
            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(bitmap);
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", shareMessage);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Ground share");
            bundle.putString("extra_share_content_name", groundName);

            shareBottomSheetFragment.setArguments(bundle);
            shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a fresh adapter sized by the tab layout's current tab count and clears the cached
     * fragments, so loadTabFragment loads into the new instances.
     */
    public final void setupTabPager() {
        FragmentManager fm = getSupportFragmentManager();
        int tabCount = binding.z.getTabCount();
        pagerAdapter = new g1(fm, tabCount);
        reviewsFragment = null;
        matchesFragment = null;
        tournamentFragment = null;

        // The positions added here are hard-coded in loadTabFragment, openReviewsTab and the
        // detail callback.
        if (!isRegistered) {
            // UNREGISTERED: Matches + Tournament only
            t2 matchesTab = new t2();
            pagerAdapter.v(
                    matchesTab,
                    getString(R.string.tab_title_matches)
            );

            if (pagerAdapter != null) {
                t2 tournamentTab = new t2();
                pagerAdapter.v(
                        tournamentTab,
                        getString(R.string.title_tournament)

                );
            }
            // Fixed mode fits the two unregistered tabs; the five registered tabs use scrollable
            // mode below.
            binding.z.setTabMode(TabLayout.MODE_FIXED);
        } else {
            // REGISTERED: About, Photos, Reviews, Matches, Tournament
            t3 aboutFragment = new t3();
            pagerAdapter.v(
                    aboutFragment,
                    getString(R.string.tab_title_about)
            );

            if (pagerAdapter != null) {
                t2 photosTab = new t2();
                pagerAdapter.v(
                        photosTab,
                        getString(R.string.tab_title_photos)
                );
            }

            if (pagerAdapter != null) {
                e5 reviewTab = new e5();
                pagerAdapter.v(
                        reviewTab,
                        getString(R.string.tab_title_reviews)
                );
            }

            if (pagerAdapter != null) {
                t2 matchesTab = new t2();
                pagerAdapter.v(
                        matchesTab,
                        getString(R.string.tab_title_matches)
                );
            }

            if (pagerAdapter != null) {
                t2 tournamentTab = new t2();
                pagerAdapter.v(
                        tournamentTab,
                        getString(R.string.title_tournament)
                );
            }
            binding.z.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // The offscreen limit equals the page count, so once created, every page stays alive and
        // the cached fragment references keep pointing at live pages.
        binding.Q.setOffscreenPageLimit((pagerAdapter != null) ? pagerAdapter.e() : 0);
        binding.z.setupWithViewPager(binding.Q);
        binding.Q.setAdapter(pagerAdapter);
        binding.z.addOnTabSelectedListener(this);
        binding.Q.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.z));
        binding.Q.setCurrentItem(0);
    }

    /**
     * Starts a tab's load only the first time after a pager rebuild. Reviews are recognised by
     * type e5; matches and tournaments are both t2, so they are told apart by position. For
     * example, registered position 3 calls g0 with groundId, and unregistered position 1 calls m0
     * with "GROUND".
     */
    public final void loadTabFragment(int position) {
        Fragment f = (pagerAdapter != null) ? pagerAdapter.y(position) : null;

        if (f instanceof e5) {
            // Opening reviews collapses the app bar 100 ms later, on every selection and not only
            // the first.
            collapseAppBarDelayed();
            if (reviewsFragment == null) {
                reviewsFragment = (e5) ((pagerAdapter != null) ? pagerAdapter.y(position) : null);
                if (reviewsFragment != null) {
                    // The reviews load gets the ground id, creator id, ground name and the
                    // "GROUND" type.
                    reviewsFragment.I0(groundId, createdBy, groundName, "GROUND", false);
                }
            }
        } else if (f instanceof t2 &&
                ((isRegistered ? position == 3 : position == 0))) {
            if (matchesFragment == null) {
                matchesFragment = (t2) ((pagerAdapter != null) ? pagerAdapter.y(position) : null);
                if (matchesFragment != null) {
                    // load matches only
                    matchesFragment.g0(groundId, 0, null, null, null, null);
                }
            }
        } else if (f instanceof t2 &&
                ((isRegistered ? position == 4 : position == 1))) {
            if (tournamentFragment == null) {
                tournamentFragment = (t2) ((pagerAdapter != null) ? pagerAdapter.y(position) : null);
                if (tournamentFragment != null) {
                    tournamentFragment.m0(groundId, "GROUND");
                }
            }
        }
    }

    @Override
    public void j0() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result that is not OK, or that carries another request code, leaves the shown data as
        // it is.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            loadGroundDetail();
        }
    }

    private void openReviewsTab() {
        // Only the registered layout has more than two tabs, so tapping the rating row jumps to
        // reviews only there.
        if ((pagerAdapter != null ? pagerAdapter.e() : 0) > 2) { // 2 = Reviews tab index
            binding.Q.setCurrentItem(2);
        }
    }

    @Override
    public void onBackPressed() {
        // Always finishes with RESULT_OK, matching the up button in onOptionsItemSelected.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLocation:
                try {
                    // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints six
                    // decimals. For example, 12.5 and 77.6 give
                    // "geo:12.500000,77.600000?z=17&q=12.500000,77.600000(name)".
                    String geoUri = String.format(Locale.ENGLISH,
                            "geo:%f,%f?z=17&q=%f,%f(%s)",
                            latitude, longitude, latitude, longitude, groundName);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                    // The intent names a fixed maps package and activity. If that activity is
                    // absent, startActivity throws; the exception is caught and printed, and
                    // nothing opens.
                    mapIntent.setClassName("com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");
                    startActivity(mapIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.cardPartner:
                CardView partnerCard = binding.d;
                // Shows partnerHelpText under the partner card with a timeout of 0.
                showTooltip(partnerCard, partnerHelpText, 0);

                break;

            case R.id.tvContact:

                // Logged-out users only get the login message, whatever the button says.
                if (NorviRex.getInstance().isUserLoggedOut()) {
                    String message = getString(R.string.please_login_msg);
                    com.microsoft.clarity.z6.g.H(this, message);
                } else {
                    // Promote is detected by comparing D's visible label with btn_promote, so the
                    // label set in the detail callback acts as the state here.
                    if (binding.D.getText().toString().equals(getString(R.string.btn_promote))) {
                        com.microsoft.clarity.z6.g.v(BookGroundDetailActivity.this, groundId, "GROUND", new ActionCallback());
                    } else if (availableForBooking == 1) {
                        // Only the ground id goes into the booking intent; the other values stay
                        // in groundModel.
                        groundModel.setGroundId(groundId);
                        groundModel.setName(groundName);
                        groundModel.setIsAvailableForBooking(availableForBooking);
                        groundModel.setIsBooked(isBooked);
                        groundModel.setBookingAppGroundId(bookingAppGroundId);
                        if (mediaList.size() > 0) {
                            groundModel.setMedia(mediaList.get(0).getMediaUrl());
                        }
                        Intent intent = new Intent(BookGroundDetailActivity.this,
                                BookAGroundListActivityKt.class);
                        intent.putExtra("extra_ground_id", groundModel.getGroundId());
                        startActivity(intent);
                    } else {
                        // open chat with owner
                        Intent i = new Intent(this, ChatActivity.class);
                        // Reached when the ground is neither promoted nor bookable; playerId is
                        // still -1 if no detail has loaded yet.
                        i.putExtra("playerId", playerId);
                        i.putExtra("isFromSource", "ecosystem");
                        startActivity(i);

                        try {
                            // The analytics event is sent after the chat starts, and a failure is
                            // only printed.
                            q.a(this)
                                    .b("ecosystem_chat_click", "section name", "GROUND");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                break;

            case R.id.tvShare:
                shareGround();
                break;
        }
    }

    public final void shareGround() {
        // Shares the first child of media pager v; an empty pager gives a null view and so a null
        // bitmap.
        shareScreenshot(binding.v.getChildAt(0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before init and every other method that touches views.
        binding = l0.c(getLayoutInflater());
        setContentView(binding.b());

        if (getIntent().hasExtra("title")) {
            // The title extra gives groundName a value before the response arrives, for the title
            // and share name; the response replaces it.
            groundName = getIntent().getStringExtra("title");
        }
        groundId = getIntent().getIntExtra("groundId", 0);
        if (getIntent().hasExtra("extra_is_registered")) {
            Bundle bundle = getIntent().getExtras();
            // A value of 1 means registered, any other value false; without this extra the default
            // true stays.
            isRegistered = bundle != null && bundle.getInt("extra_is_registered") == 1;
        }

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#80000000"));

        // Names app bar b for a shared-element transition using activity_image_trans.
        binding.b.setTransitionName(
                getString(R.string.activity_image_trans)
        );

        init();

        // When v.A2 is false, j2 gets the no-internet and coordinator layout ids and a retry
        // action that calls requestLocationAndLoad.
        if (!v.A2(BookGroundDetailActivity.this)) {
            j2(R.id.layoutNoInternet, R.id.layCoordinate,
                    (View view) -> requestLocationAndLoad());
        } else {
            requestLocationAndLoad();
        }

        if (StringsKt.equals("1", "1", true)) {
            // The insights entry l is shown only to a logged-in pro user whose app config has
            // insights set to 1.
            if (!NorviRex.getInstance().isUserLoggedOut()
                    && NorviRex.getInstance().getYourAppConfig() != null
                    && NorviRex.getInstance().getYourAppConfig().isHavingInsights() != null
                    && NorviRex.getInstance().getYourAppConfig().isHavingInsights() == 1
                    && NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {
                binding.l.setVisibility(View.VISIBLE);
            } else {
                binding.l.setVisibility(View.GONE);
            }
        } else {
            v.s3(this, binding.u,
                    "https://media.example/android_resources/insights_white_icon.json");
            binding.F.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.l.setVisibility(View.VISIBLE);
            binding.u.setVisibility(View.VISIBLE);
        }

        // l forwards its click to F, so both go through the same checks in onInsightsClick.
        binding.F.setOnClickListener(view -> onInsightsClick(view));
        binding.l.setOnClickListener(view -> triggerInsightsClick(view));

        // Tapping the rating row s switches to the reviews tab when it exists.
        binding.s.setOnClickListener(view -> openReviewsTab());
    }

    private void onInsightsClick(View view) {
        // Requires the insights flag to be 1, a logged-in user and a pro user; openInsights then
        // repeats the login check and splits on device validity.
        if (NorviRex.getInstance().getYourAppConfig() != null) {
            Integer app = NorviRex.getInstance().getYourAppConfig().isHavingInsights();
            if (app != null && app == 1
                    && !NorviRex.getInstance().isUserLoggedOut()
                    && NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {
                openInsights();
            }
        }
    }

    private void triggerInsightsClick(View view) {
        binding.F.callOnClick();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // Hands the request tag to d7.a.a before the activity stops.
        com.microsoft.clarity.d7.a.a("get_ground_detail");
        super.onStop();
    }

    @Override
    public void y() {

    }

    public final void collapseAppBarDelayed() {
        // Collapses the app bar with animation after 100 ms, once the reviews tab has been shown.
        new Handler().postDelayed(() -> {
            binding.b.setExpanded(false, true);
        }, 100);
    }


    @Override
    public void N() {
        loadGroundDetail();
    }

    @Override
    public void R() {
        loadGroundDetail();
    }

    @Override
    public void B0() {

    }

    public final void triggerPromoteClick() {
        // Runs the click listener of action button D, if it has one, as if it were tapped.
        binding.D.callOnClick();
    }

    @Override
    public void q(com.microsoft.clarity.y6.a.e toolTip) {
    }

    @Override
    public void l1(com.microsoft.clarity.y6.a.e toolTip) {
    }

    @Override
    public void H0(com.microsoft.clarity.y6.a.e toolTip) {
    }

    @Override
    public void K0(com.microsoft.clarity.y6.a.e toolTip, boolean flag, boolean flag2) {
    }

    /**
     * Wraps groundName in a span with the font named by font_roboto_slab_regular, covering every
     * character. If v.l2 treats the name as empty, the previous spannable is kept.
     */
    public final void applyTitleFont() {
        if (!v.l2(groundName)) {
            titleSpannable = new SpannableString(groundName);
            com.microsoft.clarity.x6.a norviRexTypefaceSpan = new com.microsoft.clarity.x6.a(this, getString(R.string.font_roboto_slab_regular));
            if (titleSpannable != null) {
                titleSpannable.setSpan(norviRexTypefaceSpan, 0, titleSpannable.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    public final void updateRating(org.json.JSONObject jsonObject) {
        // A positive total_rating shows row s and value K as rating plus "/5". For example, rating
        // 4.5 with 12 reviews gives "4.5/5" and "12 " plus label_review; otherwise K is hidden and
        // N shows no_reviews.
        if (jsonObject != null && jsonObject.optInt("total_rating") > 0) {
            // ratings exist
            binding.s.setVisibility(View.VISIBLE);
            binding.K.setVisibility(View.VISIBLE);

            binding.K.setText(jsonObject.optDouble("rating") + "/5");
            binding.N.setText(
                    jsonObject.optInt("total_rating")
                            + " "
                            + getResources().getString(R.string.label_review)
            );
        } else {
            // no ratings
            binding.K.setVisibility(View.GONE);
            binding.N.setText(getString(R.string.no_reviews));
        }
    }

    private boolean appBarListenerAdded;

    /**
     * The guard keeps one offset listener across reloads. The listener reads titleSpannable each
     * time it fires, so later renames still show up.
     */
    public final void setupAppBarListener() {
        if (appBarListenerAdded) return;
        appBarListenerAdded = true;
        binding.b.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            boolean titleShown = false;
            int totalScrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // recalc only when layout geometry changes
                if (totalScrollRange != appBarLayout.getTotalScrollRange()) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }

                // The sum is 0 only when fully collapsed. With range 400, offset -400 gives 0 and
                // shows the title, while -200 gives 200 and hides it only if it was shown.
                int offset = totalScrollRange + verticalOffset;

                if (offset == 0) {
                    // collapsed → show title
                    binding.e.setTitle(titleSpannable);
                    binding.M.setText(titleSpannable);
                    binding.O.setVisibility(View.GONE);

                    // The typeface is loaded from assets on every collapse.
                    Typeface collapsedFont = Typeface.createFromAsset(
                            getAssets(), getString(R.string.font_roboto_slab_regular)
                    );
                    binding.e.setCollapsedTitleTypeface(collapsedFont);

                    titleShown = true;

                } else if (titleShown) {
                    // expanded → hide title
                    binding.e.setTitle(" ");
                    binding.M.setText(" ");
                    binding.O.setVisibility(View.VISIBLE);
                    titleShown = false;
                }
            }
        });
    }

    public final void setPrimaryMobile(String primaryMobile) {
        this.primaryMobile = primaryMobile;
    }

    public final void setSecondaryMobile(String secondaryMobile) {
        this.secondaryMobile = secondaryMobile;
    }

    public final void setRegistered(boolean registered) {
        isRegistered = registered;
    }


    public final void setGroundName(String groundName) {
        this.groundName = groundName;
    }


    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Sent with each detail request; these stay 0.0 until set from preferences or a location fix.
     */
    public double currentLatitude;
    public double currentLongitude;

    /**
     * Only the presence of both eco extras is checked; the coordinates then come from preferences
     * under the same keys, and the load starts after 400 ms. Otherwise w is shown and a
     * balanced-power request with a 5000 ms interval and a 3000 ms value goes to q2, whose fix
     * arrives in S0.
     */
    public final void requestLocationAndLoad() {
        if (getIntent().hasExtra("key_eco_latitude")
                && getIntent().hasExtra("key_eco_longitude")) {
            currentLatitude = r.f(this, com.microsoft.clarity.z6.b.m)
                    .e("key_eco_latitude");
            currentLongitude = r.f(this, com.microsoft.clarity.z6.b.m)
                    .e("key_eco_longitude");
            new Handler().postDelayed(() -> loadGroundDetail(), 400);
        } else {
            binding.w.setVisibility(View.VISIBLE);
            LocationRequest mLocationRequest = new LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                    .setInterval(5000)
                    .setFastestInterval(5000);

            q2(new f()
                    .c(mLocationRequest)
                    .b(3000L)
                    .a());
        }
    }
    public final void openInsights() {
        // Logged-out users get the login message and nothing else.
        if (NorviRex.getInstance().isUserLoggedOut()) {
            com.microsoft.clarity.z6.g.H(
                    this,
                    getString(R.string.please_login_msg)
            );
            return;
        }

        User user = NorviRex.getInstance().getCurrentUser();

        if (user.getIsPro() == 1) {
            // Only a pro user whose device flag is not 1 gets the alert dialog; every other
            // logged-in user opens the insights screen with id, name and source tag, then v.e
            // runs.
            if (user.getIsValidDevice() == 1) {
                // Pro + valid device → open ground insights
                Intent intent = new Intent(this, GroundInsightsActivityKt.class);
                intent.putExtra("extra_ground_id", groundId);
                intent.putExtra("extra_ground_name", groundName);
                intent.putExtra(
                        "pro_from_tag",
                        BookGroundDetailActivity.class.getSimpleName()
                );
                startActivity(intent);
                v.e(this, true);
            } else {
                // Pro but invalid device → show alert fragment
                FragmentManager fm = getSupportFragmentManager();
                InsightsAlertFragment fragment = InsightsAlertFragment.Companion.newInstance();
                fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                fragment.setCancelable(true);
                fragment.show(fm, "fragment_alert");
            }
        } else {
            // Non‑pro → open ground insights
            Intent intent = new Intent(this, GroundInsightsActivityKt.class);
            intent.putExtra("extra_ground_id", groundId);
            intent.putExtra("extra_ground_name", groundName);
            intent.putExtra(
                    "pro_from_tag",
                    BookGroundDetailActivity.class.getSimpleName()
            );
            startActivity(intent);
            v.e(this, true);
        }
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAvailableForBooking(int availableForBooking) {
        this.availableForBooking = availableForBooking;
    }

    public final void setIsBooked(int isBooked) {
        this.isBooked = isBooked;
    }

    public final void setBookingAppGroundId(int bookingAppGroundId) {
        this.bookingAppGroundId = bookingAppGroundId;
    }

    public final void setMediaAdapter(n2 mediaAdapter) {
        this.mediaAdapter = mediaAdapter;
    }

    public final g1 getPagerAdapter() {
        return pagerAdapter;
    }

    public final String getAddress() {
        return address;
    }

    public final n2 getMediaAdapter() {
        return mediaAdapter;
    }

    public final String getGroundName() {
        return groundName;
    }

    public final int getAvailableForBooking() {
        return availableForBooking;
    }

    public final boolean isRegistered() {
        return isRegistered;
    }

}
