package app.display.cutout.util;

/**
 * Stand-in for the checks that tell which phone maker's ROM runs the app (each maker has its own
 * Android O notch interface): no such ROM is recognised here, so Android O phones get no cutout
 * handling.
 */
public final class RomUtils {

    private RomUtils() {
    }

    /**
     * All four always return false, so none of these checks ever matches.
     */
    public static boolean isOreoCutoutRom() {
        return false;
    }

    public static boolean isVendorCutoutRom() {
        return false;
    }

    public static boolean isAlternateOreoCutoutRom() {
        return false;
    }

    public static boolean isOreoVendorCutoutRom() {
        return false;
    }
}
