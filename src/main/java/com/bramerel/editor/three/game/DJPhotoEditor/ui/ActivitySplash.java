/*
 * Serves as the start screen: its buttons lead to picking a photo, to an ad on the creations path,
 * or to the app's store page. Start and my-creation set pendingAction to 0 or 1 and call
 * checkPermissions. Once storage access is granted, either at once or in
 * onRequestPermissionsResult, runPendingAction shows the camera-or-gallery choice or shows a
 * StartApp ad with AdDismissListener. Camera output and gallery picks both land in tempPhotoFile,
 * chosen in onCreate, and onActivityResult then passes that file to ActivityCrop. The back, resume
 * and pause hooks forward to the StartApp ad object.
 */
package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bramerel.editor.three.game.DJPhotoEditor.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.AdDismissListener;
import unnamed.AppConstants;
import unnamed.ChoiceDialogListener;
import unnamed.FallbackUris;

public class ActivitySplash extends AppCompatActivity implements View.OnClickListener {


    public ImageView startButton, myCreationButton,rateButton;
    /**
     * Content URI for tempPhotoFile, given to the camera as EXTRA_OUTPUT when external storage is
     * mounted.
     */
    public Uri photoUri;
    /**
     * All three permissions are requested together under code 102, while checkPermissions tests
     * only writePermission.
     */
    public static String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    public LinearLayout bannerLayout;
    /**
     * 0 means pick a photo and 1 means the creations path; onClick sets it and runPendingAction
     * reads it after permission is settled.
     */
    public int pendingAction = 0;
    /**
     * Shared by camera capture, the gallery copy and the cropper; it is set in onCreate, before
     * any button can be pressed.
     */
    public File tempPhotoFile;
    public StartAppAd startAppAd = new StartAppAd(this);

    public static String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Static entry points that let code outside this class, holding a reference to this activity,
     * start the camera or the gallery.
     */
    public static void launchCamera(ActivitySplash splash) {
        splash.openCamera();
    }

    public static void launchGallery(ActivitySplash splash) {
        splash.openGallery();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        bannerLayout=(LinearLayout)findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }

        // Uses external storage when it is mounted and the app-internal files directory otherwise,
        // with the same file name in either place.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(ActivitySplash.this.getFilesDir(), "temp_photo.jpg");
        }

        bindViews();
    }

    public final void bindViews() {
        startButton = (ImageView) findViewById(R.id.start);
        myCreationButton = (ImageView) findViewById(R.id.mycreation);
        rateButton = (ImageView) findViewById(R.id.rate);

        startButton.setOnClickListener(this);
        myCreationButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);

    }

    public void checkPermissions() {
        // If the write permission is missing, all three permissions are requested and
        // onRequestPermissionsResult continues the flow; otherwise proceed runs at once.
        if (ContextCompat.checkSelfPermission(ActivitySplash.this, writePermission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ActivitySplash.this, permissions, 102);
        } else{
            proceed();
        }
    }
    /**
     * Opens this app's store page through the market: scheme; without a store app, a toast says so.
     */
    public final void rateApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "No app store is installed in device.", Toast.LENGTH_LONG).show();
        }
    }
    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start: {
                pendingAction = 0;
                checkPermissions();
                break;
            }

            case R.id.mycreation: {
                pendingAction = 1;
                checkPermissions();
                break;
            }
            case R.id.rate:
            {
                rateApp();
                break;
            }
        }
    }

    public final void proceed() {
        runPendingAction();
    }

    public final void runPendingAction() {
        // Any value other than 0 or 1 does nothing.
        if (pendingAction == 0) {
            showChoiceDialog();
        } else if (pendingAction == 1) {

            startAppAd.showAd(new AdDismissListener(this));

        }
    }

    public final void showChoiceDialog() {
        // The dialog lists the items in this order, so a tap at position 0, 1 or 2 means Take
        // Photo, Choose From Gallery or Cancel.
        final CharSequence[] items = {"Take Photo", "Choose From Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(ActivitySplash.this);
        builder.setTitle("Select Option");
        builder.setItems(items, new ChoiceDialogListener(this, items));

        builder.show();

    }

    /**
     * With mounted storage the camera writes into tempPhotoFile through a FileProvider URI;
     * otherwise FallbackUris.cameraUri is the target. The result returns under request code 3, and
     * if no camera activity exists the exception is caught and nothing happens.
     */
    public final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri uri;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                photoUri = FileProvider.getUriForFile
                        (this, getApplicationContext().getPackageName() + ".my.package.name.provider", tempPhotoFile);
                uri = photoUri;
            } else {
                uri = FallbackUris.cameraUri;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Lets any image picker answer; the result returns under request code 2 with the picked URI in
     * the data intent.
     */
    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * The cropper receives the temp file path. Both the camera and gallery results lead here. An
     * editor gallery pick that never reached the crop's done leaves AppConstants.pendingAction at
     * 100; it is cleared so that this crop goes on to the eraser.
     */
    public final void openCropper() {
        AppConstants.pendingAction = 0;
        Intent intent = new Intent(ActivitySplash.this, ActivityCrop.class);
        intent.putExtra("image-path", tempPhotoFile.getAbsolutePath());
        // Request code 8 has no case in onActivityResult, so the crop result is not handled in
        // this activity.
        startActivityForResult(intent, 8);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 102) {
            // Continues only when the first two results, the write and read storage permissions,
            // are granted; the camera result at index 2 is not tested. On denial pendingAction
            // stays as it was, and a later tap starts over.
            if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(ActivitySplash.this, "Permission Granted.", Toast.LENGTH_SHORT).show();
                proceed();
                return;
            }
            Toast.makeText(ActivitySplash.this, "Permission Denied.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Gives the ad SDK the back press before the default behavior runs.
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Code 3 goes straight to the cropper because the
        // camera has already written to the output URI.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2: {
                    // Copies the picked image into tempPhotoFile before cropping.
                    // Try-with-resources closes both streams even on failure, because copyStream
                    // closes neither; any exception is swallowed and no crop starts.
                    try (InputStream inputStream = this.getContentResolver().openInputStream(data.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(this.tempPhotoFile)) {
                        ActivitySplash.copyStream(inputStream, fileOutputStream);
                        openCropper();
                        return;
                    } catch (Exception e) {
                    }
                    break;
                }
                case 3: {
                    openCropper();
                    return;
                }
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. For example, a 2500-byte stream is written
     * as 1024, 1024 and 452 bytes; writing only bytesRead each time keeps stale buffer data out of
     * the last short chunk.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int bytesRead = inputStream.read(buffer);
            if (bytesRead != -1) {
                outputStream.write(buffer, 0, bytesRead);
            } else {
                return;
            }
        }
    }

}
