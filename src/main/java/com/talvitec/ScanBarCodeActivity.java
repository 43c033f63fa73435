package com.talvitec;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * Hosts the barcode scanner screen and keeps the flashlight button's label in step with the torch
 * state reported through DecoratedBarcodeView.TorchListener.
 */
public class ScanBarCodeActivity extends Activity implements DecoratedBarcodeView.TorchListener {

    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    private ViewfinderView viewfinderView;
    private Button   switchFlashlightButton;

    /**
     * Checks whether the device declares a camera flash. The answer decides whether the flashlight
     * button is shown at all.
     */
    private boolean hasFlash() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public void changeLaserVisibility(boolean visible) {
        viewfinderView.setLaserVisibility(visible);
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.layout.activity_scan_bar_code);

        barcodeScannerView = (DecoratedBarcodeView) findViewById(AppResourceIds.id.zxing_barcode_scanner);
        // This activity is registered as the torch listener, so torch changes reach onTorchOn and
        // onTorchOff, which relabel the button.
        barcodeScannerView.setTorchListener(this);

        switchFlashlightButton = (Button) findViewById(AppResourceIds.id.switch_flashlight);
        viewfinderView = (ViewfinderView) findViewById(AppResourceIds.id.zxing_viewfinder_view);


        // check if the device has flash or not
        if (!hasFlash()) {
            // GONE rather than INVISIBLE, so the hidden button also takes no layout space.
            switchFlashlightButton.setVisibility(View.GONE);
        }

        capture = new CaptureManager(this, barcodeScannerView);
        // The controller reads the launching intent and any saved state here, before its callback
        // is handed to the barcode view below.
        capture.initializeFromIntent(getIntent(), savedInstanceState);

        // No dialog is shown when the camera permission is missing.
        capture.setShowMissingCameraPermissionDialog(false, "");

        // hand the capture's result callback to the barcode view and start decoding
        capture.decode();

        // The viewfinder's laser line stays hidden for the whole scan.
        changeLaserVisibility(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller stops its timer and drops its queued callbacks, so none of them runs
        // after the activity is gone.
        capture.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first; only keys it does not handle fall through to the
        // default activity handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the controller's orientation lock so that initializeFromIntent can read it back
        // from the saved bundle when the activity is recreated.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onTorchOn() {
        switchFlashlightButton.setText(AppResourceIds.string.turn_off_flashlight);
    }

    @Override
    public void onTorchOff() {
        switchFlashlightButton.setText(AppResourceIds.string.turn_on_flashlight);
    }

    /*
     * Change the state of the flashlight from on to off or vice versa.
     */
    public void switchFlashlight(View view) {
        // The button's label stands for the torch state: the "turn on" text means the torch is
        // off. After the torch is set, the listener is told, so the label flips and the next tap
        // does the opposite.
        if (getString(AppResourceIds.string.turn_on_flashlight).equals(switchFlashlightButton.getText())) {
            barcodeScannerView.setTorchOn();
        } else {
            barcodeScannerView.setTorchOff();
        }
    }

}
