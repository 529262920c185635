package app.address;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.pririnex.daldazo.address_management.views.SelectLocationActivity;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.e0_2;

import java.util.List;

@bc.e_2(c = "com.pririnex.daldazo.address_management.views.SelectLocationActivity$getAddresses$deferredResult$1",
        f = "SelectLocationActivity.kt", l = {}, m = "invokeSuspend")
public final class GeocodeSuspendLambda extends bc.i_2 implements fc.p_2 {

    public final SelectLocationActivity activity;
    public final LatLng latLng;

    public GeocodeSuspendLambda(SelectLocationActivity selectLocationActivity, LatLng latLng,
                                zb.d_2<? super GeocodeSuspendLambda> continuation) {
        super(2, (zb.d_2) continuation);
        this.activity = selectLocationActivity;
        this.latLng = latLng;
    }

    @Override
    public final zb.d_2<wb.j_2> r(Object obj, zb.d_2<?> continuation) {
        return (zb.d_2<wb.j_2>) (zb.d_2) new GeocodeSuspendLambda(this.activity, this.latLng,
                (zb.d_2) continuation);
    }

    @Override
    public Object j(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body at once.
        return new GeocodeSuspendLambda(this.activity, this.latLng, (zb.d_2) obj2)
                .t(wb.j_2.a);
    }

    @Override
    public final Object t(Object obj) {
        try {
            e0_2.z(obj);
            Geocoder geocoder = (Geocoder) this.activity.geocoder.getValue();
            LatLng latLng = this.latLng;
            // Asks for at most one result. The returned list can be empty when nothing matches,
            // and the lookup can throw, for example IOException.
            List<Address> fromLocation = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            Intrinsics.checkNotNullExpressionValue(fromLocation, "geoCoder.getFromLocation\u2026ude, latLng.longitude, 1)");
            return fromLocation;
        } catch (Throwable th) {
            // Any failure, checked ones included, propagates unchanged to the caller instead of
            // being wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
