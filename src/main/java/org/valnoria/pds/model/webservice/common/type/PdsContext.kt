/*
 * A fixed set of contexts, each pairing a constant id string with a readable type label and
 * holding two mutable slots, entityId and itemId, that start out null. All four properties are
 * var, and enum constants are process-wide singletons, so anything written to them is seen by
 * every caller until reset clears the slots. The companion lookups scan the constants in
 * declaration order and return the first match, or null when none matches.
 */
package org.valnoria.pds.model.webservice.common.type

enum class PdsContext(
    var contextId: String,
    var type: String,
    var entityId: String? = null,
    var itemId: String? = null
) {
    APP_GOSPEL_LIVING("123a335b-1dcc-462a-b4f7-3c093bb90123", "GospelLiving"),
    GOAL("51f957b8-43dc-42d4-9868-8123f462d015", "goal"),
    JOURNAL("3c74b2d0-a73d-40c2-923e-eca544ebe1d4", "journal"),
    ACTIVITY("da23c8cf-d455-43a9-876c-a8cbc0c4bd3a", "activity"),
    EVENT("110a4d88-532f-4a85-af6f-9e18ac10efde", "event"),
    EMPHASIS_TAGS("5054f740-6d16-4808-a42d-5dd8578e7af8", "emphasis tags"),
    CHURCH_CONTENT("11111111-0000-0000-0002-000000000001", "church content"),
    NEEDS_AND_INTERESTS("bf05e661-a72a-417d-ac72-25a8d1d214bb", "needs and interests"),
    CIRCLES("29c9ebf0-693e-44b5-8608-a97e9f4e5418", "circles"),
    STUDY_PLAN_HQ("11111111-0000-0000-0003-000000000001", "study plan hq"),
    STUDY_PLAN("11111111-0000-0000-0003-000000000002", "study plan");

    companion object {

        /**
         * A null argument never matches, because every constant declares a non-null contextId.
         */
        fun findByContextId(contextId: String?): PdsContext? {
            for (pdsContext in PdsContext.values()) {
                if (pdsContext.contextId == contextId) {
                    return pdsContext
                }
            }
            return null
        }

        /**
         * Both fields must be equal; a null entityId matches any constant whose slot is unset, so
         * findByEntityIdContextId(null, GOAL's id) returns GOAL before anything is stored.
         */
        fun findByEntityIdContextId(entityId: String?, contextId: String?): PdsContext? {
            for (pdsContext in PdsContext.values()) {
                if (pdsContext.entityId == entityId && pdsContext.contextId == contextId) {
                    return pdsContext
                }
            }
            return null
        }

        /**
         * Compares itemId only; a null argument matches the first constant with an unset slot,
         * which after reset is APP_GOSPEL_LIVING.
         */
        fun findByParentId(itemId: String?): PdsContext? {
            for (pdsContext in PdsContext.values()) {
                if (pdsContext.itemId == itemId) {
                    return pdsContext
                }
            }
            return null
        }

        /**
         * Clears both slots on every constant; contextId and type keep whatever values they hold.
         */
        fun reset() {
            for (pdsContext in PdsContext.values()) {
                pdsContext.entityId = null
                pdsContext.itemId = null
            }
        }
    }
}
