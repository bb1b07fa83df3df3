package com.microsoft.clarity.k8;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.quiz.QuizPollListAdapterKt;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.o7.k2;
import com.microsoft.clarity.z6.v;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A page of the quizzes and polls screen (AllQuizPollActivityKt): the quizzes or polls of one kind
 * ("nonattempted" or "attempted"), loaded from the server when f0 gives the page its kind.
 */
public class f extends Fragment {

    public k2 binding;
    public final ArrayList<QuizModel> items = new ArrayList<>();
    public QuizPollListAdapterKt adapter;
    public String type;
    public boolean isQuiz;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = k2.c(inflater);
        binding.n.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.r.setOnRefreshListener(this::loadItems);
        if (type != null) {
            loadItems();
        }
        return binding.b();
    }

    /**
     * Gives the page its kind and whether it lists quizzes (true) or polls, and loads it.
     */
    public void f0(String type, boolean isQuiz) {
        this.type = type;
        this.isQuiz = isQuiz;
        if (binding != null) {
            loadItems();
        }
    }

    public final void loadItems() {
        binding.m.setVisibility(View.VISIBLE);
        binding.i.b().setVisibility(View.GONE);
        com.microsoft.clarity.d7.a.b("get_quiz_poll_list_" + type, NorviRex.apiService.getQuizPollList(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), type, isQuiz), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                binding.m.setVisibility(View.GONE);
                binding.r.setRefreshing(false);
                items.clear();
                if (errorResponse == null) {
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                            QuizModel item = new QuizModel(jsonArray.getJSONObject(i), !isQuiz, getActivity());
                            // The list's row: 1 a quiz's card, 2 a poll's (QuizPollListAdapterKt).
                            item.setItemType(isQuiz ? 1 : 2);
                            items.add(item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                adapter = new QuizPollListAdapterKt(items, isQuiz, getActivity());
                binding.n.setAdapter(adapter);
                if (items.isEmpty()) {
                    binding.i.b().setVisibility(View.VISIBLE);
                    binding.i.e.setText(errorResponse != null ? errorResponse.getMessage() : getString(R.string.no_data));
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        com.microsoft.clarity.d7.a.a("get_quiz_poll_list_" + type);
    }
}
