package app.callbacks;

/**
 * Told when a full-screen ad closes, whether it was dismissed or failed to show.
 */
public interface OnAdDismissListener {
    void onDismissed();
}
