package androidx.compose.foundation

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * CompositionLocal used to pass [Indication] down the tree.
 */
val LocalIndication = staticCompositionLocalOf<Indication> { NoIndication }

/**
 * Draws visual effects for this component when interactions occur.
 *
 * @param interactionSource [InteractionSource] that will be used by [indication] to draw visual
 * effects. It will only be used to notify the indication, and will not provide any in-app
 * behavior.
 * @param indication indication to be shown for the interactions of [interactionSource]. Set to
 * null to show no indication.
 */
fun Modifier.indication(
    interactionSource: InteractionSource,
    indication: Indication?
): Modifier = composed {
    // A null indication falls back to NoIndication, the same default LocalIndication provides, so
    // an instance is always obtained and the remember below always has a non-null key when
    // indication is turned off.
    val instance = (indication ?: NoIndication).rememberUpdatedInstance(interactionSource)
    // Recreate the modifier only when the indication instance changes
    remember(instance) { IndicationModifier(instance) }
}
