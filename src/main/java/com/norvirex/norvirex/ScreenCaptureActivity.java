/*
 * Opens a share bottom sheet for an image path that arrives through the J0 callback of interface
 * a.b. onCreate builds the detector with this activity passed as both arguments. onStart calls h
 * on the detector and onStop calls i, so those calls pair with the activity becoming visible and
 * hidden. J0 adds a ScreenCaptureShareFragment whose arguments carry the path and the share
 * settings, then logs an event through q.
 */
package com.norvirex.norvirex;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.microsoft.clarity.b7.q;
import com.microsoft.clarity.b9.a;
import kotlin.jvm.internal.Intrinsics;
import com.microsoft.clarity.z6.v;

public class ScreenCaptureActivity extends AppCompatActivity implements a.b {

    public a screenCaptureDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value of q.a(this) is not kept here; J0 calls q.a(this) again when it logs.
        q.a(this);
        screenCaptureDetector = new a(this, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        a detector = screenCaptureDetector;
        // The check skips the call if the public field has been set to null.
        if (detector != null)
            detector.h();
    }

    @Override
    public void onStop() {
        super.onStop();
        a detector = screenCaptureDetector;
        if (detector != null)
            detector.i();
    }

    // Called with the file path of a detected screenshot
    @Override
    public void J0(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // When v.l2 returns true for the path, nothing is shown and nothing is logged.
        if (!v.l2(path)) {
            // The path also goes in the arguments bundle, so a re-created sheet keeps it.
            Fragment fragment = ScreenCaptureShareFragment.newInstance(path);
            Bundle bundle = new Bundle();
            bundle.putString("extra_image_path", path);
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", getString(R.string.screen_capture_share_ling));
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Story Screen Capture");
            bundle.putString("extra_share_content_name", "");
            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "supportFragmentManager.beginTransaction()");
            // fragment.getTag() is still null because the fragment has not been added yet, so the
            // sheet is added without a tag.
            fragmentTransaction.add(fragment, fragment.getTag());
            // Allows the commit after the activity state has been saved, at the risk that the
            // sheet is lost if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
            try {
                // A logging failure is caught and printed, so it does not propagate out of J0
                // after the sheet has been committed.
                q.a(this).b("capture_screenshot", "item_name", "Story Screen Capture", "share_class_name", getClass().getSimpleName());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
