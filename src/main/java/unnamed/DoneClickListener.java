/*
 * Sets RESULT_OK with no data intent, so the caller must read the choice from the shared
 * selection; finishing then returns control to that caller.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivitySticker;

/**
 * The sticker picker's done button: returns the selection (StickerLibrary.itemRegistry).
 */
public class DoneClickListener implements View.OnClickListener {
    public final ActivitySticker sticker;

    public DoneClickListener(ActivitySticker sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        sticker.setResult(Activity.RESULT_OK);
        sticker.finish();
    }
}
