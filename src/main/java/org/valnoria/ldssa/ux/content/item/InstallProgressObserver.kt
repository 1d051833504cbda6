/*
 * Forwards each non-null install progress update to the video controls overlay so it can refresh
 * its install progress display; null emissions are dropped.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.lifecycle.Observer
import org.valnoria.ldssa.download.InstallProgress
import org.valnoria.ldssa.ui.widget.VideoControlsOverlay

class InstallProgressObserver(private val videoControlsOverlay: VideoControlsOverlay) : Observer<InstallProgress?> {
	override fun onChanged(progress: InstallProgress?) {
		if (progress != null) {
			videoControlsOverlay.updateInstallProgressStatus(progress)
		}
	}
}
