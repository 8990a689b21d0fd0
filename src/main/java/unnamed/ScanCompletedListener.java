package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityEdit;
import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityImageSave;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public ScanCompletedListener(ActivityEdit.SaveImageTask task) {
    }

    public ScanCompletedListener(ActivityImageSave save) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
