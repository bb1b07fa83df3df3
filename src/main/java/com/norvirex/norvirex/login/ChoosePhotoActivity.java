/*
 * Lets the user choose a profile photo and then move on to the profile screen. photoPicker is
 * created in onCreate, and the choose button starts it with a callback that passes the chosen
 * image path and the bound ImageView to v.u3. The activity-result and permission-result callbacks
 * are forwarded to photoPicker unchanged. Done opens ProfileActivity and passes along the phone_no
 * extra this screen received.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.microsoft.clarity.z6.p;
import com.microsoft.clarity.z6.v;

public class ChoosePhotoActivity extends ScreenCaptureActivity {


    @BindView(R.id.imgVProfilePicture)
    ImageView imgProfilePhoto;
    /**
     * Created in onCreate and null before it, so the choose button and both result overrides
     * depend on onCreate having run first.
     */
    public p photoPicker;
    /**
     * Opens the profile screen, passing on the phone number given to this screen.
     */
    public void btnDoneClick(View view) {
        Intent intent = new Intent(this, ProfileActivity.class);
        // The extra is copied as it is; if it is absent, getStringExtra returns null and
        // ProfileActivity receives a null phone_no.
        intent.putExtra("phone_no", getIntent().getStringExtra("phone_no"));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_photo);
        // Binding has to happen before the picker callback can use imgProfilePhoto.
        ButterKnife.bind(this);
        photoPicker = new p(this);
    }


    public void btnChoosePhotoFromCameraorGallery(View view) {
        photoPicker.k(new p.c() {
            @Override
            public void a(Uri imageUri, String imagePath) {
                // Only the path reaches v.u3; the Uri argument is ignored.
                v.u3(imagePath, imgProfilePhoto);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        photoPicker.f(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        photoPicker.g(requestCode, permissions, grantResults);
    }
}
