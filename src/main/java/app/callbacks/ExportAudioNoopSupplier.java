package app.callbacks;

/** Supplies a fixed value regardless of (void) input. */
public final class ExportAudioNoopSupplier implements xg.a_2 {
  @Override
  public final Object c() {
    // Returns kg.p_2.a with no side effects.
    return kg.p_2.a;
  }
}
