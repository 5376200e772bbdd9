/*
 * Decodes a drawable resource or an image file at reduced size. A bounds-only pass reads the
 * dimensions, then a second decode subsamples by the smaller of height/50 and width/50.
 */
package galratia.businesscardmaker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class UtilitiesFunction {


    public static Bitmap getScaledBitmap(Resources resources, int imgID) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, imgID, options);

        // Example: a 1000×600 image gives 20 and 12, so inSampleSize is 12. BitmapFactory rounds
        // that down to 8, giving roughly 125×75. A side under 100 px yields 0 or 1, which means no
        // subsampling.
        int IMAGE_HEIGHT = options.outHeight / 50;
        int IMAGE_WIDTH = options.outWidth / 50;

        int scaleFactor = Math.min(IMAGE_HEIGHT, IMAGE_WIDTH);

        options.inJustDecodeBounds = false;
        options.inSampleSize = scaleFactor;

        return BitmapFactory.decodeResource(resources, imgID, options);
    }

    /**
     * Same two-pass decode, reading from the file's absolute path instead of a resource.
     */
    public static Bitmap getScaledBitmap(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        int IMAGE_HEIGHT = options.outHeight / 50;
        int IMAGE_WIDTH = options.outWidth / 50;

        int scaleFactor = Math.min(IMAGE_HEIGHT, IMAGE_WIDTH);

        options.inJustDecodeBounds = false;
        options.inSampleSize = scaleFactor;

        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

}
