// Stand-in for the QR code reader view library (com.dlazaro66.qrcodereaderview, not served by Maven
// Central). The camera and its decoder are a device and are not emulated: a plain view that keeps
// its settings and whether its camera runs; it reads no code.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

public class QRCodeReaderView extends View {

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    public OnQRCodeReadListener listener;
    public long autofocusInterval;
    public boolean backCamera, cameraRunning, qrDecodingEnabled = true;

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutofocusInterval(long intervalMillis) {
        autofocusInterval = intervalMillis;
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public void setQRDecodingEnabled(boolean enabled) {
        qrDecodingEnabled = enabled;
    }

    public void setBackCamera() {
        backCamera = true;
    }

    public void startCamera() {
        cameraRunning = true;
    }

    public void stopCamera() {
        cameraRunning = false;
    }
}
