/*
 * Keeps the state of a suspended startupCatalogDatabaseCheck call. The database name and its File
 * stay in fields across suspension, and invokeSuspend re-enters the method, which answers through
 * a Boolean completion.
 */
package org.valnoria.ldssa.util

import java.io.File

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StartupCatalogDatabaseCheckContinuation(private val util: CatalogAssetsUtil, completion: Continuation<Boolean>?) : ContinuationImpl(completion) {
    var databaseName: String? = null
    var databaseFile: File? = null

    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return util.startupCatalogDatabaseCheck(null, this)
    }
}
