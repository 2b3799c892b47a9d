/*
 * Holds four int arrays of attribute resource ids, of lengths 1, 2, 16 and 14. Within each
 * multi-element array the ids run consecutively, increasing by one.
 */
package app.res;

/**
 * Styleable attribute id arrays.
 */
public final class StyleableIds {

    public static final int[] STYLEABLE_SINGLE = {2130969494};

    public static final int[] STYLEABLE_PAIR = {2130969289, 2130969290};

    public static final int[] STYLEABLE_SIXTEEN = {2130970007, 2130970008, 2130970009, 2130970010, 2130970011,
            2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970018, 2130970019,
            2130970020, 2130970021, 2130970022};

    public static final int[] STYLEABLE_FOURTEEN = {2130970049, 2130970050, 2130970051, 2130970052, 2130970053,
            2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061,
            2130970062};
}
