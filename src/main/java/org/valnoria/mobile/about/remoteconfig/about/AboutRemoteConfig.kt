/*
 * Uses the inherited requestConfig and exposes an AboutConfig that holds the stored about
 * settings.
 */
package org.valnoria.mobile.about.remoteconfig.about

import android.content.Context
import org.valnoria.mobile.about.remoteconfig.AbstractRemoteConfigSync

internal class AboutRemoteConfig(context: Context) : AbstractRemoteConfigSync(context) {

    val aboutRemoteConfigPrefs = AboutConfig(context)
}
