package com.microsoft.clarity.g7;

import com.microsoft.clarity.ecosystem.ProviderAboutFragment;
import com.norvirex.norvirex.model.OtherServiceProviderModel;

/**
 * The "About" tab of an other-service provider's page (OtherServiceProviderDetailsActivityKt):
 * the same sections as a live-stream provider's About tab, from the provider handed in with
 * {@link #H} once the details have loaded.
 */
public class o5 extends ProviderAboutFragment {

    private OtherServiceProviderModel provider;

    public void H(OtherServiceProviderModel provider) {
        this.provider = provider;
        showProvider(provider.getAboutUs(), provider.getContactPersonName(), provider.getAddress(), provider.getCityName(),
                provider.getCountryCode(), provider.getMobile(), provider.getFacebookLink(), provider.getYoutubeLink());
    }

    @Override
    protected void showDetails() {
        if (provider != null) {
            H(provider);
        }
    }
}
