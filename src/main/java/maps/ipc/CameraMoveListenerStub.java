/*
 * Receives camera-move calls on the IOnCameraMoveListener binder and passes them to the address
 * map activity's onCameraMove.
 */
package maps.ipc;

import android.os.Parcel;

import app.address.CameraMoveHandler;

import com.pririnex.daldazo.address_management.views.AddAddressMapsActivity;

public abstract class CameraMoveListenerStub extends y4.b_2 implements e5.s_2 {

    public CameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    public final boolean e(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                // Forward the camera move to the address map screen.
                AddAddressMapsActivity activity = ((CameraMoveHandler) ((d5.k_2) this).a).activity;
                activity.onCameraMove();
                // Only code 1 writes to the reply. Any other code returns false and leaves both
                // parcels untouched.
                parcel2.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
