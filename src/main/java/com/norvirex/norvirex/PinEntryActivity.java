/*
 * Activity base for PIN entry in which all typing goes into one hidden field and four visible
 * boxes only mirror it. A subclass calls init after setting its content view and then
 * registerListeners, since both dereference the view fields. A touch on any box moves focus to the
 * hidden field and raises the keyboard; each text change redraws the boxes through showPin, and
 * the fourth digit closes the keyboard, which hands the text to onPinComplete. A delete key on the
 * hidden field goes through deletePinDigit. The static helpers take plain EditText views so
 * another PIN sheet can reuse the same drawing and deleting rules.
 */
package com.norvirex.norvirex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norvirex.android.view.EditText;

/**
 * Activity base for a four digit pin typed into a hidden field and shown in four boxes.
 */
public class PinEntryActivity extends BaseActivity2 implements View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {

    /**
     * Built in init with "*" and applied to the four boxes by togglePinMask; null before init.
     */
    public PasswordTransformationMethod maskTransformation;

    /**
     * The field is made focusable in both touch and non-touch modes first, because requestFocus
     * does nothing on a view that cannot take focus. Null is ignored.
     */
    public static void requestPinFocus(EditText editText) {
        if (editText == null)
            return;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }


    public EditText hiddenPinEdit;
    public EditText firstPinEdit;
    public EditText secondPinEdit;
    public EditText thirdPinEdit;
    public EditText fourthPinEdit;

    /**
     * Needs the content view set, since each lookup returns null otherwise; the id spelled
     * pinForthEdittext is the fourth box.
     */
    public void init() {
        firstPinEdit = (EditText) findViewById(R.id.pinFirstEdittext);
        secondPinEdit = (EditText) findViewById(R.id.pinSecondEdittext);
        thirdPinEdit = (EditText) findViewById(R.id.pinThirdEdittext);
        fourthPinEdit = (EditText) findViewById(R.id.pinForthEdittext);
        hiddenPinEdit = (EditText) findViewById(R.id.pinHiddenEdittext);
        maskTransformation = new MaskTransformationMethod("*");
    }

    /**
     * Focus landing on any box is passed straight to the hidden field, so the boxes never keep
     * focus and every digit reaches one text. Only the first box is highlighted here; losing focus
     * is ignored.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.pinFirstEdittext:
                if (hasFocus) {
                    setActiveBackground(firstPinEdit);
                    requestPinFocus(hiddenPinEdit);
                    showKeyboard(hiddenPinEdit);
                }
                break;
            case R.id.pinSecondEdittext:
                if (hasFocus) {
                    requestPinFocus(hiddenPinEdit);
                    showKeyboard(hiddenPinEdit);
                }
                break;
            case R.id.pinThirdEdittext:
                if (hasFocus) {
                    requestPinFocus(hiddenPinEdit);
                    showKeyboard(hiddenPinEdit);
                }
                break;
            case R.id.pinForthEdittext:
                if (hasFocus) {
                    requestPinFocus(hiddenPinEdit);
                    showKeyboard(hiddenPinEdit);
                }
                break;
        }
    }

    /**
     * Only a key-down of delete on the hidden field is handled, and true is returned so the field
     * does not remove a second character itself. Other keys and views return false so normal
     * typing still reaches the hidden field.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.pinHiddenEdittext:
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        deletePinDigit(hiddenPinEdit, firstPinEdit, secondPinEdit, thirdPinEdit, fourthPinEdit);
                        return true;
                    }

                    break;

                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Deletes the last digit typed into the hidden field (also for the PIN sheet, o8.j).
     */
    public static void deletePinDigit(android.widget.EditText hiddenPinEdit, android.widget.EditText firstPinEdit,
            android.widget.EditText secondPinEdit, android.widget.EditText thirdPinEdit, android.widget.EditText fourthPinEdit) {
        // The box holding the last digit is cleared first, then one character is trimmed from the
        // hidden text. For example "1234" clears the fourth box and leaves "123". Empty text
        // changes nothing; text longer than four clears no box but is still trimmed. The trim also
        // fires onTextChanged, which redraws all four boxes.
        if (hiddenPinEdit.getText().length() == 4)
            fourthPinEdit.setText("");
        else if (hiddenPinEdit.getText().length() == 3)
            thirdPinEdit.setText("");
        else if (hiddenPinEdit.getText().length() == 2)
            secondPinEdit.setText("");
        else if (hiddenPinEdit.getText().length() == 1)
            firstPinEdit.setText("");

        if (hiddenPinEdit.length() > 0) {
            hiddenPinEdit.setText(hiddenPinEdit.getText().subSequence(0, hiddenPinEdit.length() - 1));
            // Keeps the cursor at the end so the next digit is appended rather than inserted.
            hiddenPinEdit.setSelection(hiddenPinEdit.getText().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Redraws the boxes on every change of the hidden text; once showPin reports four digits the
     * keyboard is closed, and hideKeyboard then calls onPinComplete.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        com.microsoft.clarity.xl.e.a("TExt length " + s.length());
        if (showPin(s, firstPinEdit, secondPinEdit, thirdPinEdit, fourthPinEdit)) {
            hideKeyboard(fourthPinEdit);
        }
    }

    /**
     * Redraws the four boxes from the hidden field's text (also for the PIN sheet, o8.j). Each
     * length writes its digits and clears the boxes after it, so the boxes stay in step
     * whether a digit was added or removed. True once the fourth digit is in.
     */
    public static boolean showPin(CharSequence s, android.widget.EditText firstPinEdit, android.widget.EditText secondPinEdit,
            android.widget.EditText thirdPinEdit, android.widget.EditText fourthPinEdit) {
        // All four lose the highlight first so at most one stays marked. For "12" the boxes read
        // "1", "2", "", "" and the third is highlighted; four digits leave none highlighted, and
        // text longer than four leaves the boxes' text as it was and returns false.
        setInactiveBackground(firstPinEdit);
        setInactiveBackground(secondPinEdit);
        setInactiveBackground(thirdPinEdit);
        setInactiveBackground(fourthPinEdit);

        if (s.length() == 0) {
            setActiveBackground(firstPinEdit);
            firstPinEdit.setText("");
            secondPinEdit.setText("");
            thirdPinEdit.setText("");
            fourthPinEdit.setText("");
        } else if (s.length() == 1) {
            setActiveBackground(secondPinEdit);
            firstPinEdit.setText(s.charAt(0) + "");
            secondPinEdit.setText("");
            thirdPinEdit.setText("");
            fourthPinEdit.setText("");
        } else if (s.length() == 2) {
            setActiveBackground(thirdPinEdit);
            firstPinEdit.setText(s.charAt(0) + "");
            secondPinEdit.setText(s.charAt(1) + "");
            thirdPinEdit.setText("");
            fourthPinEdit.setText("");
        } else if (s.length() == 3) {
            setActiveBackground(fourthPinEdit);
            firstPinEdit.setText(s.charAt(0) + "");
            secondPinEdit.setText(s.charAt(1) + "");
            thirdPinEdit.setText(s.charAt(2) + "");
            fourthPinEdit.setText("");
        } else if (s.length() == 4) {
            firstPinEdit.setText(s.charAt(0) + "");
            secondPinEdit.setText(s.charAt(1) + "");
            thirdPinEdit.setText(s.charAt(2) + "");
            fourthPinEdit.setText(s.charAt(3) + "");
            return true;
        }
        return false;
    }

    /**
     * Empty hook for subclasses, called by hideKeyboard with the whole hidden text, which is four
     * digits when reached through onTextChanged.
     */
    public void onPinComplete(String s) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Clearing the hidden field also fires onTextChanged once listeners are registered, which
     * highlights the first box; the boxes are cleared here as well so the reset holds without
     * them.
     */
    public void clearPin() {
        hiddenPinEdit.setText("");
        firstPinEdit.setText("");
        secondPinEdit.setText("");
        thirdPinEdit.setText("");
        fourthPinEdit.setText("");
    }

    /**
     * A null field returns before onPinComplete, so completion is reported only when a field is
     * given.
     */
    public void hideKeyboard(EditText editText) {
        if (editText == null)
            return;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // Call onPinComplete
        onPinComplete(hiddenPinEdit.getText().toString());
    }

    /**
     * Needs init first. The text watcher goes only on the hidden field; key listeners go on all
     * five views, though onKey acts only for the hidden one.
     */
    public void registerListeners() {
        hiddenPinEdit.addTextChangedListener(this);
        firstPinEdit.setOnFocusChangeListener(this);
        secondPinEdit.setOnFocusChangeListener(this);
        thirdPinEdit.setOnFocusChangeListener(this);
        fourthPinEdit.setOnFocusChangeListener(this);

        firstPinEdit.setOnKeyListener(this);
        secondPinEdit.setOnKeyListener(this);
        thirdPinEdit.setOnKeyListener(this);
        fourthPinEdit.setOnKeyListener(this);
        hiddenPinEdit.setOnKeyListener(this);
    }

    /**
     * true removes the transformation so the digits show; false applies the "*" mask from init.
     */
    public void togglePinMask(boolean shouldHide) {
        if (shouldHide) {
            firstPinEdit.setTransformationMethod(null);
            secondPinEdit.setTransformationMethod(null);
            thirdPinEdit.setTransformationMethod(null);
            fourthPinEdit.setTransformationMethod(null);
        } else {
            firstPinEdit.setTransformationMethod(maskTransformation);
            secondPinEdit.setTransformationMethod(maskTransformation);
            thirdPinEdit.setTransformationMethod(maskTransformation);
            fourthPinEdit.setTransformationMethod(maskTransformation);
        }
    }

    public void showKeyboard(EditText editText) {
        if (editText == null)
            return;
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public static void setActiveBackground(android.widget.EditText pinEditText) {
        applyBackground(pinEditText, pinEditText.getResources().getDrawable(R.drawable.input_active));
    }

    public static void setInactiveBackground(android.widget.EditText pinEditText) {
        applyBackground(pinEditText, pinEditText.getResources().getDrawable(R.drawable.input));
    }

    public static void applyBackground(View v, Drawable d) {
        if (v == null || d == null)
            return;
        v.setBackground(d);
    }

    /**
     * Display wrapper in which every character reads as the first character of maskChar while
     * length and subSequence follow the source, so "4821" shows as "****". The inner class reads
     * maskChar from its enclosing instance.
     */
    public static class MaskTransformationMethod extends PasswordTransformationMethod {
        public String maskChar;

        public MaskTransformationMethod(String maskChar) {
            this.maskChar = maskChar;
        }

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new MaskedCharSequence(source);
        }

        public class MaskedCharSequence implements CharSequence {
            public CharSequence original;

            public MaskedCharSequence(CharSequence source) {
                original = source;
            }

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
        }
    }
}
