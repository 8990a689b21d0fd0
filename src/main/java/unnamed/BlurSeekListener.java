package unnamed;

import android.widget.SeekBar;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityEdit;

public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityEdit edit;

    public BlurSeekListener(ActivityEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
