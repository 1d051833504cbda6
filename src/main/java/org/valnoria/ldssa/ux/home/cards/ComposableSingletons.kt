/*
 * Holds ready-made composable lambdas as fields of a single object, so each one is built once and
 * the same instance is reused wherever it is passed. The public fields supply slot content: a
 * message saying lessons are not yet entered, and a label for viewing all conference talks. The
 * private fields draw the medium and compact cards from sample data with no lessons, one lesson or
 * several lessons.
 */
package org.valnoria.ldssa.ux.home.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R
import org.valnoria.mobile.network.CompactCard
import org.valnoria.mobile.network.MediumCard
import org.valnoria.mobile.network.getSampleMultipleLessonsData
import org.valnoria.mobile.network.getSampleNoLessonData
import org.valnoria.mobile.network.getSampleSingleLessonData
import org.valnoria.mobile.network.getSampleUiState

internal object `ComposableSingletons$EQandRSLessonTopicCardKt` {
    @JvmField
    val `lambda$1222498765`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.lessons_not_yet_entered), style = MaterialTheme.typography.bodyLarge)
    }

    /**
     * The RowScope receiver lets this label run inside a Row-based content slot. It and the next
     * field render the same string but remain separate instances.
     */
    @JvmField
    val `lambda$1409199283`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.view_all_conference_talks))
    }

    @JvmField
    val `lambda$706835322`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.view_all_conference_talks))
    }

    // Cards built from the sample lesson data; created but not referenced elsewhere
    private val `lambda$1176474019`: @Composable () -> Unit = {
        MediumCard(
            uiState = getSampleNoLessonData().getSampleUiState(),
            data = getSampleNoLessonData()
        )
    }

    /**
     * getSampleMultipleLessonsData is called twice, so uiState and data agree only if each call
     * returns the same content. The same holds for every sample card in this object.
     */
    private val `lambda$1323140686`: @Composable () -> Unit = {
        MediumCard(
            uiState = getSampleMultipleLessonsData().getSampleUiState(),
            data = getSampleMultipleLessonsData()
        )
    }

    private val `lambda$200564557`: @Composable () -> Unit = {
        CompactCard(
            uiState = getSampleNoLessonData().getSampleUiState(),
            data = getSampleNoLessonData()
        )
    }

    private val `_lambda$_538675228`: @Composable () -> Unit = {
        CompactCard(
            uiState = getSampleMultipleLessonsData().getSampleUiState(),
            data = getSampleMultipleLessonsData()
        )
    }

    private val `_lambda$_41673129`: @Composable () -> Unit = {
        MediumCard(
            uiState = getSampleSingleLessonData().getSampleUiState(),
            data = getSampleSingleLessonData()
        )
    }

    private val `_lambda$_1834056575`: @Composable () -> Unit = {
        CompactCard(
            uiState = getSampleSingleLessonData().getSampleUiState(),
            data = getSampleSingleLessonData()
        )
    }
}
