/*
 * Lets a scorecard or tournament screen add photos and videos to a match, team or tournament, and
 * hands each Media built from the server reply back to the host activity through iOnMediaUpload.
 * Photos arrive either from a multi-select gallery (request code 188), uploaded one after another,
 * or from the mPlusImage helper, uploaded one at a time. A recorded video (request code 6969) goes
 * through a thumbnail dialog, then an upload-URL request, a rename, a raw upload of the video
 * file, and finally a multipart post of the thumbnail with the video's name. The host activity
 * must forward onActivityResult, onRequestPermissionsResult, saveState and restoreState to this
 * object, or these flows stop partway.
 */
package com.norvirex.norvirex.scorecard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.microsoft.clarity.b7.q0;
import com.microsoft.clarity.b7.s0;
import com.microsoft.clarity.d7.q;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import com.microsoft.clarity.z6.v;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MatchMediaUploader implements ProgressRequestBody.UploadCallbacks, s0, VideoThumSelectionDialogFragment.ThumbnailSelectionListener {


    public AppCompatActivity activity;

    /**
     * Built in the constructor by initMediaPicker; the listener registered there sends each
     * non-empty picked path to uploadPhoto.
     */
    public com.microsoft.clarity.a9.h mPlusImage;
    /**
     * The constructor sets only one of these two ids, chosen by forTeam; the other stays 0 and is
     * still sent where an upload call includes it.
     */
    public int selectedMatchId = 0;
    public int selectedTeamId = 0;
    /**
     * The tournament whose media a picked photo goes to (uploadPhoto sends it in place of the match);
     * null for a match or team.
     */
    public Integer selectedTournamentId;
    /**
     * When true, uploadNextMedia sends null in place of the match id.
     */
    public boolean forTeam = false;
    /**
     * Queue of gallery picks: the head is the item currently uploading, and it is removed only
     * after its upload succeeds.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public File mCurrentSelectFile;
    /**
     * Stays null unless the activity is a ScoreBoardActivity or TournamentMatchesActivity; when
     * null, finished uploads are not reported back.
     */
    public q0 iOnMediaUpload;
    /**
     * Path of the freshly recorded video, set on request code 6969; deleteTempFiles removes it.
     */
    public String compressedFilePath;
    /**
     * Path of the video after the server-given rename, set in uploadVideoToServer before its
     * upload starts.
     */
    public String videoFilePath;
    public MatchMediaUploader(AppCompatActivity activity, int id, boolean forTeam) {
        this.activity = activity;
        if (forTeam) {
            selectedTeamId = id;
        } else {
            selectedMatchId = id;
        }
        this.forTeam = forTeam;
        // The cast assumes both activity types implement q0; it would throw ClassCastException
        // otherwise.
        if (activity instanceof ScoreBoardActivity) { 
            iOnMediaUpload = (q0) activity;
        }

        if (activity instanceof TournamentMatchesActivity) {
            iOnMediaUpload = (q0) activity;
        }
        // The picker must exist before the host forwards results or saved state to this object.
        initMediaPicker();
    }

    /**
     * Upload progress is ignored; this object is passed only because createMultipartBodyPart takes
     * a callbacks instance.
     */
    @Override
    public void onProgressUpdate(int percentage) {

    }

    /**
     * The s0 callbacks route a menu choice: Q1 to the camera, p1 to the video recorder, J1 to the
     * gallery.
     */
    @Override
    public void Q1() {
        openCameraOrRequestPermission();
    }

    @Override
    public void p1() {
        openVideoRecorder();
    }

    @Override
    public void J1() {
        openPictureSelector();
    }

    /**
     * Without camera permission an explanation dialog is shown first; its action button requests
     * the permission with code 23, and onRequestPermissionsResult then opens the camera.
     */
    public void openCameraOrRequestPermission() {

        if (androidx.core.content.ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            showCameraPermissionDialog();

        } else {
            openCamera();
        }

    }

    /**
     * Both paths must already be set, since new File(null) throws NullPointerException; a file
     * that is already gone is only logged.
     */
    public final void deleteTempFiles() {
        File file = new File(compressedFilePath);
        if (file.exists()) {
            boolean isDelete = file.delete();
            com.microsoft.clarity.xl.e.c(compressedFilePath, " isdelete " + isDelete);
        } else {
            com.microsoft.clarity.xl.e.c("NOT EXIST ", " PATH>>  " + compressedFilePath);
        }

        file = new File(videoFilePath);
        if (file.exists()) {
            boolean isDelete = file.delete();
            com.microsoft.clarity.xl.e.c(videoFilePath, " isdelete " + isDelete);
        } else {
            com.microsoft.clarity.xl.e.c("NOT EXIST ", " PATH>>  " + videoFilePath);
        }

    }

    /**
     * Get video upload url from server
     *
     * @param fileName      name of the video
     * @param fileExtension mime type, e.g. video/mp4
     * @param videoFile     video file to upload
     * @param bitmap        thumbnail of the video
     */
    public final void requestVideoUploadUrl(String fileName, String fileExtension, File videoFile, Bitmap bitmap) {
        // Handles the upload-URL reply; on error the message goes to g.A and nothing else happens.
        com.microsoft.clarity.d7.n postScorecardResponseStringHttpStatus = new com.microsoft.clarity.d7.n() {

            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {

                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);
                    com.microsoft.clarity.z6.g.A(activity, errorResponse.getMessage());
                    return;
                }
                com.microsoft.clarity.xl.e.a("getVideoUploadUrl response " + baseResponse);

                String mediaUploadUrl = "", mediaDownloadUrl = "", fileName = "";
                // The Gson object is converted to org.json so optString can read each key,
                // returning an empty string for any key that is absent.
                JsonObject jsonObject = (JsonObject) baseResponse.getData();

                try {
                    JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                    mediaUploadUrl = jsonObject1.optString("media_upload_url");
                    mediaDownloadUrl = jsonObject1.optString("media_download_url");
                    fileName = jsonObject1.optString("file_name");

                    // The video is renamed in its own directory to the server's file_name, e.g.
                    // dir/VID.mp4 becomes dir/<file_name>; the upload runs only when the rename
                    // succeeds, otherwise the flow stops silently.
                    String originalPath = videoFile.getParent();
                    File newFile = new File(originalPath, fileName);
                    boolean isRename = videoFile.renameTo(newFile);
                    com.microsoft.clarity.xl.e.a("isRename " + isRename);
                    if (isRename) {
                        uploadVideoToServer(mediaUploadUrl, newFile, bitmap);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        };
        // Only the name, mime type and selectedTeamId are sent here; the match id goes with the
        // thumbnail in uploadVideoFile.
        com.microsoft.clarity.d7.a.b("get_video_upload_url", NorviRex.apiService.getVideoUploadUrl(v.m4(activity), NorviRex.getInstance().getAccessToken2(), fileName, fileExtension, selectedTeamId), postScorecardResponseStringHttpStatus);
    }

    public final void initMediaPicker() {
        mPlusImage = new com.microsoft.clarity.a9.h(activity);
        mPlusImage.n(new com.microsoft.clarity.a9.h.d() {
            @Override
            public void onSuccess(String filePath) {
                // A null or empty path is treated like a picker error.
                if (!TextUtils.isEmpty(filePath)) {
                    mCurrentSelectFile = new File(filePath);
                    com.microsoft.clarity.xl.e.a("mCurrentSelectFile - " + mCurrentSelectFile.getPath());
                    uploadPhoto(mCurrentSelectFile.getPath());
                } else {
                    com.microsoft.clarity.z6.g.A(activity, activity.getString(R.string.error_select_file));
                }
            }

            @Override
            public void onError() {
                com.microsoft.clarity.z6.g.A(activity, activity.getString(R.string.error_select_file));
            }
        });

    }

    /**
     * onActivityResult method to handle activity result callback
     *
     * @param requestCode request code
     * @param resultCode  result code
     * @param data        Intent
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker, recorder or mPlusImage result is
        // dropped here without notice.
        if (resultCode == Activity.RESULT_OK) {
            // 188 is the code openPictureSelector passes to forResult.
            if (requestCode == 188) {
                selectedMedia = com.luck.picture.lib.basic.PictureSelector.obtainSelectorList(data);
                if (selectedMedia.size() > 0) {
                    // Starts the chain with the first pick; uploadNextMedia continues with the
                    // rest.
                    uploadNextMedia(selectedMedia.get(0).getRealPath());
                }

            } else if (requestCode == 6969) {
                File file = new File(data.getData().getPath());
                compressedFilePath = file.getAbsolutePath();
                com.microsoft.clarity.xl.e.c("before compression", "" + file.getAbsolutePath());
                com.microsoft.clarity.xl.e.c("before compression size", "" + v.L(file));
                FragmentManager mFragmentManager = activity.getSupportFragmentManager();
                // The dialog cannot be cancelled, so the flow continues only through
                // onThumbnailSelected once the listener set below is called.
                VideoThumSelectionDialogFragment fragmentDialogForgetPassword = VideoThumSelectionDialogFragment.newInstance(file.getAbsolutePath(), "");
                fragmentDialogForgetPassword.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                fragmentDialogForgetPassword.setCancelable(false);
                fragmentDialogForgetPassword.show(mFragmentManager, "fragment_alert");
                fragmentDialogForgetPassword.setListener(this);
            } else {
                // Any other code is passed to mPlusImage.
                if (mPlusImage != null)
                    mPlusImage.g(requestCode, resultCode, data);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // 23 is the code used in showCameraPermissionDialog; the grant counts only when exactly
        // one result comes back and it is granted.
        if (requestCode == 23) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                com.microsoft.clarity.z6.g.A(activity, activity.getString(R.string.error_grand_camera));
            }
        } else {
            if (mPlusImage != null)
                mPlusImage.h(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void b0() {
        if (mPlusImage == null) {
            return;
        }
        // Same o(1000, 1000) setup as openCamera, followed by k instead of p.
        mPlusImage.o(1000, 1000);
        mPlusImage.k(activity);
    }

    @Override
    public void onThumbnailSelected(String path, Bitmap bitmap) {
        File videoFile = new File(path);
        // The mime type is fixed to video/mp4, whatever the file holds.
        requestVideoUploadUrl(videoFile.getName(), "video/mp4", videoFile, bitmap);
    }

    /**
     * Must be called from the host's state callbacks so that mPlusImage survives activity
     * recreation.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (mPlusImage != null)
            mPlusImage.i(savedInstanceState);
    }


    public void saveState(Bundle outState) {
        if (mPlusImage != null)
            mPlusImage.j(outState);
    }


    public final void openPictureSelector() {

        // Allows 1 to 5 images in three columns with a camera tile; the result returns to
        // onActivityResult under code 188.
        com.luck.picture.lib.basic.PictureSelector.create(activity)
                .openGallery(com.luck.picture.lib.config.SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setMaxSelectNum(5)
                .setMinSelectNum(1)
                .setImageSpanCount(3)
                .setSelectionMode(com.luck.picture.lib.config.SelectModeConfig.MULTIPLE)
                .isPreviewImage(false)
                .isPreviewVideo(false)
                .isPreviewAudio(false)
                .isDisplayCamera(true)
                .isPreviewZoomEffect(true)
                .setCameraImageFormat(".png")
                .isGif(false)
                .isOpenClickSound(false)
                .forResult(188);
    }

    public final void showCameraPermissionDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the action button requests the permission; any other click does nothing
                // here.
                if (view.getId() == R.id.btnAction) {
                    androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                            23);
                }
            }
        };

        v.M3(activity,
                R.drawable.camera_graphic,
                activity.getString(R.string.permission_title),
                activity.getString(R.string.camera_permission_msg),
                activity.getString(R.string.im_ok),
                activity.getString(R.string.not_now),
                listener, false);

    }

    /**
     * The sheet and dialog variants differ only in the v method they call; both pass this uploader
     * and the same title.
     */
    public void showPhotoOrVideoSheet() {
        v.m3(activity, this, true,
                activity.getString(R.string.tak_photo_or_video));

    }

    public void showPhotoOrVideoDialog() {
        v.l3(activity, this, true,
                activity.getString(R.string.tak_photo_or_video));
    }

    public final RequestBody createPlainTextBody(String descriptionString) {
        // Each text field becomes a plain form part for the multipart request.
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }

    /**
     * Final video step: videoFile here is the thumbnail image, while fileName carries the uploaded
     * video's name. Orientation is always sent as portrait and the mime as video/mp4.
     */
    public final void uploadVideoFile(File videoFile, String fileName) {
        MultipartBody.Part filePart = ProgressRequestBody.createMultipartBodyPart(videoFile, this);

        RequestBody fileNameBody = createPlainTextBody(fileName);

        String orientation = "portrait";
        RequestBody orientationStringBody = createPlainTextBody(orientation);

        String mime = "video/mp4";
        RequestBody mimeBody = createPlainTextBody(mime);

        com.microsoft.clarity.d7.n callback = new com.microsoft.clarity.d7.n() {

            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {

                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);
                    com.microsoft.clarity.z6.g.A(activity, errorResponse.getMessage());
                    return;
                } else {
                    com.microsoft.clarity.z6.g.G(activity, "", activity.getString(R.string.upload_video_success));

                    // Temporary files are deleted only after this last step succeeds.
                    deleteTempFiles();
                    com.microsoft.clarity.xl.e.a("response " + baseResponse);
                    try {
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        Media media = new Media(jsonObject);
                        // The reply is turned into a video Media: thumb_url becomes its media URL
                        // and url its video URL.
                        media.setIsPhoto(0);
                        media.setMediaUrl(jsonObject.optString("thumb_url"));
                        media.setVideoUrl(jsonObject.optString("url"));
                        if (iOnMediaUpload != null)
                            iOnMediaUpload.g0(media);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Sends both selectedMatchId and selectedTeamId, so the unused one goes as 0.
        com.microsoft.clarity.d7.a.b("upload_match_media", NorviRex.apiService.uploadMatchMedia(v.m4(activity), NorviRex.getInstance().getAccessToken2(), selectedMatchId, selectedTeamId, fileNameBody, orientationStringBody, mimeBody, filePart), callback);

    }

    public void openCamera() {
        if (mPlusImage == null) {
            return;
        }
        mPlusImage.o(1000, 1000);
        mPlusImage.p(activity);
    }

    public final void openVideoRecorder() {

        File saveDir = com.microsoft.clarity.a9.b.e(activity, "");
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        new com.microsoft.clarity.i3.b(activity)
                .m(saveDir)
                .p(false)
                .a(false)
                .e(false)
                .r(2048000)
                .b(50000)
                .d(15000L)
                .c(true)
                .s(24)
                .t(1.3333334F)
                .l(1)
                .o(1)
                .i(R.drawable.video_record)
                .j(R.drawable.video_stop)
                .h(R.drawable.camera_flip)
                .g(R.drawable.swap_camera)
                .k(R.string.mcam_use_video)
                .q(6969);
    }

    /**
     * Single-photo path: a progress dialog is shown and dismissed in the callback on both success
     * and error. Only selectedMatchId is sent, or selectedTournamentId when it is set.
     */
    public void uploadPhoto(String photoUrl) {
        // The dialog is created before the request and released at the top of the callback.
        Dialog progressDialog = v.O3(activity, true);
        File photo = new File(photoUrl);
        MultipartBody.Part filePart = ProgressRequestBody.createMultipartBodyPart(photo, this);
        MultipartBody.Part mediaTypeStringBody = ProgressRequestBody.createMultipartBodyPartString("media");
        com.microsoft.clarity.d7.n callback = new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                v.b2(progressDialog);
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);
                    com.microsoft.clarity.z6.g.A(activity, errorResponse.getMessage());
                    return;
                } else {
                    com.microsoft.clarity.xl.e.a("response " + baseResponse);
                    try {
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        Media media = new Media(jsonObject);
                        if (iOnMediaUpload != null)
                            iOnMediaUpload.g0(media);
                        com.microsoft.clarity.z6.g.G(activity, "", activity.getString(R.string.upload_photo_success));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Example: with selectedTournamentId 7, the match slot is null and 7 is sent; with it
        // null, selectedMatchId fills the match slot. No team id is sent on this path.
        com.microsoft.clarity.d7.a.b("upload_match_media", NorviRex.apiService.uploadMediaAlt(v.m4(activity), NorviRex.getInstance().getAccessToken2(), null, null, selectedTournamentId != null ? null : selectedMatchId, null, null, null, null, selectedTournamentId, null, null, null, null, filePart), callback);

    }

    /**
     * Uploads one gallery pick. Each success removes the head of selectedMedia and recurses on the
     * new head, so three picks upload one after another; an error stops the chain and leaves the
     * rest queued.
     */
    public void uploadNextMedia(String photoUrl) {

        File photo = new File(photoUrl);
        MultipartBody.Part filePart = ProgressRequestBody.createMultipartBodyPart(photo, this);
        MultipartBody.Part mediaTypeStringBody = ProgressRequestBody.createMultipartBodyPartString("media");
        com.microsoft.clarity.d7.n callback = new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a("err " + errorResponse);
                    com.microsoft.clarity.z6.g.A(activity, errorResponse.getMessage());
                    return;
                } else {
                    com.microsoft.clarity.xl.e.a("response " + baseResponse);
                    try {
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        Media media = new Media(jsonObject);
                        if (iOnMediaUpload != null)
                            iOnMediaUpload.g0(media);
                        // The size check guards against the list having been replaced or emptied
                        // while the request was in flight.
                        if (selectedMedia.size() > 0) {
                            selectedMedia.remove(0);
                            if (selectedMedia.size() > 0)
                                uploadNextMedia(selectedMedia.get(0).getRealPath());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // forTeam true sends null as the match id; selectedTeamId is always sent (0 when this is a
        // match upload), along with a "media" type part.
        com.microsoft.clarity.d7.a.b("upload_match_media", NorviRex.apiService.uploadMediaAlt(v.m4(activity), NorviRex.getInstance().getAccessToken2(), null, null, forTeam ? null : selectedMatchId, selectedTeamId, mediaTypeStringBody, null, null, null, null, null, null, null, filePart), callback);

    }

    /**
     * @param fileUploadUrl Url where to upload file
     * @param videoFile     video file to upload
     * @param bitmap        thumbnail of the video
     */
    public void uploadVideoToServer(String fileUploadUrl, File videoFile, Bitmap bitmap) {

        com.microsoft.clarity.xl.e.a("path " + videoFile.getAbsolutePath());
        com.microsoft.clarity.xl.e.a("NAME " + videoFile.getName());
        // Recorded before the upload so deleteTempFiles can remove the renamed file on either
        // outcome.
        videoFilePath = videoFile.getAbsolutePath();
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("video/mp4"), videoFile);

        com.microsoft.clarity.xl.e.a("lenth " + videoFile.length());
        //create retrofit instance with base url
        com.microsoft.clarity.d7.p mService = new Retrofit.Builder()
                .baseUrl(q.i)
                .build()
                .create(com.microsoft.clarity.d7.p.class);
        // Passes the mime type, the file length, the URL from requestVideoUploadUrl and the file
        // body to mService.a.
        Call mCall = mService.a("video/mp4", videoFile.length(), fileUploadUrl, requestFile);

        mCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                com.microsoft.clarity.xl.e.a("response " + response.isSuccessful());
                com.microsoft.clarity.xl.e.a("response code " + response.code());
                com.microsoft.clarity.xl.e.a("response msg " + response.message());
                com.microsoft.clarity.xl.e.a("response body " + response.body());
                // The thumbnail is built only when the response is successful. The thumbnail is
                // named after the video without ".mp4".
                if (!response.isSuccessful()) {
                    com.microsoft.clarity.z6.g.A(activity, response.message());
                    return;
                }
                File file = v.k(activity, bitmap, videoFile.getName().replace(".mp4", ""));
                // If the thumbnail file was not produced, the flow ends here and the temporary
                // files remain.
                if (file.exists()) {
                    uploadVideoFile(file, videoFile.getName());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                t.printStackTrace();
                call.cancel();
                com.microsoft.clarity.z6.g.A(activity, t.getMessage());
                deleteTempFiles();
            }
        });
    }
}
