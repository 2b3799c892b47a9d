/*
 * Two static int arrays of consecutive ids: GROUP_FIRST holds 3 and GROUP_SECOND the next 13.
 */
package app.styles;

// Attribute resource ids of two styleable groups
public final class StyleableIds {
    public static final int[] GROUP_FIRST = {2130970072, 2130970073, 2130970074};
    public static final int[] GROUP_SECOND = {2130970075, 2130970076, 2130970077, 2130970078, 2130970079, 2130970080, 2130970081,
            2130970082, 2130970083, 2130970084, 2130970085, 2130970086, 2130970087};
}
