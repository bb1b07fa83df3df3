/*
 * Renders popular shortcuts as chips with an uppercased name, a fixed team colour background,
 * white text and a semibold typeface. The typeface is built once in the constructor and reused by
 * convert for every row. The colours are read from the base adapter's mContext at bind time.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PopularShortcutModel;
import com.google.android.material.chip.Chip;
import com.microsoft.clarity.content.ContextColorCompat;

import java.util.List;

public final class FeedPopularActionAdapterKt extends BaseQuickAdapter<PopularShortcutModel, BaseViewHolder> {
    public final Context context;
    public Typeface typeface;

    public FeedPopularActionAdapterKt(int layoutId, Context context, List<PopularShortcutModel> data) {
        super(layoutId, data);
        this.context = context;
        // The font's asset path comes from a string resource. The constructor's context must
        // therefore be non-null and have assets, or construction fails.
        this.typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_sourcesans_pro_semibold));
    }

    @Override
    public void convert(BaseViewHolder helper, PopularShortcutModel popularShortcutModel) {
        Chip chip = (Chip) helper.getView(R.id.chipAction);
        String name = popularShortcutModel.getName();
        // A null name leaves the chip text null instead of throwing. toUpperCase uses the default
        // locale, so casing can vary by device language.
        chip.setText(name != null ? name.toUpperCase() : null);
        // The colours, typeface and size are set on every bind, even though they do not depend on
        // the item, so any reused chip always ends up with the same style.
        chip.setChipBackgroundColor(ColorStateList.valueOf(
                ContextColorCompat.getColor(
                        mContext,
                        R.color.win_team
                )
        ));
        chip.setTextColor(ContextColorCompat.getColor(mContext, R.color.white));
        chip.setTypeface(typeface);
        // On a TextView such as Chip, this float overload is read as scaled pixels (sp), so 12
        // follows the user's font scale.
        chip.setTextSize(12F);
    }
}
