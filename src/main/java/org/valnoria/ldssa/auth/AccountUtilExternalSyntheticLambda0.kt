/*
 * Bundles many small two-argument bodies behind one Function2 and picks which one runs from
 * classId on every invoke. Most bodies take a ComposerImpl as the first argument. They either
 * resolve a sign-in, dialog or link string through `StringValues$_CC`.m with a fixed group key, or
 * emit a Text when the composer says the group must run. One body folds thread context elements
 * into a ThreadState, and two build parametrized serializers for a KClass from its type-argument
 * list. Nothing is kept between calls except classId, which is fixed at construction.
 */
package org.valnoria.ldssa.auth

import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import io.ktor.http.URLUtilsKt
import io.ktor.util.`StringValues$_CC`
import io.ktor.websocket.FrameStatics
import kotlin.collections.ArraysKt___ArraysKt
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModuleKt
import okhttp3.`Handshake$Companion$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.R
import unnamed.StudyPlanCalloutKt

/**
 * Shared two-argument lambda; [classId] selects which body runs.
 */
class `AccountUtil$$ExternalSyntheticLambda0`(
    @JvmField val classId: Int,
    b: Byte
)  : Function2<Any?, Any?, Any?> {

    // This constructor always builds the toolbar divider body (id 4), whatever is passed.
    constructor(i: Int) : this(4, 0)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(t1: Any?, t2: Any?): Any? {
        // Each branch casts its arguments before doing any work, so passing the wrong types for
        // the chosen id throws ClassCastException. The second argument is cast to Int even in
        // branches that never read it.
        when (classId) {
            0 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                // Returns whatever `StringValues$_CC`.m yields for this resource. The other string
                // branches repeat the same call shape, each with its own group key.
                return `StringValues$_CC`.m(impl, -1647154449, R.string.sign_in_username_does_not_exist, impl, false)
            }

            1 -> {
                val state = t1 as ThreadState
                val element = t2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // updateThreadContext installs the element's value for the current thread and
                    // returns the value to restore later. That value goes into values at the same
                    // index i that the element takes in elements, so the two arrays stay paired
                    // slot by slot.
                    val value = element.updateThreadContext(state.context)
                    val values = state.values
                    val i = state.i
                    values[i] = value
                    val elements = state.elements
                    // i advances only for ThreadContextElement entries, so any other element
                    // leaves the state unchanged.
                    state.i = i + 1
                    elements[i] = element as ThreadContextElement<Any?>
                }
                // Returning the same state object lets this body serve as the accumulator step of
                // a fold over a coroutine context.
                return state
            }

            2 -> {
                val kc = t1 as KClass<*>
                val list = t2 as List<*>
                // Serializers for the type arguments are looked up in an empty module with the
                // flag set to true. The !! below throws if this lookup returns null.
                val serializers = ArraysKt___ArraysKt.serializersForParameters(
                    SerializersModuleKt.EmptySerializersModule,
                    list,
                    true
                )
                // Resolves the serializer for kc from the argument serializers and hands over a
                // lambda that captures the argument list. The result may be null.
                return ArraysKt___ArraysKt.parametrizedSerializerOrNull(
                    kc,
                    serializers!!,
                    `Handshake$Companion$$ExternalSyntheticLambda0`(2, list)
                )
            }

            3 -> {
                val kc = t1 as KClass<*>
                val list = t2 as List<*>
                val serializers = ArraysKt___ArraysKt.serializersForParameters(
                    SerializersModuleKt.EmptySerializersModule,
                    list,
                    true
                )
                val serializer: KSerializer<*>? = ArraysKt___ArraysKt.parametrizedSerializerOrNull(
                    kc,
                    serializers!!,
                    `Handshake$Companion$$ExternalSyntheticLambda0`(3, list)
                )
                // Runs the same lookup as id 2, but a found serializer is passed through
                // FrameStatics.getNullable. A failed lookup still returns null.
                return if (serializer != null) FrameStatics.getNullable(serializer) else null
            }

            4 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                // Emits the toolbar divider and returns Unit. Its changed flags come from
                // AnchoredGroupPath.updateChangedFlags(7).
                URLUtilsKt.ToolbarDivider(AnchoredGroupPath.updateChangedFlags(7), impl)
                return Unit
            }

            5 -> {
                val impl = t1 as ComposerImpl
                val intValue = t2 as Int
                // The low two bits of the changed flags decide whether the body runs. For intValue
                // 2, (2 and 3) is 2, so the first argument is false. For 0 or 3 it is true. Bit 0
                // is passed on as the second argument.
                if (impl.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    TextKt.Text_Nvy7gAk(
                        StudyPlanCalloutKt.stringResource(R.string.cross_reference_link, impl),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142
                    )
                } else {
                    // When the composer declines, skipToGroupEnd keeps this group's recorded
                    // content instead of emitting the text again.
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val impl = t1 as ComposerImpl
                val intValue = t2 as Int
                // Uses the same run-or-skip test as id 5, only with the external link label.
                if (impl.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    TextKt.Text_Nvy7gAk(
                        StudyPlanCalloutKt.stringResource(R.string.external_link, impl),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val impl = t1 as ComposerImpl
                val intValue = t2 as Int
                if (impl.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    TextKt.Text_Nvy7gAk(
                        StudyPlanCalloutKt.stringResource(R.string.link_text, impl),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val impl = t1 as ComposerImpl
                val intValue = t2 as Int
                // Follows the same pattern as ids 5 to 7. Here the label is the link URL string.
                if (impl.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    TextKt.Text_Nvy7gAk(
                        StudyPlanCalloutKt.stringResource(R.string.link_url, impl),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                // Uses the platform resource android.R.string.ok rather than an app resource. Id
                // 10 does the same for cancel, while id 27 uses the app's own R.string.cancel.
                return `StringValues$_CC`.m(impl, 405193671, android.R.string.ok, impl, false)
            }

            10 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                return `StringValues$_CC`.m(impl, -998756719, android.R.string.cancel, impl, false)
            }

            11 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                // unable_to_signin also appears in ids 18 and 23, and no_internet in ids 16, 19
                // and 21. Each of these ids passes a different group key, even where the text is
                // the same.
                return `StringValues$_CC`.m(impl, -49933333, R.string.unable_to_signin, impl, false)
            }

            12 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                // Opens a replace group and closes it at once without emitting anything, then
                // returns null rather than Unit.
                impl.startReplaceGroup(-1228290579)
                impl.end(false)
                return null
            }

            13 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                return `StringValues$_CC`.m(impl, -776251320, R.string.terms_of_use, impl, false)
            }

            14 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                return `StringValues$_CC`.m(impl, -1480114295, R.string.privacy_policy, impl, false)
            }

            15 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                return `StringValues$_CC`.m(impl, 1022072988, R.string.signin_push_timeout, impl, false)
            }

            16 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                return `StringValues$_CC`.m(impl, -2144802672, R.string.no_internet, impl, false)
            }

            17 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                return `StringValues$_CC`.m(impl, 638525963, R.string.signin_invalid_password, impl, false)
            }

            18 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                return `StringValues$_CC`.m(impl, 576489771, R.string.unable_to_signin, impl, false)
            }

            19 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                return `StringValues$_CC`.m(impl, 228469398, R.string.no_internet, impl, false)
            }

            20 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                return `StringValues$_CC`.m(impl, -495096347, R.string.signin_two_step_verification_error, impl, false)
            }

            21 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                return `StringValues$_CC`.m(impl, -446029264, R.string.no_internet, impl, false)
            }

            22 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                return `StringValues$_CC`.m(impl, -1957667925, R.string.signin_invalid_username, impl, false)
            }

            23 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                return `StringValues$_CC`.m(impl, -2019704117, R.string.unable_to_signin, impl, false)
            }

            24 -> {
                val impl = t1 as ComposerImpl
                val intValue = t2 as Int
                if (impl.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Ids 24 to 26 call the Text__4IGK_g overload, which takes fewer arguments
                    // than Text_Nvy7gAk, and use the same run-or-skip test as ids 5 to 8.
                    TextKt.Text__4IGK_g(
                        StudyPlanCalloutKt.stringResource(R.string.signin_enter_code, impl),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 131070
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {
                val impl = t1 as ComposerImpl
                val intValue = t2 as Int
                if (impl.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    TextKt.Text__4IGK_g(
                        StudyPlanCalloutKt.stringResource(R.string.signin_username, impl),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 131070
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                val impl = t1 as ComposerImpl
                val intValue = t2 as Int
                if (impl.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    TextKt.Text__4IGK_g(
                        StudyPlanCalloutKt.stringResource(R.string.signin_password, impl),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 131070
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                return `StringValues$_CC`.m(impl, -1296516203, R.string.cancel, impl, false)
            }

            28 -> {
                val impl = t1 as ComposerImpl
                t2 as Int
                // Both id 28 and the fallback branch deal with unsynced personal data. This one
                // resolves the message, and the fallback resolves the sign-out prompt.
                return `StringValues$_CC`.m(impl, -1534060156, R.string.unsynced_personal_data, impl, false)
            }

            else -> {
                // Any classId outside 0 to 28, negatives included, reaches this branch and
                // resolves the sign-out prompt for unsynced personal data.
                val impl = t1 as ComposerImpl
                t2 as Int
                return `StringValues$_CC`.m(impl, -568497339, R.string.sign_out_unsynced_personal_data_prompt, impl, false)
            }
        }
    }
}
