/*
 * Grid adapter that shows either drawable resource ids or image files as 300 by 150 px thumbnails
 * stretched to fill that box. Each constructor sets one array, and whether the int array stayed
 * null picks the branch in getCount and getView.
 */
package galratia.businesscardmaker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;

public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private int[] items;
    private File[] fileItems;
    public GridViewAdapter(Context context, int[] items) {
        this.context = context;
        this.items = items;
    }
    public GridViewAdapter(Context context, File[] fileItems) {
        this.context = context;
        this.fileItems = fileItems;
    }

    @Override
    public int getCount() {
        // Counts whichever array the constructor set; items is checked first.
        return items==null?fileItems.length:items.length;
    }

    @Override
    public Object getItem(int i) {
        // Positions map to nothing here, so callers get null items and id 0.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call builds a fresh centered thumbnail inside a RelativeLayout; the passed view is
        // not used.
        ImageView img = new ImageView(context);
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams imgparam = new RelativeLayout.LayoutParams(300, 150);
        imgparam.addRule(RelativeLayout.CENTER_IN_PARENT);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        layout.addView(img, imgparam);
        if (items==null){
        img.setImageBitmap(UtilitiesFunction.getScaledBitmap(fileItems[i]));}
        else{
            img.setImageBitmap(UtilitiesFunction.getScaledBitmap(context.getResources(), items[i]));
        }
        return layout;
    }
}
