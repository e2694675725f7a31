/*
 * Runs two decode paths, camera frames and a chosen picture, that end in the same onSuccess/onFail
 * pair. The camera opens from surfaceCreated, onResume or a granted permission, and only while the
 * surface exists and the permission is held. It closes on pause, on surface loss, on destroy and
 * at the first success. Preview frames are requested one at a time and decoded on a HandlerThread;
 * each result is posted back to the main thread, which either handles it or asks for the next
 * frame. Both paths share one MultiFormatReader through the synchronized decode, and isHandled
 * stops everything after the first code.
 */
package com.fenlanex.zfand.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.ui.WebH5Activity;
import com.fenlanex.zfand.ui.home.OnRxScanerListener;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.utils.ToastUitls;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scan screen of the home page: decodes a QR or bar code from the camera preview or from a
 * picture chosen with the "相册" button. An http(s) result opens the web page, any other text is
 * searched as a Taobao keyword. Without a camera (or its permission) only the picture path works.
 */
public class HomeScanActivity extends BaseActivity implements OnRxScanerListener, SurfaceHolder.Callback {

    /**
     * Tags that name the path in onSuccess and onFail; onFail shows a toast only for TYPE_PICTURE,
     * while camera failures only change the hint text.
     */
    public static final String TYPE_CAMERA = "camera";
    public static final String TYPE_PICTURE = "picture";

    /**
     * Lets onActivityResult pick out the picker reply and onRequestPermissionsResult pick out the
     * camera permission answer.
     */
    private static final int REQUEST_PICK_IMAGE = 1001;
    private static final int REQUEST_CAMERA_PERMISSION = 1002;
    /**
     * Longest side a chosen picture is scaled down to before decoding.
     */
    private static final int MAX_PICTURE_SIZE = 1024;

    private TextView tvScanHint;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Follows surfaceCreated and surfaceDestroyed. onResume and a granted permission open the
     * camera only while this is true; otherwise surfaceCreated opens it later.
     */
    private boolean hasSurface = false;

    private Camera mCamera;
    /**
     * Exists only while the camera is open; closeCamera quits the thread and nulls both fields,
     * which makes a late preview callback return without posting.
     */
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    /**
     * Bound to the main looper, so decode results reach onSuccess and requestFrame on the UI
     * thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once a code was read, so no further frame or picture is handled.
     */
    private boolean isHandled = false;
    /**
     * The camera permission is asked for once per screen, so a refusal does not ask again on
     * every resume.
     */
    private boolean isPermissionAsked = false;

    /**
     * Used by the picture path on the main thread and by the frame path on the decode thread;
     * every use goes through the synchronized decode.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_home_scan;
    }

    @Override
    public void initView() {
        tvScanHint = findViewById(R.id.tvHomeScanHint);
        SurfaceView svHomeScan = findViewById(R.id.svHomeScan);
        mSurfaceHolder = svHomeScan.getHolder();
        mSurfaceHolder.addCallback(this);

        // decodeWithState in decode uses the hints set here, so TRY_HARDER applies to every frame
        // and every picture.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        mReader.setHints(hints);
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(true, getString(R.string.module_home_scan_title),
                getString(R.string.module_home_scan_album), 0);
        // The right-hand title text serves as the album button; it is made visible here and opens
        // the picker.
        TextView tvAlbum = findViewById(R.id.tvTitleRightText);
        tvAlbum.setVisibility(View.VISIBLE);
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPicture();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the surface exists, surfaceCreated opens the camera instead; this branch reopens
        // it after a pause that kept the surface.
        if (hasSurface) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        // Released before super.onPause, so other apps can use the camera while this screen is
        // hidden.
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        closeCamera();
        // Drops result runnables already posted from the decode thread, so none runs onSuccess or
        // requestFrame after the screen is gone.
        mMainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // ---------------------------------------------------------------- picture

    private void pickPicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // Throws when no app handles the picker intent; that case is reported through onFail
            // with the no-album text.
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } catch (Exception e) {
            onFail(TYPE_PICTURE, getString(R.string.module_home_scan_no_album));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a reply without a Uri is ignored without any message.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            decodePicture(data.getData());
        }
    }

    /**
     * Decodes the chosen picture on the main thread (it is scaled down first).
     */
    private void decodePicture(Uri uri) {
        // Null means the Uri could not be opened or its content is not a readable image.
        Bitmap bitmap = loadBitmap(uri);
        if (bitmap == null) {
            onFail(TYPE_PICTURE, getString(R.string.module_home_scan_fail));
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel; after scaling, the longest side is at most 1024, so the array
        // holds at most about one million ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result = decode(new RGBLuminanceSource(width, height, pixels));
        if (result != null) {
            onSuccess(TYPE_PICTURE, result);
        } else {
            onFail(TYPE_PICTURE, getString(R.string.module_home_scan_fail));
        }
    }

    private Bitmap loadBitmap(Uri uri) {
        InputStream in = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass only fills outWidth and outHeight; no pixels are loaded.
            options.inJustDecodeBounds = true;
            in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            // The first pass consumes the stream, so it is closed here and reopened for the real
            // decode.
            in.close();
            int sample = 1;
            // Doubles the sample until the longest side fits. For a 4000×3000 picture: 4000/1 and
            // 4000/2=2000 are too large, 4000/4=1000 ≤ 1024, so the sample is 4. An unreadable
            // size of -1 leaves the sample at 1.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_PICTURE_SIZE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            // Content that is not an image returns null here, which decodePicture reports as a
            // scan failure.
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            LogUtils.loge("HomeScanActivity: picture not readable " + e);
            return null;
        } finally {
            // Closes whichever stream was opened last, which also covers an exception thrown
            // before the explicit close above.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Returns null when nothing is recognised.
     */
    private synchronized Result decode(LuminanceSource source) {
        try {
            // A miss throws, and that becomes null, so callers test for null instead of catching.
            return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            return null;
        } finally {
            // Clears the reader's state after every attempt, hit or miss, so one image does not
            // carry over into the next.
            mReader.reset();
        }
    }

    // ---------------------------------------------------------------- camera

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        // Opens the camera right away when the permission is held; otherwise openCamera asks for
        // it once.
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        // The preview cannot outlive its surface, so the camera closes along with it.
        closeCamera();
    }

    private void openCamera() {
        // Both onResume and surfaceCreated can call this, so the check stops a second open;
        // isHandled stops a restart after a code was read.
        if (mCamera != null || isHandled) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives later in onRequestPermissionsResult, which reopens or reports.
            if (!isPermissionAsked) {
                isPermissionAsked = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            }
            return;
        }
        try {
            if (Camera.getNumberOfCameras() <= 0) {
                onFail(TYPE_CAMERA, getString(R.string.module_home_scan_no_camera));
                return;
            }
            // Camera.open() returns null on a device without a back-facing camera.
            mCamera = Camera.open();
            if (mCamera == null) {
                onFail(TYPE_CAMERA, getString(R.string.module_home_scan_no_camera));
                return;
            }
            Camera.Parameters parameters = mCamera.getParameters();
            // Continuous focus is set only when the camera lists it; otherwise the default focus
            // mode stays.
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            // The screen is portrait, the camera sensor landscape.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurfaceHolder);
            mCamera.startPreview();
            // requestFrame needs mDecodeHandler, so the thread and handler must be created before
            // the first frame request.
            mDecodeThread = new HandlerThread("HomeScanDecode");
            mDecodeThread.start();
            mDecodeHandler = new Handler(mDecodeThread.getLooper());
            requestFrame();
        } catch (Exception e) {
            LogUtils.loge("HomeScanActivity: camera not available " + e);
            // Releases whatever was opened before the error, so neither the camera nor the thread
            // stays held.
            closeCamera();
            onFail(TYPE_CAMERA, getString(R.string.module_home_scan_no_camera));
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            try {
                // Clears any pending one-shot callback before stopping, so no frame arrives during
                // release.
                mCamera.setOneShotPreviewCallback(null);
                mCamera.stopPreview();
                mCamera.release();
            } catch (Exception e) {
                LogUtils.loge("HomeScanActivity: camera release " + e);
            }
            mCamera = null;
        }
        if (mDecodeThread != null) {
            // quit drops decode jobs that have not started. A job already running still posts its
            // result, and requestFrame then returns because mCamera is null.
            mDecodeThread.quit();
            mDecodeThread = null;
            mDecodeHandler = null;
        }
    }

    /**
     * Asks for one preview frame; a frame that gives no code asks for the next one.
     */
    private void requestFrame() {
        if (mCamera == null || isHandled) {
            return;
        }
        mCamera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, Camera camera) {
                final Handler decodeHandler = mDecodeHandler;
                // A null handler or camera means closeCamera ran after this frame was requested,
                // so the frame is dropped.
                if (data == null || decodeHandler == null || mCamera == null) {
                    return;
                }
                // Read for each frame because the buffer's layout depends on the preview size:
                // width×height luminance bytes come first.
                Camera.Size size = camera.getParameters().getPreviewSize();
                final int width = size.width;
                final int height = size.height;
                decodeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the decode thread, so the slow decode does not block the UI.
                        final Result result = decodeFrame(data, width, height);
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (result != null) {
                                    onSuccess(TYPE_CAMERA, result);
                                } else {
                                    // A miss asks for exactly one more frame, so only one frame is
                                    // ever being decoded and frames never queue up.
                                    requestFrame();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Decodes an NV21 frame. The luminance plane is turned 90 degrees first, so the frame is
     * upright like the portrait preview (bar codes are read across the screen).
     */
    private Result decodeFrame(byte[] data, int width, int height) {
        // A buffer shorter than the luminance plane gives null, and requestFrame then asks for the
        // next frame.
        if (data.length < width * height) {
            return null;
        }
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Clockwise turn: source (x, y) lands in row x, column height-1-y of a frame that
                // is height wide. With width 4 and height 2, (0,0) goes to index 1 and (3,1) to
                // index 6.
                rotated[x * height + height - y - 1] = data[y * width + x];
            }
        }
        // Width and height are swapped to match the rotated buffer, and the crop covers the whole
        // frame.
        return decode(new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // If the surface does not exist yet, surfaceCreated opens the camera once it
                // appears.
                if (hasSurface) {
                    openCamera();
                }
            } else {
                // A refusal only changes the hint text, since TYPE_CAMERA gets no toast; the album
                // path still works.
                onFail(TYPE_CAMERA, getString(R.string.module_home_scan_no_permission));
            }
        }
    }

    // ---------------------------------------------------------------- result

    @Override
    public void onSuccess(String type, Result result) {
        // Only the first result acts, whichever path delivers it; a null text is ignored.
        if (isHandled || result == null || result.getText() == null) {
            return;
        }
        // Set before the camera closes, so a pending requestFrame or openCamera stops.
        isHandled = true;
        closeCamera();
        String text = result.getText().trim();
        LogUtils.logi("扫码结果(" + type + ")：" + text);
        String lower = text.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            WebH5Activity.toWebH5(text);
        } else {
            // Any text that is not a link goes to the search screen with "tbk" as the second
            // argument.
            SearchActivity.toHomeSearch(text, "tbk");
        }
        // The screen closes after handing off the result, so another scan needs a new screen.
        finish();
    }

    @Override
    public void onFail(String s, String message) {
        LogUtils.logi("扫码失败(" + s + ")：" + message);
        // The hint view is null until initView runs; in that case the message reaches only the
        // log.
        if (tvScanHint != null) {
            tvScanHint.setText(message);
        }
        if (TYPE_PICTURE.equals(s)) {
            ToastUitls.showMyToast(message);
        }
    }
}
