/*
 * Binds ContactInviteModel rows. It shows the contact name, registers the WhatsApp icon and the
 * SMS frame for the adapter's child-click callbacks, decides the SMS frame's visibility from the
 * country code, and switches the message icon to a tick once the invite flag is set.
 */
package com.norvirex.norvirex.user.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ContactInviteModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class ContactsToInviteAdapter extends BaseQuickAdapter<ContactInviteModel, BaseViewHolder> {

    public final List<ContactInviteModel> contacts;
    public Activity activity;

    public ContactsToInviteAdapter(
        int layoutResId,
        @NonNull List<ContactInviteModel> items,
        @NonNull Activity mActivity
    ) {
        super(layoutResId, items);
        // Throws on a null list or activity; the message uses the name "itemPlayer".
        Intrinsics.checkNotNullParameter(items, "itemPlayer");
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        this.contacts = items;
        this.activity = mActivity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull ContactInviteModel player) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(player, "player");
        holder.setText(R.id.tvPlayerName,player.getContactName());

        // These clicks reach whatever child-click listener the adapter is given, not a handler in
        // this class.
        holder.addOnClickListener(R.id.ivWhatsApp);
        holder.addOnClickListener(R.id.frmInviteSendSMS);

        // The compare is exact and case-sensitive, so the flag is true only for the string "+91".
        holder.setGone(R.id.frmInviteSendSMS,StringsKt.equals(player.getCountryCode(),"+91",false));

        // The icon is set in both branches so a recycled row does not keep a stale tick.
        if (player.isInvite()){
            holder.setImageResource(R.id.ivMessage,R.drawable.ic_tick_white);
        }
        else{
            holder.setImageResource(R.id.ivMessage,R.drawable.invite_sms);

        }
    }
}
