/*
 * Pages a list of sponsors with one inflated page per sponsor, and each page view serves as its
 * own key for the pager.
 */
package com.microsoft.clarity.w8;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.SponsorModel;

import java.util.List;

/**
 * The pages of the sponsors dialog: one sponsor a page, with its logo, category and description.
 */
public class a3 extends androidx.viewpager.widget.PagerAdapter {

    public Context context;
    public List<SponsorModel> sponsors;

    public a3(Context context, List<SponsorModel> sponsors) {
        this.context = context;
        this.sponsors = sponsors;
    }

    @Override
    public int getCount() {
        // A null list shows no pages instead of failing.
        return sponsors == null ? 0 : sponsors.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so identity matches a page
        // to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching and then added below, because the pager expects
        // instantiateItem itself to add the page to the container.
        View page = LayoutInflater.from(context).inflate(R.layout.raw_sponsor_page, container, false);
        SponsorModel sponsor = sponsors.get(position);
        v.q3(context, sponsor.getLogo(), (ImageView) page.findViewById(R.id.imgSponsorLogo), false, false, -1, false, null, "m", "tournament_sponsor/");
        ((TextView) page.findViewById(R.id.tvTitle)).setText(sponsor.getSponsorCategoryName());
        ((TextView) page.findViewById(R.id.tvDescription)).setText(sponsor.getDescription());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view returned by instantiateItem, so removing it undoes the addView
        // made there.
        container.removeView((View) object);
    }
}
