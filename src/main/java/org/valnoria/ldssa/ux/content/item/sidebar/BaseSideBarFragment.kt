/*
 * Base class for sidebar fragments. It builds the toolbar menu, handles the pin option and wires
 * up close or back navigation, all through the activity-scoped ContentActivityViewModel. The pin
 * state lives in Prefs.sidebarPinned, and pinning is offered only when the context allows it.
 * setupSideBarToolbar must run before the pin menu can update, because updatePinMenuOption works
 * through the stored toolbar. Coroutines started on this fragment's MainScope are cancelled in
 * onDestroy.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.valnoria.ldssa.R
import org.valnoria.ldssa.SidebarMainNavigationDirections
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.ux.content.item.ContentActivityViewModel
import org.valnoria.mobile.ui.fragment.LiveDataObserverFragment
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import timber.log.Timber

abstract class BaseSideBarFragment(
    private val prefs: Prefs,
) : LiveDataObserverFragment(), CoroutineScope by MainScope() {

    companion object {
        const val SCROLL_TO_TOP = "SCROLL_TO_TOP"
    }

    /**
     * Set by setupSideBarToolbar. While it is null, updatePinMenuOption does nothing.
     */
    private var toolbar: Toolbar? = null
    private val contentActivityViewModel: ContentActivityViewModel by activityViewModels()

    /**
     * Lazy, and it calls requireContext, so it must first be read only once the fragment is
     * attached.
     */
    private val canPinSideBar by lazy { SideBarFragment.canPinSideBar(requireContext()) }

    fun setupSideBarToolbar(toolbar: Toolbar) {
        setupSideBarToolbar(toolbar, emptyList()) { false }
    }

    fun setupSideBarToolbar(toolbar: Toolbar, menuResId: Int, menuClickListener: (MenuItem) -> Boolean) {
        setupSideBarToolbar(toolbar, listOf(menuResId), menuClickListener)
    }

    /**
     * Clears the menu before inflating so that repeated calls do not pile up duplicate items. The
     * pin menu is inflated last, and icons are tinted after all inflation so the pin icon is
     * tinted too.
     */
    fun setupSideBarToolbar(toolbar: Toolbar, menuResIds: List<Int>, menuClickListener: (MenuItem) -> Boolean) {
        this.toolbar = toolbar

        toolbar.menu.clear()
        menuResIds.forEach { menuResId ->
            toolbar.inflateMenu(menuResId)
        }
        if (canPinSideBar) {
            toolbar.inflateMenu(R.menu.menu_pin)
            updatePinMenuOption()
        }

        // The pin item is handled here and never reaches the caller's listener. Every other item
        // goes to menuClickListener, whose Boolean says whether the click was consumed.
        toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_item_pin_drawer -> togglePinned()
                else -> menuClickListener(menuItem)
            }
        }

        LdsDrawableUtil.tintAllMenuIconsForTheme(requireActivity(), toolbar.menu, R.attr.themeStyleColorToolbarIcon)
    }

    /**
     * Shows "unpin" only when the preference is set and pinning is possible. When pinning is not
     * possible, the item is hidden whatever the stored preference says.
     */
    private fun updatePinMenuOption() {
        toolbar?.menu?.findItem(R.id.menu_item_pin_drawer)?.let { pinMenuItem ->
            if (prefs.sidebarPinned && canPinSideBar) {
                pinMenuItem.setTitle(R.string.unpin)
            } else {
                pinMenuItem.setTitle(R.string.pin)
            }
            pinMenuItem.isVisible = canPinSideBar
        }
    }

    /**
     * @return `true`, the pin menu click is always handled.
     */
    private fun togglePinned(): Boolean {
        // Flips the preference before acting, so the branch below reads the new value. For
        // example, if the value was false it becomes true, and on a device that can pin,
        // pinSideBar runs. Either way the sidebar is then opened and the menu title refreshed.
        prefs.sidebarPinned = !prefs.sidebarPinned
        if (prefs.sidebarPinned && canPinSideBar) {
            contentActivityViewModel.pinSideBar()
        } else {
            contentActivityViewModel.unpinSideBar()
        }
        contentActivityViewModel.openSideBar()
        updatePinMenuOption()
        return true
    }

    fun setupToolbarToCloseNavigation(toolbar: Toolbar) {
        toolbar.navigationIcon =
            LdsDrawableUtil.tintDrawableForTheme(requireActivity(), R.drawable.ic_lds_action_clear_24dp, R.attr.themeStyleColorToolbarIcon)
        toolbar.setNavigationOnClickListener {
            contentActivityViewModel.closeSideBar()
        }
    }

    fun setupToolbarToBackNavigation(toolbar: Toolbar) {
        toolbar.navigationIcon =
            LdsDrawableUtil.tintDrawableForTheme(requireActivity(), R.drawable.ic_lds_arrow_back_24dp, R.attr.themeStyleColorToolbarIcon)
        toolbar.setNavigationOnClickListener {
            // popBackStack returns false when the sidebar's nav graph has nothing to pop. In that
            // case the back button closes the sidebar instead.
            if (!toolbar.findNavController().popBackStack()) {
                contentActivityViewModel.closeSideBar()
            }
        }
    }

    fun navigateToRelatedContent() {
        val directions = SidebarMainNavigationDirections.relatedContent(
            contentActivityViewModel.itemId,
            contentActivityViewModel.selectedSubitemId,
        )
        findNavController().navigate(directions)
    }

    /**
     * Returns an empty string, with a warning, when the fragment is not hosted by a BaseActivity,
     * for example while it is detached.
     */
    fun getScreenId(): String = when (val activity = activity) {
        is BaseActivity -> activity.screenId
        else -> {
            Timber.w("Failed to get screenId for a sidebar fragment")
            ""
        }
    }

    /**
     * Falls back to 0L, with a warning, under the same conditions as getScreenId.
     */
    fun getLanguageId(): Long = when (val activity = activity) {
        is BaseActivity -> activity.languageId
        else -> {
            Timber.w("Failed to get languageId for a sidebar fragment")
            0L
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope delegated by this class, which stops any coroutines this fragment
        // launched.
        cancel()
    }
}
