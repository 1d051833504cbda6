/*
 * Sets up a PdsSyncWorker with preferences, a PdsSync object and an account utility. The three
 * providers passed in at construction are each read once per injectMembers call, in the order
 * prefs, sync, account util. Every value goes straight into the matching worker field.
 */
package org.valnoria.ldssa.work;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldsaccount.wam.WamAccountUtil;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.sync.pds.PdsSync;

public final class PdsSyncWorker_MembersInjector implements MembersInjector<PdsSyncWorker> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<PdsSync> pdsSyncProvider;

  private final Provider<WamAccountUtil> wamAccountUtilProvider;

  public PdsSyncWorker_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<PdsSync> pdsSyncProvider, Provider<WamAccountUtil> wamAccountUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.pdsSyncProvider = pdsSyncProvider;
    this.wamAccountUtilProvider = wamAccountUtilProvider;
  }

  public static MembersInjector<PdsSyncWorker> create(Provider<Prefs> prefsProvider,
      Provider<PdsSync> pdsSyncProvider, Provider<WamAccountUtil> wamAccountUtilProvider) {
    return new PdsSyncWorker_MembersInjector(prefsProvider, pdsSyncProvider, wamAccountUtilProvider);
  }

  /**
   * Works on a worker that already exists, so the fields are filled after its constructor has
   * finished, not during it; a second call replaces all three values.
   */
  @Override
  public void injectMembers(PdsSyncWorker instance) {
    injectPrefs(instance, prefsProvider.get());
    injectPdsSync(instance, pdsSyncProvider.get());
    injectWamAccountUtil(instance, wamAccountUtilProvider.get());
  }

  public static void injectPrefs(PdsSyncWorker instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectPdsSync(PdsSyncWorker instance, PdsSync pdsSync) {
    instance.pdsSync = pdsSync;
  }

  public static void injectWamAccountUtil(PdsSyncWorker instance, WamAccountUtil wamAccountUtil) {
    instance.wamAccountUtil = wamAccountUtil;
  }
}
