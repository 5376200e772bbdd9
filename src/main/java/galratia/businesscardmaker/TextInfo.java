/*
 * Static text-style fields shared process-wide, starting at zero size, a null typeface and both
 * flags false.
 */
package galratia.businesscardmaker;

import android.graphics.Typeface;

public class TextInfo {
    public static float size = 0;
    public static Typeface typeface = null;
    public static boolean boldtype = false;
    public static boolean itelic = false;
}
