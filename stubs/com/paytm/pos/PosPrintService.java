// Stand-in for the POS print service of package com.paytm.pos, a device that can't be had here:
// instead of paper it saves the image it is asked to print as a PNG, then answers the app as the
// service does, through the intent's messenger with the request id.
package com.paytm.pos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PosPrintService {
    public static final String ACTION_PRINT = "com.paytm.edc.action.PRINT";
    /** Status codes the service answers with: printed, or an image it could not read. */
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_IMAGE_PATH_INVALID = 7;

    private PosPrintService() {}

    /**
     * Reads the image of a print intent through its content URI, saves it in dir as
     * "requestId.png", and answers through the intent's messenger. Returns the saved file, or null
     * when the image could not be read.
     */
    public static File print(Context context, Intent intent, File dir) throws IOException, RemoteException {
        String requestId = intent.getStringExtra("requestId");
        Messenger messenger = intent.getParcelableExtra("messenger", Messenger.class);
        Bitmap image = null;
        if (intent.getData() != null) {
            try (InputStream in = context.getContentResolver().openInputStream(intent.getData())) {
                image = in == null ? null : BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                image = null;
            }
        }
        File printed = null;
        if (image != null) {
            dir.mkdirs();
            printed = new File(dir, requestId + ".png");
            try (FileOutputStream out = new FileOutputStream(printed)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Message reply = Message.obtain(null, printed != null ? STATUS_SUCCESS : STATUS_IMAGE_PATH_INVALID);
        reply.getData().putString("requestId", requestId);
        if (messenger != null) {
            messenger.send(reply);
        }
        return printed;
    }
}
