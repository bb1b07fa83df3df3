/*
 * Binds the views of the match-selection screen onto fields of StartMatchSelectionActivity and
 * later releases them. The constructor looks up each listed id under the given root view and
 * assigns it to the matching activity field. It must therefore run after the layout is inflated
 * and before any of those fields are read. unbind reverses this by nulling each field, and it
 * works only once per binding.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class StartMatchSelectionActivity_ViewBinding implements Unbinder {
  public StartMatchSelectionActivity target;

  /**
   * Each lookup uses ButterKnife's required-view helper. It throws IllegalStateException naming
   * the quoted field when the id is absent under source or the view is not of the requested class.
   * A layout missing any of these fifteen ids fails at bind time instead of leaving a null field.
   */
  public StartMatchSelectionActivity_ViewBinding(StartMatchSelectionActivity target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.cardTournament = Utils.findRequiredViewAsType(source, R.id.cardTournament, "field 'cardTournament'", CardView.class);
    target.cardIndividual = Utils.findRequiredViewAsType(source, R.id.cardIndividual, "field 'cardIndividual'", CardView.class);
    target.ivIndividual = Utils.findRequiredViewAsType(source, R.id.ivIndividual, "field 'ivIndividual'", CircleImageView.class);
    target.ivTournament = Utils.findRequiredViewAsType(source, R.id.ivTournament, "field 'ivTournament'", CircleImageView.class);
    target.recyclerViewTournament = Utils.findRequiredViewAsType(source, R.id.recycle_tournament, "field 'recyclerViewTournament'", RecyclerView.class);
    target.recyclerViewRound = Utils.findRequiredViewAsType(source, R.id.recycle_round, "field 'recyclerViewRound'", RecyclerView.class);
    target.relRound = Utils.findRequiredViewAsType(source, R.id.rel_round, "field 'relRound'", RelativeLayout.class);
    target.relTour = Utils.findRequiredViewAsType(source, R.id.rel_tour, "field 'relTour'", RelativeLayout.class);
    target.txt_round_error = Utils.findRequiredViewAsType(source, R.id.txt_round_error, "field 'txt_round_error'", TextView.class);
    target.txt_condition = Utils.findRequiredViewAsType(source, R.id.txt_condition, "field 'txt_condition'", TextView.class);
    target.txt_tournament_error = Utils.findRequiredViewAsType(source, R.id.txt_tournament_error, "field 'txt_tournament_error'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.lnrTypeOfMatch = Utils.findRequiredViewAsType(source, R.id.lnrTypeOfMatch, "field 'lnrTypeOfMatch'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    StartMatchSelectionActivity target = this.target;
    // Taking target and nulling this.target before touching the fields makes a second unbind reach
    // this check and throw, rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, so the views are not
    // kept alive through the activity; any field read after this point is null.
    target.nestedScrollView = null;
    target.cardTournament = null;
    target.cardIndividual = null;
    target.ivIndividual = null;
    target.ivTournament = null;
    target.recyclerViewTournament = null;
    target.recyclerViewRound = null;
    target.relRound = null;
    target.relTour = null;
    target.txt_round_error = null;
    target.txt_condition = null;
    target.txt_tournament_error = null;
    target.btn_next = null;
    target.lnrTypeOfMatch = null;
    target.txtTitle = null;
  }
}
