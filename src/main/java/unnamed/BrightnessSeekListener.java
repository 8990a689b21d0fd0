/*
 * Passes the bar's raw progress, together with the editor's photo view, to
 * ActivityEdit.updateBrightness on every change; no value is mapped here, and the start and stop
 * tracking callbacks do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityEdit;

/**
 * The editor's brightness bar: 255 is neutral, below darkens and above brightens the photo.
 */
public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityEdit edit;

    public BrightnessSeekListener(ActivityEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ActivityEdit.updateBrightness(edit, edit.editImage, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
