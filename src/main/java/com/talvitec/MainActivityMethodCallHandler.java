/*
 * Routes Flutter method-channel calls to one of two static handlers on MainActivity, chosen by the
 * code fixed at construction. The handler only picks the target and passes the activity, call and
 * result through unchanged.
 */
package com.talvitec;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class MainActivityMethodCallHandler implements MethodChannel.MethodCallHandler {
    public final int code;
    public final MainActivity mainActivity;

    public MainActivityMethodCallHandler(MainActivity mainActivity, int code) {
        this.code = code;
        this.mainActivity = mainActivity;
    }

    @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        // Only 0 selects the printer handler; any other value, including negative ones, goes to
        // the root-checker handler.
        switch (this.code) {
            case 0:
                MainActivity.onPrinterCall(this.mainActivity, methodCall, result);
                return;
            default:
                MainActivity.onRootCheckerCall(this.mainActivity, methodCall, result);
                return;
        }
    }
}
