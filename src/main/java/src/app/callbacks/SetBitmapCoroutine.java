package app.callbacks;

import android.graphics.Bitmap;

import com.dorvetor.videomaker.ui.customview.DurationOperatorView;

/**
 * Coroutine body that adds one thumbnail to the duration view.
 */
@qg.e_2(c = "com.dorvetor.videomaker.activity.CutVideoActivity$initSeekbarChangeDuration$3$1$1", f = "CutVideoActivity.kt", l = {}, m = "invokeSuspend")
public final class SetBitmapCoroutine extends qg.i_2 implements xg.p_2 {
    public final Bitmap bitmap;
    public final DurationOperatorView view;

    public SetBitmapCoroutine(Bitmap bitmap, DurationOperatorView durationOperatorView, og.d_2<? super SetBitmapCoroutine> continuation) {
        this.bitmap = bitmap;
        view = durationOperatorView;
        super(2, (og.d_2) continuation);
    }

    @Override
    public final og.d_2<kg.p_2> j(Object value, og.d_2<?> continuation) {
        // Each launch gets a fresh instance that carries the same bitmap and view.
        return (og.d_2<kg.p_2>) (og.d_2) new SetBitmapCoroutine(bitmap, view, (og.d_2) continuation);
    }

    @Override
    public final Object o(Object scope, Object continuation) {
        return ((SetBitmapCoroutine) (Object) j((hh.e0_2) scope, (og.d_2) continuation)).u(kg.p_2.a);
    }

    @Override
    public final Object u(Object result) {
        kg.j_2.b(result);
        Bitmap bitmap = this.bitmap;
        // A null bitmap adds nothing, so the view only ever receives real frames.
        if (bitmap != null) {
            view.addThumbnail(bitmap);
        }
        return kg.p_2.a;
    }
}
