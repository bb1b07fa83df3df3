/*
 * Binds each tournament's stats to a row: the tournament name, up to four stat values in fixed
 * columns and an extra-detail text. The detail text is the one StatesListFragment toggles on tap.
 */
package com.norvirex.norvirex.login;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.model.TournamentWiseStatModel;

import java.util.ArrayList;

public class TournamentWiseStatesAdapter extends BaseQuickAdapter<TournamentWiseStatModel, BaseViewHolder> {

  protected TournamentWiseStatesAdapter() {
    super(0);
  }

  @Override
  public void convert(BaseViewHolder helper, TournamentWiseStatModel model) {
    // A model may carry fewer than four stats; missing columns are shown empty so no stale text
    // from the reused view remains.
    try {
      ArrayList<TitleValueModel> listStats = model.getStatsData();
      helper.setText(R.id.tvType, model.getTournamentName());
      helper.setText(R.id.tvFirstColumn, statValue(listStats, 0));
      helper.setText(R.id.tvSecondColumn, statValue(listStats, 1));
      helper.setText(R.id.tvThirdColumn, statValue(listStats, 2));
      helper.setText(R.id.tvOthers, statValue(listStats, 3));
      helper.setText(R.id.tvOtherData, model.getOtherData());

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Example: with two stats, indexes 0 and 1 return their values and indexes 2 and 3 return "".
   */
  private static CharSequence statValue(ArrayList<TitleValueModel> list, int index) {
    return index < list.size() ? list.get(index).getValue() : "";
  }
}
