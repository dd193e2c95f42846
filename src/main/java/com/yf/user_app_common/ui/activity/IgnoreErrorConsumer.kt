/*
 * RxJava error consumer whose accept discards every Throwable; instance is one shared Any-typed
 * copy.
 */
package com.yf.user_app_common.ui.activity

import io.reactivex.functions.Consumer

class IgnoreErrorConsumer<T> : Consumer<Throwable> {

    companion object {
        internal val instance = IgnoreErrorConsumer<Any>()
    }

    override fun accept(throwable: Throwable) {

    }
}
