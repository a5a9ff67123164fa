/*
 * Passes a consent form result straight on to the wrapped ad callback, which must also implement
 * ResultHandler or the cast in onResult fails.
 */
package app.ads;

import handlers.ResultHandler;

import callbacks.FormCallbacks;

import callbacks.AdResult;

public final class ForwardingListener implements FormCallbacks.ResultListener {

        public final AdSdkHolder.AdCallback delegate;

        public ForwardingListener(AdSdkHolder.AdCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void onResult(AdResult result) {
            ((ResultHandler) delegate).onResult(result);
        }

}
