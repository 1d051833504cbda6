/*
 * Gives a family of broadcast receivers one shared base that fills their dependencies from the
 * app's Hilt singleton component before a broadcast is handled. The constructor fixes a class id,
 * and inject maps that id to one of thirteen private methods. Each of those methods fetches the
 * generated component for the given context, casts the component and this object to the matching
 * types, and performs the injection. onReceive sends every broadcast through inject. The volatile
 * injected flag and its lock make an instance inject only until one attempt succeeds, even when
 * broadcasts arrive on several threads.
 */
package org.valnoria.ldssa.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import kotlinx.coroutines.CoroutineScope;

import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$SingletonCImpl;
import org.valnoria.ldssa.media.MediaManager;
import org.valnoria.ldssa.ui.notification.receiver.BannerEventNotificationReceiver;
import org.valnoria.ldssa.ui.notification.receiver.BannerEventNotificationReceiver_GeneratedInjector;
import org.valnoria.ldssa.ui.notification.receiver.EldersQuorumAdminNotificationReceiver;
import org.valnoria.ldssa.ui.notification.receiver.EldersQuorumAdminNotificationReceiver_GeneratedInjector;
import org.valnoria.ldssa.ui.notification.receiver.EldersQuorumMemberNotificationReceiver;
import org.valnoria.ldssa.ui.notification.receiver.EldersQuorumMemberNotificationReceiver_GeneratedInjector;
import org.valnoria.ldssa.ui.notification.receiver.HymnsAdminNotificationReceiver;
import org.valnoria.ldssa.ui.notification.receiver.HymnsAdminNotificationReceiver_GeneratedInjector;
import org.valnoria.ldssa.ui.notification.receiver.PrayerStudyNotificationReceiver;
import org.valnoria.ldssa.ui.notification.receiver.PrayerStudyNotificationReceiver_GeneratedInjector;
import org.valnoria.ldssa.ui.notification.receiver.QuoteOfTheDayNotificationReceiver;
import org.valnoria.ldssa.ui.notification.receiver.QuoteOfTheDayNotificationReceiver_GeneratedInjector;
import org.valnoria.ldssa.ui.notification.receiver.ReliefSocietyAdminNotificationReceiver;
import org.valnoria.ldssa.ui.notification.receiver.ReliefSocietyAdminNotificationReceiver_GeneratedInjector;
import org.valnoria.ldssa.ui.notification.receiver.ReliefSocietyMemberNotificationReceiver;
import org.valnoria.ldssa.ui.notification.receiver.ReliefSocietyMemberNotificationReceiver_GeneratedInjector;
import org.valnoria.ldssa.ui.notification.receiver.SleepTimerReceiver;
import org.valnoria.ldssa.ui.notification.receiver.SleepTimerReceiver_GeneratedInjector;
import org.valnoria.ldssa.ui.notification.receiver.StudyPlansReminderNotificationReceiver;
import org.valnoria.ldssa.ui.notification.receiver.StudyPlansReminderNotificationReceiver_GeneratedInjector;
import org.valnoria.ldssa.ui.notification.receiver.VerseOfTheDayNotificationReceiver;
import org.valnoria.ldssa.ui.notification.receiver.VerseOfTheDayNotificationReceiver_GeneratedInjector;
import org.valnoria.ldssa.util.ShareUtil;
import org.valnoria.media.model.repository.MediaLibraryPlayerRepository;

/**
 * Concrete receivers extend this class and pass their own id. The id must name the same class as
 * the object, because each inject method casts this to that class; a mismatch throws
 * ClassCastException.
 */
public abstract class Hilt_ShareIntentReceiver extends BroadcastReceiver {
    // Selects which receiver subclass this instance injects as
    public final int classId;
    /**
     * Stays false until the selected inject method finishes. It is volatile so that the unlocked
     * first check in each inject method sees a write made under the lock by another thread. If
     * injection throws, the flag stays false and the next broadcast tries again.
     */
    public volatile boolean injected;
    /**
     * Monitor for the double-checked blocks. A new object is created per instance in the
     * constructor, so separate receiver instances never contend for the same lock.
     */
    public final Object injectedLock;

    /**
     * Ids 0 to 11 each pick a specific receiver in inject. Any other value, for example 12 or -1,
     * falls to the default branch and injects as the verse-of-the-day receiver. The id is final,
     * so one instance only ever uses one inject path.
     */
    public Hilt_ShareIntentReceiver(int classId) {
        super();

        this.classId = classId;
        this.injected = false;
        this.injectedLock = new Object();
    }

    /**
     * Double-checked locking is used here. The outer test lets later broadcasts skip the lock
     * entirely. The inner test stops a thread that waited on the lock from injecting a second
     * time. Reached for class id 1.
     */
    private void injectDownloadManagerReceiver(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    // generatedComponent returns the Hilt component for the context. It is cast
                    // first to this receiver's injector interface and then to the singleton
                    // implementation, whose inject method assigns the receiver's fields.
                    DownloadManagerReceiver_GeneratedInjector injector = (DownloadManagerReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((DaggerApp_HiltComponents_SingletonC$SingletonCImpl) injector).injectDownloadManagerReceiver((DownloadManagerReceiver) this);
                    // Written last, so a thread that reads true without the lock is guaranteed to
                    // see every field the inject call assigned.
                    injected = true;
                }
            }
        }
    }

    /**
     * Reached for class id 0. Unlike the other paths, it does not call an inject method on the
     * component. Instead it reads shareUtilProvider and assigns the single field shareUtil itself.
     * Any other field on the share receiver is therefore left untouched by this path.
     */
    private void injectShareIntentReceiver(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ShareIntentReceiver_GeneratedInjector injector = (ShareIntentReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((ShareIntentReceiver) this).shareUtil = (ShareUtil) ((DaggerApp_HiltComponents_SingletonC$SingletonCImpl) injector).shareUtilProvider.get();
                    // Set only after shareUtil is assigned, so the volatile write publishes that
                    // field to threads that check injected without locking.
                    injected = true;
                }
            }
        }
    }

    /**
     * Same lock-and-flag pattern as the download-manager path, with casts to the banner-event
     * receiver and its injector; reached for class id 2.
     */
    private void injectBannerEventNotificationReceiver(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    BannerEventNotificationReceiver_GeneratedInjector injector = (BannerEventNotificationReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((DaggerApp_HiltComponents_SingletonC$SingletonCImpl) injector).injectBannerEventNotificationReceiver((BannerEventNotificationReceiver) this);
                    injected = true;
                }
            }
        }
    }

    /**
     * Class id 3. Follows the same double-checked sequence; only the injector type, receiver cast
     * and component inject method differ.
     */
    private void injectEldersQuorumAdminNotificationReceiver(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    EldersQuorumAdminNotificationReceiver_GeneratedInjector injector = (EldersQuorumAdminNotificationReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((DaggerApp_HiltComponents_SingletonC$SingletonCImpl) injector).injectEldersQuorumAdminNotificationReceiver((EldersQuorumAdminNotificationReceiver) this);
                    injected = true;
                }
            }
        }
    }

    /**
     * Class id 4. Same sequence, using the elders quorum member injector and receiver types.
     */
    private void injectEldersQuorumMemberNotificationReceiver(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    EldersQuorumMemberNotificationReceiver_GeneratedInjector injector = (EldersQuorumMemberNotificationReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((DaggerApp_HiltComponents_SingletonC$SingletonCImpl) injector).injectEldersQuorumMemberNotificationReceiver((EldersQuorumMemberNotificationReceiver) this);
                    injected = true;
                }
            }
        }
    }

    /**
     * Class id 5. Same sequence, using the hymns admin injector and receiver types.
     */
    private void injectHymnsAdminNotificationReceiver(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    HymnsAdminNotificationReceiver_GeneratedInjector injector = (HymnsAdminNotificationReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((DaggerApp_HiltComponents_SingletonC$SingletonCImpl) injector).injectHymnsAdminNotificationReceiver((HymnsAdminNotificationReceiver) this);
                    injected = true;
                }
            }
        }
    }

    /**
     * Class id 6. Same sequence, using the prayer study injector and receiver types.
     */
    private void injectPrayerStudyNotificationReceiver(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    PrayerStudyNotificationReceiver_GeneratedInjector injector = (PrayerStudyNotificationReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((DaggerApp_HiltComponents_SingletonC$SingletonCImpl) injector).injectPrayerStudyNotificationReceiver((PrayerStudyNotificationReceiver) this);
                    injected = true;
                }
            }
        }
    }

    /**
     * Class id 7. Same sequence, using the quote-of-the-day injector and receiver types.
     */
    private void injectQuoteOfTheDayNotificationReceiver(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    QuoteOfTheDayNotificationReceiver_GeneratedInjector injector = (QuoteOfTheDayNotificationReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((DaggerApp_HiltComponents_SingletonC$SingletonCImpl) injector).injectQuoteOfTheDayNotificationReceiver((QuoteOfTheDayNotificationReceiver) this);
                    injected = true;
                }
            }
        }
    }

    /**
     * Class id 8. Same sequence, using the relief society admin injector and receiver types.
     */
    private void injectReliefSocietyAdminNotificationReceiver(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ReliefSocietyAdminNotificationReceiver_GeneratedInjector injector = (ReliefSocietyAdminNotificationReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((DaggerApp_HiltComponents_SingletonC$SingletonCImpl) injector).injectReliefSocietyAdminNotificationReceiver((ReliefSocietyAdminNotificationReceiver) this);
                    injected = true;
                }
            }
        }
    }

    /**
     * Class id 9. Same sequence, using the relief society member injector and receiver types.
     */
    private void injectReliefSocietyMemberNotificationReceiver(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ReliefSocietyMemberNotificationReceiver_GeneratedInjector injector = (ReliefSocietyMemberNotificationReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((DaggerApp_HiltComponents_SingletonC$SingletonCImpl) injector).injectReliefSocietyMemberNotificationReceiver((ReliefSocietyMemberNotificationReceiver) this);
                    injected = true;
                }
            }
        }
    }

    /**
     * Class id 10. Same lock-and-flag pattern as the other paths, with the casts and the inject
     * call split over named locals.
     */
    private void injectSleepTimerReceiver(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    // The component's inject method fills the receiver's fields. injected is set
                    // only after it returns, so a thread passing the volatile check sees them all.
                    SleepTimerReceiver_GeneratedInjector injector = (SleepTimerReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    // The cast of this happens before the component call. An object that is not a
                    // SleepTimerReceiver therefore throws before any injection runs, and injected
                    // stays false.
                    SleepTimerReceiver receiver = (SleepTimerReceiver) this;
                    DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl = (DaggerApp_HiltComponents_SingletonC$SingletonCImpl) injector;
                    impl.injectSleepTimerReceiver(receiver);
                    injected = true;
                }
            }
        }
    }

    /**
     * Class id 11. Same sequence, using the study plans reminder injector and receiver types.
     */
    private void injectStudyPlansReminderNotificationReceiver(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    StudyPlansReminderNotificationReceiver_GeneratedInjector injector = (StudyPlansReminderNotificationReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((DaggerApp_HiltComponents_SingletonC$SingletonCImpl) injector).injectStudyPlansReminderNotificationReceiver((StudyPlansReminderNotificationReceiver) this);
                    injected = true;
                }
            }
        }
    }

    /**
     * Reached from the default branch, so it handles every id outside 0 to 11. If the object is
     * not a VerseOfTheDayNotificationReceiver, the cast fails and the flag remains false.
     */
    private void injectVerseOfTheDayNotificationReceiver(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    VerseOfTheDayNotificationReceiver_GeneratedInjector injector = (VerseOfTheDayNotificationReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((DaggerApp_HiltComponents_SingletonC$SingletonCImpl) injector).injectVerseOfTheDayNotificationReceiver((VerseOfTheDayNotificationReceiver) this);
                    injected = true;
                }
            }
        }
    }

    /**
     * Public and final, so subclasses can run injection themselves. Once injected is true, a
     * repeated call costs one volatile read inside the chosen method. The ids do not follow
     * declaration order: 0 selects the share receiver and 1 the download-manager receiver.
     */
    public final void inject(Context context) {
        switch (classId) {
            case 0:
                injectShareIntentReceiver(context);
                break;
            case 1:
                injectDownloadManagerReceiver(context);
                break;
            case 2:
                injectBannerEventNotificationReceiver(context);
                break;
            case 3:
                injectEldersQuorumAdminNotificationReceiver(context);
                break;
            case 4:
                injectEldersQuorumMemberNotificationReceiver(context);
                break;
            case 5:
                injectHymnsAdminNotificationReceiver(context);
                break;
            case 6:
                injectPrayerStudyNotificationReceiver(context);
                break;
            case 7:
                injectQuoteOfTheDayNotificationReceiver(context);
                break;
            case 8:
                injectReliefSocietyAdminNotificationReceiver(context);
                break;
            case 9:
                injectReliefSocietyMemberNotificationReceiver(context);
                break;
            case 10:
                injectSleepTimerReceiver(context);
                break;
            case 11:
                injectStudyPlansReminderNotificationReceiver(context);
                break;
            // Catches every id not listed above. An out-of-range id such as 13 still selects the
            // verse-of-the-day path rather than skipping injection.
            default:
                injectVerseOfTheDayNotificationReceiver(context);
                break;
        }
    }

    /**
     * Every case, default included, makes the same inject call, so for any classId this amounts to
     * a single inject(context), and the intent is not read here. A subclass that overrides
     * onReceive has its fields injected only if this method runs.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (classId) {
            case 0:
                inject(context);
                break;
            case 1:
                inject(context);
                break;
            case 2:
                inject(context);
                break;
            case 3:
                inject(context);
                break;
            case 4:
                inject(context);
                break;
            case 5:
                inject(context);
                break;
            case 6:
                inject(context);
                break;
            case 7:
                inject(context);
                break;
            case 8:
                inject(context);
                break;
            case 9:
                inject(context);
                break;
            case 10:
                inject(context);
                break;
            case 11:
                inject(context);
                break;
            default:
                inject(context);
                break;
        }
    }
}
