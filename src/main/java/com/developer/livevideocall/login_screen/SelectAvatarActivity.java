/*
 * Lets the user pick one of seven bundled avatars or a photo from a camera or gallery app, shows
 * it in a preview, and saves the choice before the country step. selectedAvatar holds a key from
 * avatarKeys, and avatarImagePath holds the file path of a picked photo; both start from
 * preferences and are written back together by the next button. The camera option checks picture
 * permissions, requests any missing ones with code 1, and once they are granted launches
 * createImageChooserIntent through pickImageLauncher. The launcher callback decodes the returned
 * gallery file or the camera capture into the preview and switches to the "CAMERA" key.
 * showSelectedCheck clears the photo path whenever a bundled avatar is chosen.
 */
package com.developer.livevideocall.login_screen;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.util.ArrayList;

import app.ads3.AdManager;
import app.ads3.ExitHelper;
import tracker.ActivityTracker;
import util.PermissionUtils;

public class SelectAvatarActivity extends BaseActivity implements View.OnClickListener {
    public FrameLayout avatarOption1;
    public FrameLayout avatarOption2;
    public FrameLayout avatarOption3;
    public FrameLayout avatarOption4;
    public FrameLayout avatarOption5;
    public FrameLayout avatarOption6;
    public FrameLayout avatarOption7;
    public FrameLayout cameraOption;
    public ImageView checkOption1;
    public ImageView checkOption2;
    public ImageView checkOption3;
    public ImageView checkOption4;
    public ImageView checkOption5;
    public ImageView checkOption6;
    public ImageView checkOption7;

    public ImageView avatarPreview;
    /**
     * Defaults to "1", which is avatarKeys[0]; onCreate replaces it with the stored key.
     */
    public String selectedAvatar = "1";
    /**
     * Empty means no photo is in use. showSelectedCheck resets it, and the chooser callback sets
     * it from a gallery path or from the capture file.
     */
    public String avatarImagePath = "";
    /**
     * Indexes 0 to 6 map to user1..user7 and checkOption1..checkOption7. Index 7, "CAMERA", marks
     * a picked photo and shows no check. This order must match the if chain in onCreate and the
     * click cases, and the stored preference holds these literal strings.
     */
    public String[] avatarKeys = new String[]{"1", "2", "3", "4", "5", "6", "7", "CAMERA"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_avatar);

        /****************************************************************************************************
         * Initialize native ad code start
         ****************************************************************************************************/
        LinearLayout adLayout_native = (LinearLayout) findViewById(R.id.adLayout_native);
        ShimmerFrameLayout adLayout_native_shime = findViewById(R.id.adLayout_native_shime);
        if (AdManager.config != null && AdManager.config.nativeAdMode != null && AdManager.config.nativeAdMode.trim().length() > 0) {
            if (AdManager.config.nativeAdMode.trim().equals("1")) {
                AdManager.showNativeAdBig(this, adLayout_native, adLayout_native_shime);
            } else {
                AdManager.showNativeAd(this, adLayout_native, adLayout_native_shime);
            }
        } else {
            AdManager.showNativeAd(this, adLayout_native, adLayout_native_shime);
        }

        // Copies the mediaPermissions and storagePermissions fields, which this class inherits
        // rather than declares, into PermissionUtils's static fields before any click can trigger
        // a permission check.
        PermissionUtils.mediaPermissions = mediaPermissions;
        PermissionUtils.storagePermissions = storagePermissions;

        init();

        //get data
        selectedAvatar = AdManager.getPrefString(this, "USER_PROFILE", avatarKeys[0]);
        avatarImagePath = AdManager.getPrefString(this, "USER_PROFILE_IMAGE", "");

        //set avatar
        if (selectedAvatar.equals(avatarKeys[7])) {
            // For the photo key only the checks are hidden. If the stored path is empty, the
            // preview keeps whatever image the layout gives it.
            hideAllChecks();
            if (!avatarImagePath.equals("")) {
                // If the file is gone or cannot be decoded, decodeFile returns null and the
                // preview is left empty.
                Bitmap bitmap = BitmapFactory.decodeFile(avatarImagePath);
                avatarPreview.setImageBitmap(bitmap);
            }
        } else if (selectedAvatar.equals(avatarKeys[6])) {
            // Every bundled branch goes through showSelectedCheck, which empties avatarImagePath.
            // A path stored alongside a bundled key is therefore dropped here and saved as empty
            // when next is tapped.
            showSelectedCheck(checkOption7);
            avatarPreview.setImageResource(R.drawable.user7);
        } else if (selectedAvatar.equals(avatarKeys[5])) {
            showSelectedCheck(checkOption6);
            avatarPreview.setImageResource(R.drawable.user6);
        } else if (selectedAvatar.equals(avatarKeys[4])) {
            showSelectedCheck(checkOption5);
            avatarPreview.setImageResource(R.drawable.user5);
        } else if (selectedAvatar.equals(avatarKeys[3])) {
            showSelectedCheck(checkOption4);
            avatarPreview.setImageResource(R.drawable.user4);
        } else if (selectedAvatar.equals(avatarKeys[2])) {
            showSelectedCheck(checkOption3);
            avatarPreview.setImageResource(R.drawable.user3);
        } else if (selectedAvatar.equals(avatarKeys[1])) {
            showSelectedCheck(checkOption2);
            avatarPreview.setImageResource(R.drawable.user2);
        } else {
            showSelectedCheck(checkOption1);
            avatarPreview.setImageResource(R.drawable.user1);
        }

        ActivityTracker.track(this);
    }

    /**
     * Leaves exactly one check visible and clears avatarImagePath, so a visible check and a photo
     * path never exist together. Callers set selectedAvatar themselves.
     */
    public final void showSelectedCheck(ImageView selectedImage) {
        checkOption1.setVisibility(View.GONE);
        checkOption2.setVisibility(View.GONE);
        checkOption3.setVisibility(View.GONE);
        checkOption4.setVisibility(View.GONE);
        checkOption5.setVisibility(View.GONE);
        checkOption6.setVisibility(View.GONE);
        checkOption7.setVisibility(View.GONE);
        selectedImage.setVisibility(View.VISIBLE);
        avatarImagePath = "";
    }

    /**
     * Same hiding as showSelectedCheck, but with no check left visible and the photo path
     * untouched; it is used for the "CAMERA" key.
     */
    public final void hideAllChecks() {
        checkOption1.setVisibility(View.GONE);
        checkOption2.setVisibility(View.GONE);
        checkOption3.setVisibility(View.GONE);
        checkOption4.setVisibility(View.GONE);
        checkOption5.setVisibility(View.GONE);
        checkOption6.setVisibility(View.GONE);
        checkOption7.setVisibility(View.GONE);
    }

    public final void init() {
        ImageView exitImg = (ImageView) findViewById(R.id.closeBtnImg);
        avatarPreview = (ImageView) findViewById(R.id.avatarPreview);
        avatarOption1 = (FrameLayout) findViewById(R.id.avatarOption1);
        avatarOption2 = (FrameLayout) findViewById(R.id.avatarOption2);
        avatarOption3 = (FrameLayout) findViewById(R.id.avatarOption3);
        avatarOption4 = (FrameLayout) findViewById(R.id.avatarOption4);
        avatarOption5 = (FrameLayout) findViewById(R.id.avatarOption5);
        avatarOption6 = (FrameLayout) findViewById(R.id.avatarOption6);
        avatarOption7 = (FrameLayout) findViewById(R.id.avatarOption7);
        cameraOption = (FrameLayout) findViewById(R.id.cameraOption);

        checkOption1 = (ImageView) findViewById(R.id.checkOption1);
        checkOption2 = (ImageView) findViewById(R.id.checkOption2);
        checkOption3 = (ImageView) findViewById(R.id.checkOption3);
        checkOption4 = (ImageView) findViewById(R.id.checkOption4);
        checkOption5 = (ImageView) findViewById(R.id.checkOption5);
        checkOption6 = (ImageView) findViewById(R.id.checkOption6);
        checkOption7 = (ImageView) findViewById(R.id.checkOption7);

        TextView nextButton = (TextView) findViewById(R.id.nextButton);
    }

    @Override
    public final void onBackPressed() {
        // Back is always handed to ExitHelper here. This screen has no edit-mode branch, and an
        // unsaved pick is not stored.
        ExitHelper.handleBack(this);
    }

    /**
     * Requests only the picture permissions that missingPicturePermissions reports as missing,
     * under request code 1, which onRequestPermissionsResult checks for.
     */
    @Override
    public final void requestPermissions() {
        /****************************************************************************************************
         * requestPermissions() Override Method > BaseActivity.java Class
         ****************************************************************************************************/
        ActivityCompat.requestPermissions(this, PermissionUtils.missingPicturePermissions(getApplicationContext()), 1);
    }

    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed, before it starts, as the activity-result API requires. createImageChooserIntent
     * builds the intent this launcher receives.
     */
    public ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult activityResult) {
                    // A result carrying a data Uri is treated as a gallery pick. A result with no
                    // Uri, which covers a camera that wrote to EXTRA_OUTPUT and also a cancel,
                    // goes to the file check instead. The result code is never read.
                    if (activityResult.getData() != null && activityResult.getData().getData() != null) {

                        //get picture > define > Uri
                        Uri uri = activityResult.getData().getData();

                        //get picture > define file path
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // Resolves the Uri to a file path through the DATA column so the image can
                        // be decoded and stored as a plain path string. A Uri with no such path
                        // leaves the earlier choice in place.
                        Cursor cursor = managedQuery(uri, filePathColumn, null, null, null);
                        // A null cursor gives -1, and the short-circuit then skips moveToFirst. A
                        // missing column or an empty cursor also ends with a null imgPath.
                        int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        String imgPath = column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;

                        if (imgPath != null) {
                            //set picture in preview
                            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                            avatarPreview.setImageBitmap(bitmap);
                            // Only the path string is kept, pointing at the gallery's own file;
                            // onCreate decodes it again from that path on the next visit.
                            avatarImagePath = imgPath;
                        }

                    } else {

                        //get picture > containerPath
                        File containerPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                        //get picture > file path
                        File file = new File(containerPath.getPath(), "profile.png");
                        // The chooser deleted this file before launch unless it was the current
                        // choice, so it exists only if a camera app wrote it during this pick or
                        // it is still the current choice.
                        if (file.exists()) {

                            //set picture in preview
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                            avatarPreview.setImageBitmap(bitmap);
                            // The name "profile.png" in the app's pictures folder must match the
                            // file that createImageChooserIntent passes as EXTRA_OUTPUT.
                            avatarImagePath = file.getPath();
                        }
                    }

                    // After either branch, a non-empty path switches the key to "CAMERA". This
                    // includes a cancel that found the current capture. With a bundled avatar
                    // current and nothing picked, the path stays empty and the selection does not
                    // change.
                    if (!avatarImagePath.equals("")) {
                        //update data
                        selectedAvatar = avatarKeys[7];

                        //UI update
                        hideAllChecks();
                    }
                }
            });

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1, the one requestPermissions uses, is handled. The grant array is not read:
        // permissions are checked again, so if any picture permission is still missing the denial
        // path runs.
        if (requestCode == 1) {
            if (PermissionUtils.missingPicturePermissions(getApplicationContext()).length == 0) {
                pickImageLauncher.launch(createImageChooserIntent());
            } else {
                PermissionUtils.onPermissionsDenied(SelectAvatarActivity.this);
            }
        }
    }

    /**
     * Builds a chooser listing every camera app, each given an output Uri for profile.png, and
     * every gallery app that handles ACTION_PICK, each as an explicit component intent. Before
     * building the Uri it deletes an old capture that is not the current choice, so the callback
     * can tell a new photo from a cancel.
     */
    public final Intent createImageChooserIntent() {
        //get picture > containerPath
        File containerPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        //get picture > file path
        Uri fileUri = null;
        // If the pictures folder is unavailable, fileUri stays null and the camera intents are
        // built without EXTRA_OUTPUT.
        if (containerPath != null) {

            // Deleting the old capture first lets the result callback tell a new photo from a
            // cancel by whether the file exists. The capture that is the current choice stays: a
            // cancel then finds it and keeps it.
            File file = new File(containerPath.getPath(), "profile.png");
            if (file.exists() && !file.getPath().equals(avatarImagePath)) {
                file.delete();
            }

            //get picture > definr Uri
            fileUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
        }

        final ArrayList<Intent> intents = new ArrayList<Intent>();

        // Create Intent to take a picture and return control to the calling application
        PackageManager packageManager = getPackageManager();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Query all activities that can handle the given intent
        Intent intent = null;
        // Adds one explicit intent per resolved activity, so each app appears directly in the
        // chooser; if no app resolves, the loop adds nothing.
        for (ResolveInfo res : packageManager.queryIntentActivities(cameraIntent, 0)) {

            // Explicitly set values for the new Intent with newly created activity
            intent = new Intent(cameraIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            if (fileUri != null) {
                intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, fileUri);
            }

            //add values to final intent array
            intents.add(intent);
        }

        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");

        // Query all activities that can handle the given intent
        for (ResolveInfo res : packageManager.queryIntentActivities(galleryIntent, 0)) {

            // Explicitly set values for the new Intent with newly created activity
            intent = new Intent(galleryIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);

            //add values to final intent array
            intents.add(intent);
        }

        // Remove all the system folder picker
        for (Intent intentObj : intents) {
            // Removes at most one entry, the first one matching either picker class name. The
            // break right after remove also stops the loop from iterating a list it has just
            // changed.
            if (intentObj.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {//file picker name
                intents.remove(intentObj);
                break;
            } else if (intentObj.getComponent().getClassName().equals("com.google.android.apps.docs.app.GetContentActivity")) {//google drive picker name
                intents.remove(intentObj);
                break;
            }
        }

        // The chooser wraps an empty Intent, so its entries come only from EXTRA_INITIAL_INTENTS;
        // with an empty list it has nothing to offer.
        Intent chooserIntent = Intent.createChooser(new Intent(), "Select source");
        chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[intents.size()]));
        return chooserIntent;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeBtnImg:
                onBackPressed();
                break;

            // Each avatar case sets the key at the matching index, and through showSelectedCheck
            // it also drops any picked photo path.
            case R.id.avatarOption1:
                //update variable data
                selectedAvatar = avatarKeys[0];

                //UI update
                showSelectedCheck(checkOption1);
                avatarPreview.setImageResource(R.drawable.user1);
                break;

            case R.id.avatarOption2:
                //update variable data
                selectedAvatar = avatarKeys[1];

                //UI update
                showSelectedCheck(checkOption2);
                avatarPreview.setImageResource(R.drawable.user2);
                break;

            case R.id.avatarOption3:
                //update variable data
                selectedAvatar = avatarKeys[2];

                //UI update
                showSelectedCheck(checkOption3);
                avatarPreview.setImageResource(R.drawable.user3);
                break;

            case R.id.avatarOption4:
                //update variable data
                selectedAvatar = avatarKeys[3];

                //UI update
                showSelectedCheck(checkOption4);
                avatarPreview.setImageResource(R.drawable.user4);
                break;

            case R.id.avatarOption5:
                //update variable data
                selectedAvatar = avatarKeys[4];

                //UI update
                showSelectedCheck(checkOption5);
                avatarPreview.setImageResource(R.drawable.user5);
                break;

            case R.id.avatarOption6:
                //update variable data
                selectedAvatar = avatarKeys[5];

                //UI update
                showSelectedCheck(checkOption6);
                avatarPreview.setImageResource(R.drawable.user6);
                break;

            case R.id.avatarOption7:
                //update variable data
                selectedAvatar = avatarKeys[6];

                //UI update
                showSelectedCheck(checkOption7);
                avatarPreview.setImageResource(R.drawable.user7);
                break;

            case R.id.cameraOption:
                // Same test as onRequestPermissionsResult: with nothing missing the chooser opens
                // at once; otherwise the code-1 result decides.
                if (PermissionUtils.missingPicturePermissions(getApplicationContext()).length == 0) {
                    pickImageLauncher.launch(createImageChooserIntent());
                } else {
                    requestPermissions();
                }
                break;

            case R.id.nextButton:
                // Both values are saved together, so a bundled avatar is stored with an empty path
                // and a photo is stored with the "CAMERA" key and its path. onCreate reads them
                // back as a pair.
                AdManager.savePrefString(SelectAvatarActivity.this, "USER_PROFILE", selectedAvatar);
                AdManager.savePrefString(SelectAvatarActivity.this, "USER_PROFILE_IMAGE", avatarImagePath);

                //goNext
                Intent nextIntent = new Intent(SelectAvatarActivity.this, SelectCountryActivity.class);
                AdManager.showFullscreenAdRandom(SelectAvatarActivity.this, nextIntent);
                break;
        }
    }
}
