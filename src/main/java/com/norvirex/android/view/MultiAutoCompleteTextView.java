/*
 * A multi-autocomplete text view that, when built from a layout, reads a font asset path from its
 * styleable attributes and applies the typeface loaded from that asset.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.norvirex.norvirex.R;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import java.io.FileNotFoundException;

public class MultiAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView {

	public MultiAutoCompleteTextView(Context context, AttributeSet attrs) throws FileNotFoundException {
		super(context, attrs);
		applyFont(context, attrs, 0);
	}

	public final void applyFont(Context context, AttributeSet attrs, int defStyle) throws FileNotFoundException {
		// In edit mode the method returns before reading attributes, so the editor preview keeps
		// the default typeface.
		if(isInEditMode())
			return;
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Digicorp_Components, defStyle, 0);
		if(typedArray != null) {
			// Without the attribute the default typeface stays; the array is recycled either way.
			if(typedArray.hasValue(0)) {
				String fontName = typedArray.getString(0);
				Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontName);
				if (typeface == null) throw new FileNotFoundException("Font file not found in asset : "+fontName);
				setTypeface(typeface);
			}
			typedArray.recycle();
		}
	}
}
