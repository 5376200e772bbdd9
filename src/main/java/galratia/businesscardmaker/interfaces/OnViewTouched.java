/*
 * Single callback that hands over the view a caller reports as selected.
 */
package galratia.businesscardmaker.interfaces;

import android.view.View;

public interface OnViewTouched {
    void viewSelected(View view);
}
