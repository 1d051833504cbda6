/*
 * Stand-in for android-extras-delegates (see ExtraDelegates.kt): the companion that builds the
 * intent of an activity with its intent options.
 */
package me.eugeniomarletti.extras

import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

/**
 * The companion of an activity whose extras are declared in [intentOptions]: builds the intent that
 * starts [activityClass], letting the caller set the extras through [intentOptions].
 */
open class ActivityCompanion<out T>(
    private val intentOptions: T,
    private val activityClass: KClass<out Activity>,
) {
    /** An intent for the activity, with the extras that [configure] sets. */
    fun intent(context: Context, configure: T.(Intent) -> Unit = {}): Intent =
        Intent(context, activityClass.java).apply { intentOptions.configure(this) }

    /** Starts the activity with the extras that [configure] sets. */
    fun start(context: Context, configure: T.(Intent) -> Unit = {}) {
        context.startActivity(intent(context, configure))
    }
}
