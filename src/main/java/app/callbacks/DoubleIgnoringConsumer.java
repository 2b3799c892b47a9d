/*
 * Unboxes its argument, so any input that is not a Double throws, and otherwise ignores it.
 */
package app.callbacks;

/** Ignores the given value. */
public final class DoubleIgnoringConsumer implements xg.l_2 {
  @Override
  public final Object b(Object p1) {
    ((Double) p1).doubleValue();
    return kg.p_2.a;
  }
}
