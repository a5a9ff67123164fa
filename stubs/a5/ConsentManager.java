/* Stand-in for the consent SDK's consent-information service: keeps the update state; ads may always be requested. */
package a5;

public final class ConsentManager {
    public final Object lock = new Object();
    public boolean updateRequested;
    public final ConsentUpdater updater = new ConsentUpdater();

    /** No consent is needed here, so ads may always be requested. */
    public boolean canRequestAds() {
        return true;
    }
}
