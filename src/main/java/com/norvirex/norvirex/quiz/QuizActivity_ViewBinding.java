/*
 * Connects activity_quiz views to QuizActivity's fields in ButterKnife's binding form. The
 * constructor looks up each id in the source view, casts it to the field type and assigns it to
 * the target. Utils.findRequiredView* throws when an id is missing. The constructor also routes
 * btnNextQue clicks to target.btnNextQue. unbind reverses all of this and can run only once.
 */
package com.norvirex.norvirex.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class QuizActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind call throw.
     */
    public QuizActivity target;

    /**
     * Kept separately so that unbind can clear the click listener after target.btnNextQue has
     * already been set to null.
     */
    public View viewBtnNextQue;

    public QuizActivity_ViewBinding(final QuizActivity target, View source) {
        this.target = target;

        View view;
        target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both.
        view = Utils.findRequiredView(source, R.id.btnNextQue, "field 'btnNextQue' and method 'btnNextQue'");
        target.btnNextQue = Utils.castView(view, R.id.btnNextQue, "field 'btnNextQue'", Button.class);
        viewBtnNextQue = view;
        // DebouncingOnClickListener drops rapid repeat taps, which limits double advances or
        // duplicate submits from one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnNextQue(clicked);
            }
        });
        target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
        target.recycleAnswers = Utils.findRequiredViewAsType(source, R.id.recycleAnswers, "field 'recycleAnswers'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QuizActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
        target.ivQuestion = null;
        target.tvQuestion = null;
        target.tvSource = null;
        target.tvCount = null;
        target.btnNextQue = null;
        target.layoutNoInternet = null;
        target.recycleAnswers = null;
        target.progressBar = null;
        target.nestedScrollView = null;
        target.layMain = null;

        viewBtnNextQue.setOnClickListener(null);
        viewBtnNextQue = null;
    }
}
