/*
 * Binds each SponsorModel row to a single ImageView, handing the sponsor's logo value, the view
 * and fixed arguments to v.q3, and registers the logo as a child click target.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.SponsorModel;
import com.microsoft.clarity.z6.v;

public class MatchSponsorsAdapter extends BaseQuickAdapter<SponsorModel, BaseViewHolder> {

    /**
     * Must be assigned by the owner before rows bind, because convert passes it to v.q3 and
     * nothing in this adapter sets it.
     */
    public Context context;

    protected MatchSponsorsAdapter() {
        super(0);
    }

    @Override public void convert(BaseViewHolder helper, SponsorModel sponsorModel) {
        ImageView imgSponsorLogo = helper.getView(R.id.imgSponsorLogo);
        v.q3(context, sponsorModel.getLogo(), imgSponsorLogo, false, false, -1, false,null,"m","tournament_sponsor/");
        // Registering the id lets the adapter's item-child click listener receive taps on the
        // logo.
        helper.addOnClickListener(R.id.imgSponsorLogo);
    }
}
