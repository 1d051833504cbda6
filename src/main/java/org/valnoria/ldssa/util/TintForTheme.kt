package org.valnoria.ldssa.util
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Menu
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import org.valnoria.ldssa.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

/*
 * The program's theme tinting of drawables and menu icons, as its view-based screens import it from
 * this package; the tinting itself is LdsDrawableUtil's.
 */

/** The drawable [drawableRes], tinted with the colour of the theme attribute [themeAttr]. */
fun Context.tintDrawableForTheme(@DrawableRes drawableRes: Int, @AttrRes themeAttr: Int): Drawable =
    LdsDrawableUtil.tintDrawableForTheme(this, drawableRes, themeAttr)

/** The drawable [drawableRes], tinted with the colour of the theme attribute [themeAttr] of [context]. */
@JvmName("tintDrawableForThemeOf")
fun tintDrawableForTheme(context: Context, @DrawableRes drawableRes: Int, @AttrRes themeAttr: Int): Drawable =
    LdsDrawableUtil.tintDrawableForTheme(context, drawableRes, themeAttr)

/** Tints every icon of [menu] with the colour of [themeAttr], by default the toolbar icon colour. */
fun tintAllMenuIconsForTheme(context: Context, menu: Menu, @AttrRes themeAttr: Int = R.attr.themeStyleColorToolbarIcon) {
    LdsDrawableUtil.tintAllMenuIconsForTheme(context, menu, themeAttr)
}
