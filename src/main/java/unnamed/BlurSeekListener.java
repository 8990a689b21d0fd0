package unnamed;

import android.widget.SeekBar;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityEdit;

/**
 * The editor's blur bar: shows the background picture blurred by the bar's value (0 unblurred).
 */
public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityEdit edit;

    public BlurSeekListener(ActivityEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        edit.backgroundImage.setImageBitmap(BlurHelper.blur(edit.backgroundBitmap, progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
