/*
 * Wraps an optional payload in one of three states: success, loading, or error with a string
 * resource id.
 */
package org.valnoria.mobile.network

import androidx.annotation.StringRes

@Deprecated("Use Store Alpha06 or later")
sealed class Resource<T> private constructor(val data: T?) {

    class Success<T>(data: T? = null) : Resource<T>(data)

    class Loading<T>(data: T? = null) : Resource<T>(data)

    class Error<T>(@StringRes val messageId: Int = 0, data: T? = null) : Resource<T>(data)

}
