/*
 * Holds one ready flag; Holder.instance is created when Holder is first used.
 */
package readystate;

public final class ReadyState {
    public static final class Holder {
        public static final ReadyState instance = new ReadyState();
    }

    public boolean ready;
}
