package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityEdit;
import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityImageSave;

/**
 * Told when the media scanner has indexed a saved picture. Nothing in the app waits on the scan,
 * so the answer is taken and left unused.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public ScanCompletedListener(ActivityEdit.SaveImageTask task) {
    }

    public ScanCompletedListener(ActivityImageSave save) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
