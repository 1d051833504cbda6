/*
 * Declares the abstract Room database for the gl package: fifteen abstract accessors, each
 * returning a concrete DAO implementation class rather than an abstract DAO type. It holds no
 * state or logic of its own. A concrete subclass has to implement every accessor before Room can
 * build the database.
 */
package org.valnoria.ldssa.shared.model.db.gl;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.gl.bannernotified.BannerNotifiedDao_Impl;
import org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditem.ComeFollowMeCardItemDao_Impl;
import org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditemref.ComeFollowMeCardItemRefDao_Impl;
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudioDao_Impl;
import org.valnoria.ldssa.shared.model.db.gl.downloadedcatalog.DownloadedCatalogDao_Impl;
import org.valnoria.ldssa.shared.model.db.gl.downloadeditem.DownloadedItemDao_Impl;
import org.valnoria.ldssa.shared.model.db.gl.downloadedmusicxml.DownloadedMusicXmlDao_Impl;
import org.valnoria.ldssa.shared.model.db.gl.downloadedpdf.DownloadedPdfDao_Impl;
import org.valnoria.ldssa.shared.model.db.gl.downloadedvideo.DownloadedVideoDao_Impl;
import org.valnoria.ldssa.shared.model.db.gl.downloadqueueitem.DownloadQueueItemDao_Impl;
import org.valnoria.ldssa.shared.model.db.gl.forcecatalogversion.ForceCatalogVersionDao_Impl;
import org.valnoria.ldssa.shared.model.db.gl.ftsremovequeue.FtsRemoveQueueDao_Impl;
import org.valnoria.ldssa.shared.model.db.gl.mediaplaybackposition.MediaPlaybackPositionDao_Impl;
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaCollectionDao_Impl;
import org.valnoria.ldssa.shared.model.db.gl.rolecatalog.RoleCatalogDao_Impl;

public abstract class GlDatabase extends RoomDatabase {
    /**
     * Return types are the _Impl classes, so renaming a DAO implementation class means updating
     * its accessor here and in the concrete subclass.
     */
    public abstract BannerNotifiedDao_Impl bannerNotifiedDao();

    public abstract ComeFollowMeCardItemDao_Impl comeFollowMeCardItemDao();

    public abstract ComeFollowMeCardItemRefDao_Impl comeFollowMeCardItemRefDao();

    /**
     * The accessors are independent; none needs another to have been called first.
     */
    public abstract DownloadQueueItemDao_Impl downloadQueueItemDao();

    public abstract DownloadedAudioDao_Impl downloadedAudioDao();

    public abstract DownloadedCatalogDao_Impl downloadedCatalogDao();

    public abstract DownloadedItemDao_Impl downloadedItemDao();

    /**
     * Unlike its neighbours, this implementation lives in the gl.other package rather than in a
     * package named after it.
     */
    public abstract DownloadedMediaCollectionDao_Impl downloadedMediaCollectionDao();

    public abstract DownloadedMusicXmlDao_Impl downloadedMusicXmlDao();

    public abstract DownloadedPdfDao_Impl downloadedPdfDao();

    public abstract DownloadedVideoDao_Impl downloadedVideoDao();

    public abstract ForceCatalogVersionDao_Impl forceCatalogVersionDao();

    public abstract FtsRemoveQueueDao_Impl ftsRemoveQueueDao();

    public abstract MediaPlaybackPositionDao_Impl mediaPlaybackPositionDao();

    /**
     * Last of the fifteen accessors. Adding a DAO means adding an abstract method here and
     * implementing it in the concrete subclass.
     */
    public abstract RoleCatalogDao_Impl roleCatalogDao();
}
