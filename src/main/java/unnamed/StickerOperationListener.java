package unnamed;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityEdit;

/**
 * A sticker on the editor: its delete handle takes it off the editor, and a touch makes it the one
 * selected sticker.
 */
public class StickerOperationListener implements StickerView.OperationListener {
    public final ActivityEdit edit;
    public final StickerView sticker;

    public StickerOperationListener(ActivityEdit edit, StickerView sticker) {
        this.edit = edit;
        this.sticker = sticker;
    }

    @Override
    public void onDelete() {
        edit.stickerLayer.removeView(sticker);
        ActivityEdit.getStickerViews(edit).remove(sticker);
    }

    @Override
    public void onSelect() {
        edit.selectSticker(sticker);
    }
}
