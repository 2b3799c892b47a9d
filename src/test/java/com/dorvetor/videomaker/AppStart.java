package com.dorvetor.videomaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.junit.Test;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;
import org.junit.runner.notification.RunNotifier;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app under Robolectric from its launcher activity and follows every screen it opens,
 * printing each one. Media permissions are granted unless -Dpermissions=denied is given.
 * Run: mvn -B -q test-compile exec:java (see README).
 */
public class AppStart {

    public static void main(String[] args) throws Exception {
        RunNotifier notifier = new RunNotifier();
        notifier.addListener(new RunListener() {
            @Override
            public void testFailure(Failure failure) {
                failure.getException().printStackTrace();
            }
        });
        new RobolectricTestRunner(AppStart.class).run(notifier);
        // Robolectric leaves worker threads behind; the start ends with its last screen.
        System.exit(0);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!"denied".equals(System.getProperty("permissions"))) {
            shadowOf(app).grantPermissions(Screens.MEDIA_PERMISSIONS);
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Screens.open(launcher);
        while (screen != null) {
            System.out.println("Screen: " + Screens.describe(screen));
            screen = Screens.openNext(screen);
        }
    }

    /** Opens screens the way the system would: the launcher first, then each started activity. */
    public static final class Screens {
        public static final String[] MEDIA_PERMISSIONS = {
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_EXTERNAL_STORAGE"};

        public static Activity open(Intent intent) throws ReflectiveOperationException {
            // The host's part: Robolectric does not create the manifest's providers by itself.
            if (TedPermissionProvider.context != RuntimeEnvironment.getApplication()) {
                Robolectric.setupContentProvider(TedPermissionProvider.class);
            }
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            // The host's part: the window manager tells a shown window that it is visible, which
            // Robolectric leaves out (without it no animation runs).
            Object viewRoot = activity.getWindow().getDecorView().getViewRootImpl();
            viewRoot.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(viewRoot, true);
            return activity;
        }

        /** Lets up to 30 s of app time pass, then opens the activity the current one started. */
        public static Activity openNext(Activity current) throws ReflectiveOperationException {
            Application app = RuntimeEnvironment.getApplication();
            for (int i = 0; i < 300; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    return open(next);
                }
            }
            return null;
        }

        public static String describe(Activity activity) {
            StringBuilder text = new StringBuilder(activity.getClass().getSimpleName());
            if (activity instanceof FragmentActivity) {
                for (Fragment host : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    for (Fragment shown : host.getChildFragmentManager().getFragments()) {
                        text.append(" > ").append(shown.getClass().getSimpleName());
                    }
                }
            }
            return text.toString();
        }
    }
}
