package org.valnoria.ldssa.ux.content.item.web

/**
 * The nullable aids list hashes as 0 on top of the constant, so hashCode still agrees with the
 * generated equals on aids.
 */
data class MarkParagraphByAids(val aids: List<String>?) : ContentViewerViewModel.WebViewEvent() {
    // forLink is always false for this event
    override fun hashCode(): Int = 38347 + (aids?.hashCode() ?: 0)

    /**
     * The text reports forLink=false even though this class has no such property.
     */
    override fun toString(): String = "MarkParagraphByAids(forLink=false, aids=$aids)"
}
