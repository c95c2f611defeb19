/*
 * Maps levels 1 to 3 to a pixel limit that rises with the level and a timeout that falls with it;
 * any other level throws NullPointerException.
 */
package app.imaging;

public final class Thresholds {
    public static int getMaxPixels(int level) {
        if (level == 1) return 1000000;
        if (level == 2) return 2000000;
        if (level == 3) return 3000000;
        throw null;
    }

    public static int getTimeoutSeconds(int level) {
        if (level == 1) return 50;
        if (level == 2) return 40;
        if (level == 3) return 30;
        throw null;
    }
}
