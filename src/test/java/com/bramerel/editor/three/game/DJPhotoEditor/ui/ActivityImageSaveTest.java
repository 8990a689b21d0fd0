/*
 * Robolectric tests of saving from the editor and of the share screen that follows. save() builds
 * the editor on a blank 20x20 photo and clicks its save button with AsyncTask work run inline;
 * share() writes an 8x8 PNG to external storage and opens the share screen on it. Both clear
 * FileProvider's cached roots first, and the saved path travels through the static
 * AppConstants.savedImagePath.
 */
package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.bramerel.editor.three.game.DJPhotoEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityImageSaveTest {

    /** FileProvider keeps its roots in a static map, which outlives each test's storage folder. */
    static void forgetFileProviderRoots() throws Exception {
        // Reflection on the library's private cache field; once cleared, the next content URI is
        // worked out against the current test's storage folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static ActivityEdit save() throws Exception {
        forgetFileProviderRoots();
        AppConstants.editedBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ActivityEdit edit = Robolectric.buildActivity(ActivityEdit.class).setup().get();
        // AsyncTask work now runs on the calling thread, so the save has finished when
        // performClick returns; the idle then runs what it posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        edit.findViewById(R.id.iv_save).performClick();
        shadowOf(getMainLooper()).idle();
        return edit;
    }

    @Test
    public void saveWritesTheFrameAndOpensItsShareScreen() throws Exception {
        // Saving needs external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityEdit edit = save();
        Bitmap png = BitmapFactory.decodeFile(AppConstants.savedImagePath);
        // The PNG has the frame view's size, so the saved picture is the whole frame as laid out.
        assertEquals(edit.mainFrame.getWidth(), png.getWidth());
        assertEquals(edit.mainFrame.getHeight(), png.getHeight());
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(ActivityImageSave.class.getName(), next.getComponent().getClassName());
        ActivityImageSave save = Robolectric.buildActivity(ActivityImageSave.class, next).setup().get();
        // The share screen shows the same path and a preview of the picture.
        assertEquals(AppConstants.savedImagePath, save.pathText.getText().toString());
        assertNotNull(save.shareImage.getDrawable());
    }

    @Test
    public void failedSaveOpensNoShareScreen() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A plain file where the app's folder should be: the picture can't be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DJ Photo Editor").createNewFile());
        // Cleared first so the null afterwards shows the failed save recorded no path.
        AppConstants.savedImagePath = null;
        ActivityEdit edit = save();
        assertEquals("Could not save the picture.", ShadowToast.getTextOfLatestToast());
        assertNull(AppConstants.savedImagePath);
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    private ActivityImageSave share() throws Exception {
        forgetFileProviderRoots();
        File file = new File(Environment.getExternalStorageDirectory(), "a.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The share screen is started with no extras; it finds the picture through this static
        // path.
        AppConstants.savedImagePath = file.getPath();
        return Robolectric.buildActivity(ActivityImageSave.class).setup().get();
    }

    @Test
    public void shareSendsThePictureAndText() throws Exception {
        ActivityImageSave save = share();
        save.findViewById(R.id.sharebtn).performClick();
        // The share button starts a chooser, which carries the send intent in its EXTRA_INTENT.
        Intent send = shadowOf(save).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Other apps get a content URI that opens the saved picture.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(BitmapFactory.decodeStream(save.getContentResolver().openInputStream(stream)));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Created by :- DJ Photo Editor"));
    }

    @Test
    public void appsSendOnlyWhenInstalled() throws Exception {
        ActivityImageSave save = share();
        // With checkActivities on, Robolectric fails any start that no installed activity
        // resolves; the WhatsApp button is expected to answer with its toast.
        shadowOf(save.getApplication()).checkActivities(true);
        save.findViewById(R.id.whatsapp_btn).performClick();
        assertEquals("WhatsApp is not installed in device.", ShadowToast.getTextOfLatestToast());
        // With it off, starts no longer fail, so the Facebook and Instagram toasts come from
        // checking for the package, which each loop installs between its two clicks.
        shadowOf(save.getApplication()).checkActivities(false);
        int[] buttons = {R.id.fb_btn, R.id.instagram_btn};
        String[] names = {"Facebook", "Instagram"}, packages = {"com.facebook.katana", "com.instagram.android"};
        for (int i = 0; i < 2; i++) {
            save.findViewById(buttons[i]).performClick();
            assertEquals(names[i] + " is not installed in device.", ShadowToast.getTextOfLatestToast());
            PackageInfo app = new PackageInfo();
            app.packageName = packages[i];
            shadowOf(save.getPackageManager()).installPackage(app);
            save.findViewById(buttons[i]).performClick();
            assertEquals(packages[i], shadowOf(save).getNextStartedActivity().getPackage());
        }
    }

    @Test
    public void homeOpensTheSplash() throws Exception {
        ActivityImageSave save = share();
        save.findViewById(R.id.imgHome).performClick();
        assertEquals(ActivitySplash.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());
        // Home starts the splash and closes the share screen.
        assertTrue(save.isFinishing());
    }
}
