/*
 * Implements two unrelated five-argument suspend callbacks in one class, chosen by classId: case 0
 * builds citation text through CitationUtil, and case 1 converts an HTTP request body through the
 * content negotiation helper. Each invoke makes a fresh instance, copies the call arguments into
 * the shared argument fields and runs invokeSuspend. There, label acts as a two-step state: 0
 * starts the work and 1 resumes after a suspension.
 */
package org.valnoria.ldssa.inject

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt
import io.ktor.client.request.HttpRequestBuilder
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.util.CitationUtil

/**
 * citationUtil holds either a CitationUtil (case 0) or a ClientPluginBuilder (case 1). The
 * argument fields change meaning with the case, so any change must keep the same slot layout.
 */
@Suppress("UNCHECKED_CAST")
class StudyPlanCitationLambda : SuspendLambda, Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    var firstArgument: Any? = null
    var secondArgument: Any? = null
    var label: Int = 0
    val classId: Int
    var thirdArgument: Any? = null
    var argumentCollection: Collection<*>? = null
    val citationUtil: Any

    constructor(util: CitationUtil, continuation: Continuation<Any?>?) : super(5, continuation) {
        this.classId = 0
        this.citationUtil = util
    }

    /**
     * Case 1 stores its list and set at construction, because its invoke supplies only the request
     * and the body.
     */
    constructor(builder: ClientPluginBuilder<*>, list: List<*>, set: Set<*>, continuation: Continuation<Any?>?) : super(5, continuation) {
        this.classId = 1
        this.thirdArgument = list
        this.argumentCollection = set
        this.citationUtil = builder
    }

    /**
     * Case 0 maps the first four arguments to the locale, item, subitem and annotation ids. Case 1
     * takes the request builder and the body from the second and third arguments. The fifth
     * argument is always the continuation.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = when (classId) {
        0 -> {
            val o = StudyPlanCitationLambda(citationUtil as CitationUtil, p5 as Continuation<Any?>?)
            o.firstArgument = p1
            o.secondArgument = p2
            o.thirdArgument = p3
            o.argumentCollection = p4 as Collection<*>?
            o.invokeSuspend(Unit)
        }
        else -> {
            val o = StudyPlanCitationLambda(
                citationUtil as ClientPluginBuilder<*>,
                thirdArgument as List<*>,
                argumentCollection as Set<*>,
                p5 as Continuation<Any?>?
            )
            o.firstArgument = p2
            o.secondArgument = p3
            o.invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        return when (classId) {
            0 -> {
                val localeIso3 = firstArgument as LocaleIso3?
                val itemId = secondArgument as ItemId?
                val subitemId = thirdArgument as SubitemId?
                val annotationIds = argumentCollection
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(outcome)
                        val citationUtil = this.citationUtil as CitationUtil
                        // This chained assignment nulls all four fields before the suspending
                        // call, so a suspended instance no longer holds them; the values it needs
                        // were already read into locals.
                        argumentCollection = null
                        thirdArgument = argumentCollection
                        secondArgument = thirdArgument
                        firstArgument = secondArgument
                        label = 1
                        outcome = citationUtil.createCitationText(localeIso3, itemId, subitemId, annotationIds, this)
                        // If the call suspends, COROUTINE_SUSPENDED is returned. On resume, label
                        // 1 rethrows any failure and returns the resumed value as the result.
                        if (outcome === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(outcome)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                outcome
            }
            else -> {
                val requestBuilder = firstArgument as HttpRequestBuilder?
                val body = secondArgument
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(outcome)
                        val customList = thirdArgument as List<*>?
                        val customSet = argumentCollection as Set<*>?
                        val clientPlugin = this.citationUtil as ClientPluginBuilder<*>
                        // Only the request and body fields are cleared here; the list and set from
                        // construction stay in place.
                        firstArgument = null
                        secondArgument = null
                        label = 1
                        outcome = ContentNegotiationKt.`_access$ContentNegotiation$lambda$0$convertRequest`(
                            customList,
                            customSet,
                            clientPlugin,
                            requestBuilder,
                            body,
                            this
                        )
                        if (outcome === suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(outcome)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                outcome
            }
        }
    }
}
