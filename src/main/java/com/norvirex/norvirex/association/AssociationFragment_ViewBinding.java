/*
 * Looks up each view of AssociationFragment's layout by id in the given root and stores it in the
 * matching fragment field, failing at construction if a required view is absent or of another
 * type; unbind nulls every one of those fields and detaches the binding from its fragment.
 */
package com.norvirex.norvirex.association;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the associations list's views (fragment_news) into AssociationFragment's fields; unbind()
 * clears them and may run only once.
 */
public class AssociationFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is how a second unbind is detected.
   */
  public AssociationFragment target;

  public AssociationFragment_ViewBinding(AssociationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name goes into that error message.
    target.rvAssociation = Utils.findRequiredViewAsType(source, R.id.recycleNews, "field 'rvAssociation'", RecyclerView.class);
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'mRecyclerViewSearch'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // This one is looked up as a plain View, so a view of any type under that id is accepted.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.viewSearch, "field 'viewSearch'", CardView.class);
    // EditText and TextView here are the app's own view classes from its view package, not the
    // android.widget ones.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
  }

  @Override
  public void unbind() {
    AssociationFragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding drops its reference to the fragment.
    this.target = null;

    // Nulling the fields lets the old view tree be collected while the fragment lives on; any use
    // of them by the fragment after this gets null.
    target.rvAssociation = null;
    target.mRecyclerViewSearch = null;
    target.mSwipeRefreshLayout = null;
    target.ivImage = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.tvDetail = null;
    target.viewSearch = null;
    target.edtSearch = null;
    target.ivCross = null;
  }
}
