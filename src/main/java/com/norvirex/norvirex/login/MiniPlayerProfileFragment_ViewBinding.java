/*
 * Binds the fragment's views from an inflated layout, wires nine click targets to fragment
 * methods, and undoes both in unbind. Each clickable view is found once, cast into its field where
 * one exists, and kept in a matching ...View field. It is also given a debouncing listener that
 * passes the clicked view to the fragment. unbind first nulls the fragment's view fields, then
 * detaches every listener through the kept references, and it throws if called a second time.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MiniPlayerProfileFragment_ViewBinding implements Unbinder {
  public MiniPlayerProfileFragment target;

  /**
   * This and the eight View fields below hold the clickable views so that unbind can still remove
   * their listeners after the fragment's own fields are cleared.
   */
  public View ivPlayerPhotoView;

  public View ivFollowView;

  public View ivShareView;

  public View ivChatView;

  public View btnViewInsightsView;

  public View btnViewProfileView;

  public View tvBatterStyleView;

  public View tvBowlerStyleView;

  /**
   * btnClose has no matching fragment field, so this reference is the only handle unbind has for
   * clearing its listener.
   */
  public View btnCloseView;

  /**
   * target is final because the anonymous listeners capture it and call its methods on every
   * click. They stay registered until unbind.
   */
  public MiniPlayerProfileFragment_ViewBinding(final MiniPlayerProfileFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. The view is fetched as a plain View, then
    // castView turns it into an ImageView, and castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.ivPlayerPhoto, "field 'ivPlayerPhoto' and method 'ivPlayerPhoto'");
    target.ivPlayerPhoto = Utils.castView(view, R.id.ivPlayerPhoto, "field 'ivPlayerPhoto'", ImageView.class);
    ivPlayerPhotoView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the first one
    // is handled, so a fast double tap reaches ivPlayerPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPlayerPhoto(p0);
      }
    });
    target.ivProTag = Utils.findRequiredViewAsType(source, R.id.ivProTag, "field 'ivProTag'", ImageView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvSkills = Utils.findRequiredViewAsType(source, R.id.tvSkills, "field 'tvSkills'", TextView.class);
    // A click on the follow icon goes to btnFollow, not to a method named after the field. The
    // names in the message string only feed the exception text.
    view = Utils.findRequiredView(source, R.id.ivFollow, "field 'ivFollow' and method 'btnFollow'");
    target.ivFollow = Utils.castView(view, R.id.ivFollow, "field 'ivFollow'", ImageView.class);
    ivFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFollow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'btnShare'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChat, "field 'ivChat' and method 'ivChat'");
    target.ivChat = Utils.castView(view, R.id.ivChat, "field 'ivChat'", ImageView.class);
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivChat(p0);
      }
    });
    target.recycleStats = Utils.findRequiredViewAsType(source, R.id.recycleStats, "field 'recycleStats'", RecyclerView.class);
    // btnViewInsights is a LinearLayout, not a Button, but it is clickable like the others. The
    // cast type must match the view's type in the layout.
    view = Utils.findRequiredView(source, R.id.btnViewInsights, "field 'btnViewInsights' and method 'btnViewInsights'");
    target.btnViewInsights = Utils.castView(view, R.id.btnViewInsights, "field 'btnViewInsights'", LinearLayout.class);
    btnViewInsightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnViewInsights(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewProfile, "field 'btnViewProfile' and method 'btnViewProfile'");
    target.btnViewProfile = Utils.castView(view, R.id.btnViewProfile, "field 'btnViewProfile'", Button.class);
    btnViewProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnViewProfile(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvAssociationTag = Utils.findRequiredViewAsType(source, R.id.tvAssociationTag, "field 'tvAssociationTag'", TextView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.layContent, "field 'layContent'", LinearLayout.class);
    target.ivBottomShadow = Utils.findRequiredViewAsType(source, R.id.ivBottomShadow, "field 'ivBottomShadow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvBatterStyle, "field 'tvBatterStyle' and method 'tvBatterStyle'");
    target.tvBatterStyle = Utils.castView(view, R.id.tvBatterStyle, "field 'tvBatterStyle'", TextView.class);
    tvBatterStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBatterStyle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBowlerStyle, "field 'tvBowlerStyle' and method 'tvBowlerStyle'");
    target.tvBowlerStyle = Utils.castView(view, R.id.tvBowlerStyle, "field 'tvBowlerStyle'", TextView.class);
    tvBowlerStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBowlerStyle(p0);
      }
    });
    // No field is filled here, only the listener, so the description string names just the method
    // btnBack.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnBack'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MiniPlayerProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before nulling the fields means any later unbind call hits the check
    // above and throws instead of touching the fragment again.
    this.target = null;

    target.ivPlayerPhoto = null;
    target.ivProTag = null;
    target.tvPlayerName = null;
    target.tvCity = null;
    target.tvSkills = null;
    target.ivFollow = null;
    target.ivShare = null;
    target.ivChat = null;
    target.recycleStats = null;
    target.btnViewInsights = null;
    target.btnViewProfile = null;
    target.progressBar = null;
    target.tvAssociationTag = null;
    target.layContent = null;
    target.ivBottomShadow = null;
    target.tvBatterStyle = null;
    target.tvBowlerStyle = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture
    // target, so a view that is kept around no longer reaches the fragment.
    ivPlayerPhotoView.setOnClickListener(null);
    ivPlayerPhotoView = null;
    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
    btnViewInsightsView.setOnClickListener(null);
    btnViewInsightsView = null;
    btnViewProfileView.setOnClickListener(null);
    btnViewProfileView = null;
    tvBatterStyleView.setOnClickListener(null);
    tvBatterStyleView = null;
    tvBowlerStyleView.setOnClickListener(null);
    tvBowlerStyleView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
