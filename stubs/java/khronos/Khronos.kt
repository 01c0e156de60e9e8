// Stand-in for Khronos 0.9 (khronos): the Date helpers the app calls.
package khronos

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object Dates {
    /** Now, as a new Date on every read. */
    val today: Date get() = Date()
}

/** An amount of one Calendar field, e.g. 2.months. */
class Duration(internal val unit: Int, internal val value: Int)

val Int.months: Duration get() = Duration(Calendar.MONTH, this)

operator fun Date.plus(duration: Duration): Date = calendar(this).apply { add(duration.unit, duration.value) }.time

fun Date.toString(format: String): String = SimpleDateFormat(format).format(this)

val Date.beginningOfMonth: Date
    get() = calendar(this).apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

fun Date.isMonday() = dayOfWeek(this) == Calendar.MONDAY
fun Date.isTuesday() = dayOfWeek(this) == Calendar.TUESDAY
fun Date.isWednesday() = dayOfWeek(this) == Calendar.WEDNESDAY
fun Date.isThursday() = dayOfWeek(this) == Calendar.THURSDAY
fun Date.isFriday() = dayOfWeek(this) == Calendar.FRIDAY
fun Date.isSaturday() = dayOfWeek(this) == Calendar.SATURDAY
fun Date.isSunday() = dayOfWeek(this) == Calendar.SUNDAY

private fun calendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }
private fun dayOfWeek(date: Date) = calendar(date).get(Calendar.DAY_OF_WEEK)
