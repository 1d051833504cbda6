package org.valnoria.ldssa.inject

import javax.inject.Qualifier

/**
 * Qualifies the application-wide CoroutineScope, which outlives screens and view models.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppScope
