/*
 * Opens the sticker screen's drawer from its start edge, which is the left in left-to-right
 * layouts, through ActivitySticker's getDrawerLayout accessor.
 */
package unnamed;

import android.support.v4.view.GravityCompat;
import android.view.View;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivitySticker;

public class DrawerOpenListener implements View.OnClickListener {
    public final ActivitySticker sticker;

    public DrawerOpenListener(ActivitySticker sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        ActivitySticker.getDrawerLayout(sticker).openDrawer(GravityCompat.START);
    }
}
