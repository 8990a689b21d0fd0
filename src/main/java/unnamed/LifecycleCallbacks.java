package unnamed;

/**
 * Listener for lifecycle events.
 */
public interface LifecycleCallbacks {

  void onStart();

  void onStop();

  void onDestroy();
}
