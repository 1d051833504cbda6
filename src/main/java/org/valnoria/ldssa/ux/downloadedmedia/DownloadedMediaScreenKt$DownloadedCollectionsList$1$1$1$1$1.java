/*
 * Click callback for one row of the downloaded collections list. It captures the screen's UI state
 * and the row's collection, and on invoke it either opens that collection or asks to delete it,
 * depending on classId.
 */
package org.valnoria.ldssa.ux.downloadedmedia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaCollection;
import org.valnoria.ldssa.ux.annotations.tags.TagsScreenKt$$ExternalSyntheticLambda24;

public final class DownloadedMediaScreenKt$DownloadedCollectionsList$1$1$1$1$1 implements Function0 {
    // 0 = open the collection, otherwise delete it.
    public final int classId;
    /**
     * The state's callbacks are looked up each time invoke runs, not when the row is built.
     */
    public final DownloadedMediaUiState uiState;
    public final DownloadedMediaCollection downloadedMediaCollection;

    public DownloadedMediaScreenKt$DownloadedCollectionsList$1$1$1$1$1(DownloadedMediaUiState downloadedMediaUiState, DownloadedMediaCollection downloadedMediaCollection, int i) {
        this.classId = i;
        this.uiState = downloadedMediaUiState;
        this.downloadedMediaCollection = downloadedMediaCollection;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return openCollection(this.uiState, this.downloadedMediaCollection);
            default:
                return deleteCollection(this.uiState, this.downloadedMediaCollection);
        }
    }

    private Unit openCollection(DownloadedMediaUiState downloadedMediaUiState, DownloadedMediaCollection downloadedMediaCollection) {
        TagsScreenKt$$ExternalSyntheticLambda24 onCollectionClick = downloadedMediaUiState.onCollectionClick;
        // Opening passes only the collection's item id and audio type, so the handler has to work
        // from those two values.
        onCollectionClick.invoke(downloadedMediaCollection.itemId, downloadedMediaCollection.audioType);
        return Unit.INSTANCE;
    }

    private Unit deleteCollection(DownloadedMediaUiState downloadedMediaUiState, DownloadedMediaCollection downloadedMediaCollection) {
        // Deleting hands over the whole collection object, unlike opening.
        downloadedMediaUiState.onDeleteCollectionClick.invoke(downloadedMediaCollection);
        return Unit.INSTANCE;
    }
}
