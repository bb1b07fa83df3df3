package com.norvirex.norvirex.api.request;

import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import com.microsoft.clarity.xl.e;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okio.BufferedSink;

/**
 * A RequestBody implementation with callbacks to update a progress bar typically used with one of the following:
 * 1) 'Upload as RequestBody' e.g.
 *    RequestBody.create(MediaType.parse('image/jpeg'), imageFile));
 * 2) 'Upload as Multipart' e.g. ..
 *    MultipartBody.Part.createFormData('image', imageFile.getName(), create(imageFile, callbacks));
 */
public class ProgressRequestBody extends RequestBody {

    /**
     * The file whose bytes are streamed in writeTo. It is read again on every call, so its length
     * must not change between building the body and sending it.
     */
    private File mFile;
    private UploadCallbacks mListener;
    private MediaType contentType;

    /**
     * Each read and progress post covers at most this many bytes. A 10,000-byte file gives five
     * reads and five progress posts.
     */
    private static final int DEFAULT_BUFFER_SIZE = 2048;

    /**
     * A Callback called by {@link ProgressUpdater} on the UI thread
     */

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);
    }

    /**
     * Constructor
     * @param file the file to upload
     * @param listener receives upload progress, may be null
     */
    private ProgressRequestBody(File file, UploadCallbacks listener) {
        mFile = file;
        mListener = listener;
    }

    /**
     * Creates a MultipartBody.Part instance from the file.
     * Ensure that the Content-Type of the file is correct for your API
     *
     * @param file     The file, e.g. a JPEG, which you're uploading
     * @param listener A callback to get notified when the upload progress is updated
     * @return The MultipartBody.Part to use
     */
    public static MultipartBody.Part createMultipartBodyPart(File file, UploadCallbacks listener) {
        // The form field name is always "file". Use the overload that takes contentType when the
        // extension lookup would give the wrong media type.
        return MultipartBody.Part.createFormData("file", file.getName(), create(file, listener));
    }

    public static MultipartBody.Part createMultipartBodyPart(File file, String contentType, UploadCallbacks listener) {
        return MultipartBody.Part.createFormData("file", file.getName(), create(file, contentType, listener));
    }

    public static RequestBody createPartFromString(String body) {
        return RequestBody.create(MultipartBody.FORM, body);
    }

    public static MultipartBody.Part createMultipartBodyPartString(String body) {
        return MultipartBody.Part.createFormData("category", body);
    }

    /**
     * @param file     The file, e.g. a JPEG, which you're uploading
     * @param listener A callback to get notified when the upload progress is updated
     * @return A {@link ProgressRequestBody} to pass in as the second parameter
     */
    public static RequestBody createRequestBodyPart(File file, UploadCallbacks listener) {
        return create(file, listener);
    }

    /**
     * Builds the body and derives the media type from the file extension.
     */
    public static ProgressRequestBody create(File file, UploadCallbacks listener) {
        ProgressRequestBody requestBody = new ProgressRequestBody(file, listener);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
        e.a("extension " + extension);
        // If the path has no usable extension, the media type is looked up as if the extension
        // were "jpg".
        if (extension == null || extension.equalsIgnoreCase(""))
            extension = "jpg";

        // getMimeTypeFromExtension can return null for an extension it does not know, and in that
        // case the body has no content type.
        final String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        e.a("MIME type " + mimeType);
        requestBody.contentType = mimeType != null ? MediaType.parse(mimeType) : null;
        e.a("contentType " + requestBody.contentType);
        return requestBody;
    }

    public static ProgressRequestBody create(File file, String contentType, UploadCallbacks listener) {
        ProgressRequestBody requestBody = new ProgressRequestBody(file, listener);
        requestBody.contentType = MediaType.parse(contentType);
        return requestBody;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }


    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        // The length is read once, before any bytes are sent, and every progress post is measured
        // against this total.
        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(mFile);
        long uploaded = 0;

        try {
            int read;
            // Progress callbacks run on the main looper, so listeners may touch the UI. Posts are
            // queued, so they can arrive after writeTo has already returned.
            Handler handler = new Handler(Looper.getMainLooper());
            while ((read = in.read(buffer, 0, DEFAULT_BUFFER_SIZE)) != -1) {

                // Each update is posted after this chunk is counted and written, so the last
                // update reports 100%.
                uploaded += read;
                sink.write(buffer, 0, read);
                // update progress on UI thread
                handler.post(new ProgressUpdater(uploaded, fileLength));
            }
        } finally {
            // The stream is closed even if the sink throws partway through.
            in.close();
        }
    }

    /**
     * Updates the progress bar on UI thread
     */
    public class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            // A null listener is allowed. When the file is empty the loop never runs, so no
            // division by a zero total can happen here.
            if (mListener != null)
                mListener.onProgressUpdate((int) (100 * mUploaded / mTotal));
        }
    }
}
