/*
 * Lists chat partners through the inherited list screen. loadChatUsers gives load a request tag
 * and a newly built getUserChatList call. The overrides decide how each JSON object becomes a
 * ChatUserMessage, what name and photo its row gets, and where a tap leads.
 */
package com.norvirex.norvirex.chat;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.UserListActivity;
import com.norvirex.norvirex.chat.model.ChatUserMessage;
import com.microsoft.clarity.z6.v;

import org.json.JSONObject;

/**
 * The chat inbox: the users the signed-in user chats with, from the server. A tap opens the
 * conversation (ChatActivity, given the user as "extra_player"); pulling the list down reloads it.
 */
public class ChatUserModulesActivity extends UserListActivity<ChatUserMessage> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.title_chat_inbox));
        binding.r.setOnRefreshListener(this::loadChatUsers);
        loadChatUsers();
    }

    public final void loadChatUsers() {
        // A new call object is built on every invocation, so the first load and each refresh never
        // share one.
        load("get_user_chat_list", NorviRex.apiService.getUserChatList(v.m4(this), NorviRex.getInstance().getAccessToken2()));
    }

    @Override
    public String nameOf(ChatUserMessage item) {
        return item.getName();
    }

    @Override
    public String photoOf(ChatUserMessage item) {
        return item.getProfilePhoto();
    }

    @Override
    public void open(ChatUserMessage item) {
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), "com.norvirex.norvirex.chat.ChatActivity");
        intent.putExtra("extra_player", item);
        startActivity(intent);
    }

    @Override
    public ChatUserMessage parse(JSONObject jsonObject) {
        // Round-trips the object through its JSON text so Gson can match keys by their
        // SerializedName; a new Gson is made for each item.
        return new Gson().fromJson(jsonObject.toString(), ChatUserMessage.class);
    }
}
