/*
 * Receives either the rendered page bitmap or a failure message.
 */
package com.paytm.printgenerator;

import android.graphics.Bitmap;

public interface BitmapReceiverCallback {
    void onFailure(String message);

    void onSuccess(Bitmap bitmap);
}
