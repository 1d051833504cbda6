/*
 * Holds what an image viewer shows and can do: a title, the image asset id, and two one-argument
 * callbacks for share and print. It has value-style equals, hashCode and toString built from those
 * fields.
 */
package org.valnoria.ldssa.ux.image;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.ColumnScope$_CC;

import org.valdaza.mobile.commons.data.ImageAssetId;

public final class ImageViewerUiState {
    public final ImageAssetId imageAssetId;
    public final Function1 printImage;
    public final Function1 shareImage;
    public final String title;

    public ImageViewerUiState(String title, ImageAssetId imageAssetId, Function1 shareImage, Function1 printImage) {
        this.title = title;
        this.imageAssetId = imageAssetId;
        this.shareImage = shareImage;
        this.printImage = printImage;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageViewerUiState)) {
            return false;
        }
        ImageViewerUiState imageViewerUiState = (ImageViewerUiState) obj;
        // Compares all four fields. None are null-checked, so a null title, asset id or callback
        // in this object throws NullPointerException here.
        return this.title.equals(imageViewerUiState.title) && this.imageAssetId.equals(imageViewerUiState.imageAssetId) && this.shareImage.equals(imageViewerUiState.shareImage) && this.printImage.equals(imageViewerUiState.printImage);
    }

    public final int hashCode() {
        // Folds title, imageAssetId.value, shareImage and printImage into one hash, multiplying by
        // 31 between steps. The first two are combined through ColumnScope$_CC.m.
        return this.printImage.hashCode() + ((this.shareImage.hashCode() + ColumnScope$_CC.m(this.title.hashCode() * 31, 31, this.imageAssetId.value)) * 31);
    }

    public final String toString() {
        return "ImageViewerUiState(title=" + this.title + ", imageAssetId=" + this.imageAssetId + ", shareImage=" + this.shareImage + ", printImage=" + this.printImage + ")";
    }
}
