/*
 * Sends map commands across a binder under the IGoogleMapDelegate descriptor. Every method starts
 * a parcel from g(), writes its arguments in order and passes the parcel with a fixed code.
 * Methods with no result use l0. e0 and v use e, read a binder from the reply, and recycle the
 * reply before returning.
 */
package maps.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.MarkerOptions;

public final class MapDelegateProxy extends y4.a_2 implements e5.b_2 {

    public MapDelegateProxy(final IBinder b) {
        super(b, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 0);
    }

    @Override
    public void E(p4.b_2 cameraUpdate) {
        Parcel p = g();
        y4.c_2.b(p, cameraUpdate);
        l0(4, p);
    }

    @Override
    public void n(final e5.j_2 onMarkerClickListener) {
        Parcel p = g();
        y4.c_2.b(p, onMarkerClickListener);
        l0(30, p);
    }

    @Override
    public void c0(e5.s_2 listener) {
        Parcel p = g();
        y4.c_2.b(p, listener);
        l0(97, p);
    }

    @Override
    public void clear() {
        Parcel p = g();
        l0(14, p);
    }

    @Override
    public y4.i_2 e0(MarkerOptions markerOptions) throws RemoteException {
        Parcel p = g();
        y4.c_2.a(p, markerOptions);
        Parcel p2 = e(11, p);
        y4.i_2 marker = y4.h_2.g(p2.readStrongBinder());
        p2.recycle();
        return marker;
    }

    @Override
    public void l(p4.b_2 cameraUpdate) {
        Parcel p = g();
        y4.c_2.b(p, cameraUpdate);
        l0(5, p);
    }


    @Override
    public void S(boolean z) {
        Parcel p = g();
        // The flag travels as an int, with true as 1 and false as 0.
        p.writeInt(z ? 1 : 0);
        l0(22, p);
    }

    @Override
    public e5.d_2 v() throws RemoteException {
        Parcel p = g();
        Parcel p2 = e(25, p);
        IBinder binder = p2.readStrongBinder();
        e5.d_2 iUiSettingsDelegate;
        // A null binder in the reply yields null rather than a wrapper.
        if (binder == null) {
            iUiSettingsDelegate = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            // When the binder lives in this process, queryLocalInterface returns the local object
            // and it is used directly. Otherwise the binder is wrapped in a new e5.l_2.
            if (queryLocalInterface instanceof e5.d_2) {
                iUiSettingsDelegate = (e5.d_2) queryLocalInterface;
            } else {
                iUiSettingsDelegate = new e5.l_2(binder);
            }
        }
        p2.recycle();
        return iUiSettingsDelegate;
    }

    @Override
    public void u(e5.h_2 onCameraIdleListener) {
        Parcel p = g();
        y4.c_2.b(p, onCameraIdleListener);
        l0(99, p);
    }


}
