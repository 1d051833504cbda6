/*
 * Shared fallback for failed enum parsing: logs the exception through Timber, then returns the
 * caller's default.
 */
package org.valnoria.ldssa.model.db.converter

import timber.log.Timber

object ConverterUtil {

    fun <T : Enum<T>> getDefaultAndLogInvalidEnum(
        e: Exception,
        defaultValue: T
    ): T {
        Timber.e(e, "Invalid enum found")
        return defaultValue
    }

}
