package unnamed;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityEdit;

/**
 * A text sticker is deleted and selected as any other sticker.
 */
public class TextStickerOperationListener extends StickerOperationListener {
    public TextStickerOperationListener(ActivityEdit edit, StickerView sticker) {
        super(edit, sticker);
    }
}
