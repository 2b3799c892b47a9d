/*
 * Random source for a_2 built on ThreadLocalRandom, so each thread uses its own generator.
 */
package app.random;

import ah.a_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import yg.j_2;

public final class ThreadLocalRandomProvider extends a_2 {
    @Override
    public final int c(int i, int i2) {
        // The range runs from i inclusive to i2 exclusive, and nextInt throws when i is not below
        // i2.
        return ThreadLocalRandom.current().nextInt(i, i2);
    }

    @Override
    public final Random d() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        j_2.e(current, "current(...)");
        return current;
    }
}
