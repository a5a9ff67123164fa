package handlers;

import callbacks.AdResult;

/** Receives the consent form's result; null means no error. */
public interface ResultHandler {
    void onResult(AdResult result);
}
