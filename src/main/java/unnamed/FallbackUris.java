package unnamed;

import android.net.Uri;
import android.provider.MediaStore;

public class FallbackUris {
    /**
     * Where the camera writes when external storage is not mounted: the internal media store.
     */
    public static Uri cameraUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
}
