/*
 * Binds the stats fragment's views by id into its fields and wires the insights card and the
 * view-insights label to showPlayerInsights; unbind undoes both. The two clickable views are also
 * kept in fields of this binding because unbind must remove their listeners after the fragment's
 * own fields have been cleared. Every id is required, so the layout must contain all of them with
 * the given types.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class StateFragment_ViewBinding implements Unbinder {
  public StateFragment target;

  /**
   * Kept so unbind can detach the click listener; it is set to null there.
   */
  public View cardAnalyseView;

  public View btnViewInsightsView;

  public StateFragment_ViewBinding(final StateFragment target, View source) {
    this.target = target;

    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtFielder1 = Utils.findRequiredViewAsType(source, R.id.txt_fielder1, "field 'txtFielder1'", TextView.class);
    target.txtFielder2 = Utils.findRequiredViewAsType(source, R.id.txt_fielder2, "field 'txtFielder2'", TextView.class);
    target.txt_fielding = Utils.findRequiredViewAsType(source, R.id.txt_fielding, "field 'txt_fielding'", TextView.class);
    target.ivDivider = Utils.findRequiredViewAsType(source, R.id.ivDivider, "field 'ivDivider'", ImageView.class);
    target.ivDivider2 = Utils.findRequiredViewAsType(source, R.id.ivDivider2, "field 'ivDivider2'", ImageView.class);
    target.tvMVP = Utils.findRequiredViewAsType(source, R.id.tvMVP, "field 'tvMVP'", TextView.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.leaderPager, "field 'viewPager'", ViewPager.class);
    View view;
    // Looked up first as a plain View so that the same reference can be stored for unbind and
    // given a listener; castView then checks that it is a CardView before assigning the field.
    view = Utils.findRequiredView(source, R.id.cardAnalyse, "field 'cardAnalyse' and method 'showPlayerInsights'");
    target.cardAnalyse = Utils.castView(view, R.id.cardAnalyse, "field 'cardAnalyse'", CardView.class);
    cardAnalyseView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls showPlayerInsights only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPlayerInsights();
      }
    });
    target.tvInsightsMessage = Utils.findRequiredViewAsType(source, R.id.tvInsightsMessage, "field 'tvInsightsMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ViewInsights, "field 'btnLogin' and method 'showPlayerInsights'");
    target.btnLogin = Utils.castView(view, R.id.btn_ViewInsights, "field 'btnLogin'", TextView.class);
    btnViewInsightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPlayerInsights();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // viewEmpty is bound as a plain View, so a view of any class satisfies it.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    StateFragment target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_error = null;
    target.progressBar = null;
    target.txtFielder1 = null;
    target.txtFielder2 = null;
    target.txt_fielding = null;
    target.ivDivider = null;
    target.ivDivider2 = null;
    target.tvMVP = null;
    target.cardTop = null;
    target.viewPager = null;
    target.cardAnalyse = null;
    target.tvInsightsMessage = null;
    target.btnLogin = null;
    target.tabLayout = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;

    // Listeners are removed through the views stored in this binding rather than through the
    // fragment's fields, which were set to null above.
    cardAnalyseView.setOnClickListener(null);
    cardAnalyseView = null;
    btnViewInsightsView.setOnClickListener(null);
    btnViewInsightsView = null;
  }
}
