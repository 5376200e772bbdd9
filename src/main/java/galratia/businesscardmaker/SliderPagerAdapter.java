/*
 * Backs a ViewPager with one ImageView per file, built when the pager asks for a page and removed
 * when it drops it. The ImageView is also the page's key object, which isViewFromObject checks by
 * identity.
 */
package galratia.businesscardmaker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

/**
 * One page a saved card, each shown whole.
 */
public class SliderPagerAdapter extends PagerAdapter {
    private Context context;
    private File[] files;

    public SliderPagerAdapter(Context context, File[] files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView img = new ImageView(context);
        // Decodes the whole file at full size; an unreadable file decodes to null and leaves the
        // page blank.
        img.setImageBitmap(BitmapFactory.decodeFile(files[position].getAbsolutePath()));
        container.addView(img);
        return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
