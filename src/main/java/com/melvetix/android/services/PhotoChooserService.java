/*
 * Lets the user take a photo with any camera app or choose an image from the gallery. It then
 * passes the image file and its decoded bitmap to the registered callback. showDialog creates a
 * target file and launches a chooser, and the host activity must forward its onActivityResult
 * here. _currentImagePath carries the camera target between those two calls. It is replaced with a
 * cache copy when a gallery image is picked.
 */
package com.melvetix.android.services;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.melvetix.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class PhotoChooserService {

    /**
     * The result is accepted only when it carries this request code.
     */
    private static final int REQUEST_CODE_SELECT_IMAGE = 2001;

    private Context _context;
    /**
     * Set by showDialog to the camera target file, replaced by the cache copy for gallery picks,
     * and cleared to null when copying fails.
     */
    private String _currentImagePath;
    private ImageSelectedCallback _callback;

    public PhotoChooserService(Context context) {
        _context = context;
    }

    /**
     * Sets the callback that this service will call when the image is selected. Allows the caller to add this safely
     * as part of a fluent call
     */
    public PhotoChooserService setImageSelectedCallback(ImageSelectedCallback callback) {
        _callback = callback;
        return this;
    }

    public void showDialog(Activity activity) {
        try {
            // The file is created before the chooser opens, so camera apps can write straight into
            // it.
            File photo = createImageFile();
            _currentImagePath = photo.getAbsolutePath();

            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            PackageManager packageManager = _context.getPackageManager();
            List<ResolveInfo> listCamera = packageManager.queryIntentActivities(captureIntent, 0);

            // One explicit intent is built for each camera app, each with the target file as
            // EXTRA_OUTPUT. These intents are shown in the chooser next to the gallery option.
            Intent[] extraCameraIntents = new Intent[listCamera.size()];
            int i = 0;
            for (ResolveInfo resolveInfo : listCamera) {
                final String packageName = resolveInfo.activityInfo.packageName;
                final Intent intent = new Intent(captureIntent);
                intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                intent.setPackage(packageName);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
                extraCameraIntents[i++] = intent;
            }

            Intent galleryIntent = new Intent();
            galleryIntent.setType("image/*");
            galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

            Intent chooserIntent = Intent.createChooser(galleryIntent, _context.getString(R.string.photo_gallery_select_from));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraCameraIntents);
            startActivityForResult(activity, chooserIntent, REQUEST_CODE_SELECT_IMAGE);
        } catch (IOException ex) {
            Timber.e(ex, "Error setting up camera intent");
        }
    }

    private void startActivityForResult(Activity activity, Intent intent, int requestCodeSelectImage) {
        activity.startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results that are cancelled or not OK are ignored, and _currentImagePath is left
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_IMAGE) {
                boolean isCamera;
                // A result with no data URI counts as a camera capture. The image is then already
                // in the file created by showDialog.
                if (data == null || data.getData() == null) {
                    isCamera = true;
                } else {
                    String action = data.getAction();
                    isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                }

                if (isCamera) {
                    // Nothing to do here, the current image path will not be null in this case
                } else {
                    Uri selectedImageUri = data.getData();

                    InputStream in = null;
                    OutputStream out = null;
                    try {
                        in = _context.getContentResolver().openInputStream(selectedImageUri);
                        // The picked content is copied into a temporary cache file, so the
                        // callback always gets a plain File even when the URI is a content URI.
                        File tmp = File.createTempFile("gallery_tmp", null, _context.getCacheDir());
                        out = new FileOutputStream(tmp);
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                        _currentImagePath = tmp.getPath();
                    } catch (Exception err) {
                        Timber.e(err, "Error copying selected gallery image");
                        // Clearing the path makes sure the callback is skipped.
                        _currentImagePath = null;
                    } finally {
                        if (in != null) {
                            try { in.close(); } catch (IOException err) { }
                        }

                        if (out != null) {
                            try { out.close(); } catch (IOException err) { }
                        }
                    }
                }

                // The bitmap is decoded from the path. decodeFile returns null for data it cannot
                // decode, so the callback may get a null bitmap. Exceptions thrown by the callback
                // are logged and not passed on.
                if (!TextUtils.isEmpty(_currentImagePath)) {
                    try {
                        if (_callback != null) {
                            _callback.onImageSelected(new File(_currentImagePath), BitmapFactory.decodeFile(_currentImagePath));
                        }
                    } catch (Exception err) {
                        Timber.e(err.getLocalizedMessage());
                    }
                }
            }
        }
    }

    private File getAlbumDir() {
        File storageDir;
        storageDir = _context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        if (storageDir != null) {
            // mkdirs also returns false when the directory already exists, so exists is checked
            // before treating this as a failure.
            if (!storageDir.mkdirs()) {
                if (!storageDir.exists()) {
                    Timber.d("Failed to create photo storage directory");
                    storageDir = null;
                }
            }
        }

        return storageDir;
    }

    private File createImageFile() throws IOException {
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "IMG_" + timestamp + "_";
        File albumDir = getAlbumDir();
        // The name has the form IMG_yyyyMMdd_HHmmss_, then a random part, then .jpg. When albumDir
        // is null, createTempFile uses the default temporary directory.
        return File.createTempFile(imageFileName, ".jpg", albumDir);
    }

    public interface ImageSelectedCallback {
        public void onImageSelected(File file, Bitmap bitmap);
    }

    /**
     * A holder that pairs the image file with its bitmap. As a non-static inner class, it can only
     * be created through a PhotoChooserService instance.
     */
    public class OnImageSelectedEvent {
        private File file;
        private Bitmap bitmap;

        public OnImageSelectedEvent(File file, Bitmap bitmap) {
            this.file = file;
            this.bitmap = bitmap;
        }

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

}
