package org.valnoria.ldssa.shared.model.domain.homescreen;

import org.valdaza.mobile.commons.data.ImageAssetId;
import org.valdaza.mobile.commons.image.ImageRenditions;

/**
 * Implementations supply an image, as an asset id plus renditions, and a title.
 */
public abstract class QuickLinkInfo {
    public abstract ImageAssetId getImageAssetId();

    public abstract ImageRenditions getImageRenditions();

    public abstract String getTitle();
}
