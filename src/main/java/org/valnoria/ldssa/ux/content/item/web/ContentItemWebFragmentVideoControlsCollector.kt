/*
 * Feeds flow values into a video controls overlay. Install progress is handed straight through,
 * while a Boolean flag can mark the install processed and swaps which of two overlay buttons is
 * visible.
 */
package org.valnoria.ldssa.ux.content.item.web

import android.view.View
import android.widget.ImageButton

import com.google.firebase.auth.zzaf

import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldssa.download.InstallProgress
import org.valnoria.ldssa.download.InstallStatus
import org.valnoria.ldssa.ui.widget.VideoControlsOverlay

/**
 * Shared collector: id 0 forwards install progress to the overlay, any other id handles a Boolean flag.
 */
public class ContentItemWebFragmentVideoControlsCollector(
    private val videoControlsOverlay: VideoControlsOverlay,
    private val classId: Int,
) : FlowCollector<Any?> {
  /**
   * The value is cast according to classId, so an id 0 collector must receive InstallProgress
   * values and any other id must receive Booleans.
   */
  override suspend fun emit(`value`: Any?) {
    when (classId) {
      0 -> {
        videoControlsOverlay.updateInstallProgressStatus(value as InstallProgress)
      }
      else -> {
        val booleanValue = value as Boolean
        val overlay = videoControlsOverlay
        if (booleanValue) {
          // A true flag first reports INSTALL_PROCESSED with the values 100 and 0; a false flag
          // leaves the last progress status unchanged.
          overlay.updateInstallProgressStatus(InstallProgress(InstallStatus.INSTALL_PROCESSED, 100, 0))
        }
        val binding: zzaf = overlay.binding
        // The buttons change only when the overlay shows a download button. True shows zze and
        // hides zzc, false does the reverse, so exactly one of the two is visible.
        if (overlay.showDownloadButton) {
          (binding.zze as ImageButton).visibility = if (booleanValue) View.VISIBLE else View.GONE
          (binding.zzc as ImageButton).visibility = if (booleanValue) View.GONE else View.VISIBLE
        }
      }
    }
  }
}
