/*
 * Builds tinted drawables and recolours menu icons, taking the colour from a colour resource, a
 * raw colour int or a theme attribute. Every path ends in tintDrawable(Drawable, Int). The theme
 * variants first turn the attribute into a colour through resolvedColorIntResourceId, and the menu
 * helpers write the tinted result back onto each item.
 */
package org.valnoria.mobile.ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object LdsDrawableUtil {

    fun getDrawable(context: Context, @DrawableRes drawableResourceId: Int): Drawable {
        return AppCompatDrawableManager.get().getDrawable(context, drawableResourceId)
    }

    fun tintDrawable(context: Context, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable {
        return tintDrawable(context, getDrawable(context, drawableRes), colorRes)
    }

    fun tintDrawable(context: Context, drawable: Drawable, @ColorRes colorRes: Int): Drawable {
        return tintDrawable(drawable, ContextCompat.getColor(context, colorRes))
    }

    fun tintDrawable(drawable: Drawable, @ColorInt colorInt: Int): Drawable {
        var drawable = drawable
        // Wrapping and then mutating gives this drawable its own state, so the tint does not
        // spread to other drawables loaded from the same resource.
        drawable = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(drawable, colorInt)
        return drawable
    }

    fun tintDrawableForTheme(context: Context, @DrawableRes drawableRes: Int, @AttrRes themeAttr: Int): Drawable {
        val colorInt = resolvedColorIntResourceId(context, themeAttr)
        return tintDrawable(getDrawable(context, drawableRes), colorInt)
    }

    fun tintDrawableForTheme(context: Context, drawable: Drawable, @AttrRes themeAttr: Int): Drawable {
        val colorInt = resolvedColorIntResourceId(context, themeAttr)
        return tintDrawable(drawable, colorInt)
    }

    fun tintAllMenuIcons(menu: Menu, @ColorInt colorInt: Int) {
        (0 until menu.size()).map { index -> menu.getItem(index) }.forEach { menuItem -> tintMenuItemIcon(menuItem, colorInt) }
    }

    fun tintMenuItemIcon(menuItem: MenuItem, @ColorInt colorInt: Int) {
        val icon = menuItem.icon
        if (icon != null) {
            // The icon is assigned back because the wrapped drawable that tintDrawable returns may
            // be a different object from the original icon.
            menuItem.icon = tintDrawable(icon, colorInt)
        }
    }

    fun tintAllMenuIconsForTheme(context: Context, menu: Menu, @AttrRes themeAttr: Int) {
        val colorIntRes = resolvedColorIntResourceId(context, themeAttr)
        tintAllMenuIcons(menu, colorIntRes)
    }

    fun tintMenuItemIconForTheme(context: Context, menuItem: MenuItem, @AttrRes themeAttr: Int) {
        val colorIntRes = resolvedColorIntResourceId(context, themeAttr)
        tintMenuItemIcon(menuItem, colorIntRes)
    }

    fun resolvedColorIntResourceId(context: Context, themeAttr: Int): Int {
        val typedValue = TypedValue()
        val theme = context.theme
        // Passing true follows references, so an attribute that points at a colour resource leaves
        // the final value in data.
        theme.resolveAttribute(themeAttr, typedValue, true)
        return typedValue.data
    }
}
