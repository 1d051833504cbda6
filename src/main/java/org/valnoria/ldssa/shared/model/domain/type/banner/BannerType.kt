/*
 * Banner kinds: UNKNOWN first, then twelve further constants in alphabetical order.
 */
package org.valnoria.ldssa.shared.model.domain.type.banner

enum class BannerType {
    UNKNOWN,
    APP,
    APP_INTERNAL_URI,
    CONTENT,
    EXTERNAL_LINK,
    LINK,
    OPEN_APP,
    OPEN_IN_BROWSER,
    SHARE,
    SHOW_CONTENT_ITEM,
    STREAM,
    THIRD_PARTY_APP,
    WATCH,
}
