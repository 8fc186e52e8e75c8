// Stand-in for ImageSelector's ImageUtil (com.donkingliang.imageselector.utils): reading an image Uri into a
// bitmap and saving a bitmap as a JPEG file.
package com.donkingliang.imageselector.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtil {
    /** The decoded image, or null when the Uri cannot be read or is not an image. */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Writes the bitmap to dir/name.jpg and returns that path, or null when it cannot be written. */
    public static String saveImage(Bitmap bitmap, String dir, String name) {
        if (dir == null) return null;
        File file = new File(dir, name + ".jpg");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
