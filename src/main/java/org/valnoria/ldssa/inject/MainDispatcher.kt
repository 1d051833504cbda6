package org.valnoria.ldssa.inject

import javax.inject.Qualifier

/**
 * Qualifies the CoroutineDispatcher of the main (UI) thread (Dispatchers.Main).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
