/*
 * Binds a GraphFragment's fields to the views of an inflated scorecard-graphs layout and sends
 * clicks on its filter and info icons to the fragment's handler methods. The constructor looks up
 * each view by resource id under source, checks its type and stores it on the fragment. A missing
 * id or a wrong type throws IllegalStateException with the quoted field description. For the
 * sixteen clickable icons it also keeps the raw View in one of its own fields, so that unbind can
 * detach the listener later. unbind works once after construction: it nulls the fragment's
 * references and removes the listeners, and a second call throws.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Implements ButterKnife's Unbinder, so the fragment can release every binding through one unbind
 * call without knowing which fields are involved.
 */
public class GraphFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the binding as
   * released and makes unbind throw.
   */
  public GraphFragment target;

  /**
   * Keeps the Manhattan filter icon so unbind can remove its listener after the fragment's own
   * field is nulled. The next seven fields do the same for the other filter icons.
   */
  public View viewFilterManhattan;

  public View viewFilterRunRate;

  public View viewFilterPartnership;

  public View viewFilterTypeOfRuns;

  public View viewFilterWickets;

  public View viewFilterWagonWheel;

  public View viewFilterShotsAnalysis;

  public View viewFilterWorm;

  /**
   * Same role as the filter fields, for the eight info icons that forward to the showInfo
   * handlers.
   */
  public View viewInfoWagonWheel;

  public View viewInfoShotsAnalysis;

  public View viewInfoManhattan;

  public View viewInfoWorm;

  public View viewInfoRunRate;

  public View viewInfoPartnership;

  public View viewInfoWickets;

  public View viewInfoTypeOfRuns;

  /**
   * Needs source to be a view tree that already contains every id used below. It fills target's
   * fields in place and attaches sixteen click listeners, so target must not be null.
   */
  public GraphFragment_ViewBinding(final GraphFragment target, View source) {
    this.target = target;

    // Reused for each clickable icon: it holds the untyped lookup result, which is stored in the
    // matching field before the listener is attached.
    View view;
    // findRequiredViewAsType searches source for the id, then casts the result. If the id is
    // absent or the view is not an instance of the given class, it throws IllegalStateException
    // naming the field. Binding then stops at that line, so every field after it stays unset.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // spinnerWorm is looked up by the id spinnerTeams, and spinnerManhattan below by
    // spinnerTeamsManhattan. Field names and layout ids differ here, so search by id when tracing
    // these spinners in the XML.
    target.spinnerWorm = Utils.findRequiredViewAsType(source, R.id.spinnerTeams, "field 'spinnerWorm'", Spinner.class);
    target.spinnerRunRate = Utils.findRequiredViewAsType(source, R.id.spinnerRunRate, "field 'spinnerRunRate'", Spinner.class);
    target.spinnerManhattan = Utils.findRequiredViewAsType(source, R.id.spinnerTeamsManhattan, "field 'spinnerManhattan'", Spinner.class);
    target.spinnerPartnership = Utils.findRequiredViewAsType(source, R.id.spinnerPartnership, "field 'spinnerPartnership'", Spinner.class);
    target.spinnerWickets = Utils.findRequiredViewAsType(source, R.id.spinnerWickets, "field 'spinnerWickets'", Spinner.class);
    target.layManhattan = Utils.findRequiredViewAsType(source, R.id.layManhattan, "field 'layManhattan'", LinearLayout.class);
    target.layRunRate = Utils.findRequiredViewAsType(source, R.id.layRunRate, "field 'layRunRate'", LinearLayout.class);
    target.ivShareManhattan = Utils.findRequiredViewAsType(source, R.id.ivShareManhattan, "field 'ivShareManhattan'", SquaredImageView.class);
    target.ivShareWorm = Utils.findRequiredViewAsType(source, R.id.ivShareWorm, "field 'ivShareWorm'", SquaredImageView.class);
    target.ivShareRunRate = Utils.findRequiredViewAsType(source, R.id.ivShareRunRate, "field 'ivShareRunRate'", SquaredImageView.class);
    target.ivShareWagonWheel = Utils.findRequiredViewAsType(source, R.id.ivShareWagonWheel, "field 'ivShareWagonWheel'", SquaredImageView.class);
    target.ivShareShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.ivShareShotsAnalysis, "field 'ivShareShotsAnalysis'", SquaredImageView.class);
    target.ivShareTypeOfRuns = Utils.findRequiredViewAsType(source, R.id.ivShareTypeOfRuns, "field 'ivShareTypeOfRuns'", SquaredImageView.class);
    target.ivSharePartnership = Utils.findRequiredViewAsType(source, R.id.ivSharePartnership, "field 'ivSharePartnership'", SquaredImageView.class);
    // Unlike the other share icons, this one is cast only to ImageView, so any ImageView subclass
    // at this id passes. The fragment field must be ImageView or a supertype for the assignment to
    // compile.
    target.ivShareWickets = Utils.findRequiredViewAsType(source, R.id.ivShareWickets, "field 'ivShareWickets'", ImageView.class);
    // spinnerInning, spinnerBatsmen and bowlerInning use the ids spinnerInnings, spinnerBatsmen
    // and spinnerBowler. The Wagon-suffixed trio further down has its own ids, so the two sets are
    // distinct views.
    target.spinnerInning = Utils.findRequiredViewAsType(source, R.id.spinnerInnings, "field 'spinnerInning'", Spinner.class);
    target.spinnerBatsmen = Utils.findRequiredViewAsType(source, R.id.spinnerBatsmen, "field 'spinnerBatsmen'", Spinner.class);
    target.bowlerInning = Utils.findRequiredViewAsType(source, R.id.spinnerBowler, "field 'bowlerInning'", Spinner.class);
    // Charts are MPAndroidChart views, and castView checks each one against its class. For
    // example, chartPartnership and typeOfRunBarChart must be HorizontalBarChart or a subclass,
    // and chartWickets a PieChart.
    target.chartWorm = Utils.findRequiredViewAsType(source, R.id.chartWorm, "field 'chartWorm'", LineChart.class);
    target.chartRunRate = Utils.findRequiredViewAsType(source, R.id.chartRunRate, "field 'chartRunRate'", LineChart.class);
    target.chartManhattan = Utils.findRequiredViewAsType(source, R.id.chartManhattan, "field 'chartManhattan'", BarChart.class);
    target.chartPartnership = Utils.findRequiredViewAsType(source, R.id.chartPartnership, "field 'chartPartnership'", HorizontalBarChart.class);
    target.chartWickets = Utils.findRequiredViewAsType(source, R.id.chartWickets, "field 'chartWickets'", PieChart.class);
    target.typeOfRunBarChart = Utils.findRequiredViewAsType(source, R.id.typeOfRunBarChart, "field 'typeOfRunBarChart'", HorizontalBarChart.class);
    target.layWagonData = Utils.findRequiredViewAsType(source, R.id.layWagonData, "field 'layWagonData'", RelativeLayout.class);
    target.layLagend = Utils.findRequiredViewAsType(source, R.id.layLagend, "field 'layLagend'", LinearLayout.class);
    target.layShotsAnalysisLegend = Utils.findRequiredViewAsType(source, R.id.layShotsAnalysisLegend, "field 'layShotsAnalysisLegend'", LinearLayout.class);
    target.layWagonSpin = Utils.findRequiredViewAsType(source, R.id.layWagonSpin, "field 'layWagonSpin'", LinearLayout.class);
    target.cardViewInsights = Utils.findRequiredViewAsType(source, R.id.cardViewInsights, "field 'cardViewInsights'", CardView.class);
    target.spinnerInningWagon = Utils.findRequiredViewAsType(source, R.id.spinnerInningsWagon, "field 'spinnerInningWagon'", Spinner.class);
    target.spinnerBatsmenWagon = Utils.findRequiredViewAsType(source, R.id.spinnerBatsmenWagon, "field 'spinnerBatsmenWagon'", Spinner.class);
    target.spinnerBowlerWagon = Utils.findRequiredViewAsType(source, R.id.spinnerBowlerWagon, "field 'spinnerBowlerWagon'", Spinner.class);
    // The ground image must be the app's WagonWheelImageView or a subclass; a plain ImageView at
    // this id fails the cast.
    target.ivGround = Utils.findRequiredViewAsType(source, R.id.ivGround, "field 'ivGround'", WagonWheelImageView.class);
    // Clickable icons are found first with findRequiredView, whose description names both the
    // field and the handler method, so a missing id reports both. castView then produces the typed
    // reference for the fragment, while the untyped view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.ivFilterMahattan, "field 'ivFilterMahattan' and method 'filterManhattan'");
    target.ivFilterMahattan = Utils.castView(view, R.id.ivFilterMahattan, "field 'ivFilterMahattan'", SquaredImageView.class);
    // Storing the view here, rather than reading target.ivFilterMahattan later, lets unbind detach
    // the listener even after it has nulled the fragment's fields.
    viewFilterManhattan = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending. The flag is shared by all such listeners, so a second tap on any icon in the same
    // frame is dropped. The anonymous class captures the final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        // The clicked view is passed through as is, so the handler receives the icon that fired.
        target.filterManhattan(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilterRunRate, "field 'ivFilterRunRate' and method 'filterRunRate'");
    target.ivFilterRunRate = Utils.castView(view, R.id.ivFilterRunRate, "field 'ivFilterRunRate'", SquaredImageView.class);
    viewFilterRunRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.filterRunRate(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilterPartnership, "field 'ivFilterPartnership' and method 'filterPartnership'");
    target.ivFilterPartnership = Utils.castView(view, R.id.ivFilterPartnership, "field 'ivFilterPartnership'", SquaredImageView.class);
    viewFilterPartnership = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.filterPartnership(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilterTypeOfRuns, "field 'ivFilterTypeOfRuns' and method 'filterTypeOfRuns'");
    target.ivFilterTypeOfRuns = Utils.castView(view, R.id.ivFilterTypeOfRuns, "field 'ivFilterTypeOfRuns'", SquaredImageView.class);
    viewFilterTypeOfRuns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.filterTypeOfRuns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilterWickets, "field 'ivFilterWickets' and method 'filterWickets'");
    target.ivFilterWickets = Utils.castView(view, R.id.ivFilterWickets, "field 'ivFilterWickets'", SquaredImageView.class);
    viewFilterWickets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.filterWickets(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilterWagonWheel, "field 'ivFilterWagonWheel' and method 'filterWagonWheel'");
    target.ivFilterWagonWheel = Utils.castView(view, R.id.ivFilterWagonWheel, "field 'ivFilterWagonWheel'", SquaredImageView.class);
    viewFilterWagonWheel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.filterWagonWheel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilterShotsAnalysis, "field 'ivFilterShotsAnalysis' and method 'filterShotsAnalysis'");
    target.ivFilterShotsAnalysis = Utils.castView(view, R.id.ivFilterShotsAnalysis, "field 'ivFilterShotsAnalysis'", SquaredImageView.class);
    viewFilterShotsAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.filterShotsAnalysis(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilterWorm, "field 'ivFilterWorm' and method 'filterWorm'");
    target.ivFilterWorm = Utils.castView(view, R.id.ivFilterWorm, "field 'ivFilterWorm'", SquaredImageView.class);
    viewFilterWorm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.filterWorm(v);
      }
    });
    // The info icons repeat the filter pattern: lookup, typed cast, raw view kept, then a
    // debounced listener calling one fragment method.
    view = Utils.findRequiredView(source, R.id.ivInfoWagonWheel, "field 'ivInfoWagonWheel' and method 'showInfoWagonWheel'");
    target.ivInfoWagonWheel = Utils.castView(view, R.id.ivInfoWagonWheel, "field 'ivInfoWagonWheel'", SquaredImageView.class);
    viewInfoWagonWheel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.showInfoWagonWheel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfoShotsAnalysis, "field 'ivInfoShotsAnalysis' and method 'showInfoShotsAnalysis'");
    target.ivInfoShotsAnalysis = Utils.castView(view, R.id.ivInfoShotsAnalysis, "field 'ivInfoShotsAnalysis'", SquaredImageView.class);
    viewInfoShotsAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.showInfoShotsAnalysis(v);
      }
    });
    // The handler called here is showInfoManHattan, with a capital H, while the field is
    // ivInfoManhattan. Renaming the method in the fragment requires changing this call too, or the
    // class no longer compiles.
    view = Utils.findRequiredView(source, R.id.ivInfoManhattan, "field 'ivInfoManhattan' and method 'showInfoManHattan'");
    target.ivInfoManhattan = Utils.castView(view, R.id.ivInfoManhattan, "field 'ivInfoManhattan'", SquaredImageView.class);
    viewInfoManhattan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.showInfoManHattan(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfoWorm, "field 'ivInfoWorm' and method 'showInfoWorm'");
    target.ivInfoWorm = Utils.castView(view, R.id.ivInfoWorm, "field 'ivInfoWorm'", SquaredImageView.class);
    viewInfoWorm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.showInfoWorm(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfoRunRate, "field 'ivInfoRunRate' and method 'showInfoRunRate'");
    target.ivInfoRunRate = Utils.castView(view, R.id.ivInfoRunRate, "field 'ivInfoRunRate'", SquaredImageView.class);
    viewInfoRunRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.showInfoRunRate(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfoPartnership, "field 'ivInfoPartnership' and method 'showInfoPartnership'");
    target.ivInfoPartnership = Utils.castView(view, R.id.ivInfoPartnership, "field 'ivInfoPartnership'", SquaredImageView.class);
    viewInfoPartnership = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.showInfoPartnership(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfoWickets, "field 'ivInfoWickets' and method 'showInfoWickets'");
    target.ivInfoWickets = Utils.castView(view, R.id.ivInfoWickets, "field 'ivInfoWickets'", SquaredImageView.class);
    viewInfoWickets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.showInfoWickets(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfoTypeOfRuns, "field 'ivInfoTypeOfRuns' and method 'showInfoTypeOfRuns'");
    target.ivInfoTypeOfRuns = Utils.castView(view, R.id.ivInfoTypeOfRuns, "field 'ivInfoTypeOfRuns'", SquaredImageView.class);
    viewInfoTypeOfRuns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.showInfoTypeOfRuns(v);
      }
    });
    // Text views from here on are cast to com.norvirex.android.view.TextView, not
    // android.widget.TextView. The layout must use that class or a subclass at these ids, or
    // castView throws.
    target.tvPartnershipTeam = Utils.findRequiredViewAsType(source, R.id.tvPartnershipTeam, "field 'tvPartnershipTeam'", TextView.class);
    target.tvTypeOfRunsNote = Utils.findRequiredViewAsType(source, R.id.tvTypeOfRunsNote, "field 'tvTypeOfRunsNote'", TextView.class);
    target.tvWagonWheelNote = Utils.findRequiredViewAsType(source, R.id.tvWagonWheelNote, "field 'tvWagonWheelNote'", TextView.class);
    target.tvShotsAnalysisNote = Utils.findRequiredViewAsType(source, R.id.tvShotsAnalysisNote, "field 'tvShotsAnalysisNote'", TextView.class);
    target.tvShotsCount = Utils.findRequiredViewAsType(source, R.id.tvShotsCount, "field 'tvShotsCount'", TextView.class);
    target.tvShotsAnalysisCount = Utils.findRequiredViewAsType(source, R.id.tvShotsAnalysisCount, "field 'tvShotsAnalysisCount'", TextView.class);
    target.layShotsAnalysisData = Utils.findRequiredViewAsType(source, R.id.layShotsAnalysisData, "field 'layShotsAnalysisData'", RelativeLayout.class);
    target.tvNoDataShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.tvNoDataShotsAnalysis, "field 'tvNoDataShotsAnalysis'", TextView.class);
    target.recyclerViewShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.recyclerViewShotsAnalysis, "field 'recyclerViewShotsAnalysis'", RecyclerView.class);
    // The ten fielding-region labels, tvOff through tvLongOn, are bound one by one with no array.
    // Adding a region means a new field, a new id, a line here and a matching null-out in unbind.
    target.tvOff = Utils.findRequiredViewAsType(source, R.id.tvOff, "field 'tvOff'", TextView.class);
    target.tvLeg = Utils.findRequiredViewAsType(source, R.id.tvLeg, "field 'tvLeg'", TextView.class);
    target.tvThirdMan = Utils.findRequiredViewAsType(source, R.id.tvThirdMan, "field 'tvThirdMan'", TextView.class);
    target.tvFineLag = Utils.findRequiredViewAsType(source, R.id.tvFineLag, "field 'tvFineLag'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvSquareLeg = Utils.findRequiredViewAsType(source, R.id.tvSquareLeg, "field 'tvSquareLeg'", TextView.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tvCover, "field 'tvCover'", TextView.class);
    target.tvMidWicket = Utils.findRequiredViewAsType(source, R.id.tvMidWicket, "field 'tvMidWicket'", TextView.class);
    target.tvLongOff = Utils.findRequiredViewAsType(source, R.id.tvLongOff, "field 'tvLongOff'", TextView.class);
    target.tvLongOn = Utils.findRequiredViewAsType(source, R.id.tvLongOn, "field 'tvLongOn'", TextView.class);
    // Bound as a field only. No click listener is attached here, so any click handling for this
    // button is set up elsewhere.
    target.btnViewInsights = Utils.findRequiredViewAsType(source, R.id.btnViewInsights, "field 'btnViewInsights'", Button.class);
    target.carWagon = Utils.findRequiredViewAsType(source, R.id.carWagon, "field 'carWagon'", CardView.class);
    target.carShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.carShotsAnalysis, "field 'carShotsAnalysis'", CardView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
    target.layTopCenter = Utils.findRequiredViewAsType(source, R.id.layTopCenter, "field 'layTopCenter'", LinearLayout.class);
    target.layBottomCenter = Utils.findRequiredViewAsType(source, R.id.layBottomCenter, "field 'layBottomCenter'", LinearLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
    target.tvInsightsMessage = Utils.findRequiredViewAsType(source, R.id.tvInsightsMessage, "field 'tvInsightsMessage'", TextView.class);
    // Looked up with findRequiredView and no cast, so any View type at this id satisfies the
    // binding.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // Last lookup. Only when the constructor reaches the end are all fields set and all sixteen
    // listener views stored, which unbind relies on.
    target.nested_scroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nested_scroll'", NestedScrollView.class);
  }

  /**
   * Removes every reference from the fragment to the view tree and from the icons back to the
   * fragment. Call it exactly once, when those views are no longer used.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared right away while the local still reaches the
    // fragment for the null-outs below.
    GraphFragment target = this.target;
    // The only guard: a second call, or a call after the field was cleared, fails here before
    // touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work means a repeated call fails at the check,
    // even if this call later throws.
    this.target = null;

    // Every bound field on the fragment is set to null. Fragment code that runs after unbind must
    // not use these views without checking for null.
    target.progressBar = null;
    target.swipeLayout = null;
    target.spinnerWorm = null;
    target.spinnerRunRate = null;
    target.spinnerManhattan = null;
    target.spinnerPartnership = null;
    target.spinnerWickets = null;
    target.layManhattan = null;
    target.layRunRate = null;
    target.ivShareManhattan = null;
    target.ivShareWorm = null;
    target.ivShareRunRate = null;
    target.ivShareWagonWheel = null;
    target.ivShareShotsAnalysis = null;
    target.ivShareTypeOfRuns = null;
    target.ivSharePartnership = null;
    target.ivShareWickets = null;
    target.spinnerInning = null;
    target.spinnerBatsmen = null;
    target.bowlerInning = null;
    target.chartWorm = null;
    target.chartRunRate = null;
    target.chartManhattan = null;
    target.chartPartnership = null;
    target.chartWickets = null;
    target.typeOfRunBarChart = null;
    target.layWagonData = null;
    target.layLagend = null;
    target.layShotsAnalysisLegend = null;
    target.layWagonSpin = null;
    target.cardViewInsights = null;
    target.spinnerInningWagon = null;
    target.spinnerBatsmenWagon = null;
    target.spinnerBowlerWagon = null;
    target.ivGround = null;
    target.ivFilterMahattan = null;
    target.ivFilterRunRate = null;
    target.ivFilterPartnership = null;
    target.ivFilterTypeOfRuns = null;
    target.ivFilterWickets = null;
    target.ivFilterWagonWheel = null;
    target.ivFilterShotsAnalysis = null;
    target.ivFilterWorm = null;
    target.ivInfoWagonWheel = null;
    target.ivInfoShotsAnalysis = null;
    target.ivInfoManhattan = null;
    target.ivInfoWorm = null;
    target.ivInfoRunRate = null;
    target.ivInfoPartnership = null;
    target.ivInfoWickets = null;
    target.ivInfoTypeOfRuns = null;
    target.tvPartnershipTeam = null;
    target.tvTypeOfRunsNote = null;
    target.tvWagonWheelNote = null;
    target.tvShotsAnalysisNote = null;
    target.tvShotsCount = null;
    target.tvShotsAnalysisCount = null;
    target.layShotsAnalysisData = null;
    target.tvNoDataShotsAnalysis = null;
    target.recyclerViewShotsAnalysis = null;
    target.tvOff = null;
    target.tvLeg = null;
    target.tvThirdMan = null;
    target.tvFineLag = null;
    target.tvPoint = null;
    target.tvSquareLeg = null;
    target.tvCover = null;
    target.tvMidWicket = null;
    target.tvLongOff = null;
    target.tvLongOn = null;
    target.btnViewInsights = null;
    target.carWagon = null;
    target.carShotsAnalysis = null;
    target.layTop = null;
    target.layTopCenter = null;
    target.layBottomCenter = null;
    target.layBottom = null;
    target.tvInsightsMessage = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.nested_scroll = null;

    // Listeners are removed through this object's own stored views, since the fragment's copies
    // are already null. Each listener captures the fragment, so one left attached would keep the
    // fragment reachable from the view tree. No null check is done because a completed constructor
    // sets all sixteen.
    viewFilterManhattan.setOnClickListener(null);
    viewFilterManhattan = null;
    viewFilterRunRate.setOnClickListener(null);
    viewFilterRunRate = null;
    viewFilterPartnership.setOnClickListener(null);
    viewFilterPartnership = null;
    viewFilterTypeOfRuns.setOnClickListener(null);
    viewFilterTypeOfRuns = null;
    viewFilterWickets.setOnClickListener(null);
    viewFilterWickets = null;
    viewFilterWagonWheel.setOnClickListener(null);
    viewFilterWagonWheel = null;
    viewFilterShotsAnalysis.setOnClickListener(null);
    viewFilterShotsAnalysis = null;
    viewFilterWorm.setOnClickListener(null);
    viewFilterWorm = null;
    viewInfoWagonWheel.setOnClickListener(null);
    viewInfoWagonWheel = null;
    viewInfoShotsAnalysis.setOnClickListener(null);
    viewInfoShotsAnalysis = null;
    viewInfoManhattan.setOnClickListener(null);
    viewInfoManhattan = null;
    viewInfoWorm.setOnClickListener(null);
    viewInfoWorm = null;
    viewInfoRunRate.setOnClickListener(null);
    viewInfoRunRate = null;
    viewInfoPartnership.setOnClickListener(null);
    viewInfoPartnership = null;
    viewInfoWickets.setOnClickListener(null);
    viewInfoWickets = null;
    viewInfoTypeOfRuns.setOnClickListener(null);
    // After this line both the fragment fields and this object's view fields are null, leaving the
    // binding with no references to either side.
    viewInfoTypeOfRuns = null;
  }
}
