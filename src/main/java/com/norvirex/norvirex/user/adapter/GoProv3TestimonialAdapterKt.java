/*
 * Binds testimonial rows and fills only the round profile image. An item whose photo value passes
 * v.l2 gets the default image; otherwise the photo value goes to v.q3 with the "m" and
 * "user_profile/" arguments.
 */
package com.norvirex.norvirex.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Testimonials;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.z6.v;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class GoProv3TestimonialAdapterKt extends BaseQuickAdapter<Testimonials, BaseViewHolder> {
    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull Testimonials testimonial) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(testimonial, "testimonial");
        CircleImageView img = (CircleImageView) holder.getView(R.id.imgPlayer);
        // The default image is set in this branch so a recycled row does not keep another user's
        // photo.
        if (v.l2(testimonial.getProfilePhoto())) {
            img.setImageResource(R.drawable.default_player);
        }else{
            v.q3(mContext, testimonial.getProfilePhoto(), img, true, true, -1, false, null, "m", "user_profile/");
        }
    }


    /**
     * Only checks the list for null; no other state is kept.
     */
    public GoProv3TestimonialAdapterKt(int layoutResId, @NotNull ArrayList<Testimonials> data) {
        super(layoutResId, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }
}
