package coil.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Today
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Helpers of the program's composables merged by R8 into coil's `-FileSystems` (which the sources
 * name `_FileSystems`; coil itself keeps its own class): text sizes and icons. An object, so that
 * both Kotlin and Java callers reach them by this name.
 */
@Suppress("ClassName")
object _FileSystems {
    /** [value] scaled pixels. */
    @JvmStatic
    fun getSp(value: Int): TextUnit = value.sp

    /** [value] scaled pixels. */
    @JvmStatic
    fun getSp(value: Double): TextUnit = value.sp

    /** The filled error icon. */
    @JvmStatic
    fun getError(): ImageVector = Icons.Filled.Error

    /** The filled info icon. */
    @JvmStatic
    fun getInfo(): ImageVector = Icons.Filled.Info

    /** The filled today (calendar) icon. */
    @JvmStatic
    fun getToday(): ImageVector = Icons.Filled.Today
}
