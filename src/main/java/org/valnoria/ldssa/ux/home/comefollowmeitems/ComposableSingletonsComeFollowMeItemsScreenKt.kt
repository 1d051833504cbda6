/*
 * Keeps the Come Follow Me list's composable content as fields of one object, so each lambda is
 * built once and the same instance is reused on every use. Both headers draw a ListItemTextHeader
 * with a localized string and ignore their Int argument.
 */
package org.valnoria.ldssa.ux.home.comefollowmeitems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R
import org.valnoria.mobile.ui.compose.material3.text.ListItemTextHeader

internal object ComposableSingletonsComeFollowMeItemsScreenKt {
    /**
     * Sticky header above the Come Follow Me outline items.
     */
    @JvmField
    val outlineHeader: @Composable LazyItemScope.(Int) -> Unit = {
        ListItemTextHeader(
            text = stringResource(R.string.come_follow_me_outline),
        )
    }

    /**
     * Sticky header above the scripture items.
     */
    @JvmField
    val scripturesHeader: @Composable LazyItemScope.(Int) -> Unit = {
        ListItemTextHeader(
            text = stringResource(R.string.scriptures),
        )
    }

    /**
     * Unlike the two headers, this field is typed ComposableLambda and is built by
     * composableLambdaInstance from linkedStudyPlanItemContent, not written inline.
     */
    @JvmField
    val linkedStudyPlanContent: ComposableLambda
        = composableLambdaInstance(
            key = 1837083395,
            tracked = false,
            block = linkedStudyPlanItemContent,
        )
}
