/*
 * Shows a paged dialog of sponsors passed in its arguments, starting at a given position, with
 * arrows to step pages and a button to visit the current sponsor's site. onCreateView reads the
 * arguments, sets an a3 pager adapter and this page listener, and sets arrow and visit-button
 * visibility for the start page. onPageSelected repeats that visibility work for each new page.
 * Pressing visit sends a tracking request through sendVisitTracking, then passes the site URL to
 * v.V2.
 */
package com.norvirex.norvirex.tournament;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.SponsorModel;
import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.a;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.w8.a3;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;

public class SponsorDialogFragment extends DialogFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPagerBadge)
    ViewPager             viewPagerBadge;
    @BindView(R.id.ivLeft)
    ImageButton           ivLeft;
    @BindView(R.id.ivRight)
    ImageButton           ivRight;

    @BindView(R.id.btnVisitSite)
    Button btnVisitSite;
    /**
     * Replaced by the argument list in onCreateView; pages, arrow visibility and the visit button
     * all index into it.
     */
    public ArrayList<SponsorModel> sponsors=new ArrayList<>();
    public int position;
    public a3 sponsorPagerAdapter;
    public boolean isExtraPremium;
    public int extraMatchCityId;
    public int tournamentId;

    public SponsorDialogFragment() {

    }

    public static SponsorDialogFragment newInstance() {
        SponsorDialogFragment fragment = new SponsorDialogFragment();
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title style has to be set in onCreate, before the dialog is created, to take
        // effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @OnClick(R.id.btnClose)
    public void btnBack(View view) {
        getDialog().dismiss();
    }

    @OnClick(R.id.ivLeft)
    public void ivLeft(View view) {
        // arrowScroll moves one page like a swipe, so onPageSelected runs and updates the arrows.
        viewPagerBadge.arrowScroll(View.FOCUS_LEFT);
    }

    @OnClick(R.id.ivRight)
    public void ivRight(View view) {
        viewPagerBadge.arrowScroll(View.FOCUS_RIGHT);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        ivLeft.setVisibility(position==0? View.GONE: View.VISIBLE);
        // With a single sponsor, index 0 is both first and last, so both arrows are hidden.
        ivRight.setVisibility(position==sponsors.size()-1? View.GONE: View.VISIBLE);

        if(!TextUtils.isEmpty(sponsors.get(viewPagerBadge.getCurrentItem()).getSiteUrl())) {
            btnVisitSite.setVisibility(View.VISIBLE);
        }
        else
        {
            btnVisitSite.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View rootView = inflater.inflate(R.layout.raw_dialog_sponsors, container);

        ButterKnife.bind(this, rootView);

        // The fragment must be given arguments with a "sponsor_list". Absent int arguments read as
        // 0 and an absent is_extra_premium as false.
        sponsors = getArguments().getParcelableArrayList("sponsor_list");
        position = getArguments().getInt("position",0);

        tournamentId = getArguments().getInt("tournament_id");
        extraMatchCityId = getArguments().getInt("extra_match_city_id");
        isExtraPremium = getArguments().getBoolean("is_extra_premium");

        sponsorPagerAdapter = new a3(getActivity(), sponsors);
        viewPagerBadge.setAdapter(sponsorPagerAdapter);
        viewPagerBadge.addOnPageChangeListener(this);
        viewPagerBadge.setCurrentItem(position);
        ivLeft.setVisibility(position==0? View.GONE: View.VISIBLE);
        ivRight.setVisibility(position== sponsors.size()-1? View.GONE: View.VISIBLE);

        if(!TextUtils.isEmpty(sponsors.get(viewPagerBadge.getCurrentItem()).getSiteUrl())) {
            btnVisitSite.setVisibility(View.VISIBLE);
        }

        btnVisitSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sponsor is read at click time from the pager's current page, so tracking and
                // the opened URL match the page on screen.
                SponsorModel sponsor = sponsors.get(viewPagerBadge.getCurrentItem());
                sendVisitTracking(sponsor);
                v.V2(getActivity(), sponsor.getSiteUrl());

            }
        });

        return rootView;
    }


    @Override public void show(FragmentManager manager, String tag) {
        // Adds the fragment with a plain transaction; any exception while adding or committing is
        // caught and printed, so show returns without showing.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the JSON body for the "get-tournament-sponsor-detail" request. Premium visits send
     * tournament_id, ad_sponsor_id and type "premium-visit". Other visits send tournament_id when
     * it is positive, otherwise city_id, plus ad_sponsor_id and type "visit". For example, a
     * non-premium visit with tournamentId 0 and extraMatchCityId 12 sends city_id 12 and no
     * tournament_id.
     */
    public final void sendVisitTracking(SponsorModel sponsor) {
        JsonObject param = new JsonObject();
        if(isExtraPremium) {
            param.addProperty("tournament_id", tournamentId);
            param.addProperty("ad_sponsor_id", sponsor.getSponsorId());
            param.addProperty("type", "premium-visit");
        } else {
            if(tournamentId>0)
                param.addProperty("tournament_id", tournamentId);
            else
                param.addProperty("city_id", extraMatchCityId);
            param.addProperty("ad_sponsor_id", sponsor.getSponsorId());
            param.addProperty("type", "visit");
        }
        e.a(param.toString());
        n apiCallback=new n() {
            // The callback ignores the success response and only passes a message with the error
            // to e.a.
            @Override public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if(errorResponse !=null){
                    e.a("getSponsorsList err "+ errorResponse);
                }

            }
        };
        a.b("get-tournament-sponsor-detail", NorviRex.apiService.postRequest(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(),
                param), apiCallback);
    }
}
