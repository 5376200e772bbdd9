/*
 * Drives CreateCard through its buttons, picker strips, seek bars and touch events, and checks the
 * canvas children, selection and view properties that result. Each test gets a fresh editor with
 * reset statics and inline AsyncTasks. Helpers add items through the same clicks a user makes. The
 * fontlayout strip is reused by every picker, so its child indexes line up with fonts, colours,
 * shapes or icons depending on which button was pressed last.
 */
package galratia.businesscardmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    CreateCard card;
    ViewGroup canvas;
    /**
     * Palette the colour strips are built from; strip child i is expected to apply colors[i].
     */
    int[] colors;

    @Before
    public void openEditor() {
        Constants.urlimage = null;
        Constants.filetosave = null;
        // Lets Save finish writing inside the click that started it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        card = Robolectric.buildActivity(CreateCard.class).setup().get();
        canvas = card.findViewById(R.id.draw_layout);
        colors = card.getResources().getIntArray(R.array.allcolors);
    }

    private LinearLayout addText(String text) {
        // Mirrors the user path of opening the panel, typing and pressing done; the helper then
        // takes the last canvas child as the new item.
        card.findViewById(R.id.addtext).performClick();
        ((EditText) card.findViewById(R.id.editText)).setText(text);
        card.findViewById(R.id.done).performClick();
        return (LinearLayout) canvas.getChildAt(canvas.getChildCount() - 1);
    }

    private ImageView addShape() {
        card.findViewById(R.id.addshape).performClick();
        strip().getChildAt(0).performClick();
        // The shape's item is read only after posted main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle();
        return (ImageView) canvas.getChildAt(canvas.getChildCount() - 1);
    }

    private static TextView textOf(View item) {
        // Text items are view groups wrapping a TextView as their first child; getChildAt(0)
        // relies on that.
        return (TextView) ((ViewGroup) item).getChildAt(0);
    }

    private ViewGroup strip() {
        return card.findViewById(R.id.fontlayout);
    }

    private void touch(View view, int action, float x, float y) {
        // Sends a single-pointer event in the item's own coordinates; dispatchTouchEvent hands it
        // to the item's touch listener.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private SeekBar bar(int id) {
        return card.findViewById(id);
    }

    private static MotionEvent twoFingers(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Pointer ids must differ, so the second pointer gets id 1 while the first keeps the
        // default 0.
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = x0;
        at[0].y = y0;
        at[1].x = x1;
        at[1].y = y1;
        return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void addTextShowsThePanelAndAddsAnItem() {
        card.findViewById(R.id.addtext).performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.textlayout).getVisibility());
        assertEquals("Acme Ltd", textOf(addText("Acme Ltd")).getText().toString());
        assertEquals(View.INVISIBLE, card.findViewById(R.id.textlayout).getVisibility());
        // An empty text still adds an item, hence two children.
        addText("");
        assertEquals(2, canvas.getChildCount());
    }

    @Test
    public void touchSelectsMovesScalesAndTurnsAnItemAndACanvasTapDeselects() {
        LinearLayout first = addText("first");
        addText("second");
        card.findViewById(R.id.addfont).performClick();
        touch(first, MotionEvent.ACTION_DOWN, 10, 10);
        // Touching an item selects it and brings it to the front: it moves from index 0 to the
        // last index, 1.
        assertSame(first, card.selectedView);
        assertSame(first, canvas.getChildAt(1));
        // The size bar is synced to the selected text's size, truncated to an int.
        assertEquals((int) textOf(first).getTextSize(), bar(R.id.size_bar).getProgress());
        // A drag from (10,10) to (40,30) moves the item by (30,20).
        touch(first, MotionEvent.ACTION_MOVE, 40, 30);
        assertEquals(30f, first.getTranslationX(), 0.01f);
        assertEquals(20f, first.getTranslationY(), 0.01f);
        // The pointer index 1 is packed into the action above the shift; the fingers start 10
        // apart horizontally.
        first.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 10, 0));
        // Now the fingers are 20 apart vertically: scale is 20/10 = 2, and the line turns from 0
        // to 90 degrees.
        first.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 0, 0, 0, 20));
        assertEquals(2f, first.getScaleX(), 0.01f);
        assertEquals(90f, first.getRotation(), 0.01f);

        // Made visible first so that the deselect hiding it can be observed.
        bar(R.id.size_bar).setVisibility(View.VISIBLE);
        canvas.performClick();
        assertNull(card.selectedView);
        assertEquals(View.INVISIBLE, card.findViewById(R.id.itemview).getVisibility());
        assertEquals(View.INVISIBLE, bar(R.id.size_bar).getVisibility());
    }

    @Test
    public void fontTapSetsTheSelectedTextsTypeface() {
        LinearLayout text = addText("Acme");
        touch(text, MotionEvent.ACTION_DOWN, 1, 1);
        card.findViewById(R.id.addfont).performClick();
        // The font strip has one sample per Constants.fonts entry, and sample 1 carries the
        // typeface it applies.
        assertEquals(Constants.fonts.length, strip().getChildCount());
        TextView sample = (TextView) strip().getChildAt(1);
        sample.performClick();
        // Checks for the same Typeface object, not just an equal one.
        assertSame(sample.getTypeface(), textOf(text).getTypeface());
    }

    @Test
    public void colourTapColoursTextTintsImagesAndOtherwiseSetsTheShadowColour() {
        LinearLayout text = addText("Acme");
        ImageView image = addShape();
        card.findViewById(R.id.addcolor).performClick();
        touch(text, MotionEvent.ACTION_DOWN, 1, 1);
        strip().getChildAt(2).performClick();
        assertEquals(colors[2], textOf(text).getCurrentTextColor());
        touch(image, MotionEvent.ACTION_DOWN, 1, 1);
        // With an image selected, the colour becomes a SRC_ATOP tint instead of a text colour.
        strip().getChildAt(3).performClick();
        assertEquals(new PorterDuffColorFilter(colors[3], PorterDuff.Mode.SRC_ATOP), image.getColorFilter());

        // With nothing selected, a colour tap sets the shared shadow colour, which a later shadow
        // change on the text then uses.
        canvas.performClick();
        strip().getChildAt(4).performClick();
        assertEquals(colors[4], Constants.shadowcolor);
        touch(text, MotionEvent.ACTION_DOWN, 1, 1);
        bar(R.id.shadowdown).setProgress(3);
        assertEquals(colors[4], textOf(text).getShadowColor());
    }

    @Test
    public void backgroundColourTapColoursTheCanvas() {
        card.findViewById(R.id.bgcolor).performClick();
        strip().getChildAt(3).performClick();
        // The canvas background becomes a plain ColorDrawable of the tapped colour.
        assertEquals(colors[3], ((ColorDrawable) canvas.getBackground()).getColor());
    }

    @Test
    public void shapeAndIconTapsAddItems() {
        addShape();
        card.findViewById(R.id.addicon).performClick();
        assertEquals(Constants.icons.length, strip().getChildCount());
        strip().getChildAt(1).performClick();
        // The shape and the icon each add one ImageView.
        assertEquals(2, canvas.getChildCount());
        assertTrue(canvas.getChildAt(1) instanceof ImageView);
    }

    @Test
    public void pickedLogoIsAddedBeneathTheOtherItems() throws Exception {
        addText("Acme");
        card.findViewById(R.id.addlogo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(card).getNextStartedActivityForResult();
        // The logo pick asks for a result with request code 1001 and an output extra pointing at
        // temp_file.png in external storage.
        assertEquals(1001, pick.requestCode);
        File temp = new File(Environment.getExternalStorageDirectory(), "temp_file.png");
        assertEquals(Uri.fromFile(temp), pick.intent.getParcelableExtra("output"));
        // The picked image is faked by writing a 30x20 PNG where the result is read from.
        try (FileOutputStream out = new FileOutputStream(temp)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A cancelled result adds nothing; only RESULT_OK adds the logo.
        shadowOf(card).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, canvas.getChildCount());
        shadowOf(card).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        assertEquals(2, canvas.getChildCount());
        // The logo goes in at index 0, under the text added earlier.
        ImageView logo = (ImageView) canvas.getChildAt(0);
        assertEquals(30, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
        shadowOf(Looper.getMainLooper()).idle();
        touch(logo, MotionEvent.ACTION_DOWN, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // After layout the logo is sized to its bitmap, 30 by 20.
        assertEquals(30, logo.getWidth());
        assertEquals(20, logo.getHeight());
    }

    @Test
    public void sizeBarSizesTextInPixelsAndImagesSquare() {
        LinearLayout text = addText("Acme");
        touch(text, MotionEvent.ACTION_DOWN, 1, 1);
        // Calls the listener directly, so the value is applied without the bar clamping it to its
        // range.
        card.onProgressChanged(bar(R.id.size_bar), 60, true);
        // Text size is set in pixels: progress 60 gives getTextSize 60.
        assertEquals(60f, textOf(text).getTextSize(), 0.01f);
        ImageView image = addShape();
        touch(image, MotionEvent.ACTION_DOWN, 1, 1);
        card.onProgressChanged(bar(R.id.size_bar), 80, true);
        // For an image, the same value becomes both layout width and height, 80 by 80.
        assertEquals(80, image.getLayoutParams().width);
        assertEquals(80, image.getLayoutParams().height);
    }

    @Test
    public void shadowBarsShadowTheSelectedText() {
        bar(R.id.shadowdown).setProgress(2);
        // Without a selection, the shadow bar only shows a toast.
        assertEquals("No item selected", ShadowToast.getTextOfLatestToast());
        TextView text = textOf(addText("Acme"));
        touch((View) text.getParent(), MotionEvent.ACTION_DOWN, 1, 1);
        bar(R.id.shadowdown).setProgress(5);
        // shadowdown sets the horizontal offset directly: 5 gives dx 5.
        assertEquals(5f, text.getShadowDx(), 0.01f);
        bar(R.id.shadowbar).setProgress(4);
        // shadowbar sets dy to minus the progress and the radius to the progress: 4 gives -4 and
        // 4.
        assertEquals(-4f, text.getShadowDy(), 0.01f);
        assertEquals(4f, text.getShadowRadius(), 0.01f);
    }

    @Test
    public void opacityBarsFadeTheBackgroundAndTheSelectedItem() {
        bar(R.id.backshade).setProgress(100);
        // The two toasts differ in case, and the asserts match them exactly.
        assertEquals("No Background Available", ShadowToast.getTextOfLatestToast());
        bar(R.id.brightness).setProgress(100);
        assertEquals("No Item Selected", ShadowToast.getTextOfLatestToast());
        card.findViewById(R.id.bgcolor).performClick();
        strip().getChildAt(2).performClick();
        bar(R.id.backshade).setProgress(120);
        // The background drawable's alpha follows the progress, allowing it to be off by one.
        assertEquals(120, canvas.getBackground().getAlpha(), 1);
        LinearLayout text = addText("Acme");
        touch(text, MotionEvent.ACTION_DOWN, 1, 1);
        bar(R.id.brightness).setProgress(51);
        // Item opacity is progress over 255: 51/255 = 0.2.
        assertEquals(0.2f, text.getAlpha(), 0.001f);
    }

    @Test
    public void clearRemovesTheSelectedItem() {
        LinearLayout text = addText("Acme");
        addText("Other");
        touch(text, MotionEvent.ACTION_DOWN, 1, 1);
        card.findViewById(R.id.clear).performClick();
        // Only the selected item goes; the other one moves to index 0.
        assertEquals(1, canvas.getChildCount());
        assertEquals("Other", textOf(canvas.getChildAt(0)).getText().toString());
    }

    @Test
    public void eachSaveWritesANewPngOfTheCanvas() {
        File folder = new File(Environment.getExternalStorageDirectory(), "Business Card");
        // Because tasks run inline, the PNG is on disk when the click returns.
        card.findViewById(R.id.save).performClick();
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads only the image header for its size, without decoding the pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(Constants.filetosave.getPath(), size);
        assertEquals(folder, Constants.filetosave.getParentFile());
        assertEquals(canvas.getWidth(), size.outWidth);
        assertEquals(canvas.getHeight(), size.outHeight);
        assertTrue(size.outWidth > 0);
        card.findViewById(R.id.save).performClick();
        // Two saves give two files, assuming the folder starts empty in each test.
        assertEquals(2, folder.list().length);
    }

    @Test
    public void shareSavesFirstThenOffersTheFile() {
        // Share runs a save first, so Constants.filetosave points at a written file by the time
        // the chooser is built.
        card.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream's path is the saved file's path.
        assertEquals(Constants.filetosave.getPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(Constants.filetosave.length() > 0);
    }
}
