/*
 * Role of a message in an AI search conversation, encoded by constant name through the plugin's
 * default enum serializer.
 */
package org.valnoria.ldssa.shared.model.domain.type.aisearchassistant

import kotlinx.serialization.Serializable

@Serializable
enum class AiSearchMessageRoleType {
    UNKNOWN,
    SYSTEM,
    USER,
    ASSISTANT,
}
