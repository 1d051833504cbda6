/*
 * Looks up one of this app's tasks by id, reading taskId on Android Q and later and the deprecated
 * persistentId on older versions.
 */
package org.valnoria.ldssa.util

import android.app.ActivityManager
import android.os.Build
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId

class ScreenLauncherUtil(
    private val activityManager: ActivityManager,
) {

    fun getTask(id: AndroidTaskId): ActivityManager.AppTask? {
        // Returns null when no app task matches the id.
        return activityManager.appTasks.find {
            val taskInfo = it.taskInfo
            val taskId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AndroidTaskId(taskInfo.taskId)
            } else {
                @Suppress("DEPRECATION")
                AndroidTaskId(taskInfo.persistentId)
            }
            taskId == id
        }
    }

}
