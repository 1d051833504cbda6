/*
 * Renders one remote-config upcoming event as a themed banner and reports taps on it to a
 * host-supplied callback. setUpcomingEvent stores the event, inflates a layout chosen by the event
 * type into this FrameLayout, looks up the child views, and then fills them in with the display
 * method for that type. The inflated flag and the nullable view fields are shared across calls, so
 * later events reuse the views found the first time. Both the banner body and the action button
 * route clicks through bannerClickCallback with whichever event is stored at tap time.
 */
package org.valnoria.ldssa.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import coil.Coil
import coil.request.LoadRequestBuilder
import coil.request.execute

import com.google.android.material.button.MaterialButton

import java.time.OffsetDateTime

import java.util.Date
import java.util.Locale

import kotlinx.serialization.json.Json

import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.remoteconfig.UpcomingEventAdditionalInfoSubitem
import org.valnoria.ldssa.model.remoteconfig.UpcomingEventDto
import org.valnoria.ldssa.model.remoteconfig.UpcomingEventType
import org.valdaza.mobile.commons.image.ImageRenditions
import org.ocpsoft.prettytime.PrettyTime

class UpcomingEventBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
) {

    /**
     * Read again inside the click listeners, so a tap always reports the most recently set event,
     * not the one current when the listener was attached.
     */
    private var event: UpcomingEventDto? = null
    private var bannerLayout: ConstraintLayout? = null
    private var bannerImageView: ImageView? = null
    private var imageGradient: ImageView? = null
    private var imageMerger: ImageView? = null
    private var upperTextView: TextView? = null
    private var primaryTextView: TextView? = null
    private var secondaryTextView: TextView? = null
    private var lowerTextView: TextView? = null
    private var actionButton: MaterialButton? = null
    /**
     * Starts as a no-op, so taps before a callback is set do nothing; it is also reset to a no-op
     * when there is no event to show.
     */
    private var bannerClickCallback: ((UpcomingEventDto) -> Unit) = {}
    /**
     * Becomes true after the first non-null event is displayed. From then on every inflate helper
     * returns early, so the layout picked for the first event's type is kept for all later events.
     */
    private var inflated = false

    /**
     * Calling with no argument clears any earlier callback back to a no-op.
     */
    fun setBannerClickCallback(block: ((UpcomingEventDto) -> Unit) = {}) {
        bannerClickCallback = block
    }

    fun setUpcomingEvent(upcomingEvent: UpcomingEventDto) {
        this.event = upcomingEvent
        displayEventInfo()
    }

    /**
     * A null event hides the banner, clears the callback and disables both clickable views. A type
     * with no branch here hides the banner but still gets listeners and sets inflated.
     */
    private fun displayEventInfo() {
        event?.let { upcomingEvent ->
            when (upcomingEvent.type) {
                UpcomingEventType.GENERAL_CONFERENCE -> {
                    inflateGeneralConferenceBanner()
                    displayConferenceBanner(upcomingEvent)
                }

                UpcomingEventType.COME_FOLLOW_ME -> {
                    inflateComeFollowMeBanner()
                    displayComeFollowMeBanner(upcomingEvent)
                }

                UpcomingEventType.FAMILY_SEARCH -> {
                    inflateFamilySearchBanner()
                    displayFamilySearchBanner(upcomingEvent)
                }

                UpcomingEventType.SUBITEM -> {
                    inflateUpcomingEventBanner()
                    displaySubitemBanner(upcomingEvent)
                }

                else -> visibility = View.GONE
            }
        }
            ?: run {
                // Taken only when event is null; the return skips attaching listeners and leaves
                // inflated unchanged.
                visibility = View.GONE
                bannerClickCallback = {}
                bannerLayout?.isEnabled = false
                actionButton?.isEnabled = false
                return
            }
        // These listeners are attached again on each call, replacing the previous ones.
        bannerLayout?.setOnClickListener { event?.let { bannerClickCallback(it) } }
        actionButton?.setOnClickListener { event?.let { bannerClickCallback(it) } }
        inflated = true
    }

    /**
     * Each inflate helper attaches its layout as a child of this view and then resolves the child
     * views, so setupViews must run after inflation.
     */
    private fun inflateUpcomingEventBanner() {
        if (inflated) return
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.widget_banner_upcoming_event, this)
        setupViews()
    }

    private fun inflateGeneralConferenceBanner() {
        if (inflated) return
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.widget_banner_general_conference, this)
        setupViews()
    }

    private fun inflateComeFollowMeBanner() {
        if (inflated) return
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.widget_banner_come_follow_me, this)
        setupViews()
    }

    private fun inflateFamilySearchBanner() {
        if (inflated) return
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.widget_banner_family_search, this)
        setupViews()
    }

    /**
     * findViewById returns null for any id the chosen layout lacks, which is why every later
     * access goes through a safe call.
     */
    private fun setupViews() {
        bannerLayout = findViewById(R.id.bannerLayout)
        bannerImageView = findViewById(R.id.bannerImageView)
        imageGradient = findViewById(R.id.imageGradient)
        imageMerger = findViewById(R.id.imageMerger)
        upperTextView = findViewById(R.id.upperTextView)
        primaryTextView = findViewById(R.id.primaryTextView)
        secondaryTextView = findViewById(R.id.secondaryTextView)
        lowerTextView = findViewById(R.id.lowerTextView)
        actionButton = findViewById(R.id.actionButton)
    }

    /**
     * Does nothing when type or eventStart is null, so a conference event without a start time
     * leaves the views as they were.
     */
    fun displayConferenceBanner(conferenceEvent: UpcomingEventDto) {
        val context = context
        conferenceEvent.type ?: return
        conferenceEvent.eventStart?.let { eventStart ->
            val instant = eventStart.toInstant()
            val millis = instant.toEpochMilli()
            // Past events keep the banner but hide the relative-time line below.
            val isPast = conferenceEvent.eventStart!!.isBefore(OffsetDateTime.now())
            // These flags give the month and year without a day of the month.
            val dateString = DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY)
            // The stream start, when present, decides availability. Otherwise the event start
            // decides it, so an event whose stream has begun counts as available even before its
            // official start.
            val availableDate = conferenceEvent.streamStart ?: conferenceEvent.eventStart!!
            val isAvailableNow = availableDate.isBefore(OffsetDateTime.now())
            // Theme surface colors are the defaults. Each remote color overrides its default only
            // when it is non-blank, and a string that Color.parseColor cannot read throws
            // IllegalArgumentException.
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.colorSurface, typedValue, true)
            var bgColorInt = typedValue.data
            context.theme.resolveAttribute(R.attr.colorOnSurface, typedValue, true)
            var textColorInt = typedValue.data
            @ColorInt val textColor = textColorInt
            val backgroundColor = conferenceEvent.backgroundColor
            if (!backgroundColor.isNullOrBlank()) {
                bgColorInt = Color.parseColor(backgroundColor)
            }

            @ColorInt val bgColor = bgColorInt
            @ColorInt val primaryTextColor =
                conferenceEvent.primaryTextColor?.takeIf { it.isNotBlank() }?.let { Color.parseColor(it) } ?: textColor
            @ColorInt val secondaryTextColor =
                conferenceEvent.secondaryTextColor?.takeIf { it.isNotBlank() }?.let { Color.parseColor(it) } ?: textColor

            @ColorInt val actionBGColor =
                conferenceEvent.buttonColor?.takeIf { it.isNotBlank() }?.let { Color.parseColor(it) } ?: textColor

            // With a 720dp wide screen, the wide renditions are used if present and the normal
            // ones are used otherwise. At exactly 600dp the normal renditions are used, because
            // the test is strictly greater than the threshold.
            val screenWidth = context.resources.configuration.screenWidthDp
            val imageRenditions = if (screenWidth > BANNER_IS_ON_WIDE_DISPLAY) {
                conferenceEvent.imageRenditionsWide ?: conferenceEvent.imageRenditions
            } else {
                conferenceEvent.imageRenditions
            }
            visibility = View.VISIBLE
            bannerLayout?.setBackgroundColor(bgColor)

            // FIT_END with adjustViewBounds keeps the whole image at its aspect ratio, aligned to
            // the end edge.
            bannerImageView?.scaleType = ImageView.ScaleType.FIT_END
            bannerImageView?.adjustViewBounds = true
            // Coil loads the image asynchronously into the view, so this returns before the image
            // appears.
            bannerImageView?.let { imageView ->
                Coil.imageLoader(imageView.context).execute(
                    LoadRequestBuilder(imageView.context).data(ImageRenditions(imageRenditions)).target(imageView).build()
                )
            }

            imageGradient?.visibility = View.GONE

            secondaryTextView?.text = dateString
            secondaryTextView?.setTextColor(primaryTextColor)

            primaryTextView?.text = context.getString(R.string.general_conference)
            primaryTextView?.setTextColor(secondaryTextColor)

            // PrettyTime phrases the start relative to the current moment. The text is computed
            // even when the line is hidden for past events.
            lowerTextView?.text = PrettyTime(Locale.getDefault()).format(Date(millis))
            lowerTextView?.isVisible = !isPast
            lowerTextView?.setTextColor(primaryTextColor)

            actionButton?.setTextColor(actionBGColor)
            // The non-null assertion holds because a null type returned early above.
            actionButton?.text = context.getString(conferenceEvent.type!!.actionResId)
            // Before the available time, the button is hidden and neither the banner nor the
            // button accepts taps.
            actionButton?.isVisible = isAvailableNow
            bannerLayout?.isEnabled = isAvailableNow
            actionButton?.isEnabled = isAvailableNow
        }
    }

    /**
     * Uses fixed strings and a bundled asset image instead of event data; only the type supplies
     * the action label, and taps are always enabled.
     */
    fun displayComeFollowMeBanner(comeFollowMeEvent: UpcomingEventDto) {
        comeFollowMeEvent.type ?: return
        visibility = View.VISIBLE

        secondaryTextView?.text = context.getString(R.string.come_follow_me)
        primaryTextView?.text = context.getString(R.string.book_of_mormon)
        actionButton?.text = context.getString(comeFollowMeEvent.type!!.actionResId)
        bannerImageView?.let { imageView ->
            Coil.imageLoader(imageView.context).execute(
                LoadRequestBuilder(imageView.context).data("file:///android_asset/images/cfm.png").target(imageView).build()
            )
        }
        actionButton?.isVisible = true
        bannerLayout?.isEnabled = true
        actionButton?.isEnabled = true
    }

    /**
     * Like the Come Follow Me banner, the text and image are fixed and only the action label comes
     * from the event type.
     */
    fun displayFamilySearchBanner(familySearchEvent: UpcomingEventDto) {
        familySearchEvent.type ?: return
        visibility = View.VISIBLE

        primaryTextView?.text = context.getString(R.string.familysearch_tree_app)
        secondaryTextView?.text = context.getString(R.string.find_your_family)
        actionButton?.text = context.getString(familySearchEvent.type!!.actionResId)
        bannerImageView?.let { imageView ->
            Coil.imageLoader(imageView.context).execute(
                LoadRequestBuilder(imageView.context).data("file:///android_asset/images/family_search.jpg").target(imageView).build()
            )
        }
        actionButton?.isVisible = true
        bannerLayout?.isEnabled = true
        actionButton?.isEnabled = true
    }

    /**
     * Title and subtitle come from the additionalInfo JSON rather than the DTO's own fields.
     * kotlinx.serialization throws when that text does not decode into
     * UpcomingEventAdditionalInfoSubitem.
     */
    fun displaySubitemBanner(subitemEvent: UpcomingEventDto) {
        val context = context
        subitemEvent.type ?: return
        visibility = View.VISIBLE

        val additionalInfoString = subitemEvent.additionalInfo ?: ""
        val additionalInfo: UpcomingEventAdditionalInfoSubitem = Json.decodeFromString(UpcomingEventAdditionalInfoSubitem.serializer(), additionalInfoString)

        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.colorSurface, typedValue, true)
        var bgColorInt = typedValue.data
        context.theme.resolveAttribute(R.attr.colorOnSurface, typedValue, true)
        var textColorInt = typedValue.data
        @ColorInt val textColor = textColorInt
        val backgroundColor = subitemEvent.backgroundColor
        if (!backgroundColor.isNullOrBlank()) {
            bgColorInt = Color.parseColor(backgroundColor)
        }

        @ColorInt val bgColor = bgColorInt
        @ColorInt val primaryTextColor =
            subitemEvent.primaryTextColor?.takeIf { it.isNotBlank() }?.let { Color.parseColor(it) } ?: textColor
        @ColorInt val secondaryTextColor =
            subitemEvent.secondaryTextColor?.takeIf { it.isNotBlank() }?.let { Color.parseColor(it) }
                ?: textColor

        @ColorInt val actionBGColor = subitemEvent.buttonColor?.takeIf { it.isNotBlank() }?.let { Color.parseColor(it) } ?: textColor

        bannerLayout?.setBackgroundColor(bgColor)

        // The upper and lower text lines are hidden because this banner shows only title, subtitle
        // and the button.
        upperTextView?.isVisible = false
        primaryTextView?.text = additionalInfo.subtitle ?: ""
        primaryTextView?.setTextColor(secondaryTextColor)

        secondaryTextView?.text = additionalInfo.title ?: ""
        secondaryTextView?.setTextColor(primaryTextColor)

        lowerTextView?.isVisible = false
        actionButton?.text = context.getString(subitemEvent.type!!.actionResId)
        actionButton?.setTextColor(actionBGColor)

        // CENTER_CROP fills the image view and crops the overflow. The scale type is set here
        // because the same view instance may have been configured differently before.
        bannerImageView?.scaleType = ImageView.ScaleType.CENTER_CROP
        bannerImageView?.let { imageView ->
            Coil.imageLoader(imageView.context).execute(
                LoadRequestBuilder(imageView.context).data(ImageRenditions(subitemEvent.imageRenditions)).target(imageView).build()
            )
        }

        actionButton?.isVisible = true
        bannerLayout?.isEnabled = true
        actionButton?.isEnabled = true
    }

    /**
     * A single threshold shared by the display methods that pick between normal and wide image
     * renditions.
     */
    companion object {
        // screen width in dp above which the wide image renditions are used
        private const val BANNER_IS_ON_WIDE_DISPLAY = 600
    }
}
