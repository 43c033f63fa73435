/*
 * Turns a message's what code into a success or failure callback for the request id in its data
 * bundle, then deletes that request's cached print image. The listener and the context are both
 * held weakly. A cleared listener makes the message a no-op, deletion included, while a cleared
 * context only skips the deletion.
 */
package com.paytm.printgenerator.printer;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;

import com.paytm.printgenerator.utils.PrinterUtils;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class PrintStatusHandler extends Handler {

    private final WeakReference<Context> contextRef;

    private final WeakReference<PrintStatusCallBack> listenerRef;

    public PrintStatusHandler(WeakReference<PrintStatusCallBack> listener, WeakReference<Context> weakContext) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(weakContext, "weakContext");
        this.listenerRef = listener;
        this.contextRef = weakContext;
    }

    @Override
    public void handleMessage(Message message) {
        PrintStatusCallBack printStatusCallBack = this.listenerRef.get();
        if (printStatusCallBack != null) {
            int code;
            if (message != null) {
                code = message.what;
            } else {
                // A null message is treated as code 9, so it reaches onFailure with UNKNOWN.
                code = PrintStatusEnum.UNKNOWN.getCode();
            }
            BaseBundle data;
            String requestId = (message == null || (data = message.getData()) == null) ? null : data.getString("requestId");
            // A missing id becomes an empty string, so callbacks never get null and deletion
            // targets a file named ".png".
            if (requestId == null) {
                requestId = "";
            }
            // Only code 0 counts as success; what=1 gives onFailure(id, PRINTER_BUSY), and even
            // STARTED (-1) is reported through onFailure.
            if (code == PrintStatusEnum.SUCCESS.getCode()) {
                printStatusCallBack.onSuccess(requestId);
            } else {
                printStatusCallBack.onFailure(requestId, PrintStatusEnum.Companion.fromCode(code));
            }
            Context context = this.contextRef.get();
            if (context != null) {
                PrinterUtils.Companion.deletePrint(requestId, context);
            }
        }
    }
}
