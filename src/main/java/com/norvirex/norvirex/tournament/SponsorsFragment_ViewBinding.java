/*
 * Connects SponsorsFragment's annotated fields and click methods to the inflated layout. The
 * constructor looks up each view in source and stores it in the fragment. It gives the add and
 * publish buttons debouncing click listeners that call onAddSponsorClick and
 * onPublishSponsorClick. unbind clears the fragment's fields and removes those listeners.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class SponsorsFragment_ViewBinding implements Unbinder {
  public SponsorsFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  public View viewAddSponsor;

  public View viewPublish;

  @UiThread
  public SponsorsFragment_ViewBinding(final SponsorsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants throw when an id is missing from the layout, naming
    // the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvSponsor, "field 'recyclerView'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAddSponsor, "field 'btnAddSponsor' and method 'onAddSponsorClick'");
    target.btnAddSponsor = Utils.castView(view, R.id.btnAddSponsor, "field 'btnAddSponsor'", Button.class);
    viewAddSponsor = view;
    // A debouncing listener drops further clicks until the current one is handled, so a fast
    // double tap does not start the add or payment flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddSponsorClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPublish, "field 'btnPublish' and method 'onPublishSponsorClick'");
    target.btnPublish = Utils.castView(view, R.id.btnPublish, "field 'btnPublish'", Button.class);
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublishSponsorClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SponsorsFragment target = this.target;
    // A second unbind throws instead of silently succeeding, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;
    target.progressBar = null;
    target.layBottom = null;
    target.btnAddSponsor = null;
    target.btnPublish = null;

    // Removing the listeners drops the views' references back to the fragment.
    viewAddSponsor.setOnClickListener(null);
    viewAddSponsor = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
  }
}
