package unnamed;

import android.widget.SeekBar;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityFeather;

public class FeatherSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityFeather feather;

    public FeatherSeekListener(ActivityFeather feather) {
        this.feather = feather;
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
