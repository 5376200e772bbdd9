/*
 * Snapshots a view into a bitmap and picks a fresh file for it on the UI thread, then compresses
 * the bitmap to that file off the UI thread. The file field is the hand-off between the two
 * phases, and it stays null if no file could be made.
 */
package galratia.businesscardmaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the view as a PNG into a new file in the "Business Card" folder, which MyCards lists.
 * The view is drawn and the file named on the UI thread, so Constants.filetosave is set when
 * execute() returns; the PNG is written in the background.
 */
public class Save extends AsyncTask<Void, Void, Void> {
    private final View view;
    private Bitmap bitmap;
    private File file;

    public Save(View view) {
        this.view = view;
    }

    @Override
    protected void onPreExecute() {
        // createBitmap throws if the view has not been laid out yet, since width and height must
        // both be above zero.
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File folder = new File(Environment.getExternalStorageDirectory(), "Business Card");
        folder.mkdirs();
        try {
            // createTempFile adds a unique random part to the name, so each save makes a new file
            // instead of overwriting one, which is why two saves leave two files.
            file = File.createTempFile("Card_", ".png", folder);
            Constants.filetosave = file;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Creating the file failed, so there is nothing to write, and Constants.filetosave keeps
        // whatever it held before.
        if (file == null) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
