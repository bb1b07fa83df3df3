/*
 * Connects each bound field of StatesListFragment to its view in the inflated layout and clears
 * the fields again. The constructor looks up every id in source. Utils.findRequiredViewAsType
 * throws IllegalStateException when an id is missing or the view has the wrong type, and the
 * quoted field text is used in that error message. unbind can run once only: it drops target first
 * and throws on any later call.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class StatesListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so a null here means the bindings were already
   * released.
   */
  public StatesListFragment target;

  public StatesListFragment_ViewBinding(StatesListFragment target, View source) {
    this.target = target;

    target.recyclerBatsmen = Utils.findRequiredViewAsType(source, R.id.rvStates, "field 'recyclerBatsmen'", RecyclerView.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // viewEmpty is declared as a plain View, so no type cast is checked for it.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvCaptainRecordNote = Utils.findRequiredViewAsType(source, R.id.tvCaptainRecordNote, "field 'tvCaptainRecordNote'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinnerType, "field 'spinnerType'", AppCompatSpinner.class);
    target.tvFirstColumn = Utils.findRequiredViewAsType(source, R.id.tvFirstColumn, "field 'tvFirstColumn'", TextView.class);
    target.tvSecondColumn = Utils.findRequiredViewAsType(source, R.id.tvSecondColumn, "field 'tvSecondColumn'", TextView.class);
    target.tvThirdColumn = Utils.findRequiredViewAsType(source, R.id.tvThirdColumn, "field 'tvThirdColumn'", TextView.class);
    target.tvOthers = Utils.findRequiredViewAsType(source, R.id.tvOthers, "field 'tvOthers'", TextView.class);
    target.headerTab = Utils.findRequiredViewAsType(source, R.id.headerTab, "field 'headerTab'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StatesListFragment target = this.target;
    // A second unbind call lands here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any later setStates or setEmptyState call on the fragment throws
    // a NullPointerException.
    target.recyclerBatsmen = null;
    target.txt_error = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.tvCaptainRecordNote = null;
    target.ivImage = null;
    target.spinnerType = null;
    target.tvFirstColumn = null;
    target.tvSecondColumn = null;
    target.tvThirdColumn = null;
    target.tvOthers = null;
    target.headerTab = null;
    target.llShare = null;
    target.rlMain = null;
  }
}
