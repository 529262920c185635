/*
 * Drives a remote map fragment over a binder under the IMapFragmentDelegate descriptor, with one
 * fixed code per call. Each method builds a parcel from g() holding its arguments. Calls without a
 * result go through l0, while a0 and f0 go through e and recycle the reply after reading it.
 * Methods without arguments send an empty parcel, for example onLowMemory with code 9.
 */
package maps.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapFragmentDelegateProxy extends y4.a_2 implements e5.c_2 {

    public MapFragmentDelegateProxy(final IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 0);
    }

    @Override
    public void x(final p4.b_2 wrapper, final GoogleMapOptions googleMapOptions, final Bundle bundle) {
        final Parcel data = this.g();
        // Parcels are read back in write order, so wrapper, options and bundle must stay in this
        // sequence.
        y4.c_2.b(data, wrapper);
        y4.c_2.a(data, googleMapOptions);
        y4.c_2.a(data, bundle);
        this.l0(2, data);
    }

    @Override
    public void i0(final Bundle bundle) {
        final Parcel data = this.g();
        y4.c_2.a(data, bundle);
        this.l0(3, data);
    }

    @Override
    public p4.b_2 a0(final p4.b_2 inflater, final p4.b_2 container, final Bundle bundle) throws RemoteException {
        final Parcel data = this.g();
        y4.c_2.b(data, inflater);
        y4.c_2.b(data, container);
        y4.c_2.a(data, bundle);
        final Parcel reply = this.e(4, data);
        final p4.b_2 result = p4.b_2.a_2.o0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public void N() {
        this.l0(5, this.g());
    }

    @Override
    public void V() {
        this.l0(6, this.g());
    }

    @Override
    public void Y() {
        this.l0(7, this.g());
    }

    @Override
    public void j() {
        this.l0(8, this.g());
    }

    @Override
    public void onLowMemory() {
        this.l0(9, this.g());
    }

    @Override
    public void f0(final Bundle bundle) throws RemoteException {
        final Parcel data = this.g();
        y4.c_2.a(data, bundle);
        final Parcel reply = this.e(10, data);
        // A non-zero first int means the reply carries bundle contents, which are read back into
        // the caller's own bundle. A zero leaves that bundle unchanged.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public void X(final e5.f_2 callback) {
        final Parcel data = this.g();
        y4.c_2.b(data, callback);
        this.l0(12, data);
    }

    @Override
    public void f() {
        this.l0(16, this.g());
    }

    @Override
    public void i() {
        this.l0(15, this.g());
    }
}
