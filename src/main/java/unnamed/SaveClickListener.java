package unnamed;

import android.view.View;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityFeather;

public class SaveClickListener implements View.OnClickListener {
    public final ActivityFeather feather;

    public SaveClickListener(ActivityFeather feather) {
        this.feather = feather;
    }

    @Override
    public void onClick(View view) {
    }
}
