/*
 * Butter Knife binding for BadgeDetailActivity: the constructor fills the activity's view fields
 * from the source layout and attaches a debounced listener to each clickable view, and unbind
 * undoes both. The six View fields keep the clickable views so their listeners can still be
 * removed after the activity's own fields are cleared. The constructor runs once per layout, and
 * unbind may run only once after it.
 */
package com.norvirex.norvirex.badges;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Binds BadgeDetailActivity's views by id and wires its clicks: back, share, view all (the button and
 * its row), and the previous and next badge arrows. Every view is required.
 */
public class BadgeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target is how a second unbind is detected.
   */
  public BadgeDetailActivity target;

  public View btnBackView;
  public View btnShareView;
  public View btnViewAllView;
  public View layViewAllView;
  public View ivLeftView;
  public View ivRightView;

  public BadgeDetailActivity_ViewBinding(final BadgeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_back is absent; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'btnBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls btnBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnBack(clickedView);
      }
    });
    // findRequiredViewAsType also casts and fails if the view has another type. Views without a
    // click handler need no kept reference.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Kept as a plain View, so any view type at layoutEmptyView fits.
    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", RelativeLayout.class);
    target.viewPagerBadge = Utils.findRequiredViewAsType(source, R.id.viewPagerBadge, "field 'viewPagerBadge'", ViewPager.class);
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tvAward, "field 'tvAward'", TextView.class);
    target.ivAward = Utils.findRequiredViewAsType(source, R.id.ivAward, "field 'ivAward'", ImageView.class);
    target.viewKonfetti = Utils.findRequiredViewAsType(source, R.id.viewKonfetti, "field 'viewKonfetti'", KonfettiView.class);
    view = Utils.findRequiredView(source, R.id.btnViewAll, "field 'btnViewAll' and method 'btnViewAll'");
    target.btnViewAll = Utils.castView(view, R.id.btnViewAll, "field 'btnViewAll'", Button.class);
    btnViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnViewAll(clickedView);
      }
    });
    // The row reuses btnViewAll as its handler, so a tap anywhere on the row acts like the button.
    view = Utils.findRequiredView(source, R.id.layViewAll, "field 'layViewAll' and method 'btnViewAll'");
    target.layViewAll = Utils.castView(view, R.id.layViewAll, "field 'layViewAll'", RelativeLayout.class);
    layViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnViewAll(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'btnShare'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnShare(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'ivLeft'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageButton.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ivLeft(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'ivRight'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ivRight(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BadgeDetailActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding on to this layout's views.
    target.btnBack = null;
    target.ivImage = null;
    target.progressBar = null;
    target.tvTitle = null;
    target.viewEmpty = null;
    target.tvDetail = null;
    target.layMain = null;
    target.viewPagerBadge = null;
    target.tvAward = null;
    target.ivAward = null;
    target.viewKonfetti = null;
    target.btnViewAll = null;
    target.layViewAll = null;
    target.btnShare = null;
    target.ivLeft = null;
    target.ivRight = null;

    // Listeners are removed before the references go, because each anonymous listener captures the
    // activity and would keep it reachable from the views.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnViewAllView.setOnClickListener(null);
    btnViewAllView = null;
    layViewAllView.setOnClickListener(null);
    layViewAllView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
