/*
 * Stand-in for com.chivorn.smartmaterialspinner.SmartMaterialSpinner (SmartMaterialSpinner), which
 * no registry here serves: a spinner that is given its items as a list (setItem) and shows each
 * item's text.
 */
package com.chivorn.smartmaterialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

public class SmartMaterialSpinner<T> extends AppCompatSpinner {

    private List<?> items = new ArrayList<>();

    public SmartMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows these items, each as its text. */
    public void setItem(List<?> item) {
        items = item == null ? new ArrayList<>() : item;
        List<String> texts = new ArrayList<>();
        for (Object o : items) {
            texts.add(String.valueOf(o));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, texts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    public List<?> getItem() {
        return items;
    }
}
