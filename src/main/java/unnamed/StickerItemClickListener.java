package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivitySticker;

public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final ActivitySticker sticker;

    public StickerItemClickListener(ActivitySticker sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
