/*
 * Maps each text alignment to the integer code that is kept as a sticker's ordinal.
 */
package app.editor;

public enum Alignment {
    LEFT(1),
    MIDDLE(0),
    RIGHT(2);

    private static final kotlin.enums.EnumEntries<Alignment> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * Codes differ from ordinal(): MIDDLE is declared second yet stores 0.
     */
    private final int type;

    Alignment(int type) {
        this.type = type;
    }

    public static kotlin.enums.EnumEntries<Alignment> getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
