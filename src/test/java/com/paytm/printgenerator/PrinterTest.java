/*
 * Exercises the print path under Robolectric. Async bitmap generation and print calls must either
 * succeed or report the width refusal. The handler must turn a status reply into a listener call
 * and delete the cached image. The PrinterUtils helpers are checked for thresholding to black,
 * measuring text on paper and caching images behind a FileProvider. The shared listener logs each
 * callback as text in events and each failure status in statuses, so the tests compare whole
 * sequences.
 */
package com.paytm.printgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;

import com.paytm.printgenerator.page.GapElement;
import com.paytm.printgenerator.page.Page;
import com.paytm.printgenerator.page.TextElement;
import com.paytm.printgenerator.printer.PrintStatusCallBack;
import com.paytm.printgenerator.printer.PrintStatusEnum;
import com.paytm.printgenerator.printer.PrintStatusHandler;
import com.paytm.printgenerator.printer.Printer;
import com.paytm.printgenerator.utils.PrinterUtils;
import com.talvitec.Channels;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrinterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final List<PrintStatusEnum> statuses = new ArrayList<>();
    private final PrintStatusCallBack listener = new PrintStatusCallBack() {
        @Override
        public void onFailure(String requestId, PrintStatusEnum status) {
            events.add("failure " + requestId + " " + status);
            statuses.add(status);
        }

        @Override
        public void onSuccess(String requestId) {
            events.add("success " + requestId);
        }
    };

    /** FileProvider keeps each authority's roots for the process; each test has a new cache folder. */
    @Before
    public void forgetFileProviderRoots() {
        // The map is a private static field, so it is reached and cleared by reflection.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * A one-line page holding a 10-row black gap. At width 384 it renders 12 rows high, and at
     * width 400 it is refused.
     */
    private static Page page(int width) {
        Page page = new Page(width);
        page.addLine().addElement(new GapElement(true, 0, 1, 10));
        return page;
    }

    @Test
    public void generateBitmapAsyncGivesTheBitmapOrTheRefusal() throws Exception {
        List<Object> results = new ArrayList<>();
        BitmapReceiverCallback callback = new BitmapReceiverCallback() {
            @Override
            public void onFailure(String message) {
                results.add(message);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                results.add(bitmap);
            }
        };
        // The callback arrives later, so the test polls with Channels.await until the result list
        // grows.
        Printer.Companion.generateBitmapAsync(page(384), callback);
        Channels.await(() -> results.size() == 1);
        assertEquals(12, ((Bitmap) results.get(0)).getHeight());

        Printer.Companion.generateBitmapAsync(page(400), callback);
        Channels.await(() -> results.size() == 2);
        // A refused page delivers the width error message in place of a bitmap.
        assertEquals(PrinterConstants.MESSAGE_LOG_WIDTH_ERROR, results.get(1));
    }

    @Test
    public void printingAPageStartsThePrintServiceOrReportsTheRefusal() throws Exception {
        // print returns the request id at once, and the print service is started later, so the
        // test waits for it.
        assertEquals("r1", Printer.Companion.print(page(384), "r1", app, listener));
        Channels.await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals("com.paytm.edc.action.PRINT", intent.getAction());
        assertEquals("com.paytm.pos", intent.getPackage());
        assertEquals("r1", intent.getStringExtra("requestId"));
        // The intent's data is the content Uri of the image cached under the request id.
        assertEquals(PrinterUtils.Companion.getUriForImage("r1", app), intent.getData());

        Printer.Companion.print(page(400), "r2", app, listener);
        Channels.await(() -> !events.isEmpty());
        assertEquals("failure r2 PRINT_GENERATION_FAILED", events.get(0));
        // The failure status carries the thrown message in a field named exception, read here by
        // reflection.
        assertEquals(PrinterConstants.MESSAGE_LOG_WIDTH_ERROR, ReflectionHelpers.getField(statuses.get(0), "exception"));
    }

    @Test
    public void statusReplyReachesTheListenerAndDeletesTheCachedImage() {
        // The handler holds the listener and the context only through WeakReferences, and the test
        // keeps both alive in its fields.
        PrintStatusHandler handler = new PrintStatusHandler(new WeakReference<>(listener), new WeakReference<>(app));
        // Codes 0, 3, -1 and 42 map to success, PACKET_ERROR, STARTED and UNKNOWN. Every one of
        // them, success or not, deletes the image cached under the reply's requestId.
        int[] codes = {0, 3, -1, 42};
        for (int code : codes) {
            assertTrue(PrinterUtils.Companion.writeBitmapToCache(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "s" + code, app));
            Message reply = Message.obtain(null, code);
            reply.getData().putString("requestId", "s" + code);
            handler.handleMessage(reply);
            assertNull("the cached image is deleted", PrinterUtils.Companion.getUriForImage("s" + code, app));
        }
        // A null message still reaches the listener, as a failure with an empty request id and the
        // UNKNOWN status.
        handler.handleMessage(null);
        assertEquals(List.of("success s0", "failure s3 PACKET_ERROR", "failure s-1 STARTED", "failure s42 UNKNOWN", "failure  UNKNOWN"), events);
    }

    @Test
    public void bitmapToBlackTurnsGreysBelowTheThresholdBlack() {
        Bitmap grey = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        grey.setPixel(0, 0, Color.rgb(128, 128, 128));
        grey.setPixel(1, 0, Color.rgb(127, 127, 127));
        // At threshold 128, the grey of 128 stays white and the grey of 127 turns black.
        Bitmap black = PrinterUtils.Companion.bitmapToBlack(grey, 128);
        assertEquals(Color.WHITE, black.getPixel(0, 0));
        assertEquals(Color.BLACK, black.getPixel(1, 0));
        assertEquals(Color.WHITE, PrinterUtils.Companion.bitmapToBlack(grey, 129).getPixel(1, 0));
    }

    @Test
    public void textWidthOnPaperIsTheTextCappedByItsSlot() {
        // The text is wider than this element's slot of 5, so its width on paper is capped at 5.
        TextElement narrow = new TextElement(false, false, FontSize.FONT_NORMAL, "Hello world", null, Alignment.LEFT, 5);
        assertEquals(5, PrinterUtils.Companion.getTextWidthOnPaper(narrow));
        TextElement shortText = new TextElement(false, false, FontSize.FONT_NORMAL, "Hello", null, Alignment.LEFT, 0, 1);
        TextElement longText = new TextElement(false, false, FontSize.FONT_NORMAL, "Hello world", null, Alignment.LEFT, 0, 1);
        // Two elements of weight 1 get slots of 192 each. Both texts measure under that, and the
        // longer text measures wider.
        new Page().addLine().addElement(shortText).addElement(longText);
        int shortWidth = PrinterUtils.Companion.getTextWidthOnPaper(shortText);
        int longWidth = PrinterUtils.Companion.getTextWidthOnPaper(longText);
        assertTrue(shortWidth > 0);
        assertTrue(shortWidth < longWidth);
        assertTrue(longWidth < 192);
    }

    @Test
    public void cachedImagesAreWrittenFoundAndDeleted() {
        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        assertTrue(PrinterUtils.Companion.writeBitmapToCache(image, "c1", app));
        // Images are cached as printImages/<requestId>.png under the app's cache directory.
        File file = new File(app.getCacheDir(), "printImages/c1.png");
        assertTrue(file.exists());
        Uri uri = PrinterUtils.Companion.getUriForImage("c1", app);
        assertNotNull(uri);
        assertEquals("content", uri.getScheme());
        assertEquals("com.talvitec.printgenerator.fileprovider", uri.getAuthority());
        // A request id with no cached file yields no Uri.
        assertNull(PrinterUtils.Companion.getUriForImage("missing", app));
        assertTrue(PrinterUtils.Companion.deletePrint("c1", app));
        assertFalse(file.exists());
        // Deleting an image that is already gone still reports true.
        assertTrue(PrinterUtils.Companion.deletePrint("c1", app));
    }
}
