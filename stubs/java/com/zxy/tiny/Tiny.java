// Stand-in for Tiny (com.zxy.tiny), the image compressor: a bitmap is scaled down to a bounded size, encoded as
// JPEG through Bitmap.compress and decoded back into a new bitmap.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public BitmapSource source(Bitmap bitmap) {
        return new BitmapSource(bitmap);
    }

    public static class BitmapCompressOptions {
        /** JPEG quality, 0-100. */
        public int quality = 76;
        /** The longer side of the result is at most this many pixels. */
        public int maxSide = 1920;
    }

    public static class BitmapResult {
        public boolean success;
        public Bitmap bitmap;
    }

    public static class BitmapSource {
        private final Bitmap bitmap;

        BitmapSource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public BitmapCompressor asBitmap() {
            return new BitmapCompressor(bitmap);
        }
    }

    public static class BitmapCompressor {
        private final Bitmap bitmap;
        private BitmapCompressOptions options = new BitmapCompressOptions();

        BitmapCompressor(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public BitmapCompressor withOptions(BitmapCompressOptions options) {
            this.options = options;
            return this;
        }

        /** Runs on the calling thread; success is false when the source is missing or does not encode. */
        public BitmapResult compressSync() {
            BitmapResult result = new BitmapResult();
            if (bitmap == null || bitmap.isRecycled()) return result;
            Bitmap source = bitmap;
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (side > options.maxSide) {
                float scale = options.maxSide / (float) side;
                source = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            boolean encoded = source.compress(Bitmap.CompressFormat.JPEG, options.quality, out);
            if (source != bitmap) source.recycle();
            if (!encoded) return result;
            byte[] bytes = out.toByteArray();
            result.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            result.success = result.bitmap != null;
            return result;
        }
    }
}
