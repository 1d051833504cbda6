/*
 * Lays out two pages of one PDF file side by side, supplies sample lesson data and UI state for
 * previews, builds a vector icon on demand and turns a failed API response into text. The icon
 * getter stores its result in the file-level nullable variable, so the ImageVector is built on the
 * first read and that same instance is returned afterwards. The sample builders wrap their lesson
 * data in MutableStateFlow values inside the card's UI state.
 */
package org.valnoria.mobile.network

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.model.domain.type.unitprogram.UnitProgramSubitemType
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumLessonTopicCardUiState
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumReliefSocietyLessonData

// Cached icon, built on first access
private var _forward: ImageVector? = null

/**
 * Each page gets weight 1f inside a full-width row, so each takes half the row's width.
 */
@Composable
fun TwoPdfsPerPage(
    modifier: Modifier = Modifier,
    pdfFile: File,
    galleryItemWidth: Dp,
    debug: Boolean,
    firstPageIndex: Int,
    secondPageIndex: Int
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The first page aligns CenterEnd and the second CenterStart, so the two pages meet at the
        // middle of the row rather than drifting to its outer edges.
        PdfPageLocal(
            pdfFile, galleryItemWidth,
            Modifier.weight(1f),
            Alignment.CenterEnd,
            firstPageIndex, debug
        )
        PdfPageLocal(
            pdfFile, galleryItemWidth,
            Modifier.weight(1f),
            Alignment.CenterStart,
            secondPageIndex, debug
        )
    }
}

//region Previews
private fun getSampleNoLessonData() =
    EldersQuorumReliefSocietyLessonData(
        lessonList = emptyList(), publishedDate = "January 8", publishedDateShort = "Jan 8", unitInfo = UnitInfo()
    )

/**
 * Holds exactly one lesson, between the empty-list sample and the two-lesson sample.
 */
private fun getSampleSingleLessonData() =
    EldersQuorumReliefSocietyLessonData(
        lessonList = listOf(
            UnitProgramSubitem(
                subitemId = "124",
                itemId = "124",
                subitemType = UnitProgramSubitemType.TOPIC,
                name = "Helping the Poor and Distressed",
                associatedLead = "Dallin H. Oaks"
            )
        ), publishedDate = "January 8", publishedDateShort = "Jan 8", unitInfo = UnitInfo()
    )

/**
 * The given data goes into the second flow; the other flows start as null or an empty list and
 * both lambdas do nothing, so only the lesson data varies between previews.
 */
private fun getSampleUiState(data: EldersQuorumReliefSocietyLessonData) =
    EldersQuorumLessonTopicCardUiState(
        UnitProgramSubOrgType.RELIEF_SOCIETY,
        MutableStateFlow(null),
        MutableStateFlow(data),
        MutableStateFlow(null),
        MutableStateFlow(emptyList()),
        {},
        {}
    )

/**
 * The second lesson's name is much longer than the first's, and unlike the other samples this
 * builder is public.
 */
fun getSampleMultipleLessonsData() =
    EldersQuorumReliefSocietyLessonData(
        lessonList = listOf(
            UnitProgramSubitem(
                subitemId = "123",
                itemId = "123",
                subitemType = UnitProgramSubitemType.TOPIC,
                name = "Helping the Poor and Distressed",
                associatedLead = "Dallin H. Oaks"
            ),
            UnitProgramSubitem(
                subitemId = "124",
                itemId = "124",
                subitemType = UnitProgramSubitemType.TOPIC,
                name = "Helping the Poor and Distressed While also being Poor And Distressed at the same time",
                associatedLead = "Jordan Miller"
            )
        ), publishedDate = "January 8", publishedDateShort = "Jan 8", unitInfo = UnitInfo()
    )
//endregion

val TextToSpeechForward: ImageVector
    get() {
        // Any read after the first build skips the builder entirely and returns the stored
        // instance.
        if (_forward != null) {
            return _forward!!
        }
        // The 24 by 24 viewport matches the 24 dp default size, so one path unit maps to one dp,
        // and autoMirror false leaves the icon unflipped in right-to-left layouts.
        _forward = ImageVector.Builder(name = "Outlined.TextToSpeechForward", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f, autoMirror = false).apply {
                // Fills in solid black at full alpha, and the NonZero rule decides which enclosed
                // areas count as inside.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Only moveTo and horizontalLineTo use absolute coordinates; the relative
                    // commands offset from the current point, so after moveTo(18, 13) the first
                    // curveToRelative ends at (12, 19), and each reflectiveCurveToRelative mirrors
                    // the previous control point.
                    moveTo(18.0f, 13.0f)
                    curveToRelative(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f)
                    reflectiveCurveToRelative(-6.0f, -2.69f, -6.0f, -6.0f)
                    reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
                    verticalLineToRelative(4.0f)
                    lineToRelative(5.0f, -5.0f)
                    lineToRelative(-5.0f, -5.0f)
                    verticalLineToRelative(4.0f)
                    curveToRelative(-4.42f, 0.0f, -8.0f, 3.58f, -8.0f, 8.0f)
                    curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
                    reflectiveCurveToRelative(8.0f, -3.58f, 8.0f, -8.0f)
                    horizontalLineTo(18.0f)
                    // Joins the current point back to the starting point (18, 13), which closes
                    // the filled shape.
                    close()
                }
            }
            .build()
        return _forward!!
    }

/**
 * The when has no else branch, so it compiles only while these two types cover every Failure;
 * either branch falls back to toString() when message is null.
 */
fun ApiResponse.Failure.message(): String = when (this) {
    is ApiResponse.Failure.Error -> this.message ?: this.toString()
    is ApiResponse.Failure.Exception -> this.message ?: this.toString()
}
