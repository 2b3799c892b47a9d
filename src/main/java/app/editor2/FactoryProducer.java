/*
 * Zero-argument function over a fragment; each invoke evaluates fragment.U().i() at call time, not
 * at construction.
 */
package app.editor2;

import androidx.fragment.app.Fragment;

import app.function.Function0;
import app.jvm.internal.LambdaImpl;

public final class FactoryProducer extends LambdaImpl implements Function0 {
    public final Fragment fragment;

    public FactoryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.U().i();
    }
}
