/*
 * Draws a home screen card for a ComeFollowMeCardUiState in one of two layouts chosen by window
 * size: an image-on-top card for compact windows and a text-beside-image row otherwise. Each
 * layout collects the state's info model flow and renders one of three cases: a null model gives
 * the header only, NotAvailable adds the item title, and ComeFollowMeCard shows subtitle, title
 * and image. Only that last case makes the card clickable, passing its itemId to state.onClick,
 * while the overflow menu calls back into the same state.
 */
package io.ktor.util

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenuWithScrim
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardInfo
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardInfoUiModel
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
fun ComeFollowMeCard(state: ComeFollowMeCardUiState) {
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())
    HomeScreenCard(modifier = Modifier.padding(horizontal = 16.dp).testTag("COME_FOLLOW_ME_CARD")) {
        // Only WindowSize.COMPACT gets the stacked layout; every other window size falls to
        // MediumCard.
        if (windowSize == WindowSize.COMPACT) {
            CompactCard(state)
        } else {
            MediumCard(state)
        }
    }
}

@Composable
fun CompactCard(state: ComeFollowMeCardUiState) {
    // With no initial value given, this collection needs a StateFlow; it collects only while the
    // lifecycle is at least started, and each new value recomposes the card.
    val comeFollowMeCardInfoUiModel by state.comeFollowMeCardInfoUiModelFlow.collectAsStateWithLifecycle()
    // itemId stays null for the null and NotAvailable cases, which keeps the card from being
    // clickable below.
    val itemId = (comeFollowMeCardInfoUiModel as? ComeFollowMeCardInfoUiModel.ComeFollowMeCard)?.comeFollowMeCardInfo?.itemId

    // then adds clickable only when there is an itemId; otherwise the empty Modifier leaves the
    // column without a click handler, so taps on a NotAvailable card do nothing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (itemId != null) Modifier.clickable { state.onClick.invoke(itemId) } else Modifier)
    ) {
        // Binding the delegated value to a local lets the is branches smart-cast it, which a
        // delegated property does not allow.
        when (val infoUiModel = comeFollowMeCardInfoUiModel) {
            null -> {
                CardTitleAndOverflowMenu(
                    stringResource(R.string.come_follow_me),
                    modifier = Modifier.padding(16.dp),
                    overflowMenuItems = buildList {
                        add(OverflowMenuItem.MenuItem(R.string.hide_home_card, onClick = { state.onHideClick() }))
                        // The dev settings entry is added only when GLConfig.devMode is true,
                        // always after the hide entry.
                        if (GLConfig.devMode) {
                            add(OverflowMenuItem.MenuItem({ "Dev Settings" }, onClick = { state.onDevSettingsClick() }))
                        }
                    }
                )
                // A 16dp spacer stands in for the body so the header keeps room below it while the
                // model is null.
                Spacer(modifier = Modifier.size(16.dp))
            }
            is ComeFollowMeCardInfoUiModel.NotAvailable -> {
                CardTitleAndOverflowMenu(
                    stringResource(R.string.come_follow_me),
                    modifier = Modifier.padding(16.dp),
                    overflowMenuItems = buildList {
                        add(OverflowMenuItem.MenuItem(R.string.hide_home_card, onClick = { state.onHideClick() }))
                        if (GLConfig.devMode) {
                            add(OverflowMenuItem.MenuItem({ "Dev Settings" }, onClick = { state.onDevSettingsClick() }))
                        }
                    }
                )
                // Normal weight overrides titleMedium's own weight, and the 16dp padding lines the
                // text up with the header.
                Text(
                    text = infoUiModel.itemTitle,
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Normal)
                )
            }
            is ComeFollowMeCardInfoUiModel.ComeFollowMeCard -> {
                // The lambdas wrap the state's calls so CompactCardContent takes only the info and
                // two callbacks, not the whole state.
                CompactCardContent(infoUiModel.comeFollowMeCardInfo, { state.onHideClick() }, { state.onDevSettingsClick() })
            }
        }
    }
}

@Composable
fun CompactCardContent(
    info: ComeFollowMeCardInfo,
    onHideClick: () -> Unit,
    onDevSettingsClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The 16:9 ratio ties height to width, so a 360dp wide card gives a 202.5dp high
            // image; Crop with TopCenter fills that box and trims other shapes at the bottom and
            // sides, and the surfaceVariant background shows wherever no image is drawn.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(info.imageAssetId).build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )
            // Drawn second in the Box, the header lies over the top of the image with a white
            // title and menu icon, and its menu follows the same dev mode rule as the other cases.
            CardTitleAndOverflowMenuWithScrim(
                stringResource(R.string.come_follow_me),
                titleColor = Color.White,
                overflowMenuItems = buildList {
                    add(OverflowMenuItem.MenuItem(R.string.hide_home_card, onClick = { onHideClick() }))
                    if (GLConfig.devMode) {
                        add(OverflowMenuItem.MenuItem({ "Dev Settings" }, onClick = { onDevSettingsClick() }))
                    }
                },
                overflowMenuColor = Color.White
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // 4dp separates subtitle and title; a null subtitle or title is left out, so the gap
            // appears only when both are present.
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                info.subtitle?.let { subtitle ->
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.ExtraBold)
                    )
                }
                info.title?.let { title ->
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

@Composable
fun MediumCard(state: ComeFollowMeCardUiState) {
    val comeFollowMeCardInfoUiModel by state.comeFollowMeCardInfoUiModelFlow.collectAsStateWithLifecycle()
    // Same clickability rule as CompactCard: only the ComeFollowMeCard case yields an itemId.
    val itemId = (comeFollowMeCardInfoUiModel as? ComeFollowMeCardInfoUiModel.ComeFollowMeCard)?.comeFollowMeCardInfo?.itemId

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (itemId != null) Modifier.clickable { state.onClick.invoke(itemId) } else Modifier)
    ) {
        // Unlike the compact layout, the header here is drawn once for every case, and its menu
        // holds only the hide entry whatever GLConfig.devMode is.
        CardTitleAndOverflowMenu(
            stringResource(R.string.come_follow_me),
            modifier = Modifier.padding(16.dp),
            overflowMenuItems = listOf(OverflowMenuItem.MenuItem(R.string.hide_home_card, onClick = { state.onHideClick() }))
        )
        when (val infoUiModel = comeFollowMeCardInfoUiModel) {
            // With a null model only a 16dp spacer follows the header.
            null -> Spacer(modifier = Modifier.size(16.dp))
            is ComeFollowMeCardInfoUiModel.NotAvailable -> {
                // NotAvailable shows its item title in the same style and padding as the compact
                // layout.
                Text(
                    text = infoUiModel.itemTitle,
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Normal)
                )
            }
            is ComeFollowMeCardInfoUiModel.ComeFollowMeCard -> MediumCardContent(infoUiModel.comeFollowMeCardInfo)
        }
    }
}

/**
 * Lays out the text block on the start side and the image on the end side of one row.
 */
@Composable
fun MediumCardContent(info: ComeFollowMeCardInfo) {
    // IntrinsicSize.Min sizes the row to the taller of its children's minimum heights; for the
    // image, 340dp wide at ratio 1.8 gives about 188.9dp, and the text column's fillMaxHeight then
    // spans that height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // With a single child, SpaceBetween keeps the text block at the top of the stretched
        // column.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                info.subtitle?.let { subtitle ->
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.ExtraBold)
                    )
                }
                info.title?.let { title ->
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
        // The row's SpaceBetween pushes this fixed 340dp image to the end edge, and the text
        // column gets the width left beside it; clip rounds it with the theme's medium shape
        // before the background is drawn, so the placeholder colour shares the rounded corners.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(info.imageAssetId).build(),
            contentDescription = null,
            modifier = Modifier
                .width(340.dp)
                .aspectRatio(1.8f)
                .clip(MaterialTheme.shapes.medium)
                .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )
    }
}
