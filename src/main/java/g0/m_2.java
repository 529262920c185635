/*
 * Singleton whose zza returns r9_2.o.zza().zzh() narrowed to an int and boxed.
 */
package g0;

import app.analytics.i2_2;
import app.analytics.j2_2;
import app.analytics.k2_2;

import z4.r9_2;

public class m_2 implements i2_2 {
    public static final m_2 n = new m_2();

    @Override
    public Object zza() {
        j2_2 b = k2_2.b;
        return (int) r9_2.o.zza().zzh();
    }
}
