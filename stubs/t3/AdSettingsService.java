/* Stand-in for the ad SDK's settings service binder: only stores what it is given. */
package t3;

import android.os.RemoteException;

import v4.AdapterCreator;

public final class AdSettingsService {
    public InitStatusListener initListener;
    public AdapterCreator adapterCreator;

    public void setInitListener(InitStatusListener listener) throws RemoteException {
        this.initListener = listener;
    }

    public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
        this.adapterCreator = creator;
    }
}
