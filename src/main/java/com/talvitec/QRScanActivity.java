/*
 * Scans a QR code as soon as it is created and turns a gate-pass payload into a duplicate
 * gate-pass print request. onCreate launches the scanner through an activity-result launcher, with
 * ScanBarCodeActivity as the capture screen and only QR codes accepted. The callback reports a
 * cancel, rejects text lacking the gate-pass marker, or splits the payload by position and starts
 * TestActivity with the fields as extras. The activity finishes after each result and sets no
 * layout of its own.
 */
package com.talvitec;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class QRScanActivity extends AppCompatActivity {

     /**
      * Registered as a field initializer so it exists before the activity starts. AndroidX
      * requires result launchers to be registered before the STARTED state, so registering in a
      * later callback would throw.
      */
     private final ActivityResultLauncher barcodeLauncher = registerForActivityResult(new ScanContract(),
             result -> handleScanResult(result));

    private void scanQRCode() {
        ScanOptions options = new ScanOptions();
        // The result of this launch comes back through the launcher to handleScanResult.
        options.setCaptureActivity(ScanBarCodeActivity.class);
        options.setDesiredBarcodeFormats(Arrays.asList("QR_CODE"));
        barcodeLauncher.launch(options);
    }

    private void handleScanResult(ScanIntentResult result) {
        String qrcode = result.getContents();
        // No contents means no code was read. A null original intent shows a cancel toast, and an
        // intent carrying the camera-permission extra shows its own toast. Any other intent closes
        // without a message.
        if (qrcode == null){
            Intent originalIntent = result.getOriginalIntent();
            if (originalIntent == null)
            {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            }
            else if (originalIntent.hasExtra("MISSING_CAMERA_PERMISSION"))
            {
                Toast.makeText(this, "Cancelled due to missing camera permission", Toast.LENGTH_LONG).show();
            }
            finish();
        } else {
            // The marker may appear anywhere in the text, not only at the start.
            if (qrcode.contains("QR_TYPE:GATEPASS")){
                try {
                    processToPrint(qrcode);
                } catch (IndexOutOfBoundsException e) {
                    // A pass with fewer fields, or a piece without a colon, is not read.
                    Toast.makeText(this, "Invalid QR Code", Toast.LENGTH_LONG).show();
                }
            }else{
                Toast.makeText(this, "Invalid QR Code", Toast.LENGTH_LONG).show();
            }
            // Every result closes the activity here, including after the print screen has been
            // started.
            finish();
        }
    }

    private void processToPrint(String qrcode) {
        Intent intent = new Intent(QRScanActivity.this, TestActivity.class);
        // Positions match the payload built in MainActivity's showQrCode, and each piece yields
        // its text after the first colon, e.g. "GatepassID:G7" gives "G7" and "GatepassID:" gives
        // "". Fewer than twelve pieces, or a piece without a colon, throws.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(qrcode.split(",")));
        // The address is the one value written with its commas, so its pieces are joined again.
        while (list.size() > 9 && !list.get(9).startsWith("Commodity:")) {
            // For example, an FAddress of "Ward 2, Main Road" arrives as pieces "FAddress:Ward 2"
            // and " Main Road". Piece 9 lacks the Commodity: prefix, so it is appended to piece 8
            // with the comma restored. The loop stops once piece 9 starts with Commodity: or fewer
            // than ten pieces remain.
            list.set(8, list.get(8) + "," + list.remove(9));
        }
        intent.putExtra("PrintKey", "GATEPASS");
        // A scanned pass always prints as a duplicate, and the fee below is fixed at "0" because
        // the payload carries none.
        intent.putExtra("receiptType", "Duplicate");
        // The -1 limit keeps an empty trailing part, so "MandiName:" yields "" instead of a
        // one-element array whose get(1) would throw.
        intent.putExtra("mandiName", Arrays.asList(list.get(4).split(":", -1)).get(1));
        intent.putExtra("gatePassNo", Arrays.asList(list.get(1).split(":", -1)).get(1));
        intent.putExtra("gatepassDate", Arrays.asList(list.get(2).split(":", -1)).get(1));
        intent.putExtra("farmerName", Arrays.asList(list.get(6).split(":", -1)).get(1));
        intent.putExtra("fatherHusbandName", Arrays.asList(list.get(7).split(":", -1)).get(1));
        intent.putExtra("fAddress", Arrays.asList(list.get(8).split(":", -1)).get(1));
        intent.putExtra("mobileNoFarmer", Arrays.asList(list.get(3).split(":", -1)).get(1));
        intent.putExtra("commodityName", Arrays.asList(list.get(9).split(":", -1)).get(1));
        intent.putExtra("qty", Arrays.asList(list.get(10).split(":", -1)).get(1));
        intent.putExtra("vehicleName", Arrays.asList(list.get(11).split(":", -1)).get(1));
        intent.putExtra("ArrayList", Arrays.asList(list.get(2).split(":", -1)).get(1));
        intent.putExtra("vehicleEntryFee", "0");
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scanning starts right away; the visible screen is the capture activity.
        scanQRCode();
    }
}
