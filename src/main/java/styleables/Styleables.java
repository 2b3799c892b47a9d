/*
 * Holds integer arrays of attribute resource IDs, grouped by name. The values are fixed in the
 * code, and attrsStyle and attrsBackground share their first ID.
 */
package styleables;

public final class Styleables {
    public static final int[] attrsStyle = {16843173, 16843551, 16844359, 2130968635, 2130969296};
    public static final int[] attrsCustom = {2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176};
    public static final int[] attrsLayout = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969168, 2130969177, 2130969178,
            2130969179, 2130970046};
    public static final int[] attrsText = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static final int[] attrsBackground = {16843173, 16844052};
}
