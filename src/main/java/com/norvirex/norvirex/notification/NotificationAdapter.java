/*
 * Binds a sectioned list of notifications: header entries show their header text, and row entries
 * show the NotificationModel they wrap. For each row, convert builds the displayed message in
 * steps: a quiz or poll prefix for ADMIN_NEWSFEED items, the "((time))" placeholder filled in, and
 * then either bold coloured spans for the link text and time, or plain HTML rendering. The row's
 * photo, tap action and card colour come from the same model, and removeItem drops a row by index.
 */
package com.norvirex.norvirex.notification;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.NotificationModel;
import com.norvirex.norvirex.model.NotificationSection;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.List;

/**
 * The base class receives the row and header layout ids and calls convertHead for header entries
 * and convert for the rest.
 */
public class NotificationAdapter extends BaseSectionQuickAdapter<NotificationSection, BaseViewHolder> {
    public NotificationAdapter(int layoutResId, int sectionHeadResId, List<NotificationSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    public void convertHead(BaseViewHolder helper, NotificationSection item) {
        helper.setText(R.id.txtSponsors,item.header);
    }

    @Override
    public void convert(BaseViewHolder holder, NotificationSection item) {
        NotificationModel notification=item.t;
        // tvMag first gets the plain trimmed message, and textView overwrites it further down.
        holder.setText(R.id.tvMag, notification.getNotificationMsg().trim());
        holder.setText(R.id.tvAgo,notification.getAgo());
        String message = notification.getNotificationMsg().trim();
        String linkText = notification.getLinkText();
        TextView textView = (com.norvirex.android.view.TextView) holder.getView(R.id.tvMag);

        // The raw time is replaced below by the value put into the message, so that the highlight
        // searches for the same text.
        String time=notification.getTime();
        if (notification.getType()!=null){
            // getLinkText may be null, so it is compared from the constant side.
            boolean isQuiz = notification.getType().equalsIgnoreCase("ADMIN_NEWSFEED") && "quiz".equalsIgnoreCase(notification.getLinkText());
            boolean isPoll = notification.getType().equalsIgnoreCase("ADMIN_NEWSFEED") && "poll".equalsIgnoreCase(notification.getLinkText());
            // Only ADMIN_NEWSFEED items get a prefix. Example: link text "Quiz" gives quiz_title,
            // a space and the message. Because the prefix is added first, the indexOf positions
            // below already include it.
            if (isQuiz){
                message = mContext.getString(R.string.quiz_title) +" "+ message;
            }else if (isPoll){
                message = mContext.getString(R.string.poll_title) +" "+ message;
            }

        }
        // Runs only when v.l2(time) returns false. The time goes to v.n with the two patterns, and
        // String.replace fills in every "((time))" occurrence with the result.
        if (!v.l2(time) && message.contains("((time))")) {
            time = v.n(time, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, hh:mm a");
            e.a("TIME "+time);
            message = message.replace("((time))",time);

        }
        // Only the first occurrence of the link text, matched case-sensitively, gets the green
        // bold spans, from start up to start plus its length.
        if (!v.l2(linkText) && message.contains(linkText)) {
            int start = message.indexOf(linkText);
            e.a("POS "+holder.getLayoutPosition()+"   "+linkText+" INDEXT "+message.indexOf(linkText)+"  LAST INDEX "+message.lastIndexOf(linkText));
            SpannableString ss = new SpannableString(message);

            ForegroundColorSpan fgLinkSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.green_background_color));
            ss.setSpan(fgLinkSpan, start, start + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), start, start + linkText.length(), 0);


            if (!v.l2(time)){
                // Looks up the first occurrence of the inserted time, which may sit before or
                // after the link text.
                int start1 = message.indexOf(time);
                // The time is highlighted only when it appears in the message
                if (start1 >= 0) {
                    ForegroundColorSpan fgLinkSpan1 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_text));
                    ss.setSpan(fgLinkSpan1, start1, start1 + time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new StyleSpan(Typeface.BOLD), start1, start1 + time.length(), 0);
                }
            }

            textView.setText(ss, TextView.BufferType.SPANNABLE);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Without link text in the message, the message is parsed as HTML, so tags render and
            // entities are decoded; on this path the time gets no highlight.
            textView.setText(Html.fromHtml(message));
        }
        ImageView imgPlayer=(ImageView) holder.getView(R.id.imgPlayer);
        // When v.l2 returns true for the photo, the default_player drawable is passed to v.q3
        // instead of a URL.
        if(v.l2(notification.getPhoto())){
            v.q3(mContext, "", imgPlayer, true, true, R.drawable.default_player, false, null, "", "");
        }else{
            v.q3(mContext, notification.getPhoto(), imgPlayer, true, true, -1, false, null, "", "");

        }
        holder.addOnClickListener(R.id.imgPlayer);
        imgPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v.J3(mContext,notification.getPhoto());
            }
        });
        CardView cardView=(CardView)holder.getView(R.id.card_view);
        // getStatus must not be null here. Type checks are made from the constant side, so a null
        // type falls to the unread_notification colour; read rows are always white.
        if(notification.getStatus().equalsIgnoreCase("UNREAD")){
            if ("GROUND_OWNER_REQUEST".equalsIgnoreCase(notification.getType())){
                cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.color_fdecd0));
            }else if ("GROUND_SLOT_CONFIRM".equalsIgnoreCase(notification.getType()) || "GROUND_PENDING_PAYMENT_RECEIVED".equalsIgnoreCase(notification.getType())){
                cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.light_green));
            }else if ("GROUND_SLOT_REJECT".equalsIgnoreCase(notification.getType()) || "GROUND_SLOT_CANCEL_OWNER".equalsIgnoreCase(notification.getType())
                    || "GROUND_SLOT_CANCEL_USER".equalsIgnoreCase(notification.getType())){
                cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.light_red_academy));
            }else {
                cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.unread_notification));
            }

        }else{
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    /**
     * Indexes at or beyond the list size are ignored; callers must pass a non-negative index,
     * since List.remove throws on a negative one.
     */
    public void removeItem(int position){
        if(getData().size()>position) {
            getData().remove(position);
            notifyItemRemoved(position);
        }
    }

}
