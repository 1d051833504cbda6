/*
 * Holds the download and settings repositories for downloaded-media items. The constructor checks
 * both arguments with checkNotNullParameter, passing each parameter's name, before storing them in
 * final fields; no other behavior is defined here.
 */
package org.valnoria.ldssa.ux.downloadedmedia.items;

import kotlin.LazyKt__LazyKt;

import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.SettingsRepository;

public final class GetDownloadedMediaItemsUseCase {
   public final DownloadRepository downloadRepository;
   public final SettingsRepository settingsRepository;

   public GetDownloadedMediaItemsUseCase(DownloadRepository downloadRepository, SettingsRepository settingsRepository) {
      LazyKt__LazyKt.checkNotNullParameter(downloadRepository, "downloadRepository");
      LazyKt__LazyKt.checkNotNullParameter(settingsRepository, "settingsRepository");
      this.downloadRepository = downloadRepository;
      this.settingsRepository = settingsRepository;
   }
}
