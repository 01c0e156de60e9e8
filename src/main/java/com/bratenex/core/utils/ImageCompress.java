/*
 * The whole job runs in the constructor, and getNewFile only returns the stored result. compress
 * first decodes just the image bounds, then picks a power-of-two sample size. It decodes with that
 * size, then scales and rotates in one matrix pass before writing the JPEG. decode chooses between
 * the file and the content uri, and rotation reads the EXIF orientation from the file only.
 */
package com.bratenex.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Scales a picked image down to at most MAX_SIDE pixels on its longer side, turns it upright and
 * writes it as a JPEG into the cache directory. When the image cannot be read, getNewFile() gives
 * the original file back.
 */
public class ImageCompress {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final File newFile;

    public ImageCompress(File file, Uri uri, Context context) {
        newFile = compress(file, uri, context);
    }

    public File getNewFile() {
        return newFile;
    }

    private static File compress(File file, Uri uri, Context context) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(file, uri, context, bounds);
            // BitmapFactory sets the bounds to -1 when it cannot decode the image, so side is 0 or
            // less and the original file is returned.
            int side = Math.max(bounds.outWidth, bounds.outHeight);
            if (side <= 0) {
                return file;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Keeps doubling while a halved decode would still be at least MAX_SIDE. For side
            // 5000, 5000/2 = 2500 ≥ 1280 gives 2, then 5000/4 = 1250 stops the loop. For side
            // 2000, 1000 < 1280 keeps 1.
            while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = decode(file, uri, context, options);
            if (bitmap == null) {
                return file;
            }

            // Capped at 1, so smaller images are never enlarged. A 2500-pixel side gives 1280/2500
            // = 0.512.
            float scale = Math.min(1f, MAX_SIDE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // Images read only through the uri get no EXIF rotation, because rotation looks at the
            // file.
            matrix.postRotate(rotation(file));
            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            // Without a context, the JPEG is written next to the source file.
            File dir = context != null ? context.getCacheDir() : file.getParentFile();
            File out = new File(dir, "compressed_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                result.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            }
            return out;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return file;
        }
    }

    /**
     * Reads the file, or the uri when the file is missing.
     */
    private static Bitmap decode(File file, Uri uri, Context context, BitmapFactory.Options options) throws IOException {
        // An existing file is decoded before the uri is tried.
        if (file != null && file.exists()) {
            return BitmapFactory.decodeFile(file.getPath(), options);
        }
        if (uri == null || context == null) {
            return null;
        }
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(stream, null, options);
        }
    }

    private static int rotation(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        try {
            // Only the three pure rotations map to degrees. Flipped and other orientations give 0.
            switch (new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
