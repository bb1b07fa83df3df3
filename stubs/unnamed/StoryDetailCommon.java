/*
 * Stand-in for unnamed.StoryDetailCommon, a class of an outside library that no registry here
 * serves (its package has no name to look it up by): one item of a story, parsed with Gson from
 * the story's JSON and handed to the story's page as the "extra_story_detail" Parcelable. It keeps
 * the title and players that its page (com.microsoft.clarity.u8.e1, h1, k1) shows.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.model.MVPPLayerModel;

import java.util.ArrayList;

public class StoryDetailCommon implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("top_performers")
    private ArrayList<MVPPLayerModel> topPerformers = new ArrayList<>();

    public StoryDetailCommon() {
    }

    protected StoryDetailCommon(Parcel in) {
        title = in.readString();
        topPerformers = in.createTypedArrayList(MVPPLayerModel.CREATOR);
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<MVPPLayerModel> getTopPerformers() {
        return topPerformers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(topPerformers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StoryDetailCommon> CREATOR = new Creator<StoryDetailCommon>() {
        @Override
        public StoryDetailCommon createFromParcel(Parcel in) {
            return new StoryDetailCommon(in);
        }

        @Override
        public StoryDetailCommon[] newArray(int size) {
            return new StoryDetailCommon[size];
        }
    };
}
