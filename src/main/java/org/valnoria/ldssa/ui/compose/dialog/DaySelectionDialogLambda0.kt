/*
 * Implements a two-argument callback whose behaviour is fixed by the constructor used: one builds
 * the day selection dialog body, one picks an exit motion for a pane index, and one reruns
 * CatalogDirectory. Each constructor stores its values in the shared captured slots in its own
 * order. The matching invoke branch reads them back from the same slots, so a slot such as
 * captured7 means something different in each variant. The composable variants take the composer
 * and changed flags, while the motion variant takes a pane index and writes its results into the
 * caller's refs and list.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.material3.`DateInputKt$$ExternalSyntheticLambda2`
import androidx.compose.material3.adaptive.layout.PaneMotion
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.window.DialogProperties
import coil3.decode.DecodeUtils
import io.ktor.http.URLUtilsKt
import java.util.ArrayList
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.ReadonlyStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.StateFlowImpl
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.util.ScrollPosition

/**
 * Shared lambda class: [classId] selects the day selection dialog content (0),
 * the exit motion of hidden panes (1) or the catalog directory recomposition (2).
 */
class DaySelectionDialogLambda0 : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructor and never changed afterwards; invoke sends 0 and 1 to their own
     * branches and any other value to the catalog directory branch.
     */
    @JvmField val classId: Int
    @JvmField val captured0: Any?
    @JvmField val captured7: Any?
    @JvmField val captured1: Any?
    @JvmField val captured2: Any?
    @JvmField val captured5: Any?
    @JvmField val captured9: Any?
    @JvmField val captured6: Any?
    @JvmField val captured3: Any?
    @JvmField val captured8: Any?
    @JvmField val captured10: Any?

    constructor(
        flag: Boolean?,
        stateFlow: StateFlow<*>?,
        stateFlowImpl: StateFlowImpl<*>?,
        readonlyStateFlow: ReadonlyStateFlow<*>?,
        list: List<*>?,
        firstCallback: Function1<*, *>?,
        secondCallback: Function1<*, *>?,
        content: Function2<*, *, *>?,
        scrollPosition: ScrollPosition?,
        thirdCallback: Function1<*, *>?,
        changedFlags: Int,
    ) {
        // The stateFlow argument lands in captured7 and is cast back inside the CatalogDirectory
        // call rather than in a local.
        classId = 2
        captured0 = flag
        captured7 = stateFlow
        captured1 = stateFlowImpl
        captured2 = readonlyStateFlow
        captured5 = list
        captured9 = firstCallback
        captured6 = secondCallback
        captured3 = content
        captured8 = scrollPosition
        captured10 = thirdCallback
    }

    constructor(
        onDismissRequest: Function0<*>?,
        properties: DialogProperties?,
        selectedDaysOfWeek: SelectedDaysOfWeek?,
        title: Function2<*, *, *>?,
        secondaryText: Function2<*, *, *>?,
        selectionRef: Ref.ObjectRef<*>?,
        onDismiss: Function0<*>?,
        firstLabel: String?,
        onConfirm: Function1<*, *>?,
        secondLabel: String?,
    ) {
        classId = 0
        captured0 = onDismissRequest
        captured1 = properties
        captured2 = selectedDaysOfWeek
        captured3 = title
        captured5 = secondaryText
        captured6 = selectionRef
        captured7 = onDismiss
        captured8 = firstLabel
        captured9 = onConfirm
        captured10 = secondLabel
    }

    constructor(
        firstLowerIndex: Ref.IntRef?,
        secondLowerIndex: Ref.IntRef?,
        firstUpperIndex: Ref.IntRef?,
        secondUpperIndex: Ref.IntRef?,
        motionTypes: Array<PaneMotion.Type>?,
        motions: ArrayList<*>?,
        hasExitToRight: Ref.BooleanRef?,
        minExitToRightIndex: Ref.IntRef?,
        hasExitToLeft: Ref.BooleanRef?,
        maxExitToLeftIndex: Ref.IntRef?,
    ) {
        // The refs and the list are held by reference, so the values the motion branch writes are
        // what the caller reads after calling it for each index.
        classId = 1
        captured0 = firstLowerIndex
        captured7 = secondLowerIndex
        captured1 = firstUpperIndex
        captured2 = secondUpperIndex
        captured3 = motionTypes
        captured5 = motions
        captured6 = hasExitToRight
        captured8 = minExitToRightIndex
        captured10 = hasExitToLeft
        captured9 = maxExitToLeftIndex
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (classId) {
            0 -> {
                // Day selection dialog content
                val onDismissRequest = captured0 as Function0<*>?
                val properties = captured1 as DialogProperties?
                val selectedDaysOfWeek = captured2 as SelectedDaysOfWeek?
                val title = captured3 as Function2<*, *, *>?
                val secondaryText = captured5 as Function2<*, *, *>?
                val selectionRef = captured6 as Ref.ObjectRef<*>?
                val onDismiss = captured7 as Function0<*>?
                val firstLabel = captured8 as String?
                val onConfirm = captured9 as Function1<*, *>?
                val secondLabel = captured10 as String?
                val composer = first as ComposerImpl
                val changed = second as Int
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping. For example, 6 and 3 = 2 makes it a skip candidate, while 7 and 3 = 3
                // runs the body.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Only the dismiss request and the properties go to Dialog directly. The other
                    // eight values are closed over by the content lambda, which is remembered
                    // under a fixed key so the same lambda object is reused across recompositions.
                    DecodeUtils.Dialog(
                        onDismissRequest,
                        properties,
                        Expect_jvmKt.rememberComposableLambda(
                            949948243,
                            `DateInputKt$$ExternalSyntheticLambda2`(
                                selectedDaysOfWeek,
                                title,
                                secondaryText,
                                selectionRef,
                                onDismiss,
                                firstLabel,
                                onConfirm,
                                secondLabel,
                            ),
                            composer,
                        ),
                        composer,
                        384,
                    )
                } else {
                    // Keeps the group's previous content without running the body.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Picks the exit motion of a hidden pane at the given index
                val firstLowerIndex = captured0 as Ref.IntRef
                val secondLowerIndex = captured7 as Ref.IntRef
                val firstUpperIndex = captured1 as Ref.IntRef
                val secondUpperIndex = captured2 as Ref.IntRef
                val motionTypes = captured3 as Array<PaneMotion.Type>
                val motions = captured5 as ArrayList<Any?>
                val hasExitToRight = captured6 as Ref.BooleanRef
                val minExitToRightIndex = captured8 as Ref.IntRef
                val hasExitToLeft = captured10 as Ref.BooleanRef
                val maxExitToLeftIndex = captured9 as Ref.IntRef
                // The index is used directly on both motionTypes and motions, so it must be valid
                // for both.
                val index = first as Int
                // ExitToLeft is the default, so the branches that only record a left exit keep it
                // without assigning motion.
                var motion = PaneMotion.Companion.ExitToLeft
                val exitToRight = PaneMotion.Companion.ExitToRight
                // The comparisons are strict: an index equal to a lower bound is not after it, and
                // an index equal to an upper bound is not before it.
                val afterFirstLower = firstLowerIndex.element < index
                val afterSecondLower = secondLowerIndex.element < index
                val beforeFirstUpper = firstUpperIndex.element > index
                val beforeSecondUpper = secondUpperIndex.element > index
                // Only panes whose type value is 1 get a motion; for any other type, the refs and
                // motions stay untouched.
                if (motionTypes[index].value == 1) {
                    // At or past both upper indices the pane exits right, and minExitToRightIndex
                    // keeps the smallest such index.
                    if (!beforeFirstUpper && !beforeSecondUpper) {
                        hasExitToRight.element = true
                        minExitToRightIndex.element = Math.min(minExitToRightIndex.element, index)
                        motion = exitToRight
                    } else if (!afterFirstLower && !afterSecondLower) {
                        hasExitToLeft.element = true
                        maxExitToLeftIndex.element = Math.max(maxExitToLeftIndex.element, index)
                    } else if (beforeFirstUpper) {
                        if (!afterFirstLower) {
                            hasExitToLeft.element = true
                            maxExitToLeftIndex.element = Math.max(maxExitToLeftIndex.element, index)
                        } else {
                            motion = PaneMotion.Companion.ExitWithShrink
                        }
                    } else {
                        // Reached when the index is at or past the first upper bound but before
                        // the second. With the bounds above, index 4 exits right and lowers
                        // minExitToRightIndex to 4 if it was higher.
                        hasExitToRight.element = true
                        minExitToRightIndex.element = Math.min(minExitToRightIndex.element, index)
                        motion = exitToRight
                    }
                    // ArrayList.set replaces an existing entry, so motions must already hold a
                    // slot at this index.
                    motions[index] = motion
                }
            }
            else -> {
                // Recomposes the catalog directory
                val flag = captured0 as Boolean?
                val stateFlowImpl = captured1 as StateFlowImpl<*>?
                val readonlyStateFlow = captured2 as ReadonlyStateFlow<*>?
                val list = captured5 as List<*>?
                val firstCallback = captured9 as Function1<*, *>?
                val secondCallback = captured6 as Function1<*, *>?
                val content = captured3 as Function2<*, *, *>?
                val scrollPosition = captured8 as ScrollPosition?
                val thirdCallback = captured10 as Function1<*, *>?
                val composer = first as ComposerImpl
                // The second argument is ignored here; the call always gets the flags from
                // updateChangedFlags(1).
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                URLUtilsKt.CatalogDirectory(
                    flag,
                    captured7 as StateFlow<*>?,
                    stateFlowImpl,
                    readonlyStateFlow,
                    list,
                    firstCallback,
                    secondCallback,
                    content,
                    scrollPosition,
                    thirdCallback,
                    composer,
                    updateChangedFlags,
                )
            }
        }
        return Unit
    }
}
