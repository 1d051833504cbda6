@file:JvmName("ContentTypesKt")
@file:JvmMultifileClass

package io.ktor.http

import java.nio.charset.Charset
import java.util.Locale

/*
 * The part of the program's io.ktor.http.ContentTypesKt that its start needs on its own: the state
 * check of its Hilt fragments, and the three members of ktor's class of the same name. The
 * program's class stands over ktor's on the class path, so it keeps those three with ktor's
 * behaviour, as ktor itself calls them.
 */

/**
 * The message is formatted only when the check fails.
 */
fun checkState(expression: Boolean, message: String, vararg args: Any?) {
    if (!expression) {
        throw IllegalStateException(String.format(message, *args))
    }
}

/** This content type with its charset parameter set to [charset]. */
fun ContentType.withCharset(charset: Charset): ContentType = withParameter("charset", charset.name())

/** This content type with [charset] set as its charset, for text types only; others stay as they are. */
fun ContentType.withCharsetIfNeeded(charset: Charset): ContentType =
    if (contentType.lowercase(Locale.ROOT) != "text") this else withParameter("charset", charset.name())

/**
 * Returns null when the charset parameter is missing. It also returns null for an illegal or
 * unsupported name, because both failures from Charset.forName are IllegalArgumentException
 * subclasses.
 */
fun HeaderValueWithParameters.charset(): Charset? {
    val charsetName = parameter("charset") ?: return null
    return try {
        Charset.forName(charsetName)
    } catch (exception: IllegalArgumentException) {
        null
    }
}
