/*
 * Platform scopes of a banner: ALL platforms, or ANDROID_ONLY.
 */
package org.valnoria.ldssa.shared.model.domain.type.banner

enum class BannerPlatformType {
    ALL,
    ANDROID_ONLY,
}
