package unnamed;

import android.content.Intent;

import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivityMyCreation;
import com.bramerel.editor.three.game.DJPhotoEditor.ui.ActivitySplash;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Opens the my creations screen once the splash screen's ad is over.
 */
public class AdDismissListener implements StartAppAd.Listener {
    public final ActivitySplash splash;

    public AdDismissListener(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public void adNotDisplayed() {
        splash.startActivity(new Intent(splash, ActivityMyCreation.class));
    }
}
