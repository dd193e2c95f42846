/*
 * Screen that lists banks fetched by the injected action and lets the user filter them by name.
 * Unless opened in support-card mode, tapping a bank returns it to the caller as an activity
 * result. onCreate attaches the view to the action before initView asks for the list, and the list
 * then arrives in setRequestReturn. The full list is kept in banks so each edit of the search text
 * can filter it again from the start. onDestroy detaches the view from the action.
 */
package com.yf.user_app_common.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import app.user.common.contract.BankCardSourceAction
import app.user.common.contract.BankCardSourceView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.yf.module_basetool.base.BaseActivity
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_bean.publicbean.BankNameLogoBean
import com.yf.user_app_common.R
import com.yf.user_app_common.adapter.ActCommonBankSourceAdapter

import app.user.common.presenter.BankCardSourcePresenter

import kotlinx.android.synthetic.main.act_common_bank_card_source.*

import javax.inject.Inject

class ActCommonBankCardSource : BaseActivity(), BankCardSourceView<Any>, TextWatcher {
    override fun setPresenter(presenter: BankCardSourcePresenter) {

    }

    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {

    }

    override fun onNetworkDisConnected() {

    }

    override fun getContext(): Activity {
        return this
    }

    /**
     * Injected; each call on it is null-safe here except dropView in onDestroy.
     */
    @kotlin.jvm.JvmField
    @Inject
    var action: BankCardSourceAction? = null
    var adapter: ActCommonBankSourceAdapter? = null
    /**
     * Set from the support_card extra; true means a read-only card list with no search box and no
     * selection.
     */
    private var supportCard = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_common_bank_card_source)
        // The view is attached first so that the reply to requestBankList, sent at the end of
        // initView, has a view to reach.
        action?.takeView(this)
        initBar()
        initView()
    }

    override fun onIntent() {
        // initBar and initView both branch on this flag, so it must be read before they run.
        supportCard = intent.getBooleanExtra("support_card", false)
    }

    override fun initBar() {
        when (supportCard) {
            true -> {
                mBarBuilder.setTitle(getString(R.string.card_list)).setBack(true).build()
            }
            false -> {
                mBarBuilder.setTitle(getString(R.string.common_bank_manage_card_title)).setBack(true).build()
            }
        }
    }

    override fun initView() {
        if (supportCard) {
            rlSearch.visibility = View.GONE
        } else {
            rlSearch.visibility = View.VISIBLE
        }
        mEtBankSearch?.addTextChangedListener(this)
        mRvBanks?.layoutManager = LinearLayoutManager(this)
        adapter = ActCommonBankSourceAdapter()
        adapter?.run {
            setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                    // In support-card mode taps are ignored and the screen stays open.
                    if (supportCard) {
                        return
                    }
                    // The position indexes the adapter's current data, which is the filtered list
                    // after a search, not the full banks list.
                    val bank = adapter.data[position] as BankNameLogoBean.Bank
                    val data = Intent()
                    data.putExtra("bank", bank)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            })
        }
        mRvBanks!!.adapter = adapter
        action?.requestBankList()
    }

    /**
     * Unfiltered bank list from the last reply; afterTextChanged always filters this list, not the
     * rows on screen.
     */
    @JvmField
    var banks:List<BankNameLogoBean.Bank>? = null
    override fun setRequestReturn(model: Any) {
        // Replies of any other type are ignored.
        if (model is BankNameLogoBean) {
            banks = model.banks
            adapter?.setNewData(banks)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Keeps banks whose name contains the query as a case-sensitive substring; for example, the
     * query "Bank" keeps "City Bank" but not "city bank". An empty query keeps every bank, and an
     * empty list is shown while banks is still null.
     */
    override fun afterTextChanged(s: Editable) {
        val  result=ArrayList<BankNameLogoBean.Bank>()
        banks?.forEach {
            val bankName = it.bankName
            if(bankName.contains(s.toString())){
                result.add(it)
            }
        }
        adapter?.setNewData(result)
    }

    override fun onDestroy() {
        super.onDestroy()
        action!!.dropView()
    }

}
