/*
 * Holds one video record and moves it between four forms: a Gson-mapped JSON response, a local
 * database row, a JSONObject for sending, and an Android Parcel. getContentValueVideo writes a row
 * and the Cursor constructor reads it back through the same g0 keys, so the two lists must name
 * the same columns. writeToParcel and the Parcel constructor must keep one field order, since a
 * Parcel is read back by position. Each form carries a different set of fields, so a copy that
 * passes through one form loses any value that form does not carry.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.n7.g0;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoAnalysisModelKt implements Parcelable {
    /**
     * Read from the server's video_id key, stored under g0.a in the row and sent back as video_id
     * by getJsonObjData.
     */
    @Expose
    @SerializedName("video_id")
    private int pkVideoId;
    @Expose
    @SerializedName("video_display_name")
    private String videoDisplayName = "";
    @Expose
    @SerializedName("video_file_name")
    private String videoFileName = "";
    @Expose
    @SerializedName("video_length")
    private String videoLength = "";

    /**
     * Filled from the video_url key in JSON but sent out as video_path by getJsonObjData, so the
     * inbound and outbound key names differ.
     */
    @Expose
    @SerializedName("video_url")
    private String videoPath = "";
    private int isUploaded;
    @Expose
    @SerializedName("thumb_url")
    private String videoThumbPath = "";
    @Expose
    @SerializedName("video_thumb_file_name")
    private String videoThumbFileName = "";
    private int fkBatchId;
    private int fkCreatedBy;
    private String status = "";
    @Expose
    @SerializedName("uploaded_date")
    private String createdDate = "";
    private String modifiedDate = "";
    private int isDeleted;

    /**
     * The team name is read from the batch_name key, while the numeric batch id is held separately
     * in fkBatchId.
     */
    @Expose
    @SerializedName("batch_name")
    private String teamName = "";

    /**
     * Starts at -1; it is carried by JSON and the Parcel but not by the row, so an instance built
     * from a Cursor keeps -1.
     */
    @Expose
    @SerializedName("created_by")
    private int createdById = -1;

    @Expose
    @SerializedName("download_url")
    private String downloadUrl = "";

    private int uploadProgress;

    public VideoAnalysisModelKt() {

    }

    /**
     * Builds the values for one database row, one put per g0 key; createdById, uploadProgress and
     * downloadUrl are not included. Every key put here needs a matching read in the Cursor
     * constructor, or that column is written but never loaded back.
     */
    public final ContentValues getContentValueVideo() {

        ContentValues values = new ContentValues();
        values.put(g0.a, pkVideoId);
        values.put(g0.b, videoDisplayName);
        values.put(g0.c, videoFileName);
        values.put(g0.d, videoPath);
        values.put(g0.e, videoLength);
        values.put(g0.h, teamName);
        values.put(g0.i, status);
        values.put(g0.f, videoThumbPath);
        values.put(g0.g, videoThumbFileName);
        values.put(g0.j, fkBatchId);
        values.put(g0.k, fkCreatedBy);
        values.put(g0.l, isUploaded);
        values.put(g0.m, isDeleted);
        values.put(g0.n, createdDate);
        values.put(g0.o, modifiedDate);

        return values;

    }

    /**
     * Builds a smaller payload of seven fields: the id, both file names, the local path, the batch
     * id, the upload flag and the status. Display name, length, dates and thumbnail path are left
     * out. A String field that is null drops its key, because JSONObject.put removes the mapping
     * for a null value.
     */
    public final JSONObject getJsonObjData() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("video_id", pkVideoId);
        jsonObject.put("video_file_name", videoFileName);
        jsonObject.put("video_thumb_file_name", videoThumbFileName);
        jsonObject.put("video_path", videoPath);
        jsonObject.put("batch_id", fkBatchId);
        jsonObject.put("is_uploaded", isUploaded);
        jsonObject.put("status", status);

        return jsonObject;
    }


    /**
     * Reads one row through the same g0 keys that getContentValueVideo writes; the cursor must
     * already sit on a row, and each key must be a column of the query result. Fields the row
     * lacks keep their initializers: createdById -1, uploadProgress 0 and downloadUrl empty.
     */
    public VideoAnalysisModelKt(Cursor cursor) {
        this.pkVideoId = cursor.getInt(cursor.getColumnIndex(g0.a));
        this.videoDisplayName = cursor.getString(cursor.getColumnIndex(g0.b));
        this.videoFileName = cursor.getString(cursor.getColumnIndex(g0.c));
        this.videoPath = cursor.getString(cursor.getColumnIndex(g0.d));
        this.videoLength = cursor.getString(cursor.getColumnIndex(g0.e));
        this.teamName = cursor.getString(cursor.getColumnIndex(g0.h));
        this.status = cursor.getString(cursor.getColumnIndex(g0.i));
        this.videoThumbPath = cursor.getString(cursor.getColumnIndex(g0.f));
        this.videoThumbFileName = cursor.getString(cursor.getColumnIndex(g0.g));
        this.fkBatchId = cursor.getInt(cursor.getColumnIndex(g0.j));
        this.fkCreatedBy = cursor.getInt(cursor.getColumnIndex(g0.k));
        this.isUploaded = cursor.getInt(cursor.getColumnIndex(g0.l));
        this.isDeleted = cursor.getInt(cursor.getColumnIndex(g0.m));
        this.createdDate = cursor.getString(cursor.getColumnIndex(g0.n));
        this.modifiedDate = cursor.getString(cursor.getColumnIndex(g0.o));
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that the Parcel constructor reads back by position, so
     * adding or moving a field means changing both methods the same way. createdById and
     * uploadProgress come between the int flags and the dates.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(pkVideoId);
        parcel.writeString(videoDisplayName);
        parcel.writeString(videoFileName);
        parcel.writeString(videoPath);
        parcel.writeString(videoLength);
        parcel.writeString(teamName);
        parcel.writeString(status);
        parcel.writeString(videoThumbPath);
        parcel.writeString(videoThumbFileName);
        parcel.writeInt(fkBatchId);
        parcel.writeInt(fkCreatedBy);
        parcel.writeInt(isUploaded);
        parcel.writeInt(isDeleted);
        parcel.writeInt(createdById);
        parcel.writeInt(uploadProgress);
        parcel.writeString(createdDate);
        parcel.writeString(modifiedDate);
        parcel.writeString(downloadUrl);

    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, and it hands each
     * Parcel to the Parcel constructor.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<VideoAnalysisModelKt> {
        private CREATOR() {
        }

        @Override
        public VideoAnalysisModelKt createFromParcel(Parcel parcel) {
            return new VideoAnalysisModelKt(parcel);
        }

        @Override
        public VideoAnalysisModelKt[] newArray(int size) {
            return new VideoAnalysisModelKt[size];
        }
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them; one read out of place shifts
     * every later field. Strings other than status and modifiedDate are stored as read, so they
     * can be null.
     */
    public VideoAnalysisModelKt(Parcel parcel) {
        this();
        pkVideoId = parcel.readInt();
        videoDisplayName = (parcel.readString());
        videoFileName = parcel.readString();
        videoPath = parcel.readString();
        videoLength = parcel.readString();
        teamName = parcel.readString();
        String readString = parcel.readString();
        // Intrinsics.checkNotNull runs on status and modifiedDate before they are stored. Because of this, both
        // strings are handled differently from the other strings read from the Parcel.
        Intrinsics.checkNotNull(readString);
        status = readString;
        videoThumbPath = parcel.readString();
        videoThumbFileName = parcel.readString();
        fkBatchId = parcel.readInt();
        fkCreatedBy = parcel.readInt();
        isUploaded = parcel.readInt();
        isDeleted = parcel.readInt();
        createdById = parcel.readInt();
        uploadProgress = parcel.readInt();
        createdDate = parcel.readString();
        String readString1 = parcel.readString();
        Intrinsics.checkNotNull(readString1);
        modifiedDate = readString1;
        downloadUrl = parcel.readString();
    }

    public final int getPkVideoId() {
        return this.pkVideoId;
    }

    public final String getVideoDisplayName() {
        return this.videoDisplayName;
    }

    public final String getVideoFileName() {
        return this.videoFileName;
    }

    public final String getVideoLength() {
        return this.videoLength;
    }

    public final String getVideoPath() {
        return this.videoPath;
    }

    public final String getVideoThumbPath() {
        return this.videoThumbPath;
    }

    public final int getFkBatchId() {
        return this.fkBatchId;
    }

    public final int getFkCreatedBy() {
        return this.fkCreatedBy;
    }

    public final String getStatus() {
        return this.status;
    }

    public final int isUploaded() {
        return this.isUploaded;
    }

    public final String getVideoThumbFileName() {
        return this.videoThumbFileName;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    /**
     * setUploaded, setDeleted and isDeleted work on raw ints, so any value passes unchanged into
     * the row, the Parcel and is_uploaded.
     */
    public final void setUploaded(int isUploaded) {
        this.isUploaded = isUploaded;
    }

    public final void setVideoThumbFileName(String videoThumbFileName) {
        this.videoThumbFileName = videoThumbFileName;
    }

    public final void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public final void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public final void setVideoThumbPath(String videoThumbPath) {
        this.videoThumbPath = videoThumbPath;
    }

    public final void setFkBatchId(int fkBatchId) {
        this.fkBatchId = fkBatchId;
    }

    public final void setFkCreatedBy(int fkCreatedBy) {
        this.fkCreatedBy = fkCreatedBy;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public final String getModifiedDate() {
        return this.modifiedDate;
    }

    public final void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public final void setPkVideoId(int pkVideoId) {
        this.pkVideoId = pkVideoId;
    }

    public final int isDeleted() {
        return this.isDeleted;
    }

    public final void setDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public final int getCreatedById() {
        return this.createdById;
    }

    public final void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public final void setVideoFileName(String videoFileName) {
        this.videoFileName = videoFileName;
    }

    public final void setVideoDisplayName(String videoDisplayName) {
        this.videoDisplayName = videoDisplayName;
    }

    /**
     * uploadProgress survives a Parcel round trip but is never saved to the row, so a copy loaded
     * from the database starts at 0.
     */
    public final int getUploadProgress() {
        return this.uploadProgress;
    }

    public final void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    /**
     * downloadUrl, like createdById, is carried by JSON and the Parcel but not by the row.
     */
    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
