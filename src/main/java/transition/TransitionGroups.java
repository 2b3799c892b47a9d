/*
 * Holds ten fixed lists of transition ids, one per family. Together they cover each id from 17 to
 * 75 exactly once, and no list is in numeric order.
 */
package transition;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

// Transition ids by group; see TransitionNames for their display names.
public final class TransitionGroups {

    /**
     * These are public, mutable ArrayLists built once at class load and shared by every reader, so
     * adding or removing an id through one reference changes the group everywhere.
     */
    public static final ArrayList<Integer> glitchGroup = CollectionsKt.arrayListOf(new Integer[]{42, 41,
            46, 45, 44, 43
    });

    public static final ArrayList<Integer> angularGroup = CollectionsKt.arrayListOf(new Integer[]{17, 20,
            22, 21, 18, 19
    });

    /**
     * The film group has only five ids, 71 to 75, while each of the other nine groups has six.
     */
    public static final ArrayList<Integer> filmGroup = CollectionsKt.arrayListOf(new Integer[]{72, 73,
            75, 74, 71
    });

    public static final ArrayList<Integer> doorGroup = CollectionsKt.arrayListOf(new Integer[]{37, 36,
            40, 35, 38, 39
    });

    public static final ArrayList<Integer> swipeGroup = CollectionsKt.arrayListOf(new Integer[]{65, 67,
            66, 68, 69, 70
    });

    public static final ArrayList<Integer> rippleGroup = CollectionsKt.arrayListOf(new Integer[]{53, 57,
            56, 54, 55, 58
    });

    public static final ArrayList<Integer> squareGroup = CollectionsKt.arrayListOf(new Integer[]{64, 59,
            61, 60, 62, 63
    });

    public static final ArrayList<Integer> circleGroup = CollectionsKt.arrayListOf(new Integer[]{23, 28,
            25, 27, 26, 24
    });

    public static final ArrayList<Integer> crossGroup = CollectionsKt.arrayListOf(new Integer[]{31, 32,
            30, 29, 33, 34
    });

    public static final ArrayList<Integer> mosaicGroup = CollectionsKt.arrayListOf(new Integer[]{47, 50,
            49, 48, 51, 52
    });

}
