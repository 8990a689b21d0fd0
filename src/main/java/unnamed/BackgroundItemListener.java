package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityEdit;

public class BackgroundItemListener implements AdapterView.OnItemClickListener {
    public final ActivityEdit edit;

    public BackgroundItemListener(ActivityEdit edit) {
        this.edit = edit;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
