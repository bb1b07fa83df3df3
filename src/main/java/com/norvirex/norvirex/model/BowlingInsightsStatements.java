/*
 * Groups eight lists of TitleValueModel entries that Gson decodes from the JSON keys in their
 * @SerializedName annotations, and makes them Parcelable. Both constructors start every list as an
 * empty ArrayList, so a freshly built object holds no null lists, though the setters can still
 * store null. The Parcel constructor appends into those empty lists in the same order
 * writeToParcel writes them. Getters cast each wildcard list to List<TitleValueModel> and return
 * the stored instance.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class BowlingInsightsStatements implements Parcelable {

    /**
     * The field and the nested class share the name CREATOR, which Java allows because types and
     * variables live in separate namespaces; the framework finds this public static field by that
     * name.
     */
    public static final CREATOR CREATOR = new CREATOR();
    /**
     * The wildcard element type lets the setters accept a list of any TitleValueModel subtype; the
     * getters cast it back.
     */
    @SerializedName("current_form")
    @Expose
    private List<? extends TitleValueModel> currentForm;
    @SerializedName("bowling_position")
    @Expose
    private List<? extends TitleValueModel> bowlingPosition;
    @SerializedName("types_of_wicket")
    @Expose
    private List<? extends TitleValueModel> typesOfWicket;
    @SerializedName("wickets_in_innings")
    @Expose
    private List<? extends TitleValueModel> wicketsInInnings;
    @SerializedName("types_of_runs")
    @Expose
    private List<? extends TitleValueModel> typesOfRuns;
    @SerializedName("extras")
    @Expose
    private List<? extends TitleValueModel> extras;
    @SerializedName("position_wise_wickets")
    @Expose
    private List<? extends TitleValueModel> positionWiseWickets;
    @SerializedName("boundaries")
    @Expose
    private List<? extends TitleValueModel> boundaries;

    /**
     * Every list is created empty first because Parcel.readList fills a list the caller supplies
     * instead of returning one.
     */
    public BowlingInsightsStatements(Parcel parcelIn) {
        this.currentForm = new ArrayList<>();
        this.bowlingPosition = new ArrayList<>();
        this.typesOfWicket = new ArrayList<>();
        this.wicketsInInnings = new ArrayList<>();
        this.typesOfRuns = new ArrayList<>();
        this.extras = new ArrayList<>();
        this.positionWiseWickets = new ArrayList<>();
        this.boundaries = new ArrayList<>();
        if (this.currentForm != null) {
            List<? extends TitleValueModel> currentFormList = this.currentForm;
            ClassLoader classLoader = TitleValueModel.class.getClassLoader();
            // Appends the elements of the first written list into currentForm, resolving their
            // classes with TitleValueModel's loader; each later block takes the next list in
            // writeToParcel's order.
            parcelIn.readList(currentFormList, classLoader);
        }
        if (this.bowlingPosition != null) {
            List<? extends TitleValueModel> bowlingPositionList = this.bowlingPosition;
            ClassLoader classLoader = TitleValueModel.class.getClassLoader();
            parcelIn.readList(bowlingPositionList, classLoader);
        }
        if (this.typesOfWicket != null) {
            List<? extends TitleValueModel> typesOfWicketList = this.typesOfWicket;
            ClassLoader classLoader = TitleValueModel.class.getClassLoader();
            parcelIn.readList(typesOfWicketList, classLoader);
        }
        if (this.wicketsInInnings != null) {
            List<? extends TitleValueModel> wicketsInInningsList = this.wicketsInInnings;
            ClassLoader classLoader = TitleValueModel.class.getClassLoader();
            parcelIn.readList(wicketsInInningsList, classLoader);
        }
        if (this.typesOfRuns != null) {
            List<? extends TitleValueModel> typesOfRunsList = this.typesOfRuns;
            ClassLoader classLoader = TitleValueModel.class.getClassLoader();
            parcelIn.readList(typesOfRunsList, classLoader);
        }
        if (this.extras != null) {
            List<? extends TitleValueModel> extrasList = this.extras;
            ClassLoader classLoader = TitleValueModel.class.getClassLoader();
            parcelIn.readList(extrasList, classLoader);
        }
        if (this.positionWiseWickets != null) {
            List<? extends TitleValueModel> positionWiseWicketsList = this.positionWiseWickets;
            ClassLoader classLoader = TitleValueModel.class.getClassLoader();
            parcelIn.readList(positionWiseWicketsList, classLoader);
        }
        // boundaries is read last because writeToParcel writes it last, so the eight reads match
        // the eight writes.
        if (this.boundaries != null) {
            List<? extends TitleValueModel> boundariesList = this.boundaries;
            ClassLoader classLoader = TitleValueModel.class.getClassLoader();
            parcelIn.readList(boundariesList, classLoader);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, so no content flags apply.
        return 0;
    }

    /**
     * Writes the eight lists in declaration order, which the Parcel constructor follows. Swapping
     * two writes without swapping the reads moves lists into the wrong fields with no error, since
     * all eight hold the same element type. The second argument is unused.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.currentForm);
        parcel.writeList(this.bowlingPosition);
        parcel.writeList(this.typesOfWicket);
        parcel.writeList(this.wicketsInInnings);
        parcel.writeList(this.typesOfRuns);
        parcel.writeList(this.extras);
        parcel.writeList(this.positionWiseWickets);
        parcel.writeList(this.boundaries);
    }

    /**
     * Starts every list empty, so when Gson builds an object through this constructor and a key is
     * missing from the JSON, that list stays empty rather than null.
     */
    public BowlingInsightsStatements() {
        this.currentForm = new ArrayList();
        this.bowlingPosition = new ArrayList();
        this.typesOfWicket = new ArrayList();
        this.wicketsInInnings = new ArrayList();
        this.typesOfRuns = new ArrayList();
        this.extras = new ArrayList();
        this.positionWiseWickets = new ArrayList();
        this.boundaries = new ArrayList();
    }

    /**
     * Private constructor: the static CREATOR field above holds the only instance.
     */
    public static final class CREATOR implements Parcelable.Creator<BowlingInsightsStatements> {
        private CREATOR() {
        }

        @Override
        public BowlingInsightsStatements createFromParcel(Parcel parcel) {
            return new BowlingInsightsStatements(parcel);
        }

        @Override
        public BowlingInsightsStatements[] newArray(int i) {
            // Only allocates the array; every slot starts as null.
            return new BowlingInsightsStatements[i];
        }
    }

    /**
     * The unchecked cast changes only the static type. The stored list itself is returned, so
     * edits made through it alter this object, and the other seven getters work the same way.
     */
    public final List<TitleValueModel> getBoundaries() {
        return (List<TitleValueModel>) this.boundaries;
    }

    public final List<TitleValueModel> getBowlingPosition() {
        return (List<TitleValueModel>) this.bowlingPosition;
    }

    public final List<TitleValueModel> getCurrentForm() {
        return (List<TitleValueModel>) this.currentForm;
    }

    public final List<TitleValueModel> getExtras() {
        return (List<TitleValueModel>) this.extras;
    }

    public final List<TitleValueModel> getPositionWiseWickets() {
        return (List<TitleValueModel>) this.positionWiseWickets;
    }

    public final List<TitleValueModel> getTypesOfRuns() {
        return (List<TitleValueModel>) this.typesOfRuns;
    }

    public final List<TitleValueModel> getTypesOfWicket() {
        return (List<TitleValueModel>) this.typesOfWicket;
    }

    public final List<TitleValueModel> getWicketsInInnings() {
        return (List<TitleValueModel>) this.wicketsInInnings;
    }

    /**
     * Keeps the given reference as is, including null. The list is not copied, so later changes by
     * the caller show up here.
     */
    public final void setBoundaries(List<? extends TitleValueModel> list) {
        this.boundaries = list;
    }

    public final void setBowlingPosition(List<? extends TitleValueModel> list) {
        this.bowlingPosition = list;
    }

    public final void setCurrentForm(List<? extends TitleValueModel> list) {
        this.currentForm = list;
    }

    public final void setExtras(List<? extends TitleValueModel> list) {
        this.extras = list;
    }

    public final void setPositionWiseWickets(List<? extends TitleValueModel> list) {
        this.positionWiseWickets = list;
    }

    public final void setTypesOfRuns(List<? extends TitleValueModel> list) {
        this.typesOfRuns = list;
    }

    public final void setTypesOfWicket(List<? extends TitleValueModel> list) {
        this.typesOfWicket = list;
    }

    public final void setWicketsInInnings(List<? extends TitleValueModel> list) {
        this.wicketsInInnings = list;
    }
}
