package com.microsoft.clarity.story;

import android.view.View;
import android.widget.ImageView;

import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.R;

/**
 * A media story of the feed's stories (type 4): the story's picture alone, run like any story.
 */
public class StoryMediaFragment extends StoryFragment {

    /** The picture is the whole story: it has no screen of its own. */
    @Override
    public Class<? extends android.app.Activity> storyScreen() {
        return null;
    }

    @Override
    public void bindStory(View view) {
        ImageView image = view.findViewById(R.id.ivStoryImage);
        if (!v.l2(story.getIcon())) {
            v.q3(getActivity(), story.getIcon(), image, false, false, -1, false, null, "", "");
        }
    }
}
