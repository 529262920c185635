/*
 * Declares six binder calls: two take a wrapper and an int, and four return values and declare
 * RemoteException.
 */
package maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface MapViewDelegate extends IInterface {
    void setLifecycleState(p4.b_2 wrapper, int value);

    void setMapLoadState(p4.b_2 wrapper, int value);

    e5.c_2 getFragmentDelegate(p4.b_2 wrapper) throws RemoteException;

    y4.f_2 getCameraListener() throws RemoteException;

    e5.a_2 getMapDelegate() throws RemoteException;

    int getRemoteVersion() throws RemoteException;
}
