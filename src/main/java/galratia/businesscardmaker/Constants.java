/*
 * Mutable statics that carry choices between activities without intents: ChooseDesign writes
 * urlimage, Save writes filetosave, and the editor's colour strip writes shadowcolor. They live as
 * long as the process, so tests reset them before each case.
 */
package galratia.businesscardmaker;

import android.graphics.Color;

import java.io.File;

/**
 * State shared by the screens: the chosen design's address, the bundled fonts, shapes and icons,
 * the shadow colour and the last saved card.
 */
public class Constants {
    public static String urlimage = null;
    public static String[] fonts = {"fonts/DejaVuSans.ttf", "fonts/DejaVuSerif-Bold.ttf"};
    public static int[] shapes = {R.drawable.shape_circle, R.drawable.shape_square};
    public static int[] icons = {R.drawable.icon_triangle, R.drawable.icon_diamond};
    public static int shadowcolor = Color.BLACK;
    public static File filetosave = null;
}
