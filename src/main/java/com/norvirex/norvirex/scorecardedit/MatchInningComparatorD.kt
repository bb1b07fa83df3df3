/*
 * Orders MatchInning objects by ascending inning; compareValues puts a null inning first, and
 * other argument types fail the cast.
 */
package com.norvirex.norvirex.scorecardedit

import com.norvirex.norvirex.model.MatchInning
import java.util.Comparator

class MatchInningComparatorD<T : Comparable<T?>?> : Comparator<Any?> {
    override fun compare(i1: Any?, i2: Any?): Int {
        return compareValues((i1 as MatchInning).inning, (i2 as MatchInning).inning)
    }

}
