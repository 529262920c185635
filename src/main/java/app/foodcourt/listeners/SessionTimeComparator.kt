/*
 * Orders map entries whose values are Sessions by when their timings string starts, counted in
 * minutes after midnight.
 */
package app.foodcourt.listeners

import com.pririnex.daldazo.models.foodcourt.Sessions
import java.util.Comparator

internal class SessionTimeComparator<CHOOSE_TIME> : Comparator<Map.Entry<*, *>> {
    override fun compare(dish1: Map.Entry<*, *>, dish2: Map.Entry<*, *>): Int {
        val session1 = dish1.value as Sessions
        // The part before the first "-" is split on ":", so timings "07:30-10:00" gives 7 * 60 +
        // 30 = 450.
        val startTimes1 =
            (Integer.parseInt(session1.timings.split("-").toTypedArray()[0].split(":").toTypedArray()[0])
                    * 60) + Integer.parseInt(session1.timings.split("-").toTypedArray()[0].split(":").toTypedArray()[1])
        val session2 = dish2.value as Sessions
        val startTimes2 =
            (Integer.parseInt(session2.timings.split("-").toTypedArray()[0].split(":").toTypedArray()[0])
                    * 60) + Integer.parseInt(session2.timings.split("-").toTypedArray()[0].split(":").toTypedArray()[1])
        return compareValues(startTimes1, startTimes2)
    }
}
