package org.valnoria.ldssa.ux.main

import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId

// classId 0 reads the current app theme, any other value runs the startup bootstrap
class ThemeStyleLambda(private val activity: MainActivity, private val classId: Int) {

    suspend operator fun invoke(): Any? {
        return when (classId) {
            // Only the first emitted theme is returned; later theme changes are not observed here.
            0 -> activity.viewModel.appThemeFlow.first()
            else -> activity.viewModel.startupBootstrap(AndroidTaskId(activity.taskId))
        }
    }
}
