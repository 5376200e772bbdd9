/*
 * Checks the home screen: the manifest's launcher must be MainActivity with five buttons and a
 * banner. Four of the buttons must open their screens and the rate button a store page, and
 * OrderLogo must show its text and banner. The AdView class on the test classpath loads nothing
 * from the network.
 */
package galratia.businesscardmaker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final int[] buttons = {R.id.create, R.id.designs, R.id.saved, R.id.rate, R.id.order};

    @Test
    public void launcherOpensHomeWithFiveButtonsAndBanner() throws Exception {
        // Goes through the package manager's launcher resolution rather than naming MainActivity,
        // so this fails if the manifest's launcher changes.
        Activity home = Start.launch().setup().get();
        assertTrue(home instanceof MainActivity);
        for (int id : buttons) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        assertTrue(home.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void buttonsStartTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Rate is left out because it starts a view intent, not one of the app's screens.
        int[] ids = {R.id.create, R.id.designs, R.id.saved, R.id.order};
        Class<?>[] screens = {CreateCard.class, ChooseDesign.class, MyCards.class, OrderLogo.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            // Each click's intent is taken off the queue before the next click, so index i pairs
            // with screens[i].
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void rateOpensTheAppsStorePage() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.rate).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.getDataString().endsWith("id=galratia.businesscardmaker"));
    }

    @Test
    public void orderScreenShowsItsTextAndBanner() {
        OrderLogo order = Robolectric.buildActivity(OrderLogo.class).setup().get();
        ViewGroup content = order.findViewById(android.R.id.content);
        // The text is the first child of the layout's root view.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(order.getString(R.string.order_text), text.getText().toString());
        assertTrue(order.findViewById(R.id.adView) instanceof AdView);
    }
}
