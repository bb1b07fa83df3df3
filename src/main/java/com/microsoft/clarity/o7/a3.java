package com.microsoft.clarity.o7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;

/**
 * View binding of activity_list_with_button (a list screen with an action button below it: the pro
 * plan's learn-more and offers lists, the insights overview): the button and the list.
 */
public final class a3 {
    private final LinearLayout a;
    public final Button c;
    public final RecyclerView g;

    private a3(LinearLayout root, Button btnAction, RecyclerView recyclerView) {
        this.a = root;
        this.c = btnAction;
        this.g = recyclerView;
    }

    public static a3 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static a3 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_list_with_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static a3 a(View root) {
        return new a3((LinearLayout) root, (Button) root.findViewById(R.id.btnAction), (RecyclerView) root.findViewById(R.id.recyclerView));
    }

    public LinearLayout b() {
        return a;
    }
}
