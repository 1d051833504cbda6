/*
 * Toggles a TimePickerState between AM and PM. classId 0 moves a PM hour back 12 (15 becomes 3),
 * and any other id moves an AM hour forward 12; an hour already on the target side is left
 * unchanged.
 */
package androidx.compose.material3

class TimePickerLambda25(val state: TimePickerState, val classId: Int) : Function0<Unit> {

    override fun invoke() {
        when (classId) {
            0 -> {
                if (TimePickerKt.isPm(state)) {
                    state.setHour(state.getHour() - 12)
                }
            }
            else -> {
                if (!TimePickerKt.isPm(state)) {
                    state.setHour(state.getHour() + 12)
                }
            }
        }
    }
}
