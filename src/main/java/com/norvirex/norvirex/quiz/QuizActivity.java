/*
 * Runs one quiz one question at a time. The quiz comes from the "extra_quiz_data" parcelable, or
 * is fetched by quiz id when that extra is missing. questionIndex, quizModel, alreadyApplied and
 * answersAdapter are shared by all the handlers. showCurrentQuestion renders the question at
 * questionIndex and builds a fresh adapter for it. btnNextQue writes the user's choice into the
 * model and moves forward. On the last question, submitQuiz sends a JSON payload with totals, then
 * opens QuizResultActivity and finishes. A quiz that is already applied runs in review mode, where
 * taps only step through the questions.
 */
package com.norvirex.norvirex.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.QuizAnswer;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.model.QuizQuestion;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.b;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.r;
import com.microsoft.clarity.z6.v;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizActivity extends BaseActivity {

    @BindView(R.id.layoutEmptyView)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvSource)
    TextView tvSource;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.btnNextQue)
    Button btnNextQue;

    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.recycleAnswers)
    RecyclerView recycleAnswers;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.layMain)
    LinearLayout layMain;

    /**
     * Zero-based index into quizModel.getListQuestions(). Only btnNextQue increments it, and it is
     * never decremented. tvCount shows it plus one.
     */
    public int questionIndex = 0;
    public QuizModel quizModel;
    /**
     * True when the model's isApplied is 1. It blocks answer taps in the touch listeners, switches
     * btnNextQue to review mode and is copied into each adapter's submitted flag.
     */
    public boolean alreadyApplied = false;
    /**
     * Replaced on every showCurrentQuestion call, so its selectedPosition starts at -1 again for
     * each question.
     */
    public QuizAnswersAdapter answersAdapter;
    /**
     * The default of 1 is overwritten by the "extra_quiz_id" extra in loadQuizById before
     * fetchQuizData uses it.
     */
    public int quizId = 1;
    public String newsFeedId;
    /**
     * Filled from the fetch or submit response. The submit response keeps the current value when
     * it has no share_url.
     */
    public String shareLink = "";
    /**
     * Holds the listener currently registered so that showCurrentQuestion can remove it before
     * adding a new one; without this every question shown would stack another listener.
     */
    private OnItemClickListener answerTouchListener;

    /**
     * Works in two modes. In answering mode it requires a selection, records it, and either
     * advances or submits. In review mode it only advances. With 3 questions in answering mode: a
     * tap at index 1 moves to index 2 and relabels the button as submit, and a tap at index 2
     * calls submitQuiz.
     */
    @OnClick(R.id.btnNextQue)
    public void btnNextQue(final View view) {
        if (quizModel == null || quizModel.getListQuestions().size() <= 0) {
            return;
        }

        if (!alreadyApplied) {
            // A selectedPosition of -1 means no answer has been tapped since this question's
            // adapter was created.
            if (answersAdapter != null && answersAdapter.selectedPosition == -1) {
                g.A(QuizActivity.this, getString(R.string.error_select_answer));
                return;
            }
            if (quizModel != null) {
                // Flags are written here, on confirmation, rather than on each tap. This sets
                // isAnswered to 1 for the chosen row and 0 for every other row, so each question
                // ends with at most one answered answer. submitQuiz counts correct answers from
                // these flags.
                for (int i = 0; i < quizModel.getListQuestions().get(questionIndex).getListAnswers().size(); i++) {
                    quizModel.getListQuestions().get(questionIndex).getListAnswers().get(i).setIsAnswered(i == answersAdapter.selectedPosition ? 1 : 0);
                }
            }

            if (quizModel != null && questionIndex < quizModel.getListQuestions().size() - 1) {
                nestedScrollView.scrollTo(0, 0);
                questionIndex += 1;
                showCurrentQuestion();

                // Relabels the button only when the user lands on the last question. A
                // single-question quiz keeps its layout label.
                if (questionIndex == quizModel.getListQuestions().size() - 1) {
                    btnNextQue.setText(getString(R.string.btn_submit));
                }
            } else if (quizModel != null && questionIndex == quizModel.getListQuestions().size() - 1) {
                // When v.A2 returns false, the no-internet layout is shown instead of submitting.
                // questionIndex stays on the last question, so a later tap reaches this branch
                // again.
                if (!v.A2(QuizActivity.this)) {
                    progressBar.setVisibility(View.GONE);
                    showNoInternetLayout(R.id.layoutNoInternet, R.id.layMain, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else {
                    submitQuiz();
                }
            }
        } else {
            // Review mode skips the selection check and the flag writes. At the last question the
            // button reads done, and a tap there calls v.P.
            if (quizModel != null && questionIndex < quizModel.getListQuestions().size() - 1) {
                nestedScrollView.scrollTo(0, 0);
                questionIndex += 1;
                showCurrentQuestion();

                if (questionIndex == quizModel.getListQuestions().size() - 1) {
                    btnNextQue.setText(getString(R.string.btn_done));
                }
            } else if (questionIndex == quizModel.getListQuestions().size() - 1) {
                v.P(QuizActivity.this);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views must be bound by ButterKnife before any field such as layoutNoInternet or
        // recycleAnswers is touched below.
        super.onCreate(savedInstanceState);
        q.a(this);
        setContentView(R.layout.activity_quiz);
        ButterKnife.bind(this);


        layoutNoInternet.setVisibility(View.GONE);
        try {
            // If reading the parcelable throws, quizModel stays null and the fetch-by-id path
            // below is taken.
            quizModel = getIntent().getExtras().getParcelable("extra_quiz_data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        newsFeedId = getIntent().getExtras().getString("extra_news_feed_id", "");


        // No model was passed in, so the quiz is loaded by id. The retry click on the no-internet
        // layout calls loadQuizById again.
        if (quizModel == null) {

            if (!v.A2(QuizActivity.this)) {
                progressBar.setVisibility(View.GONE);
                showNoInternetLayout(R.id.layoutNoInternet, R.id.layMain, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadQuizById();
                    }
                });
            } else {

                loadQuizById();
            }
        } else {
            //already applied
            alreadyApplied = quizModel.getIsApplied() == 1;
            // The layout manager has to be set before the adapter can lay out rows. The fetch path
            // sets it in loadQuizById instead.
            recycleAnswers.setLayoutManager(new LinearLayoutManager(this));
            // showCurrentQuestion removes this listener through answerTouchListener and registers
            // its own right after.
            recycleAnswers.addOnItemTouchListener(answerTouchListener = new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!alreadyApplied) {
                        answersAdapter.selectAnswer(position, (QuizAnswer) answersAdapter.getData().get(position));
                    }
                }
            });
            showCurrentQuestion();


        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The fetch path later replaces this title with "QUIZ: " plus the model's title.
        if (getIntent().hasExtra("activity_title")) {
            setTitle("QUIZ: " + getIntent().getExtras().getString("activity_title"));
        } else {
            setTitle(getString(R.string.title_quiz_activity));
        }
        // Theme colors are applied only when an app config is present; otherwise the layout's
        // defaults remain.
        if (NorviRex.getInstance().getYourAppConfig() != null) {
            applyThemeColors(QuizActivity.this, NorviRex.getInstance().getYourAppConfig().getColorPrimary(), NorviRex.getInstance().getYourAppConfig().getColorPrimaryDark());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up button goes through onBackPressed, so it also shows the leave dialog instead
            // of closing directly.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new com.microsoft.clarity.x6.a(QuizActivity.this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            v.M(s.toString(), getSupportActionBar(), QuizActivity.this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void onBackPressed() {
        showLeaveQuizDialog();
    }

    public final void showLeaveQuizDialog() {
        v.E3(QuizActivity.this, getString(R.string.leave_quiz), getString(R.string.quiz_exit_message), "", Boolean.FALSE, 3, getString(R.string.yes_i_will_take_it_later), getString(R.string.no_let_me_try_now), actionClickListener, false);
    }

    public final void showEmptyState(boolean isShow, String msg) {
        // Showing the empty state uses a fixed image, puts msg in tvTitle and hides tvDetail.
        // Hiding it only toggles the container.
        if (isShow) {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.blankstate_quiz_poll);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the quiz for quizId. On an error, the main layout is hidden and the error message
     * goes into the empty state. On success, it builds the model from the JSON and either starts
     * the questions or, when the quiz is already applied, goes straight to QuizResultActivity with
     * "attempted" false.
     */
    public final void fetchQuizData() {
        progressBar.setVisibility(View.VISIBLE);
        n getQuizDataCallback = new n() {
            @Override
            public void a(final ErrorResponse errorResponse, final BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);
                    layMain.setVisibility(View.GONE);
                    showEmptyState(true, errorResponse.getMessage());
                    return;
                } else {
                    layMain.setVisibility(View.VISIBLE);
                    showEmptyState(false, "");
                    try {

                        JSONObject jsonObject = response.getJsonObject();
                        com.microsoft.clarity.xl.e.a("jsonObject get quiz data " + jsonObject.toString());
                        // Read Quiz URL from Get Quiz Data API & retrieveing ShareURL key
                        com.microsoft.clarity.xl.e.a("Quiz Link:-" + jsonObject.optString("share_url"));
                        // Read Quiz URL from Get Quiz Data API and store it in shareLink variable
                        shareLink = jsonObject.optString("share_url");

                        quizModel = new QuizModel(jsonObject, false, QuizActivity.this);
                        alreadyApplied = quizModel.getIsApplied() == 1;
                        // optString gives an empty string when newsfeed_id is missing, which
                        // replaces any id read from the intent.
                        newsFeedId = jsonObject.optString("newsfeed_id");
                        setTitle("QUIZ: " + quizModel.getTitle());
                        // An already-applied quiz never shows its questions on this path.
                        if (alreadyApplied) {
                            Intent intent = new Intent(QuizActivity.this, QuizResultActivity.class);
                            intent.putExtra("extra_quiz_data", quizModel);
                            intent.putExtra("extra_news_feed_id", newsFeedId);
                            intent.putExtra("share_link", shareLink);
                            startActivity(intent);
                            intent.putExtra("attempted", false);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showCurrentQuestion();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Uses the access token from the app instance and quizId as set by loadQuizById.
        com.microsoft.clarity.d7.a.b("get-quiz_data", NorviRex.apiService.getQuizData(v.m4(QuizActivity.this), NorviRex.getInstance().getAccessToken2(), quizId), getQuizDataCallback);
    }

    public final void loadQuizById() {
        // The default of 1 matches the field's initial value when the extra is absent.
        quizId = getIntent().getExtras().getInt("extra_quiz_id", 1);

        // This path skips onCreate's adapter setup, so the layout manager is set here before the
        // first question is shown.
        recycleAnswers.setLayoutManager(new LinearLayoutManager(QuizActivity.this));
        fetchQuizData();
    }

    public final void showCurrentQuestion() {
        // Does nothing with no model or an empty question list, which also covers the time before
        // fetchQuizData completes.
        if (quizModel == null || quizModel.getListQuestions().size() <= 0) {
            return;
        }
        // With questionIndex 0 and 5 questions, the counter reads "1 of 5".
        tvCount.setText((questionIndex + 1) + " of " + quizModel.getListQuestions().size());
        final QuizQuestion question = quizModel.getListQuestions().get(questionIndex);
        tvQuestion.setText(question.getQuestion());

        // When v.l2 is true for the photo, a placeholder with wrap-content height is shown and the
        // source is cleared. Otherwise the source is shown and the image area is sized for the
        // photo.
        if (v.l2(question.getPhoto())) {
            ivQuestion.setImageResource(R.drawable.ic_placeholder_player);
            tvSource.setText("");
            ivQuestion.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;


        } else {
            //source
            if (!v.l2(question.getSource())) {
                tvSource.setText(getString(R.string.quiz_source_string, question.getSource()));
            } else {
                tvSource.setText("");
            }

            // The load runs 200 ms later. It captures the final question, so it always loads this
            // question's photo even if questionIndex changes meanwhile.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    v.q3(QuizActivity.this, question.getPhoto(), ivQuestion, true, true, -1, false, null, "", "question/");
                }
            }, 200);

            //set image dynamic height to 60% of device screen width
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // The height is 60% of the screen width; for example, a width of 1080 px gives 648 px.
            int imgHeight = (screenWidth * 60) / 100;
            ivQuestion.getLayoutParams().height = imgHeight;
        }

        // A new adapter is built for each question. Setting submitted from alreadyApplied before
        // setAdapter lets review mode color the correct and wrong answers on the first bind.
        answersAdapter = new QuizAnswersAdapter(QuizActivity.this, question.getListAnswers());
        answersAdapter.submitted = alreadyApplied;
        recycleAnswers.setAdapter(answersAdapter);
        // Removes the previous question's listener so one tap triggers only one selectAnswer call.
        if (answerTouchListener != null) {
            recycleAnswers.removeOnItemTouchListener(answerTouchListener);
        }
        recycleAnswers.addOnItemTouchListener(answerTouchListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!alreadyApplied) {
                    answersAdapter.selectAnswer(position, (QuizAnswer) answersAdapter.getData().get(position));
                }
            }
        });

    }

    /**
     * Builds the payload from the isAnswered flags that btnNextQue wrote. Each question carries
     * its answers, and each answer repeats the question's id, text and photo. Because each
     * question has at most one answered answer, the count of answers that are both correct and
     * answered equals the number of questions answered correctly. For example, 3 questions with
     * the first and third right give total_question 3 and total_correct_question 2.
     */
    public final void submitQuiz() {
        progressBar.setVisibility(View.VISIBLE);
        int totalQuestion = quizModel.getListQuestions().size();
        int totalCorrectQuestion = 0;
        JSONObject jsonQuizModel = new JSONObject();
        try {
            JSONArray arrayQuestions = new JSONArray();
            for (int i = 0; i < totalQuestion; i++) {
                QuizQuestion question = quizModel.getListQuestions().get(i);
                JSONObject jsonObjectQuestion = new JSONObject();
                jsonObjectQuestion.put("question_id", question.getQuestionId());
                jsonObjectQuestion.put("question", question.getQuestion());
                jsonObjectQuestion.put("photo", question.getPhoto());
                jsonObjectQuestion.put("source", question.getSource());

                //answers
                JSONArray arrayAnswers = new JSONArray();
                for (int j = 0; j < question.getListAnswers().size(); j++) {
                    QuizAnswer answer = question.getListAnswers().get(j);

                    JSONObject jsonObjectAnswer = new JSONObject();
                    jsonObjectAnswer.put("question_id", question.getQuestionId());
                    jsonObjectAnswer.put("question", question.getQuestion());
                    jsonObjectAnswer.put("photo", question.getPhoto());
                    jsonObjectAnswer.put("answer", answer.getAnswer());
                    jsonObjectAnswer.put("answer_id", answer.getAnswerId());
                    jsonObjectAnswer.put("isCorrect", answer.getIsCorrect());
                    //0 if not answer this question, 1 if answered this question
                    jsonObjectAnswer.put("isAnswered", answer.getIsAnswered());
                    arrayAnswers.put(jsonObjectAnswer);

                    if (answer.getIsCorrect() == 1 && answer.getIsAnswered() == 1) {
                        totalCorrectQuestion += 1;
                    }
                }
                // End Answers JSON
                jsonObjectQuestion.put("answers", arrayAnswers);
                arrayQuestions.put(jsonObjectQuestion);
            }

            jsonQuizModel.put("user_survey_id", quizModel.getUserEngagementId());
            jsonQuizModel.put("type", "QUIZ");
            jsonQuizModel.put("total_question", totalQuestion);
            jsonQuizModel.put("total_correct_question", totalCorrectQuestion);
            jsonQuizModel.put("answers", arrayQuestions);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The totals are stored on the model so that QuizResultActivity receives them through the
        // "extra_quiz_data" parcelable.
        quizModel.setTotalQuestions(totalQuestion);
        quizModel.setTotalCorrectQuestions(totalCorrectQuestion);

        com.microsoft.clarity.xl.e.f(jsonQuizModel.toString());

        // The org.json payload is re-parsed into a Gson JsonObject, which is the type
        // submitQuizData takes.
        JsonObject gsonObject = new GsonBuilder()
                .create().fromJson(jsonQuizModel.toString(), JsonObject.class);


        // On an error the message is passed to g.A and the activity stays on the last question, so
        // the user can tap submit again. On success the model is marked applied and the share link
        // falls back to its previous value. QuizResultActivity is then opened with "attempted"
        // true, and the activity finishes.
        n submitQuizCallback = new n() {
            @Override
            public void a(final ErrorResponse errorResponse, final BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);
                    g.A(QuizActivity.this, errorResponse.getMessage());
                } else {
                    try {

                        JSONObject jsonObject = response.getJsonObject();
                        com.microsoft.clarity.xl.e.a("jsonObject Submit Quiz Data" + jsonObject.toString());
                        quizModel.setIsApplied(1);
                        newsFeedId = jsonObject.optString("newsfeed_id");
                        // Read Share Url from Submit Quiz API
                        com.microsoft.clarity.xl.e.a("Share URL:-" + jsonObject.optString("share_url"));
                        shareLink = jsonObject.optString("share_url", shareLink);

                        Intent intent = new Intent(QuizActivity.this, QuizResultActivity.class);
                        intent.putExtra("extra_quiz_data", quizModel);
                        intent.putExtra("extra_news_feed_id", newsFeedId);
                        intent.putExtra("share_link", shareLink);
                        startActivity(intent);
                        intent.putExtra("attempted", true);
                        setResult(RESULT_OK, intent);
                        finish();
                        v.e(QuizActivity.this, true);
                        // Calls v.e with true and stores true under b.q through r.f with b.m.
                        r.f(QuizActivity.this, b.m).n(b.q, true);
                        // This call has its own try block, so an exception from it is only printed
                        // and cannot affect the result screen already started.
                        try {
                            q.a(QuizActivity.this).b("quiz_submit_button");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        com.microsoft.clarity.d7.a.b("submit-quiz_data", NorviRex.apiService.submitQuizData(v.m4(QuizActivity.this), NorviRex.getInstance().getAccessToken2(), gsonObject), submitQuizCallback);

    }

    /**
     * Handles only btnAction from the leave dialog, which calls v.P. Other ids fall through
     * without any action.
     */
    public View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnAction:
                    v.P(QuizActivity.this);
                    break;
            }
        }
    };
}
