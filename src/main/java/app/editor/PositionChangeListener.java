/*
 * Copies a new start and end position, given as longs, into the fragment's startTime and endTime
 * fields.
 */
package app.editor;

import kotlin.jvm.functions.Function2;

public final class PositionChangeListener implements Function2 {
   public final EditTextFragment fragment;

   public PositionChangeListener(EditTextFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object start, Object end) {
      this.invoke((Long) start, (Long) end);
      return kotlin.Unit.INSTANCE;
   }

   public final void invoke(long start, long end) {
      // The cast narrows to int, so 2147483648 becomes -2147483648.
      this.fragment.startTime = (int) start;
      this.fragment.endTime = (int) end;
   }
}
