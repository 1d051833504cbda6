package org.valnoria.ldssa.inject

import javax.inject.Qualifier

/**
 * Qualifies the CoroutineDispatcher for blocking I/O (Dispatchers.IO).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
