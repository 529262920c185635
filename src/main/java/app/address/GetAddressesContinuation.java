/*
 * Holds the state of the activity's suspending reverseGeocode call between suspension and
 * resumption. On resume, invokeSuspend stores the result in arg2, sets the top bit of label, and
 * calls reverseGeocode again with this object. Under the usual Kotlin coroutine convention, that
 * bit tells the function it is resuming rather than starting fresh.
 */
package app.address;

import com.pririnex.daldazo.address_management.views.SelectLocationActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pririnex.daldazo.address_management.views.SelectLocationActivity",
        f = "SelectLocationActivity.kt", l = 515, m = "getAddresses")
public final class GetAddressesContinuation extends ContinuationImpl {

    public Object arg0;
    public Object arg1;
    public Object arg2;
    public int label;
    public final SelectLocationActivity activity;

    public GetAddressesContinuation(SelectLocationActivity selectLocationActivity,
                                    Continuation<? super GetAddressesContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = selectLocationActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.arg2 = obj;
        this.label |= Integer.MIN_VALUE;
        return SelectLocationActivity.reverseGeocode(this.activity, null, this);
    }
}
