package com.microsoft.clarity.z6;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvirex.norvirex.model.BlankStateData;

import java.util.List;

/**
 * The language choice of a blank state's how-to video: one row a video, showing its language name.
 */
public class o extends ArrayAdapter<BlankStateData.LanguageVideo> {

    private final int textViewResourceId;

    public o(Context context, int resource, int textViewResourceId, List<BlankStateData.LanguageVideo> videos) {
        super(context, resource, textViewResourceId, videos);
        this.textViewResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return withLanguageName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return withLanguageName(super.getDropDownView(position, convertView, parent), position);
    }

    private View withLanguageName(View view, int position) {
        TextView text = view.findViewById(textViewResourceId);
        BlankStateData.LanguageVideo video = getItem(position);
        if (text != null && video != null) {
            text.setText(video.getLanguageName());
        }
        return view;
    }
}
