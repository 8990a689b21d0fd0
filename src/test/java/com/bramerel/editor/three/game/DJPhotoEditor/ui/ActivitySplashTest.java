/*
 * Robolectric tests, with native graphics, for the splash screen. They cover launching through the
 * manifest's launcher intent, the storage-permission request behind the start button, and the
 * source dialog's rows 0 (camera), 1 (gallery) and 2 (cancel). They also cover the rate button's
 * store intent and toast fallback, and the my-creations button. start mounts storage and
 * optionally grants ActivitySplash.permissions; choose then clicks start and taps a row of the
 * latest dialog, so it needs a granted start first. Results of started activities are fed back
 * with receiveResult to drive the activity's result handling.
 */
package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.bramerel.editor.three.game.DJPhotoEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivitySplashTest {

    /** Starts the manifest's launcher activity as Android does and saves what it shows. */
    @Test
    public void launcherOpensSplash() throws Exception {
        // Resolves the launcher as the system would, so the test fails if the manifest's launcher
        // entry stops pointing at ActivitySplash.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
        assertTrue(activity instanceof ActivitySplash);
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the decor view at a fixed 480 by 800 so the views have real sizes
        // when drawn into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.baannnerbottom).getVisibility());
    }

    private ActivitySplash start(boolean granted) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Without the grant, the start click requests permissions instead of opening the source
        // dialog, which the denial test relies on.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ActivitySplash.permissions);
        }
        return Robolectric.buildActivity(ActivitySplash.class).setup().get();
    }

    @Test
    public void startAsksForStorageAndSaysWhenDenied() {
        ActivitySplash splash = start(false);
        splash.findViewById(R.id.start).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Request code 102 identifies the storage request; the result passes back one denial for
        // each of three entries.
        assertEquals(102, request.requestCode);
        int denied = PackageManager.PERMISSION_DENIED;
        splash.onRequestPermissionsResult(102, request.requestedPermissions, new int[]{denied, denied, denied});
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
    }

    private AlertDialog choose(ActivitySplash splash, int item) {
        splash.findViewById(R.id.start).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Taps the row at index item, with item also used as the row id.
        dialog.getListView().performItemClick(null, item, item);
        return dialog;
    }

    @Test
    public void takePhotoStartsTheCameraOnTheTempFile() throws Exception {
        ActivityImageSaveTest.forgetFileProviderRoots();
        ActivitySplash splash = start(true);
        choose(splash, 0);
        ShadowActivity.IntentForResult camera = shadowOf(splash).getNextStartedActivityForResult();
        // Request code 3 marks the camera request; its output extra must be a content URI whose
        // authority is the package name plus the provider suffix.
        assertEquals(3, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://" + splash.getPackageName() + ".my.package.name.provider", output.getScheme() + "://" + output.getAuthority());
    }

    @Test
    public void galleryPictureIsCopiedAndCropped() throws Exception {
        ActivitySplash splash = start(true);
        choose(splash, 1);
        ShadowActivity.IntentForResult pick = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(2, pick.requestCode);
        // Leaves a nonzero pending action beforehand, so the final assertion shows the gallery
        // result resets it to 0.
        AppConstants.pendingAction = 100; // left by an editor gallery pick that was cancelled
        Uri picked = Uri.parse("content://media/external/images/1");
        // Registers three bytes as the picked image's content, so the copy can be checked by
        // length alone.
        shadowOf(splash.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(splash).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadowOf(splash).getNextStartedActivityForResult();
        // The gallery result leads on to ActivityCrop under request code 8, with the copied file's
        // path in the image-path extra.
        assertEquals(8, crop.requestCode);
        assertEquals(ActivityCrop.class.getName(), crop.intent.getComponent().getClassName());
        byte[] copied = Files.readAllBytes(new File(crop.intent.getStringExtra("image-path")).toPath());
        assertEquals(3, copied.length);
        assertEquals(0, AppConstants.pendingAction);
    }

    @Test
    public void cancelClosesTheDialog() {
        // Row 2 is cancel, which must dismiss the dialog.
        assertFalse(choose(start(true), 2).isShowing());
    }

    @Test
    public void rateOpensTheStorePage() {
        ActivitySplash splash = start(false);
        splash.findViewById(R.id.rate).performClick();
        Intent market = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + splash.getPackageName(), market.getDataString());
        // checkActivities(true) makes the shadow resolve intents only to installed activities, so
        // the second click finds no store and must toast instead.
        shadowOf(splash.getApplication()).checkActivities(true);
        splash.findViewById(R.id.rate).performClick();
        assertEquals("No app store is installed in device.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCreationsGoesThroughTheAdToItsScreen() {
        ActivitySplash splash = start(true);
        splash.findViewById(R.id.mycreation).performClick();
        // Expected directly after the click because StartAppAd.showAd calls adNotDisplayed at
        // once, so the ad step never holds the user back.
        assertEquals(ActivityMyCreation.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
