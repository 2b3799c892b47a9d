/*
 * Function0 for PickPhotoActivity that reads a static constant and returns Unit with no other
 * effect.
 */
package app.callbacks;

import com.dorvetor.videomaker.activity.PickPhotoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambda for PickPhotoActivity that does nothing.
 */
public final class PickPhotoNoopAction implements Function0 {
    @Override
    public final Object invoke() {
        int defaultClickType = PickPhotoActivity.DEFAULT_CLICK_TYPE;
        return Unit.INSTANCE;
    }
}
