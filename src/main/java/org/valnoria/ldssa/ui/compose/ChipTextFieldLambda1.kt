/*
 * Builds the composable bodies for a wrapping row of tag chips with an inline text field, and for
 * three sign-in text fields: an MFA code, a username and a password. Compose calls each instance
 * as a three-argument function with a receiver, the composer and the changed bitmask. The
 * constructors pack their arguments into one shared set of nine slots, and each branch of invoke
 * reads those slots back with its own casts. Every branch follows the same pattern: it works out
 * whether the receiver changed, skips when Compose allows it, and otherwise rebuilds callbacks
 * only when their captured inputs change. Those callbacks are cached in the composer's remembered
 * slots in a fixed order before they go to the chip, the filter field or the outlined text field.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.layout.FlowRowScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ChipKt
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.`DateInputKt$$ExternalSyntheticLambda7`
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda7`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTraversalKt
import androidx.compose.ui.input.key.Key_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import io.ktor.util.date.`GMTDate$$ExternalSyntheticLambda0`
import org.valnoria.ldsaccount.ux.okta.screens.AutofillKt
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaTotpScreenFocusLambda
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaTotpScreenSubmitLambda
import org.valnoria.ldsaccount.ux.okta.screens.SigninMfaTotpContentPreviewKeyLambda
import org.valnoria.ldssa.util.PlaylistUtilTextLambda
import org.valnoria.ldssa.ux.home.homeedit.HomeEditScreenTextLambda

/**
 * Content lambdas for the tag chip row and the sign-in text fields. [classId] selects which body runs;
 * the captured values are shared between the bodies, so each body casts them to what it needs.
 */
class ChipTextFieldLambda1 private constructor(
    private val classId: Int,
    private val tagList: Any?,
    private val chipSeparator: Any?,
    private val setTagList: Function1<*, *>?,
    private val focusRequester: FocusRequester?,
    private val onPreviewTagEnter: Any?,
    private val focusController: FocusOwner?,
    private val onPreviewTagTextEnter: Any?,
    private val tagsLabel: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Used for the MFA code field when classId is 1, and for the password field with any classId
     * other than 0 or 2. auxiliaryState lands in the onPreviewTagEnter slot, which branch 1 reads
     * as the message text and the password branch reads as the visibility toggle.
     * keyboardController goes to the tagList slot and autofill to tagsLabel, so for these branches
     * the slot names do not describe what the slots hold.
     */
    constructor(
        keyboardController: SoftwareKeyboardController?,
        onSubmit: Function1<*, *>?,
        valueState: MutableState<*>?,
        focusRequester: FocusRequester?,
        autofill: Autofill?,
        focusOwner: FocusOwner?,
        busyState: MutableState<*>?,
        auxiliaryState: MutableState<*>?,
        classId: Int,
    ) : this(
        classId,
        keyboardController,
        valueState,
        onSubmit,
        focusRequester,
        auxiliaryState,
        focusOwner,
        busyState,
        autofill
    )

    /**
     * Always selects branch 2, the username field. Its slot order differs from the other sign-in
     * constructor: valueState goes to tagsLabel, autofill to onPreviewTagTextEnter and busyState
     * to onPreviewTagEnter. Branch 2 reads them from exactly those slots, so the two layouts must
     * not be mixed.
     */
    constructor(
        presetText: String?,
        keyboardController: SoftwareKeyboardController?,
        onSubmit: Function1<*, *>?,
        valueState: MutableState<*>?,
        focusRequester: FocusRequester?,
        autofill: Autofill?,
        focusOwner: FocusOwner?,
        busyState: MutableState<*>?,
    ) : this(
        2,
        keyboardController,
        presetText,
        onSubmit,
        focusRequester,
        busyState,
        focusOwner,
        autofill,
        valueState
    )

    /**
     * Always selects branch 0, the tag chip row; every argument sits in the slot of the same name,
     * so nothing is remapped.
     */
    constructor(
        tagList: ArrayList<*>?,
        chipSeparator: String?,
        setTagList: Function1<*, *>?,
        focusRequester: FocusRequester?,
        onPreviewTagEnter: Function0<*>?,
        focusController: FocusOwner?,
        onPreviewTagTextEnter: Function1<*, *>?,
        tagsLabel: String?,
    ) : this(
        0,
        tagList,
        chipSeparator,
        setTagList,
        focusRequester,
        onPreviewTagEnter,
        focusController,
        onPreviewTagTextEnter,
        tagsLabel
    )

    /**
     * Compose calls this with the flow row scope or an autofill node as receiver, the current
     * composer and the changed flags as an Int. Each branch returns Unit. The casts on the
     * captured slots throw a ClassCastException if an instance was built with a layout that does
     * not match its classId.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // rememberedValue returns Composer.Empty for a slot that has never been written, so every
        // cache check below compares against it to create its callback on the first composition.
        val empty = Composer.Empty
        when (classId) {
            0 -> {
                // tagList is cast to a non-null list, so this branch requires a list; the text,
                // both callbacks and the label may be null.
                val tags = tagList as ArrayList<*>
                val text = chipSeparator as String?
                val onPreviewEnter = onPreviewTagEnter as Function0<*>?
                val onChipAction = onPreviewTagTextEnter as Function1<*, *>?
                val label = tagsLabel as String?
                val scope = receiver as FlowRowScopeInstance
                val composer = composerArg as ComposerImpl
                var dirty = changedArg as Int
                // When bits 1 and 2 are both clear, the caller could not tell whether the scope
                // changed, so the composer compares it itself: 4 marks it different and 2 the
                // same. Example: changedArg 0 with an unchanged scope becomes 2.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                // shouldExecute may skip the body only when the masked bits equal 18, meaning the
                // receiver was reported the same, and bit 0, passed as the second argument, does
                // not force a recomposition; otherwise the whole row is emitted again.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    // The chips sit in their own replace group, closed right after the loop, so a
                    // change in the number of tags only replaces slots inside this group.
                    composer.startReplaceGroup(554344056)
                    val size = tags.size
                    // One FilterChip is emitted per tag index, always marked selected; for an
                    // empty list the loop never runs and only the text field follows.
                    for (index in 0 until size) {
                        // Each iteration reads the next remembered slot, so the click lambda is
                        // cached per position; it captures nothing from the loop, so it is created
                        // once and then reused on later recompositions.
                        var onClick = composer.rememberedValue()
                        if (onClick === empty) {
                            onClick = `GMTDate$$ExternalSyntheticLambda0`(7)
                            composer.updateRememberedValue(onClick)
                        }
                        // The chip label is a remembered composable lambda holding the whole list
                        // and the index, so it picks its tag by position.
                        val chipLabel = Expect_jvmKt.rememberComposableLambda(
                            2107402386,
                            ChipTextFieldLambda3(tags, index, 0),
                            composer
                        )
                        val vertical = Alignment.CenterVertically
                        // Each chip is centred vertically within its flow row line, and its lambda
                        // slot gets onChipAction together with the index, which ties the callback
                        // to the position of this chip.
                        ChipKt.FilterChip(
                            true,
                            onClick as Function0<*>,
                            chipLabel,
                            VerticalAlignElement(vertical),
                            false,
                            null,
                            Expect_jvmKt.rememberComposableLambda(
                                -1422217970,
                                ChipTextFieldLambda4(onChipAction, index),
                                composer
                            ),
                            null,
                            null,
                            null,
                            null,
                            composer,
                            1573302,
                            4016
                        )
                    }
                    // Closing the chip group before the text field keeps the field's remembered
                    // slots at the same position however many chips were emitted above it.
                    composer.end(false)
                    // The keyboard controller is read from the composition local here and is used
                    // only to build the done action further down.
                    val keyboardController = composer.consume(CompositionLocalsKt.LocalSoftwareKeyboardController)
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The text field takes weight 1 with fill set, so it stretches over whatever
                    // width the chips leave on its line, and the shared focusRequester lets other
                    // code move focus into it.
                    val modifier = FocusTraversalKt.focusRequester(
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                        focusRequester
                    )
                    // The preview key handler captures the current text and onPreviewEnter, so it
                    // is rebuilt whenever either one changes; a cached copy would otherwise keep
                    // acting on an old text.
                    val textChanged = composer.changed(text) or composer.changed(onPreviewEnter)
                    var onPreviewKey = composer.rememberedValue()
                    if (textChanged || onPreviewKey === empty) {
                        onPreviewKey = `Latch$await$2$2`(7, text, onPreviewEnter)
                        composer.updateRememberedValue(onPreviewKey)
                    }
                    // onPreviewKeyEvent sees a key event before the text field itself does, so
                    // this handler gets the first chance to react.
                    val modifier1 = Key_androidKt.onPreviewKeyEvent(modifier, onPreviewKey as Function1<*, *>)
                    val owner = focusController
                    // changedInstance compares the focus owner by identity, and the key handler
                    // that captures it is rebuilt only when a different owner arrives.
                    val ownerChanged = composer.changedInstance(owner)
                    var onKey = composer.rememberedValue()
                    if (ownerChanged || onKey === empty) {
                        onKey = ChipTextFieldKeyEventLambda(owner, 0)
                        composer.updateRememberedValue(onKey)
                    }
                    // onKeyEvent is chained after the preview handler, so it only receives events
                    // that neither the field nor the preview handler consumed.
                    val modifier2 = Key_androidKt.onKeyEvent(modifier1, onKey as Function1<*, *>)
                    // The field's label is a remembered composable lambda built from tagsLabel,
                    // which may be null.
                    val textLabel = Expect_jvmKt.rememberComposableLambda(
                        920207640,
                        PlaylistUtilTextLambda(label, 12, 0.toByte()),
                        composer
                    )
                    val options = KeyboardOptions(0, 7, 119)
                    // The done action captures the keyboard controller, so it is rebuilt when the
                    // composition local provides a different controller.
                    val controllerChanged = composer.changed(keyboardController)
                    var onDone = composer.rememberedValue()
                    if (controllerChanged || onDone === empty) {
                        onDone = ChipTextFieldLambda6(keyboardController, 0)
                        composer.updateRememberedValue(onDone)
                    }
                    // Only the first action slot of KeyboardActions is filled, with the remembered
                    // done lambda.
                    val actions = KeyboardActions(onDone as Function1<*, *>, null, null, null, 62)
                    val colorScheme = ColorSchemeKt.LocalColorScheme
                    // The current scheme's surface colour goes into five of the colour slots, so
                    // the field takes on the surface colour; consume is called once per slot, and
                    // each call reads the same local.
                    val colors = TextFieldDefaults.colors_0hiis_0(
                        0L,
                        0L,
                        0L,
                        composer.consume(colorScheme).surface,
                        composer.consume(colorScheme).surface,
                        composer.consume(colorScheme).surface,
                        0L,
                        null,
                        composer.consume(colorScheme).surface,
                        composer.consume(colorScheme).surface,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        composer,
                        2147477391,
                        4095
                    )
                    // 16 dp is passed as the second PaddingValues argument while the first is left
                    // to its default, and the result is given to the field as its content padding.
                    val padding = OffsetKt.`PaddingValues_YgX7TsA$default`(0.0f, 16.0f, 1)
                    // The field shows chipSeparator as its text and reports edits to setTagList,
                    // so the caller owns the text and must feed the new value back before the
                    // field shows it.
                    HtmlTextKt.FilterTextField(
                        text,
                        setTagList,
                        modifier2,
                        false,
                        null,
                        null,
                        textLabel,
                        null,
                        null,
                        options,
                        actions,
                        0,
                        null,
                        colors,
                        padding,
                        composer,
                        12582912,
                        100663680,
                        118136
                    )
                } else {
                    // When Compose allows skipping, the group keeps the chips and field from the
                    // last composition unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // This branch uses the layout from the constructor that takes classId: the
                // keyboard controller is in tagList, the value state in chipSeparator and autofill
                // in tagsLabel.
                val keyboardController = tagList as SoftwareKeyboardController?
                val valueState = chipSeparator as MutableState<*>
                val autofill = tagsLabel as Autofill?
                val busyState = onPreviewTagTextEnter as State<*>
                // The onPreviewTagEnter slot holds the message text here; the password branch
                // reads the same slot as its visibility toggle.
                val messageState = onPreviewTagEnter as State<*>
                val node = receiver as AutofillNode
                val composer = composerArg as ComposerImpl
                var dirty = changedArg as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or
                        // Bit 8 marks the node as unstable, so the node is then compared by
                        // identity with changedInstance instead of by equality with changed.
                        if (if ((dirty and 8) == 0) composer.changed(node) else composer.changedInstance(node)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    // The value and the busy flag are read inside the body, so a change to either
                    // state recomposes this field; enabled is false while busyState holds true.
                    val value = valueState.value as String
                    val enabled = !(busyState.value as Boolean)
                    val messageText: ComposableLambdaImpl?
                    if (!(messageState.value as String).isBlank()) {
                        composer.startReplaceGroup(858283851)
                        messageText = Expect_jvmKt.rememberComposableLambda(
                            2089585995,
                            HomeEditScreenTextLambda(messageState, 1),
                            composer
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(858358157)
                        composer.end(false)
                        messageText = null
                    }
                    val options = KeyboardOptions(3, 6, 115)
                    // The done action depends only on the keyboard controller, so it is cached
                    // against that alone.
                    val controllerChanged = composer.changed(keyboardController)
                    var onDone = composer.rememberedValue()
                    if (controllerChanged || onDone === empty) {
                        onDone = ChipTextFieldLambda6(keyboardController, 2)
                        composer.updateRememberedValue(onDone)
                    }
                    val onSubmit = setTagList
                    // The submit action captures the keyboard controller, onSubmit and valueState,
                    // and any change among the three rebuilds it, so it always works on the
                    // current state object.
                    val submitChanged = composer.changed(keyboardController) or composer.changed(onSubmit) or
                        composer.changed(valueState)
                    var onNext = composer.rememberedValue()
                    if (submitChanged || onNext === empty) {
                        onNext = SignInMfaTotpScreenSubmitLambda(keyboardController, onSubmit, valueState, 0)
                        composer.updateRememberedValue(onNext)
                    }
                    // The done lambda fills the first KeyboardActions slot and the submit lambda
                    // the third, the onNext slot, so the keyboard's next action triggers the
                    // submit lambda.
                    val actions = KeyboardActions(onDone as Function1<*, *>, null, onNext as Function1<*, *>, null, 58)
                    // The field fills the full width and takes the shared focusRequester.
                    val modifier = FocusTraversalKt.focusRequester(SizeKt.fillMaxWidth(Modifier, 1.0f), focusRequester)
                    // The focus handler captures the node and autofill. It is rebuilt when bits 1
                    // to 3 equal 4, meaning the node was reported different, when an unstable node
                    // is a new instance, or when autofill changes.
                    val focusChanged = (((dirty and 0xe) == 4) || ((dirty and 8) != 0 && composer.changedInstance(node))) or
                        composer.changedInstance(autofill)
                    var onFocus = composer.rememberedValue()
                    if (focusChanged || onFocus === empty) {
                        onFocus = SignInMfaTotpScreenFocusLambda(node, autofill, 0)
                        composer.updateRememberedValue(onFocus)
                    }
                    val modifier1 = FocusTraversalKt.onFocusChanged(modifier, onFocus as Function1<*, *>)
                    val owner = focusController
                    // The preview key handler captures the focus owner, keyboard controller,
                    // onSubmit and valueState, and any change among them rebuilds it.
                    val previewChanged = composer.changedInstance(owner) or composer.changed(keyboardController) or
                        composer.changed(onSubmit) or composer.changed(valueState)
                    var onPreviewKey = composer.rememberedValue()
                    if (previewChanged || onPreviewKey === empty) {
                        onPreviewKey = SigninMfaTotpContentPreviewKeyLambda(owner, keyboardController, onSubmit, valueState, 0)
                        composer.updateRememberedValue(onPreviewKey)
                    }
                    // The MfaCodeField test tag is applied outermost, after focus and key
                    // handling, so tests can find this field by it.
                    val modifier2 = TestTagKt.testTag(
                        Key_androidKt.onPreviewKeyEvent(modifier1, onPreviewKey as Function1<*, *>),
                        "MfaCodeField"
                    )
                    val stateChanged = composer.changed(valueState)
                    var onValueChange = composer.rememberedValue()
                    if (stateChanged || onValueChange === empty) {
                        // The change handler is rebuilt only when a different valueState instance
                        // arrives.
                        onValueChange = `TooltipKt$$ExternalSyntheticLambda7`(valueState, 15)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The field is disabled while busy, uses the shared MFA label and receives
                    // messageText, which is null when there is nothing to show.
                    OutlinedTextFieldKt.OutlinedTextField(
                        value,
                        onValueChange as Function1<*, *>,
                        modifier2,
                        enabled,
                        false,
                        null,
                        AutofillKt.mfaCodeLabel,
                        null,
                        messageText,
                        false,
                        null,
                        options,
                        actions,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        1572864,
                        0,
                        8286128
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val presetText = chipSeparator as String?
                val keyboardController = tagList as SoftwareKeyboardController?
                val valueState = tagsLabel as MutableState<*>
                val autofill = onPreviewTagTextEnter as Autofill?
                val busyState = onPreviewTagEnter as State<*>
                val node = receiver as AutofillNode
                val composer = composerArg as ComposerImpl
                var dirty = changedArg as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or
                        if (if ((dirty and 8) == 0) composer.changed(node) else composer.changedInstance(node)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    val value = valueState.value as String
                    // The field is editable only when not busy and no presetText was given.
                    // Example: busy false with presetText set gives enabled false, so a preset
                    // value locks the field while valueState still supplies the text shown.
                    val enabled = !(busyState.value as Boolean) && presetText == null
                    val options = KeyboardOptions(0, 6, 119)
                    val controllerChanged = composer.changed(keyboardController)
                    var onDone = composer.rememberedValue()
                    if (controllerChanged || onDone === empty) {
                        onDone = ChipTextFieldLambda6(keyboardController, 3)
                        composer.updateRememberedValue(onDone)
                    }
                    val onSubmit = setTagList
                    val submitChanged = composer.changed(keyboardController) or composer.changed(onSubmit) or
                        composer.changed(valueState)
                    var onNext = composer.rememberedValue()
                    if (submitChanged || onNext === empty) {
                        // This submit lambda carries the same inputs as in branch 1, and the
                        // trailing number marks it as the username variant.
                        onNext = SignInMfaTotpScreenSubmitLambda(keyboardController, onSubmit, valueState, 1)
                        composer.updateRememberedValue(onNext)
                    }
                    val actions = KeyboardActions(onDone as Function1<*, *>, null, onNext as Function1<*, *>, null, 58)
                    val modifier = FocusTraversalKt.focusRequester(SizeKt.fillMaxWidth(Modifier, 1.0f), focusRequester)
                    // The same rebuild rule as for the MFA field applies: the node is reported
                    // different, an unstable node is a new instance, or autofill changes.
                    val focusChanged = (((dirty and 0xe) == 4) || ((dirty and 8) != 0 && composer.changedInstance(node))) or
                        composer.changedInstance(autofill)
                    var onFocus = composer.rememberedValue()
                    if (focusChanged || onFocus === empty) {
                        onFocus = SignInMfaTotpScreenFocusLambda(node, autofill, 1)
                        composer.updateRememberedValue(onFocus)
                    }
                    val modifier1 = FocusTraversalKt.onFocusChanged(modifier, onFocus as Function1<*, *>)
                    val owner = focusController
                    val previewChanged = composer.changedInstance(owner) or composer.changed(keyboardController) or
                        composer.changed(onSubmit) or composer.changed(valueState)
                    var onPreviewKey = composer.rememberedValue()
                    if (previewChanged || onPreviewKey === empty) {
                        // This handler is rebuilt on the same four inputs as in the MFA field.
                        onPreviewKey = SigninMfaTotpContentPreviewKeyLambda(owner, keyboardController, onSubmit, valueState, 1)
                        composer.updateRememberedValue(onPreviewKey)
                    }
                    // The UsernameField tag is applied outermost, so tests can find this field by
                    // it.
                    val modifier2 = TestTagKt.testTag(
                        Key_androidKt.onPreviewKeyEvent(modifier1, onPreviewKey as Function1<*, *>),
                        "UsernameField"
                    )
                    val stateChanged = composer.changed(valueState)
                    var onValueChange = composer.rememberedValue()
                    if (stateChanged || onValueChange === empty) {
                        onValueChange = `TooltipKt$$ExternalSyntheticLambda7`(valueState, 17)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // Unlike the MFA field, no message lambda is passed here; the field shows the
                    // username label and valueState's text.
                    OutlinedTextFieldKt.OutlinedTextField(
                        value,
                        onValueChange as Function1<*, *>,
                        modifier2,
                        enabled,
                        false,
                        null,
                        AutofillKt.usernameLabel,
                        null,
                        null,
                        false,
                        null,
                        options,
                        actions,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        1572864,
                        196608,
                        8290224
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any classId other than 0, 1 or 2 lands here and builds the password field.
                val keyboardController = tagList as SoftwareKeyboardController?
                val valueState = chipSeparator as MutableState<*>
                val autofill = tagsLabel as Autofill?
                val busyState = onPreviewTagTextEnter as State<*>
                // visibleState is read both for the transformation below and by the trailing
                // lambda, so one toggle drives both.
                val visibleState = onPreviewTagEnter as MutableState<*>
                val node = receiver as AutofillNode
                val composer = composerArg as ComposerImpl
                var dirty = changedArg as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or
                        if (if ((dirty and 8) == 0) composer.changed(node) else composer.changedInstance(node)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    val value = valueState.value as String
                    val enabled = !(busyState.value as Boolean)
                    val options = KeyboardOptions(-1, false, 7, 6)
                    val controllerChanged = composer.changed(keyboardController)
                    var onDone = composer.rememberedValue()
                    if (controllerChanged || onDone === empty) {
                        onDone = ChipTextFieldLambda6(keyboardController, 4)
                        composer.updateRememberedValue(onDone)
                    }
                    val onSubmit = setTagList
                    val submitChanged = composer.changed(keyboardController) or composer.changed(onSubmit) or
                        composer.changed(valueState)
                    var onNext = composer.rememberedValue()
                    if (submitChanged || onNext === empty) {
                        onNext = SignInMfaTotpScreenSubmitLambda(keyboardController, onSubmit, valueState, 2)
                        composer.updateRememberedValue(onNext)
                    }
                    val actions = KeyboardActions(onDone as Function1<*, *>, null, onNext as Function1<*, *>, null, 58)
                    // Show the password in plain text only while the visibility toggle is on
                    val transformation = if (visibleState.value as Boolean) {
                        VisualTransformation.None
                    } else {
                        PasswordVisualTransformation()
                    }
                    val modifier = FocusTraversalKt.focusRequester(SizeKt.fillMaxWidth(Modifier, 1.0f), focusRequester)
                    // The same rebuild rule for the focus handler applies as in the other sign-in
                    // fields.
                    val focusChanged = (((dirty and 0xe) == 4) || ((dirty and 8) != 0 && composer.changedInstance(node))) or
                        composer.changedInstance(autofill)
                    var onFocus = composer.rememberedValue()
                    if (focusChanged || onFocus === empty) {
                        onFocus = SignInMfaTotpScreenFocusLambda(node, autofill, 2)
                        composer.updateRememberedValue(onFocus)
                    }
                    val modifier1 = FocusTraversalKt.onFocusChanged(modifier, onFocus as Function1<*, *>)
                    val owner = focusController
                    val previewChanged = composer.changedInstance(owner) or composer.changed(keyboardController) or
                        composer.changed(onSubmit) or composer.changed(valueState)
                    var onPreviewKey = composer.rememberedValue()
                    if (previewChanged || onPreviewKey === empty) {
                        onPreviewKey = SigninMfaTotpContentPreviewKeyLambda(owner, keyboardController, onSubmit, valueState, 2)
                        composer.updateRememberedValue(onPreviewKey)
                    }
                    // The PasswordField tag is applied outermost, so tests can find this field by
                    // it.
                    val modifier2 = TestTagKt.testTag(
                        Key_androidKt.onPreviewKeyEvent(modifier1, onPreviewKey as Function1<*, *>),
                        "PasswordField"
                    )
                    val stateChanged = composer.changed(valueState)
                    var onValueChange = composer.rememberedValue()
                    if (stateChanged || onValueChange === empty) {
                        onValueChange = `TooltipKt$$ExternalSyntheticLambda7`(valueState, 19)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The password field passes a remembered lambda holding visibleState next to
                    // the label, together with the chosen transformation, so the text stays masked
                    // whenever visibleState is false.
                    OutlinedTextFieldKt.OutlinedTextField(
                        value,
                        onValueChange as Function1<*, *>,
                        modifier2,
                        enabled,
                        false,
                        null,
                        AutofillKt.passwordLabel,
                        Expect_jvmKt.rememberComposableLambda(
                            -353743688,
                            `DateInputKt$$ExternalSyntheticLambda7`(visibleState, 5),
                            composer
                        ),
                        null,
                        false,
                        transformation,
                        options,
                        actions,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        806879232,
                        0,
                        8273328
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
