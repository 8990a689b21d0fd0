package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.AdapterView;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityEdit;

/**
 * Applies the tapped one of the editor's 18 effects to the photo as a colour matrix: 0 the photo
 * as it is, 1-4 saturation, 5-7 colours rotated about the red, green or blue axis, 8 negative,
 * 9-17 tints (13-17 over grey, 13 sepia).
 */
public class EffectItemListener implements AdapterView.OnItemClickListener {
    public static final float[] SATURATIONS = {0, 0.4f, 1.8f, 3};
    public static final float[][] TINTS = {{1.3f, 1, 0.8f}, {0.8f, 1, 1.3f}, {1.2f, 1.2f, 0.8f}, {0.8f, 1.2f, 0.8f},
            {1.07f, 0.74f, 0.43f}, {0.8f, 0.9f, 1.2f}, {0.8f, 1.1f, 0.8f}, {1.2f, 0.8f, 0.8f}, {1.2f, 0.8f, 1.2f}};
    public final ActivityEdit edit;

    public EffectItemListener(ActivityEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ColorMatrix matrix = new ColorMatrix();
        if (position >= 1 && position <= 4) {
            matrix.setSaturation(SATURATIONS[position - 1]);
        } else if (position >= 5 && position <= 7) {
            matrix.setRotate(position - 5, 60);
        } else if (position == 8) {
            matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        } else if (position >= 9) {
            if (position >= 13) {
                matrix.setSaturation(0);
            }
            float[] tint = TINTS[position - 9];
            ColorMatrix scale = new ColorMatrix();
            scale.setScale(tint[0], tint[1], tint[2], 1);
            matrix.postConcat(scale);
        }
        edit.editImage.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
