/*
 * Renders a Page on whichever thread runs it and hands the outcome to a BitmapReceiverCallback
 * through the given Handler, so the callback runs on that handler's thread.
 */
package com.paytm.printgenerator;

import android.graphics.Bitmap;
import android.os.Handler;

import com.paytm.printgenerator.page.Page;
import com.paytm.printgenerator.printer.Printer;
import com.paytm.printgenerator.utils.PrintLog;

public final class BitmapGeneratorRunnable implements Runnable {
    private final BitmapReceiverCallback callback;
    private final Handler handler;
    private final Page page;

    public BitmapGeneratorRunnable(Page page, BitmapReceiverCallback callback, Handler handler) {
        this.page = page;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void run() {
        PrintLog.Logger.log$default(PrintLog.logger, null, "Bitmap Generator Runnable Started", 1, null);
        Runnable runnable;
        try {
            // The page is rendered here, on the thread that called run(); only the callback is
            // posted to the handler's thread.
            final Bitmap bitmap = Printer.Companion.generateBitmapSync(page);
            runnable = new Runnable() {
                @Override
                public final void run() {
                    callback.onSuccess(bitmap);
                }
            };
        } catch (BitmapGenerationException exception) {
            runnable = new Runnable() {
                @Override
                public final void run() {
                    callback.onFailure(exception.getLocalizedMessage());
                }
            };
        }
        PrintLog.Logger.log$default(PrintLog.logger, null, PrinterConstants.MESSAGE_LOG_RUNNABLE_CALLBACK, 1, null);
        // Both outcomes reach the callback through this single post, which keeps the callback off
        // the rendering thread.
        this.handler.post(runnable);
    }
}
