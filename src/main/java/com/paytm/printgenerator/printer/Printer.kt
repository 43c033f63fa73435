/*
 * Sends a page or a ready bitmap to another app for printing and reports the outcome through a
 * PrintStatusCallBack. A page is rendered to a bitmap on a new thread and then saved. The saved
 * image's content URI is shared with read permission in a service intent that carries a Messenger
 * for status replies. Each call returns its request id before printing finishes.
 */
package com.paytm.printgenerator.printer

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Messenger
import com.paytm.printgenerator.BitmapGenerationException
import com.paytm.printgenerator.BitmapGeneratorRunnable
import com.paytm.printgenerator.BitmapReceiverCallback
import com.paytm.printgenerator.PageRenderer
import com.paytm.printgenerator.page.Page
import com.paytm.printgenerator.utils.PrintLog
import com.paytm.printgenerator.utils.PrinterUtils
import java.lang.ref.WeakReference

class Printer {

    companion object {

        // PrinterUtils.Companion is a Java static field: the casts make Kotlin read it as that
        // value rather than as the nested class of the same name.
        fun print(page: Page, requestId: String = (PrinterUtils.Companion as PrinterUtils.Companion).currentTimestamp(),
                  context: Context, listener: PrintStatusCallBack): String {
            // Rendering runs off the caller's thread; on success the bitmap overload continues
            // with the same requestId.
            generateBitmapAsync(page, object : BitmapReceiverCallback {
                override fun onFailure(message: String) {
                    // The failure text is set on the shared enum constant before it is passed to
                    // the listener.
                    listener.onFailure(requestId, PrintStatusEnum.PRINT_GENERATION_FAILED.apply {
                        setMessage(message)
                    })
                }

                override fun onSuccess(image: Bitmap) {
                    print(image, requestId, context, listener)
                }
            })
            return requestId
        }

        fun print(printImage: Bitmap, requestId: String = (PrinterUtils.Companion as PrinterUtils.Companion).currentTimestamp(),
                  context: Context, listener: PrintStatusCallBack): String {
            val fileUri = (PrinterUtils.Companion as PrinterUtils.Companion).saveBitmapAndGetUri(printImage, requestId, context)
            if (fileUri != null) {
                // The handler holds the listener and context only weakly, so the Messenger sent
                // with the intent does not keep them alive.
                val messenger = Messenger(PrintStatusHandler(WeakReference(listener), WeakReference(context)))

                val intent = Intent("com.paytm.edc.action.PRINT")
                intent.`package` = "com.paytm.pos"
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(fileUri, context.contentResolver.getType(fileUri))
                intent.putExtra("messenger", messenger)
                intent.putExtra("requestId", requestId)

                // Read access to the saved image is granted to the target package both by the
                // intent flag and explicitly here.
                context.grantUriPermission("com.paytm.pos", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // From Android O, starting a service from the background needs
                // startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            } else {
                // The failure is posted 100 ms later on the calling thread's Looper rather than
                // called directly, so it arrives after this method has returned the id.
                Handler().postDelayed({ listener.onFailure(requestId, PrintStatusEnum.IMAGE_PATH_INVALID) }, 100)
            }
            return requestId
        }

        fun generateBitmapAsync(page: Page, callback: BitmapReceiverCallback) {
            // The Handler is built here, so it is bound to the calling thread's Looper, which must
            // exist.
            Thread(BitmapGeneratorRunnable(page, callback, Handler())).start()
        }

        @Throws(BitmapGenerationException::class)
        fun generateBitmapSync(page: Page) : Bitmap {
            PrintLog.logger.log("Print Generator", "Generating Bitmap on " + Thread.currentThread())
            return PageRenderer.Companion.renderPage(page)
        }

    }

}
