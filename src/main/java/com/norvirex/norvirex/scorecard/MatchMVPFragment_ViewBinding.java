/*
 * ButterKnife binding for MatchMVPFragment. The constructor looks up each of its five view fields
 * by id in the inflated layout as a required view of the expected type, and unbind clears them.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MatchMVPFragment_ViewBinding implements Unbinder {
  public MatchMVPFragment target;

  @UiThread
  public MatchMVPFragment_ViewBinding(MatchMVPFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message when the id is missing or the
    // view has another type.
    target.tvMvpError = Utils.findRequiredViewAsType(source, R.id.tvMvpError, "field 'tvMvpError'", TextView.class);
    target.layMvpTitle = Utils.findRequiredViewAsType(source, R.id.layMvpTitle, "field 'layMvpTitle'", LinearLayout.class);
    target.tvMvpCalculation = Utils.findRequiredViewAsType(source, R.id.tvMvpCalculation, "field 'tvMvpCalculation'", TextView.class);
    target.layHeader = Utils.findRequiredViewAsType(source, R.id.layHeader, "field 'layHeader'", LinearLayout.class);
    target.recycleMVPPlayer = Utils.findRequiredViewAsType(source, R.id.recycle_MVPPlayer, "field 'recycleMVPPlayer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchMVPFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMvpError = null;
    target.layMvpTitle = null;
    target.tvMvpCalculation = null;
    target.layHeader = null;
    target.recycleMVPPlayer = null;
  }
}
