/*
 * Overrides the display-cutout step to pass the window's layout attributes to a helper.
 */
package androidx.activity

import android.view.Window

open class EdgeToEdgeApi28 : EdgeToEdgeApi26() {
  override fun adjustLayoutInDisplayCutoutMode(window: Window) {
    `EdgeToEdgeApi28$$ExternalSyntheticApiModelOutline0`.m(window.attributes)
  }
}
