/*
 * Click callback held for an AudioPlayerActivity that leaves the player for the home screen. It
 * builds the intent from the clicked view's context but starts it from the activity.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorvetor.videomaker.activity.AudioPlayerActivity;
import com.dorvetor.videomaker.activity.HomeActivity;

/** Opens the home screen in a new, cleared task. */
public final class HomeNavigationHandler implements Function1 {
    public final AudioPlayerActivity activity;

    public HomeNavigationHandler(AudioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override public final Object invoke(Object value) {
        View view = (View) value;
        int defaultFlags = AudioPlayerActivity.DEFAULT_FLAGS;
        AudioPlayerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(view, "it");
        Context context = view.getContext();
        // Nothing starts if the view reports no context.
        if (context != null) {
            Intent intent = new Intent(context, HomeActivity.class);
            // setFlags replaces any existing flags on the intent rather than adding to them.
            intent.setFlags(268468224);
            activity.startActivity(intent);
        }

        return Unit.INSTANCE;
    }
}
