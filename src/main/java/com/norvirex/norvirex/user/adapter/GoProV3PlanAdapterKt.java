/*
 * Binds pro plan cards with a single selected position. convert fills the title, duration, price
 * and a struck old price, then joins the features into one line. It marks the row whose adapter
 * position equals selectedPosition, and shows the popular badge only on that row. selectPosition
 * changes the selection and redraws; setSelectedPosition only stores it.
 */
package com.norvirex.norvirex.user.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ProLandingV3Plan;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GoProV3PlanAdapterKt extends BaseQuickAdapter<ProLandingV3Plan, BaseViewHolder> {
    final public boolean isCompact;
    /**
     * Starts at 0, so the first plan is highlighted until a selection is made.
     */
    public int selectedPosition=0;
    public final void selectPosition(int position) {
        selectedPosition=position;
        // Redraws every row, because the old and the new selected row both change look.
        notifyDataSetChanged();
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * No redraw happens here; the caller must refresh the list for the change to show.
     */
    public final void setSelectedPosition(int position) {
        selectedPosition=position;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull ProLandingV3Plan proPlanItem) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(proPlanItem, "proPlanItem");
        holder.setText(R.id.tvPlanName, proPlanItem.getTitle());
        holder.setText(R.id.tvPlanDuration, proPlanItem.getDuration());
        // Currency and price are joined with no separator, for example "$" and "99" give "$99".
        holder.setText(R.id.tvPrice, proPlanItem.getCurrency()+proPlanItem.getPrice());
        holder.setGone(R.id.tvOldPrice,false);
        TextView oldPrice = (com.norvirex.android.view.TextView)holder.getView(R.id.tvOldPrice);
        // OR-ing keeps the flags already on the paint and adds 16.
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | 16);
        Intrinsics.checkNotNull(proPlanItem.getFeatures());
        String benefits = "";

        // Joins the features into a single line. For example, ["A","B","C"] becomes "A  •  B  •
        // C" when the bullet string is "•". An empty list gives an empty text, and a null list
        // throws at the Intrinsics.checkNotNull call above.
        for(int i = 0, size = proPlanItem.getFeatures().size(); i < size; ++i) {
            if (i == 0) {
                Intrinsics.checkNotNull(proPlanItem.getFeatures());
                Object feature = proPlanItem.getFeatures().get(i);
                Intrinsics.checkNotNullExpressionValue(feature, "{\n                proPla…atures!![i]\n            }");
                benefits = (String)feature;
            } else {
                // The bullet string is looked up again for each feature after the first.
                String bullet = this.mContext.getString(R.string.bullet);
                Intrinsics.checkNotNull(proPlanItem.getFeatures());
                benefits = benefits + "  " + bullet + "  " + (String)proPlanItem.getFeatures().get(i);
            }
        }
        holder.setText(R.id.tvPlanBenefits, benefits);

        // Both branches set the background and the tick image, so recycled rows do not carry the
        // previous selection.
        if (selectedPosition == holder.getAdapterPosition()){
            holder.setBackgroundRes(R.id.layMain, R.drawable.go_pro_v3_pro_selected_plan_gradient);
            holder.setGone(R.id.imgSelectedPlan,true);
        }else{
            holder.setBackgroundRes(R.id.layMain, R.drawable.go_pro_v3_deselected_plan_gradient);
            holder.setGone(R.id.imgSelectedPlan,false);
        }
        Integer popular = proPlanItem.isPopular();
        // The badge needs isPopular equal to 1 and the row being selected. A popular plan at
        // position 2 with selection 0 gets false, and a null value gets false.
        holder.setGone(R.id.cardPopular, popular != null && popular.intValue() == 1 && selectedPosition == holder.getAdapterPosition());
        holder.setText(R.id.tvPopularTag, "POPULAR");
    }

    public GoProV3PlanAdapterKt(int layoutResId, @NonNull ArrayList<ProLandingV3Plan> data, boolean isCompact) {
        super(layoutResId, data);
        Intrinsics.checkNotNullParameter(data, "data");
        this.isCompact = isCompact;
    }
}
