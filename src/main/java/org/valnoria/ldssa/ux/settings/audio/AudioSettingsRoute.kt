/*
 * Navigation route for the audio settings screen, registered under the name audioSettings.
 */
package org.valnoria.ldssa.ux.settings.audio

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object AudioSettingsRoute : SimpleNavFragmentRoute("audioSettings")
