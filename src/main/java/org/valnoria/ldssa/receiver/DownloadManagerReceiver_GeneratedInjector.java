package org.valnoria.ldssa.receiver;

/**
 * Entry point through which the singleton component injects DownloadManagerReceiver. The component
 * fills the receiver itself, so this interface declares no methods.
 */
public interface DownloadManagerReceiver_GeneratedInjector {
    void injectDownloadManagerReceiver(DownloadManagerReceiver downloadManagerReceiver);
}
