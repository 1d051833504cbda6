/*
 * Glide module that turns off manifest parsing, so Glide loads no modules declared in the
 * manifest.
 */
package org.valnoria.ldssa.glide

class AppGlideModule : com.bumptech.glide.module.AppGlideModule() {
    override fun isManifestParsingEnabled() = false
}
