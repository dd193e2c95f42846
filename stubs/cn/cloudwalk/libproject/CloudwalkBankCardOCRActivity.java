/*
 * Stand-in for CloudwalkBankCardOCRActivity of the Cloudwalk OCR SDK (cn.cloudwalk.libproject), a
 * licensed SDK that is not served by Maven Central. It holds only what this app uses: the
 * activity, started for a result with the "LICENCE" extra (falls back to Bulider.licence;
 * "BANKCARD_AUTO_RATIO" is accepted and has no effect). Without a licence it finishes with
 * RESULT_CANCELED. With one it photographs the card; having no recogniser, it then shows the
 * picture with a field for the card number, and on confirm answers result code 888 with the
 * digits in the "cardNum" extra. Backing out answers RESULT_CANCELED.
 */
package cn.cloudwalk.libproject;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CloudwalkBankCardOCRActivity extends CaptureActivity {

    /** The result code the callers read the card number with. */
    private static final int RESULT_CARD_NUMBER = 888;

    @Override
    String hint() {
        return "请将银行卡正面放入取景框后拍照";
    }

    @Override
    void onPictureSaved(String path) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(16);
        root.setPadding(pad, pad, pad, pad);

        ImageView picture = new ImageView(this);
        picture.setAdjustViewBounds(true);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        picture.setImageBitmap(BitmapFactory.decodeFile(path, options));
        root.addView(picture, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        final EditText number = new EditText(this);
        number.setHint("请核对并输入卡号");
        number.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(number, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String digits = number.getText().toString().replaceAll("\\D", "");
                if (digits.length() < 12 || digits.length() > 19) {
                    number.setError("卡号应为12到19位数字");
                    return;
                }
                Intent result = new Intent();
                result.putExtra("cardNum", digits);
                setResult(RESULT_CARD_NUMBER, result);
                finish();
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }
}
