/*
 * Shows four terminal values from the launching intent, each masked as "****" until tapped.
 * onIntent copies the extras into the four nullable fields. initView registers this activity as
 * click listener and masks every field through initData. onClick toggles the tapped field between
 * its stored value and the mask. The displayed text itself is the state, with no separate flag for
 * which fields are revealed.
 */
package com.yf.module_app_generaluser.ui.activity.mine

import android.os.Bundle
import android.view.View

import com.yf.module_app_generaluser.R
import com.yf.module_basetool.base.BaseActivity
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import kotlinx.android.synthetic.main.activity_mytermi_detail.*

class MyTermiDetailActivity : BaseActivity(), View.OnClickListener {
    override fun onNetworkDisConnected() {
    }

    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {
    }

    override fun initBar() {
        mBarBuilder.setTitle(getString(R.string.terminal_detail))
                .setBack(true)
                .build()

    }

    // Keys are rate, payrate, fee and nmsq; a missing extra leaves the field null.
    override fun onIntent() {
        rate = intent.getStringExtra("rate")
        payRate = intent.getStringExtra("payrate")
        fee = intent.getStringExtra("fee")
        transAmount = intent.getStringExtra("nmsq")
    }

    override fun initView() {
        mCashRateTv?.setOnClickListener(this)
        mQuickPayRateTv?.setOnClickListener(this)
        mServiceFeeTv?.setOnClickListener(this)
        mTransAmountTv?.setOnClickListener(this)
        initData()
    }

    // Resets all four fields to the mask, which onClick compares against to decide what to show.
    fun initData(){
        mCashRateTv?.text = "****"
        mQuickPayRateTv?.text = "****"
        mServiceFeeTv?.text = "****"
        mTransAmountTv?.text = "****"
    }

    // Example: when mCashRateTv shows "****", a tap sets it to rate, and the next tap finds other
    // text and restores "****". If rate is null the text becomes empty, so the following tap still
    // masks it.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mCashRateTv -> {
                if (mCashRateTv?.text == "****") {
                    mCashRateTv?.text = rate
                } else {
                    mCashRateTv?.text = "****"
                }
            }
            R.id.mServiceFeeTv -> {
                if (mServiceFeeTv?.text == "****") {
                    mServiceFeeTv?.text = fee
                } else {
                    mServiceFeeTv?.text = "****"
                }
            }
            R.id.mQuickPayRateTv -> {
                if (mQuickPayRateTv?.text == "****") {
                    mQuickPayRateTv?.text = payRate
                } else {
                    mQuickPayRateTv?.text = "****"
                }
            }
            R.id.mTransAmountTv -> {
                if (mTransAmountTv?.text == "****") {
                    mTransAmountTv?.text = transAmount
                } else {
                    mTransAmountTv?.text = "****"
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, since the synthetic view references resolve from
        // it; otherwise the ?. calls do nothing.
        setContentView(R.layout.activity_mytermi_detail)
        initBar()
        initView()
    }

    var rate: String? = null
    var payRate: String? = null
    var fee: String? = null
    var transAmount: String? = null
}
