/*
 * Fragment base for PIN entry, repeating PinEntryActivity's scheme: a hidden field takes every
 * keystroke and four boxes mirror it. The view fields must be assigned and this object registered
 * as focus, key and text listener before events arrive; the fragment does neither itself. A text
 * change redraws the boxes and, at four digits, hides the keyboard, which passes the text to
 * onPinComplete. Keyboard, resource and link helpers work through the host activity, so they only
 * work while the fragment is attached.
 */
package com.norvirex.norvirex;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.norvirex.android.view.EditText;
import com.microsoft.clarity.utils.AppUtils;

/**
 * Fragment base for a four digit pin typed into a hidden field and shown in four boxes.
 */
public class PinEntryFragment extends Fragment implements View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {

    /**
     * Makes the field focusable in both modes before asking for focus; null is ignored.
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
     * Every box passes focus on to the hidden field and shows the keyboard for it; only the first
     * box is highlighted here.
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
     * Same rule as PinEntryActivity.deletePinDigit, written inline: clear the box holding the last
     * digit, then trim one character from the hidden text. For example "123" clears the third box
     * and leaves "12". Returning true stops the field from deleting a second character; an empty
     * field still consumes the key.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.pinHiddenEdittext:
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (hiddenPinEdit.getText().length() == 4)
                            fourthPinEdit.setText("");
                        else if (hiddenPinEdit.getText().length() == 3)
                            thirdPinEdit.setText("");
                        else if (hiddenPinEdit.getText().length() == 2)
                            secondPinEdit.setText("");
                        else if (hiddenPinEdit.getText().length() == 1)
                            firstPinEdit.setText("");

                        // The trim fires onTextChanged, which redraws all four boxes from the
                        // shorter text.
                        if (hiddenPinEdit.length() > 0) {
                            hiddenPinEdit.setText(hiddenPinEdit.getText().subSequence(0, hiddenPinEdit.length() - 1));
                            hiddenPinEdit.setSelection(hiddenPinEdit.getText().length());
                        }
                        return true;
                    }

                    break;

                default:
                    return false;
            }
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Redraws the boxes from the hidden text. Each length sets its digits and clears the
     * later boxes; lengths above 4 only reset the highlights.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


        // Resets every highlight first so the branch below leaves at most one box marked.
        setInactiveBackground(firstPinEdit);
        setInactiveBackground(secondPinEdit);
        setInactiveBackground(thirdPinEdit);
        setInactiveBackground(fourthPinEdit);

        com.microsoft.clarity.xl.e.a("TExt length " + s.length());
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
            // hideKeyboard also calls onPinComplete with the four-digit text.
            hideKeyboard(fourthPinEdit);

        }

    }

    public void onPinComplete(String s) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Uses the host activity's input service, so calling it while the fragment is detached fails;
     * a null field returns before onPinComplete.
     */
    public void hideKeyboard(EditText editText) {
        if (editText == null)
            return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // Call onPinComplete
        onPinComplete(hiddenPinEdit.getText().toString());
    }


    public void showKeyboard(EditText editText) {
        if (editText == null)
            return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }


    public void openLink(String url) {
        try {
            if (url.contains("facebook.com")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                url = AppUtils.getFacebookPageUrl(url, getActivity());
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
            } else {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts WebViewActivity with the url under "extra_url" and applies the forward transition;
     * exceptions are printed.
     */
    public void openWebView(String url) {
        try {
            Intent webIntent = new Intent(getActivity(), WebViewActivity.class);
            webIntent.putExtra("extra_url", url);
            startActivity(webIntent);
            AppUtils.applyActivityTransition(getActivity(), true);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as openWebView but exceptions reach the caller; type is not read.
     */
    public void openWebViewDirect(String url, int type) {
        Intent webIntent = new Intent(getActivity(), WebViewActivity.class);
        webIntent.putExtra("extra_url", url);
        startActivity(webIntent);
        AppUtils.applyActivityTransition(getActivity(), true);


    }

    /**
     * Fragment.getResources needs an attached fragment, so the highlight helpers work only while
     * attached.
     */
    private void setActiveBackground(EditText pinEditText) {
        applyBackground(pinEditText, getResources().getDrawable(R.drawable.input_active));
    }

    private void setInactiveBackground(EditText pinEditText) {
        applyBackground(pinEditText, getResources().getDrawable(R.drawable.input));
    }

    public void applyBackground(View v, Drawable d) {
        if (v == null || d == null)
            return;
        v.setBackground(d);
    }
}
