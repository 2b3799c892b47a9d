/*
 * Starts activities from an Activity. startActivityWithAnim builds an Intent for the runtime class
 * of the given BaseActivity, attaches an optional Bundle under key_bundle, starts the activity and
 * then applies the chosen transition. navigateToHome starts HomeActivity with a fixed flag set.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.navigation.TransitionAnim;
import app.videoedit.BaseActivity;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.HomeActivity;
import com.dorvetor.videomaker.activity.PermissionActivity;

public final class ActivityNavigator {
    // Bits of defaultsMask mark the arguments that take their default value.
    public static void startActivityWithAnim(Activity $this$startActivityWithAnim, BaseActivity clazz, Bundle data, int defaultsMask) {
        // Stays null unless bit 8 is set, and the null check below then throws, so callers must
        // pass bit 8. For example, mask 10 (bits 2 and 8) gives no extras and the DEFAULT
        // transition.
        TransitionAnim animType = null;
        if ((defaultsMask & 2) != 0) {
            data = null;
        }
        if ((defaultsMask & 8) != 0) {
            animType = TransitionAnim.DEFAULT;
        }
        final String format = "<this>";
        Intrinsics.checkNotNullParameter($this$startActivityWithAnim, format);
        final String format2 = "transitionAnim";
        Intrinsics.checkNotNullParameter(animType, format2);
        final Intent intent = new Intent($this$startActivityWithAnim, clazz.getClass());
        if (data != null) {
            intent.putExtra("key_bundle", data);
        }
        $this$startActivityWithAnim.startActivity(intent);
        // overridePendingTransition must follow startActivity to affect this launch. NONE passes 0
        // and 0 to suppress the animation, and DEFAULT keeps the system transition.
        switch (animType) {
            case NONE: {
                $this$startActivityWithAnim.overridePendingTransition(0, 0);
                break;
            }
            case DEFAULT: {
                break;
            }
            case LEFT_TO_RIGHT: {
                $this$startActivityWithAnim.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                break;
            }
            case RIGHT_TO_LEFT: {
                $this$startActivityWithAnim.overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            }
            case BOT_TO_TOP: {
                $this$startActivityWithAnim.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                break;
            }
            default: {
                break;
            }
        }
    }

    public static void navigateToHome(PermissionActivity $this$navigateToHome, HomeActivity clazz) {
        Intrinsics.checkNotNullParameter($this$navigateToHome, "<this>");
        final Intent intent = new Intent($this$navigateToHome, HomeActivity.class);
        // Replaces any flags on the intent with this fixed set.
        intent.setFlags(268468224);
        $this$navigateToHome.startActivity(intent);
    }
}
