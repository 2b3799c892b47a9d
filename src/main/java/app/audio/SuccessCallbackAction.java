/*
 * No-argument action that passes its stored path to its stored ExportCallback. AudioMergeCallback
 * builds one with the merged output path. A null path fails checkNotNull, so the callback never
 * runs.
 */
package app.audio;

import app.video.render.ExportCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessCallbackAction implements Function0 {
    public final Function1 $successCallback;
    public final String $videoPath;

    public SuccessCallbackAction(String str, ExportCallback exportCallback) {
        this.$successCallback = exportCallback;
        this.$videoPath = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.$successCallback;
        Intrinsics.checkNotNullParameter(function1, "$successCallback");
        String str = this.$videoPath;
        Intrinsics.checkNotNull(str);
        function1.invoke(str);
        return Unit.INSTANCE;
    }
}
