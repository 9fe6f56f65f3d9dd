package app.target;

/** Told the size a target wants its resource loaded at. */
public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
