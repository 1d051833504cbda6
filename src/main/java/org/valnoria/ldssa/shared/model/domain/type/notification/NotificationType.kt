/*
 * Notification kinds; elders quorum has plain, admin and member kinds, Relief Society admin and
 * member.
 */
package org.valnoria.ldssa.shared.model.domain.type.notification

enum class NotificationType {
    PRAYER,
    PRAYER_STUDY,
    VERSE_OF_THE_DAY,
    QUOTE_OF_THE_DAY,
    TIP_OF_THE_WEEK,
    ELDERS_QUORUM,
    ELDERS_QUORUM_ADMIN,
    ELDERS_QUORUM_MEMBER,
    RELIEF_SOCIETY_ADMIN,
    RELIEF_SOCIETY_MEMBER,
    HYMNS_ADMIN,
}
