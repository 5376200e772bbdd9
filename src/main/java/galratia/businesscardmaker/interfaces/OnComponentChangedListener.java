/*
 * Callbacks an implementer receives when a colour, font or background colour is picked, or a view
 * is added.
 */
package galratia.businesscardmaker.interfaces;

import android.graphics.Typeface;
import android.view.View;

public interface OnComponentChangedListener {
    void OnColorSelected(int color);
    void OnComponentAdded(View view);
    void OnFontSelected(Typeface typeface);
    void onBackGroundAdded(int color);
}
