/*
 * Binds a TournamentAboutUsFragment to the views of its inflated layout by storing each view found
 * under a layout id in a field of the fragment, and later clears those fields again. The
 * constructor does every lookup at once, so each listed id must exist in the source hierarchy with
 * a compatible class. Butter Knife's Utils throws an IllegalStateException naming the field when a
 * view is missing or of the wrong class. The only shared state is the target reference, which
 * unbind clears, so unbind works once after construction and throws on any later call.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TournamentAboutUsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs. Null afterwards marks the binding as released,
   * which is how a repeated unbind is detected.
   */
  public TournamentAboutUsFragment target;

  /**
   * The source argument is the root of the fragment's inflated layout, and each lookup searches it
   * and its descendants by id. Each quoted string only feeds the error message, so a failure names
   * the field rather than a raw id.
   */
  public TournamentAboutUsFragment_ViewBinding(TournamentAboutUsFragment target, View source) {
    this.target = target;

    // The WebView is looked up under the id tvAboutUs, not an id matching the field name. Renaming
    // either the layout id or the field means updating this line.
    target.web = Utils.findRequiredViewAsType(source, R.id.tvAboutUs, "field 'web'", WebView.class);
    target.cardAbout = Utils.findRequiredViewAsType(source, R.id.cardAbout, "field 'cardAbout'", CardView.class);
    // This uses the untyped lookup, so viewEmpty may be any View subclass in the layout. Only its
    // presence is required.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    // TextView here and below is the app's own class from com.norvirex.android.view, so the
    // layout must use that class for these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAboutUsShare = Utils.findRequiredViewAsType(source, R.id.tvAboutUsShare, "field 'tvAboutUsShare'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvOrganizerName = Utils.findRequiredViewAsType(source, R.id.tvOrganizerName, "field 'tvOrganizerName'", TextView.class);
    target.tvOrganizerLocation = Utils.findRequiredViewAsType(source, R.id.tvOrganizerLocation, "field 'tvOrganizerLocation'", TextView.class);
    target.tvOrganizerTournamentCount = Utils.findRequiredViewAsType(source, R.id.tvOrganizerTournamentCount, "field 'tvOrganizerTournamentCount'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivAddOvelay = Utils.findRequiredViewAsType(source, R.id.ivAddOvelay, "field 'ivAddOvelay'", ImageView.class);
    target.tvCircleOverlayButton = Utils.findRequiredViewAsType(source, R.id.tvCircleOverlayButton, "field 'tvCircleOverlayButton'", TextView.class);
    target.cardOrganizer = Utils.findRequiredViewAsType(source, R.id.cardOrganizer, "field 'cardOrganizer'", CardView.class);
    target.layOrganizerDetail = Utils.findRequiredViewAsType(source, R.id.layOrganizerDetail, "field 'layOrganizerDetail'", LinearLayout.class);
    target.cardTournament = Utils.findRequiredViewAsType(source, R.id.cardTournament, "field 'cardTournament'", CardView.class);
    target.cardShare = Utils.findRequiredViewAsType(source, R.id.cardShare, "field 'cardShare'", CardView.class);
    target.cardFindEcosystem = Utils.findRequiredViewAsType(source, R.id.cardFindEcosystem, "field 'cardFindEcosystem'", CardView.class);
    target.layTournamentDetail = Utils.findRequiredViewAsType(source, R.id.layTournamentDetail, "field 'layTournamentDetail'", LinearLayout.class);
    target.lnrRating = Utils.findRequiredViewAsType(source, R.id.lnrRating, "field 'lnrRating'", LinearLayout.class);
    target.tvRatings = Utils.findRequiredViewAsType(source, R.id.tvRatings, "field 'tvRatings'", TextView.class);
    target.tvTotalRatings = Utils.findRequiredViewAsType(source, R.id.tvTotalRatings, "field 'tvTotalRatings'", TextView.class);
    target.layAssociations = Utils.findRequiredViewAsType(source, R.id.layAssociations, "field 'layAssociations'", LinearLayout.class);
    target.cardAssociation = Utils.findRequiredViewAsType(source, R.id.cardAssociation, "field 'cardAssociation'", CardView.class);
    target.ivWhatsApp = Utils.findRequiredViewAsType(source, R.id.ivWhatsApp, "field 'ivWhatsApp'", ImageView.class);
    target.ivFacebook = Utils.findRequiredViewAsType(source, R.id.ivFacebook, "field 'ivFacebook'", ImageView.class);
    target.ivTwitter = Utils.findRequiredViewAsType(source, R.id.ivTwitter, "field 'ivTwitter'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    // This must be the app's own Button class from com.norvirex.android.view, not the platform
    // button, or the type check fails.
    target.btnFindEcosystem = Utils.findRequiredViewAsType(source, R.id.btnFindEcosystem, "field 'btnFindEcosystem'", Button.class);
    target.imgOrganiserArrow = Utils.findRequiredViewAsType(source, R.id.imgOrganiserArrow, "field 'imgOrganiserArrow'", ImageView.class);
    target.cardQrCode = Utils.findRequiredViewAsType(source, R.id.cardQrCode, "field 'cardQrCode'", CardView.class);
    target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.ivFullScreen, "field 'ivFullScreen'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is cleared, so the fragment's view fields can still
    // be reached after this.target is set to null.
    TournamentAboutUsFragment target = this.target;
    // A second call finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding releases the fragment
    // even if a later step were interrupted.
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order, so the fragment keeps
    // no references to the views of a discarded layout. Any field added to the constructor must
    // also be added to this list, or it will outlive the unbind.
    target.web = null;
    target.cardAbout = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvAboutUsShare = null;
    target.tvDetail = null;
    target.tvOrganizerName = null;
    target.tvOrganizerLocation = null;
    target.tvOrganizerTournamentCount = null;
    target.ivImage = null;
    target.ivAddOvelay = null;
    target.tvCircleOverlayButton = null;
    target.cardOrganizer = null;
    target.layOrganizerDetail = null;
    target.cardTournament = null;
    target.cardShare = null;
    target.cardFindEcosystem = null;
    target.layTournamentDetail = null;
    target.lnrRating = null;
    target.tvRatings = null;
    target.tvTotalRatings = null;
    target.layAssociations = null;
    target.cardAssociation = null;
    target.ivWhatsApp = null;
    target.ivFacebook = null;
    target.ivTwitter = null;
    target.ivMore = null;
    target.btnFindEcosystem = null;
    target.imgOrganiserArrow = null;
    target.cardQrCode = null;
    target.ivFullScreen = null;
    target.ivShare = null;
    target.ivQrCode = null;
  }
}
