package org.valnoria.ldssa.ui.menu

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import javax.inject.Inject
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.activity.BaseActivity

/**
 * The options menu of the older catalog directory screens. It adds the download all and remove all
 * items (R.id.context_menu_item_download, R.id.context_menu_item_remove), which each screen handles
 * itself once [onOptionsItemSelected] has passed on them.
 */
class CatalogDirectoryMenu @Inject constructor() {

    /**
     * [languageId], [collectionId] and [excludeCurrentDirectory] name the directory the screen shows;
     * the items added are the same for every directory.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onCreateOptionsMenu(
        context: Context,
        menu: Menu,
        inflater: MenuInflater,
        languageId: Long,
        collectionId: Long,
        excludeCurrentDirectory: Boolean = false
    ) {
        menu.add(Menu.NONE, R.id.context_menu_item_download, Menu.NONE, R.string.download_all)
        menu.add(Menu.NONE, R.id.context_menu_item_remove, Menu.NONE, R.string.remove_all)
    }

    /** Returns true when the menu handled [item]; the download and remove items are the screen's. */
    @Suppress("UNUSED_PARAMETER")
    fun onOptionsItemSelected(activity: BaseActivity, item: MenuItem): Boolean = false
}
