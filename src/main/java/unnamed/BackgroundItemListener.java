/*
 * Decodes the tapped asset and keeps it in the editor's backgroundBitmap as well as showing it.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityEdit;

import java.io.IOException;

/**
 * Makes the tapped background asset the editor's background picture.
 */
public class BackgroundItemListener implements AdapterView.OnItemClickListener {
    public final ActivityEdit edit;

    public BackgroundItemListener(ActivityEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // position indexes ActivityEdit's background path list, which must be in the same
            // order as the adapter's items; the stored bitmap is what the blur bar blurs later.
            edit.backgroundBitmap = BitmapFactory.decodeStream(edit.getAssets().open((String) ActivityEdit.getBackgroundPaths(edit).get(position)));
            edit.backgroundImage.setImageBitmap(edit.backgroundBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
