/*
 * Bitmap helpers: one shrinks an image to fit a size box while keeping its aspect ratio, the other
 * turns it by a Rotation's angle.
 */
package com.paytm.printgenerator;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class BitmapKt {
    // Scales the bitmap down to fit maxWidth x maxHeight keeping its aspect ratio;
    // a maxHeight of 0 means no height limit. maxHeight is reused as the resulting height.
    public static final Bitmap createBitmapToFit(Bitmap bitmap, int maxHeight, int maxWidth) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // Taller-than-wide images are limited by height, then by width. Example: 200 wide by 400
        // high, with maxHeight 300 and maxWidth 100, gives width 150; the scale 100/150 then
        // yields 100 by 200.
        if (bitmap.getHeight() > bitmap.getWidth()) {
            if (maxHeight != 0 && maxHeight <= bitmap.getHeight()) {
                float originalWidth = bitmap.getWidth();
                width = (int) ((float) maxHeight / bitmap.getHeight() * originalWidth);
            } else {
                maxHeight = height;
            }
            if (width > maxWidth) {
                float scaledWidth = width;
                float scale = maxWidth / scaledWidth;
                width = (int) (scaledWidth * scale);
                maxHeight = (int) (maxHeight * scale);
            }
        } else {
            // Square and wide images take this branch, and maxWidth has no zero guard here.
            // Example: 400 by 200 with maxWidth 200 and maxHeight 0 gives height 100 and a 200 by
            // 100 result.
            if (maxWidth <= bitmap.getWidth()) {
                float originalHeight = bitmap.getHeight();
                height = (int) ((float) maxWidth / bitmap.getWidth() * originalHeight);
            } else {
                maxWidth = width;
            }
            if (height > maxHeight && maxHeight != 0) {
                float scaledHeight = height;
                float scale = maxHeight / scaledHeight;
                width = (int) (maxWidth * scale);
                maxHeight = (int) (scaledHeight * scale);
            } else {
                width = maxWidth;
                maxHeight = height;
            }
        }
        // When the size is unchanged, the same instance is returned rather than a scaled copy.
        if (maxHeight == bitmap.getHeight() && width == bitmap.getWidth()) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, maxHeight, true);
    }

    public static final Bitmap rotate(Bitmap bitmap, Rotation rotation) {
        // NO_ROTATION also returns the input instance itself.
        if (rotation == Rotation.NO_ROTATION) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation.getAngle());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
