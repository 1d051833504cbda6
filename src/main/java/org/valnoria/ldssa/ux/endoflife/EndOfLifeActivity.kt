package org.valnoria.ldssa.ux.endoflife

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.valnoria.ldssa.ui.theme.AppTheme
import org.valnoria.mobile.ui.ext.EndOfLifeScreen

/**
 * Shown in place of the app once this version has reached its end of life (MainActivity starts it
 * in a new, cleared task): only the end-of-life notice, always in the light theme.
 */
class EndOfLifeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme(darkTheme = false) {
                EndOfLifeScreen()
            }
        }
    }
}
