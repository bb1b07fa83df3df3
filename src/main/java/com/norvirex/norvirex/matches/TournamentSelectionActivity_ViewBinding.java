/*
 * Binds the seven @BindView fields of TournamentSelectionActivity when ButterKnife.bind(this) runs
 * in its onCreate: the constructor looks up each view by id in source and assigns it to the
 * matching field, and unbind clears them again.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TournamentSelectionActivity_ViewBinding implements Unbinder {
  public TournamentSelectionActivity target;

  public TournamentSelectionActivity_ViewBinding(TournamentSelectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the quoted field when the id is missing
    // from source or the view has another type, so the layout must contain all seven ids.
    target.cardTournament = Utils.findRequiredViewAsType(source, R.id.cardTournament, "field 'cardTournament'", CardView.class);
    target.cardIndividual = Utils.findRequiredViewAsType(source, R.id.cardIndividual, "field 'cardIndividual'", CardView.class);
    target.recyclerViewTournament = Utils.findRequiredViewAsType(source, R.id.recycle_tournament, "field 'recyclerViewTournament'", RecyclerView.class);
    target.relTour = Utils.findRequiredViewAsType(source, R.id.rel_tour, "field 'relTour'", RelativeLayout.class);
    target.txt_tournament_error = Utils.findRequiredViewAsType(source, R.id.txt_tournament_error, "field 'txt_tournament_error'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    TournamentSelectionActivity target = this.target;
    // A second unbind call throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the activity's fields.
    this.target = null;

    target.cardTournament = null;
    target.cardIndividual = null;
    target.recyclerViewTournament = null;
    target.relTour = null;
    target.txt_tournament_error = null;
    target.btn_next = null;
    target.btnCancel = null;
  }
}
