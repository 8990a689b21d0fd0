package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityEdit;
import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityImageSave;

/**
 * Told when the media scanner has indexed a saved picture. Nothing in the app waits on the scan,
 * so the answer is only logged.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public ScanCompletedListener(ActivityEdit.SaveImageTask task) {
    }

    public ScanCompletedListener(ActivityImageSave save) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ScanCompleted", path + " -> " + uri);
    }
}
