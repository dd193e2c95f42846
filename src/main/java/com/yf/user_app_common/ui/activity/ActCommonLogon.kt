/*
 * Login screen shared by the user and agent apps; mLogonType, injected by ARouter from LOGON_TYPE,
 * picks the policy URLs, the register route and the main page it opens. initData saves that type,
 * prefills the stored user name and asks the presenter action to check the version. Logging on
 * first requires a per-account protocol flag; without it the protocol screen opens instead. The
 * presenter then calls back through requestBack, showPolicy or startUpdateVersion to open the main
 * page, show the privacy dialog or show the update dialog.
 */
package com.yf.user_app_common.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.app.FragmentTransaction
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import app.user.common.contract.LogonView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.my.camera.scancamera.tool.RxFileTool
import com.tencent.bugly.crashreport.CrashReport
import com.yf.module_basetool.base.AbstractActivity
import com.yf.module_basetool.dialog.PrivacyDialogFragment
import com.yf.module_basetool.http.request.HttpApiUrl
import com.yf.module_basetool.utils.AppUtil
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity
import com.yf.user_app_common.R
import com.yf.user_app_common.ui.fragment.UserUpdateApkDialogFragment

import app.user.common.presenter.LogonPresenter

import javax.inject.Inject

@Route(path = "/common/ActCommonLogon")
class ActCommonLogon : AbstractActivity<LogonPresenter>(),LogonView{
    private var accountInput: EditText?=null
    private var passwordInput: EditText?=null
    private var protocolCheckBox: CheckBox?=null
    /**
     * The privacy dialog on screen, if any; showPolicy replaces it and cancelOk clears it.
     */
    var mTipDialog: PrivacyDialogFragment? = null

    var deleteFile = false
    /**
     * 1 selects the user flavour; any other value selects the agent flavour, with 0 as the default
     * when no extra is given.
     */
    @Autowired(name = "LOGON_TYPE")
    @JvmField
    var mLogonType = 0

    override fun getLayoutId(): Int {
        return R.layout.act_common_logon
    }
    override fun initBar()
    {
        ImmersionBar.with(this).reset().navigationBarColor(R.color.app_status_bar_color).init()
    }
    //授权成功后，直接进入到主页
    fun startMainPage() {
        // For example, type 1 opens /user/ActUserMain and type 0 opens /agent/ActAgentMain; the
        // same type is passed on.
        ARouter.getInstance().build(if (mLogonType == 1) "/user/ActUserMain" else "/agent/ActAgentMain").withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", mLogonType).navigation()
    }

    override fun initData() {
        // Requests and the stored login data follow the type this screen logs on with.
        SPTool.put(this, "LOGON_TYPE", mLogonType)
        val userInfo= action.loadUserInfo()
        // Only the account name is prefilled; the password field stays empty.
        accountInput!!.setText(userInfo.userName)
        // The protocol box starts checked; its state is passed to logon.
        protocolCheckBox!!.isChecked = true
        action.checkVersion()
    }


    override fun initView() {
        accountInput = findViewById<EditText>(R.id.edt_pulic_input_logon_name)
        passwordInput = findViewById<EditText>(R.id.edt_pulic_input_logon_pwd)
        protocolCheckBox =  findViewById(R.id.checkbox_read_protocol)
        // Opens the privacy policy page in the web view with type 6, as onClickProtocol does with
        // type 1 for the agreement.
        findViewById<TextView>(R.id.tvPolicy)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                var intent=Intent(this@ActCommonLogon,PublicX5WebViewActivity::class.java)
                var bundle= Bundle()
                bundle.putInt("type",6)
                bundle.putString("url",mHttpConstUrl?.getPersonPolicyUrl(mLogonType))
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
    }
    /**
     * 判断版本是否支持申请权限的操作
     *
     */
    fun isStoragePermissionGranted(): Boolean {
        // Returns true only when both read and write storage are granted, or on API levels below
        // 23. Otherwise it asks for both with request code 1 and returns false, and the answer
        // arrives later in onRequestPermissionsResult.
        return if (Build.VERSION.SDK_INT >= 23) {
            //这里需要读写权限，首先检测一下权限是否都已经具有了
            val readState = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE)
            val writeState = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (readState == PackageManager.PERMISSION_GRANTED && writeState == PackageManager.PERMISSION_GRANTED) {
                Log.v("juno", "Permission is granted")
                true
            } else {
                Log.v("juno", "Permission is revoked")

                //进行权限请求,1代表读写的请求码
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1)
                false
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("juno", "Permission is granted")
            true
        }
    }
    fun onClickLogon(view: View) {
        when (view.id) {
            R.id.btn_public_logon_start -> {
                // All spaces are removed from the account name, not only the ends, so "ab c "
                // becomes "abc". The password only has leading and trailing control and space
                // characters trimmed.
                val loginName = accountInput!!.text.toString().replace(" ", "").trim { it <= ' ' }
                val password = passwordInput!!.text.toString().trim { it <= ' ' }
                // The flag key is per account, so account "abc" reads "super_tip_status" followed
                // by "abc". Until that flag is true, the tap opens the protocol screen with the
                // name instead of logging on.
                if (!SPTool.getBoolean(this@ActCommonLogon, "super_tip_status$loginName", false)) {
                    val intent = Intent(this@ActCommonLogon,CustomProtocolActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("url",mHttpConstUrl.superTipProtocol)
                    bundle.putString("loginName", loginName)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    action.logon(loginName,password,protocolCheckBox!!.isChecked)
                }
            }
            R.id.tv_common_register -> {
                goToRegister()
            }
            R.id.tv_common_forget_pwd -> {
                startActivity(Intent(this, ActCommonForgetPassword::class.java))
            }
        }
    }

    fun onClickProtocol(view: View) {
        val intent = Intent(this@ActCommonLogon, PublicX5WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("type",1)//type =1,注册协议，type =6 隐私政策
        bundle.putString("url", mHttpConstUrl!!.getAgreementProtocol(mLogonType))
        intent.putExtras(bundle)
        startActivity(intent)
    }


    fun goToRegister() {

        // The register screen gets the same LOGON_TYPE, so it follows the same flavour.
        val postcard = ARouter.getInstance().build("/common/ActCommonRegister")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", mLogonType)
        postcard.navigation()
    }

    /**
     * Injected; it must be set before initView's click handlers or onClickLogon use it.
     */
    @Inject
    lateinit var mHttpConstUrl: HttpApiUrl

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // AppUtil.onKeyDownExit may consume the key, for example to handle exiting from the login
        // screen; otherwise default handling applies.
        if (AppUtil.onKeyDownExit(keyCode, event, this)) return true
        return super.onKeyDown(keyCode, event)
    }


    //start 跟权限管理相关的操作

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.v("juno", "onRequestPermissionsResult requestCode ： " + requestCode + " Permission: " + permissions[0] + " was " + grantResults[0] +
                " Permission: " + permissions[1] + " was " + grantResults[1])
        // Only the first result, read storage, is checked before the user log directory under the
        // SD card path is deleted.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val filepath = RxFileTool.getSDCardPath() + "/jf/log/user"
            RxFileTool.deleteDirectory(filepath)
        }
    }
    //end 跟权限管理相关的操作

    /**
     * 登陆操作返回
     */
    override fun requestBack(loginName: String) {
        // Crash reports are tagged with the login name. finish comes after navigation, so Back
        // from the main page does not return here.
        CrashReport.setUserId(loginName)
        startMainPage()
        finish()
    }

    /**
     * 展示隐私保护条款
     */
    override fun showPolicy(){
        // Any earlier dialog is dismissed so that only one privacy dialog is shown at a time.
        if (mTipDialog != null)
            mTipDialog?.dismiss()
        mTipDialog= PrivacyDialogFragment.newInstance(mHttpConstUrl?.getPersonPolicyUrl(mLogonType))
        val ft = supportFragmentManager.beginTransaction()
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        mTipDialog?.setOnCancelClick(object:PrivacyDialogFragment.OnCancelClick{
            // Closing the dialog this way confirms the policy to the presenter and then drops the
            // reference.
            override fun cancelOk() {
                action.confirmPolicy(true)
                if (mTipDialog != null) {
                    mTipDialog?.dismiss()
                    mTipDialog = null
                }
            }
        })
        mTipDialog?.show(ft, "tipdialog")
    }

    /**
     * 跳转到版本升级界面
     */
    override fun startUpdateVersion(url: String, updateInfo: String, forceUpdate: Boolean) {
        // The update dialog gets the info text, the download URL and the force flag.
        val userUpdateDialog = UserUpdateApkDialogFragment.newInstance(updateInfo, url, forceUpdate)
        val ft = supportFragmentManager.beginTransaction()
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        userUpdateDialog.show(ft, "downloadAPK")
    }







}
