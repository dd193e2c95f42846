/*
 * View contract that receives the raw result of a request.
 */
package app.user.contract

import com.yf.module_basetool.base.BaseViewRefactor

interface RequestView : BaseViewRefactor {

    fun setRequestReturn(data: Any?)
}
