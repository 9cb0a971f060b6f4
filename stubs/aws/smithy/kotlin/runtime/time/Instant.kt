// Stand-in for the runtime library's Instant: a small working replacement that holds only what
// this project calls, on java.time.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal
import java.math.RoundingMode

class Instant private constructor(private val value: java.time.Instant) {
    override fun equals(other: Any?): Boolean = other is Instant && value.equals(other.value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()

    companion object {
        /**
         * Reads decimal epoch seconds such as "1600000000", "1600000000.25" or "1.6E9".
         */
        fun fromEpochSeconds(ts: String): Instant {
            val seconds = BigDecimal(ts)
            val whole = seconds.setScale(0, RoundingMode.FLOOR)
            val nanos = seconds.subtract(whole).movePointRight(9).toInt()
            return Instant(java.time.Instant.ofEpochSecond(whole.longValueExact(), nanos.toLong()))
        }
    }
}
