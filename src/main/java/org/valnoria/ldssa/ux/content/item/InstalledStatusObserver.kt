/*
 * Passes each non-null installed flag to the video controls overlay's installed status; a null
 * leaves the overlay as it was.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.lifecycle.Observer
import org.valnoria.ldssa.ui.widget.VideoControlsOverlay

class InstalledStatusObserver(private val videoControlsOverlay: VideoControlsOverlay) : Observer<Boolean?> {
	override fun onChanged(installed: Boolean?) {
		if (installed != null) {
			videoControlsOverlay.updateInstalledStatus(installed)
		}
	}
}
