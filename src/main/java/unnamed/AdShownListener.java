package unnamed;

import android.content.Context;
import android.content.Intent;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityEdit;
import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityImageSave;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Opens the share screen on the saved picture once the save's ad is over. The task's progress
 * dialog was made on the editor, so its context starts the screen from there.
 */
public class AdShownListener implements StartAppAd.Listener {
    public final ActivityEdit.SaveImageTask task;

    public AdShownListener(ActivityEdit.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void adNotDisplayed() {
        Context context = task.progressDialog.getContext();
        context.startActivity(new Intent(context, ActivityImageSave.class));
    }
}
