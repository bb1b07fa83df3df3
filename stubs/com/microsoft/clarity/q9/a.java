/*
 * Stand-in for KontactPicker's contact loader (not served), under the short name the app's code gives
 * it: b(activity, callback) is contacts.ContactsLoader.loadContacts.
 */
package com.microsoft.clarity.q9;

import android.app.Activity;

import com.deepakkumardk.kontactpickerlib.model.MyContacts;
import com.microsoft.clarity.contacts.ContactsLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a {

    private a() {
    }

    public static void b(Activity activity, Function1<? super List<MyContacts>, Unit> onLoaded) {
        ContactsLoader.loadContacts(activity, onLoaded);
    }
}
