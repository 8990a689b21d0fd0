package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivitySticker;

import java.util.ArrayList;

/**
 * A tap on the picker's grid selects the sticker (up to 9) or, when it was selected, unselects it;
 * the counter and the grid's marks follow.
 */
public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final ActivitySticker sticker;

    public StickerItemClickListener(ActivitySticker sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int resourceId = StickerLibrary.itemList.get(position).getResourceId();
        StickerItem chosen = null;
        for (StickerItem item : StickerLibrary.itemRegistry) {
            if (item.getResourceId() == resourceId) {
                chosen = item;
            }
        }
        if (chosen != null) {
            StickerLibrary.itemRegistry.remove(chosen);
        } else if (StickerLibrary.itemRegistry.size() < 9) {
            StickerLibrary.itemRegistry.add(new StickerItem(resourceId, true));
        } else {
            Toast.makeText(sticker, "You can select up to 9 stickers", Toast.LENGTH_SHORT).show();
            return;
        }
        ActivitySticker.getSelectedCountText(sticker).setText(StickerLibrary.itemRegistry.size() + "/9 Stickers Selected");
        // Re-marks the set on show: markSelected rebuilds itemList, the adapter's list.
        ArrayList<Integer> shown = new ArrayList<>();
        for (StickerItem item : StickerLibrary.itemList) {
            shown.add(item.getResourceId());
        }
        StickerLibrary.markSelected(shown);
        ActivitySticker.getStickerAdapter(sticker).notifyDataSetChanged();
    }
}
