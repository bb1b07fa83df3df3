package com.microsoft.clarity.story;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.story.StoryDetailActivityKt;
import com.teresaholfeld.stories.StoriesProgressView;

/**
 * One story of the feed's stories (StoryDetailActivityKt): the story in "extra_story" shown with
 * its picture, type and date. When its page is selected its progress runs for five seconds; then
 * the screen goes on to the next story.
 */
public class StoryFragment extends Fragment implements StoriesProgressView.StoriesListener {
    public static final long STORY_DURATION = 5000L;

    public StoryHome story;
    public StoriesProgressView storiesProgress;
    private boolean started;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story_page, container, false);
        story = getArguments() != null ? getArguments().getParcelable("extra_story") : null;
        storiesProgress = view.findViewById(R.id.storiesProgress);
        storiesProgress.setStoriesCount(1);
        storiesProgress.setStoryDuration(STORY_DURATION);
        storiesProgress.setStoriesListener(this);
        if (story != null) {
            bindStory(view);
        }
        if (getActivity() instanceof StoryDetailActivityKt) {
            ((StoryDetailActivityKt) getActivity()).hideProgressBar();
        }
        return view;
    }

    /** Shows the story: its picture, its type as the title and its date. */
    public void bindStory(View view) {
        ImageView image = view.findViewById(R.id.ivStoryImage);
        if (!v.l2(story.getIcon())) {
            v.q3(getActivity(), story.getIcon(), image, false, false, -1, false, null, "", "");
        }
        ((TextView) view.findViewById(R.id.tvStoryTitle)).setText(story.getType());
        ((TextView) view.findViewById(R.id.tvStoryDate)).setText(story.getPublishDate());
    }

    /** The story's page is the one shown: its progress starts (once). */
    public void onPageSelected() {
        if (storiesProgress != null && !started) {
            started = true;
            storiesProgress.startStories();
        }
    }

    @Override
    public void onComplete() {
        if (getActivity() instanceof StoryDetailActivityKt) {
            ((StoryDetailActivityKt) getActivity()).onComplete();
        }
    }

    @Override
    public void onDestroyView() {
        if (storiesProgress != null) {
            storiesProgress.destroy();
        }
        super.onDestroyView();
    }
}
