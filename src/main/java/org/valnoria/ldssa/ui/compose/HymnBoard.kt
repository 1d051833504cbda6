/*
 * Draws a hymn board as a vertical stack of fixed-aspect images and digit rows built from a
 * program's music subitems. HymnBoard lays out the pieces top to bottom and passes darkMode down,
 * so each image picks its dark or light drawable. The row functions each filter the subitem list
 * by subtype and hand a number string to HymnNumberRow, which lays one digit card per character
 * over a backdrop image. A null list, or one with no matching item, still draws every row, only
 * blank, so the board keeps the same shape.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource

import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemType
import org.valnoria.mobile.ui.compose.ext.nonScaledSp

/**
 * Holds one opening, one sacrament and one closing music subitem but no ADDITIONAL entry, so
 * AdditionalHymnRow would show one blank slot for it.
 */
val sampleHymnData = listOf(
    UnitProgramSubitem(
        unitProgramItemId = UnitProgramItemId("1234"),
        type = UnitProgramSubitemType.MUSIC,
        subType = UnitProgramSubitemSubType.OPENING,
        title = "unitProgramSubitemTitle",
        number = "66"
    ),
    UnitProgramSubitem(
        unitProgramItemId = UnitProgramItemId("1234"),
        type = UnitProgramSubitemType.MUSIC,
        subType = UnitProgramSubitemSubType.SACRAMENT,
        title = "unitProgramSubitemTitle",
        number = "184"
    ),
    UnitProgramSubitem(
        unitProgramItemId = UnitProgramItemId("1234"),
        type = UnitProgramSubitemType.MUSIC,
        subType = UnitProgramSubitemSubType.CLOSING,
        title = "unitProgramSubitemTitle",
        number = "2"
    )
)

/**
 * Every child fills this width and sets its height by aspect ratio, so width alone fixes the
 * board's height; for example, a width of 230.dp gives a 90.dp bottom image.
 */
@Composable
fun HymnBoard(
    hymnData: List<UnitProgramSubitem>?,
    modifier: Modifier = Modifier,
    width: Dp,
    darkMode: Boolean = false
) {
    Column(
        modifier = modifier
            .width(width = width),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Call order is draw order; AdditionalHymnRow adds its own divider after each of its rows,
        // which is why no divider is placed between it and ClosingHymnRow.
        HymnBoardTopSection(darkMode)
        OpeningHymnRow(hymnData, darkMode)
        HymnBoardDivider(darkMode)
        SacramentHymnRow(hymnData, darkMode)
        HymnBoardDivider(darkMode)
        AdditionalHymnRow(hymnData, darkMode)
        ClosingHymnRow(hymnData, darkMode)
        HymnBoardDivider(darkMode)
        HymnBoardBottomSection(darkMode)
    }
}

@Composable
private fun HymnBoardBottomSection(
    darkMode: Boolean
) {
    Image(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(230f / 90f),
        painter = if (darkMode) {
            painterResource(id = R.drawable.hymn_board_updated_dark_mode_bottom)
        } else {
            painterResource(id = R.drawable.hymn_board_updated_light_mode_bottom)
        },
        contentDescription = null,
        contentScale = ContentScale.FillWidth
    )
}

@Composable
private fun HymnBoardDivider(
    darkMode: Boolean
) {
    Image(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(207f / 10f),
        painter = if (darkMode) {
            painterResource(id = R.drawable.hymn_board_updated_dark_mode_divider)
        } else {
            painterResource(id = R.drawable.hymn_board_updated_light_mode_divider)
        },
        contentDescription = null,
        contentScale = ContentScale.FillWidth
    )
}

@Composable
private fun HymnBoardTopSection(
    darkMode: Boolean
) {
    Image(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(345f / 90f),
        painter = if (darkMode) {
            painterResource(id = R.drawable.hymn_board_updated_dark_mode_top)
        } else {
            painterResource(id = R.drawable.hymn_board_updated_light_mode_top)
        },
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
    )
}

@Composable
private fun OpeningHymnRow(
    hymnData: List<UnitProgramSubitem>?,
    darkMode: Boolean
) {
    // Only the first OPENING item is used, and any later ones are ignored; a null list, no match
    // or a null number all become "", which draws the backdrop with no cards.
    val openingHymnNumber = hymnData?.firstOrNull { it.subType == UnitProgramSubitemSubType.OPENING }
    HymnNumberRow(hymnNumber = openingHymnNumber?.number ?: "", darkMode = darkMode)
}

@Composable
private fun SacramentHymnRow(
    hymnData: List<UnitProgramSubitem>?,
    darkMode: Boolean
) {
    val sacramentHymnNumber = hymnData?.firstOrNull { it.subType == UnitProgramSubitemSubType.SACRAMENT }
    HymnNumberRow(hymnNumber = sacramentHymnNumber?.number ?: "", darkMode = darkMode)
}

@Composable
fun AdditionalHymnRow(
    hymnData: List<UnitProgramSubitem>?,
    darkMode: Boolean
) {
    // Keeps every ADDITIONAL item in list order, so each one gets its own row and divider.
    val additionalHymnNumbers = hymnData?.filter { it.subType == UnitProgramSubitemSubType.ADDITIONAL }
    // isNullOrEmpty catches both a null list and no matches, and leaves one blank slot so the
    // board is never shorter; in the else branch, Kotlin treats the list as non-null.
    if (additionalHymnNumbers.isNullOrEmpty()) {
        HymnNumberRow(hymnNumber = "", darkMode = darkMode)
        HymnBoardDivider(darkMode = darkMode)
    } else {
        additionalHymnNumbers.forEach {
            // A null number becomes "", so that slot shows an empty backdrop.
            HymnNumberRow(hymnNumber = it.number ?: "", darkMode = darkMode)
            HymnBoardDivider(darkMode = darkMode)
        }
    }
}

@Composable
fun ClosingHymnRow(
    hymnData: List<UnitProgramSubitem>?,
    darkMode: Boolean
) {
    val closingHymnNumber = hymnData?.firstOrNull { it.subType == UnitProgramSubitemSubType.CLOSING }
    HymnNumberRow(hymnNumber = closingHymnNumber?.number ?: "", darkMode = darkMode)
}

@Composable
private fun HymnNumberRow(
    hymnNumber: String,
    darkMode: Boolean
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(69f / 13f),
        contentAlignment = Alignment.TopStart
    ) {
        // The backdrop sits at zIndex 1 under the digit row at 2, and FillBounds stretches it to
        // the box's exact size.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f),
            painter = if (darkMode) {
                painterResource(id = R.drawable.hymn_board_updated_dark_mode_backdrop)
            } else {
                painterResource(id = R.drawable.hymn_board_updated_light_mode_backdrop)
            },
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )

        Row(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(2f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Draws one card for each character of the string, not only digits; "184" gives cards
            // 1, 8 and 4, each 9.dp wide and each followed by a 1.dp spacer, so the centred group
            // is 30.dp wide, including a trailing spacer.
            hymnNumber.forEach { digit ->
                HymnNumberCard(digit = digit.toString())
                Spacer(modifier = Modifier.width(1.dp))
            }
        }
    }
}

@Composable
private fun HymnNumberCard(digit: String) {
    // The top band fades from light grey to white and the bottom band fades back, which shades the
    // card's edges.
    val greyGradient = Brush.verticalGradient(listOf(Color.LightGray, Color.White))
    val greyInverseGradient = Brush.verticalGradient(listOf(Color.White, Color.LightGray))

    // Width is fixed at 9.dp, while the height comes from the content, mainly the Text's 16
    // lineHeight.
    Box(
        modifier = Modifier
            .width(9.dp)
            .background(Color.White, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Spacer(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .height(3.dp)
                .zIndex(1f)
                .fillMaxWidth()
                .background(greyGradient)
        )

        // zIndex 3 draws the digit above both 3.dp gradient bands at zIndex 1.
        Text(
            modifier = Modifier
                .zIndex(3f)
                .offset(y = (-1.5 / LocalDensity.current.fontScale).sp.value.dp),
            text = digit,
            color = Color.DarkGray,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall.copy(
                fontWeight = FontWeight.ExtraBold,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                fontSize = 10.nonScaledSp,
                lineHeight = 16.nonScaledSp,
                letterSpacing = 0.nonScaledSp
            )
        )

        Spacer(
            modifier = Modifier
                .height(3.dp)
                .zIndex(1f)
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(greyInverseGradient)
        )
    }
}
