package org.valnoria.mobile.extras

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * The companion of a fragment of the older View screens, which declares the fragment's argument
 * extras and builds the fragment in its newInstance.
 */
open class SelfFragmentCompanion<out T>(private val fragmentClass: KClass<out Fragment>) {

    /** The fragment's class (not the companion's), which newInstance instantiates by name. */
    val javaClass: Class<out Fragment>
        get() = fragmentClass.java
}
