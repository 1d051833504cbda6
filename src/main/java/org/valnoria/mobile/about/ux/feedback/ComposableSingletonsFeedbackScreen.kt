/*
 * Holds three ComposableLambdaImpl wrappers, one for each FeedbackScreenIconLambda icon instance,
 * each under its own fixed integer key; as an object they are created on first access and then
 * shared.
 */
package org.valnoria.mobile.about.ux.feedback

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableSingletonsFeedbackScreenKt {
    val feedbackAttachIconLambda: ComposableLambdaImpl = ComposableLambdaImpl(
        483693622,
        FeedbackScreenIconLambda.attachIcon,
        false
    )

    val feedbackSendIconLambda: ComposableLambdaImpl = ComposableLambdaImpl(
        357216671,
        FeedbackScreenIconLambda.sendIcon,
        false
    )

    val feedbackEmailIconLambda: ComposableLambdaImpl = ComposableLambdaImpl(
        2036088059,
        FeedbackScreenIconLambda.emailIcon,
        false
    )
}
