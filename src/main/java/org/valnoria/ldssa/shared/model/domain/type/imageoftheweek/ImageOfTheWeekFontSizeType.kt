package org.valnoria.ldssa.shared.model.domain.type.imageoftheweek

enum class ImageOfTheWeekFontSizeType {
    SIZE_EIGHT,
    SIZE_NINE,
    SIZE_TEN,
    SIZE_ELEVEN,
    SIZE_TWELVE,
    SIZE_THIRTEEN,
    SIZE_FOURTEEN,
    SIZE_FIFTEEN,
    SIZE_SIXTEEN,
    SIZE_SEVENTEEN,
    SIZE_EIGHTEEN,
    SIZE_NINETEEN,
    SIZE_TWENTY,
}
