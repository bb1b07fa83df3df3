package com.norvirex.norvirex.chat.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.chat.model.ChatUserMessage;
import com.microsoft.clarity.j7.a;

import java.util.List;

/**
 * The messages of a conversation: the user's own on one side (a.t.a()), the other user's
 * (a.t.b()) on the other, each with its time; a deleted message shows a note instead of its
 * text.
 */
public class ChatAdapter extends BaseMultiItemQuickAdapter<a, BaseViewHolder> {

    public final Context context;
    public final ChatUserMessage player;

    public ChatAdapter(Context context, List<a> messages, ChatUserMessage player) {
        super(messages);
        this.context = context;
        this.player = player;
        addItemType(a.t.a(), R.layout.raw_chat_sent);
        addItemType(a.t.b(), R.layout.raw_chat_received);
    }

    @Override
    protected void convert(BaseViewHolder holder, a item) {
        holder.setText(R.id.tvMessage, item.i() == 1 ? context.getString(R.string.chat_message_deleted) : item.g());
        holder.setText(R.id.tvTime, item.getCreatedDate());
    }
}
