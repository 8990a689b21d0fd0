/*
 * Hosts the photo-editing screen. It shows AppConstants.editedBitmap over a background image, and
 * one onClick handler routes the tool buttons either to option panels (backgrounds, blur,
 * brightness, effects) or to other activities (gallery, sticker, text). Results come back in
 * onActivityResult by request code. A picked image (5) is copied to tempFile and sent to
 * ActivityCrop (9), whose static croppedBitmap becomes the background, while codes 12 and 100 add
 * StickerView layers to stickerLayer. Saving renders mainFrame's drawing cache to a PNG on a
 * background task. Fields are public, and static accessors expose them to code holding a reference
 * to this activity.
 */
package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrixColorFilter;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.bramerel.editor.three.game.DJPhotoEditor.HorizontalListView;
import com.bramerel.editor.three.game.DJPhotoEditor.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.AppConstants;
import unnamed.AdShownListener;
import unnamed.BackgroundAdapter;
import unnamed.BackgroundItemListener;
import unnamed.BlurSeekListener;
import unnamed.BrightnessSeekListener;
import unnamed.ColorDialog;
import unnamed.EffectAdapter;
import unnamed.EffectItemListener;
import unnamed.MoveTouchListener;
import unnamed.ScanCompletedListener;
import unnamed.StickerLibrary;
import unnamed.StickerOperationListener;
import unnamed.StickerView;
import unnamed.TextStickerOperationListener;

public class ActivityEdit extends AppCompatActivity implements ColorDialog.Callback, View.OnClickListener {
    public static int pendingRequest;
    public Activity activity;
    public ArrayList<String> backgroundPaths;
    public Bitmap backgroundBitmap;
    public ImageView backgroundImage;
    public HorizontalListView backgroundList;
    public BackgroundAdapter backgroundAdapter;
    /**
     * Every sticker added from the sticker result or as a text sticker, in the order it was added;
     * refreshStickers walks this list.
     */
    public ArrayList<View> stickerViews;
    public int stickerResId;
    /**
     * The sticker currently marked selected, kept by selectSticker; it is null until the first
     * sticker is added.
     */
    public StickerView selectedSticker;
    /**
     * A 4x5 color matrix in row-major order that starts as identity. applyBrightness rewrites only
     * entries 4, 9 and 14, the red, green and blue translation terms, so each call replaces the
     * previous offset instead of adding to it.
     */
    public float[] colorMatrix;
    public EffectAdapter effectAdapter;
    public ArrayList<Integer> effectIds;
    public LinearLayout backgroundLayout, blurLayout, brightnessLayout, effectLayout;
    public SeekBar blurSeekBar, brightnessSeekBar;
    public HorizontalListView effectList;
    public FrameLayout mainFrame;
    public RelativeLayout stickerLayer;
    public ImageView editImage, backButton, saveButton, backgroundsButton, blurButton, brightnessButton, effectButton, stickerButton, textButton, noneButton, colorButton, galleryButton;
    /**
     * Destination for the copied gallery image, chosen in onCreate; its path is handed to
     * ActivityCrop.
     */
    public File tempFile;
    public LinearLayout bannerLayout;
    public StartAppAd ad;

    public ActivityEdit() {
        // Lets the inner SaveImageTask use the enclosing activity as its Context for the dialog,
        // toast and media scan.
        this.activity = this;
        this.stickerViews = new ArrayList<>();
        this.colorMatrix = new float[]{1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0};
        this.effectIds = new ArrayList<>();
        // The ad is built with this activity, and its lifecycle is forwarded in onPause, onResume
        // and onBackPressed.
        ad = new StartAppAd(this);
    }

    /**
     * Static entry point that forwards a seek value to applyBrightness on the given activity.
     */
    public static void updateBrightness(ActivityEdit edit, ImageView view, int value) {
        edit.applyBrightness(view, value);
    }

    public static StartAppAd getAd(ActivityEdit edit) {
        return edit.ad;
    }

    public static ArrayList getStickerViews(ActivityEdit edit) {
        return edit.stickerViews;
    }

    public static StickerView getSelectedSticker(ActivityEdit edit) {
        return edit.selectedSticker;
    }

    public static EffectAdapter getEffectAdapter(ActivityEdit edit) {
        return edit.effectAdapter;
    }

    public static ArrayList getBackgroundPaths(ActivityEdit edit) {
        return edit.backgroundPaths;
    }

    /**
     * Sets the selection directly and, unlike selectSticker, does not clear the previous sticker's
     * selected state; it returns the sticker it was given.
     */
    public static StickerView setSelectedSticker(ActivityEdit edit, StickerView sticker) {
        edit.selectedSticker = sticker;
        return sticker;
    }

    /**
     * Fills effectIds with 18 entries, then binds the adapter and an EffectItemListener to
     * effectList. effectList must already be looked up, which is why initViews calls this last.
     */
    public final void initEffects() {
        for (int i = 0; i < 18; i++) {
            effectIds.add(R.mipmap.ic_launcher);
        }
        effectAdapter = new EffectAdapter(this, effectIds);
        effectList.setAdapter(effectAdapter);
        effectList.setOnItemClickListener(new EffectItemListener(this));
    }

    /**
     * Saves the composed frame in three stages. The UI thread shows a non-cancelable dialog and
     * builds the cache, the worker thread writes the PNG, and the UI thread then dismisses the
     * dialog and reports the outcome.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            this.progressDialog = new ProgressDialog(activity);
            this.progressDialog.setTitle("Please wait...");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            // The cache is built here, on the UI thread, before doInBackground reads it with
            // getDrawingCache.
            mainFrame.buildDrawingCache();
        }

        @Override
        public File doInBackground(File... files) {
            Bitmap bmp = mainFrame.getDrawingCache();
            // The file name is the current time in yyyyMMdd_HHmmss form plus .png. It sits in a
            // folder named by the app_name string at the root of external storage.
            File imagePath = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name) + File.separator, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
            File fileDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name) + File.separator);
            // mkdir creates only this last folder level, whose parent is the external storage
            // root.
            if (!fileDirectory.exists())
                fileDirectory.mkdir();
            // A failed write (no cache, no folder, a full disk) gives null, and no path is recorded.
            try (FileOutputStream fos = new FileOutputStream(imagePath)) {
                // PNG is lossless, so the quality argument of 100 does not change the output.
                if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    return null;
                }
                fos.flush();
            } catch (Exception e) {
                return null;
            }
            // The path is recorded only after compress and flush both succeed.
            AppConstants.savedImagePath = imagePath.getAbsolutePath();
            return imagePath;
        }

        @Override
        public void onPostExecute(File result) {
            // Runs on the UI thread after the write. The media scan makes the new file visible to
            // other apps, and only then is the ad shown. A failed write is only reported.
            this.progressDialog.dismiss();
            // This runs for both outcomes, before the null check.
            mainFrame.setDrawingCacheEnabled(false);
            if (result == null) {
                Toast.makeText(activity, "Could not save the picture.", Toast.LENGTH_SHORT).show();
                return;
            }
            MediaScannerConnection.scanFile(activity, new String[]{result.toString()},
                    null, new ScanCompletedListener(this));
            ad.showAd(new AdShownListener(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent ImageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, ImageReturnedIntent);
        switch (requestCode) {
            case 5:
                if (resultCode == RESULT_OK && null != ImageReturnedIntent) {
                    // Try-with-resources closes both streams even when the copy fails. Any
                    // exception ends in the toast, and ActivityCrop is not launched.
                    try (InputStream inputStream = getContentResolver()
                                .openInputStream(ImageReturnedIntent.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(
                                tempFile)) {
                        copyStream(inputStream, fileOutputStream);

                        Intent intent = new Intent(ActivityEdit.this, ActivityCrop.class);
                        intent.putExtra("image-path", tempFile.getAbsolutePath());
                        // Chaining to ActivityCrop under code 9 means a picked image reaches the
                        // background only through the crop result.
                        startActivityForResult(intent, 9);
                    } catch (Exception e) {
                        Toast.makeText(this, "Could not open the picture.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 12:
                if (resultCode == RESULT_OK) {

                    // Creates one sticker per registry entry and selects each one in turn, so only
                    // the last sticker is left selected after the loop. An empty registry adds
                    // nothing.
                    for (int i = 0; i < StickerLibrary.itemRegistry.size(); i++) {
                        StickerView sticker = new StickerView(ActivityEdit.this);
                        stickerResId = StickerLibrary.itemRegistry.get(i).getResourceId();
                        sticker.setImageResource(stickerResId);
                        sticker.setOperationListener(new StickerOperationListener(ActivityEdit.this, sticker));
                        sticker.setLayoutParams(new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                        stickerLayer.addView(sticker);
                        ActivityEdit.this.stickerViews.add(sticker);
                        ActivityEdit.this.selectSticker(sticker);
                        ActivityEdit.this.refreshStickers();
                    }
                }
                break;

            case 9:
                if (resultCode == RESULT_OK) {
                    // Reads the static bitmap ActivityCrop left behind and updates the field and
                    // the view together.
                    backgroundBitmap = ActivityCrop.croppedBitmap;
                    backgroundImage.setImageBitmap(backgroundBitmap);
                }
                break;

            case 100:
                if (resultCode == RESULT_OK) {
                    // addTextSticker reads the text bitmap from ActivityText.textBitmap.
                    addTextSticker();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The ad gets the event before the default handling finishes the activity.
        ad.onBackPressed();
        super.onBackPressed();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // Each panel button hides the other three option panels before showing its own. The save,
        // text and sticker buttons hide all four panels.
        switch (v.getId()) {

            case R.id.iv_back:
                onBackPressed();
                return;
            case R.id.iv_save:
                // Clears the selection and hides the panels before the task captures mainFrame.
                if (selectedSticker != null) {
                    selectedSticker.setSelected(false);
                }
                refreshStickers();
                brightnessLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                new SaveImageTask().execute();
                return;
            case R.id.backgrounds:
                brightnessLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                // Re-reads the asset folder on every click, and a new adapter is built over the
                // fresh list.
                loadBackgrounds("bgs");
                backgroundAdapter = new BackgroundAdapter(backgroundPaths, ActivityEdit.this);
                backgroundList.setAdapter(backgroundAdapter);
                backgroundList.setVisibility(View.VISIBLE);
                backgroundList.setOnItemClickListener(new BackgroundItemListener(ActivityEdit.this));
                backgroundLayout.setVisibility(View.VISIBLE);
                return;
            case R.id.blur:
                backgroundLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.VISIBLE);
                return;
            case R.id.brightness:
                backgroundLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.VISIBLE);
                return;
            case R.id.effect:
                backgroundLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.text:
                brightnessLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                ActivityEdit.this.startActivityForResult(new Intent(ActivityEdit.this, ActivityText.class), 100);
                return;
            case R.id.img_non:
                // Removes the background picture, so any background color set through the color
                // dialog shows instead.
                backgroundImage.setImageBitmap(null);
                return;
            case R.id.color:
                // Opens the color dialog under id 1, the only case onColorSelected handles.
                ColorDialog.show(this, 1);
                return;
            case R.id.img_gallary:
                // pendingAction is set to 100 before the picker opens, while the picker result
                // itself arrives under request code 5.
                AppConstants.pendingAction = 100;
                Intent photoPicker = new Intent(Intent.ACTION_PICK);
                photoPicker.setType("image/*");
                startActivityForResult(photoPicker, 5);
                return;
            case R.id.sticker:
                brightnessLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                ActivityEdit.this.startActivityForResult(new Intent(ActivityEdit.this, ActivitySticker.class), 12);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // The banner is shown only if a network is connected or connecting when the screen is
        // created; this is not checked again later.
        bannerLayout = (LinearLayout) findViewById(R.id.baannnerbottom);
        if (isNetworkAvailable()) {
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
        // Uses external storage when it is mounted and otherwise the app's private files
        // directory, so tempFile is set whenever onCreate completes.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            tempFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        // initViews must run after setContentView because it looks up every view by id.
        initViews();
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

    public final void initViews() {
        mainFrame = (FrameLayout) findViewById(R.id.frame_main);
        stickerLayer = (RelativeLayout) findViewById(R.id.stickerlay);

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        saveButton = (ImageView) findViewById(R.id.iv_save);
        saveButton.setOnClickListener(this);

        backgroundsButton = (ImageView) findViewById(R.id.backgrounds);
        backgroundsButton.setOnClickListener(this);

        blurButton = (ImageView) findViewById(R.id.blur);
        blurButton.setOnClickListener(this);

        brightnessButton = (ImageView) findViewById(R.id.brightness);
        brightnessButton.setOnClickListener(this);

        effectButton = (ImageView) findViewById(R.id.effect);
        effectButton.setOnClickListener(this);

        stickerButton = (ImageView) findViewById(R.id.sticker);
        stickerButton.setOnClickListener(this);

        textButton = (ImageView) findViewById(R.id.text);
        textButton.setOnClickListener(this);

        noneButton = (ImageView) findViewById(R.id.img_non);
        noneButton.setOnClickListener(this);

        colorButton = (ImageView) findViewById(R.id.color);
        colorButton.setOnClickListener(this);

        galleryButton = (ImageView) findViewById(R.id.img_gallary);
        galleryButton.setOnClickListener(this);

        backgroundImage = (ImageView) findViewById(R.id.imgbg);
        // The drawable b3 is the default background until another one is picked, cropped or
        // cleared.
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.b3);
        backgroundImage.setImageBitmap(backgroundBitmap);

        editImage = (ImageView) findViewById(R.id.editimage);
        backgroundList = (HorizontalListView) findViewById(R.id.HLbgs);
        backgroundLayout = (LinearLayout) findViewById(R.id.llbg);

        // Shows the bitmap ActivityFeather stored in AppConstants.editedBitmap, and lets the user
        // drag it with the touch listener below.
        editImage.setImageBitmap(AppConstants.editedBitmap);

        MoveTouchListener touchListener = new MoveTouchListener();
        touchListener.setDraggable(true);
        editImage.setOnTouchListener(touchListener);

        blurLayout = (LinearLayout) findViewById(R.id.ll_blurbg);
        blurSeekBar = (SeekBar) findViewById(R.id.seek_blurbg);
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener(ActivityEdit.this));

        brightnessLayout = (LinearLayout) findViewById(R.id.ll_brightness);
        brightnessSeekBar = (SeekBar) findViewById(R.id.seek_bright);
        // The brightness listener is attached only after brightnessSeekBar has been found.
        initBrightness();

        effectLayout = (LinearLayout) findViewById(R.id.ll_effect);
        effectList = (HorizontalListView) findViewById(R.id.hlv_effect);
        initEffects();
    }

    public boolean isNetworkAvailable() {
        // Returns false when there is no active network, and true only when the active one is
        // connected or connecting.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void refreshStickers() {
        for (int i = 0; i < stickerViews.size(); i++) {
            View sticker = mainFrame.findViewById(stickerViews.get(i).getId());
        }
    }

    public final void initBrightness() {
        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(ActivityEdit.this));
    }

    public final void applyBrightness(ImageView imageView, int val) {
        // Offset the red, green and blue channels by the seek value
        val -= 255;
        colorMatrix[4] = val;
        colorMatrix[9] = val;
        colorMatrix[14] = val;
        // A new filter is built on each call because ColorMatrixColorFilter takes its values when
        // it is constructed, so later changes to colorMatrix need a new filter.
        editImage.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    @Override
    public void onColorSelected(DialogFragment dialog, int color) {
        // The dialog tag is parsed as an integer, and only 1 is handled.
        switch (Integer.valueOf(dialog.getTag())) {
            case 1:
                backgroundImage.setImageBitmap(null);
                backgroundImage.setBackgroundColor(color);
                // Reopens the color dialog under id 1 with the chosen color passed along.
                ColorDialog.show(this, 1, color);
                return;
            default:
                return;
        }
    }

    public final void loadBackgrounds(String assets) {
        // A fresh list on each call, so if listing the assets fails or the folder is empty, the
        // list is empty rather than stale.
        backgroundPaths = new ArrayList<>();
        try {
            String[] paths = getResources().getAssets().list(assets);
            if (paths != null) {
                for (String filename : paths) {
                    // For example, the folder "bgs" with a file a.jpg yields "bgs/a.jpg", a path
                    // relative to the assets root.
                    backgroundPaths.add(assets + '/' + filename);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps at most one sticker marked selected through this method; the argument must be non-null
     * because it is marked right away.
     */
    public final void selectSticker(StickerView sticker) {
        if (selectedSticker != null) {
            selectedSticker.setSelected(false);
        }
        selectedSticker = sticker;
        selectedSticker.setSelected(true);
    }

    /**
     * Follows the same add, track, select and refresh steps as the sticker result, but attaches
     * TextStickerOperationListener and sets a bitmap instead of a resource.
     */
    public final void addTextSticker() {
        StickerView sticker = new StickerView(ActivityEdit.this);
        sticker.setBitmap(ActivityText.textBitmap);
        sticker.setOperationListener(new TextStickerOperationListener(ActivityEdit.this, sticker));
        sticker.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        stickerLayer.addView(sticker);
        stickerViews.add(sticker);
        selectSticker(sticker);
        refreshStickers();
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 at end of stream. The streams are neither
     * flushed nor closed here, so the caller owns them.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int bytesRead = input.read(buffer);
            if (bytesRead == -1) {
                return;
            }
            output.write(buffer, 0, bytesRead);
        }
    }
}
