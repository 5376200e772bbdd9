/*
 * Checks the saved-cards path: MyCards lists the PNGs of the Business Card folder in a grid, and a
 * tap passes the position as EXTRA_ITEM to MyCardsSlider. The slider opens the pager on that card
 * and shows the banner once the ad load posts back. It also shares the file through a content URI
 * and finishes on back.
 */
package galratia.businesscardmaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SavedCardsTest {
    private File[] saveTwoCards() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Business Card");
        folder.mkdirs();
        for (int i = 1; i <= 2; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, "card" + i + ".png"))) {
                // Widths of 100 and 200 make the two files distinct images.
                Bitmap.createBitmap(100 * i, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // listFiles makes no promise of order, so files[1] is whichever card the listing puts
        // second.
        return folder.listFiles();
    }

    @Test
    public void gridShowsTheSavedCardsAndATapOpensTheSliderThere() throws Exception {
        // Before any card is written, the grid is empty, with a count of 0.
        GridView empty = Robolectric.buildActivity(MyCards.class).setup().get().findViewById(R.id.base_grid);
        assertEquals(0, empty.getAdapter().getCount());

        saveTwoCards();
        MyCards cards = Robolectric.buildActivity(MyCards.class).setup().get();
        GridView grid = cards.findViewById(R.id.base_grid);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent started = shadowOf(cards).getNextStartedActivity();
        assertEquals(MyCardsSlider.class.getName(), started.getComponent().getClassName());
        // The tapped position, 1, is handed over unchanged.
        assertEquals(1, started.getIntExtra("EXTRA_ITEM", -1));
    }

    @Test
    public void sliderOpensOnTheTappedCardSharesItAndShowsItsBanner() throws Exception {
        File[] files = saveTwoCards();
        Intent intent = new Intent().putExtra("EXTRA_ITEM", 1);
        MyCardsSlider slider = Robolectric.buildActivity(MyCardsSlider.class, intent).setup().get();
        assertEquals(1, ((ViewPager) slider.findViewById(R.id.viewPager)).getCurrentItem());

        // Runs the onAdLoaded callback that AdView.loadAd posts, before the banner's visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, slider.findViewById(R.id.adView).getVisibility());

        slider.findViewById(R.id.share).performClick();
        Intent send = shadowOf(slider).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://galratia.businesscardmaker.provider/", stream.toString().substring(0, 46));
        // The last path segment names the card on page 1.
        assertEquals(files[1].getName(), stream.getLastPathSegment());

        slider.onBackPressed();
        assertTrue(slider.isFinishing());
    }
}
