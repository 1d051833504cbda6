package okhttp3

/**
 * The program's click callbacks that only call the callback they were built with, which R8 merged
 * under this name (okhttp has no class of this name). Ids 18 and 19 are the message dialog's two
 * text buttons; id 27 is the search assistant's floating button.
 */
class `Handshake$$ExternalSyntheticLambda0`(
    @JvmField val classId: Int,
    @JvmField val callback: Function0<*>,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            18, 19, 27 -> callback.invoke()
            else -> throw IllegalStateException("No lambda of this holder has id $classId")
        }
    }
}
