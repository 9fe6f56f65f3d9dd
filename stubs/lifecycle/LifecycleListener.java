/* Stand-in for Glide's LifecycleListener: told when its owner starts, stops and is destroyed. */
package lifecycle;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
