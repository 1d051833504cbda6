package org.valnoria.ldssa.receiver;

/**
 * Entry point through which the singleton component injects ShareIntentReceiver. The component
 * fills the receiver itself, so this interface declares no methods.
 */
public interface ShareIntentReceiver_GeneratedInjector {
    void injectShareIntentReceiver(ShareIntentReceiver shareIntentReceiver);
}
