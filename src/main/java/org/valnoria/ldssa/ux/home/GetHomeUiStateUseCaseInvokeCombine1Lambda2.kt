/*
 * Supplies a new, null-filled array whose length equals the number of flows passed in.
 */
package org.valnoria.ldssa.ux.home

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.flow.Flow

// Creates the array that holds the latest value of each combined flow.
class GetHomeUiStateUseCaseInvokeCombine1Lambda2(
    @JvmField val `$flows`: Array<Flow<*>>,
    @JvmField val `$r8$classId`: Int,
) : () -> Array<*> {

    /**
     * Every call returns a new array and does not reuse an earlier one.
     */
    override fun invoke(): Array<*> {
        when (`$r8$classId`) {
            0 -> return arrayOfNulls<Any>(`$flows`.size)
            // Only id 1 creates an array typed for ConstraintsState. Ids 0 and 2, and any unknown
            // id, create a plain Any? array of the same length; for example, three flows give
            // three nulls.
            1 -> return arrayOfNulls<ConstraintsState>(`$flows`.size)
            2 -> return arrayOfNulls<Any>(`$flows`.size)
            else -> return arrayOfNulls<Any>(`$flows`.size)
        }
    }
}
