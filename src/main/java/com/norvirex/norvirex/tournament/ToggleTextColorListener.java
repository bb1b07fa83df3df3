/*
 * A click listener that switches the editor's text colour between red and black. toggled starts
 * false, so the first click applies red, and the flag flips after each call to choose the next
 * colour.
 */
package com.norvirex.norvirex.tournament;

import android.graphics.Color;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.o7.y3;

public final class ToggleTextColorListener implements View.OnClickListener {

    public final y3 binding;

    public boolean toggled;

    public ToggleTextColorListener(y3 binding) {

        this.binding = binding;
    }

    @Override
    public void onClick(View view) {

        Intrinsics.checkNotNullParameter(view, "v");
        binding.E.setTextColor(toggled ? Color.BLACK : Color.RED);
        toggled = !toggled;
    }
}
