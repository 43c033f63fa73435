package com.talvitec;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * One handler class serves two method channels. The code given at construction picks which
 * MainActivity handler runs.
 */
public final class MainActivityMethodCallHandler implements MethodChannel.MethodCallHandler {
    public final int codeInternal;
    public final MainActivity rawContent;

    public MainActivityMethodCallHandler(MainActivity mainActivity, int i) {
        this.codeInternal = i;
        this.rawContent = mainActivity;
    }

    @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        // Code 0 goes to the printer handler. Every other value, not just 1, goes to the root
        // checker.
        switch (this.codeInternal) {
            case 0:
                MainActivity.onPrinterCall(this.rawContent, methodCall, result);
                return;
            default:
                MainActivity.onRootCheckerCall(this.rawContent, methodCall, result);
                return;
        }
    }
}
