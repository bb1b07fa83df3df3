/*
 * Holds one participant's share of a split expense: the split user's ids, name and photo, the
 * amount, settle-up and pro flags, payment date, method and note, plus a UI selection flag. Gson
 * fills the exposed fields from snake_case JSON keys, and the Parcelable methods let an instance
 * pass between Android components. writeToParcel and the Parcel constructor store fields by
 * position rather than by name, so the two must list them in the same order.
 */
package com.norvirex.norvirex.model;

public final class ExpensePerUserModel implements android.os.Parcelable {
    /**
     * Nullable because JSON may omit or null this id; both constructors start it at -1 rather than
     * null.
     */
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "expense_player_mapping_id")
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer expensePlayerMappingId;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "split_user_id")
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer splitUserId;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "profile_photo")
    @org.jetbrains.annotations.NotNull()
    private java.lang.String profilePhoto;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "split_user_name")
    @org.jetbrains.annotations.NotNull()
    private java.lang.String splitUserName;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "split_user_amount")
    @org.jetbrains.annotations.Nullable()
    private java.lang.Double splitUserAmount;
    /**
     * Kept as a nullable Integer flag rather than a boolean; both constructors start it at 0.
     */
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "is_settle_up")
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer isSettleUp;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "is_pro")
    @org.jetbrains.annotations.Nullable()
    private java.lang.Integer isPro;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "paid_on_date")
    @org.jetbrains.annotations.NotNull()
    private java.lang.String paidOnDate;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "paid_payment_method_type")
    @org.jetbrains.annotations.NotNull()
    private java.lang.String paidPaymentMethodType;
    @com.google.gson.annotations.Expose()
    @com.google.gson.annotations.SerializedName(value = "note")
    @org.jetbrains.annotations.NotNull()
    private java.lang.String note;
    /**
     * Has no Expose or SerializedName, so a Gson instance that handles only exposed fields never
     * reads or writes it. It is still parceled, as the final byte of writeToParcel.
     */
    private boolean isSelected;
    /**
     * Android looks for a public static field named CREATOR to rebuild parceled objects. This
     * field holds an instance of the nested CREATOR class, whose constructor is private.
     */
    public static final com.norvirex.norvirex.model.ExpensePerUserModel.CREATOR CREATOR = new com.norvirex.norvirex.model.ExpensePerUserModel.CREATOR();
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getExpensePlayerMappingId() {
        return expensePlayerMappingId;
    }
    
    public final void setExpensePlayerMappingId(@org.jetbrains.annotations.Nullable()
    java.lang.Integer expensePlayerMappingId) {
        this.expensePlayerMappingId = expensePlayerMappingId;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer getSplitUserId() {
        return splitUserId;
    }
    
    public final void setSplitUserId(@org.jetbrains.annotations.Nullable()
    java.lang.Integer splitUserId) {
        this.splitUserId = splitUserId;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getProfilePhoto() {
        return profilePhoto;
    }
    
    public final void setProfilePhoto(@org.jetbrains.annotations.NotNull()
    java.lang.String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getSplitUserName() {
        return splitUserName;
    }
    
    public final void setSplitUserName(@org.jetbrains.annotations.NotNull()
    java.lang.String splitUserName) {
        this.splitUserName = splitUserName;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Double getSplitUserAmount() {
        return splitUserAmount;
    }
    
    public final void setSplitUserAmount(@org.jetbrains.annotations.Nullable()
    java.lang.Double splitUserAmount) {
        this.splitUserAmount = splitUserAmount;
    }
    
    /**
     * Returns the raw Integer, not a boolean. It can be null when the JSON held null or a null was
     * parceled, so unboxing it needs a null check.
     */
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer isSettleUp() {
        return isSettleUp;
    }
    
    public final void setSettleUp(@org.jetbrains.annotations.Nullable()
    java.lang.Integer isSettleUp) {
        this.isSettleUp = isSettleUp;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Integer isPro() {
        return isPro;
    }
    
    public final void setPro(@org.jetbrains.annotations.Nullable()
    java.lang.Integer isPro) {
        this.isPro = isPro;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getPaidOnDate() {
        return paidOnDate;
    }
    
    public final void setPaidOnDate(@org.jetbrains.annotations.NotNull()
    java.lang.String paidOnDate) {
        this.paidOnDate = paidOnDate;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getPaidPaymentMethodType() {
        return paidPaymentMethodType;
    }
    
    public final void setPaidPaymentMethodType(@org.jetbrains.annotations.NotNull()
    java.lang.String paidPaymentMethodType) {
        this.paidPaymentMethodType = paidPaymentMethodType;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getNote() {
        return note;
    }
    
    public final void setNote(@org.jetbrains.annotations.NotNull()
    java.lang.String note) {
        this.note = note;
    }
    
    public final boolean isSelected() {
        return isSelected;
    }
    
    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
    
    /**
     * Gson uses a no-argument constructor when one exists, so any key missing from the JSON keeps
     * these defaults. For example, a payload without split_user_id yields getSplitUserId() == -1,
     * and one without note yields an empty string.
     */
    public ExpensePerUserModel() {
        super();
        expensePlayerMappingId = splitUserId = -1;
        profilePhoto = "";
        splitUserName = "";
        splitUserAmount = 0.0;
        isPro = isSettleUp = 0;
        paidOnDate = "";
        paidPaymentMethodType = "";
        note = "";
    }
    
    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @java.lang.Override()
    public int describeContents() {
        return 0;
    }
    
    /**
     * Writes the ten JSON-backed fields with writeValue, which tags each value with its type and
     * accepts null, and then writes the selection flag as one byte. Here splitUserId is written
     * before expensePlayerMappingId. Because both are Integers, swapping them on only one side
     * would silently exchange the two ids.
     */
    @java.lang.Override()
    public void writeToParcel(@org.jetbrains.annotations.NotNull()
    android.os.Parcel dest, int flags) {
        dest.writeValue(splitUserId);
        dest.writeValue(expensePlayerMappingId);
        dest.writeValue(profilePhoto);
        dest.writeValue(splitUserName);
        dest.writeValue(splitUserAmount);
        dest.writeValue(isSettleUp);
        dest.writeValue(isPro);
        dest.writeValue(paidOnDate);
        dest.writeValue(paidPaymentMethodType);
        dest.writeValue(note);
        // Encoded as 1 for selected and 0 otherwise; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
    
    /**
     * Rebuilds an instance written by writeToParcel. The defaults are set first, then each field
     * is replaced by the value read at the same position, so a null that was written comes back as
     * null and not as the default.
     */
    public ExpensePerUserModel(@org.jetbrains.annotations.NotNull()
    android.os.Parcel in) {
        super();
        expensePlayerMappingId = splitUserId = -1;
        profilePhoto = "";
        splitUserName = "";
        splitUserAmount = 0.0;
        isPro = isSettleUp = 0;
        paidOnDate = "";
        paidPaymentMethodType = "";
        note = "";
        // The reads must follow the write order exactly: split user id, then mapping id, then the
        // strings, amount and flags as written.
        splitUserId = (java.lang.Integer) in.readValue(int.class.getClassLoader());
        expensePlayerMappingId = (java.lang.Integer) in.readValue(int.class.getClassLoader());
        profilePhoto = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
        splitUserName = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
        splitUserAmount = (java.lang.Double) in.readValue(double.class.getClassLoader());
        isSettleUp = (java.lang.Integer) in.readValue(int.class.getClassLoader());
        isPro = (java.lang.Integer) in.readValue(int.class.getClassLoader());
        paidOnDate = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
        paidPaymentMethodType = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
        note = (java.lang.String) in.readValue(java.lang.String.class.getClassLoader());
        // The selection byte is read last, matching its place at the end of writeToParcel.
        isSelected = in.readByte() != 0;
    }
    
    /**
     * Builds instances from a parcel through the Parcel constructor, and allocates typed arrays
     * for Parcel's array helpers.
     */
    public static final class CREATOR implements android.os.Parcelable.Creator<com.norvirex.norvirex.model.ExpensePerUserModel> {
        
        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public com.norvirex.norvirex.model.ExpensePerUserModel createFromParcel(@org.jetbrains.annotations.NotNull()
        android.os.Parcel parcel) {
            return new com.norvirex.norvirex.model.ExpensePerUserModel(parcel);
        }
        
        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public com.norvirex.norvirex.model.ExpensePerUserModel[] newArray(int size) {
            // Every slot in the new array starts as null.
            return new com.norvirex.norvirex.model.ExpensePerUserModel[size];
        }
        
        private CREATOR() {
            super();
        }
    }
}
