package com.microsoft.clarity.u8;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.microsoft.clarity.utils.AppUtils;
import com.norvirex.norvirex.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of a booked ground slot's story (PreviewStoryBookGroundSlotActivityKt, filled by
 * StoriesCallback): the story in "filter_data_list" (JSON) shown with its title, text and picture.
 * "is_preview" marks a story not yet published; the page then says it is a preview.
 */
public final class n extends Fragment {

    public JSONObject storyData;
    public boolean isPreview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story_text_page, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isPreview = arguments.getBoolean("is_preview", false);
            try {
                storyData = new JSONObject(arguments.getString("filter_data_list", "{}"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        view.findViewById(R.id.tvPreviewLabel).setVisibility(isPreview ? View.VISIBLE : View.GONE);
        if (storyData != null) {
            bindStory(view);
        }
        return view;
    }

    public final void bindStory(View view) {
        ((TextView) view.findViewById(R.id.tvStoryTitle)).setText(storyData.optString("title"));
        ((TextView) view.findViewById(R.id.tvStoryText)).setText(storyData.optString("description"));
        String media = storyData.optString("media");
        if (!AppUtils.isEmptyString(media)) {
            AppUtils.loadImageFromUrl(getActivity(), media, (ImageView) view.findViewById(R.id.ivStoryImage),
                    true, true, -1, false, null, "", "");
        }
    }
}
