package org.valnoria.mobile.ui.compose.material3.displayoptions.shared

internal class BooleanActionLambda(
    private val classId: Int,
    private val action: ((Boolean) -> Unit)?,
    private val boolean: Boolean,
) : (Boolean) -> Unit {
    // Passes on the inverse of the captured value; the argument itself is ignored
    override fun invoke(value: Boolean) {
        // With classId 1 a null action throws. With any other classId a null action is skipped.
        when (classId) {
            1 -> action!!.invoke(!boolean)
            else -> action?.invoke(!boolean)
        }
    }
}
