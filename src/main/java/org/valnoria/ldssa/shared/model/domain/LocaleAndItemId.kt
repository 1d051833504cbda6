/*
 * Pairs an item id with a locale so both work together as one key.
 */
package org.valnoria.ldssa.shared.model.domain

data class LocaleAndItemId(
    val itemId: ItemId,
    val locale: LocaleIso3,
) {
    /**
     * For example, a locale hash of 2 and an item hash of 5 give 2*31+5 = 67.
     */
    override fun hashCode(): Int = locale.value.hashCode() * 31 + itemId.value.hashCode()

    override fun toString(): String = "LocaleAndItemId(locale=$locale, itemId=$itemId)"
}
