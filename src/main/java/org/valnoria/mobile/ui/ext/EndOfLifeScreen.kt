package org.valnoria.mobile.ui.ext

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode

@Composable
fun EndOfLifeScreen() {
    // True only in previews, so the content can avoid runtime-only behaviour there.
    val inspectionMode = LocalInspectionMode.current

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        EndOfLifeContent(inspectionMode)
    }
}
