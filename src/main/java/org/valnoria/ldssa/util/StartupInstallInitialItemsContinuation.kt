/*
 * Keeps the state of a suspended startupInstallInitialItems call. A logger reference, two strings
 * and a log severity stay in fields across suspension, and invokeSuspend re-enters the method,
 * which answers through a Boolean completion.
 */
package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StartupInstallInitialItemsContinuation(private val util: CatalogAssetsUtil, completion: Continuation<Boolean>?) : ContinuationImpl(completion) {
    var logger: Logger.Companion? = null
    var firstString: String? = null
    var secondString: String? = null
    var severity: Severity? = null

    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // label 3 becomes -2147483645, and the low bits still hold 3.
        this.label = label or Int.MIN_VALUE
        return util.startupInstallInitialItems(null, this)
    }
}
