/*
 * Stand-in for OcrCameraActivity of the Cloudwalk OCR SDK (cn.cloudwalk.libproject), a licensed
 * SDK that is not served by Maven Central. It holds only the members this app uses: the activity
 * and FILEPATH_KEY. Extras read: "LICENCE" (falls back to Bulider.licence) and "ocr_flag"
 * (1 = ID card portrait side, 0 = emblem side). Without a licence it finishes with
 * RESULT_CANCELED. With one it photographs the card and answers RESULT_OK with the picture's path
 * under FILEPATH_KEY; it has no recogniser, so the text extras the SDK would add (name, id,
 * address, validdate1, validdate2) are absent and the user types them.
 */
package cn.cloudwalk.libproject;

import android.content.Intent;

public class OcrCameraActivity extends CaptureActivity {

    public static final String FILEPATH_KEY = "FILEPATH_KEY";

    @Override
    String hint() {
        return getIntent().getIntExtra("ocr_flag", 1) == 0
                ? "请将身份证国徽面放入取景框后拍照"
                : "请将身份证人像面放入取景框后拍照";
    }

    @Override
    void onPictureSaved(String path) {
        Intent result = new Intent();
        result.putExtra(FILEPATH_KEY, path);
        result.putExtra("ocr_flag", getIntent().getIntExtra("ocr_flag", 1));
        setResult(RESULT_OK, result);
        finish();
    }
}
