package com.microsoft.clarity.g0;

import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * AndroidX's NotificationCompat under the short name the services use; {@link e} is its Builder.
 */
public final class w {

    private w() {
    }

    public static class e extends NotificationCompat.Builder {

        public e(Context context, String channelId) {
            super(context, channelId);
        }

        /** Whether the notification is ongoing (not swiped away). */
        public e t(boolean ongoing) {
            setOngoing(ongoing);
            return this;
        }

        public e x(int smallIcon) {
            setSmallIcon(smallIcon);
            return this;
        }

        public e u(int priority) {
            setPriority(priority);
            return this;
        }

        public e g(String category) {
            setCategory(category);
            return this;
        }

        public e j(PendingIntent contentIntent) {
            setContentIntent(contentIntent);
            return this;
        }

        public e A(CharSequence ticker) {
            setTicker(ticker);
            return this;
        }

        public e m(int defaults) {
            setDefaults(defaults);
            return this;
        }

        public e B(long[] pattern) {
            setVibrate(pattern);
            return this;
        }

        public e n(PendingIntent deleteIntent) {
            setDeleteIntent(deleteIntent);
            return this;
        }

        public e i(int color) {
            setColor(color);
            return this;
        }

        public e l(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        public e k(CharSequence text) {
            setContentText(text);
            return this;
        }

        public e p(android.graphics.Bitmap largeIcon) {
            setLargeIcon(largeIcon);
            return this;
        }

        public e z(NotificationCompat.Style style) {
            setStyle(style);
            return this;
        }

        /** Whether a tap on the notification takes it away. */
        public e f(boolean autoCancel) {
            setAutoCancel(autoCancel);
            return this;
        }

        /** Who sees the notification on the lock screen (NotificationCompat.VISIBILITY_...). */
        public e C(int visibility) {
            setVisibility(visibility);
            return this;
        }

        /** A button under the notification that sends the intent. */
        public e a(int icon, CharSequence title, PendingIntent intent) {
            addAction(icon, title, intent);
            return this;
        }

        public android.app.Notification b() {
            return build();
        }
    }
}
