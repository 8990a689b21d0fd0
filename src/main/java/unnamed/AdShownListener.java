package unnamed;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityEdit;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AdShownListener implements StartAppAd.Listener {
    public final ActivityEdit.SaveImageTask task;

    public AdShownListener(ActivityEdit.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void adNotDisplayed() {
    }
}
