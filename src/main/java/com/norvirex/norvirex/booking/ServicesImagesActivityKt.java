package com.norvirex.norvirex.booking;

import android.content.Intent;

import com.microsoft.clarity.a9.h;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.g7.t2;
import com.microsoft.clarity.z6.g;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

import org.json.JSONObject;

import java.io.File;

/**
 * The photos step of an academy's registration (opened by RegisterAcademyActivityKt with
 * "extra_academy_id"): the academy's photos as the server has them; a tap opens the slideshow.
 * Add photos picks a photo from the gallery and uploads it to the academy (upload_media with its
 * ecosystemId), after which the photos load again.
 */
public class ServicesImagesActivityKt extends AcademySectionActivity {

    private h photoPicker;

    @Override
    public int titleRes() {
        return R.string.title_academy_photos;
    }

    @Override
    public int addActionRes() {
        return R.string.hint_add_photos;
    }

    @Override
    public void onAddClicked() {
        if (photoPicker == null) {
            photoPicker = new h(this);
            photoPicker.n(new h.d() {
                @Override
                public void onSuccess(String imagePath) {
                    uploadPhoto(imagePath);
                }

                @Override
                public void onError() {
                    g.A(ServicesImagesActivityKt.this, "select image file error");
                }
            });
        }
        photoPicker.o(1000, 1000);
        photoPicker.k(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoPicker != null) {
            photoPicker.g(requestCode, resultCode, data);
        }
    }

    /** Uploads the picked photo as one of the academy's; the photos load again once it is in. */
    public void uploadPhoto(String imagePath) {
        final android.app.Dialog progressDialog = v.O3(this, true);
        com.microsoft.clarity.d7.a.b("upload_media", NorviRex.apiService.uploadMediaAlt(v.m4(this),
                NorviRex.getInstance().getAccessToken2(), null, null, null, null, null, null, academyId, null, null,
                null, null, null, ProgressRequestBody.createMultipartBodyPart(new File(imagePath), null)), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {
                v.b2(progressDialog);
                if (errorResponse != null) {
                    g.A(ServicesImagesActivityKt.this, errorResponse.getMessage());
                    return;
                }
                loadAcademy();
            }
        });
    }

    @Override
    public void showSection(t2 tab, JSONObject academy) {
        tab.k0(academy, "coaching_center/");
    }
}
