/*
 * Error consumer that discards every Throwable it receives in reactive subscriptions.
 */
package com.yf.module_app_generaluser.ui.fragment.cash

import io.reactivex.functions.Consumer

internal object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Ignore.
    }
}
