/*
 * Goes back one destination, or finishes the activity and those below it when the back stack is
 * empty.
 */
package org.valnoria.mobile.ui.ext

import android.content.Context
import androidx.navigation.NavController

fun NavController.popBackStackOrFinishActivity(context: Context) {
    if (!popBackStack()) {
        context.requireActivity().finishAffinity()
    }
}
