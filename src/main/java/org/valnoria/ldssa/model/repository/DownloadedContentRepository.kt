package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.db.gl.GlDatabase

/**
 * Holds the GL database and declares no members of its own.
 */
class DownloadedContentRepository(
    private val glDatabase: GlDatabase,
)
