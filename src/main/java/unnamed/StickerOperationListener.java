package unnamed;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityEdit;

public class StickerOperationListener implements StickerView.OperationListener {
    public final ActivityEdit edit;
    public final StickerView sticker;

    public StickerOperationListener(ActivityEdit edit, StickerView sticker) {
        this.edit = edit;
        this.sticker = sticker;
    }

    @Override
    public void onDelete() {
    }

    @Override
    public void onSelect() {
    }
}
