/*
 * Shows sponsor logos grouped under section headers. Each item row hands the sponsor's logo to
 * v.q3. When the adapter is marked deletable, it shows a delete icon and an unpublished label for
 * sponsors not yet published.
 */
package com.norvirex.norvirex.tournament;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.SponsorSection;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class SponsorAdapter extends BaseSectionQuickAdapter<SponsorSection,BaseViewHolder>
{
    public int itemType=0;
    public boolean editable=false;
    public boolean deletable=false;
    public SponsorAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override public void convert(BaseViewHolder helper, SponsorSection sponsorModel) {

        SponsorModel sponsor=sponsorModel.t;
        SquaredImageView imgSponsorLogo = (SquaredImageView) helper.getView(R.id.imgSponsorLogo);

        v.q3(mContext, sponsor.getLogo(), imgSponsorLogo, false, false, -1, false,null,"m", "tournament_sponsor/");
        // setGone shows a view when its flag is true, so both views appear only if deletable is
        // set and getIsPublished returns 0. A published value of 1 hides them.
        helper.setGone(R.id.ivDelete,deletable && sponsor.getIsPublished()==0);
        helper.setGone(R.id.tvUnPublished,deletable && sponsor.getIsPublished()==0);
        // The listener is registered even while the icon is hidden, so taps reach the item-child
        // click listener whenever it is shown.
        helper.addOnClickListener(R.id.ivDelete);



    }

    @Override
    public void convertHead(BaseViewHolder helper, SponsorSection item) {
        // Section headers carry only the header text.
        helper.setText(R.id.txtSponsors,item.header);
    }
}
