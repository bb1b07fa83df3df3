/*
 * Stand-in for unnamed.StoryDetailCommon, a class of an outside library that no registry here
 * serves (its package has no name to look it up by): one item of a story, parsed with Gson from
 * the story's JSON and handed to the story's page as the "extra_story_detail" Parcelable. It keeps
 * the item's id and whether the user saved it, the keys the story screen reads from the same JSON.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StoryDetailCommon implements Parcelable {

    @SerializedName("_id")
    private String id;

    @SerializedName("is_story_save")
    private int isStorySave;

    public StoryDetailCommon() {
    }

    protected StoryDetailCommon(Parcel in) {
        id = in.readString();
        isStorySave = in.readInt();
    }

    public String getId() {
        return id;
    }

    public int getIsStorySave() {
        return isStorySave;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(isStorySave);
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
