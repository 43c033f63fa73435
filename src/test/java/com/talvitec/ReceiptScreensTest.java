/*
 * Checks the receipt screen, TestActivity, that the printParchi channel call opens for each print
 * type. openReceipt makes the call, follows the started intent, waits for the page bitmap and
 * checks its 384-pixel width. share clicks Share and returns the WhatsApp text, which the tests
 * match against labelled values. Further tests cover the hidden Share button of token slips,
 * duplicate titles, an unknown print type, and the print button's hand-off to the POS print
 * service followed by deletion of the cached image.
 */
package com.talvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.os.Messenger;
import android.view.View;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;

/**
 * Native graphics mode draws with Android's real graphics code, so the rendered page holds real
 * pixels. The sameAs comparison in the token test relies on this.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** FileProvider keeps each authority's roots for the process; each test has a new cache folder. */
    @Before
    public void forgetFileProviderRoots() {
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Calls printParchi with the arguments and opens the receipt screen it starts. */
    private TestActivity openReceipt(Object... arguments) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Arguments alternate key and value, and a successful call answers "true".
        assertEquals("true", Channels.call(main.getFlutterEngine(), MainActivity.PRINTER_CHANNEL, "printParchi", arguments));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), started.getComponent().getClassName());
        TestActivity screen = Robolectric.buildActivity(TestActivity.class, started).setup().get();
        // The bitmap may not be set yet when setup returns, so the test waits for it.
        Channels.await(() -> screen.bitmap != null);
        assertNotNull("the page is rendered", screen.bitmap);
        assertEquals(384, screen.bitmap.getWidth());
        assertTrue("the screen shows the page", screen.binding.imageView.getDrawable() != null);
        return screen;
    }

    /** Clicks Share and returns the text sent to WhatsApp. */
    private static String share(TestActivity screen) {
        screen.binding.btnShare.performClick();
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The share intent names the WhatsApp package explicitly, and its text extra holds the
        // receipt's labels and values.
        assertEquals("com.whatsapp", sent.getPackage());
        return sent.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void gatePassShowsPageAndSharesItsFields() throws Exception {
        TestActivity screen = openReceipt("print_type", "gatePass", "gatePassNo", "123456789012", "farmerName", "Ramesh", "qty", "12");
        String text = share(screen);
        // The gate-pass text starts with its title and a comma. Only the passed fields are
        // checked, each value written straight after its label's colon.
        assertTrue(text, text.startsWith("प्रवेश पर्ची,"));
        assertTrue(text, text.contains("कृषक का नाम :Ramesh"));
        assertTrue(text, text.contains("अनुमानित मात्रा (क्विंटल):12"));
    }

    @Test
    public void auctionSharesTheValuesUnderTheirLabels() throws Exception {
        // An auction uses its own argument keys (auctionID, FinalPrice, OperatorName), and the
        // operator name must end the text.
        TestActivity screen = openReceipt("print_type", "auction", "auctionID", "987654321000", "farmerName", "Sita", "FinalPrice", "2150", "OperatorName", "Op7");
        String text = share(screen);
        assertTrue(text, text.contains("अनुबन्ध-पत्रक/ सौदा पत्रक क्र.:987654321000"));
        assertTrue(text, text.contains("कृषक का नाम :Sita"));
        // Here the value follows a colon and a space, unlike the farmer name line above.
        assertTrue(text, text.contains("घोष विक्रय में पाप्त अधिकतम दर (रू. में): 2150"));
        assertTrue(text, text.endsWith("कर्मचारी का नाम: Op7"));
    }

    @Test
    public void taulSharesTheWeighingSlip() throws Exception {
        TestActivity screen = openReceipt("print_type", "taul", "TaulNo", "111222333444", "farmerName", "Mohan", "actualWeight", "8.5", "TulawatiName", "T9");
        String text = share(screen);
        // The taul title spans two lines: the form number, then the slip name.
        assertTrue(text, text.startsWith("प्रारूप-तीन\nतौल पर्ची-ओरिजिनल कॉपी"));
        assertTrue(text, text.contains("तौल/अनुबंध/प्रवेश पर्ची क्र.: 111222333444"));
        assertTrue(text, text.contains("विक्रेता/कृषक: Mohan"));
        assertTrue(text, text.contains("वास्तविक वजन(क्विंटल में): 8.5"));
        assertTrue(text, text.endsWith("तुलावटी: T9"));
    }

    @Test
    public void bhugtanSharesThePaymentSlip() throws Exception {
        // bhugtan takes yet other keys; AnubandhNo and BhugtanNo appear under their own labels,
        // and the paid amount ends the text.
        TestActivity screen = openReceipt("print_type", "bhugtan", "AnubandhNo", "555666777888", "BhugtanNo", "B42", "txt_TotalPrice_Farmer", "9000");
        String text = share(screen);
        assertTrue(text, text.startsWith("प्रारुप-चार\nभुगतान पत्रक-ओरिजिनल कॉपी"));
        assertTrue(text, text.contains("अनुबंध क्रंमाक :555666777888"));
        assertTrue(text, text.contains("भुगतान क्रंमाक :B42"));
        assertTrue(text, text.endsWith("भुगतान की गई राशि(रु.):9000"));
    }

    @Test
    public void tokenSlipHidesShareAndPrintsItsValues() throws Exception {
        TestActivity first = openReceipt("print_type", "tokenParchi", "TokenNo", "T-1", "MandiName", "Bhopal", "DistrictName", "Bhopal");
        assertEquals(View.GONE, first.binding.btnShare.getVisibility());
        // The screen's intent carries mandiName built from MandiName and DistrictName, in the form
        // "Bhopal,(जिला-Bhopal)".
        assertEquals("Bhopal,(जिला-Bhopal)", first.getIntent().getStringExtra("mandiName"));
        TestActivity second = openReceipt("print_type", "tokenParchi", "TokenNo", "T-2", "MandiName", "Bhopal", "DistrictName", "Bhopal");
        // The two slips differ only in TokenNo, so differing bitmaps show that the token number is
        // drawn on the page.
        assertFalse("the token number reaches the page", first.bitmap.sameAs(second.bitmap));
    }

    @Test
    public void isOriginalFalseGivesDuplicateTitles() throws Exception {
        // is_original is passed as a Boolean, not a string; false switches each title to its
        // duplicate form.
        TestActivity gatePass = openReceipt("print_type", "gatePass", "is_original", false, "gatePassNo", "123456789012");
        assertTrue(share(gatePass).startsWith("प्रवेश पर्ची - डुप्लिकेट कॉपी,"));
        TestActivity taul = openReceipt("print_type", "taul", "is_original", false, "TaulNo", "111222333444");
        assertTrue(share(taul).startsWith("प्रारूप-तीन\nतौल पर्ची-डुप्लिकेट कॉपी"));
    }

    @Test
    public void unknownPrintTypeOpensNothingAndAnswersTrue() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // "receipt" is not a print type the screen handles. The call still answers "true" but
        // starts no activity.
        assertEquals("true", Channels.call(main.getFlutterEngine(), MainActivity.PRINTER_CHANNEL, "printParchi", "print_type", "receipt"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void printHandsTheImageToThePrintServiceAndSuccessDeletesIt() throws Exception {
        TestActivity screen = openReceipt("print_type", "gatePass", "gatePassNo", "123456789012");
        screen.binding.btnPrint.performClick();
        // Print starts a service, not an activity, so the intent is read from the application's
        // started services.
        Intent print = shadowOf(app).getNextStartedService();
        assertEquals("com.paytm.edc.action.PRINT", print.getAction());
        assertEquals("com.paytm.pos", print.getPackage());
        assertEquals("temp", print.getStringExtra("requestId"));
        Bitmap sent;
        // The intent's data URI is opened through the content resolver, the way the print service
        // reads it. The decoded image must match the rendered page's size.
        try (InputStream in = app.getContentResolver().openInputStream(print.getData())) {
            sent = BitmapFactory.decodeStream(in);
        }
        assertEquals(screen.bitmap.getWidth(), sent.getWidth());
        assertEquals(screen.bitmap.getHeight(), sent.getHeight());
        // The image behind the URI is cached in printImages under the app cache folder, named
        // after the requestId.
        File cached = new File(app.getCacheDir(), "printImages/temp.png");
        assertTrue(cached.exists());

        // A message with what 0 (the success status) and the same requestId is sent back through
        // the messenger the intent carried, as the print service answers.
        Message reply = Message.obtain(null, 0);
        reply.getData().putString("requestId", "temp");
        print.getParcelableExtra("messenger", Messenger.class).send(reply);
        // The deletion may happen after send returns, so the test waits for the file to go.
        Channels.await(() -> !cached.exists());
        assertFalse("a status reply deletes the cached image", cached.exists());
    }

    @Test
    public void shareWithoutWhatsAppShowsToast() throws Exception {
        TestActivity screen = openReceipt("print_type", "gatePass", "gatePassNo", "123456789012");
        // With activity checking on, an intent that no registered activity resolves fails to
        // start. No com.whatsapp app is registered here, so sharing must fall back to the toast.
        shadowOf(app).checkActivities(true);
        screen.binding.btnShare.performClick();
        assertEquals("Can't share to whatsApp", ShadowToast.getTextOfLatestToast());
    }
}
