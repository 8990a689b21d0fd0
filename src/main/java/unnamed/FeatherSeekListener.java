package unnamed;

import android.widget.SeekBar;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityFeather;

/**
 * Feather seek bar: shows the source picture feathered by the bar's value, kept below half the
 * picture's smaller side, which insetBitmap cannot take.
 */
public class FeatherSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityFeather feather;

    public FeatherSeekListener(ActivityFeather feather) {
        this.feather = feather;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int side = Math.min(feather.sourceBitmap.getWidth(), feather.sourceBitmap.getHeight());
        feather.mainImage.setImageBitmap(feather.featherBitmap(feather.sourceBitmap, Math.min(progress, (side - 1) / 2)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
