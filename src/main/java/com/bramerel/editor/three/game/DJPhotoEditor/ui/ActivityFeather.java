/*
 * Receives an image as encoded bytes in the "image" intent extra, decodes it and shares it through
 * AppConstants.editedBitmap, which ActivityEdit later displays. It also shows the image as
 * draggable. featherBitmap softens the image's edges: blurBitmap turns the image's alpha into a
 * blurred, inset mask, and the source is then drawn through that mask with SRC_IN. The seek bar,
 * save and back buttons get listener objects built with this activity, and the ad follows the
 * activity's lifecycle.
 */
package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.bramerel.editor.three.game.DJPhotoEditor.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import unnamed.AppConstants;
import unnamed.BackClickListener;
import unnamed.FeatherSeekListener;
import unnamed.MoveTouchListener;
import unnamed.SaveClickListener;

public class ActivityFeather extends Activity {
    public Bitmap sourceBitmap;
    public ImageView mainImage;
    public SeekBar featherSeekBar;
    public LinearLayout bannerLayout;
    public StartAppAd ad;
    public int featherSize = 1;

    public ActivityFeather() {
        ad = new StartAppAd(this);
    }

    public static StartAppAd getAd(ActivityFeather feather) {
        return feather.ad;
    }

    /**
     * Shrinks the bitmap by size pixels on each side and draws it centered on a transparent canvas
     * of the original size. For example, a 400x300 bitmap with size 20 is scaled to 360x260 and
     * drawn at (20, 20). Both dimensions must stay above 2 * size, or the scaled size is zero or
     * negative and createScaledBitmap throws.
     */
    public Bitmap insetBitmap(Bitmap toInset, int size) {
        Bitmap returnBitmap = Bitmap.createBitmap(toInset.getWidth(), toInset.getHeight(), toInset.getConfig());
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(toInset, toInset.getWidth() - (size * 2), toInset.getHeight() - (size * 2), true);
        Canvas canvas = new Canvas();
        canvas.setBitmap(returnBitmap);
        canvas.drawBitmap(resizedBitmap, size, size, null);
        return returnBitmap;
    }

    /**
     * The mask is drawn first, then the source with SRC_IN, which multiplies each source pixel by
     * the mask's alpha already in destinationBitmap. The result keeps the source colors where the
     * mask is opaque and fades them over the blurred, inset border.
     */
    public Bitmap featherBitmap(Bitmap sourceBitmap, int featherSize) {
        Paint paint = new Paint();
        Bitmap destinationBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        Bitmap opacitySource = Bitmap.createScaledBitmap(sourceBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight(), false);
        Bitmap blurredSource = blurBitmap(sourceBitmap, featherSize);
        Canvas canvas = new Canvas();
        canvas.setBitmap(destinationBitmap);
        paint.setAntiAlias(true);
        canvas.drawBitmap(blurredSource, 0.0f, 0.0f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(opacitySource, 0.0f, 0.0f, paint);
        // Only the intermediate mask is recycled; the returned bitmap does not depend on it.
        blurredSource.recycle();
        return destinationBitmap;
    }

    @Override
    public void onBackPressed() {
        ad.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fether);
        bannerLayout = (LinearLayout) findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        byte[] byteArray = intent.getByteArrayExtra("image");

        //convert byte array to bitmap
        sourceBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        // Stored before display, so ActivityEdit.initViews later shows this same decoded bitmap.
        AppConstants.editedBitmap = sourceBitmap;

        mainImage = (ImageView) findViewById(R.id.main_img);
        featherSeekBar = (SeekBar) findViewById(R.id.seekbar);

        mainImage.setImageBitmap(sourceBitmap);

        MoveTouchListener touchListener = new MoveTouchListener();
        touchListener.setDraggable(true);
        mainImage.setOnTouchListener(touchListener);

        featherSeekBar.setOnSeekBarChangeListener(new FeatherSeekListener(ActivityFeather.this));

        findViewById(R.id.save_image_btn).setOnClickListener(new SaveClickListener(ActivityFeather.this));
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(ActivityFeather.this));
    }

    @Override
    public void onPause() {
        super.onPause();
        ad.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ad.onResume();
    }


    public Bitmap blurBitmap(Bitmap sourceBitmap, int blurSize) {

        Bitmap alphaBitmap;
        Bitmap destinationBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());

        Paint paint = new Paint();
        // extractAlpha keeps only the source's alpha. Drawing it through the paint lets the mask
        // filter spread it with a fixed radius of 10, while blurSize only sets the inset applied
        // afterwards.
        alphaBitmap = sourceBitmap.extractAlpha();
        Canvas canvas = new Canvas();
        canvas.setBitmap(destinationBitmap);
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        canvas.drawBitmap(alphaBitmap, 0.0f, 0.0f, paint);

        return insetBitmap(destinationBitmap, blurSize);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
