/*
 * Connects CitySelectionFragment to its layout. The spinner and the autocomplete field are looked
 * up into the fragment's fields, and the Done and Close buttons get listeners that call
 * btnAllBadges and btnBack. The button views are kept so unbind can remove those listeners.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;

public class CitySelectionFragment_ViewBinding implements Unbinder {
  public CitySelectionFragment target;

  public View btnDoneView;

  public View btnCloseView;

  public CitySelectionFragment_ViewBinding(final CitySelectionFragment target, View source) {
    this.target = target;

    View view;
    target.spCountryPicker = Utils.findRequiredViewAsType(source, R.id.spCountryPicker, "field 'spCountryPicker'", AppCompatSpinner.class);
    target.atCityTown = Utils.findRequiredViewAsType(source, R.id.atCityTown, "field 'atCityTown'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'btnAllBadges'");
    btnDoneView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself on
    // the main thread, so a quick double tap on Done runs btnAllBadges once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAllBadges(p0);
      }
    });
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
    CitySelectionFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spCountryPicker = null;
    target.atCityTown = null;

    // Removing the listeners stops the buttons from calling into a released fragment.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
