package org.valnoria.ldssa.shared.model.domain.type.imageoftheweek

/**
 * The quote sizes of a shared image; [fontSize] is the size in sp, and [fontSizeTitle] its label.
 */
enum class ImageOfTheWeekFontSizeType(val fontSize: Int) {
    SIZE_EIGHT(8),
    SIZE_NINE(9),
    SIZE_TEN(10),
    SIZE_ELEVEN(11),
    SIZE_TWELVE(12),
    SIZE_THIRTEEN(13),
    SIZE_FOURTEEN(14),
    SIZE_FIFTEEN(15),
    SIZE_SIXTEEN(16),
    SIZE_SEVENTEEN(17),
    SIZE_EIGHTEEN(18),
    SIZE_NINETEEN(19),
    SIZE_TWENTY(20);

    val fontSizeTitle: String
        get() = fontSize.toString()
}
