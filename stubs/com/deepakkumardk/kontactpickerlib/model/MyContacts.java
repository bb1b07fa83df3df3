/*
 * Stand-in for com.deepakkumardk.kontactpickerlib.model.MyContacts (KontactPicker), which no
 * registry here serves: one contact read from the phone's address book, with its name, number and
 * photo; passed between screens as a Parcelable. The app's code also reads the name as b() and the
 * number as c().
 */
package com.deepakkumardk.kontactpickerlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MyContacts implements Parcelable {

    private String contactId;
    private String contactName;
    private String contactNumber;
    private Uri photoUri;
    private boolean isSelected;

    public MyContacts(String contactId, String contactName, String contactNumber, Uri photoUri) {
        this.contactId = contactId;
        this.contactName = contactName;
        this.contactNumber = contactNumber;
        this.photoUri = photoUri;
    }

    protected MyContacts(Parcel in) {
        contactId = in.readString();
        contactName = in.readString();
        contactNumber = in.readString();
        photoUri = in.readParcelable(Uri.class.getClassLoader());
        isSelected = in.readByte() != 0;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /** The contact's name. */
    public String b() {
        return getContactName();
    }

    /** The contact's number. */
    public String c() {
        return getContactNumber();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactId);
        dest.writeString(contactName);
        dest.writeString(contactNumber);
        dest.writeParcelable(photoUri, flags);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyContacts> CREATOR = new Creator<MyContacts>() {
        @Override
        public MyContacts createFromParcel(Parcel in) {
            return new MyContacts(in);
        }

        @Override
        public MyContacts[] newArray(int size) {
            return new MyContacts[size];
        }
    };
}
