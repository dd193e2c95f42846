/*
 * Lets the user capture both sides of an ID card with an OCR camera activity, and fills the name,
 * ID number and validity dates from what it returns. Each capture comes back in onActivityResult,
 * which sets cardSide and starts an upload through the presenter. setRequestReturn then stores the
 * server image path for that side and shows its bitmap. The next button validates the form,
 * requiring both stored paths, before it starts ActCommonAuthNext. Every tap first requests
 * storage and camera permissions, and the presenter is attached in onCreate and dropped in
 * onDestroy.
 */
package com.yf.user_app_common.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.common.auth.contract.AuthPresenter;
import app.common.auth.contract.AuthView;
import util.log.WebLogger;

import cn.cloudwalk.libproject.Bulider;
import cn.cloudwalk.libproject.OcrCameraActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.FileTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.TimeUtil;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.imgutil.ImageTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;
import com.yf.user_app_common.R;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Registered under this route path so other modules can open the page by path through ARouter.
 */
@Route(path = "/common/ActCommonAuth")
public class ActCommonAuth extends BaseActivity implements AuthView,View.OnClickListener {
    /**
     * 身份证人像面
     */
    private static final int REQUEST_ID_CARD_FRONT = 2;

    /**
     * 身份证国徽面
     */
    private static final int REQUEST_ID_CARD_BACK = 4;

    /**
     * Must be injected by the time onCreate runs, because onCreate calls takeView on it at once.
     */
    @Inject
    AuthPresenter presenter;

    /**
     * 身份证正面:1   身份证反面:2
     */
    public int cardSide = 0;

    EditText nameEdit;      //姓名编辑框

    EditText idNoEdit;      //身份证号编辑框

    EditText expiryBeginEdit;      //有效期开始编辑框

    EditText expiryEndEdit;      //有效期结束编辑框

    ImageView frontImage;   //身份证正面图片

    ImageView backImage;    //身份证反面图片

    /**
     * Set only in setRequestReturn. It stays null until the front upload returns, and while it is
     * null the next button refuses to continue.
     */
    private String frontPath;

    /**
     * Same as frontPath for the back side; until it is set, the next button shows the back-side
     * toast.
     */
    private String backPath;

    /**
     * Holds the OCR values, but validation reads the edit fields instead, so the user's edits win.
     */
    private String expiryBegin;

    private String expiryEnd;

    /**
     * Filled only from the front capture's OCR result and passed on as "mAddress".
     */
    private String address;

    /**
     * Decoded when the capture returns but shown only in setRequestReturn, so the preview appears
     * after the upload result arrives.
     */
    public Bitmap frontBitmap;

    public Bitmap backBitmap;


    /**
     * The type also serves as the request code, so onActivityResult can tell which side came back.
     * ocr_flag is 0 for the back request and 1 for any other type.
     */
    public void openOcrCamera(int type){

        Intent intent2Camera = new Intent(this, OcrCameraActivity.class);
        intent2Camera.putExtra("LICENCE",Bulider.licence);
        if (type == REQUEST_ID_CARD_BACK){
            intent2Camera.putExtra("ocr_flag",0);
        } else {
            intent2Camera.putExtra("ocr_flag",1);
        }
        startActivityForResult(intent2Camera,type);
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_auth)).setBack(true).build();
    }

    @Override
    public void initView() {
        nameEdit = findViewById(R.id.et_common_auth_name);
        idNoEdit = findViewById(R.id.et_common_auth_id_no);
        expiryBeginEdit = findViewById(R.id.et_start);
        expiryEndEdit = findViewById(R.id.et_end);
        findViewById(R.id.btn_common_auth_next).setOnClickListener(this);

        frontImage = findViewById(R.id.iv_auth_front);
        backImage = findViewById(R.id.iv_auth_back);
        backImage.setOnClickListener(this);
        frontImage.setOnClickListener(this);
    }

    @Override
    public void onIntent() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A cancelled capture or missing data changes nothing, and the earlier state of both sides
        // stays as it was.
        if(resultCode != RESULT_OK || intent == null)
            return;
        if (requestCode == REQUEST_ID_CARD_FRONT || requestCode == REQUEST_ID_CARD_BACK){
            String filePath = intent.getStringExtra(OcrCameraActivity.FILEPATH_KEY);
            /**
             * 压缩前的原图大小
             */
            WebLogger.log("---old-imgsize----:"+new File(filePath).length()+"=="+FileTool.getFileSize(filePath));
            // Compresses the decoded image with a limit of 2 * 1024 * 1024 = 2,097,152 bytes,
            // passing filePath as the target. The decode and upload below read the same path. Both
            // log lines only report sizes.
            WebLogger.log("---new-imgsize----:"+ImageTool.compressByQuality(BitmapFactory.decodeFile(filePath),2 * 1024 * 1024L,filePath,true)
                    .length()+"=="+FileTool.getFileSize(filePath));
            // Any exception is only printed. Fields set before it keep their new values, and no
            // upload result follows.
            try {
                switch (requestCode){
                    case REQUEST_ID_CARD_FRONT:
                        frontBitmap = BitmapFactory.decodeFile(filePath);
                        // The OCR "id" and "name" extras overwrite whatever the user had typed.
                        idNoEdit.setText(intent.getStringExtra("id"));
                        nameEdit.setText(intent.getStringExtra("name"));
                        address = intent.getStringExtra("address");
                        // The last argument is 1 for the front and 2 for the back, matching
                        // cardSide. The result arrives in setRequestReturn, which picks the side
                        // from cardSide; it is set as the upload starts, not on a tap.
                        cardSide = 1;
                        // The LOGON_TYPE preference is read as an int and sent as text, so 3
                        // becomes "3".
                        presenter.uploadIdCard(new File(filePath),SPTool.getInt(this,"LOGON_TYPE")+"",1);
                        break;
                    case REQUEST_ID_CARD_BACK:
                        backBitmap = BitmapFactory.decodeFile(filePath);
                        // The back OCR gives the start and end of the validity period. Validation
                        // later expects yyyyMMdd, or "长期" for the end.
                        expiryBegin = intent.getStringExtra("validdate1");
                        expiryEnd = intent.getStringExtra("validdate2");
                        expiryBeginEdit.getText().clear();
                        expiryBeginEdit.setText(expiryBegin);
                        expiryEndEdit.getText().clear();
                        expiryEndEdit.setText(expiryEnd);
                        cardSide = 2;
                        presenter.uploadIdCard(new File(filePath),SPTool.getInt(this,"LOGON_TYPE")+"",2);
                        break;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType netType) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Taps on any other view return before permissions are requested.
        if (viewId != R.id.iv_auth_front && viewId != R.id.iv_auth_back && viewId != R.id.btn_common_auth_next) {
            return;
        }
        // RxPermissions emits a single true only when all three permissions are granted; otherwise
        // the branch shows the not-granted toast.
        new RxPermissions(this)
                .request( Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        if (viewId == R.id.iv_auth_front) {
                            openOcrCamera(REQUEST_ID_CARD_FRONT);
                        } else if (viewId == R.id.iv_auth_back) {
                            openOcrCamera(REQUEST_ID_CARD_BACK);
                        } else if (viewId == R.id.btn_common_auth_next) {
                                // The checks run in order, and the first one to fail shows its
                                // toast and returns.
                                if (DataTool.isEmpty(nameEdit.getText().toString())){
                                    ToastTool.showToastShort("姓名不能为空！");
                                    return;
                                } else if (DataTool.isEmpty(frontPath)){
                                    ToastTool.showToastShort("请先上传身份证正面！");
                                    return;
                                } else if (DataTool.isEmpty(backPath)){
                                    ToastTool.showToastShort("请先上传身份证反面！");
                                    return;
                                }else if (!CheckTool.isIDCard(idNoEdit.getText().toString())){
                                    ToastTool.showToastShort("身份证号码格式错误！");
                                    return;
                                }else if(expiryBeginEdit.getText().toString().length() != 8){
                                    ToastTool.showToastShort("请输入正确的身份证有效期限格式！");
                                    return;
                                }else {
                                    Date date = Calendar.getInstance().getTime();
                                    // Dates are compared as 14-digit numbers made by appending a
                                    // time of day. A start date after today becomes a larger
                                    // number and is rejected.
                                    if (Double.parseDouble(expiryBeginEdit.getText().toString() + "000000") > Double
                                            .parseDouble(TimeUtil.date2String(date,"yyyyMMdd") + "000000")) {
                                                  ToastTool.showToastShort("请输入正确的身份证有效期限格式！");
                                                  return;
                                    } else if (isRqFormat(expiryBeginEdit.getText().toString()) == false){
                                                  ToastTool.showToastShort("请输入正确的身份证有效期限格式！");
                                                  return;
                                    }

                                    // An end of exactly "长期" skips every end-date check.
                                    if (!"长期".equals(expiryEndEdit.getText().toString())) {
                                        if (expiryEndEdit.getText().toString().length() != 8) {
                                            ToastTool.showToastShort("请输入正确的身份证有效期限格式！");
                                            return;
                                        } else if (Double.parseDouble(expiryBeginEdit.getText().toString() + "000000") >
                                                    Double.parseDouble(expiryEndEdit.getText().toString() + "235959")) {
                                            ToastTool.showToastShort("请输入正确的身份证有效期限格式！");
                                            return;
                                        } else if (isRqFormat(expiryEndEdit.getText().toString()) == false){
                                            ToastTool.showToastShort("请输入正确的身份证有效期限格式！");
                                            return;
                                        } else if (Double.parseDouble(expiryEndEdit.getText().toString() + "235959") <
                                                Double.parseDouble(TimeUtil.date2String(date,"yyyyMMdd") + "235959")){
                                            ToastTool.showToastShort("您的身份证已过期,请更换身份证后重新认证！");
                                            return;
                                        }
                                    }

                                }

                                // Reached only when every check above has passed.
                                Intent intent = new Intent();
                                intent.putExtra("name",nameEdit.getText().toString().trim());
                                intent.putExtra("idCard",idNoEdit.getText().toString().trim());
                                intent.putExtra("mAddress",address.trim());
                                intent.putExtra("frontPath",frontPath);
                                intent.putExtra("backPath",backPath);
                                intent.putExtra("expiryDateBegin",expiryBeginEdit.getText().toString());
                                intent.putExtra("expiryDateEnd",expiryEndEdit.getText().toString());
                                intent.setClass(getContext(), ActCommonAuthNext.class);

                                startActivity(intent);
                                //收到状态209的结果时结束本页面
                                RxBus2.getDefault().toFlowable(RxResultBean.class).subscribe(rxResultBean -> {
                                    if (rxResultBean.status == 209){
                                        finish();
                                    }
                                },throwable ->  {});
                        }
                    } else {
                        //没有获取到权限
                        ToastTool.showToastShort(getContext().getResources().getString(R.string.common_permission_not));
                    }
                });
    }

    /**
     * Validation runs in two stages. The regex accepts a four-digit year, a month from 01 to 12
     * and a day from 01 to 31. A day above 28 is then checked against the month's real length. For
     * example, day 29 in February of a non-leap year gives a maximum of 28, so false; in a leap
     * year it gives 29, so true. Day 31 in April gives 30, so false.
     */
    public static boolean isRqFormat(String date) {
        String regex = "([0-9]{4})(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(date);
        boolean matches = m.matches();
        if (matches) {
            Pattern pattern = Pattern.compile("(\\d{4})(\\d{2})(\\d{2})");
            Matcher matcher = pattern.matcher(date);
            if (matcher.matches()) {
                int year = Integer.valueOf(matcher.group(1));
                int month = Integer.valueOf(matcher.group(2));
                int day = Integer.valueOf(matcher.group(3));
                if (day > 28) {
                    Calendar calendar = Calendar.getInstance();
                    // Calendar months start at zero, hence month - 1. Setting the day to 1 keeps
                    // the current day of the month from rolling into the next month before the
                    // maximum is read.
                    calendar.set(year, month - 1, 1);
                    int maxDate = calendar.getActualMaximum(Calendar.DATE);
                    if (maxDate >= day) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
        return true;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_auth);
        // The presenter is attached before the views are set up; its upload results come back
        // through setRequestReturn.
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view so the presenter stops calling back into a destroyed activity.
        presenter.dropView();
    }

    @Override
    public Activity getContext() {
        // Returns the activity itself, which serves as the context for toasts and the
        // "/common/ActCommonAuthNext" intent.
        return this;
    }

    /**
     * Errors change nothing on screen, so a failed upload leaves that side's path null and the
     * next button blocked.
     */
    @Override
    public void setError(String s) {

    }

    @Override
    public void setPresenter(Object o) {

    }

    @Override
    public void setRequestReturn(Object object) {
        // Only upload results are handled. The side is chosen by cardSide when the result arrives;
        // with cardSide still 0, nothing is stored.
        if (object instanceof AuthUploadIDCardBean){
            if(cardSide == 1){
                frontPath = ((AuthUploadIDCardBean) object).getImgPath();
                frontImage.setImageBitmap(frontBitmap);
            } else if (cardSide == 2){
                backPath = ((AuthUploadIDCardBean) object).getImgPath();
                backImage.setImageBitmap(backBitmap);
            }
        }
    }

}
