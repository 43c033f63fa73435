/*
 * Drives the gate-pass QR flows through MainActivity's printer method channel and checks what each
 * flow starts. The showQrCode call must answer "true" and start ShowQRCodeActivity. That screen's
 * 350x350 image is decoded back with ZXing and compared with PAYLOAD. The qrScanGatePass call
 * starts QRScanActivity, which requests ScanBarCodeActivity for a QR code; answerScan feeds that
 * request a result, and the test then reads the intent or toast that follows. The last test builds
 * the scanner screen itself, with and without a camera flash feature.
 */
package com.talvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.ViewfinderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GatePassQrTest {
    /**
     * This is both the text the QR image must encode for the showQrCode call below and the scan
     * result fed to the scanner. The passed "Bhopal, MP" appears here as "Bhopal MP", and "Ward 4:
     * Berasia" as "Ward 4- Berasia". FarmerId:1 and Auct_flag:NA appear although no argument
     * carries them.
     */
    private static final String PAYLOAD = "QR_TYPE:GATEPASS,GatepassID:123456789012,Gatepass_Date:17-12-2026,MobileNo_Farmer:9876543210,MandiName:Bhopal MP,FarmerId:1,FarmerName:Ram,Father_HusbandName:Shyam,FAddress:Ward 4- Berasia,Commodity:Wheat,Qty:10,VehicleName:Tractor,Auct_flag:NA";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds and sets up a new MainActivity; the tests use it only for its Flutter
     * engine.
     */
    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showQrCodeShowsNumberAndADecodableCodeAndBackCloses() throws Exception {
        assertEquals("true", Channels.call(main().getFlutterEngine(), MainActivity.PRINTER_CHANNEL, "showQrCode",
                "gatePassNo", "123456789012", "gatepassDate", "17-12-2026", "mobileNoFarmer", "9876543210",
                "mandiName", "Bhopal, MP", "farmerName", "Ram", "fatherHusbandName", "Shyam", "fAddress", "Ward 4: Berasia",
                "commodityName", "Wheat", "qty", "10", "vehicleName", "Tractor"));
        // The showQrCode call starts the QR screen through the application. Its intent is replayed
        // into a Robolectric-built activity so that the screen's view binding can be read.
        Intent started = shadowOf(app).getNextStartedActivity();
        ShowQRCodeActivity screen = Robolectric.buildActivity(ShowQRCodeActivity.class, started).setup().get();
        assertEquals("प्रवेश पत्र: 123456789012", screen.binding.gatepassId.getText().toString());

        Bitmap qr = ((BitmapDrawable) screen.binding.qrCode.getDrawable()).getBitmap();
        assertEquals(350, qr.getWidth());
        assertEquals(350, qr.getHeight());
        // getPixels fills the array row by row with a stride of 350, as ARGB ints that
        // RGBLuminanceSource takes. HybridBinarizer turns them into the black and white grid that
        // QRCodeReader decodes.
        int[] pixels = new int[350 * 350];
        qr.getPixels(pixels, 0, 350, 0, 0, 350, 350);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(350, 350, pixels)));
        assertEquals(PAYLOAD, new QRCodeReader().decode(image).getText());

        // Back must finish the screen.
        screen.binding.btnBack.performClick();
        assertTrue(screen.isFinishing());
    }

    /** Calls qrScanGatePass and returns the QR screen with its scanner request checked. */
    private QRScanActivity startScan() {
        assertEquals("true", Channels.call(main().getFlutterEngine(), MainActivity.PRINTER_CHANNEL, "qrScanGatePass"));
        return Robolectric.buildActivity(QRScanActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Checks the scanner request that QRScanActivity made, then delivers a result for it. Null
     * contents sends no data intent, as for a cancelled scan.
     */
    private static void answerScan(QRScanActivity screen, int resultCode, String contents) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ScanBarCodeActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("QR_CODE", request.intent.getStringExtra("SCAN_FORMATS"));
        // Drops the scanner request from the started-activity queue. The next
        // getNextStartedActivity in a test then returns what the result caused, or null when
        // nothing was started.
        shadowOf(screen).clearNextStartedActivities();
        Intent data = contents == null ? null : new Intent().putExtra("SCAN_RESULT", contents);
        shadowOf(screen).receiveResult(request.intent, resultCode, data);
    }

    @Test
    public void scannedGatePassOpensDuplicateGatePass() {
        QRScanActivity screen = startScan();
        answerScan(screen, Activity.RESULT_OK, PAYLOAD);
        Intent receipt = shadowOf(app).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), receipt.getComponent().getClassName());
        // The scanned payload is reopened as a duplicate gate-pass receipt. vehicleEntryFee is "0"
        // although the payload has no such field.
        assertEquals("GATEPASS", receipt.getStringExtra("PrintKey"));
        assertEquals("Duplicate", receipt.getStringExtra("receiptType"));
        assertEquals("123456789012", receipt.getStringExtra("gatePassNo"));
        assertEquals("Bhopal MP", receipt.getStringExtra("mandiName"));
        assertEquals("9876543210", receipt.getStringExtra("mobileNoFarmer"));
        assertEquals("Ward 4- Berasia", receipt.getStringExtra("fAddress"));
        assertEquals("Tractor", receipt.getStringExtra("vehicleName"));
        assertEquals("0", receipt.getStringExtra("vehicleEntryFee"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void addressCommasAndAnEmptyFieldKeepEveryFieldInPlace() {
        QRScanActivity screen = startScan();
        // Emptying the mobile number leaves "MobileNo_Farmer:,", and the new address puts two
        // commas inside the FAddress value. A plain split on commas would shift the later fields,
        // but Commodity and VehicleName must still land under their keys.
        answerScan(screen, Activity.RESULT_OK, PAYLOAD.replace("9876543210", "").replace("Ward 4- Berasia", "Ward 4, Berasia, Bhopal"));
        Intent receipt = shadowOf(app).getNextStartedActivity();
        assertEquals("", receipt.getStringExtra("mobileNoFarmer"));
        assertEquals("Ward 4, Berasia, Bhopal", receipt.getStringExtra("fAddress"));
        assertEquals("Wheat", receipt.getStringExtra("commodityName"));
        assertEquals("Tractor", receipt.getStringExtra("vehicleName"));
    }

    @Test
    public void scanWithoutGatePassMarkerOrWithTooFewFieldsIsInvalid() {
        // The first code lacks the QR_TYPE:GATEPASS marker; the second has it but stops after
        // three fields. Each must give the same toast, start nothing and finish the screen. The
        // code is passed as the assertion message, so a failure names its input.
        for (String code : new String[]{"https://example.org/ticket", "QR_TYPE:GATEPASS,GatepassID:123456789012,Gatepass_Date:17-12-2026"}) {
            QRScanActivity screen = startScan();
            answerScan(screen, Activity.RESULT_OK, code);
            assertEquals(code, "Invalid QR Code", ShadowToast.getTextOfLatestToast());
            assertEquals(code, null, shadowOf(app).getNextStartedActivity());
            assertTrue(code, screen.isFinishing());
        }
    }

    @Test
    public void cancelledScanSaysCancelled() {
        QRScanActivity screen = startScan();
        // A cancelled scan carries no data intent.
        answerScan(screen, Activity.RESULT_CANCELED, null);
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void scannerHidesLaserAndFlashlightFollowsTheDevice() {
        // This screen is built before the flash feature is set, so the device reports no flash and
        // the button is hidden.
        ScanBarCodeActivity noFlash = Robolectric.buildActivity(ScanBarCodeActivity.class).setup().get();
        assertEquals(View.GONE, noFlash.findViewById(AppResourceIds.id.switch_flashlight).getVisibility());
        ViewfinderView viewfinder = noFlash.findViewById(AppResourceIds.id.zxing_viewfinder_view);
        // laserVisibility is a private field of the ZXing viewfinder, read by reflection; false
        // means the laser line is not drawn.
        assertFalse(ReflectionHelpers.<Boolean>getField(viewfinder, "laserVisibility"));

        // The feature is set on the package manager shared by the application, so it applies to
        // the screen built next.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        ScanBarCodeActivity withFlash = Robolectric.buildActivity(ScanBarCodeActivity.class).setup().get();
        Button flashlight = withFlash.findViewById(AppResourceIds.id.switch_flashlight);
        assertEquals(View.VISIBLE, flashlight.getVisibility());
        assertEquals("Turn on Flashlight", flashlight.getText().toString());
        // Each click flips the button label between on and off.
        flashlight.performClick();
        assertEquals("Turn off Flashlight", flashlight.getText().toString());
        flashlight.performClick();
        assertEquals("Turn on Flashlight", flashlight.getText().toString());
    }
}
