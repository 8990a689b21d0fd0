/*
 * Robolectric tests that walk the picture-preparation screens in order: a generated picture file
 * opens the crop screen, its done button leads to the eraser, the eraser's to the feather screen,
 * and the feather's save button to the editor. Each helper builds its stage on the one before, so
 * later tests replay the earlier steps on a fresh picture. Static state links screens and tests:
 * AppConstants.pendingAction picks where the crop goes, and ActivityCrop.croppedBitmap holds its
 * result.
 */
package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bramerel.editor.three.game.DJPhotoEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppConstants;

/** From a picture file through the crop, eraser and feather screens to the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityCropTest {
    /**
     * One file in the app's cache folder, rewritten by crop() for each test that needs a picture.
     */
    private final File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");

    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Drags from (p[0], p[1]) to (p[2], p[3]) in picture pixels. */
    private static void drag(ImageView view, float... p) {
        // mapPoints rewrites p in place from picture pixels to view coordinates, so the touches
        // land on those pixels whatever the view's scaling.
        view.getImageMatrix().mapPoints(p);
        touch(view, MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(view, MotionEvent.ACTION_MOVE, p[2], p[3]);
        touch(view, MotionEvent.ACTION_UP, p[2], p[3]);
    }

    private static int alpha(Bitmap b, int y) {
        return Color.alpha(b.getPixel(50, y));
    }

    private static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    private ActivityCrop open() {
        return Robolectric.buildActivity(ActivityCrop.class, new Intent().putExtra("image-path", file.getPath())).setup().get();
    }

    /** The crop screen on a 100x40 picture file, red on the left half, blue on the right. */
    private ActivityCrop crop() throws Exception {
        // Zero sends the crop on to the eraser; fromTheEditorItReturnsOk sets 100 afterwards to
        // make it return a result instead.
        AppConstants.pendingAction = 0;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 2x1 red and blue bitmap scaled without filtering keeps sharp halves: x 0 to 49
            // red, 50 to 99 blue, on all 40 rows.
            Bitmap two = Bitmap.createBitmap(new int[]{Color.RED, Color.BLUE}, 2, 1, Bitmap.Config.ARGB_8888);
            Bitmap.createScaledBitmap(two, 100, 40, false).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return open();
    }

    private static Intent done(Activity activity) {
        activity.findViewById(R.id.btn_done).performClick();
        // Idles the main looper so work the click posted has run before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The whole picture cropped, on the eraser with a stroke along its middle row. */
    private ActivityEraser eraser() throws Exception {
        ActivityEraser eraser = Robolectric.buildActivity(ActivityEraser.class, done(crop())).setup().get();
        // A horizontal stroke across row 20, the picture's middle, from x 10 to 90; the alpha
        // checks read column 50 of it.
        drag((ImageView) eraser.drawingView, 10, 20, 90, 20);
        return eraser;
    }

    private ActivityFeather feather() throws Exception {
        Intent next = done(eraser());
        assertEquals(ActivityFeather.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityFeather.class, next).setup().get();
    }

    @Test
    public void framedPartIsCroppedThenErased() throws Exception {
        ActivityCrop crop = crop();
        // Pulling the frame's bottom-right corner to the centre, then dragging from inside the
        // frame by (50, 20), is expected to leave a 50-pixel-wide frame whose first pixel is blue,
        // so over the right half.
        drag(crop.cropView, 100, 40, 50, 20);
        drag(crop.cropView, 25, 10, 75, 30);
        Intent next = done(crop);
        assertEquals(50, ActivityCrop.croppedBitmap.getWidth());
        assertEquals(Color.BLUE, ActivityCrop.croppedBitmap.getPixel(0, 0));
        assertEquals(ActivityEraser.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void fromTheEditorItReturnsOk() throws Exception {
        ActivityCrop crop = crop();
        // Set after crop() because crop() zeroes it; the done button must return RESULT_OK and
        // clear it back to 0.
        AppConstants.pendingAction = 100;
        done(crop);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
        assertEquals(0, AppConstants.pendingAction);
    }

    @Test
    public void unreadableFileClosesWithAToast() {
        file.delete();
        assertTrue(open().isFinishing());
        assertEquals("Could not open the picture.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void strokeErasesAndUndoRedoStepThroughIt() throws Exception {
        ActivityEraser eraser = eraser();
        // Row 20 under the stroke is fully transparent, while row 2, 18 pixels away, keeps full
        // alpha.
        assertEquals(0, alpha(eraser.shownBitmap, 20));
        assertEquals(255, alpha(eraser.shownBitmap, 2));
        eraser.undoButton.performClick();
        assertEquals(255, alpha(eraser.shownBitmap, 20));
        // One stroke gives one undo step, so undo disables after it and redo after replaying it.
        assertFalse(eraser.undoButton.isEnabled());
        eraser.redoButton.performClick();
        assertEquals(0, alpha(eraser.shownBitmap, 20));
        assertFalse(eraser.redoButton.isEnabled());
    }

    @Test
    public void resetAfterTheDialogRestoresTheOriginal() throws Exception {
        ActivityEraser eraser = eraser();
        // Reset asks first; clicking the positive button of the shown AlertDialog confirms it.
        eraser.findViewById(R.id.btn_reset).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(255, alpha(eraser.shownBitmap, 20));
        // Reset also empties both histories.
        assertFalse(eraser.undoButton.isEnabled() || eraser.redoButton.isEnabled());
    }

    @Test
    public void doneOpensFeatherWithTheErasedPicture() throws Exception {
        Bitmap sent = feather().sourceBitmap;
        assertEquals(0, alpha(sent, 20));
        assertEquals(255, alpha(sent, 2));
    }

    /** The bar's top, 20, is half the picture's height: the feather stays below it. */
    @Test
    public void featheringClearsTheEdgesAndSaveShowsItInTheEditor() throws Exception {
        ActivityFeather feather = feather();
        feather.featherSeekBar.setProgress(20);
        Bitmap feathered = shown(feather.mainImage);
        assertEquals(0, alpha(feathered, 2));
        feather.findViewById(R.id.save_image_btn).performClick();
        Intent edit = shadowOf(feather).getNextStartedActivity();
        // assertSame: the editor shows the very bitmap the feather screen showed, handed over by
        // the save listener through AppConstants.editedBitmap.
        assertSame(feathered, shown(Robolectric.buildActivity(ActivityEdit.class, edit).setup().get().editImage));
    }

    @Test
    public void featherPictureDrags() throws Exception {
        ImageView image = feather().mainImage;
        float x = image.getX(), y = image.getY();
        // The picture moves by the finger's change from (10, 10) to (30, 50), that is (20, 40).
        touch(image, MotionEvent.ACTION_DOWN, 10, 10);
        touch(image, MotionEvent.ACTION_MOVE, 30, 50);
        assertEquals(x + 20, image.getX(), 0);
        assertEquals(y + 40, image.getY(), 0);
    }
}
