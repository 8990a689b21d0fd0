/*
 * Robolectric tests for the sticker picker and the stickers it puts on the editor. open builds
 * ActivityEdit over a 20 by 20 bitmap, clicks its sticker button, builds ActivitySticker from the
 * captured intent and taps the given grid cells. It stores the editor and request in the edit and
 * request fields, so tests must call open before reading them. Results go back to the editor by
 * hand with receiveResult, after which the sticker layer is driven with synthetic touches through
 * touch.
 */
package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.bramerel.editor.three.game.DJPhotoEditor.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityStickerTest {
    ActivityEdit edit;
    ShadowActivity.IntentForResult request;

    /**
     * Static so ActivityTextTest can reuse it; the edited bitmap is set before building because
     * the editor expects an image there.
     */
    static ActivityEdit editor() {
        AppConstants.editedBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(ActivityEdit.class).setup().get();
    }

    private ActivitySticker open(int... picks) {
        edit = editor();
        edit.findViewById(R.id.sticker).performClick();
        request = shadowOf(edit).getNextStartedActivityForResult();
        // Built from the editor's own request intent so the picker sees the same extras it would
        // on a device.
        ActivitySticker picker = Robolectric.buildActivity(ActivitySticker.class, request.intent).setup().get();
        for (int p : picks) {
            // Each pick taps position p, with p also used as the item id.
            picker.stickerGrid.performItemClick(null, p, p);
        }
        return picker;
    }

    /** Ends the drawer's slide: the host draws no frames, which would call computeScroll. */
    private boolean settled(ActivitySticker picker) {
        // Idles one second past the drawer animation, lets computeScroll finish the scroller step,
        // then idles again to run anything that step posted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        picker.drawerLayout.computeScroll();
        shadowOf(getMainLooper()).idle();
        return picker.drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void categoryDrawerAndBack() {
        ActivitySticker picker = open();
        ((NavigationView) picker.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.category5, 0);
        assertFalse(settled(picker));
        assertEquals(20, picker.stickerGrid.getAdapter().getCount());
        picker.findViewById(R.id.iv_Drawer_Open).performClick();
        assertTrue(settled(picker));
        // The first back only closes the open drawer and keeps the picker alive; the second back
        // finishes it.
        picker.onBackPressed();
        assertFalse(settled(picker) || picker.isFinishing());
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void tenthIsRefusedAndATapUnselects() {
        // Ten taps against a limit of nine: the tenth is refused with a toast and the count stays
        // at 9.
        ActivitySticker picker = open(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        assertEquals("9/9 Stickers Selected", picker.selectedCountText.getText().toString());
        assertEquals("You can select up to 9 stickers", ShadowToast.getTextOfLatestToast());
        // Tapping an already chosen cell unselects it, so 9 becomes 8.
        picker.stickerGrid.performItemClick(null, 0, 0);
        assertEquals("8/9 Stickers Selected", picker.selectedCountText.getText().toString());
    }

    /** Down at the first point, then moves through the others. */
    private void touch(ViewGroup layer, float... xy) {
        // xy holds x,y pairs: the first pair is the down event and each later pair a move; no up
        // event is sent.
        for (int i = 0; i < xy.length; i += 2) {
            layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
    }

    @Test
    public void threeStickersAreAddedSelectedMovedScaledAndDeleted() {
        ActivitySticker picker = open(0, 1, 2);
        // Unselected cell 3 has a background colour of 0, while selected cell 2 has a nonzero one.
        assertEquals(0, ((ColorDrawable) picker.stickerAdapter.getView(3, null, null).getBackground()).getColor());
        assertTrue(((ColorDrawable) picker.stickerAdapter.getView(2, null, null).getBackground()).getColor() != 0);
        picker.findViewById(R.id.iv_Done).performClick();
        // Feeds the picker's result code back to the editor as if the picker had finished
        // normally.
        shadowOf(edit).receiveResult(request.intent, shadowOf(picker).getResultCode(), null);
        shadowOf(getMainLooper()).idle();
        ViewGroup layer = edit.findViewById(R.id.stickerlay);
        assertEquals(3, layer.getChildCount());
        StickerView a = (StickerView) layer.getChildAt(1), b = (StickerView) layer.getChildAt(2);
        assertTrue(b.isSelected());
        float x = layer.getWidth() / 2f, y = layer.getHeight() / 2f;
        // Drags from the centre by 100 px; only the selected sticker b moves, so its first corner
        // ends 100 px right of a's.
        touch(layer, x, y, x + 100, y);
        assertEquals(100, b.corners()[0] - a.corners()[0], 0.01);
        // A tap at the centre now lands on a, since b has moved 100 px right, and the selection
        // switches to a.
        touch(layer, x, y);
        assertTrue(a.isSelected() && !b.isSelected());
        float[] c = a.corners();
        // c[4],c[5] is the corner used for scaling; moving it to 2c minus the centre doubles its
        // distance from the centre. For example, a corner 10 px right of centre goes to 20 px
        // right, so the width doubles.
        touch(layer, c[4], c[5], 2 * c[4] - x, 2 * c[5] - y);
        assertEquals(2 * (c[2] - c[0]), a.corners()[2] - a.corners()[0], 0.01);
        // A tap on the first corner deletes a, leaving two children in the layer and two entries
        // in getStickerViews.
        touch(layer, a.corners()[0], a.corners()[1]);
        assertEquals(2, layer.getChildCount());
        assertEquals(2, ActivityEdit.getStickerViews(edit).size());
    }
}
