package com.microsoft.clarity.z6;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.microsoft.clarity.a9.h;
import com.microsoft.clarity.b7.s0;
import com.norvirex.norvirex.R;

import java.io.File;

/**
 * A screen's photo picker: {@link #k} asks whether to take a photo or pick one from the gallery
 * (the sheet of {@link v#l3}) and hands the photo, saved as a JPEG file, to the callback. The
 * screen hands on its onActivityResult ({@link #f}) and onRequestPermissionsResult ({@link #g}).
 * The picking itself is {@link h}'s.
 */
public class p {

    /**
     * The photo picked: its file's Uri and path.
     */
    public interface c {
        void a(Uri imageUri, String imagePath);
    }

    private final Activity activity;
    private final h picker;

    public p(Activity activity) {
        this.activity = activity;
        this.picker = new h(activity);
    }

    /**
     * Opens the camera-or-gallery sheet; callback gets the photo, or the screen shows an error
     * when it cannot be had.
     */
    public void k(final c callback) {
        picker.n(new h.d() {
            @Override
            public void onSuccess(String path) {
                callback.a(Uri.fromFile(new File(path)), path);
            }

            @Override
            public void onError() {
                g.A(activity, activity.getString(R.string.upload_profile_photo_err));
            }
        });
        v.l3(activity, new s0() {
            @Override
            public void Q1() {
                picker.p(activity);
            }

            @Override
            public void b0() {
                picker.k(activity);
            }

            @Override
            public void J1() {
                picker.k(activity);
            }

            @Override
            public void p1() {
                picker.p(activity);
            }
        }, false, activity.getString(R.string.title_select_photo));
    }

    /**
     * The screen's onActivityResult, handed on.
     */
    public void f(int requestCode, int resultCode, Intent data) {
        picker.g(requestCode, resultCode, data);
    }

    /**
     * The screen's onRequestPermissionsResult, handed on.
     */
    public void g(int requestCode, String[] permissions, int[] grantResults) {
        picker.h(requestCode, permissions, grantResults);
    }
}
