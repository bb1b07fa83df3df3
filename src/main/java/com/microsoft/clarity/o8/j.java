package com.microsoft.clarity.o8;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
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
        maskTransformation = new MaskTransformationMethod("*");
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
            setActiveBackground(firstPinEdit);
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
            if (j.getText().length() == 4)
                fourthPinEdit.setText("");
            else if (j.getText().length() == 3)
                thirdPinEdit.setText("");
            else if (j.getText().length() == 2)
                secondPinEdit.setText("");
            else if (j.getText().length() == 1)
                firstPinEdit.setText("");

            if (j.length() > 0) {
                j.setText(j.getText().subSequence(0, j.length() - 1));
                j.setSelection(j.getText().length());
            }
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
        setInactiveBackground(firstPinEdit);
        setInactiveBackground(secondPinEdit);
        setInactiveBackground(thirdPinEdit);
        setInactiveBackground(fourthPinEdit);

        if (s.length() == 0) {
            setActiveBackground(firstPinEdit);
            firstPinEdit.setText("");
        } else if (s.length() == 1) {
            setActiveBackground(secondPinEdit);
            firstPinEdit.setText(s.charAt(0) + "");
            secondPinEdit.setText("");
            thirdPinEdit.setText("");
            fourthPinEdit.setText("");
        } else if (s.length() == 2) {
            setActiveBackground(thirdPinEdit);
            secondPinEdit.setText(s.charAt(1) + "");
            thirdPinEdit.setText("");
            fourthPinEdit.setText("");
        } else if (s.length() == 3) {
            setActiveBackground(fourthPinEdit);
            thirdPinEdit.setText(s.charAt(2) + "");
            fourthPinEdit.setText("");
        } else if (s.length() == 4) {
            fourthPinEdit.setText(s.charAt(3) + "");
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

    private void setActiveBackground(EditText pinEditText) {
        applyBackground(pinEditText, getResources().getDrawable(R.drawable.input_active));
    }

    private void setInactiveBackground(EditText pinEditText) {
        applyBackground(pinEditText, getResources().getDrawable(R.drawable.input));
    }

    private void applyBackground(View v, Drawable d) {
        if (v == null || d == null)
            return;
        v.setBackground(d);
    }

    /** Shows the mask character at every index while keeping the real length. */
    public static class MaskTransformationMethod extends PasswordTransformationMethod {
        private final String maskChar;

        public MaskTransformationMethod(String maskChar) {
            this.maskChar = maskChar;
        }

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            final CharSequence original = source;
            return new CharSequence() {
                @Override
                public int length() {
                    return original.length();
                }

                @Override
                public CharSequence subSequence(int start, int end) {
                    return original.subSequence(start, end);
                }

                @Override
                public char charAt(int index) {
                    return maskChar.charAt(0);
                }
            };
        }
    }
}
