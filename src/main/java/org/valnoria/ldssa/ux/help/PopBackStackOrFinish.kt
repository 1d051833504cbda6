/*
 * Wraps a NavController and Context as a no-argument callback that hands both to
 * popBackStackOrFinishActivity.
 */
package org.valnoria.ldssa.ux.help

import android.content.Context
import androidx.navigation.NavController
import okio.popBackStackOrFinishActivity

/**
 * Implementing () -> Unit lets an instance be passed wherever a plain callback is expected.
 */
class PopBackStackOrFinish(private val navController: NavController, private val context: Context) : () -> Unit {
    override fun invoke() {
        navController.popBackStackOrFinishActivity(context)
    }
}
