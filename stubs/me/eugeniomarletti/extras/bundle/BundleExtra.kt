/*
 * Stand-in for android-extras-delegates (see ExtraDelegates.kt): the receiver of the Bundle extra
 * delegates in me.eugeniomarletti.extras.bundle.base.
 */
package me.eugeniomarletti.extras.bundle

/** The Bundle extra delegates hang off this object (BundleExtra.String(), BundleExtra.Long(), ...). */
object BundleExtra
