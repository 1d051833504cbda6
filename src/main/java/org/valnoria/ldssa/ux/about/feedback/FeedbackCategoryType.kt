package org.valnoria.ldssa.ux.about.feedback

import androidx.annotation.StringRes
import org.valnoria.ldssa.R

/**
 * The feedback categories a user can pick, in picker order. DEFAULT has no category text: it
 * preselects nothing and is left out of the picker list.
 */
enum class FeedbackCategoryType(@StringRes val category: Int?) {
    DEFAULT(null),
    HOW_DO_I(R.string.feedback_category_how_do_i),
    COMPLIMENT(R.string.feedback_category_compliment),
    FEATURE_REQUEST(R.string.feedback_category_feature_request),
    BUG(R.string.feedback_category_bug),
    CONTENT_ISSUE_OR_REQUEST(R.string.feedback_category_content_issue_or_request),
    SIGN_IN_AND_SYNCING_ISSUE(R.string.feedback_category_sign_in_and_syncing_issue),
    OTHER(R.string.feedback_category_other),
}
