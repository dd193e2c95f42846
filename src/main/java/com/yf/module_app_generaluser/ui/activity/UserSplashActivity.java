/*
 * Runs the splash step: each resume makes sure both external-storage permissions are held or have
 * been answered, then clears a log directory on external storage and asks the presenter to pick
 * the next screen. The SplashView callbacks then either show a three-page image guide or route to
 * the login or main screen through ARouter. In the guide, the radio tabs and the pager drive each
 * other, and the start button on the last page reruns the presenter check.
 * onRequestPermissionsResult and onResume share storagePermissionAnswered, so a permission request
 * is made at most until the user answers it once.
 */
package com.yf.module_app_generaluser.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import app.user.mvp.contract.SplashView;
import app.user.mvp.presenter.SplashPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.my.camera.scancamera.tool.RxFileTool;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.adapter.MyViewPagerAdapter;
import com.yf.module_basetool.base.AbstractActivity;

import java.util.ArrayList;
import java.util.List;

public class UserSplashActivity extends AbstractActivity<SplashPresenter> implements SplashView, ViewPager.OnPageChangeListener {

    /**
     * Set in initGuidePager, which startGuide calls, so this stays null until the guide is shown.
     */
    public ViewPager guideViewPager;
    /**
     * Hidden on the last guide page, where startButton takes its place.
     */
    public RadioGroup bottomTabGroup;
    public Button startButton;
    /** Set once the user answers the storage request, so a denial is not asked again. */
    private boolean storagePermissionAnswered;



    /**
     * Each drawable becomes one guide page, in order; the three tab ids and the position checks in
     * onPageSelected assume exactly three entries.
     */
    public static final int[] guideImages = {
            R.drawable.user_guide1, R.drawable.user_guide2, R.drawable.user_guide3
    };

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_splash;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {

    }


    @Override
    public void startGuide() {
        // The lookups must come before initGuidePager, because its tab listener and this
        // activity's page listener both use bottomTabGroup and startButton.
        bottomTabGroup = (RadioGroup) findViewById(R.id.rdg_user_home_bottom);
        startButton = (Button) findViewById(R.id.btn_main_guide_start);
        // Pressing start reruns the same presenter check that onResume makes.
        startButton.setOnClickListener(v -> action.checkStartPage());
        bottomTabGroup.setVisibility(View.VISIBLE);
        initGuidePager();
    }

    public final void initGuidePager() {
        guideViewPager = (ViewPager) findViewById(R.id.vpg_main_guide);
        List<ImageView> images = createGuideImages();
        MyViewPagerAdapter guideAdapter = new MyViewPagerAdapter(images);
        guideViewPager.setAdapter(guideAdapter);
        // The page listener and the tab listener below feed each other: a swipe checks a tab, and
        // a tab check sets the page. RadioGroup ignores a check of the id that is already checked,
        // which stops the two from looping.
        guideViewPager.addOnPageChangeListener(this);
        bottomTabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbt_main_bottom1) {
                // This id is already checked, so the call changes nothing and fires no second
                // event.
                bottomTabGroup.check(R.id.rbt_main_bottom1);
                bottomTabGroup.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.GONE);

                guideViewPager.setCurrentItem(0);
            } else if (checkedId == R.id.rbt_main_bottom2) {
                bottomTabGroup.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.GONE);
                guideViewPager.setCurrentItem(1);
                bottomTabGroup.check(R.id.rbt_main_bottom2);
            } else if (checkedId == R.id.rbt_main_bottom3) {
                // On the third tab, the tab row is hidden and the start button is shown in its
                // place.
                bottomTabGroup.setVisibility(View.GONE);
                bottomTabGroup.check(R.id.rbt_main_bottom3);
                guideViewPager.setCurrentItem(2);
                startButton.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * FIT_XY stretches each image to fill its page without keeping its aspect ratio.
     */
    public final List<ImageView> createGuideImages() {
        List<ImageView> guideImageView = new ArrayList<>();
        for (int guideImage : guideImages) {
            ImageView imageView = new ImageView(this);
            imageView.setImageDrawable(ContextCompat.getDrawable(this, guideImage));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            guideImageView.add(imageView);
        }
        return guideImageView;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors the tab listener: positions 0 and 1 show the tabs, and position 2 swaps them for
        // the start button. Any other position changes nothing.
        if (position == 0) {
            bottomTabGroup.check(R.id.rbt_main_bottom1);
            bottomTabGroup.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.GONE);

        } else if (position == 1) {
            bottomTabGroup.setVisibility(View.VISIBLE);
            bottomTabGroup.check(R.id.rbt_main_bottom2);
            startButton.setVisibility(View.GONE);
        } else if (position == 2) {
            bottomTabGroup.setVisibility(View.GONE);
            bottomTabGroup.check(R.id.rbt_main_bottom3);
            startButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void startLoginPage() {
        // Both routes send LOGON_TYPE 1 as an int extra with the same slide transition; the path
        // must match a registered @Route.
        ARouter.getInstance().build("/common/ActCommonLogon")
                //设置一样的动画效果
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", 1)
                .navigation();
    }

    @Override public void startMainPage() {
        // Differs from the login route only in its path.
        ARouter.getInstance().build("/user/ActUserMain")
                //设置一样的动画效果
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", 1)
                .navigation();
    }




    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty arrays; the next resume asks again.
        if (grantResults.length < 2) return;
        // Any answer sets the flag, grant or denial alike, so the next onResume runs the start
        // check instead of asking again. The request code is not checked.
        storagePermissionAnswered = true;
        Log.v("perm_check", "onRequestPermissionsResult requestCode ： " + requestCode + " Permission: " + permissions[0] + " was " + grantResults[0] + " Permission: " + permissions[1] + " was " + grantResults[1]);
        // Only index 0 is checked here, which is READ_EXTERNAL_STORAGE because of the order used
        // in the request.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            RxFileTool.deleteDirectory(RxFileTool.getSDCardPath() + "/jf/log");

        }

    }



    @Override
    public void onResume() {
        super.onResume();
        // The start check runs once the user has answered the storage request or both storage
        // permissions are held. Otherwise a request has just been made, and this waits for the
        // next resume.
        if (storagePermissionAnswered || isStoragePermissionGranted()) {
            // Runs on every resume that passes the check, including after a denial, and always
            // before checkStartPage.
            RxFileTool.deleteDirectory(RxFileTool.getSDCardPath() + "/jf/log");
            action.checkStartPage();
        }
    }


    /**
     * 动态申请权限
     */
    public boolean isStoragePermissionGranted() {
        // Below API 23, permissions are granted at install time, so this returns true without
        // making a request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context context = getApplicationContext();
            int permissionState1 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int permissionState2 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // Both permissions must be granted. If either is missing, both are requested together
            // under request code 1, so calling this method has a side effect.
            if (permissionState1 == PackageManager.PERMISSION_GRANTED && permissionState2 == PackageManager.PERMISSION_GRANTED) {
                Log.v("perm_check", "Permission is granted");
                return true;
            } else {
                Log.v("perm_check", "Permission is revoked");
                // The system dialog pauses this activity, and the answer reaches
                // onRequestPermissionsResult before the resume that follows it.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("perm_check", "Permission is granted");
            return true;
        }
    }


}
