/*
 * Acts as a no-argument callback whose classId picks an action over two captured objects and
 * index. Id 0 invokes the first object as a Function0 and then passes index to the second. Id 1
 * builds index object descriptors for an enum. All other ids clear focus on a FocusOwner and then
 * hand index to a screen callback. Only id 1 returns something other than Unit, and a pair that
 * does not match its id fails at the cast.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.focus.FocusOwner
import io.reactivex.exceptions.CompositeException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.EnumDescriptor
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import org.valnoria.ldssa.ux.home.HomeScreenLambda12
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansScreenLambda7

class DropdownMenuPopupLambda3 private constructor(
    private val classId: Int,
    private val first: Any,
    private val second: Any,
    private val index: Int,
) : Function0<Any> {
    /**
     * Fixes classId at 1 and uses index as the descriptor count, so the descriptor's names must
     * hold at least index entries or the lookup goes out of bounds.
     */
    constructor(index: Int, name: String, descriptor: EnumDescriptor) : this(1, name, descriptor, index)

    constructor(first: Any, function: Function1<*, *>, index: Int, classId: Int) : this(classId, first, function, index)

    override fun invoke(): Any {
        when (classId) {
            0 -> {
                val entries = first as Function0<*>
                val entries2 = second as Function1<Int, *>
                entries.invoke()
                entries2.invoke(index)
            }

            1 -> {
                // One descriptor per enum entry, named "<enum name>.<entry name>".
                return Array(index) {
                    val entries = first as String
                    val entries2 = second as EnumDescriptor
                    CompositeException.WrappedPrintStream.`buildSerialDescriptor$default`(
                        entries + "." + entries2.names[it],
                        StructureKind.OBJECT,
                        emptyArray<SerialDescriptor>(),
                    )
                }
            }

            2, 3 -> {
                val entries = first as FocusOwner
                val entries2 = second as HomeScreenLambda12
                // The screen callback runs only after clearFocus has returned.
                `Modifier$_CC`.`clearFocus$default`(entries)
                entries2.invoke(index)
            }

            else -> {
                val entries = first as FocusOwner
                val entries2 = second as StudyPlansScreenLambda7
                `Modifier$_CC`.`clearFocus$default`(entries)
                entries2.invoke(index)
            }
        }
        return Unit
    }
}
