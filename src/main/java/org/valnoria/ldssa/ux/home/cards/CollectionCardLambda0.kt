package org.valnoria.ldssa.ux.home.cards

import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt
import org.valnoria.ldssa.model.repository.CollectionInfo

class CollectionCardLambda0(
    private val callback: (Any?) -> Unit,
    private val state: MutableState<*>,
    private val classId: Int
) : () -> kotlin.Unit {
    /**
     * The cast matches classId: 0 expects CollectionInfo, 1 a List, others a Number. Example: 1.0
     * minus 0.1 gives 9 after the times-ten round, so 0.9 with float drift removed.
     */
    override operator fun invoke() {
        // classId selects which of the merged lambda bodies runs
        when (classId) {
            0 -> callback(state.value as CollectionInfo?)
            1 -> callback(state.value as List<*>?)
            // Step the custom playback speed down or up by 0.1, rounded to one decimal place
            2 -> callback((((state.value as Number).toFloat() - 0.1f) * 10.0f).roundToInt() / 10.0f)
            else -> callback((((state.value as Number).toFloat() + 0.1f) * 10.0f).roundToInt() / 10.0f)
        }
    }
}
