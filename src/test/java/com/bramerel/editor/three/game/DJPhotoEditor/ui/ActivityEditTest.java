/*
 * Robolectric tests of the editor screen, each on a fresh blank photo made by open(). They press
 * its buttons, move its seek bars and send hand-made touch sequences to its lists, then check what
 * is shown: the background image, the colour filter on the photo, dialogs and started activities.
 * The main looper is idled after clicks and touches so work the screen posts has run before the
 * checks.
 */
package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityEditTest {

    private ActivityEdit open() {
        // The editor takes its photo from this static field when created, so it is set before each
        // build; a blank 4x4 bitmap is enough.
        AppConstants.editedBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(ActivityEdit.class).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Reads the photo's ColorMatrixColorFilter back as its 20 values, row by row for red, green,
     * blue and alpha, five each.
     */
    private static float[] filter(ActivityEdit edit) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) edit.editImage.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    private static void touch(View list, int action, float x, long time) {
        // time is milliseconds after now and serves as both down and event time, so steps at 0 and
        // 50 read as a 50 ms gesture; y is fixed at 10.
        time += SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 10, 0));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void tapOnABackgroundShowsThatAsset() throws Exception {
        ActivityEdit edit = open();
        click(edit.backgroundsButton);
        // A down and an up 50 ms apart at x 100 make a tap on the list item there, expected to be
        // the second background asset.
        touch(edit.backgroundList, MotionEvent.ACTION_DOWN, 100, 0);
        touch(edit.backgroundList, MotionEvent.ACTION_UP, 100, 50);
        Bitmap asset = BitmapFactory.decodeStream(edit.getAssets().open("bgs/bg2.png"));
        assertTrue(shown(edit.backgroundImage).sameAs(asset));
    }

    @Test
    public void blurChangesTheBackgroundAndZeroLeavesIt() {
        ActivityEdit edit = open();
        edit.backgroundBitmap = Bitmap.createBitmap(new int[]{Color.WHITE, Color.BLACK}, 2, 1, Bitmap.Config.ARGB_8888);
        edit.blurSeekBar.setProgress(10);
        assertFalse(shown(edit.backgroundImage).sameAs(edit.backgroundBitmap));
        edit.blurSeekBar.setProgress(0);
        // Blur 0 must show the unchanged background again, pixel for pixel.
        assertTrue(shown(edit.backgroundImage).sameAs(edit.backgroundBitmap));
    }

    @Test
    public void brightnessShiftsRedGreenAndBlue() {
        ActivityEdit edit = open();
        edit.brightnessSeekBar.setProgress(300);
        float[] m = filter(edit);
        // Indices 4, 9 and 14 are the red, green and blue offsets; they follow progress minus 255,
        // so 300 gives 45 and 200 gives -55.
        assertArrayEquals(new float[]{45, 45, 45}, new float[]{m[4], m[9], m[14]}, 0);
        edit.brightnessSeekBar.setProgress(200);
        m = filter(edit);
        assertArrayEquals(new float[]{-55, -55, -55}, new float[]{m[4], m[9], m[14]}, 0);
    }

    /** 18 different effects, the first the photo as it is; a fling scrolls to the list's end. */
    @Test
    public void effectsDifferAndTheListFlingsToItsEnd() {
        ActivityEdit edit = open();
        click(edit.effectButton);
        List<String> effects = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            // Clicks item i with no view, then records the filter that click set.
            edit.effectList.performItemClick(null, i, i);
            effects.add(Arrays.toString(filter(edit)));
        }
        // Item 0 leaves the identity matrix, the photo as it is.
        assertEquals(Arrays.toString(new ColorMatrix().getArray()), effects.get(0));
        assertEquals(18, effects.stream().distinct().count());
        // A leftward swipe, x 300 to 200 in 20 ms, flings the list; two seconds of idle let the
        // scroll settle.
        touch(edit.effectList, MotionEvent.ACTION_DOWN, 300, 0);
        touch(edit.effectList, MotionEvent.ACTION_MOVE, 250, 10);
        touch(edit.effectList, MotionEvent.ACTION_UP, 200, 20);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A tap at the left edge then picks the first visible item, expected to be effect 13.
        touch(edit.effectList, MotionEvent.ACTION_DOWN, 10, 0);
        touch(edit.effectList, MotionEvent.ACTION_UP, 10, 50);
        assertEquals(13, effects.indexOf(Arrays.toString(filter(edit))));
    }

    @Test
    public void noneClearsAndAChosenColourFillsTheBackground() {
        ActivityEdit edit = open();
        click(edit.noneButton);
        assertNull(shown(edit.backgroundImage));
        click(edit.colorButton);
        Dialog first = ShadowDialog.getLatestDialog();
        // Colour swatches are found by a tag holding their colour value.
        click(first.getWindow().getDecorView().findViewWithTag(Color.BLUE));
        assertEquals(Color.BLUE, ((ColorDrawable) edit.backgroundImage.getBackground()).getColor());
        // Choosing a colour closes the picker while another dialog is showing, and the screen
        // holds one fragment.
        assertTrue(!first.isShowing() && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, edit.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void galleryPictureIsCroppedIntoTheBackground() {
        ActivityEdit edit = open();
        click(edit.galleryButton);
        // The gallery button starts a pick; its answer is a content URI backed by a one-byte
        // stream.
        var pick = shadowOf(edit).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://media/external/images/1");
        shadowOf(edit.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1}));
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The editor then starts a crop for a result; croppedBitmap is set before answering, as
        // the editor shows that bitmap once the crop returns OK.
        var crop = shadowOf(edit).getNextStartedActivityForResult();
        ActivityCrop.croppedBitmap = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertEquals(ActivityCrop.croppedBitmap, shown(edit.backgroundImage));
    }

    @Test
    public void photoDragsAndBackLeavesTheEditor() {
        ActivityEdit edit = open();
        float x = edit.editImage.getX();
        touch(edit.editImage, MotionEvent.ACTION_DOWN, 10, 0);
        touch(edit.editImage, MotionEvent.ACTION_MOVE, 40, 10);
        // The photo follows the finger's x change, 10 to 40.
        assertEquals(x + 30, edit.editImage.getX(), 0);
        click(edit.backButton);
        assertTrue(edit.isFinishing());
    }
}
