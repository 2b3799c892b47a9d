/*
 * Turns CLOSE_SYSTEM_DIALOGS broadcasts into home-key and recent-apps callbacks. The outer object
 * holds the context, a filter for that action, the listener and the time of the last home-key
 * callback. SystemDialogReceiver is an inner class, so it reads the listener and reads and updates
 * that timestamp directly. Callbacks arrive only after a receiver is registered with
 * closeDialogsFilter and homeKeyListener is set.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class HomeKeyWatcher {
    public final Context context;
    public final IntentFilter closeDialogsFilter;
    public HomeKeyListener homeKeyListener;
    /**
     * Wall-clock milliseconds of the last delivered home key. It starts at 0, so the first press
     * passes the 500 ms gap.
     */
    public long lastTriggerTime;
    public SystemDialogReceiver receiver;

    public HomeKeyWatcher(Context context) {
        this.context = context;
        this.closeDialogsFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
    }

    public interface HomeKeyListener {
        void onHomeKey();
        void onRecentApps();
    }

    public final class SystemDialogReceiver extends BroadcastReceiver {
        public final String reasonExtraKey = "reason";
        public final String recentAppsReason = "recentapps";
        public final String homeKeyReason = "homekey";

        public SystemDialogReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            String action = intent.getAction();
            if (Intrinsics.areEqual(action, "android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra(this.reasonExtraKey);
                // Broadcasts without a reason extra are ignored entirely.
                if (reason != null) {
                    Log.e("hg", "action:" + action + ",reason:" + reason);
                    HomeKeyListener listener = HomeKeyWatcher.this.homeKeyListener;
                    // With no listener the event is dropped, and lastTriggerTime stays unchanged.
                    if (listener != null) {
                        if (Intrinsics.areEqual(reason, this.homeKeyReason)) {
                            long timeDiff = System.currentTimeMillis() - HomeKeyWatcher.this.lastTriggerTime;
                            // Debounces home presses. With a last trigger at 1000 ms, a press at
                            // 1300 ms (gap 300) is ignored, while a press at 1600 ms (gap 600)
                            // fires and becomes the new reference.
                            if (timeDiff > 500) {
                                HomeKeyWatcher.this.lastTriggerTime = System.currentTimeMillis();
                                listener.onHomeKey();
                            }
                        } else {
                            // Recent-apps events are not debounced, and any other reason is
                            // ignored.
                            if (Intrinsics.areEqual(reason, this.recentAppsReason)) {
                                listener.onRecentApps();
                            }
                        }
                    }
                }
            }
        }
    }
}
