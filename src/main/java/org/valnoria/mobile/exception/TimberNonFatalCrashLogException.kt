package org.valnoria.mobile.exception

/**
 * Wraps an error message that was logged without a throwable, so crash reporting still records it
 * as a non-fatal exception.
 */
class TimberNonFatalCrashLogException(message: String) : Exception(message)
