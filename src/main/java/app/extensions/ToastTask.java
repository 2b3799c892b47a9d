package app.extensions;

import android.content.Context;
import android.widget.Toast;

@qg.e_2(c = "com.dorvetor.videomaker.extension.ContextExKt$toast$2", f = "ContextEx.kt", l = {}, m = "invokeSuspend")
public final class ToastTask extends qg.i_2 implements xg.l_2 {
    public final Context $this_toast;
    public final int duration;
    public final String message;

    public ToastTask(Context context, String message, int duration, og.d_2<? super ToastTask> continuation) {
        super(1, (og.d_2) continuation);
        this.$this_toast = context;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public final og.d_2<kg.p_2> s(og.d_2<?> continuation) {
        // Builds a fresh copy bound to the new continuation, so one instance is never resumed
        // twice.
        return (og.d_2<kg.p_2>) (og.d_2) new ToastTask(this.$this_toast, this.message, this.duration, (og.d_2) continuation);
    }

    @Override
    public final Object b(Object continuation) {
        // Runs the new copy immediately with a unit result.
        return ((ToastTask) (Object) s((og.d_2) continuation)).u(kg.p_2.a);
    }

    @Override
    public final Object u(Object result) {
        pg.a_2 suspended = pg.a_2.COROUTINE_SUSPENDED;
        kg.j_2.b(result);
        Toast.makeText(this.$this_toast, this.message, this.duration).show();
        return kg.p_2.a;
    }
}
