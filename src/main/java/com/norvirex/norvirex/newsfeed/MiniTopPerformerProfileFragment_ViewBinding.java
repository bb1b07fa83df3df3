/*
 * Fills a dialog fragment's view fields from an inflated layout and routes six of its views' taps
 * to the fragment's methods, then undoes both. The constructor looks up each required view by id
 * in source, casts it to its field's type, and, for a tappable view, keeps it in a private field
 * and attaches a listener that calls the matching method on target. unbind releases everything: it
 * clears target, nulls each fragment field and removes the six listeners through the kept views.
 * The constructor must run before unbind, and unbind works once; a second call throws.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the top performer dialog's fields and taps to the views of raw_dialog_mini_top_performer_profile.
 */
public class MiniTopPerformerProfileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; once it is null, the bindings count as cleared, which is how
   * unbind detects a second call.
   */
  public MiniTopPerformerProfileFragment target;
  /**
   * These six views are kept so that unbind can remove their listeners after the fragment's fields
   * are nulled; ivBack and btnShare have no field on the fragment, so for them these are the only
   * references.
   */
  private View viewbtnViewMatch;
  private View viewivPlayerPhoto;
  private View viewivPreviousArrow;
  private View viewivNextArrow;
  private View viewivBack;
  private View viewbtnShare;

  /**
   * Butter Knife's lookups throw if source lacks one of these ids or if a view is not of the
   * field's type, so the layout must contain every view named here; the quoted descriptions go
   * into that error message.
   */
  public MiniTopPerformerProfileFragment_ViewBinding(final MiniTopPerformerProfileFragment target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and takes taps, so the view is found once, then
    // cast and given its listener.
    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnViewMatch, "field 'btnViewMatch' and method 'btnViewMatch'");
    target.btnViewMatch = Utils.castView(view, R.id.btnViewMatch, "field 'btnViewMatch'", Button.class);
    viewbtnViewMatch = view;
    // Butter Knife's debouncing listener ignores a tap that arrives before the previous tap's
    // re-enable has been posted to the main thread, so a quick double tap calls btnViewMatch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnViewMatch(p0);
      }
    });
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPlayerPhoto, "field 'ivPlayerPhoto' and method 'ivPlayerPhoto'");
    target.ivPlayerPhoto = Utils.castView(view, R.id.ivPlayerPhoto, "field 'ivPlayerPhoto'", ImageView.class);
    viewivPlayerPhoto = view;
    // The player photo takes taps as well as filling its field, so it is found, cast and kept like
    // the button above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPlayerPhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPreviousArrow, "field 'ivPreviousArrow' and method 'ivPreviousArrow'");
    target.ivPreviousArrow = Utils.castView(view, R.id.ivPreviousArrow, "field 'ivPreviousArrow'", ImageView.class);
    viewivPreviousArrow = view;
    // The two arrows follow the same pattern, each sending its taps to the fragment method of the
    // same name.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPreviousArrow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNextArrow, "field 'ivNextArrow' and method 'ivNextArrow'");
    target.ivNextArrow = Utils.castView(view, R.id.ivNextArrow, "field 'ivNextArrow'", ImageView.class);
    viewivNextArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivNextArrow(p0);
      }
    });
    // Plain display views from here on need only a typed lookup and get no listener.
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tvTeamName, "field 'tvTeamName'", TextView.class);
    target.tvRun = Utils.findRequiredViewAsType(source, R.id.tvRun, "field 'tvRun'", TextView.class);
    target.tvBall = Utils.findRequiredViewAsType(source, R.id.tvBall, "field 'tvBall'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tvFour, "field 'tvFour'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tvSix, "field 'tvSix'", TextView.class);
    target.tvSR = Utils.findRequiredViewAsType(source, R.id.tvSR, "field 'tvSR'", TextView.class);
    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tvOver, "field 'tvOver'", TextView.class);
    target.tvMaiden = Utils.findRequiredViewAsType(source, R.id.tvMaiden, "field 'tvMaiden'", TextView.class);
    target.tvEconomy = Utils.findRequiredViewAsType(source, R.id.tvEconomy, "field 'tvEconomy'", TextView.class);
    target.tvWickets = Utils.findRequiredViewAsType(source, R.id.tvWickets, "field 'tvWickets'", TextView.class);
    target.tvRunGiven = Utils.findRequiredViewAsType(source, R.id.tvRunGiven, "field 'tvRunGiven'", TextView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.layContent, "field 'layContent'", LinearLayout.class);
    target.ivBadge = Utils.findRequiredViewAsType(source, R.id.ivBadge, "field 'ivBadge'", ImageView.class);
    target.tvTimeFilter = Utils.findRequiredViewAsType(source, R.id.tvTimeFilter, "field 'tvTimeFilter'", TextView.class);
    target.tvPlayerRole = Utils.findRequiredViewAsType(source, R.id.tvPlayerRole, "field 'tvPlayerRole'", TextView.class);
    target.layMVP = Utils.findRequiredViewAsType(source, R.id.layMVP, "field 'layMVP'", LinearLayout.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tvOrdinal = Utils.findRequiredViewAsType(source, R.id.tvOrdinal, "field 'tvOrdinal'", TextView.class);
    target.tvMVPScore = Utils.findRequiredViewAsType(source, R.id.tvMVPScore, "field 'tvMVPScore'", TextView.class);
    target.tvMVPScoreTittle = Utils.findRequiredViewAsType(source, R.id.tvMVPScoreTittle, "field 'tvMVPScoreTittle'", TextView.class);
    target.layBatting = Utils.findRequiredViewAsType(source, R.id.layBatting, "field 'layBatting'", LinearLayout.class);
    target.layBowling = Utils.findRequiredViewAsType(source, R.id.layBowling, "field 'layBowling'", LinearLayout.class);
    // The back icon and the share button are bound for taps only; their descriptions name just a
    // method, so no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'btnBack'");
    viewivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'btnShare'");
    viewbtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShare(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so this.target can be cleared first while the fragment's fields can
    // still be reached through the copy.
    MiniTopPerformerProfileFragment target = this.target;
    // A second unbind finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor filled, so the fragment no longer holds views once it
    // is unbound.
    target.progressBar = null;
    target.tvTitle = null;
    target.btnViewMatch = null;
    target.tvPlayerName = null;
    target.ivPlayerPhoto = null;
    target.ivPreviousArrow = null;
    target.ivNextArrow = null;
    target.tvTeamName = null;
    target.tvRun = null;
    target.tvBall = null;
    target.tvFour = null;
    target.tvSix = null;
    target.tvSR = null;
    target.tvOver = null;
    target.tvMaiden = null;
    target.tvEconomy = null;
    target.tvWickets = null;
    target.tvRunGiven = null;
    target.layContent = null;
    target.ivBadge = null;
    target.tvTimeFilter = null;
    target.tvPlayerRole = null;
    target.layMVP = null;
    target.tvRank = null;
    target.tvOrdinal = null;
    target.tvMVPScore = null;
    target.tvMVPScoreTittle = null;
    target.layBatting = null;
    target.layBowling = null;
    // The kept views are used here because the fragment's own fields were nulled above, and the
    // back and share views never had fields at all.
    viewbtnViewMatch.setOnClickListener(null);
    viewbtnViewMatch = null;
    viewivPlayerPhoto.setOnClickListener(null);
    viewivPlayerPhoto = null;
    viewivPreviousArrow.setOnClickListener(null);
    viewivPreviousArrow = null;
    viewivNextArrow.setOnClickListener(null);
    viewivNextArrow = null;
    viewivBack.setOnClickListener(null);
    viewivBack = null;
    viewbtnShare.setOnClickListener(null);
    viewbtnShare = null;
  }
}
