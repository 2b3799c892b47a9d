package app.effect;

import kg.p_2;

import xg.a_2;

/**
 * Callback with no effect. It only returns kg.p_2.a.
 */
public final class ReturnUnitFunction implements a_2 {
    @Override
    public final Object c() {
        int i = CustomAnimEffectFragment.DEFAULT_INDEX;
        return p_2.a;
    }
}
