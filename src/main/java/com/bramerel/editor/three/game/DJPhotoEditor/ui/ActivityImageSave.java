/*
 * Shows a saved image and shares it to other apps. onCreate calls bindViews and then loadImages.
 * loadImages reads AppConstants.savedImagePath, asks the media scanner to index the file, shows
 * the path, sets a blurred copy as the backdrop and puts the image itself in front. Each share
 * button goes through handleClick, which rebuilds shareText and then sends an ACTION_SEND intent
 * carrying shareText and shareUri, either to one app by package name or through the system
 * chooser. The banner row shows only while a network is connected or connecting, and the home
 * button goes back to ActivitySplash.
 */
package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerel.editor.three.game.DJPhotoEditor.R;

import java.io.File;

import unnamed.AppConstants;
import unnamed.BackClickListener;
import unnamed.ScanCompletedListener;

public class ActivityImageSave extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Refers to this activity; buildShareText reads the package name through it.
     */
    public Activity activity = this;
    /**
     * imageUri holds the raw saved path and is used for scanning, decoding and display; shareUri
     * is the content URI that every share method puts in EXTRA_STREAM. Both are set in loadImages.
     */
    public Uri imageUri, shareUri;

    public LinearLayout shareButton,instagramButton,whatsappButton,facebookButton, backButton, homeButton, bannerLayout;

    public ImageView shareImage,blurImage;
    public TextView pathText;
    /**
     * Rebuilt by buildShareText before each share, so it is empty only until the first share
     * button is pressed.
     */
    public String shareText = "";
    /**
     * Set to the app name in loadImages; only shareToChooser reads it, as both the subject and the
     * sms_body extra.
     */
    public String subjectText;

    /**
     * Checks that the target package is installed before sending, so a missing app produces a
     * toast rather than an ActivityNotFoundException.
     */
    public final void shareToFacebook() {
        if (isFacebookInstalled()) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/text");
            shareIntent.setPackage("com.facebook.katana");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            startActivity(shareIntent);
            return;
        }
        Toast.makeText(getApplicationContext(), "Facebook is not installed in device.", Toast.LENGTH_LONG).show();

    }

    /**
     * Does nothing until loadImages has set imageUri. It resolves imageUri to a file path through
     * getPathFromUri and hands that single path to the media scanner, which calls
     * ScanCompletedListener when the scan ends.
     */
    public void scanImageFile() {
        if (imageUri != null) {
            String[] paths = new String[1];
            paths[0] = new File(getPathFromUri(imageUri)).toString();
            MediaScannerConnection.scanFile(this, paths, null, new ScanCompletedListener(this));
        }
    }

    public final void shareToInstagram() {
        if (!isInstagramInstalled()) {
            Toast.makeText(getApplicationContext(), "Instagram is not installed in device.", Toast.LENGTH_LONG).show();
        } else {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/text");

            // On API 23 and later this grants the receiving app read access to the content URI
            // placed in EXTRA_STREAM.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            shareIntent.putExtra(Intent.EXTRA_STREAM,shareUri);
            shareIntent.setPackage("com.instagram.android");
            startActivity(shareIntent);
        }
    }

    /**
     * Not tied to one package: the chooser lists every app that accepts the intent, so no install
     * check is needed.
     */
    public final void shareToChooser() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        if(subjectText !=null){
            shareIntent.putExtra("sms_body", subjectText);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subjectText);
        }
        shareIntent.setType("image/text");
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        startActivity(Intent.createChooser(shareIntent, "Share image by..."));
    }

    /**
     * Starts the intent without checking the package first; when no activity in that package
     * handles it, the ActivityNotFoundException is turned into a toast.
     */
    public final void shareToWhatsapp() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/text");
        shareIntent.setPackage("com.whatsapp");

        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        try {
            startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "WhatsApp is not installed in device.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        bannerLayout=(LinearLayout)findViewById(R.id.baannnerbottom);
        // The banner is shown only with an active or connecting network; otherwise GONE removes
        // the space it would take.
        if (isNetworkAvailable()) {
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }

        // Order matters: loadImages writes into pathText, blurImage and shareImage, which
        // bindViews looks up, and setBackClickListener needs the backButton that bindViews finds.
        bindViews();
        loadImages();
        setBackClickListener();
    }

    public final void bindViews() {
        this.shareButton = (LinearLayout) findViewById(R.id.sharebtn);
        this.instagramButton = (LinearLayout) findViewById(R.id.instagram_btn);
        this.whatsappButton = (LinearLayout) findViewById(R.id.whatsapp_btn);
        this.facebookButton = (LinearLayout) findViewById(R.id.fb_btn);
        this.shareImage = (ImageView) findViewById(R.id.shareImg);
        this.blurImage = (ImageView) findViewById(R.id.blurImg);
        this.backButton = (LinearLayout) findViewById(R.id.imgBack);
        this.homeButton = (LinearLayout) findViewById(R.id.imgHome);
        this.pathText = (TextView) findViewById(R.id.txtPath);

        // The back button is not registered here because setBackClickListener gives it its own
        // listener; the other five buttons route to onClick and then to handleClick.
        shareButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
    }

    public final void setBackClickListener() {
       backButton.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Puts the app name from resources and a store link built from the package name on two lines.
     */
    public void buildShareText() {
        String appURL = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        shareText = "Created by :- "+getResources().getString(R.string.app_name)+"\n" + appURL;

    }

    /**
     * Reads the path stored in AppConstants.savedImagePath. The same string is used as the URI,
     * the displayed path and the file path for decoding. Shares send shareUri instead, the
     * FileProvider's content URI for the file, which other apps can open.
     */
    public final void loadImages() {
        imageUri = Uri.parse(AppConstants.savedImagePath);
        // The authority is the package name plus a fixed suffix, and it must match a FileProvider
        // authority declared for the app, or getUriForFile fails.
        shareUri = FileProvider.getUriForFile(this, getPackageName() + ".my.package.name.provider", new File(AppConstants.savedImagePath));
        scanImageFile();
        pathText.setText(AppConstants.savedImagePath);
        subjectText = getString(R.string.app_name);
        // Decodes the saved file at full size; the blur radius of 24 is inside the largest radius
        // of 25 that the RenderScript blur accepts.
        Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(imageUri));
        blurImage.setImageBitmap(blurBitmap(bitmap, 24));
        shareImage.setImageURI(imageUri);
    }

    public boolean isNetworkAvailable() {
        // A null NetworkInfo means there is no active network, which gives false.
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Probes the package manager: getApplicationInfo throws NameNotFoundException when the package
     * is absent, and that maps to false.
     */
    public final boolean isFacebookInstalled() {
        try {
            getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final boolean isInstagramInstalled() {
        try {
            getPackageManager().getApplicationInfo("com.instagram.android", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        handleClick(v);
    }

    /**
     * Queries the content resolver for the URI. With no cursor it falls back to the path part of
     * the URI; with a cursor it reads the _data column of the first row and closes the cursor
     * before returning.
     */
    public final String getPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex("_data"));
        cursor.close();
        return path;
    }

    /**
     * Blurs an ARGB_8888 copy made by copyBitmap, which matches the U8_4 element the blur script
     * uses; if copying throws, the input bitmap is used as it is. The script reads the input
     * allocation and writes the output allocation, which is copied back into blurred before the
     * RenderScript context is destroyed.
     */
    @SuppressLint({"NewApi"})
    public final Bitmap blurBitmap(Bitmap bitmap, int radius) {
        try {
            bitmap = copyBitmap(bitmap);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        Bitmap blurred = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(getApplicationContext());

        Allocation in = Allocation.createFromBitmap(rs, bitmap);
        Allocation out = Allocation.createFromBitmap(rs, blurred);
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        script.setInput(in);
        script.setRadius(radius);
        script.forEach(out);
        out.copyTo(blurred);
        rs.destroy();
        return blurred;
    }

    /**
     * Copies every pixel through an int array of width times height into a new ARGB_8888 bitmap.
     * For example, a 1080×1920 image needs 2,073,600 ints, about 8 MB, on top of both bitmaps.
     */
    public final Bitmap copyBitmap(Bitmap bitmap) throws Exception {
        int[] pixels = new int[(bitmap.getWidth() * bitmap.getHeight())];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap copy = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        copy.setPixels(pixels, 0, copy.getWidth(), 0, 0, copy.getWidth(), copy.getHeight());
        return copy;
    }

    /**
     * Every share case rebuilds shareText first because each share method reads it. The home case
     * opens ActivitySplash with CLEAR_TOP, so an existing instance in the task has the activities
     * above it cleared, and then finishes this screen. Any other view id does nothing.
     */
    public final void handleClick(View v) {
        switch (v.getId()) {
            case R.id.instagram_btn:
                buildShareText();
                shareToInstagram();
                break;
            case R.id.sharebtn:
                buildShareText();
                shareToChooser();
                // Returning here has the same effect as break, since nothing follows the switch.
                return;
            case R.id.whatsapp_btn:
                buildShareText();
                shareToWhatsapp();
                break;
            case R.id.fb_btn:
                buildShareText();
                shareToFacebook();
                break;
            case R.id.imgHome:

                Intent homeIntent = new Intent(getApplicationContext(), ActivitySplash.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                finish();
                break;
        }
    }
}
