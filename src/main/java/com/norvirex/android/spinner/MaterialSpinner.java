/*
 * A TextView that shows the selected item's string form. A tap opens a ListPopupWindow anchored to
 * it with the same items, and picking one updates the index and text, closes the popup and reports
 * to the listener. Setting the index in code changes the text but does not call the listener.
 */
package com.norvirex.android.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ListPopupWindow;

import com.norvirex.android.view.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down picker: shows the selected item, and a tap opens the list of items; picking one selects
 * it and tells the listener.
 */
public class MaterialSpinner extends TextView {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    /**
     * setItems copies the entries into this list, so later changes to the caller's list do not
     * show here; getItems hands out this list itself.
     */
    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private OnItemSelectedListener listener;
    private ListPopupWindow popup;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setOnClickListener(v -> showList());
    }

    public <T> void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        // A new list always starts on its first item; an empty one shows no text and keeps index
        // 0.
        selectedIndex = 0;
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public List<Object> getItems() {
        return items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int position) {
        // Out-of-range positions are ignored, leaving the index and text as they were.
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            setText(String.valueOf(items.get(position)));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    private void showList() {
        if (items.isEmpty()) {
            return;
        }
        // A new popup is built on each tap, listing the items through ArrayAdapter, which shows
        // each item's toString.
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        // Modal, so while it is open the popup takes the touches rather than the views behind it.
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedIndex(position);
            popup.dismiss();
            if (listener != null) {
                listener.onItemSelected(this, position, id, items.get(position));
            }
        });
        popup.show();
    }
}
