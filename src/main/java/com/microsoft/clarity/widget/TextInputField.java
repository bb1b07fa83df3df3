package com.microsoft.clarity.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the app's forms (the slot price of AddSlotDialog): an edit text.
 */
public class TextInputField extends AppCompatEditText {

    public TextInputField(Context context) {
        super(context);
    }

    public TextInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
