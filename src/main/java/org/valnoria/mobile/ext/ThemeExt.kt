package org.valnoria.mobile.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Menu
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import org.valnoria.ldssa.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

/** The drawable [drawableRes], tinted with the colour of the theme attribute [themeAttr]. */
fun Context.tintDrawableForTheme(@DrawableRes drawableRes: Int, @AttrRes themeAttr: Int): Drawable =
    LdsDrawableUtil.tintDrawableForTheme(this, drawableRes, themeAttr)

@JvmName("tintDrawableForThemeOf")
fun tintDrawableForTheme(context: Context, @DrawableRes drawableRes: Int, @AttrRes themeAttr: Int): Drawable =
    LdsDrawableUtil.tintDrawableForTheme(context, drawableRes, themeAttr)

/** Tints every icon of [menu] with the colour of [themeAttr], by default the toolbar icon colour. */
fun Context.tintAllMenuIconsForTheme(menu: Menu, @AttrRes themeAttr: Int = R.attr.themeStyleColorToolbarIcon) {
    LdsDrawableUtil.tintAllMenuIconsForTheme(this, menu, themeAttr)
}

@JvmName("tintAllMenuIconsForThemeOf")
fun tintAllMenuIconsForTheme(context: Context, menu: Menu, @AttrRes themeAttr: Int = R.attr.themeStyleColorToolbarIcon) {
    LdsDrawableUtil.tintAllMenuIconsForTheme(context, menu, themeAttr)
}
