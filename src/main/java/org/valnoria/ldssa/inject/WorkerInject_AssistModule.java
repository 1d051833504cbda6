/*
 * Registers twelve WorkerInjectFactory values in a Dagger map multibinding keyed by String. Each
 * value is bound with @Binds from a worker's *_AssistedFactory. Keys here are string literals
 * holding fully qualified worker class names, unlike class-literal keys, so a lookup has to use
 * that exact text.
 */
package org.valnoria.ldssa.inject;

import com.vikingsen.inject.worker.WorkerInjectFactory;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import org.valnoria.ldssa.work.AnalyticsSyncWorker_AssistedFactory;
import org.valnoria.ldssa.work.AnnotationSyncWorker_AssistedFactory;
import org.valnoria.ldssa.work.CatalogUpdateFtsPositionWorker_AssistedFactory;
import org.valnoria.ldssa.work.CatalogUpdateWorker_AssistedFactory;
import org.valnoria.ldssa.work.FontsUpdateWorker_AssistedFactory;
import org.valnoria.ldssa.work.FtsIndexWorker_AssistedFactory;
import org.valnoria.ldssa.work.FtsUnindexWorker_AssistedFactory;
import org.valnoria.ldssa.work.LanguagesUpdateWorker_AssistedFactory;
import org.valnoria.ldssa.work.ReminderAlarmWorker_AssistedFactory;
import org.valnoria.ldssa.work.RemoteConfigSyncWorker_AssistedFactory;
import org.valnoria.ldssa.work.StylesUpdateWorker_AssistedFactory;
import org.valnoria.ldssa.work.TipsUpdateWorker_AssistedFactory;

@Module
public abstract class WorkerInject_AssistModule {

  /**
   * The private constructor, together with abstract, keeps code outside the class from
   * instantiating or subclassing it.
   */
  private WorkerInject_AssistModule() {
  }

    /**
     * Nothing ties this string to a class. Renaming or moving AnalyticsSyncWorker leaves the key
     * stale without any compile error.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldssa.work.AnalyticsSyncWorker")
    abstract WorkerInjectFactory bind_org_valnoria_ldssa_work_AnalyticsSyncWorker(AnalyticsSyncWorker_AssistedFactory factory);
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldssa.work.AnnotationSyncWorker")
    abstract WorkerInjectFactory bind_org_valnoria_ldssa_work_AnnotationSyncWorker(AnnotationSyncWorker_AssistedFactory factory);
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldssa.work.CatalogUpdateFtsPositionWorker")
    abstract WorkerInjectFactory bind_org_valnoria_ldssa_work_CatalogUpdateFtsPositionWorker(CatalogUpdateFtsPositionWorker_AssistedFactory factory);
    /**
     * If two methods, here or in another module of the same component, bind the same string key,
     * Dagger rejects the graph as a duplicate map key.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldssa.work.CatalogUpdateWorker")
    abstract WorkerInjectFactory bind_org_valnoria_ldssa_work_CatalogUpdateWorker(CatalogUpdateWorker_AssistedFactory factory);
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldssa.work.FontsUpdateWorker")
    abstract WorkerInjectFactory bind_org_valnoria_ldssa_work_FontsUpdateWorker(FontsUpdateWorker_AssistedFactory factory);
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldssa.work.FtsIndexWorker")
    abstract WorkerInjectFactory bind_org_valnoria_ldssa_work_FtsIndexWorker(FtsIndexWorker_AssistedFactory factory);
    /**
     * FtsIndexWorker and FtsUnindexWorker differ only in their key strings. A typo in one would
     * silently detach that factory from its worker name.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldssa.work.FtsUnindexWorker")
    abstract WorkerInjectFactory bind_org_valnoria_ldssa_work_FtsUnindexWorker(FtsUnindexWorker_AssistedFactory factory);
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldssa.work.LanguagesUpdateWorker")
    abstract WorkerInjectFactory bind_org_valnoria_ldssa_work_LanguagesUpdateWorker(LanguagesUpdateWorker_AssistedFactory factory);
    /**
     * Dagger accepts the binding only if ReminderAlarmWorker_AssistedFactory is assignable to
     * WorkerInjectFactory.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldssa.work.ReminderAlarmWorker")
    abstract WorkerInjectFactory bind_org_valnoria_ldssa_work_ReminderAlarmWorker(ReminderAlarmWorker_AssistedFactory factory);
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldssa.work.RemoteConfigSyncWorker")
    abstract WorkerInjectFactory bind_org_valnoria_ldssa_work_RemoteConfigSyncWorker(RemoteConfigSyncWorker_AssistedFactory factory);
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldssa.work.StylesUpdateWorker")
    abstract WorkerInjectFactory bind_org_valnoria_ldssa_work_StylesUpdateWorker(StylesUpdateWorker_AssistedFactory factory);
    /**
     * This is the last entry. Adding a worker needs its _AssistedFactory import, a method of this
     * shape, and a key string equal to the worker's fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldssa.work.TipsUpdateWorker")
    abstract WorkerInjectFactory bind_org_valnoria_ldssa_work_TipsUpdateWorker(TipsUpdateWorker_AssistedFactory factory);
}
