/*
 * Shows a grid of stat entries handed in through setStates, with an empty-state panel when the
 * list is empty. newInstance stores the stat category in the arguments, and onCreateView reads it
 * back after binding the views, so the fragment has to be created through newInstance. Views are
 * bound in onCreateView and released in onDestroyView, and setStates and setEmptyState touch them,
 * so they only work between those two calls. A grid touch listener toggles a row's extra-detail
 * text, but only while tournamentAdapter is non-null.
 */
package com.norvirex.norvirex.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StatesModel;
import com.norvirex.norvirex.model.TournamentWiseStatModel;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import java.util.List;

public class StatesListFragment extends Fragment {

  /**
   * Filled by ButterKnife in onCreateView and set back to null by unbind in onDestroyView, so
   * every use of these fields needs a live view.
   */
  @BindView(R.id.rvStates) public RecyclerView recyclerBatsmen;
  @BindView(R.id.txtError) TextView txt_error;
  @BindView(R.id.progressBar) ProgressBar progressBar;
  @BindView(R.id.viewEmpty) View viewEmpty;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.tvDetail) TextView tvDetail;
  @BindView(R.id.tvCaptainRecordNote) TextView tvCaptainRecordNote;
  @BindView(R.id.ivImage) ImageView ivImage;
  @BindView(R.id.spinnerType) AppCompatSpinner spinnerType;
  @BindView(R.id.tvFirstColumn) TextView tvFirstColumn;
  @BindView(R.id.tvSecondColumn) TextView tvSecondColumn;
  @BindView(R.id.tvThirdColumn) TextView tvThirdColumn;
  @BindView(R.id.tvOthers) TextView tvOthers;
  @BindView(R.id.headerTab) LinearLayout headerTab;
  @BindView(R.id.llShare) LinearLayout llShare;
  @BindView(R.id.rlMain) RelativeLayout rlMain;

  /**
   * Replaced by a new instance on every setStates call.
   */
  public StatesAdapter statesAdapter;
  public TournamentWiseStatesAdapter tournamentAdapter;
  public StateFragment.StatCategory statesType;
  public TournamentWiseStatModel tournamentStats = new TournamentWiseStatModel();
  private Unbinder unbinder;
  /**
   * Holds the listener added by the latest setStates call so that the next call can remove it
   * before adding its own.
   */
  private OnItemClickListener statesTouchListener;

  /**
   * The "extra_type" key must match the one read in onCreateView, or statesType ends up null.
   */
  public static StatesListFragment newInstance(StateFragment.StatCategory type) {
    StatesListFragment fragmentFirst = new StatesListFragment();
    Bundle args = new Bundle();
    args.putSerializable("extra_type", type);
    fragmentFirst.setArguments(args);
    return fragmentFirst;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_states_list, container, false);
    // The Unbinder is kept so that onDestroyView can clear the bound fields again.
    unbinder = ButterKnife.bind(this, rootView);

    // getArguments is null for an instance not built by newInstance, and this line would then
    // throw.
    statesType = (StateFragment.StatCategory) getArguments().getSerializable("extra_type");

    recyclerBatsmen.setLayoutManager(new GridLayoutManager(getActivity(), v.m(getActivity(), 120)));
    recyclerBatsmen.setNestedScrollingEnabled(true);
    // Starts with the grid visible and the empty panel hidden; the message is ignored when show is
    // false.
    setEmptyState(false, "No statistics found.");

    // Tapping a row toggles its extra details, when it has any
    recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
      @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        e.a("POs " + position);
        if (tournamentAdapter != null) {

          TextView tvOtherData = (TextView) tournamentAdapter.getViewByPosition(recyclerBatsmen, position, R.id.tvOtherData);

          // The text is read through tournamentAdapter, but the view that gets toggled is fetched
          // from the adapter passed to the callback. The null check covers a row whose view is not
          // available, and an empty detail text leaves the row unchanged.
          if (tvOtherData != null && !v.l2(tvOtherData.getText().toString())) {
            if (tvOtherData.getVisibility() == View.GONE) {
              v.J(adapter.getViewByPosition(recyclerBatsmen, position, R.id.tvOtherData));
            } else {
              v.x(adapter.getViewByPosition(recyclerBatsmen, position, R.id.tvOtherData));
            }
          }
        }
      }
    });

    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // After this, every bound field is null. Calling unbind a second time throws
    // IllegalStateException.
    unbinder.unbind();
  }

  /**
   * Hiding the panel only switches visibility between the panel and the grid; the image and title
   * keep what a previous call set. Showing it sets the blank-state image and the message, and
   * hides the grid and the detail text.
   */
  public final void setEmptyState(boolean show, String errorMsg) {
    if (!show) {
      viewEmpty.setVisibility(View.GONE);
      recyclerBatsmen.setVisibility(View.VISIBLE);
    } else {
      viewEmpty.setVisibility(View.VISIBLE);
      ivImage.setVisibility(View.VISIBLE);
      ivImage.setImageResource(R.drawable.player_stats_blank_state);
      tvTitle.setText(errorMsg);
      recyclerBatsmen.setVisibility(View.GONE);
      tvDetail.setVisibility(View.GONE);
    }
  }

  /**
   * Each call builds a new adapter and replaces the touch listener added by the previous call.
   */
  public void setStates(List<StatesModel> temp) {
    rlMain.setBackgroundResource(R.color.white);
    statesAdapter = new StatesAdapter(getActivity(), R.layout.raw_player_states, temp);
    recyclerBatsmen.setAdapter(statesAdapter);
    recyclerBatsmen.removeOnItemTouchListener(statesTouchListener);
    statesTouchListener = new OnItemClickListener() {
      @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
      }
    };
    recyclerBatsmen.addOnItemTouchListener(statesTouchListener);

    // An empty list shows the R.string.err_msg_stats message formatted with "Tournament". A null
    // list falls to the else branch, which hides the panel and leaves the grid visible.
    if (temp != null && temp.size() == 0) {
      setEmptyState(true, getString(R.string.err_msg_stats, "Tournament"));

    } else {
      setEmptyState(false, "");
    }
  }
}
