/*
 * Binds each MatchOfficials item into a card row showing the name, photo and one contact string,
 * and styles one row as selected. convert first hides the unverified, city-role, teams and mobile
 * views, then fills in the name, image and contact, and shows the contact again in tvMobile only
 * when highlightSelected is set. The selected row is the layout position equal to
 * selectedPosition, a public field the caller sets. applySelectedStyle and resetItemStyle are the
 * two looks a row can take, and each undoes the other.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchOfficials;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.z6.v;

import java.util.ArrayList;
import java.util.List;

public class SearchMatchOfficialsAdapter extends BaseQuickAdapter<MatchOfficials, BaseViewHolder> {

    public List<MatchOfficials> officials;
    public Activity activity;
    public boolean highlightSelected = false;
    public SparseBooleanArray checkedStates = new SparseBooleanArray();
    public ArrayList<MatchOfficials> selectedOfficials;
    /**
     * -1 means no row is selected, and convert then runs neither style method for any row.
     */
    public int selectedPosition = -1;


    public SearchMatchOfficialsAdapter(int layoutResId, List<MatchOfficials> officials, Activity activity, boolean highlightSelected) {
        super(layoutResId, officials);
        this.officials = officials;
        this.activity = activity;
        this.highlightSelected = highlightSelected;
        selectedOfficials = new ArrayList<MatchOfficials>();
    }

    @Override
    public void convert(BaseViewHolder holder, MatchOfficials players) {
        // setGone(id, false) makes a view GONE and true makes it VISIBLE. These resets run first
        // because rows are recycled and could still show views from an earlier item.
        holder.setGone(R.id.tvUnverified, false);
        holder.setGone(R.id.layCityRole, false);
        holder.setGone(R.id.tvTeams, false);

        holder.setGone(R.id.tvMobile, false);

        holder.setText(R.id.tvPlayerName, players.getName());


        //load player image
        if (players.getProfilePhoto() != null) {
            // The image comes from the official's profile photo under the "services_media/" folder
            // argument. A null photo uses the placeholder below, so a recycled row never keeps
            // another official's picture.
            v.q3(mContext, players.getProfilePhoto(), (ImageView) holder.getView(R.id.imgPlayerLogo), false, false, -1, false, null, "m", "services_media/");

        } else {
            holder.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player);
        }

        // The primary number goes through v.A unless v.l2 holds for it; in that case the email
        // goes through v.z.
        String contact = "";
        if (!v.l2(players.getPrimaryNumber())) {
            contact = v.A(players.getPrimaryNumber());
        } else {
            contact = v.z(players.getEmail());
        }
        holder.setText(R.id.tvUnverified, contact);
        // tvMobile shows only in highlight mode; otherwise it stays hidden by the reset at the top
        // of convert.
        if (highlightSelected) {
            holder.setGone(R.id.tvMobile, true);
            holder.setText(R.id.tvMobile, contact);
        }

        if (selectedPosition >= 0) {
            // getLayoutPosition is the row's current place in the layout, so the highlight follows
            // the position, not a particular official.
            if (selectedPosition == holder.getLayoutPosition()) {
                applySelectedStyle(holder);
            } else {
                resetItemStyle(holder);
            }
        }
    }

    /**
     * Unselected look: raw_background colour, check image and translucent overlay hidden,
     * elevation 4. The item view must be a CardView or the cast throws ClassCastException.
     */
    public final void resetItemStyle(BaseViewHolder holder) {
        CardView cardView = ((CardView) holder.itemView);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background));

        View imgSelected = holder.getView(R.id.imgSelected);
        imgSelected.setVisibility(View.GONE);

        //hide the translucent view of the selected item
        View viewTranslucent = holder.getView(R.id.cvSelectedBackground);
        viewTranslucent.setVisibility(View.GONE);

        cardView.setCardElevation(4f);
    }

    /**
     * Selected look, the exact counterpart of resetItemStyle: green background, check image and
     * overlay visible, and elevation raised from 4 to 10.
     */
    public final void applySelectedStyle(BaseViewHolder holder) {
        //Highlight the selected CardView by changing its background and elevation
        CardView cardView = ((CardView) holder.itemView);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));

        View imgSelected = holder.getView(R.id.imgSelected);
        imgSelected.setVisibility(View.VISIBLE);

        //add Translucent view in selected item
        View viewTranslucent = holder.getView(R.id.cvSelectedBackground);
        viewTranslucent.setVisibility(View.VISIBLE);

        cardView.setCardElevation(10f);

    }
}
