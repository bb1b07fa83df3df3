/*
 * Stand-in for unnamed.StoryDetailCommon, a class of an outside library that no registry here
 * serves (its package has no name to look it up by): one item of a story, parsed with Gson from
 * the story's JSON and handed to the story's page as the "extra_story_detail" Parcelable. It keeps
 * the item's id and whether the user saved it, the keys the story screen reads from the same JSON,
 * and the title and players that its page (com.microsoft.clarity.u8.e1, h1, k1) shows.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.model.MVPPLayerModel;

import java.util.ArrayList;

public class StoryDetailCommon implements Parcelable {

    @SerializedName("_id")
    private String id;

    @SerializedName("is_story_save")
    private int isStorySave;

    @SerializedName("title")
    private String title;

    @SerializedName("top_performers")
    private ArrayList<MVPPLayerModel> topPerformers = new ArrayList<>();

    public StoryDetailCommon() {
    }

    protected StoryDetailCommon(Parcel in) {
        id = in.readString();
        isStorySave = in.readInt();
        title = in.readString();
        topPerformers = in.createTypedArrayList(MVPPLayerModel.CREATOR);
    }

    public String getId() {
        return id;
    }

    public int getIsStorySave() {
        return isStorySave;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<MVPPLayerModel> getTopPerformers() {
        return topPerformers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(isStorySave);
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
