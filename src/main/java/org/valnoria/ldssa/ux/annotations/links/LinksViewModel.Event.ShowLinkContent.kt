/*
 * Event that carries the link, locale, item and paragraph targets for showing linked content.
 */
package org.valnoria.ldssa.ux.annotations.links

/**
 * Both paragraph fields default to null; linkToTitle must still be passed.
 */
public class ShowLinkContent(
    public val linkId: String,
    public val locale: String,
    public val itemId: String,
    public val subitemId: String,
    public val markParagraphAidsCsv: String? = null,
    public val scrollToParagraphAid: String? = null,
    public val linkToTitle: String?,
) : Event()
