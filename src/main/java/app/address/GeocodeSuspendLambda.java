/*
 * Runs one reverse-geocoding lookup as a coroutine body, turning the stored coordinates into at
 * most one android.location.Address with the activity's geocoder and returning that list. create
 * and invoke each build a fresh instance with the same activity and coordinates. invoke runs the
 * body at once, with Unit as the resume value.
 */
package app.address;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.pririnex.daldazo.address_management.views.SelectLocationActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@DebugMetadata(c = "com.pririnex.daldazo.address_management.views.SelectLocationActivity$getAddresses$deferredResult$1",
        f = "SelectLocationActivity.kt", l = {}, m = "invokeSuspend")
public final class GeocodeSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SelectLocationActivity activity;
    public final LatLng latLng;

    public GeocodeSuspendLambda(SelectLocationActivity selectLocationActivity, LatLng latLng,
                                Continuation<? super GeocodeSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.activity = selectLocationActivity;
        this.latLng = latLng;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GeocodeSuspendLambda(this.activity, this.latLng,
                (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return new GeocodeSuspendLambda(this.activity, this.latLng, (Continuation) obj2)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // If the coroutine was resumed with a failure, that failure is thrown here before any
            // lookup.
            ResultKt.throwOnFailure(obj);
            Geocoder geocoder = (Geocoder) this.activity.geocoder.getValue();
            LatLng latLng = this.latLng;
            // Asks for at most one result; the list is empty when no address matches the point.
            List<Address> fromLocation = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            Intrinsics.checkNotNullExpressionValue(fromLocation, "geoCoder.getFromLocation\u2026ude, latLng.longitude, 1)");
            return fromLocation;
        } catch (Throwable th) {
            // Any Throwable, including a checked IOException from the geocoder, is rethrown
            // unchanged to the awaiting caller.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
