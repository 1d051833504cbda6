/*
 * User image statuses; UNKNOWN is the only constant declared.
 */
package org.valnoria.ldssa.shared.model.domain.type.user

enum class UserImageStatusType {
    UNKNOWN,
}
