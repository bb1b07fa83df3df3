/*
 * Connects ten views of an inflated layout to the fields of a MeamberFragment and later releases
 * them. The constructor resolves each ID under source and casts the view to the field's type.
 * unbind nulls the target and each of those fields, and can run only once.
 */
package com.norvirex.norvirex.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MeamberFragment_ViewBinding implements Unbinder {
  public MeamberFragment target;

  public MeamberFragment_ViewBinding(MeamberFragment target, View source) {
    this.target = target;

    // The list is looked up under rvMatches and the search box under edtToolSearch, so the source
    // layout must carry those IDs and not IDs named after the fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // viewSearch must be a CardView, and btnDone and btnAction must be this project's Button
    // class. A different view type under any of those IDs makes the cast throw, and fields after
    // it stay unset.
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.viewSearch, "field 'viewSearch'", CardView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
  }

  @Override
  public void unbind() {
    MeamberFragment target = this.target;
    // Once this.target is null, a repeat call throws IllegalStateException rather than nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.viewSearch = null;
    target.edtSearch = null;
    target.progressBar = null;
    target.btnDone = null;
    target.btnAction = null;
  }
}
