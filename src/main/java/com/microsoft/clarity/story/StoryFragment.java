package com.microsoft.clarity.story;

import android.app.Activity;
import android.content.Intent;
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
import com.norvirex.norvirex.story.StoryCommonActivityKt;
import com.norvirex.norvirex.story.StoryDetailActivityKt;
import com.norvirex.norvirex.story.StoryMatchResultActivityKt;
import com.teresaholfeld.stories.StoriesProgressView;

/**
 * One story of the feed's stories (StoryDetailActivityKt): the story in "extra_story" shown with
 * its picture, type and date. When its page is selected the story's content opens on the app's
 * story screen for it (its pages, loaded by its type code and type id, or by its id when the
 * viewer shows a saved story); when that screen closes the viewer goes on to the next story. A
 * story without such a screen runs its progress for five seconds instead.
 */
public class StoryFragment extends Fragment implements StoriesProgressView.StoriesListener {
    public static final long STORY_DURATION = 5000L;
    public static final int STORY_REQUEST = 9;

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

    /**
     * The story's page is the one shown (once): its content opens on its screen, else its progress
     * starts.
     */
    public void onPageSelected() {
        if (storiesProgress != null && !started) {
            started = true;
            Class<? extends Activity> screen = story != null ? storyScreen() : null;
            if (screen == null) {
                storiesProgress.startStories();
                return;
            }
            Intent intent = new Intent(getActivity(), screen);
            intent.putExtra("extra_story", story);
            intent.putExtra("extra_is_save_story", getActivity().getIntent().getBooleanExtra("extra_is_save_story", false));
            startActivityForResult(intent, STORY_REQUEST);
            v.e(getActivity(), true);
        }
    }

    /**
     * The screen that shows the story's content: the centuries, fifties, five-wicket hauls and
     * badge leaderboard stories (type codes 1, 2, 3 and 6) on StoryCommonActivityKt, a match's
     * stories on StoryMatchResultActivityKt.
     */
    public Class<? extends Activity> storyScreen() {
        int typeCode = story.getTypeCode();
        if (typeCode == 1 || typeCode == 2 || typeCode == 3 || typeCode == 6) {
            return StoryCommonActivityKt.class;
        }
        return StoryMatchResultActivityKt.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == STORY_REQUEST) {
            onComplete();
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
