package com.zenrilio.securityphone.Activities;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ui.BackgroundTask;
import holder.PictureSaverHolder;

/**
 * Takes an intruder selfie: one picture with the front camera, saved as a JPEG file in
 * Pictures/Anti-Theft-Alarm, then the screen closes. Started on a wrong PIN (MainActivity) and on
 * a failed device unlock (DeviceAdminReceiver).
 */
public class FailedPasswordActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Camera camera = Camera.open(frontCameraId());
            // No preview is shown; the camera needs a surface to take a picture.
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            camera.takePicture(null, null, new PictureSaver(this));
        } catch (Exception e) {
            finishAndRemoveTask();
        }
    }

    /** The first front-facing camera, else the first camera. */
    static int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return id;
            }
        }
        return 0;
    }

    /** Saves the picture, frees the camera and has BackgroundTask 3 close the screen. */
    public static final class PictureSaver implements Camera.PictureCallback {
        public final Activity activity;

        public PictureSaver(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            camera.release();
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Anti-Theft-Alarm");
            folder.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg"))) {
                out.write(data);
            } catch (IOException e) {
                // Nothing is saved; the screen still closes.
            }
            new Handler(Looper.getMainLooper()).post(new BackgroundTask(3, new PictureSaverHolder(this)));
        }
    }
}
