/*
 * Reads a QR code from the camera preview and finishes with its text. The SurfaceView callback
 * opens the camera in surfaceCreated and asks for one preview frame. onPreviewFrame then tries to
 * decode that frame and either returns the text with RESULT_OK or asks for another single frame.
 * The camera field is shared by these callbacks, and releaseCamera clears it on success, on
 * surface loss and on pause, so frames that arrive later are ignored.
 */
package com.solrifen.media.xgysnewone.ui.cylalin;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qunidayede.supportlibrary.core.view.BaseActivity;
import com.solrifen.media.xgysnewone.R;

import app.util.AppUtils;

/**
 * Scans a QR code with the camera preview and returns its text under KEY_RESULT (RESULT_OK).
 */
public final class ScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final String KEY_RESULT = "scan_result";

    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public String getPageTitle() {
        return "扫一扫";
    }

    @Override
    public void initView() {
        ((SurfaceView) findViewById(R.id.sv_scan)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Any failure while opening the camera or starting the preview frees whatever was opened,
        // shows a toast and closes the screen.
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // Requested after startPreview. Only one frame comes per request, so each failed
            // decode asks for the next frame itself.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            releaseCamera();
            AppUtils.showToast("无法打开相机");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /** Decodes one preview frame; without a QR code the next frame is requested. */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // A frame arriving after releaseCamera finds camera null and is dropped.
        if (camera == null || data == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        // The whole frame at the preview size is scanned, with no crop.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            releaseCamera();
            Intent intent = new Intent();
            intent.putExtra(KEY_RESULT, result.getText());
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception notFound) {
            // When no code is found or decoding fails, the reader is reset and one more frame is
            // requested, so scanning loops one frame at a time.
            reader.reset();
            cam.setOneShotPreviewCallback(this);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
        // Leaving the screen always ends it, so the scan does not resume when the user comes back.
        if (!isFinishing()) {
            finish();
        }
    }
}
