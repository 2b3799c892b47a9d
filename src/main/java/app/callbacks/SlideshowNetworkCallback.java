/*
 * Reacts to the system reporting a usable network by asking the slideshow editor's view model to
 * reload its online content, so that content can load once connectivity returns.
 */
package app.callbacks;

import android.net.ConnectivityManager;
import android.net.Network;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;

public final class SlideshowNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final EditSlideshowActivity activity;

    public SlideshowNetworkCallback(EditSlideshowActivity editSlideshowActivity) {
        activity = editSlideshowActivity;
    }

    @Override
    public final void onAvailable(Network network) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        int i = EditSlideshowActivity.TOOL_START_INDEX;
        // This runs on every availability report, so each reconnect triggers another reload.
        activity.getViewModel().reloadOnlineContent();
    }
}
