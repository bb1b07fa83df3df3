package com.microsoft.clarity.o8;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvirex.norvirex.PinEntryActivity;
import com.norvirex.norvirex.R;

/**
 * Bottom-sheet base for a four digit pin typed into a hidden field (j) and shown in four boxes, as
 * PinEntryActivity does for screens: B binds the fields from the sheet's view, H registers the
 * listeners, J shows (true) or masks (false) the digits, w clears the pin, z receives the pin once the
 * keyboard closes.
 */
public class j extends BottomSheetDialogFragment implements View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {
    public EditText j;
    public EditText firstPinEdit;
    public EditText secondPinEdit;
    public EditText thirdPinEdit;
    public EditText fourthPinEdit;
    public PasswordTransformationMethod maskTransformation;

    public static void requestPinFocus(EditText editText) {
        if (editText == null)
            return;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /** Looks up the hidden field and the four boxes in the sheet's view. */
    public void B(View root) {
        firstPinEdit = (EditText) root.findViewById(R.id.pinFirstEdittext);
        secondPinEdit = (EditText) root.findViewById(R.id.pinSecondEdittext);
        thirdPinEdit = (EditText) root.findViewById(R.id.pinThirdEdittext);
        fourthPinEdit = (EditText) root.findViewById(R.id.pinForthEdittext);
        j = (EditText) root.findViewById(R.id.pinHiddenEdittext);
        maskTransformation = new PinEntryActivity.MaskTransformationMethod("*");
    }

    /** The hidden field drives the boxes through text changes and its delete key; the boxes forward focus. */
    public void H() {
        j.addTextChangedListener(this);
        firstPinEdit.setOnFocusChangeListener(this);
        secondPinEdit.setOnFocusChangeListener(this);
        thirdPinEdit.setOnFocusChangeListener(this);
        fourthPinEdit.setOnFocusChangeListener(this);

        firstPinEdit.setOnKeyListener(this);
        secondPinEdit.setOnKeyListener(this);
        thirdPinEdit.setOnKeyListener(this);
        fourthPinEdit.setOnKeyListener(this);
        j.setOnKeyListener(this);
    }

    /** True removes the mask so digits show; false masks them. */
    public void J(boolean showDigits) {
        PasswordTransformationMethod method = showDigits ? null : maskTransformation;
        firstPinEdit.setTransformationMethod(method);
        secondPinEdit.setTransformationMethod(method);
        thirdPinEdit.setTransformationMethod(method);
        fourthPinEdit.setTransformationMethod(method);
    }

    /** Clears the pin: the hidden field and the four boxes. */
    public void w() {
        j.setText("");
        firstPinEdit.setText("");
        secondPinEdit.setText("");
        thirdPinEdit.setText("");
        fourthPinEdit.setText("");
    }

    /** Hook for subclasses; receives the hidden text when the keyboard closes after the fourth digit. */
    public void z(String pin) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        int id = v.getId();
        if (id == R.id.pinFirstEdittext) {
            PinEntryActivity.setActiveBackground(firstPinEdit);
        }
        if (id == R.id.pinFirstEdittext || id == R.id.pinSecondEdittext || id == R.id.pinThirdEdittext
                || id == R.id.pinForthEdittext) {
            requestPinFocus(j);
            showKeyboard(j);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && v.getId() == R.id.pinHiddenEdittext
                && keyCode == KeyEvent.KEYCODE_DEL) {
            PinEntryActivity.deletePinDigit(j, firstPinEdit, secondPinEdit, thirdPinEdit, fourthPinEdit);
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /** Redraws the boxes from the hidden text; the fourth digit closes the keyboard. */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PinEntryActivity.showPin(s, firstPinEdit, secondPinEdit, thirdPinEdit, fourthPinEdit)) {
            hideKeyboard(fourthPinEdit);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void hideKeyboard(EditText editText) {
        if (editText == null || getActivity() == null)
            return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        z(j.getText().toString());
    }

    public void showKeyboard(EditText editText) {
        if (editText == null || getActivity() == null)
            return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
