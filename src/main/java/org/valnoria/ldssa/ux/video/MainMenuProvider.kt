package org.valnoria.ldssa.ux.video

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.ComponentActivity
import androidx.core.view.MenuProvider

/**
 * The video player's toolbar menu: the home (up) button goes back the same way as the back key, so
 * the activity's back callback decides between picture-in-picture and closing.
 */
class MainMenuProvider(private val activity: ComponentActivity) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != android.R.id.home) return false
        activity.onBackPressedDispatcher.onBackPressed()
        return true
    }
}
