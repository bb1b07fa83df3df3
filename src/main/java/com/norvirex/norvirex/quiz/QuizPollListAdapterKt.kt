/*
 * Binds a feed of QuizModel items as quiz cards (view type 1) or poll cards (view type 2), where
 * each item's type value picks the layout registered in init. New holders get their click targets
 * and, for polls, a nested answers RecyclerView with a touch listener, once in
 * onCreateDefViewHolder; convert fills in the content on every bind. For a poll, isApplied decides
 * whether the nested list shows pollAnswersResultAdapter or answersAdapter, both taken from the
 * model. A tap on an answer finds the model at the holder's current position, calls selectAnswer
 * on its answersAdapter, and schedules a follow-up 500 ms later.
 */
package com.norvirex.norvirex.quiz

import android.content.Context
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.QuizAnswer
import com.norvirex.norvirex.model.QuizModel
import com.norvirex.norvirex.model.QuizQuestion
import com.microsoft.clarity.xl.e
import com.microsoft.clarity.z6.v

class QuizPollListAdapterKt(
    data: List<QuizModel>,
    private var isQuizList: Boolean,
    private var context: Context
) :
    BaseMultiItemQuickAdapter<QuizModel?, BaseViewHolder>(data) {

    /**
     * Read from the constructor context; the poll branch uses this field, while the quiz branch
     * reads mContext metrics into a local of the same name.
     */
    private val displayMetrics: DisplayMetrics = context.resources.displayMetrics

    init {
        // These keys must match the type values the QuizModel items report, or no layout is
        // registered for them.
        addItemType(1, R.layout.raw_news_feed_quiz)
        addItemType(2, R.layout.raw_news_feed_poll_new)
    }

    override fun convert(holder: BaseViewHolder, model: QuizModel?) {
        when (holder.itemViewType) {
            1 -> {

                holder.setGone(R.id.lnrLikeShare, false)
                holder.setGone(R.id.ivDividerShare, false)
                holder.setGone(R.id.tvTitleQuiz, false)
                // Throws on a null item; after this, model is smart-cast to non-null for the rest
                // of the branch.
                model!!

                holder.setText(R.id.tvTitle, model.title)

                val desc = model.description
                // The description is trimmed before display.
                holder.setText(R.id.tvDesc, desc?.trim().orEmpty())
                // The placeholder is shown when v.l2 returns true for the photo; otherwise v.q3
                // loads it with the "survey_media/" folder argument.
                if (v.l2(model.photo)) {
                    holder.setImageResource(R.id.ivImage, R.drawable.ic_placeholder_player)
                } else {
                    v.q3(
                        mContext,
                        model.photo,
                        holder.getView(R.id.ivImage),
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "l",
                        "survey_media/"
                    )
                }

                val displayMetrics = mContext.resources.displayMetrics
                // Multiplication happens before the integer division. For example, a 1080 px wide
                // screen gives 1080 * 60 / 100 = 648 px high, with the width set to the full 1080.
                val imageHeight = (displayMetrics.widthPixels) * 60 / 100

                holder.getView<ImageView>(R.id.ivImage).layoutParams.height = imageHeight
                holder.getView<ImageView>(R.id.ivImage).layoutParams.width =
                    displayMetrics.widthPixels

                holder.setGone(R.id.ivDivider, false)
                holder.setText(R.id.tvDateTime, model.publishedDate)
            }

            2 -> {

                holder.setGone(R.id.lnrLikeShare, false)
                holder.setGone(R.id.ivDividerShare, false)
                model!!

                holder.setText(R.id.tvTitle, model.title)

                holder.setText(
                    R.id.tvVotes,
                    mContext.getString(R.string.votes, model.totalVotes.toString())
                )

                holder.setText(R.id.tvDateTime, model.publishedDate)

                if (!v.l2(model.remainingTime)) {
                    // The dot and the time-left text are toggled together: both are set when
                    // remainingTime passes the v.l2 check, and the text is cleared otherwise.
                    holder.setGone(R.id.ivDot, true)
                    holder.setText(
                        R.id.tvLeftTIme,
                        mContext.getString(R.string.time_left, model.remainingTime.toString())
                    )
                } else {
                    holder.setGone(R.id.ivDot, false)
                    holder.setText(R.id.tvLeftTIme, "")
                }

                //setup recyclerview of answers
                var recyclerViewAnswers = holder.getView<RecyclerView>(R.id.recycleAnswersResult)
                var questionIv = holder.getView<ImageView>(R.id.ivQuestion)

                // An isApplied value of 1 shows the share label and the result adapter without the
                // question image; any other value shows the vote label and the selectable answers
                // adapter.
                if (model.isApplied == 1) {
                    questionIv.visibility = View.GONE
                    holder.setText(R.id.btnVoteShare, mContext.getString(R.string.share))

                    holder.setText(
                        R.id.tvQuestion,
                        (model.listQuestions[0] as QuizQuestion).question
                    )
                    recyclerViewAnswers.adapter = model.pollAnswersResultAdapter
                } else {
                    questionIv.visibility = View.VISIBLE
                    e.b("question.photo ${model.photo}")
                    // Only a null photo gets the placeholder here, unlike the quiz branch, which
                    // checks with v.l2.
                    if (model.photo == null) {
                        questionIv.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        v.q3(
                            mContext,
                            model.photo,
                            questionIv,
                            false,
                            false,
                            -1,
                            false,
                            null,
                            "",
                            "question/"
                        )

                        // The height is 38% of the screen width, so 1080 px gives 41040 / 100 =
                        // 410 px. It is set only when a photo exists, so a recycled holder
                        // otherwise keeps its previous layout params.
                        val imageHeight = (displayMetrics.widthPixels) * 38 / 100
                        e.b("hhhh $imageHeight")
                        questionIv.layoutParams.height = imageHeight
                        questionIv.layoutParams.width = displayMetrics.widthPixels
                    }

                    holder.setText(R.id.btnVoteShare, mContext.getString(R.string.vote))
                    // With a null or empty question list, tvQuestion keeps whatever text the
                    // holder last showed.
                    if (model.listQuestions != null && model.listQuestions.size > 0) {
                        holder.setText(
                            R.id.tvQuestion,
                            (model.listQuestions[0] as QuizQuestion).question
                        )
                    }
                    recyclerViewAnswers.adapter = model.answersAdapter
                }
            }
        }
    }

    /**
     * Runs once per created holder rather than per bind, so the listeners and layout manager added
     * here are not duplicated when holders are recycled.
     */
    public override fun onCreateDefViewHolder(group: ViewGroup?, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(group, viewType)
        e.b("viewType $viewType")
        when (viewType) {
            1 -> {
                holder.addOnClickListener(R.id.btnStartQuiz)
            }
            2 -> {
                holder.addOnClickListener(R.id.btnVoteShare)
                val recyclerViewAnswers = holder.getView<RecyclerView>(R.id.recycleAnswersResult)
                recyclerViewAnswers.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                recyclerViewAnswers.setNestedScrollingEnabled(false)
                // The listener reads the holder's layoutPosition at tap time, so a recycled holder
                // resolves to the item it currently shows.
                recyclerViewAnswers.addOnItemTouchListener(
                    AnswerItemClickListener(
                        holder,
                        this
                    )
                )
            }
        }

        return holder
    }

    class AnswerItemClickListener(
        private val viewHolder: BaseViewHolder,
        private val quizAdapter: QuizPollListAdapterKt
    ) : OnItemClickListener() {

        override fun onSimpleItemClick(
            baseQuickAdapter: BaseQuickAdapter<*, *>,
            view: View,
            i: Int
        ) {
            e.b("POS $i parent pos ${viewHolder.layoutPosition}")
            // Only taps on the selectable answers adapter change state; taps on the result adapter
            // are just logged.
            if (baseQuickAdapter is PollAnswersAdapter) {
                e.b("Anwer adapter ${(baseQuickAdapter.data[i] as QuizAnswer).answer}")

                // The model is looked up again through the parent adapter, so the selection lands
                // on that model's own answersAdapter.
                val item = quizAdapter.getItem(viewHolder.layoutPosition) as QuizModel
                item.answersAdapter.selectAnswer(i)
                val runnable = Runnable { notifyAnswersAfterDelay(quizAdapter, viewHolder) }
                Handler().postDelayed(runnable, 500)
            } else if (baseQuickAdapter is PollAnswersResultAdapter) {
                e.b("REsult adapter ")
            }
        }

        companion object {
            private fun notifyAnswersAfterDelay(
                quizAdapter: QuizPollListAdapterKt,
                viewHolder: BaseViewHolder
            ) {
                // Builds the refresh task; it is never posted or run
                val runnable = Runnable { notifyAnswersChanged(quizAdapter, viewHolder) }
            }

            /**
             * Reads the item at the holder's position as of the call, then rebinds every answer
             * row of that item's answersAdapter.
             */
            private fun notifyAnswersChanged(
                quizAdapter: QuizPollListAdapterKt,
                viewHolder: BaseViewHolder
            ) {
                val item = quizAdapter.getItem(viewHolder.layoutPosition) as QuizModel
                item.answersAdapter.notifyDataSetChanged()
            }
        }
    }
}
