/*
 * Provides one composable content lambda that serves two unrelated screens, picked by whichever
 * constructor built it. The first constructor sets classId 0 and stores the text field decoration
 * inputs. The second sets classId 1 and stores the about screen's context, documents, callbacks
 * and state. Both reuse the same fields, each named for its two roles, so invoke must cast every
 * field to the type its constructor stored.
 */
package org.valnoria.ldssa.ui.compose

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.ux.about.AboutScreenKt

/**
 * classId 0 draws the filter text field decoration; any other value lays out the about screen content.
 */
class FilterTextFieldLambda0 : Function3<Any, ComposerImpl, Int, Unit> {
    /**
     * Set only by the constructors, 0 or 1. invoke treats any value other than 0 as the about
     * screen.
     */
    private val classId: Int
    private val transformationOrContext: Any
    private val interactionSourceOrTerms: Any
    private val firstSlotOrPrivacy: Any
    /**
     * Typed as Function<*> so it can hold either a composable slot or a plain Function0 callback.
     */
    private val secondSlotOrCallback: Function<*>
    private val thirdSlotOrCallback: Function<*>
    private val colorsOrCallback: Any
    private val paddingOrState: Any
    private val text: String
    private val enabled: Boolean

    constructor(
        text: String,
        enabled: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: MutableInteractionSourceImpl,
        firstSlot: Function2<Composer, Int, Unit>,
        secondSlot: Function2<Composer, Int, Unit>,
        thirdSlot: Function2<Composer, Int, Unit>,
        colors: TextFieldColors,
        contentPadding: PaddingValues,
    ) {
        this.classId = 0
        this.text = text
        this.enabled = enabled
        transformationOrContext = visualTransformation
        interactionSourceOrTerms = interactionSource
        firstSlotOrPrivacy = firstSlot
        secondSlotOrCallback = secondSlot
        thirdSlotOrCallback = thirdSlot
        colorsOrCallback = colors
        paddingOrState = contentPadding
    }

    override fun invoke(
        content: Any,
        composer: ComposerImpl,
        flags: Int,
    ) {
        var changed = flags
        when (classId) {
            0 -> {
                val innerTextField = content as Function2<*, *, *>
                // When the caller has not yet recorded whether content changed (bits 1 and 2
                // clear), the composer is asked. It then stores 4 for changed or 2 for same in
                // those bits; changedInstance compares the lambda by identity.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(innerTextField)) 4 else 2)
                }
                // Masking with 0x13 keeps bit 0 and the slot bits. For example, 18 (2 for content
                // unchanged plus 16 from flags) lets the composer skip. After a change the value
                // is 20, which masks to 16, so the body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    TextFieldDefaults.INSTANCE.DecorationBox(
                        text,
                        innerTextField,
                        enabled,
                        false,
                        transformationOrContext as VisualTransformation,
                        interactionSourceOrTerms as MutableInteractionSourceImpl,
                        false,
                        firstSlotOrPrivacy as Function2<*, *, *>,
                        secondSlotOrCallback as Function2<*, *, *>,
                        null,
                        thirdSlotOrCallback as Function2<*, *, *>,
                        null,
                        null,
                        colorsOrCallback as TextFieldColors,
                        paddingOrState as PaddingValues,
                        null,
                        composer,
                        changed shl 3 and 0x70,
                        100663296,
                        161792,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val padding = content as PaddingValues
                // Same check as mode 0, except that padding is compared by equality through
                // changed rather than by identity.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val modifier = Modifier.padding(padding)
                    AboutScreenKt.AboutScaffoldContent(
                        transformationOrContext as Context,
                        interactionSourceOrTerms as Terms,
                        firstSlotOrPrivacy as Privacy,
                        secondSlotOrCallback as Function0<*>,
                        thirdSlotOrCallback as Function0<*>,
                        colorsOrCallback as Function1<*, *>,
                        paddingOrState as ParcelableSnapshotMutableIntState,
                        text,
                        enabled,
                        modifier,
                        composer,
                        1572864,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Sets classId 1 so invoke takes the about screen branch. The callbacks, onChange and the int
     * state fill the fields that mode 0 uses for slots, colors and padding.
     */
    constructor(
        context: Context,
        terms: Terms,
        privacy: Privacy,
        firstCallback: Function0<Unit>,
        secondCallback: Function0<Unit>,
        onChange: Function1<String, Unit>,
        state: ParcelableSnapshotMutableIntState,
        text: String,
        enabled: Boolean,
    ) {
        this.classId = 1
        transformationOrContext = context
        interactionSourceOrTerms = terms
        firstSlotOrPrivacy = privacy
        secondSlotOrCallback = firstCallback
        thirdSlotOrCallback = secondCallback
        colorsOrCallback = onChange
        paddingOrState = state
        this.text = text
        this.enabled = enabled
    }
}
