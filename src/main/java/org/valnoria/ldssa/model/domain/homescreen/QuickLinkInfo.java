package org.valnoria.ldssa.model.domain.homescreen;

import org.valnoria.mobile.image.ImageRenditions;

/**
 * Implementations supply a title, image renditions and an image asset id.
 */
public abstract class QuickLinkInfo {
    public abstract String getTitle();

    public abstract ImageRenditions getImageRenditions();

    public abstract String getImageAssetId_bVEZgvs();
}
