package com.microsoft.clarity.ecosystem;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StreamProviderModel;

/**
 * The "About" tab of a live-stream provider's page: what the provider says about itself, the
 * contact person, address, phone and links. The screen hands the provider in with
 * {@link #bindProvider} once it has loaded it.
 */
public class ProviderAboutFragment extends Fragment {

    private LinearLayout content;
    private StreamProviderModel provider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        scrollView.addView(content);
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showDetails();
    }

    /** Shows what was handed in before the view was made; the About tabs of other pages override it. */
    protected void showDetails() {
        if (provider != null) {
            bindProvider(provider);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        content = null;
    }

    /** Shows the provider's details; kept for the view if it is not made yet. */
    public void bindProvider(StreamProviderModel provider) {
        this.provider = provider;
        showProvider(provider.getAboutUs(), provider.getContactPersonName(), provider.getAddress(), provider.getCityName(),
                provider.getCountryCode(), provider.getMobile(), provider.getFacebookLink(), provider.getYoutubeLink());
    }

    /**
     * The sections of a provider's About page: about, contact person, address with city, mobile with
     * its country code, Facebook and YouTube links.
     */
    protected void showProvider(String aboutUs, String contactPerson, String address, String cityName,
                                String countryCode, String mobile, String facebookLink, String youtubeLink) {
        if (!clearSections()) {
            return;
        }
        addSection(R.string.provider_about, aboutUs, 0);
        addSection(R.string.provider_contact_person, contactPerson, 0);
        if (!TextUtils.isEmpty(cityName)) {
            address = TextUtils.isEmpty(address) ? cityName : address + ", " + cityName;
        }
        addSection(R.string.provider_address, address, 0);
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(countryCode)) {
            mobile = countryCode + " " + mobile;
        }
        addSection(R.string.provider_mobile, mobile, Linkify.PHONE_NUMBERS);
        addSection(R.string.provider_facebook, facebookLink, Linkify.WEB_URLS);
        addSection(R.string.provider_youtube, youtubeLink, Linkify.WEB_URLS);
    }

    /** Empties the page for a new set of sections; false while the view is not made. */
    protected boolean clearSections() {
        if (content == null) {
            return false;
        }
        content.removeAllViews();
        return true;
    }

    /** A bold label over its value; an empty value adds nothing. links: a Linkify mask or 0. */
    protected void addSection(int label, String value, int links) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        TextView title = new TextView(content.getContext());
        title.setText(label);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        int gap = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(0, content.getChildCount() == 0 ? 0 : gap, 0, 0);
        content.addView(title);
        TextView text = new TextView(content.getContext());
        text.setText(value);
        if (links != 0) {
            text.setAutoLinkMask(links);
            text.setText(value);
        }
        content.addView(text);
    }
}
