/*
 * Starts the camera or the gallery for an image, optionally sends it to the system crop activity,
 * and reports the final file and Uri to a listener. Each step starts an activity for result, so
 * the host activity must route onActivityResult to attachToActivityForResult, which dispatches on
 * the request code to the next step. Files are created in the app's external cache directory. The
 * current input and output files are kept in fields between a start call and its result, so a new
 * request replaces those of any pending one.
 */
package com.pelmenia.com.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照或从相册选图, then crop it if asked; the result goes to PhotoSelectListener.onFinish.
 * The activity passes its onActivityResult on to attachToActivityForResult.
 */
public class LQRPhotoSelectUtils {
    /**
     * Request codes that let attachToActivityForResult tell the three results apart. They must not
     * clash with the host's other request codes, since the host routes all its results here.
     */
    private static final int REQ_TAKE_PHOTO = 10101;
    private static final int REQ_SELECT_PHOTO = 10102;
    private static final int REQ_ZOOM_PHOTO = 10103;

    private Activity mActivity;
    private PhotoSelectListener mListener;
    private boolean mShouldCrop;
    private File mInputFile;
    private Uri mInputUri;
    private File mOutputFile;
    private Uri mOutputUri;

    public LQRPhotoSelectUtils(Activity activity, PhotoSelectListener listener, boolean shouldCrop) {
        mActivity = activity;
        mListener = listener;
        mShouldCrop = shouldCrop;
    }

    public void takePhoto() {
        mInputFile = newImageFile("photo_");
        // The camera app writes to this content Uri. Its authority must match a FileProvider
        // declared for the package that shares the cache path.
        mInputUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", mInputFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // These grants let the camera app write to the Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mInputUri);
        mActivity.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return here, and the listener is not called.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_TAKE_PHOTO:
                if (mShouldCrop) {
                    zoomPhoto(mInputUri);
                } else {
                    // Without cropping, the camera file itself is the result, reported with its
                    // content Uri.
                    mListener.onFinish(mInputFile, mInputUri);
                }
                break;
            case REQ_SELECT_PHOTO:
                if (mShouldCrop) {
                    // Crops straight from the picked image's Uri; the crop writes to a new file.
                    zoomPhoto(data.getData());
                } else {
                    mOutputFile = newImageFile("select_");
                    // Without cropping, the picked image is copied into the cache so the listener
                    // gets a real File. It is reported with a file Uri, not a content Uri.
                    copy(data.getData(), mOutputFile);
                    mListener.onFinish(mOutputFile, Uri.fromFile(mOutputFile));
                }
                break;
            case REQ_ZOOM_PHOTO:
                // zoomPhoto set mOutputFile and mOutputUri before starting the crop.
                mListener.onFinish(mOutputFile, mOutputUri);
                break;
        }
    }

    private void zoomPhoto(Uri inputUri) {
        mOutputFile = newImageFile("crop_");
        mOutputUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", mOutputFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inputUri, "image/*");
        // Putting the output Uri in the clip data extends the intent's read and write grants to
        // it.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, mOutputUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // Asks for a square 1:1 crop scaled to 300 by 300 pixels and written to the output Uri,
        // not returned in the intent.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputUri);
        mActivity.startActivityForResult(intent, REQ_ZOOM_PHOTO);
    }

    private File newImageFile(String prefix) {
        return new File(mActivity.getExternalCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
    }

    private void copy(Uri uri, File file) {
        // try-with-resources closes both streams even when a read or write throws.
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);
    }
}
