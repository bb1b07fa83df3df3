/*
 * Stand-in for KontactPicker's contact loader (com.deepakkumardk:kontactpicker, which no registry here
 * serves), under the readable name the app's code gives it: loadContacts(activity, callback) reads every
 * phone number of the address book off the main thread and hands the contacts (MyContacts: id, name,
 * number, photo) to the callback on the main thread. q9.a is the same loader under its short name.
 */
package com.microsoft.clarity.contacts;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import com.deepakkumardk.kontactpickerlib.model.MyContacts;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactsLoader {

    private ContactsLoader() {
    }

    public static void loadContacts(final Activity activity, final Function1<? super List<MyContacts>, Unit> onLoaded) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<MyContacts> contacts = readContacts(activity);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoaded.invoke(contacts);
                    }
                });
            }
        }).start();
    }

    private static List<MyContacts> readContacts(Activity activity) {
        List<MyContacts> contacts = new ArrayList<>();
        String[] columns = {
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI};
        try (Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns,
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            if (cursor == null) {
                return contacts;
            }
            while (cursor.moveToNext()) {
                String photo = cursor.getString(3);
                contacts.add(new MyContacts(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        photo == null ? null : Uri.parse(photo)));
            }
        }
        return contacts;
    }
}
