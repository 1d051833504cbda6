/*
 * Holds composable lambdas as properties of a single object, so each is created once rather than
 * on every call. The two public ones fill a row with the "study now" text. The two private ones
 * draw the compact and medium Come Follow Me cards with a null content flow and empty callbacks.
 */
package org.valnoria.ldssa.ux.home.cards.comefollowme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.R

@Suppress(
    "ObjectPropertyName",
    "ClassName",
)
object `ComposableSingletons$ComeFollowMeCardKt` {

    /**
     * Receives RowScope, so it can only be used as content inside a Row, such as a button's body.
     */
    val lambda_1: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.study_now)) }

    val lambda_2: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.study_now)) }

    // Compact card with no content loaded
    private val lambda_3: @Composable () -> Unit = {
        CompactCard(ComeFollowMeCardUiState(MutableStateFlow(null), {}, {}))
    }

    // Medium card with no content loaded
    private val lambda_4: @Composable () -> Unit = {
        MediumCard(ComeFollowMeCardUiState(MutableStateFlow(null), {}, {}))
    }
}
