/*
 * Tints every menu icon with a color resolved from a theme attribute. The public entry resolves
 * the attribute once, then walks the items by index and replaces each non-null icon with a
 * wrapped, mutated drawable tinted with that color.
 */
package org.valnoria.mobile.about.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtil {

    fun tintAllMenuIconsForTheme(context: Context, menu: Menu, @AttrRes themeAttr: Int) {
        val colorInt = resolvedColorIntResourceId(context, themeAttr)
        tintAllMenuIcons(menu, colorInt)
    }

    private fun tintAllMenuIcons(
        menu: Menu,
        @ColorInt colorInt: Int
    ) {
        (0 until menu.size())
            .map { menu.getItem(it) }
            .forEach { menuItem -> tintMenuItemIcon(menuItem, colorInt) }
    }

    private fun resolvedColorIntResourceId(context: Context, @AttrRes themeAttr: Int): Int {
        TypedValue().also {
            context.theme.resolveAttribute(themeAttr, it, true)
            // data holds the color int only when the attribute resolves to a color, and the result
            // of resolveAttribute is not checked.
            return it.data
        }
    }

    private fun tintMenuItemIcon(menuItem: MenuItem, @ColorInt colorInt: Int) {
        menuItem.icon?.let { icon -> menuItem.icon = tintDrawable(icon, colorInt) }
    }

    private fun tintDrawable(drawable: Drawable, @ColorInt colorInt: Int): Drawable {
        val wrapDrawable = DrawableCompat.wrap(drawable)
        // mutate keeps the tint from spreading to other drawables that share the same constant
        // state.
        val mutableDrawable = wrapDrawable.mutate()
        DrawableCompat.setTint(mutableDrawable, colorInt)
        return mutableDrawable
    }
}
