/*
 * Robolectric tests for the saved-creations screen. Each test calls start, which marks shadow
 * external storage as mounted and builds ActivityMyCreation. Some tests first write PNG files into
 * the app's folder so the list has entries. One test checks the list order and that tapping an
 * item opens ActivityImageSave with that file's path left in AppConstants.savedImagePath. The
 * other checks that an empty view replaces the list when nothing is saved.
 */
package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.bramerel.editor.three.game.DJPhotoEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class ActivityMyCreationTest {

    /**
     * Storage must report mounted before setup runs the activity's lifecycle, and any files must
     * already exist by this call.
     */
    private ActivityMyCreation start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return Robolectric.buildActivity(ActivityMyCreation.class).setup().get();
    }

    @Test
    public void listsNewestFirstAndSharesTheTapped() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DJ Photo Editor");
        dir.mkdirs();
        // Two files whose names differ only in their timestamp part; the test expects the
        // later-named one at position 0, even though it is created second.
        File old = new File(dir, "20240101_120000.png");
        old.createNewFile();
        new File(dir, "20240102_120000.png").createNewFile();
        ActivityMyCreation screen = start();
        ListView list = screen.findViewById(R.id.list);
        assertEquals(2, list.getCount());
        assertEquals("20240102_120000.png", list.getItemAtPosition(0));
        // Position 1 holds the older file, so the tap must pass that file's full path on, not the
        // top entry's.
        shadowOf(list).performItemClick(1);
        assertEquals(ActivityImageSave.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(old.getPath(), AppConstants.savedImagePath);
    }

    @Test
    public void saysSoWhenNoneSaved() {
        // No files are written in this test, so the screen is expected to show its empty view and
        // hide the list.
        ActivityMyCreation screen = start();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.list).getVisibility());
    }
}
