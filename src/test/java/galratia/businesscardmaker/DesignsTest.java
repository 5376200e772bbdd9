/*
 * Covers the design path end to end: a tap in ChooseDesign sets the shared address, and CreateCard
 * then fetches it. The address points either at a local DesignServer on a free port or at a port
 * nothing listens on. Async tasks run inline and the main looper is drained, so the download has
 * finished before the asserts.
 */
package galratia.businesscardmaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import designserver.DesignServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

// NATIVE: Android's BitmapFactory, which gives null for a missing stream as the app expects
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DesignsTest {
    @Before
    public void runTasksInPlace() {
        // Statics outlive a single test, so a design chosen earlier must not leak in.
        Constants.urlimage = null;
        // Runs each AsyncTask's background work right away on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private CreateCard openEditor() {
        CreateCard card = Robolectric.buildActivity(CreateCard.class).setup().get();
        // Drains posted main-thread work, such as delivering a task's result, before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return card;
    }

    @Test
    public void tapOnADesignSetsItsAddressAndOpensTheEditor() {
        ChooseDesign choose = Robolectric.buildActivity(ChooseDesign.class).setup().get();
        GridView grid = choose.findViewById(R.id.base_grid);
        assertEquals(3, grid.getAdapter().getCount());
        // Position 1 maps to designs[1], so the address must end in design2.png.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertEquals(choose.getString(R.string.design_server) + "design2.png", Constants.urlimage);
        Intent started = shadowOf(choose).getNextStartedActivity();
        assertEquals(CreateCard.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void chosenDesignIsDownloadedAsTheCanvasBackground() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below from the server's
        // address.
        HttpServer server = DesignServer.start(new File("stubs/designserver/designs"), 0);
        try {
            Constants.urlimage = "http://localhost:" + server.getAddress().getPort() + "/design2.png";
            CreateCard card = openEditor();
            assertEquals("Loading Image", ShadowToast.getTextOfLatestToast());
            Bitmap background = ((BitmapDrawable) card.findViewById(R.id.draw_layout).getBackground()).getBitmap();
            assertEquals(1050, background.getWidth());
            assertEquals(600, background.getHeight());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unreachableDesignLeavesTheCanvasWithoutAnImage() {
        // Nothing listens on port 1 here, so the download fails.
        Constants.urlimage = "http://localhost:1/design2.png";
        CreateCard card = openEditor();
        ViewGroup canvas = card.findViewById(R.id.draw_layout);
        assertNull(((BitmapDrawable) canvas.getBackground()).getBitmap());
        // Even without a background the editor still adds an item, so a failed download does not
        // break editing.
        card.findViewById(R.id.done).performClick();
        assertEquals(1, canvas.getChildCount());
    }
}
