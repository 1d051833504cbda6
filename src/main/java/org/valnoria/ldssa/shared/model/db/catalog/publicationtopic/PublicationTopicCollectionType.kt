package org.valnoria.ldssa.shared.model.db.catalog.publicationtopic

/**
 * The collection a publication topic belongs to, stored by name in PublicationTopic.collectionType.
 */
enum class PublicationTopicCollectionType {
    SACRAMENT_MUSIC,
}
