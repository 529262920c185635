package app.address;

import com.pririnex.daldazo.address_management.views.SelectLocationActivity;

@bc.e_2(c = "com.pririnex.daldazo.address_management.views.SelectLocationActivity",
        f = "SelectLocationActivity.kt", l = 515, m = "getAddresses")
public final class GetAddressesContinuation extends bc.c_2 {

    public Object arg0;
    public Object arg1;
    public Object arg2;
    public int label;
    public final SelectLocationActivity activity;

    public GetAddressesContinuation(SelectLocationActivity selectLocationActivity,
                                    zb.d_2<? super GetAddressesContinuation> continuation) {
        super((zb.d_2) continuation);
        this.activity = selectLocationActivity;
    }

    /**
     * Keeps the resumed value in arg2 and sets the top bit of label (Integer.MIN_VALUE), then
     * re-enters reverseGeocode with this object as its continuation.
     */
    @Override
    public final Object t(Object obj) {
        this.arg2 = obj;
        this.label |= Integer.MIN_VALUE;
        return SelectLocationActivity.reverseGeocode(this.activity, null, this);
    }
}
