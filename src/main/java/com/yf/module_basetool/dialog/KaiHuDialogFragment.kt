/*
 * Untitled dialog with two clickable areas and a close control that reports choices through an
 * OnNewTypeClick callback. newInstance stores the title in the arguments, and onCreate reads
 * cancelability and title back from them. onCreateView wires vw_bg to goKaiHu, vw_bg_second to
 * goPartner and mTv_delete to dismiss. The callback must be set with setOnCancelClick beforehand;
 * without one, taps on the two areas do nothing.
 */
package com.yf.module_basetool.dialog

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.yf.module_basetool.R

class KaiHuDialogFragment : DialogFragment() {

    internal var onNewTypeClick: OnNewTypeClick? = null

    interface OnNewTypeClick {
        fun goKaiHu()
        fun goPartner()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myFragmentDialogStyle)
        // arguments!! throws if the fragment was built without arguments. newInstance never stores
        // the mIsCancel key, so the default true applies.
        mIsCancelable = arguments!!.getBoolean(mIsCancel, true)
        isCancelable = mIsCancelable


        mFirstTitleStr = arguments!!.getString(mFirstTitle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.dialog_type_kaihu, container, false)
        val vw_bg = v.findViewById<View>(R.id.vw_bg)!!
        val vw_bg_second = v.findViewById<View>(R.id.vw_bg_second)!!
        val mTv_delete = v.findViewById<TextView>(R.id.mTv_delete)!!
        vw_bg.setOnClickListener {
            if (onNewTypeClick != null) {
                onNewTypeClick!!.goKaiHu()
            }
        }

        vw_bg_second.setOnClickListener {
            if (onNewTypeClick != null) {
                onNewTypeClick!!.goPartner()
            }
        }

        mTv_delete.setOnClickListener {
            this@KaiHuDialogFragment.dismiss()
        }
        return v
    }


    fun setOnCancelClick(onNewTypeClick: OnNewTypeClick) {
        this.onNewTypeClick = onNewTypeClick
    }

    companion object {
        /**
         * These companion fields are shared by every instance, so all instances see the
         * cancelability and title from the most recent onCreate.
         */
        var mIsCancelable = true
        var mFirstTitle = "firstTitle"
        var mIsCancel = "mIsCancelableStr"
        var mFirstTitleStr: String? = null

        fun newInstance(firstTitle: String): KaiHuDialogFragment {
            val args = Bundle()
            args.putString(mFirstTitle, firstTitle)
            val fragment = KaiHuDialogFragment()
            fragment.arguments = args
            fragment.isCancelable = true
            return fragment
        }
    }
}
