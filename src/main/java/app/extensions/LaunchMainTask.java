package app.extensions;

import hh.e0_2;

@qg.e_2(c = "com.dorvetor.videomaker.extension.Extensions$launchMain$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class LaunchMainTask extends qg.i_2 implements xg.p_2 {
    public final xg.a_2<kg.p_2> $callback;

    public LaunchMainTask(xg.a_2<kg.p_2> callback, og.d_2<? super LaunchMainTask> continuation) {
        super(2, (og.d_2) continuation);
        this.$callback = callback;
    }

    @Override
    public final og.d_2<kg.p_2> j(Object value, og.d_2<?> continuation) {
        // The value argument is ignored; only the callback is copied.
        return (og.d_2<kg.p_2>) (og.d_2) new LaunchMainTask(this.$callback, (og.d_2) continuation);
    }

    @Override
    public final Object o(Object scope, Object continuation) {
        // The scope must be an e0_2 or the cast fails.
        return ((LaunchMainTask) (Object) j((e0_2) scope, (og.d_2) continuation)).u(kg.p_2.a);
    }

    @Override
    public final Object u(Object result) {
        pg.a_2 suspended = pg.a_2.COROUTINE_SUSPENDED;
        kg.j_2.b(result);
        // The callback runs on whatever thread resumes this block.
        this.$callback.c();
        return kg.p_2.a;
    }
}
