package com.talvitec;

import callbacks.CallbackWrapper;

import decoding.BarcodeCallback;

import scanner.ScanCaptureController;
import scanner.TorchStateListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * Hosts the barcode scanner screen and keeps the flashlight button's label in step with the torch
 * state reported through TorchStateListener.
 */
public class ScanBarCodeActivity extends Activity implements TorchStateListener {

    private ScanCaptureController capture;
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

        capture = new ScanCaptureController(this, barcodeScannerView);
        // The controller reads the launching intent and any saved state here, before its callback
        // is handed to the barcode view below.
        capture.initializeFromIntent(getIntent(), savedInstanceState);

        // No status prompt is shown while scanning.
        capture.showMessage = false;
        capture.message = "";

        // hand the capture's result callback to the barcode view and start decoding
        BarcodeCallback callBack  =  capture.callback;
        DecoratedBarcodeView scannerView = capture.barcodeView;
        BarcodeView barcodeView = scannerView.a;
        CallbackWrapper wrapper = new CallbackWrapper(scannerView, callBack, 13, false);
        barcodeView.B = 2;
        barcodeView.C = wrapper;
        barcodeView.h();

        // The viewfinder's laser line stays hidden for the whole scan.
        changeLaserVisibility(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        capture.destroyed = true;


        capture.timer.cancel();
        // Passing null removes every queued callback and message on the controller's handler, so
        // none of them runs after the activity is gone.
        capture.handler.removeCallbacksAndMessages(null);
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
        // The controller takes the grant results first and the request code second, the reverse of
        // this method's order.
        capture.onRequestPermissionsResult(grantResults, requestCode);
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
        outState.putInt("SAVED_ORIENTATION_LOCK", capture.orientationLock);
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
        // off. After setTorch, the listener is told, so the label flips and the next tap does the
        // opposite.
        if (getString(AppResourceIds.string.turn_on_flashlight).equals(switchFlashlightButton.getText())) {
            barcodeScannerView.a.setTorch(true);
            TorchStateListener torchListener = barcodeScannerView.e;
            if (torchListener != null) {
                torchListener.onTorchOn();
            }
        } else {
            barcodeScannerView.a.setTorch(false);
            TorchStateListener torchListener = barcodeScannerView.e;
            if (torchListener != null) {
                torchListener.onTorchOff();
            }
        }
    }

}
