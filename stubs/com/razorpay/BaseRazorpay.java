/*
 * Stand-in for com.razorpay.BaseRazorpay of Razorpay checkout: the served checkout 1.6.41 is an empty shell
 * whose classes are in standard-core, which no registry here serves. What every Razorpay
 * client offers: the list of the device's UPI apps.
 */
package com.razorpay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class BaseRazorpay {

    /** Gives the callback the installed apps that open a "upi://pay" link (name, icon, package). */
    public static void getAppsWhichSupportUpi(Context context, RzpUpiSupportedAppsCallback callback) {
        PackageManager pm = context.getPackageManager();
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        List<ApplicationDetails> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(upi, 0)) {
            String packageName = info.activityInfo.packageName;
            String name = String.valueOf(info.loadLabel(pm));
            apps.add(new ApplicationDetails(name, iconBase64(info.loadIcon(pm)), packageName));
        }
        callback.onReceiveUpiSupportedApps(apps);
    }

    private static String iconBase64(Drawable icon) {
        if (icon == null) {
            return null;
        }
        int width = Math.max(1, icon.getIntrinsicWidth());
        int height = Math.max(1, icon.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
