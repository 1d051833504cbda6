/*
 * Applies each value from one flow to MainActivity, with classId fixing its meaning: a flag for
 * bottom-bar visibility, the update dialog or the end-of-life screen, or text for a message dialog
 * or the task description. Each branch casts value unchecked, so a value of another type throws
 * ClassCastException out of emit.
 */
package org.valnoria.ldssa.ux.main

import android.app.ActivityManager
import android.content.Intent
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.ux.endoflife.EndOfLifeActivity

// classId selects which view model value this collector reacts to
class MainActivityObserverCollector(private val activity: MainActivity, private val classId: Int) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            when (classId) {
                0 -> {
                    val visible = value as Boolean
                    val binding = activity._binding
                    checkNotNull(binding)
                    // The bar shows only when all three conditions are false: the flag is false,
                    // simple reader mode is off, and the activity allows the bar on the current
                    // route.
                    binding.bottomNavBar.visibility =
                        if (visible || GLConfig.simpleReaderMode || !activity.isBottomNavVisibleForRoute()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }
                1 -> {
                    if (value as Boolean) {
                        val dialog = MaterialAlertDialogBuilder(activity, 0)
                            .setTitle(R.string.updating_app)
                            .setView(R.layout.widget_loading)
                            .setCancelable(false)
                            .create()
                        dialog.show()
                        // The dialog is stored so that a later false value can dismiss it.
                        activity.progressDialog = dialog
                    } else {
                        // With no stored dialog, a false value does nothing.
                        activity.progressDialog?.dismiss()
                    }
                }
                2 -> {
                    val message = value as String?
                    if (message != null) {
                        MaterialAlertDialogBuilder(activity, 0)
                            .setMessage(message)
                            .setPositiveButton(R.string.ok, null)
                            .create()
                            .show()
                    }
                }
                3 -> {
                    activity.setTaskDescription(ActivityManager.TaskDescription(value as String?))
                }
                else -> {
                    // Any classId outside 0 to 3 lands here, and only a true value opens the
                    // end-of-life screen.
                    if (value as Boolean) {
                        val intent = Intent(activity, EndOfLifeActivity::class.java)
                        // CLEAR_TASK together with NEW_TASK empties the existing task, including
                        // this activity, before EndOfLifeActivity starts.
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }
