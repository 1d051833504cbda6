package org.valnoria.ldssa.inject

import javax.inject.Qualifier

/**
 * Qualifies the application-wide CoroutineScope (the same scope as AppScope).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
