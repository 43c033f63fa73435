/*
 * Manages print images kept as "<name>.png" in a "printImages" folder under the app cache. It
 * writes bitmaps there, resolves them to content URIs through a FileProvider authority read from
 * manifest meta-data, and deletes them by name, so writer, lookup and delete must all use the same
 * name. It also thresholds bitmaps to black and white and measures how wide text will print. All
 * helpers live on the Companion singleton.
 */
package com.paytm.printgenerator.utils;

import androidx.core.content.FileProvider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextPaint;

import com.paytm.printgenerator.page.TextElement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrinterUtils {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the current epoch milliseconds as decimal text.
         */
        public final String currentTimestamp() {
            return String.valueOf(System.currentTimeMillis());
        }

        @JvmStatic
        public final boolean writeBitmapToCache(Bitmap bitmap, String name, Context context) {
            Intrinsics.checkNotNullParameter(bitmap, "image");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(context, "context");
            boolean written;
            try {
                File file = new File(context.getCacheDir(), "printImages");
                // The mkdirs result is ignored, so an existing folder passes, and a failure to
                // create it surfaces as an IOException on open.
                file.mkdirs();
                // An existing file with the same name is overwritten.
                FileOutputStream fileOutputStream = new FileOutputStream(file + "/" + name + ".png");
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.close();
                written = true;
            } catch (IOException e) {
                PrintLog.Logger.log$default(PrintLog.logger, null, "Exception while writing file to cache.", 1, null);
                written = false;
            }
            return written;
        }

        @JvmStatic
        public final Uri saveBitmapAndGetUri(Bitmap bitmap, String name, Context context){
            Intrinsics.checkNotNullParameter(bitmap, "image");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(context, "context");
            // The write result is not checked; the return value depends only on whether a file
            // with this name exists afterwards.
            writeBitmapToCache(bitmap, name, context);
            return getUriForImage(name, context);
        }

        @JvmStatic
        public final Uri getUriForImage(String name, Context context) {
            try {
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(context, "context");
                File file = new File(context.getCacheDir(), "printImages");
                // Without GET_META_DATA, metaData would be null. The authority comes from the
                // manifest meta-data entry, and null is returned when the directory, the authority
                // or the file is missing.
                String string = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("com.paytm.printgenerator.FILE_PROVIDER_AUTHORITY");
                if (file.exists() && string != null) {
                    File file2 = new File(file, name + ".png");
                    if (file2.exists()) {
                        // FileProvider throws IllegalArgumentException if the file lies outside
                        // the paths configured for this authority.
                        return FileProvider.getUriForFile(context, string, file2);
                    }
                }
                return null;
            } catch (Throwable thrown) {
                // Checked exceptions such as PackageManager.NameNotFoundException propagate
                // unchanged without being declared.
                throw rethrow(thrown);
            }
        }

        @JvmStatic
        public final Bitmap bitmapToBlack(Bitmap bitmap, int threshold) {
            Intrinsics.checkNotNullParameter(bitmap, "image");
            // Draws into a new ARGB_8888 bitmap of the same size, leaving the source untouched.
            Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            ColorMatrix colorMatrix = new ColorMatrix();
            // The grey value is scaled far past 255 and shifted by the threshold, so each pixel clips to black or white
            float f = (threshold - 255) * 255.0f;
            // Each colour channel becomes 85*(r+g+b)+f, and alpha is kept. With threshold 128, f
            // is -32385: r+g+b of 384 or more clips to white, 381 or less to black, and 382–383
            // fall between.
            colorMatrix.set(new float[]{85.0f, 85.0f, 85.0f, 0.0f, f, 85.0f, 85.0f, 85.0f, 0.0f, f, 85.0f, 85.0f, 85.0f, 0.0f, f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            canvas.save();
            canvas.restore();
            Intrinsics.checkNotNullExpressionValue(createBitmap, "blackBitmap");
            return createBitmap;
        }

        @JvmStatic
        public final int getTextWidthOnPaper(TextElement textElement) {
            Intrinsics.checkNotNullParameter(textElement, "textElement");
            TextPaint textPaint = new TextPaint();
            textPaint.setFakeBoldText(textElement.getBold());
            textPaint.setTextSize(textElement.getTextSize().getSize());
            textPaint.setStrokeWidth(1.0f);
            textPaint.setAntiAlias(true);
            // A positive weight takes its share of the parent, an explicit positive width comes
            // next, and the parent width is the fallback; for example, parent 384 with weight 1 of
            // 3 gives 128.
            float desiredWidth = (float) (((double) textElement.getWidthWeight()) > 0.0d ? (textElement.getParentWidth() * textElement.getWidthWeight()) / textElement.getParentTotalWeight() : ((double) textElement.getWidth()) > 0.0d ? textElement.getWidth() : textElement.getParentWidth());
            String text = textElement.getText();
            if (text == null) {
                text = "";
            }
            // A null text is measured as empty, giving 0.
            float ceil = (float) Math.ceil((double) textPaint.measureText(text));
            if (desiredWidth > ceil) {
                // The width is capped at the measured text width rounded up, so text measuring
                // 90.4 in a 128 slot returns 91; the cast then drops any fraction.
                desiredWidth = ceil;
            }
            return (int) desiredWidth;
        }

        @JvmStatic
        public final boolean deletePrint(String printName, Context context) {
            Intrinsics.checkNotNullParameter(printName, "printName");
            Intrinsics.checkNotNullParameter(context, "context");
            File file = new File(context.getCacheDir(), "printImages");
            File file2 = new File(file, printName + ".png");
            // Returns false only when an existing file fails to delete, so a second delete of the
            // same name still returns true.
            return !file2.exists() || file2.delete();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Type erasure makes this cast unchecked, so the original throwable is thrown as is;
            // the RuntimeException return type only allows "throw rethrow(...)" at call sites.
            throw (T) thrown;
        }
    }
}
