package com.norvirex.norvirex.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.model.ChatUserMessage;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.o7.k2;
import com.microsoft.clarity.z6.v;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The chat inbox: the users the signed-in user chats with, from the server. A tap opens the
 * conversation (ChatActivity, given the user as "extra_player"); pulling the list down reloads it.
 */
public class ChatUserModulesActivity extends BaseActivity {

    public k2 binding;
    public final ArrayList<ChatUserMessage> chatUsers = new ArrayList<>();
    public BaseQuickAdapter<ChatUserMessage, BaseViewHolder> chatUserAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = k2.c(getLayoutInflater());
        setContentView(binding.b());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.title_chat_inbox));
        binding.n.setLayoutManager(new LinearLayoutManager(this));
        chatUserAdapter = new BaseQuickAdapter<ChatUserMessage, BaseViewHolder>(R.layout.raw_feed_list_row, chatUsers) {
            @Override
            protected void convert(BaseViewHolder holder, ChatUserMessage item) {
                holder.setText(R.id.tvTitle, item.getName());
                holder.setText(R.id.tvDescription, "");
                v.q3(ChatUserModulesActivity.this, item.getProfilePhoto(), (ImageView) holder.getView(R.id.ivImage), true, true, -1, false, null, "s", "user_profile/");
            }
        };
        binding.n.setAdapter(chatUserAdapter);
        binding.n.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClassName(getPackageName(), "com.norvirex.norvirex.chat.ChatActivity");
                intent.putExtra("extra_player", chatUsers.get(position));
                startActivity(intent);
            }
        });
        binding.r.setOnRefreshListener(this::loadChatUsers);
        loadChatUsers();
    }

    public final void loadChatUsers() {
        binding.m.setVisibility(View.VISIBLE);
        binding.i.b().setVisibility(View.GONE);
        com.microsoft.clarity.d7.a.b("get_user_chat_list", NorviRex.apiService.getUserChatList(v.m4(this), NorviRex.getInstance().getAccessToken2()), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                binding.m.setVisibility(View.GONE);
                binding.r.setRefreshing(false);
                chatUsers.clear();
                if (errorResponse == null) {
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        Gson gson = new Gson();
                        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                            chatUsers.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), ChatUserMessage.class));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                chatUserAdapter.notifyDataSetChanged();
                if (chatUsers.isEmpty()) {
                    binding.i.b().setVisibility(View.VISIBLE);
                    binding.i.e.setText(errorResponse != null ? errorResponse.getMessage() : getString(R.string.no_data));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        com.microsoft.clarity.d7.a.a("get_user_chat_list");
    }
}
