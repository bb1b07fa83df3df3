/*
 * Renders one question's answers in a list and styles each row by mode. While answering, the row
 * at selectedPosition is highlighted green. After submission, correct answers are green, a wrong
 * answered one is red and the rest are plain. Rows are recycled, so every branch of convert sets a
 * complete style. setWrongStyle saves the original tick and circle drawables in view tags, and
 * setCorrectStyle restores them.
 */
package com.norvirex.norvirex.quiz;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.QuizAnswer;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class QuizAnswersAdapter extends BaseQuickAdapter<QuizAnswer, BaseViewHolder> {
    public Context context;
    public List<QuizAnswer> answers;
    /**
     * -1 means nothing chosen. QuizActivity checks this value before accepting a tap on the next
     * button.
     */
    public int selectedPosition = -1;
    public QuizAnswer selectedAnswer;
    //true dont wait for user intraction
    //it's for showing correct answers
    public boolean submitted;

    public QuizAnswersAdapter(Context context, List<QuizAnswer> answers) {
        super(R.layout.raw_quiz_answer, answers);
        this.answers = answers;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final QuizAnswer inning) {
        helper.setText(R.id.tvAnswer, inning.getAnswer());
        helper.setText(R.id.tvLater, v.R(helper.getLayoutPosition()));


        // Correctness is checked before the answered flag, so a correct answer the user picked
        // still shows green, not red.
        if (submitted) {
            if (inning.getIsCorrect() == 1) {
                setCorrectStyle(helper.convertView);
            } else if (inning.getIsAnswered() == 1) {
                setWrongStyle(helper.convertView);
            } else {
                setUnselectedStyle(helper.convertView);
            }
        } else {
            // A pending selection reuses the green correct style as a highlight. It does not say
            // whether the choice is right.
            if (selectedPosition == helper.getLayoutPosition()) {
                setCorrectStyle(helper.convertView);
            } else {
                setUnselectedStyle(helper.convertView);
            }
        }
    }

    public final void setUnselectedStyle(View helperView) {
        // Restores the default look of white card, tick and circle hidden and elevation 4, undoing
        // either of the other styles on a recycled row.
        CardView cardView = (CardView) helperView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
        ImageView imgSelected = helperView.findViewById(R.id.imgSelected);
        imgSelected.setVisibility(View.GONE);
        helperView.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4f);
    }

    public void selectAnswer(int position, QuizAnswer answer) {
        // notifyDataSetChanged rebinds every row, so the row selected before reverts to the
        // unselected style.
        selectedPosition = position;
        notifyDataSetChanged();
        selectedAnswer = answer;
    }

    public final void setCorrectStyle(View helperView) {
        CardView cardView = (CardView) helperView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));

        ImageView imgSelected = helperView.findViewById(R.id.imgSelected);
        // If this view was earlier styled as wrong, the tag holds its original tick drawable,
        // which is put back here; a view never styled as wrong keeps its own.
        Object tick = imgSelected.getTag(R.id.imgSelected);
        if (tick instanceof Drawable[]) imgSelected.setImageDrawable(((Drawable[]) tick)[0]);
        imgSelected.setVisibility(View.VISIBLE);
        CircleImageView cvSelectedBackground = helperView.findViewById(R.id.cvSelectedBackground);
        Object circle = cvSelectedBackground.getTag(R.id.cvSelectedBackground);
        if (circle instanceof Drawable[]) cvSelectedBackground.setImageDrawable(((Drawable[]) circle)[0]);
        cvSelectedBackground.setVisibility(View.VISIBLE);
        cardView.setCardElevation(10f);

    }

    public final void setWrongStyle(View helperView) {
        CardView cardView = (CardView) helperView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.red_link));
        ImageView imgSelected = helperView.findViewById(R.id.imgSelected);
        imgSelected.setVisibility(View.VISIBLE);
        // The original drawable is saved only once, when the tag is empty, so later calls never
        // save the close icon as the original. setCorrectStyle reads the same tag.
        if (imgSelected.getTag(R.id.imgSelected) == null) imgSelected.setTag(R.id.imgSelected, new Drawable[]{imgSelected.getDrawable()});
        imgSelected.setImageResource(R.drawable.close_tick);
        CircleImageView cvSelectedBackground = helperView.findViewById(R.id.cvSelectedBackground);
        // Saved once, as with the tick, before the circle is filled with red_link.
        if (cvSelectedBackground.getTag(R.id.cvSelectedBackground) == null) cvSelectedBackground.setTag(R.id.cvSelectedBackground, new Drawable[]{cvSelectedBackground.getDrawable()});
        cvSelectedBackground.setVisibility(View.VISIBLE);
        cvSelectedBackground.setImageResource(R.color.red_link);
        cardView.setCardElevation(10f);
    }

}
