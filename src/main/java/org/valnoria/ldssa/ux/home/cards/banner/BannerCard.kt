/*
 * Draws banners as elevated Compose cards with title text, up to two buttons, an optional image
 * and a live countdown to an event start. BannerCard collects the banner list from a state
 * object's flows and picks a layout by window size: one padded wide card, or a horizontal pager
 * whose height comes from laying out every banner first. Every card gets its display flags from
 * getUiDataForBanner(banner, currentTime), which compares the banner's event and stream start
 * instants with the given time. BannerCardBase wraps each card and keeps a counter that
 * BannerAutoRefresh advances once a second while an event start exists. The library variants put
 * the text and buttons beside an image in a row.
 */
package org.valnoria.ldssa.ux.home.cards.banner

import android.content.res.Configuration
import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlinx.coroutines.delay
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerType
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.ext.requireActivity
import org.valnoria.seescore.MeasureViewHeight
import org.valnoria.mobile.ui.compose.rememberWindowSize

// Page size that fits two banners side by side in the pager
val TwoBannersPerPage = object : PageSize {
    // Splits the space left after one spacing gap evenly between two pages. For example, 1000 px
    // with 16 px spacing gives (1000 - 16) / 2 = 492 px per page. Integer division drops an odd
    // leftover pixel.
    override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int =
        (availableSpace - pageSpacing) / 2
}

/**
 * Runs a self-rescheduling one-second loop: the effect is keyed on the counter, so each increment
 * cancels and restarts it. It does nothing when the banner has no event start.
 */
@Composable
fun BannerAutoRefresh(
    banner: Banner,
    countdownNow: MutableIntState,
) {
    // Each new key value restarts the block. Leaving composition cancels the pending delay, so the
    // loop stops with the card.
    LaunchedEffect(countdownNow.intValue) {
        // Ticks while the banner has an event start so the card gets recomposed
        if (banner.eventStartDateTime != null) {
            delay(1.seconds)
            // Changing the key value is what schedules the next tick. Without this increment, the
            // effect would run only once.
            countdownNow.intValue++
        }
    }
}

@Composable
fun BannerCardBase(
    banner: Banner,
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(20.dp),
    containerColor: Color,
    content: @Composable () -> Unit,
) {
    // One counter per BannerCardBase call site, starting at 0. Only BannerAutoRefresh reads or
    // writes it here.
    val countdownNow: MutableIntState = remember { mutableIntStateOf(0) }
    ElevatedCard(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.elevatedCardColors(
            containerColor = containerColor,
        ),
    ) {
        content()
    }
    // Emits no UI of its own. It only drives the tick loop for this banner.
    BannerAutoRefresh(
        banner = banner,
        countdownNow = countdownNow
    )
}

/**
 * Stacks the banner's text above the caller's slot with 8dp gaps. maxLines reaches only the title;
 * the other texts cap themselves at one line.
 */
@Composable
fun BannerTextAndButtons(
    banner: Banner,
    uiDataForBanner: UiDataForBanner,
    modifier: Modifier = Modifier,
    maxLines: Int = 2,
    content: @Composable (ColumnScope.() -> Unit),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        BannerTextColumn(
            banner = banner,
            uiDataForBanner = uiDataForBanner,
            maxLines = maxLines,
        )
        content()
    }
}

@Composable
fun BannerTextColumn(
    banner: Banner,
    uiDataForBanner: UiDataForBanner,
    modifier: Modifier = Modifier,
    maxLines: Int,
) {
    // The three text colours come from the banner's colour theme, so text contrast depends on that
    // theme and the card's background colour.
    val supertitleColor = Color(banner.colorTheme.supertitle)
    val titleColor = Color(banner.colorTheme.title)
    val subtitleColor = Color(banner.colorTheme.subtitle)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Shown only when the text is non-null, the flag is set and it is not blank.
        // getUiDataForBanner sets the flag from the same blank check.
        banner.supertitleText
            ?.takeIf { uiDataForBanner.showSupertitleText && it.isNotBlank() }
            ?.let {
                Text(
                    text = it.htmlToAnnotatedString(),
                    color = supertitleColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall.copy(
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }

        // The title is HTML-parsed and cut with an ellipsis at the caller's maxLines, which is 2
        // by default.
        if (uiDataForBanner.showTitleText) {
            Text(
                text = banner.titleText.htmlToAnnotatedString(),
                color = titleColor,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.ExtraBold,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
            )
        }

        // The countdown takes the subtitle's slot. While an event start lies ahead, the subtitle
        // is not shown, and the countdown uses the title colour, not the subtitle colour.
        banner.subtitleText.let { subtitleText ->
            val countdownText = uiDataForBanner.countdownText?.takeIf { uiDataForBanner.showCountdownText && it.isNotBlank() }
            if (countdownText != null) {
                Text(
                    text = countdownText,
                    color = titleColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall,
                )
            } else {
                // Reached when there is no countdown: no event start, or a start already in the
                // past. Unlike the countdown, this text is HTML-parsed.
                subtitleText?.takeIf { uiDataForBanner.showSubtitleText && it.isNotBlank() }
                    ?.let {
                        Text(
                            text = it.htmlToAnnotatedString(),
                            color = subtitleColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
            }
        }
    }
}

/**
 * Renders only when the banner has a second button. Its tap passes just the banner to
 * onBannerClick, the same call Button1 makes.
 */
@Composable
fun Button2(
    banner: Banner,
    onBannerClick: (Banner) -> Unit,
) {
    banner.button2?.let { button2 ->
        TextButton(
            onClick = {
                onBannerClick(banner)
            },
            modifier = Modifier
                .padding(start = 4.dp),
            colors = ButtonDefaults.textButtonColors(
                contentColor = Color(banner.colorTheme.button2Text),
            )
        ) {
            // Shows the button's own text as plain text, not HTML-parsed.
            Text(button2.buttonText)
        }
    }
}

/**
 * The primary button is always drawn. getUiDataForBanner decides only whether it is enabled.
 */
@Composable
fun Button1(
    banner: Banner,
    uiDataForBanner: UiDataForBanner,
    onBannerClick: (Banner) -> Unit,
) {
    // The disabled colours are the theme's button colours at 38% alpha. A disabled button keeps
    // the banner's hues, just faded.
    Button(
        onClick = {
            onBannerClick(banner)
        },
        enabled = uiDataForBanner.button1Enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(banner.colorTheme.button1Background),
            contentColor = Color(banner.colorTheme.button1Text),
            disabledContainerColor = Color(banner.colorTheme.button1Background).copy(alpha = .38f),
            disabledContentColor = Color(banner.colorTheme.button1Text).copy(alpha = .38f),
        )
    ) {
        // A content banner whose item is not available yet says so in place of button1's text.
        Text(
            if (banner.type == BannerType.CONTENT && !banner.itemIsAvailable) {
                // Matches the content-unavailable case that also disables the button in
                // getUiDataForBanner.
                stringResource(R.string.coming_soon)
            } else {
                banner.button1.buttonText
            }
        )
    }
}

/**
 * FlowRow moves Button2 onto a new line when both buttons do not fit the width.
 */
@Composable
fun ButtonFlowRow(
    banner: Banner,
    uiDataForBanner: UiDataForBanner,
    modifier: Modifier = Modifier,
    onBannerClick: (Banner) -> Unit,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.Bottom,
    ) {
        Button1(banner = banner, uiDataForBanner = uiDataForBanner, onBannerClick = onBannerClick)
        // The flag is true exactly when button2 is non-null. Button2 also checks for null, so
        // either check alone hides it.
        if (uiDataForBanner.showButton2) {
            Button2(banner = banner, onBannerClick = onBannerClick)
        }
    }
}

/**
 * Full-width card with text and buttons only. When cardWidth is given, it is used as the card's
 * height.
 */
@Composable
fun LargeWideCard(
    banner: Banner,
    currentTime: Instant,
    modifier: Modifier = Modifier,
    useImage: Boolean = false,
    cardWidth: Dp? = null,
    onClick: (Banner) -> Unit,
) {
    // getUiDataForBanner is called twice with the same inputs, for the click modifier and for the
    // content, so both see the same flags.
    BannerCardBase(
        banner = banner,
        containerColor = Color(banner.colorTheme.background),
        modifier = modifier
            .then(if (cardWidth != null) Modifier.height(cardWidth) else Modifier)
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .bannerCardClickable(getUiDataForBanner(banner, currentTime), banner, onClick),
    ) {
        BannerTextAndButtonsContent(
            banner = banner,
            uiDataForBanner = getUiDataForBanner(banner, currentTime),
            onClick = onClick,
        )
    }
}

/**
 * Card with a 16:9 image over the text and buttons. Its width is fixed only when useImage is set
 * and cardWidth is given; otherwise it fills the width.
 */
@Composable
fun LargeTallCard(
    banner: Banner,
    currentTime: Instant,
    modifier: Modifier,
    useImage: Boolean = false,
    cardWidth: Dp? = null,
    onClick: (Banner) -> Unit,
) {
    BannerCardBase(
        banner = banner,
        containerColor = Color(banner.colorTheme.background),
        modifier = modifier
            .then(
                if (useImage && cardWidth != null)
                    Modifier.width(cardWidth)
                else
                    Modifier.fillMaxWidth()
            )
            .clip(RoundedCornerShape(20.dp))
            .bannerCardClickable(getUiDataForBanner(banner, currentTime), banner, onClick),
    ) {
        // The landscape image (16:9) over the text and buttons
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Cropped to 16:9 and top-aligned, so tall images lose their bottom part. The
            // surfaceVariant background shows behind the image area.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(banner.landscapeImageAssetId).build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
            // Uses the same time as the click modifier above, so the enabled state of the card and
            // its buttons agree.
            BannerTextAndButtonsContent(
                banner = banner,
                uiDataForBanner = getUiDataForBanner(banner, currentTime),
                onClick = onClick,
            )
        }
    }
}

/**
 * The banner's text with its buttons below, padded 16 on every side.
 */
@Composable
fun BannerTextAndButtonsContent(
    banner: Banner,
    uiDataForBanner: UiDataForBanner,
    onClick: (Banner) -> Unit,
) {
    // The text column gets the default two title lines, with the button row as its slot content.
    BannerTextAndButtons(
        banner = banner,
        uiDataForBanner = uiDataForBanner,
        modifier = Modifier.padding(16.dp),
    ) {
        ButtonFlowRow(
            banner = banner,
            uiDataForBanner = uiDataForBanner,
            onBannerClick = onClick,
        )
    }
}

/**
 * Uses the same width rule as LargeTallCard, and its card shell takes the background colour and
 * click behaviour from the banner.
 */
@Composable
fun MediumWideCardWithImage(
    banner: Banner,
    currentTime: Instant,
    modifier: Modifier = Modifier,
    cardWidth: Int,
    useImage: Boolean = false,
    imageWidth: Dp? = null,
    onClick: (Banner) -> Unit,
) {
    BannerCardBase(
        banner = banner,
        containerColor = Color(banner.colorTheme.background),
        modifier = modifier
            .then(
                if (useImage && imageWidth != null)
                    Modifier.width(imageWidth)
                else
                    Modifier.fillMaxWidth()
            )
            .clip(RoundedCornerShape(20.dp))
            .bannerCardClickable(getUiDataForBanner(banner, currentTime), banner, onClick),
    ) {
    }
}

/**
 * The card itself is tappable only when Button1 is enabled or a Button2 exists. For example, a
 * stream banner with a future start and no second button ignores taps on the card.
 */
fun Modifier.bannerCardClickable(
    uiDataForBanner: UiDataForBanner,
    banner: Banner,
    onClick: (Banner) -> Unit,
) = when {
    // The first two branches add the same click handler. The order only decides which condition
    // matches first.
    uiDataForBanner.button1Enabled -> {
        then(
            Modifier.clickable {
                onClick(banner)
            }
        )
    }

    uiDataForBanner.showButton2 -> {
        then(
            Modifier.clickable {
                onClick(banner)
            }
        )
    }

    else -> this
}

@Composable
fun HorizontalPagingBanners(
    banners: List<Banner>,
    currentTime: Instant,
    useImage: Boolean,
    windowSize: WindowSize,
    isLandscape: Boolean,
    onClick: (Banner) -> Unit,
) {
    // COMPACT windows show one full-width banner per page; every other size shows two per page
    // with the two-page split.
    val bannersPerPage = if (windowSize == WindowSize.COMPACT) 1 else 2
    // The page count is read through the lambda, so a changed list changes the page count.
    val pagerState = rememberPagerState(pageCount = { banners.size })
    // Accessibility action callbacks must return whether they handled the action. This one reports
    // true after requesting a jump to the next page without animation.
    val scrollToNext: () -> Boolean = remember(pagerState) {
        {
            pagerState.requestScrollToPage(pagerState.currentPage + 1)
            true
        }
    }
    // Mirrors scrollToNext one page back. It is remembered per pager state, so the semantics block
    // gets a stable lambda.
    val scrollToPrevious: () -> Boolean = remember(pagerState) {
        {
            pagerState.requestScrollToPage(pagerState.currentPage - 1)
            true
        }
    }
    val nextLabel = stringResource(id = R.string.accessibility_next)
    val prevLabel = stringResource(id = R.string.accessibility_previous)

    var pageWidth = 0f
    BoxWithConstraints {
        pageWidth = maxWidth.value
    }

    MeasureViewHeight(
        {
            // Lays every banner out at its page width with a time before any event,
            // so the tallest possible card decides the pager height
            Column {
                banners.forEach { banner ->
                    val width = (pageWidth / bannersPerPage).dp
                    if (bannersPerPage == 1) {
                        // Measures the same card type the pager shows for this page count, so the
                        // measured height matches the real pages.
                        LargeWideCard(
                            banner = banner,
                            currentTime = Instant.DISTANT_PAST,
                            modifier = Modifier.width(width),
                            useImage = useImage,
                            onClick = {},
                        )
                    } else {
                        LargeTallCard(
                            banner = banner,
                            currentTime = Instant.DISTANT_PAST,
                            modifier = Modifier.width(width),
                            useImage = useImage,
                            cardWidth = width,
                            onClick = {},
                        )
                    }
                }
            }
        },
    ) { measuredHeight ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .height(
                    with(LocalDensity.current) {
                        // The measured height is treated as pixels and converted to dp with the
                        // current screen density.
                        measuredHeight.toDp()
                    }
                )
                .semantics {
                    // Lets screen readers page through banners with labelled previous and next
                    // actions instead of swipe gestures.
                    customActions = listOf(
                        CustomAccessibilityAction(
                            label = prevLabel,
                            action = scrollToPrevious,
                        ),
                        CustomAccessibilityAction(
                            label = nextLabel,
                            action = scrollToNext,
                        ),
                    )
                },
            pageSize = if (bannersPerPage == 2) TwoBannersPerPage else PageSize.Fill,
            verticalAlignment = Alignment.Top,
        ) { page ->
            if (bannersPerPage == 1) {
                // The index is valid because the pager's page count is banners.size.
                LargeWideCard(
                    banner = banners[page],
                    currentTime = currentTime,
                    useImage = useImage,
                    onClick = onClick,
                )
            } else {
                // No cardWidth is passed here, so the tall card fills its page width from the
                // two-per-page split.
                LargeTallCard(
                    banner = banners[page],
                    currentTime = currentTime,
                    modifier = Modifier,
                    useImage = useImage,
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * Collects the state's flows as StateFlows, so they start from their current values and collect
 * only while the lifecycle is at least STARTED. The smaller-cards flag is passed on as useImage.
 */
@Composable
fun CompactCard(
    state: BannerCardUiState,
    windowSize: WindowSize,
    isLandscape: Boolean,
) {
    // The cast means this state's flow must be a StateFlow at runtime for the collection to work.
    val banners = (state.bannersFlow as StateFlow<List<Banner>>).collectAsStateWithLifecycle()
    val currentTime = (state.bannerCountdownNowInstantFlow as StateFlow<Instant>).collectAsStateWithLifecycle()
    val useSmallerCards = (state.currentBannerUseSmallerCardsFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    HorizontalPagingBanners(
        banners = banners.value,
        currentTime = currentTime.value,
        useImage = useSmallerCards.value,
        windowSize = windowSize,
        isLandscape = isLandscape,
        onClick = state.onClick as (Banner) -> Unit,
    )
}

/**
 * Reads only the first element. MediumCard calls this only when the list holds exactly one banner.
 */
@Composable
fun OneBanner(
    banners: List<Banner>,
    currentTime: Instant,
    onClick: (Banner) -> Unit,
) {
    LargeWideCard(
        banner = banners[0],
        currentTime = currentTime,
        modifier = Modifier
            .padding(horizontal = 16.dp),
        onClick = onClick,
    )
}

/**
 * A single banner gets one padded wide card. Two or more go into the pager with images enabled.
 */
@Composable
fun MediumCard(
    state: BannerCardUiState,
    windowSize: WindowSize,
    isLandscape: Boolean,
) {
    val onClick = state.onClick as (Banner) -> Unit
    val banners = (state.bannersFlow as StateFlow<List<Banner>>).collectAsStateWithLifecycle()
    val currentTime = (state.bannerCountdownNowInstantFlow as StateFlow<Instant>).collectAsStateWithLifecycle()
    // The list reaching here is not empty, because BannerCard shows nothing for an empty list.
    if (banners.value.size == 1) {
        OneBanner(
            banners = banners.value,
            currentTime = currentTime.value,
            onClick = onClick,
        )
    } else {
        HorizontalPagingBanners(
            banners = banners.value,
            currentTime = currentTime.value,
            useImage = true,
            windowSize = windowSize,
            isLandscape = isLandscape,
            onClick = onClick,
        )
    }
}

/**
 * Entry point: draws nothing until the banner list is non-empty. MEDIUM windows get MediumCard;
 * every other window size gets CompactCard.
 */
@Composable
fun BannerCard(
    state: BannerCardUiState,
) {
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // This collection is used only for the emptiness check. The child composables collect the same
    // flow again for their content.
    val bannersFlow by (state.bannersFlow as StateFlow<List<Banner>>).collectAsStateWithLifecycle()

    if (bannersFlow.isNotEmpty()) {
        when (windowSize) {
            WindowSize.MEDIUM -> {
                MediumCard(state, windowSize, isLandscape)
            }
            else -> {
                CompactCard(state, windowSize, isLandscape)
            }
        }
    }
}

/**
 * Uses a 102dp image with aspect ratio 1, which gives a 102 by 102dp square.
 */
@Composable
fun CompactLibraryBannerCard(
    banner: Banner,
    currentTime: Instant,
    modifier: Modifier = Modifier,
    onClick: (Banner) -> Unit,
) {
    LibraryBannerCardBase(
        banner = banner,
        currentTime = currentTime,
        imageAssetId = banner.landscapeImageAssetId,
        imageWidth = 102.dp,
        spacerWeight = 1f,
        onClick = onClick,
    )
}

/**
 * Uses a 290dp image at 16:9, so the image is about 163dp tall (290 × 9 / 16).
 */
@Composable
fun MediumLibraryBannerCard(
    banner: Banner,
    currentTime: Instant,
    modifier: Modifier = Modifier,
    onClick: (Banner) -> Unit,
) {
    LibraryBannerCardBase(
        banner = banner,
        currentTime = currentTime,
        imageAssetId = banner.landscapeImageAssetId,
        imageWidth = 290.dp,
        spacerWeight = 16f/9f,
        onClick = onClick,
    )
}

/**
 * spacerWeight is used as the image's aspect ratio, not as a layout weight. The image is left out
 * when imageAssetId is null, and the text then takes the full row.
 */
@Composable
fun LibraryBannerCardBase(
    banner: Banner,
    currentTime: Instant,
    imageAssetId: ImageAssetId?,
    imageWidth: Dp,
    spacerWeight: Float,
    onClick: (Banner) -> Unit,
)  {
    BannerCardBase(
        banner = banner,
        containerColor = Color(banner.colorTheme.background),
        modifier = Modifier
            .fillMaxWidth()
            .bannerCardClickable(getUiDataForBanner(banner, currentTime), banner, onClick),
    ) {
        // Matches the flags computed for the click modifier above, since the banner and time are
        // the same.
        val uiDataForBanner = getUiDataForBanner(banner, currentTime)
        // The text and buttons take the width the image leaves; the image keeps its width, at the
        // top of the row.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text the row width left after the fixed-width image and the 8dp
            // gap.
            BannerTextAndButtons(
                banner = banner,
                uiDataForBanner = uiDataForBanner,
                modifier = Modifier.weight(1f),
            ) {
                ButtonFlowRow(
                    banner = banner,
                    uiDataForBanner = uiDataForBanner,
                    onBannerClick = onClick,
                )
            }
            imageAssetId?.let {
                // Aligned to the top of the row, while the text column stays vertically centred.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(it).build(),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Top)
                        .width(imageWidth)
                        .aspectRatio(spacerWeight)
                        .clip(MaterialTheme.shapes.medium)
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}

/**
 * Chooses the library card size by window size: MEDIUM gets the 290dp image, and every other size
 * gets the 102dp square.
 */
@Composable
fun LibraryBannerCard(
    banner: Banner,
    bannerCountdownNowDate: Instant,
    onClick: (Banner) -> Unit,
) {
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())
    when (windowSize) {
        WindowSize.MEDIUM -> {
            MediumLibraryBannerCard(
                banner = banner,
                currentTime = bannerCountdownNowDate,
                onClick = onClick,
            )
        }

        else -> {
            CompactLibraryBannerCard(
                banner = banner,
                currentTime = bannerCountdownNowDate,
                onClick = onClick,
            )
        }
    }
}

/**
 * Has no side effects and derives each flag only from the banner and the given time. For example,
 * with an event at 10:00:00 and a time of 09:59:30, the countdown shows a phrase about 30 seconds
 * ahead. At 10:00:01, showCountdownText is false, countdownText is null and the subtitle shows
 * instead. An equal time still counts as not started.
 */
fun getUiDataForBanner(banner: Banner, currentTime: Instant) =
    UiDataForBanner(
        isContentComingSoon = !banner.itemIsAvailable,
        showSupertitleText = banner.supertitleText?.isNotBlank() == true,
        showTitleText = banner.titleText.isNotBlank(),
        showSubtitleText = banner.subtitleText?.isNotBlank() == true,
        // Stays on unless the event start is already in the past
        showCountdownText = banner
            .eventStartDateTime
            ?.let { Banner.convertToInstant(it, banner.eventStartTimeZoneId) }
            ?.let { it >= currentTime } ?: true,
        // Disabled while a stream has not started yet or the content item is not available
        button1Enabled = !(banner.type == BannerType.STREAM && banner
            .streamStartDateTime
            ?.let { Banner.convertToInstant(it, banner.streamStartTimeZoneId) }
            ?.let { it >= currentTime } == true) &&
            !(banner.type == BannerType.CONTENT && !banner.itemIsAvailable),
        showButton2 = banner.button2 != null,
        countdownText = banner
            .eventStartDateTime
            ?.let { Banner.convertToInstant(it, banner.eventStartTimeZoneId) }
            ?.let {
                // Formats at one-second resolution relative to the given time. The wording follows
                // the device locale.
                if (it >= currentTime)
                    DateUtils.getRelativeTimeSpanString(
                        it.toEpochMilliseconds(),
                        currentTime.toEpochMilliseconds(),
                        DateUtils.SECOND_IN_MILLIS
                    ).toString()
                else
                    null
            }
    )
