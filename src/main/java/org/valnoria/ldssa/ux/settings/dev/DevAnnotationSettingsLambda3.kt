/*
 * Turns a checkbox change into a write of one developer setting, chosen by classId: 0 calls
 * setForce0TokenAsync, 1 forces no roles, and any other value toggles annotation sync.
 */
package org.valnoria.ldssa.ux.settings.dev

class DevAnnotationSettingsLambda3(
    private val model: DevAnnotationSettingsViewModel,
    private val classId: Int,
) : (Boolean) -> Unit {

    override operator fun invoke(isChecked: Boolean) {
        when (classId) {
            0 -> {
                model.devSettingsRepository.setForce0TokenAsync(isChecked)
            }
            1 -> {
                model.devSettingsRepository.setForceNoRolesAsync(isChecked)
            }
            else -> {
                model.devSettingsRepository.setAnnotationSyncEnabledAsync(isChecked)
            }
        }
    }
}
