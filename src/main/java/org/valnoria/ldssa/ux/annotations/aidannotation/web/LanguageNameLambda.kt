/*
 * Runs one suspending lookup for a single locale as a restartable coroutine body. invoke gets a
 * fresh copy from create and starts it. invokeSuspend then steps through label, so a call that
 * suspends can be resumed and end with the repository's result.
 */
package org.valnoria.ldssa.ux.annotations.aidannotation.web

import io.grpc.CallOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository

// classId 0 looks up the localized language name; any other value checks whether the catalog is installed
class LanguageNameLambda(

    val builder: CallOptions.Builder,
    val localeIso3: LocaleIso3,
    continuation: Continuation<Any?>?,
    val classId: Int
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<*>, Any?> {

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        var outcome = result
        when (this.classId) {
            // Both branches share one two-step pattern: label 0 starts the call and label 1
            // handles its resumption.
            0 -> when (this.label) {
                0 -> {
                    outcome.throwOnFailure()
                    val repository = builder.customOptions as LanguageRepository
                    // label is advanced before the call, so if the call suspends, the resumption
                    // enters branch 1 instead of repeating the lookup.
                    this.label = 1
                    outcome = repository.getLocalizedLanguageName(localeIso3, this)
                    // A suspended call hands COROUTINE_SUSPENDED up to the caller; otherwise the
                    // value falls through to the final return.
                    if (outcome === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }

                // On resumption, result holds the lookup's value or a failure, which is rethrown
                // here. Any other label means the body was resumed without being started.
                1 -> outcome.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            else -> when (this.label) {
                0 -> {
                    outcome.throwOnFailure()
                    val repository = builder.credentials as DownloadCatalogRepository
                    this.label = 1
                    outcome = repository.isCatalogInstalled(localeIso3, this)
                    if (outcome === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }

                1 -> outcome.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return outcome
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return when (classId) {
            0 -> LanguageNameLambda(
                builder,
                localeIso3, completion as Continuation<Any?>, 0
            )

            else -> LanguageNameLambda(
                builder,
                localeIso3, completion as Continuation<Any?>, 1
            )
        }
    }

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<*>
    ): Any? {
        // Each invoke runs a new instance whose label starts at 0, and Unit is the first resume
        // value.
        return (create(p1, p2) as LanguageNameLambda).invokeSuspend(Unit)
    }
}
