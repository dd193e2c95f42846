/*
 * Part of the stand-in for the Cloudwalk OCR SDK (cn.cloudwalk.libproject), a licensed SDK that is
 * not served by Maven Central; not a class of the SDK's API. The shared camera screen of
 * OcrCameraActivity and CloudwalkBankCardOCRActivity: without a licence (the "LICENCE" extra, or
 * else Bulider.licence) it finishes at once with RESULT_CANCELED; with one it shows the back
 * camera and, on the shutter button, saves a JPEG into the app's files and hands its path to
 * onPictureSaved. It has no recogniser: no text is read from the picture.
 */
package cn.cloudwalk.libproject;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Subclasses supply only the hint text and what to do with the saved picture, and this class runs
 * the rest in a fixed order. onCreate checks the licence before any view exists. The SurfaceView
 * callbacks then open the first back-facing camera (surfaceCreated), fit its orientation, preview
 * size, picture size of at most 3000×2000 pixels and focus mode to the surface (surfaceChanged),
 * and release it (surfaceDestroyed). These callbacks and takePicture share camera and cameraId,
 * and takePicture does nothing until a camera is open. After a press that does not throw, the
 * shutter stays disabled; the JPEG is written on its own thread, and onPictureSaved, or fail() on
 * a write error, runs back on the main thread.
 */
@SuppressWarnings("deprecation")
abstract class CaptureActivity extends Activity implements SurfaceHolder.Callback {

    private Camera camera;
    private int cameraId = -1;
    private Button shutter;

    /** The hint shown over the preview. */
    abstract String hint();

    /** Called on the main thread with the saved picture. */
    abstract void onPictureSaved(String path);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String licence = getIntent().getStringExtra("LICENCE");
        if (TextUtils.isEmpty(licence)) {
            licence = Bulider.licence;
        }
        if (TextUtils.isEmpty(licence)) {
            Toast.makeText(this, "OCR 未授权：没有 licence", Toast.LENGTH_SHORT).show();
            fail();
            return;
        }
        setContentView(buildCameraView());
    }

    private View buildCameraView() {
        FrameLayout root = new FrameLayout(this);
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        root.addView(preview, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        TextView hint = new TextView(this);
        hint.setText(hint());
        hint.setTextColor(0xffffffff);
        hint.setBackgroundColor(0x80000000);
        hint.setGravity(Gravity.CENTER);
        int pad = dp(12);
        hint.setPadding(pad, pad, pad, pad);
        root.addView(hint, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        shutter = new Button(this);
        shutter.setText("拍照");
        shutter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(24);
        root.addView(shutter, lp);
        return root;
    }

    int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    void fail() {
        setResult(RESULT_CANCELED);
        finish();
    }

    // ---- camera ----

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    break;
                }
            }
            camera = cameraId >= 0 ? Camera.open(cameraId) : null;
            if (camera == null) {
                throw new IOException("no back camera");
            }
            camera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            releaseCamera();
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            fail();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: degrees = 0;
        }
        int rotation = (info.orientation - degrees + 360) % 360;
        camera.setDisplayOrientation(rotation);
        try {
            Camera.Parameters params = camera.getParameters();
            params.setRotation(rotation);
            boolean portrait = rotation % 180 != 0;
            Camera.Size previewSize = closestAspect(params.getSupportedPreviewSizes(),
                    portrait ? height : width, portrait ? width : height);
            if (previewSize != null) {
                params.setPreviewSize(previewSize.width, previewSize.height);
            }
            Camera.Size pictureSize = largestUpTo(params.getSupportedPictureSizes(), 3000 * 2000);
            if (pictureSize != null) {
                params.setPictureSize(pictureSize.width, pictureSize.height);
            }
            if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(params);
        } catch (RuntimeException ignored) {
            // The camera keeps its own settings.
        }
        camera.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private static Camera.Size closestAspect(List<Camera.Size> sizes, int w, int h) {
        if (sizes == null || w <= 0 || h <= 0) {
            return null;
        }
        double target = (double) w / h;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double diff = Math.abs((double) size.width / size.height - target);
            if (diff < bestDiff - 0.01 || (Math.abs(diff - bestDiff) <= 0.01 && best != null && size.width > best.width)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    private static Camera.Size largestUpTo(List<Camera.Size> sizes, int maxPixels) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            int pixels = size.width * size.height;
            if (pixels <= maxPixels && (best == null || pixels > best.width * best.height)) {
                best = size;
            }
        }
        return best;
    }

    private void takePicture() {
        if (camera == null) {
            return;
        }
        shutter.setEnabled(false);
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(final byte[] data, Camera c) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final String path = save(data);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (path == null) {
                                        Toast.makeText(CaptureActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                                        fail();
                                    } else {
                                        onPictureSaved(path);
                                    }
                                }
                            });
                        }
                    }, "cloudwalk-save").start();
                }
            });
        } catch (RuntimeException e) {
            shutter.setEnabled(true);
        }
    }

    private String save(byte[] jpeg) {
        File dir = getExternalFilesDir("ocr");
        if (dir == null) {
            dir = new File(getFilesDir(), "ocr");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "ocr_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
