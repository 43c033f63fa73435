/*
 * Shows a gate-pass screen: the pass id from the launching intent goes into a text view, and the
 * QR URL extra, if present, is drawn as a 350×350 QR bitmap in an image view. The view binding is
 * inflated first, and the back button gets a dispatcher that finishes the activity.
 */
package com.talvitec;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.talvitec.databinding.ActivityShowQrcodeBinding;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

public class ShowQRCodeActivity extends AppCompatActivity {

    ActivityShowQrcodeBinding  binding ;

    public static void onBackButtonClick(ShowQRCodeActivity activity, View view) {
        activity.onBackClick(view);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = ActivityShowQrcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

         // Either extra may be missing; a missing pass id is concatenated as the text null.
         String gatepassId = getIntent().getStringExtra("GatePassId");
         String qr_url = getIntent().getStringExtra("QrUrl");

        binding.gatepassId.setText("प्रवेश पत्र: "+gatepassId);
        try {
            if (qr_url != null) {

                // The UTF-8 bytes are rewrapped as ISO-8859-1 chars, one char per byte, so an
                // ISO-8859-1 byte encoding turns each char back into the original byte; é becomes
                // two chars for its two UTF-8 bytes.
                ByteBuffer encoded = StandardCharsets.UTF_8.newEncoder().encode(CharBuffer.wrap(qr_url));
                // only the bytes up to the buffer's limit belong to the encoded text
                String mystr = new String(encoded.array(), 0, encoded.limit(), "iso8859-1");

                BitMatrix qrCodeBM = new QRCodeWriter().encode(mystr, BarcodeFormat.QR_CODE, 350, 350);

                // A fixed 350×350 bitmap. Each pixel is read from the 350×350 matrix at the same
                // coordinates, with no scaling.
                Bitmap qr =  Bitmap.createBitmap(350, 350, Bitmap.Config.ARGB_8888);

                for (int i = 0; i < 350; i++) {
                    for (int j = 0; j < 350; j++) {
                        // i is the x and j the y coordinate, matching the (x, y) order of both get
                        // and setPixel.
                        qr.setPixel(i, j, qrCodeBM.get(i, j) ? Color.BLACK : Color.WHITE);
                    }
                }

                binding.qrCode.setImageBitmap(qr);

            }

        }catch (Exception e){
            // the QR code image stays empty if it cannot be generated
        }


        // Code 0 makes the dispatcher call onBackButtonClick, which calls finish().
        binding.btnBack.setOnClickListener(new ViewClickDispatcher(0, this));

    }
}
