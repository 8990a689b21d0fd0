package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A screen's back button: goes back as the device's back key does.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
