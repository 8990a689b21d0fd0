/*
 * Robolectric test of the text screen opened from the editor's text button. Pressing done with an
 * empty field must toast and keep the screen open. Typed text is rendered into
 * ActivityText.textBitmap, and once the result reaches the editor through receiveResult, that
 * bitmap becomes the selected sticker in the sticker layer.
 */
package com.bramerel.editor.three.game.DJPhotoEditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bramerel.editor.three.game.DJPhotoEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityTextTest {

    @Test
    public void emptyTextIsRefusedATypedOneBecomesASticker() {
        ActivityEdit edit = ActivityStickerTest.editor();
        edit.findViewById(R.id.text).performClick();
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        ActivityText screen = Robolectric.buildActivity(ActivityText.class, request.intent).setup().get();
        // The field starts empty, so done must refuse and the screen must stay open.
        screen.findViewById(R.id.iv_done).performClick();
        assertEquals("Please enter a text", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        ((EditText) screen.findViewById(R.id.et_text)).setText("Hello");
        screen.findViewById(R.id.iv_done).performClick();
        Bitmap text = ActivityText.textBitmap;
        // Compared with a blank bitmap of the same size and config, which proves the text was
        // actually drawn.
        assertFalse(text.sameAs(Bitmap.createBitmap(text.getWidth(), text.getHeight(), text.getConfig())));
        shadowOf(edit).receiveResult(request.intent, shadowOf(screen).getResultCode(), null);
        StickerView sticker = (StickerView) ((ViewGroup) edit.findViewById(R.id.stickerlay)).getChildAt(0);
        // assertSame checks that the sticker holds the very bitmap object made by the text screen,
        // not a copy.
        assertSame(text, sticker.bitmap);
        assertTrue(sticker.isSelected());
    }
}
