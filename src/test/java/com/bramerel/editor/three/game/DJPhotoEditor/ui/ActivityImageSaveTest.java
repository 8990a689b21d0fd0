package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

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

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityImageSaveTest {

    @Test
    public void saveWritesTheFrameAndOpensItsShareScreen() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppConstants.editedBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ActivityEdit edit = Robolectric.buildActivity(ActivityEdit.class).setup().get();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        edit.findViewById(R.id.iv_save).performClick();
        shadowOf(getMainLooper()).idle();
        Bitmap png = BitmapFactory.decodeFile(AppConstants.savedImagePath);
        assertEquals(edit.mainFrame.getWidth(), png.getWidth());
        assertEquals(edit.mainFrame.getHeight(), png.getHeight());
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(ActivityImageSave.class.getName(), next.getComponent().getClassName());
        ActivityImageSave save = Robolectric.buildActivity(ActivityImageSave.class, next).setup().get();
        assertEquals(AppConstants.savedImagePath, save.pathText.getText().toString());
        assertNotNull(save.shareImage.getDrawable());
    }

    private ActivityImageSave share() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "a.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppConstants.savedImagePath = file.getPath();
        return Robolectric.buildActivity(ActivityImageSave.class).setup().get();
    }

    @Test
    public void shareSendsThePictureAndText() throws Exception {
        ActivityImageSave save = share();
        save.findViewById(R.id.sharebtn).performClick();
        Intent send = shadowOf(save).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(AppConstants.savedImagePath), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Created by :- DJ Photo Editor"));
    }

    @Test
    public void appsSendOnlyWhenInstalled() throws Exception {
        ActivityImageSave save = share();
        shadowOf(save.getApplication()).checkActivities(true);
        save.findViewById(R.id.whatsapp_btn).performClick();
        assertEquals("WhatsApp is not installed in device.", ShadowToast.getTextOfLatestToast());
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
        assertTrue(save.isFinishing());
    }
}
