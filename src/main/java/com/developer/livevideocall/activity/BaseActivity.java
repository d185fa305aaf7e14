package com.developer.livevideocall.activity;

import android.Manifest;
import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.developer.livevideocall.R;

import util.PermissionUtils;

/**
 * Common base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {
    /** The answer to requestPermissions() (not 1, which the avatar screen uses for its own). */
    public static final int CALL_PERMISSIONS_REQUEST = 2;

    /** The call and picture permissions: for Android 13 and later, and for older versions. */
    public String[] callPermissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    public String[] cameraAudioPermissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    public String[] mediaPermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
    public String[] storagePermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Asks for the call permissions still missing; a screen may ask for its own instead. */
    public void requestPermissions() {
        ActivityCompat.requestPermissions(this, PermissionUtils.missingPermissions(getApplicationContext()), CALL_PERMISSIONS_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CALL_PERMISSIONS_REQUEST) {
            if (PermissionUtils.missingPermissions(getApplicationContext()).length == 0) {
                startCall(this);
            } else {
                PermissionUtils.onPermissionsDenied(this);
            }
        }
    }

    public void showExitDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit_yes, (dialog, which) -> finishAffinity())
                .setNegativeButton(R.string.exit_no, null)
                .show();
    }

    /** Starts the call screen for ActivityTracker.callType; written with the call screens (issue 7). */
    public void startCall(Activity activity) {
    }
}
