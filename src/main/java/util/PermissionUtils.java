package util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Permission checks for the screen that set the lists. Each pair holds the list for Android 13
 * and later first and the list for older versions second.
 */
public class PermissionUtils {
    public static String[] callPermissions, cameraAudioPermissions;
    public static String[] mediaPermissions, storagePermissions;

    /** The call permissions (camera and microphone) not granted yet. */
    public static String[] missingCallPermissions(Context context) {
        return missing(context, Build.VERSION.SDK_INT >= 33 ? callPermissions : cameraAudioPermissions);
    }

    /** The picture permissions (camera and images) not granted yet. */
    public static String[] missingPicturePermissions(Context context) {
        return missing(context, Build.VERSION.SDK_INT >= 33 ? mediaPermissions : storagePermissions);
    }

    public static String[] missing(Context context, String[] permissions) {
        ArrayList<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        return list.toArray(new String[0]);
    }

    public static void onPermissionsDenied(Activity activity) {
        Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
    }
}
