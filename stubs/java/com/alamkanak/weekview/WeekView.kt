// Stand-in for the app's WeekView fork (com.alamkanak.weekview): a calendar of a few days by hour that lays out the events it is given and reports taps.
package com.alamkanak.weekview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

class WeekView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface EventClickListener {
        fun onEventClick(event: WeekViewEvent?, eventRect: RectF?, selectedTime: Calendar?)
    }

    interface EmptyViewClickListener {
        fun onEmptyViewClicked(time: Calendar?)
    }

    private val density = resources.displayMetrics.density
    private val hourHeight = 60 * density
    private val headerHeight = 44 * density
    private val timeColumnWidth = 56 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12 * density }

    private var eventClickListener: EventClickListener? = null
    private var emptyViewClickListener: EmptyViewClickListener? = null
    private var monthChangeListener: MonthLoader.MonthChangeListener? = null
    private var scrollListener: ((Calendar, Calendar?) -> Unit)? = null
    private var toggleListener: (() -> Unit)? = null
    private var interpreter: DateTimeInterpreter = object : DateTimeInterpreter {
        override fun interpretDate(date: Calendar?) = SimpleDateFormat("EEE\nMMM d", Locale.getDefault()).format(date!!.time)
        override fun interpretTime(hour: Int) = String.format(Locale.getDefault(), "%02d:00", hour)
    }
    private var disabledDays: List<Int> = emptyList()
    private var exceptionDays: List<String?> = emptyList()

    private var firstVisibleDay: Calendar = dayStart(Calendar.getInstance())
    private var offsetY = 0f
    private var events: List<WeekViewEvent> = emptyList()
    private val shownEvents = ArrayList<Pair<RectF, WeekViewEvent>>()

    var numberOfVisibleDays: Int = 3
        set(value) {
            field = value.coerceAtLeast(1)
            notifyDatasetChanged()
        }

    fun setOnEventClickListener(listener: EventClickListener?) {
        eventClickListener = listener
    }

    fun setEmptyViewClickListener(listener: EmptyViewClickListener?) {
        emptyViewClickListener = listener
    }

    fun setMonthChangeListener(listener: MonthLoader.MonthChangeListener?) {
        monthChangeListener = listener
        notifyDatasetChanged()
    }

    fun setDateTimeInterpreter(interpreter: DateTimeInterpreter) {
        this.interpreter = interpreter
        invalidate()
    }

    /** Called with the new and the old first visible day whenever the first visible day changes (first with no old day, as the first draw does). */
    fun setScrollListener(listener: (newFirstVisibleDay: Calendar, oldFirstVisibleDay: Calendar?) -> Unit) {
        scrollListener = listener
        listener(firstVisibleDay.clone() as Calendar, null)
    }

    /** Called on a tap of the top left corner, which shows the number of visible days. */
    fun setOnToggleViewClickListener(listener: () -> Unit) {
        toggleListener = listener
    }

    /** Days of the week (Calendar.SUNDAY..SATURDAY) off work, shown greyed. */
    fun setDisableDays(days: List<Int>) {
        disabledDays = days
        invalidate()
    }

    /** Dates (yyyy-MM-dd) worked although their day of the week is off. */
    fun setExceptionDays(days: List<String?>) {
        exceptionDays = days
        invalidate()
    }

    fun goToHour(hour: Double) {
        offsetY = (hour * hourHeight).toFloat()
        clampOffset()
        invalidate()
    }

    fun goToToday() = goToDate(Calendar.getInstance())

    fun goToDate(date: Calendar) {
        val old = firstVisibleDay
        firstVisibleDay = dayStart(date)
        if (old.timeInMillis != firstVisibleDay.timeInMillis) scrollListener?.invoke(firstVisibleDay.clone() as Calendar, old)
        notifyDatasetChanged()
    }

    /** Asks the month listener again for the months of the visible days. */
    fun notifyDatasetChanged() {
        val loaded = LinkedHashSet<WeekViewEvent>()
        val months = LinkedHashSet<Pair<Int, Int>>()
        // Only the months that the visible days fall in are requested, so three visible days
        // inside one month ask for that month alone. The library's WeekView also loads the month
        // before and the month after the current one.
        for (i in 0 until numberOfVisibleDays) day(i).let { months.add(it.get(Calendar.YEAR) to it.get(Calendar.MONTH) + 1) }
        monthChangeListener?.let { listener ->
            for ((year, month) in months) listener.onMonthChange(year, month).forEach { loaded.add(it.toWeekViewEvent()) }
        }
        events = loaded.toList()
        invalidate()
    }

    private fun day(i: Int) = (firstVisibleDay.clone() as Calendar).apply { add(Calendar.DATE, i) }

    private fun dayStart(c: Calendar) = (c.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    private fun columnWidth() = (width - timeColumnWidth) / numberOfVisibleDays

    private fun clampOffset() {
        val max = 24 * hourHeight - (height - headerHeight)
        offsetY = offsetY.coerceIn(0f, max.coerceAtLeast(0f))
    }

    private fun yOf(millisOfDay: Long) = headerHeight - offsetY + millisOfDay / 3_600_000f * hourHeight

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.WHITE)
        val col = columnWidth()
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        shownEvents.clear()
        canvas.save()
        canvas.clipRect(0f, headerHeight, width.toFloat(), height.toFloat())
        for (i in 0 until numberOfVisibleDays) {
            val date = day(i)
            val left = timeColumnWidth + i * col
            if (date.get(Calendar.DAY_OF_WEEK) in disabledDays && dayFormat.format(date.time) !in exceptionDays) {
                paint.color = Color.rgb(0xEE, 0xEE, 0xEE)
                canvas.drawRect(left, headerHeight, left + col, height.toFloat(), paint)
            }
            drawEvents(canvas, date, left, col)
        }
        paint.color = Color.LTGRAY
        for (hour in 0..23) {
            val y = yOf(hour * 3_600_000L)
            canvas.drawLine(timeColumnWidth, y, width.toFloat(), y, paint)
            paint.color = Color.DKGRAY
            canvas.drawText(interpreter.interpretTime(hour), 4 * density, y + paint.textSize, paint)
            paint.color = Color.LTGRAY
        }
        canvas.restore()
        paint.color = Color.DKGRAY
        canvas.drawText("$numberOfVisibleDays ▾", 8 * density, headerHeight / 2, paint)
        for (i in 0 until numberOfVisibleDays) {
            interpreter.interpretDate(day(i)).split("\n").forEachIndexed { line, text ->
                canvas.drawText(text, timeColumnWidth + i * col + 4 * density, (line + 1) * (paint.textSize + 4 * density), paint)
            }
        }
    }

    /** Events of one day side by side where they overlap. */
    private fun drawEvents(canvas: Canvas, date: Calendar, left: Float, col: Float) {
        val start = date.timeInMillis
        val end = start + 86_400_000L
        val today = events.filter { it.startTime.timeInMillis < end && it.endTime.timeInMillis > start }.sortedBy { it.startTime.timeInMillis }
        val lanes = ArrayList<Long>()
        val laneOf = today.map { event ->
            val lane = lanes.indexOfFirst { it <= event.startTime.timeInMillis }.let { if (it < 0) lanes.size.also { lanes.add(0) } else it }
            lanes[lane] = event.endTime.timeInMillis
            lane
        }
        today.forEachIndexed { i, event ->
            val width = col / lanes.size
            val rect = RectF(left + laneOf[i] * width, yOf(maxOf(event.startTime.timeInMillis, start) - start),
                left + (laneOf[i] + 1) * width - density, yOf(minOf(event.endTime.timeInMillis, end) - start))
            paint.color = event.color
            canvas.drawRect(rect, paint)
            paint.color = Color.WHITE
            val title = (if (event.recurring) "↻ " else "") + event.name
            listOfNotNull(title, event.services).forEachIndexed { line, text ->
                canvas.drawText(text, rect.left + 2 * density, rect.top + (line + 1) * paint.textSize, paint)
            }
            shownEvents.add(rect to event)
        }
    }

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            offsetY += distanceY
            clampOffset()
            invalidate()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (abs(velocityX) <= abs(velocityY)) return false
            // A horizontal fling moves at once by a whole page of visible days, for example 3 days
            // forward for a leftward fling, with no animated scroll. The library's WeekView
            // scrolls there with an animation.
            goToDate(day(if (velocityX < 0) numberOfVisibleDays else -numberOfVisibleDays))
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (e.x < timeColumnWidth && e.y < headerHeight) {
                toggleListener?.invoke()
                return true
            }
            if (e.x < timeColumnWidth || e.y < headerHeight) return false
            val time = day(((e.x - timeColumnWidth) / columnWidth()).toInt()).apply {
                add(Calendar.MINUTE, ((e.y - headerHeight + offsetY) / hourHeight * 60).toInt())
            }
            val hit = shownEvents.lastOrNull { it.first.contains(e.x, e.y) }
            if (hit != null) eventClickListener?.onEventClick(hit.second, hit.first, time)
            else emptyViewClickListener?.onEmptyViewClicked(time)
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event)
}
