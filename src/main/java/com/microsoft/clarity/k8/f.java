/*
 * Lists quizzes or polls of one kind in a RecyclerView with pull to refresh. loadItems needs both
 * type and binding, so it runs from whichever of onCreateView and f0 comes second, and again on
 * each refresh. It fetches the list under a tag that includes the type, rebuilds items and a new
 * adapter, and shows an empty view with the error or no-data text. Taps on an item's child views
 * go to onItemChildClick, which opens a quiz, shares a voted poll, or marks the picked answer and
 * calls submitPollAnswer. The server's reply then replaces that poll's row.
 */
package com.microsoft.clarity.k8;

import android.content.Intent;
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
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.norvirex.norvirex.model.QuizAnswer;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.model.QuizQuestion;
import com.norvirex.norvirex.quiz.QuizActivity;
import com.norvirex.norvirex.quiz.QuizPollListAdapterKt;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.o7.k2;
import com.microsoft.clarity.z6.v;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the quizzes and polls screen (AllQuizPollActivityKt): the quizzes or polls of one kind
 * ("nonattempted" or "attempted"), loaded from the server when f0 gives the page its kind. A quiz's
 * start button opens the quiz; a poll's vote button sends the answer picked (and shows the poll's
 * result), or shares a poll already voted on.
 */
public class f extends Fragment {

    public k2 binding;
    /**
     * These are the rows the adapter shows. They are cleared and refilled on each load and
     * replaced one at a time after a vote, so adapter positions index straight into this list.
     */
    public final ArrayList<QuizModel> items = new ArrayList<>();
    public QuizPollListAdapterKt adapter;
    /**
     * Null until f0 runs. onCreateView only loads once it is set.
     */
    public String type;
    /**
     * Chooses both the request and the row kind: true lists quizzes, false lists polls.
     */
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
        // Shows the progress view and hides the empty view before the request. The callback sets
        // both back.
        binding.m.setVisibility(View.VISIBLE);
        binding.i.b().setVisibility(View.GONE);
        com.microsoft.clarity.d7.a.b("get_quiz_poll_list_" + type, NorviRex.apiService.getQuizPollList(v.m4(getActivity()),
                NorviRex.getInstance().getAccessToken2(), type, isQuiz), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The reply can arrive after the fragment is detached. Using binding or getString
                // then would fail, so the reply is ignored.
                if (!isAdded()) {
                    return;
                }
                binding.m.setVisibility(View.GONE);
                binding.r.setRefreshing(false);
                // The list is cleared even on error, so a failed refresh empties the screen and
                // shows the message.
                items.clear();
                if (errorResponse == null) {
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                            // The second argument is the opposite of isQuiz, so it is true when
                            // the row is a poll.
                            QuizModel item = new QuizModel(jsonArray.getJSONObject(i), !isQuiz, getActivity());
                            // The list's row: 1 a quiz's card, 2 a poll's (QuizPollListAdapterKt).
                            item.setItemType(isQuiz ? 1 : 2);
                            items.add(item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A fresh adapter is made on each load, so the child click listener has to be set
                // again each time.
                adapter = new QuizPollListAdapterKt(items, isQuiz, getActivity());
                adapter.setOnItemChildClickListener((quizAdapter, view, position) -> onItemChildClick(view, position));
                binding.n.setAdapter(adapter);
                if (items.isEmpty()) {
                    binding.i.b().setVisibility(View.VISIBLE);
                    // For example, an error reply with no items shows the server's message, and a
                    // successful empty reply shows the no-data text.
                    binding.i.e.setText(errorResponse != null ? errorResponse.getMessage() : getString(R.string.no_data));
                }
            }
        });
    }

    public final void onItemChildClick(View view, int position) {
        // Every child action needs a signed-in user. A logged-out user gets v.W2 and nothing else
        // runs.
        if (NorviRex.getInstance().isUserLoggedOut()) {
            v.W2(getActivity());
            return;
        }
        QuizModel model = items.get(position);
        if (view.getId() == R.id.btnStartQuiz) {
            Intent intent = new Intent(getActivity(), QuizActivity.class);
            intent.putExtra("extra_quiz_id", model.getUserEngagementId());
            intent.putExtra("extra_news_feed_id", model.getFeedId());
            startActivity(intent);
            v.e(getActivity(), true);
        } else if (view.getId() == R.id.btnVoteShare) {
            // When getIsApplied is 1, the same button shares the poll's title instead of voting.
            if (model.getIsApplied() == 1) {
                v.z3(getActivity(), "text/plain", null, getString(R.string.share), model.getTitle(), true, "poll", model.getTitle());
            } else if (model.getAnswersAdapter() == null || model.getAnswersAdapter().selectedPosition == -1) {
                com.microsoft.clarity.z6.g.A(getActivity(), getString(R.string.error_select_answer_poll));
            } else {
                // Flags only the picked answer of the first question as answered. For example,
                // picking index 2 of 4 answers gives the flags 0,0,1,0, and submitPollAnswer reads
                // these flags.
                for (int i = 0; i < model.getListQuestions().get(0).getListAnswers().size(); i++) {
                    model.getListQuestions().get(0).getListAnswers().get(i).setIsAnswered(i == model.getAnswersAdapter().selectedPosition ? 1 : 0);
                }
                submitPollAnswer(model, position);
            }
        }
    }

    /**
     * Sends the poll's answer (the first question's answers, the picked one marked answered, as the
     * feed sends them) and shows the poll the server gives back, with its result.
     */
    public final void submitPollAnswer(QuizModel poll, final int position) {
        JSONObject request = new JSONObject();
        try {
            QuizQuestion question = poll.getListQuestions().get(0);
            // Stays 0 when no answer is flagged as answered. Otherwise it holds the id of the last
            // flagged answer.
            int answerId = 0;
            JSONObject questionData = new JSONObject();
            questionData.put("question_id", question.getQuestionId());
            questionData.put("question", question.getQuestion());
            questionData.put("photo", question.getPhoto());
            JSONArray answers = new JSONArray();
            for (QuizAnswer answer : question.getListAnswers()) {
                JSONObject answerData = new JSONObject();
                // Each answer entry repeats the question's id, text and photo next to its own
                // fields.
                answerData.put("question_id", question.getQuestionId());
                answerData.put("question", question.getQuestion());
                answerData.put("photo", question.getPhoto());
                answerData.put("answer", answer.getAnswer());
                answerData.put("answer_id", answer.getAnswerId());
                answerData.put("isCorrect", answer.getIsCorrect());
                answerData.put("isAnswered", answer.getIsAnswered());
                if (answer.getIsAnswered() == 1) {
                    answerId = answer.getAnswerId();
                }
                answers.put(answerData);
            }
            questionData.put("answers", answers);
            request.put("user_survey_id", poll.getUserEngagementId());
            request.put("type", "POLL");
            request.put("answer_id", answerId);
            request.put("question_id", question.getQuestionId());
            // The one-element answers array nests questionData. The top-level answer_id and
            // question_id are set alongside it.
            request.put("answers", new JSONArray().put(questionData));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        binding.m.setVisibility(View.VISIBLE);
        // Converts the org.json request into a Gson JsonObject, which is the body type the API
        // call takes.
        JsonObject body = new GsonBuilder().create().fromJson(request.toString(), JsonObject.class);
        com.microsoft.clarity.d7.a.b("submit-quiz_data", NorviRex.apiService.submitQuizDataAlt(v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), body), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                binding.m.setVisibility(View.GONE);
                // On error the row is left as it was, with its answer flags already set on the
                // model.
                if (errorResponse != null) {
                    com.microsoft.clarity.z6.g.A(getActivity(), errorResponse.getMessage());
                    return;
                }
                try {
                    // The reply is parsed as a poll (true) and given type 2 so it keeps the poll
                    // card. It replaces the row at the tapped position.
                    QuizModel voted = new QuizModel(baseResponse.getJsonObject(), true, getActivity());
                    voted.setItemType(2);
                    items.set(position, voted);
                    adapter.notifyItemChanged(position);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Passes the same tag that loadItems used for this type. The vote request's tag is not
        // passed here.
        com.microsoft.clarity.d7.a.a("get_quiz_poll_list_" + type);
    }
}
