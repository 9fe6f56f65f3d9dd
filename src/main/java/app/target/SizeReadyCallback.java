package app.target;

/** Told the size a target wants its resource loaded at. */
public interface SizeReadyCallback {
}
