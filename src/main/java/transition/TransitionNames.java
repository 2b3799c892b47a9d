/*
 * Turns an integer transition id into its display label with one switch. Ids 2 and 3 get
 * upper-case mode labels, 4 to 13 get "Group" labels, and 14 to 75 each name a single effect.
 * Values outside 2 to 75 are not mapped, including 0 and 1.
 */
package transition;

public final class TransitionNames {

    // Display name of a transition id; unknown ids give "NONE".
    public final static String transitionName(int transitionType) {
        // The match is on the exact id, so an id renumbered in TransitionGroups must be changed
        // here too. Otherwise its label quietly becomes the default.
        switch (transitionType) {
            // Ids 2 and 3 share the upper-case style of the default label, unlike the effect names
            // below them.
            case 2:
                return "RANDOM";

            case 3:
                return "CUSTOM";

            // Ids 4 to 13 carry "Group" labels, but they are separate from the lists in
            // TransitionGroups, which hold only values from 17 to 75.
            case 4:
                return "Group Art";

            case 5:
                return "Group Basic";

            case 6:
                return "Group Classic";

            case 7:
                return "Group Color";

            case 8:
                return "Group Line";

            case 9:
                return "Group Magic";

            case 10:
                return "Group Modern";

            case 11:
                return "Group Shape";

            case 12:
                return "Group Style";

            case 13:
                return "Group Trending";

            // Ids 14, 15 and 16 name effects that belong to no TransitionGroups list.
            case 14:
                return "Board";

            case 15:
                return "Blend Horizontal";

            case 16:
                return "Blend Vertical";

            // From here to 75, every id is in exactly one TransitionGroups list. For example, 17
            // (Fade) is the first entry of angularGroup, and 20 (Angular) is its second.
            case 17:
                return "Fade";

            case 18:
                return "Horizontal triangle";

            case 19:
                return "Vertical triangle";

            case 20:
                return "Angular";

            case 21:
                return "Heart";

            case 22:
                return "Bounce";

            case 23:
                return "Butterfly wave";

            case 24:
                return "Maple leaf";

            case 25:
                return "Circle zoom";

            case 26:
                return "Circle";

            case 27:
                return "Circle open";

            case 28:
                return "Color phase";

            case 29:
                return "Color distance";

            case 30:
                return "Cross hatching";

            case 31:
                return "Cross wrap";

            case 32:
                return "Cross zoom";

            case 33:
                return "Directional wipe";

            case 34:
                return "Directional wrap";

            case 35:
                return "Doom screen";

            case 36:
                return "Doorway";

            case 37:
                return "Dreamy";

            case 38:
                return "Fade black";

            case 39:
                return "Fade gray";

            case 40:
                return "Fly eye";

            case 41:
                return "Glitch mosaic";

            case 42:
                return "Grid flip";

            case 43:
                return "Page curl";

            case 44:
                return "Kaleidoscope";

            case 45:
                return "Blur";

            case 46:
                return "Morph";

            case 47:
                return "Mosaic";

            case 48:
                return "Mosaic blend";

            case 49:
                return "Berlin";

            case 50:
                return "Pinwheel";

            case 51:
                return "Pixelle";

            case 52:
                return "Star shine";

            case 53:
                return "Polka dots";

            case 54:
                return "Radial";

            case 55:
                return "Random square";

            case 56:
                return "Water ripple";

            case 57:
                return "Rotate zoom";

            case 58:
                return "Simple zoom";

            case 59:
                return "Square wire";

            case 60:
                return "Squeeze";

            case 61:
                return "Swap";

            case 62:
                return "Swirl";

            case 63:
                return "Wave burning";

            case 64:
                return "Droplet";

            case 65:
                return "Wind";

            case 66:
                return "Wave blinds";

            case 67:
                return "Slice";

            case 68:
                return "Swipe down";

            case 69:
                return "Swipe left";

            case 70:
                return "Swipe up";

            // Id 71 (Swipe right) is in filmGroup with 72 to 75, not in swipeGroup, which holds 65
            // to 70.
            case 71:
                return "Swipe right";

            case 72:
                return "Zoom illusion";

            case 73:
                return "Film burn";

            case 74:
                return "Right to Left";

            case 75:
                return "Top to Bottom";

            // This branch catches values such as 0, 1, 76 or any negative id.
            default:
                return "NONE";
        }
    }
}
