/*
 * Stand-in for android-extras-delegates (see ExtraDelegates.kt): the receiver of the Intent extra
 * delegates in me.eugeniomarletti.extras.intent.base.
 */
package me.eugeniomarletti.extras.intent

/** The Intent extra delegates hang off this object (IntentExtra.String(), IntentExtra.Long(), ...). */
object IntentExtra
