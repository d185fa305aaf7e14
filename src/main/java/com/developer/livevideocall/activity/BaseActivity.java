package com.developer.livevideocall.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.developer.livevideocall.R;
import com.developer.livevideocall.ads.MyApplication;
import com.developer.livevideocall.call_screen.activity.AgoraCallActivity;
import com.developer.livevideocall.call_screen.activity.AudioCallActivity;
import com.developer.livevideocall.call_screen.activity.WebrtcCallActivity;

import app.ads3.AdManager;
import tracker.ActivityTracker;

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
        ActivityCompat.requestPermissions(this, PermissionUtils.missingCallPermissions(getApplicationContext()), CALL_PERMISSIONS_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CALL_PERMISSIONS_REQUEST) {
            if (PermissionUtils.missingCallPermissions(getApplicationContext()).length == 0) {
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

    /**
     * Opens the call screen, behind the start-call ad: audio for a random audio call, the Agora
     * video call for a random video call, the WebRTC video call for the other flows (a date with a
     * stranger).
     */
    public static void startCall(Activity activity) {
        Class<?> screen = ActivityTracker.callType.equals("RANDOM_AUDIO_CALL") ? AudioCallActivity.class
                : ActivityTracker.callType.equals("RANDOM_VIDEO_CALL") ? AgoraCallActivity.class : WebrtcCallActivity.class;
        Intent intent = new Intent(activity, screen);
        AdManager.showStartCallAd(activity, intent);
    }

    /**
     * Counts ended calls in the pref CallSequencePosition, going round endCallPriority: 0 on every
     * endCallPriority-th call. Callers check that endCallPriority is above 0.
     */
    public static int nextCallIndex() {
        int index = (AdManager.getPrefInt(MyApplication.instance, "CallSequencePosition") + 1) % AdManager.config.endCallPriority;
        AdManager.savePrefInt(index, MyApplication.instance, "CallSequencePosition");
        return index;
    }
}
