/*
 * Supplies data binding adapters that let layout attributes drive views and custom widgets: a
 * theme-tinted icon, list submission to RecyclerView adapters, highlight color and style
 * indicators, Coil image loading, device-formatted dates and times, and switch, day selector and
 * wizard bar state. Each adapter is an extension function exposed as a static method through
 * @JvmStatic, which lets generated binding code call it on the object. None keeps state. Each call
 * acts only on the view it receives and runs again whenever a bound value changes.
 */
package org.valnoria.ldssa.ui.binding

import android.graphics.Point
import android.text.format.DateUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.LoadRequestBuilder
import coil.request.execute
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType
import org.valnoria.ldssa.ui.widget.DaySelector
import org.valnoria.ldssa.ui.widget.HighlightColorIndicator
import org.valnoria.ldssa.ui.widget.HighlightStyleIndicator
import org.valnoria.ldssa.ui.widget.IndicatorImageSelection
import org.valnoria.ldssa.ui.widget.TwoLineSwitch
import org.valnoria.ldssa.ui.widget.WizardNavBar
import org.valnoria.ldssa.util.LiveDataListenersRecyclerView
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.mobile.ui.recyclerview.MovableListAdapter
import org.valnoria.mobile.ui.util.LdsDrawableUtil

object CustomBinders {

    /**
     * ImageView tinted to the selected theme
     */
    @BindingAdapter("themedSrcIcon")
    @JvmStatic
    fun ImageView.setAppBuildTimeText(@DrawableRes resId: Int) {
        // Tints the drawable resource with the theme's item subtitle text color, so the icon
        // follows the active theme instead of its own colors.
        setImageDrawable(
            LdsDrawableUtil.tintDrawableForTheme(
                context,
                resId,
                R.attr.themeStyleColorTextItemSubTitle
            )
        )
    }

    @BindingAdapter("list")
    @JvmStatic
    fun <T : Any, VH : RecyclerView.ViewHolder> RecyclerView.setItems(list: List<T>?) {
        // A null list is ignored and the adapter keeps its current items; otherwise the list goes
        // to the adapter's submitList. Only ListAdapter and MovableListAdapter are accepted, and
        // any other adapter, or none, throws IllegalStateException. The casts are unchecked, so
        // the element type must match what the adapter expects.
        list?.let {
            val localAdapter = adapter
            when (localAdapter) {
                is ListAdapter<*, *> -> (localAdapter as ListAdapter<T, VH>).submitList(it)
                is MovableListAdapter<*, *> -> (localAdapter as MovableListAdapter<T, VH>).submitList(
                    it
                )

                else -> throw IllegalStateException("Must use a ListAdapter or MovableListAdapter for app:adapterList")
            }
        }
    }

    @JvmStatic
    @Deprecated("Don't do lists in layout files")
    @BindingAdapter("itemsWithLiveDataListeners")
    fun RecyclerView.setItemsWithLiveDataListeners(items: List<Any>?) {
        // A null list is skipped; otherwise the adapter must be a LiveDataListenersRecyclerView,
        // since the cast fails for any other type.
        items?.let {
            (adapter as LiveDataListenersRecyclerView).setItemsWithLiveDataListeners(it)
        }
    }

    /**
     * Runs only when all three attributes are set in the layout.
     */
    @BindingAdapter(
        requireAll = true,
        value = ["highlightStyle", "selectedHighlightStyle", "selectedHighlightStyleColor"]
    )
    @JvmStatic
    fun IndicatorImageSelection.setHighlightStyle(
        assignedStyle: HighlightStyleType,
        selectedStyle: HighlightStyleType,
        selectedColor: HighlightColorType,
    ) {
        // Every style option is drawn in the currently selected color. Its indicator shows only
        // when its style equals the selected one, so among three options bound to one selected
        // style, exactly one shows it.
        setColorStyle(selectedColor, assignedStyle)
        setIndicatorVisible(assignedStyle == selectedStyle)
    }

    @BindingAdapter(requireAll = true, value = ["highlightColor", "selectedHighlightColor"])
    @JvmStatic
    fun HighlightColorIndicator.setHighlightColorChecked(
        assignedColor: HighlightColorType,
        selectedColor: HighlightColorType,
    ) {
        // Checked only when this indicator's own color equals the selected one, so in a row of
        // distinct colors at most one is checked.
        setChecked(assignedColor == selectedColor)
    }

    @BindingAdapter("highlightHistoryItem")
    @JvmStatic
    fun HighlightStyleIndicator.setHighlightRecent(highlightColorAndStyle: HighlightColorAndStyle) {
        // Draws the indicator with both the color and the style of one recent highlight.
        setColorStyle(highlightColorAndStyle.color, highlightColorAndStyle.style)
    }

    /**
     * With the default requireAll, the adapter runs only when both attributes are bound.
     */
    @BindingAdapter("image", "coverArtImageSize")
    @JvmStatic
    fun ImageView.setImage(
        imageRenditions: ImageRenditions?,
        coverArtImageSize: Point,
    ) {
        val imageLoader = Coil.imageLoader(context)
        // Builds a Coil request that loads the renditions into this view, fades the result in, and
        // shows the placeholder both while loading and when loading fails.
        val request = LoadRequestBuilder(context)
            .data(imageRenditions)
            .target(this)
            .apply {
                crossfade(true)
                placeholder(R.drawable.placeholder)
                error(R.drawable.placeholder)
            }
            .build()

        imageLoader.execute(request)
    }

    @BindingAdapter("checked")
    @JvmStatic
    fun DaySelector.setChecked(checked: Boolean) {
        // Maps the checked attribute onto the view's selected state.
        isSelected = checked
    }

    @BindingAdapter("checked")
    @JvmStatic
    fun TwoLineSwitch.setChecked(checked: Boolean) {
        isSelected = checked
    }

    @BindingAdapter("primaryText")
    @JvmStatic
    fun TwoLineSwitch.setPrimaryText(text: String) {
        setPrimaryText(text)
    }

    @BindingAdapter("secondaryText")
    @JvmStatic
    fun TwoLineSwitch.setSecondaryText(text: String) {
        setSecondaryText(text)
    }

    @BindingAdapter("textDate")
    @JvmStatic
    fun TextView.setTextDate(date: LocalDate?) {
        this.text = date?.let {
            // with() keeps the current time of day and system offset but replaces the date part.
            // The resulting millis are formatted with date and year in the device's locale, and a
            // null date gives empty text.
            val dateTime = OffsetDateTime.now().with(it).toInstant().toEpochMilli()
            DateUtils.formatDateTime(
                context,
                dateTime,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
            )
        } ?: ""
    }

    @BindingAdapter("textTime")
    @JvmStatic
    fun TextView.setTextTime(time: LocalTime?) {
        this.text = time?.let {
            // Uses today's date in the system offset with the given time of day. It is formatted
            // as time only, in 12- or 24-hour style per the device setting, and a null time gives
            // empty text.
            val dateTime = OffsetDateTime.now().with(it).toInstant().toEpochMilli()
            DateUtils.formatDateTime(context, dateTime, DateUtils.FORMAT_SHOW_TIME)
        } ?: ""
    }

    @BindingAdapter("showLeftTextButton")
    @JvmStatic
    fun WizardNavBar.showLeftTextButton(show: Boolean) {
        // Each wizard bar button's visibility is passed to the bar's own method of the same name.
        showLeftTextButton(show)
    }

    @BindingAdapter("showLeftIconButton")
    @JvmStatic
    fun WizardNavBar.showLeftIconButton(show: Boolean) {
        showLeftIconButton(show)
    }

    @BindingAdapter("showRightTextButton")
    @JvmStatic
    fun WizardNavBar.showRightTextButton(show: Boolean) {
        showRightTextButton(show)
    }

    @BindingAdapter("showRightIconButton")
    @JvmStatic
    fun WizardNavBar.showRightIconButton(show: Boolean) {
        showRightIconButton(show)
    }
}
