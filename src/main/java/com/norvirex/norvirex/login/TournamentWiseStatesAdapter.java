package com.norvirex.norvirex.login;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.model.TournamentWiseStatModel;

import java.util.ArrayList;

/**
 * Shows per-tournament stats. The super(0) layout id means items only render if a layout is
 * supplied elsewhere.
 */
public class TournamentWiseStatesAdapter extends BaseQuickAdapter<TournamentWiseStatModel, BaseViewHolder> {

  protected TournamentWiseStatesAdapter() {
    super(0);
  }

  @Override
  public void convert(BaseViewHolder helper, TournamentWiseStatModel model) {
    // Each model must carry at least four stats. If it has fewer, the catch skips the remaining
    // setText calls, leaving stale text from the reused view.
    try {
      ArrayList<TitleValueModel> listStats = model.getStatsData();
      helper.setText(R.id.tvType, model.getTournamentName());
      helper.setText(R.id.tvFirstColumn, listStats.get(0).getValue());
      helper.setText(R.id.tvSecondColumn, listStats.get(1).getValue());
      helper.setText(R.id.tvThirdColumn, listStats.get(2).getValue());
      helper.setText(R.id.tvOthers, listStats.get(3).getValue());
      helper.setText(R.id.tvOtherData, model.getOtherData());

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
