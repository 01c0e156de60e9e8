/*
 * Extension and top-level helpers shared across the app: they turn model names into initials,
 * format and parse dates, phone numbers, currency and decimals, load images with Picasso, show
 * toasts and dialogs, and adjust chips, buttons, the keyboard and scroll containers. The functions
 * are independent of one another and keep no shared state. Each date helper builds its own
 * SimpleDateFormat with Locale.US per call, so no formatter is reused across threads. Several
 * helpers read resources or show toasts through App.getInstance(), so they need the application
 * instance to exist before they run. The last block adds property and plain-call forms that only
 * delegate to the extensions above.
 */
package com.bratenex.core

import androidx.annotation.StringRes
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.chip.Chip
import com.bratenex.core.interfaces.OnKeyboardVisibilityListener
import com.bratenex.core.managers.StringManager
import com.bratenex.core.net.models.Appointment
import com.bratenex.core.net.models.DailyAppointments
import com.bratenex.core.net.models.Stylist
import com.bratenex.core.room.models.Client
import com.bratenex.core.room.models.User
import com.squareup.picasso.Picasso
import com.stripe.android.model.CardBrand
import java.io.File
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.math.round
import kotlin.math.roundToInt
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Method gets client info and returns first letter of name and lastname.
 */
fun Client.getInitials(): String {
	// Takes the first character of each non-empty name, first name before last name. For example
	// "Ada"/"Lovelace" gives "AL", "Ada"/"" gives "A", and both empty gives an empty string. The
	// leading string literal makes + build a String from the two Char values.
	return if (first_name.isNotEmpty() && last_name.isNotEmpty()) {
		"" + first_name[0] + last_name[0]
	} else if (first_name.isNotEmpty()) {
		first_name[0].toString()
	} else if (last_name.isNotEmpty()) {
		last_name[0].toString()
	} else ""
}

/**
 * Same rule as the Client version: the initials of whichever names are non-empty, in
 * first-then-last order.
 */
fun User.getInitials(): String {
	return if (first_name.isNotEmpty() && last_name.isNotEmpty()) {
		"" + first_name[0] + last_name[0]
	} else if (first_name.isNotEmpty()) {
		first_name[0].toString()
	} else if (last_name.isNotEmpty()) {
		last_name[0].toString()
	} else ""
}

fun Stylist.getInitials(): String {
	return if (first_name.isNotEmpty() && last_name.isNotEmpty()) {
		"" + first_name[0] + last_name[0]
	} else if (first_name.isNotEmpty()) {
		first_name[0].toString()
	} else if (last_name.isNotEmpty()) {
		last_name[0].toString()
	} else ""
}

/**
 * Both names are nullable here, so null counts as empty. Each !! is reached only after
 * isNullOrEmpty has ruled out null for that name.
 */
fun Appointment.getInitials(): String {
	return if (!first_name.isNullOrEmpty() && !last_name.isNullOrEmpty()) {
		"" + first_name!![0] + last_name!![0]
	} else if (!first_name.isNullOrEmpty()) {
		first_name!![0].toString()
	} else if (!last_name.isNullOrEmpty()) {
		last_name!![0].toString()
	} else ""
}

/**
 * The url is passed to Picasso unchanged, null included. The placeholder shows while loading and
 * errorPlaceholder shows if the load fails.
 */
fun ImageView?.loadPicasso(url: String?, placeholder: Drawable, errorPlaceholder: Drawable) {
	Picasso.get().load(url).placeholder(placeholder).error(errorPlaceholder).into(this)
}

/**
 * Resource-id form of the loader, where both placeholders default to the same photo placeholder
 * drawable.
 */
fun ImageView?.loadPicasso(
	url: String?,
	placeholderId: Int = R.drawable.photo_placeholder,
	errorPlaceholder: Int = R.drawable.photo_placeholder
) {
	Picasso.get().load(url).placeholder(placeholderId).error(errorPlaceholder).into(this)
}

/**
 * Uses the application instance as context, so a toast can be shown from code that holds no
 * Activity.
 */
fun String.showToast() {
	Toast.makeText(App.getInstance(), this, Toast.LENGTH_SHORT).show()
}

/**
 * Formats only the last ten characters as (XXX) XXX-XXXX and drops anything before them. For
 * example "15551234567" has length 11: mid is "555", two is "123" and last is "4567", giving
 * "(555) 123-4567". Strings shorter than ten characters come back unchanged.
 */
fun String.formatPhoneNo(): String {
	return if (length >= 10) {
		val mid = substring(length - 10, length - 7)
		val two = substring(length - 7, length - 4)
		val last = substring(length - 4, length)

		"($mid) $two-$last"
	} else {
		this
	}
}

/**
 * extension helper method to show a long toast
 */
fun String.showLongToast() {
	Toast.makeText(App.getInstance(), this, Toast.LENGTH_LONG).show()
}

/**
 * extension helper method to get number value formatted as currency
 */
fun Number.getCurrencyFormat(currency: Currency): String {
	// Locale.US fixes symbol placement and separators, while currency picks the symbol. For
	// example 1234.5 with USD formats as "$1,234.50".
	val format = NumberFormat.getCurrencyInstance(Locale.US)
	format.maximumFractionDigits = 2
	format.currency = currency
	return format.format(this)
}

/**
 * extension helper method to check if permission enabled
 */
fun Context.isPermissionEnabled(permission: String): Boolean =
	ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * extension helper method to change Date to String in format
 */
fun Date.formatToString(pattern: String = "yyyy-MM-dd"): String {
	// Locale.US keeps digits and month names independent of the device language. The device's
	// default time zone still applies.
	val simpleDateFormat =
		SimpleDateFormat(pattern, Locale.US)
	return simpleDateFormat.format(this)
}

/**
 * extension helper method to return date created from String
 */
fun String.formatToDate(pattern: String): Date? {
	// Returns null instead of throwing when the string does not match the pattern.
	val format = SimpleDateFormat(pattern, Locale.US)
	var date: Date? = null
	try {
		date = format.parse(this)
	} catch (e: ParseException) {
	}
	return date
}

/**
 * The input must be a yyyy-MM-dd HH:mm:ss timestamp. Input that fails to parse gives an empty
 * string, not null.
 */
fun String.formatTo(pattern: String): String {
	val date = formatToDate("yyyy-MM-dd HH:mm:ss")
	date?.let {
		return date.formatToString(pattern)
	}
	return ""
}

/**
 * Like formatToDate, but the text is read as GMT, so the resulting instant does not depend on the
 * device time zone.
 */
fun String.formatToGMTDate(pattern: String): Date? {
	val format = SimpleDateFormat(pattern, Locale.US)
	format.timeZone = TimeZone.getTimeZone("GMT")
	var date: Date? = null
	try {
		date = format.parse(this)
	} catch (e: ParseException) {
	}
	return date
}

/**
 * Returns the calendar setup according to the date string provided
 * @param pattern the pattern of the date string
 * */
fun String.formatToCalendar(pattern: String): Calendar {
	// Starts from the current time and replaces it with the parsed date. Unlike formatToDate, a
	// non-matching string makes parse throw ParseException, which is not caught here.
	val calendar = Calendar.getInstance()
	val date = SimpleDateFormat(pattern, Locale.US).parse(this)
	date?.let {
		calendar.time = date
	}
	return calendar
}

/**
 * extension helper method to check whether required date is today or not
 */
fun DailyAppointments.isToday(): Boolean {
	// Today is formatted with the same yyyy-MM-dd pattern in the device time zone, and the two
	// strings must match exactly.
	val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
	return date == sdf.format(Date())
}

/**
 * extension helper method to check whether appointment date comes ahead compared with today
 */
fun Appointment.isFuture(): Boolean {
	// A date string parses to midnight at the start of that day, which has already passed for
	// today's date. So only later days return true, and a null date returns false.
	val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
	date?.let {
		val currentDate = sdf.parse(it)
		return currentDate.after(Date())
	}
	return false
}

fun Appointment.isAppointment(): Boolean {
	// Any type other than "free_interval", null included, counts as an appointment.
	return type != "free_interval"
}

fun Chip.setStatus(status: String?) {
	// Each known status sets the label, text color and background together: green for confirmed
	// and paid, red for the others. An unknown or null status leaves the chip unchanged.
	when (status) {
		"confirmed" -> {
			text = context.resources.getString(R.string.confirmed)
			setTextColor(
				ContextCompat.getColor(
					context,
					R.color.chipColorGreen
				)
			)
			chipBackgroundColor = ContextCompat.getColorStateList(
				context,
				R.color.chipBackgroundColorGreen
			)
		}
		"unconfirmed" -> {
			text = context.resources.getString(R.string.unconfirmed)
			setTextColor(
				ContextCompat.getColor(
					context,
					R.color.chipColorRed
				)
			)
			chipBackgroundColor = ContextCompat.getColorStateList(
				context,
				R.color.chipBackgroundColorRed
			)
		}
		"canceled" -> {
			text = context.resources.getString(R.string.canceled)
			setTextColor(
				ContextCompat.getColor(
					context,
					R.color.chipColorRed
				)
			)
			chipBackgroundColor = ContextCompat.getColorStateList(
				context,
				R.color.chipBackgroundColorRed
			)
		}
		"paid" -> {
			text = context.resources.getString(R.string.paid)
			setTextColor(
				ContextCompat.getColor(
					context,
					R.color.chipColorGreen
				)
			)
			chipBackgroundColor = ContextCompat.getColorStateList(
				context,
				R.color.chipBackgroundColorGreen
			)
		}
		"no_show" -> {
			text = context.resources.getString(R.string.no_show)
			setTextColor(ContextCompat.getColor(context, R.color.chipColorRed))
			chipBackgroundColor = ContextCompat.getColorStateList(
				context,
				R.color.chipBackgroundColorRed
			)
		}
	}
}

/**
 * Converts dp to pixels with the system display density, rounded to nearest. For example 16 at
 * density 2.75 gives 44.
 */
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * Bounds are set to the intrinsic size because setters such as TextView.setCompoundDrawables draw
 * nothing for a drawable without bounds.
 */
fun Int.getToDrawable(): Drawable? = ResourcesCompat.getDrawable(
	App.getInstance().resources, this, null
)?.apply {
	setBounds(0, 0, intrinsicWidth, intrinsicHeight)
}

/**
 * Resolves the color against the application context rather than an activity's.
 */
fun Int.getToColor(): Int = ContextCompat.getColor(App.getInstance().applicationContext, this)

/**
 * Returns the string resource, optionally transformed by [block] when it yields a non-null result.
 */
fun Int.getString(block: ((String) -> String?)? = null): String {
	// When block returns null, the untransformed string is returned.
	val string = App.getInstance().resources.getString(this)
	return block?.invoke(string) ?: string
}

fun ViewGroup.inflate(
	resource: Int,
	parent: ViewGroup = this,
	attachToRoot: Boolean = false
): View {
	// By default this group serves as the parent for layout params without the new view being
	// attached.
	return LayoutInflater.from(parent.context).inflate(
		resource, parent, attachToRoot
	)
}

/**
 * Counts characters after the first dot. For example "12.345" gives 3, "12." gives 0, and a string
 * without a dot gives 0.
 */
fun String.getNumDecimals(): Int {
	return when {
		this.contains(".") -> {
			val decimalString = this.substring(this.indexOf('.') + 1, this.length)
			decimalString.length
		}
		else -> 0
	}
}

/**
 * extension help method to get day of week from Date object
 */
fun Date.getDayOfWeek(): String {
	// Uses the device time zone and English names, such as "Monday".
	val calendar = Calendar.getInstance()
	calendar.time = this
	return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US)
}

/**
 * extension help method to get month and day of month from Date object
 */
fun Date.getDayOfMonth(): String {
	// Gives the month name then the unpadded day number. For example month March and day 5 produce
	// "March 5".
	val calendar = Calendar.getInstance()
	calendar.time = this
	val displayMonth = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US)
	val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
	return String.format("%s %s", displayMonth, dayOfMonth)
}

/**
 * The InputMethodManager lookup is treated as nullable, so a missing service is skipped without
 * error.
 */
fun Activity.hideKeyboard() {
	val imm =
		getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
	//Find the currently focused view, so we can grab the correct window token from it.
	var view = currentFocus
	//If no view currently has focus, create a new one, just so we can grab a window token from it
	if (view == null) {
		view = View(this)
	}
	imm?.hideSoftInputFromWindow(view.windowToken, 0)
}


/*
* Returns the client's name initials, using whichever of first and last name is present.
* */
fun Client.checkAndSetNameInitials(): String {
	// Produces the same result as Client.getInitials, case for case.
	return if (first_name.isNotEmpty() && last_name.isNotEmpty()) { // simple case
		"" + first_name[0] + last_name[0]
	} else if (first_name.isNotEmpty()) { // When there is only a first name.
		"" + first_name[0]
	} else { // When there is only a last name.
		if (last_name.isNotEmpty()) {
			"".plus(last_name[0])
		} else {
			""
		}
	}
}

fun String.showInfoDialog(context: Context?) {
	// Does nothing when context is null. The dialog's only button dismisses it.
	context?.let {
		MaterialDialog(context).show {
			message(text = this@showInfoDialog)
			positiveButton(R.string.okey) { dialog -> dialog.dismiss() }
		}
	}
}

fun Boolean.toInt(): Int {
	return if (this) {
		1
	} else {
		0
	}
}

fun Int?.toBoolean(): Boolean {
	// Only 1 maps to true; 0, any other number and null give false.
	return this == 1
}

fun Iterable<BigDecimal>.sum(): BigDecimal {
	// Starting from zero means an empty iterable sums to BigDecimal.ZERO.
	var sum: BigDecimal = BigDecimal.ZERO
	for (element in this) {
		sum += element
	}
	return sum
}

fun getDatesBetween(startDate: Date, endDate: Date): List<Date> {
	val datesInRange = mutableListOf<Date>()
	// Both ends are cut to midnight first, so the list holds each day from startDate's day up to
	// but not including endDate's day. For example, a Monday afternoon start and a Thursday
	// morning end give Monday, Tuesday and Wednesday. The same day, or an end before the start,
	// gives an empty list.
	val calendar = getCalendarWithoutTime(startDate)
	val endCalendar = getCalendarWithoutTime(endDate)

	while (calendar.before(endCalendar)) {
		val result = calendar.time
		datesInRange.add(result)
		calendar.add(Calendar.DATE, 1)
	}
	return datesInRange
}

fun getCalendarWithoutTime(date: Date): Calendar {
	val calendar = GregorianCalendar()
	calendar.time = date
	calendar.set(Calendar.HOUR, 0)
	// HOUR_OF_DAY is set after HOUR, so it is the field the calendar uses to resolve the time to
	// midnight in the default time zone.
	calendar.set(Calendar.HOUR_OF_DAY, 0)
	calendar.set(Calendar.MINUTE, 0)
	calendar.set(Calendar.SECOND, 0)
	calendar.set(Calendar.MILLISECOND, 0)
	return calendar
}

fun <K, V> Map<K, V>.copy(): Map<K, V> {
	// A shallow copy: the new HashMap holds the same key and value references and does not keep
	// the original iteration order.
	return HashMap<K, V>().apply { putAll(this@copy) }
}

fun EditText.addDecimalLimiter(maxLimit: Int = 2) {
	// After every edit the whole text runs through decimalLimiter. When the text changes, setText
	// fires this watcher again, and that second pass finds nothing to change. The cursor is then
	// moved to the end.
	this.addTextChangedListener(object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
		}

		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		}

		override fun afterTextChanged(s: Editable?) {
			val str = this@addDecimalLimiter.text!!.toString()
			if (str.isEmpty()) return
			val str2 = decimalLimiter(str, maxLimit)
			if (str2 != str) {
				this@addDecimalLimiter.setText(str2)
				val pos = this@addDecimalLimiter.text!!.length
				this@addDecimalLimiter.setSelection(pos)
			}
		}
	})
}

/**
 * Trims [string] to at most [MAX_DECIMAL] digits after the decimal point and drops a second dot.
 */
fun EditText.decimalLimiter(string: String, MAX_DECIMAL: Int): String {
	var str = string
	// A leading dot gets a zero in front, so ".5" becomes "0.5".
	if (str[0] == '.') str = "0$str"
	val max = str.length
	var rFinal = ""
	var after = false
	var i = 0
	var decimal = 0
	var t: Char
	var numberOfDots = 0
	str.forEach {
		if (".".contains(it)) {
			numberOfDots++
		}
	}
	// With more than one dot, only the last character is removed. For example "1.2." becomes
	// "1.2".
	if (numberOfDots > 1) return str.dropLast(1)
	// Copies characters until the first digit past the limit after the dot. With MAX_DECIMAL 2,
	// "3.456" stops at the 6 and returns "3.45".
	while (i < max) {
		t = str[i]
		if (t == '.') {
			after = true
		} else if (after) {
			decimal++
			if (decimal > MAX_DECIMAL) return rFinal
		}
		rFinal += t
		i++
	}
	return rFinal
}

fun String.getFirstName(): String {
	// split always returns at least one element, so an empty string yields an empty first name.
	val firstAndLastName = this.split(" ")
	return if (firstAndLastName.isNotEmpty()) {
		firstAndLastName[0]
	} else {
		""
	}
}

fun String.getLastName(): String {
	val firstAndLastName = this.split(" ")
	return if (firstAndLastName.isNotEmpty()) {
		// Everything after the first space-separated word, rejoined with single spaces. For
		// example "first middle last" gives "middle last", and a one-word string gives an empty
		// string.
		firstAndLastName.subList(1, firstAndLastName.size).joinToString(" ")
	} else {
		""
	}
}

fun String.formatNumber(): String {
	// Keeps digits only, so "(555) 123-4567" becomes "5551234567".
	return replace("\\D+".toRegex(), "")
}

fun String.unescapeJava(): String {
	if (this.indexOf("\\u") == -1) return this

	var remaining = this
	var processed = ""

	var position: Int = remaining.indexOf("\\u")
	try {
		while (position != -1) {
			if (position != 0) processed += remaining.substring(0, position)
			val token: String = remaining.substring(position + 2, minOf(position + 6, remaining.length))
			// toIntOrNull yields null for a non-hex token, and a token cut short by the end of the
			// string is rejected by the length check.
			val code: Int? = if (token.length == 4) token.toIntOrNull(16) else null
			if (code == null) {
				processed += "\\u"
				remaining = remaining.substring(position + 2)
			} else {
				remaining = remaining.substring(position + 6)
				processed += code.toChar()
			}
			position = remaining.indexOf("\\u")
		}
		processed += remaining
	} catch (e: NumberFormatException) {
		e.printStackTrace()
	}

	return processed
}

fun Double.round(decimals: Int): Double {
	var multiplier = 1.0
	// Builds 10 to the power decimals by repeated multiplication; zero or a negative count leaves
	// the multiplier at 1. For example 1.2367.round(2) scales to about 123.67, rounds to 124 and
	// returns 1.24.
	repeat(decimals) { multiplier *= 10 }
	return round(this * multiplier) / multiplier
}

fun ViewGroup.scrollToView(view: View?, extraScroll: Int = 0) {
	if (view == null) return
	// Scrolls only downward, and only when the view's bottom lies below the visible area. The
	// receiver is cast to NestedScrollView before scrolling.
	howFarDownIs(view)?.let {
		(this as NestedScrollView).smoothScrollBy(0, it + extraScroll)
	}
}

fun ViewGroup.howFarDownIs(view: View): Int? {
	// Maps the view's drawing rect into this group's coordinates, then measures how far its bottom
	// lies past the visible bottom. For example bottom 1500, height 1000 and scrollY 200 give 300.
	// A result of zero or less gives null.
	val rect = Rect().also { view.getDrawingRect(it) }
	offsetDescendantRectToMyCoords(view, rect)
	return (rect.bottom - this.height - this.scrollY).takeIf { it > 0 }
}

fun Fragment.setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
	// The keyboard counts as shown when the visible window frame is at least 148 dp shorter than
	// the root view. alreadyOpen starts false, so callbacks fire only on changes, and the first
	// one fires only when the keyboard is open.
	val content = requireActivity().findViewById<ViewGroup>(android.R.id.content)
	val parentView = content.getChildAt(0)

	val layoutListener = object :
		ViewTreeObserver.OnGlobalLayoutListener {
		private var alreadyOpen = false
		private val rect = Rect()

		override fun onGlobalLayout() {
			parentView.getWindowVisibleDisplayFrame(rect)
			// For example root height 2000 px and a 1200 px visible frame give 800 px. At density
			// 3 the threshold is 444 px, so this counts as shown.
			val estimatedKeyboardHeight = parentView.rootView.height - (rect.bottom - rect.top)
			val isShown = estimatedKeyboardHeight >= 148.getDp()
			if (isShown == alreadyOpen) {
				return
			}
			alreadyOpen = isShown
			onKeyboardVisibilityListener.onVisibilityChanged(isShown)
		}
	}
	parentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
	// The layout listener is removed on the view lifecycle's ON_DESTROY. Since viewLifecycleOwner
	// throws when no view exists, this must be called after the fragment's view is created.
	viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
		if (event == Lifecycle.Event.ON_DESTROY) {
			parentView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
		}
	})
}

fun Int.toHoursAndMinutes(): String {
	// Reads the Int as minutes. For example 45 gives "45 minutes", 60 gives "1 hour", 61 gives "1
	// hour 1 minute" and 135 gives "2 hours 15 minutes".
	val hour = this / 60
	val minute = this % 60
	val minuteUnitString = if (minute > 1) "minutes" else "minute"
	val hourUnitString = if (hour > 1) "hours" else "hour"
	return when {
		this < 60 -> String.format("%d ".plus(minuteUnitString), minute)
		minute == 0 -> String.format("%d ".plus(hourUnitString), hour)
		else -> String.format("%d $hourUnitString %d $minuteUnitString", hour, minute)
	}
}

fun getQrCodeLink(stylistId: String, size: Int = 200): String {
	// Combines the stylist id, the build's app type id and the requested size, which defaults to
	// 200.
	return "https://api.booking-app.example/getprofileqr/$stylistId?app_id=${BuildConfig.AppType.id}&size=$size"
}

fun File?.toMultipartOrEmpty(): MultipartBody.Part {
	// A file becomes an "image" part named after the file. A null file becomes an "attachment"
	// part with an empty filename and an empty text body, so a part is returned in both cases.
	return this?.let {
		MultipartBody.Part.createFormData(
			"image",
			name,
			asRequestBody("image/*".toMediaTypeOrNull())
		)
	} ?: run {
		MultipartBody.Part.createFormData(
			"attachment",
			"",
			"".toRequestBody("text/plain".toMediaTypeOrNull())
		)
	}
}

/**
 * Finds the card icon for a Stripe brand code ([CardBrand.fromCode]).
 * If the code maps to [CardBrand.Unknown], retries by matching [CardBrand.displayName]
 * case-insensitively, falling back to [CardBrand.Unknown].
 * */
fun getCardTypeIcon(brand: String?): Int {
	var cardType = CardBrand.fromCode(brand)
	// fromCode matches Stripe's short brand code. The case-insensitive displayName pass catches
	// input given as a brand's display name instead.
	if (cardType == CardBrand.Unknown) {
		cardType = CardBrand.values().firstOrNull { it.displayName.equals(brand, true) }
			?: CardBrand.Unknown
	}
	return cardType.icon
}

fun Button.enable(enable: Boolean) {
	// Half opacity gives disabled buttons a visible cue alongside isEnabled.
	this.alpha = if (enable) 1.0f else 0.5f
	this.isEnabled = enable
}

fun Number.stripZeros(trailingEnable: Boolean = true): String {
	// Converts through Double and rounds to two places, half-even. For example 12.5 gives "12.5"
	// stripped and "12.50" unstripped. toPlainString avoids the exponent form, so 100 becomes
	// "100" rather than "1E+2".
	val bigDecimal: BigDecimal = BigDecimal(this.toDouble()).setScale(2, BigDecimal.ROUND_HALF_EVEN)
	return if (trailingEnable)
		bigDecimal.stripTrailingZeros().toPlainString()
	else
		bigDecimal.toPlainString()
}

fun String.addPrefix(padChar: Char): String {
	// Adds exactly one padChar, so "5".addPrefix('0') gives "05".
	return padStart(this.length + 1, padChar)
}

fun String.addSuffix(padChar: Char): String {
	return padEnd(this.length + 1, padChar)
}

fun String.uppercaseFirstLetter(locale: Locale = Locale.ENGLISH): String {
	// Only a lowercase first character is title-cased, so "monday" gives "Monday" and "Monday" is
	// returned unchanged.
	return if (this.isNotEmpty()) this.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() } else this
}

fun String.translateMonth(): String? {
	// Matches on the first three letters, ignoring case, so "January", "JAN" and "jan" all
	// resolve. Any other input returns null.
	return when (this.take(3).lowercase()) {
		"jan" -> StringManager.getString(R.string.various_datetime_months_january)
		"feb" -> StringManager.getString(R.string.various_datetime_months_february)
		"mar" -> StringManager.getString(R.string.various_datetime_months_march)
		"apr" -> StringManager.getString(R.string.various_datetime_months_april)
		"may" -> StringManager.getString(R.string.various_datetime_months_may)
		"jun" -> StringManager.getString(R.string.various_datetime_months_june)
		"jul" -> StringManager.getString(R.string.various_datetime_months_july)
		"aug" -> StringManager.getString(R.string.various_datetime_months_august)
		"sep" -> StringManager.getString(R.string.various_datetime_months_september)
		"oct" -> StringManager.getString(R.string.various_datetime_months_october)
		"nov" -> StringManager.getString(R.string.various_datetime_months_november)
		"dec" -> StringManager.getString(R.string.various_datetime_months_december)
		else -> null
	}
}

// The property and plain-call forms that callers use beside the functions above (other JVM
// names: the extension functions already compile to these signatures).
val Int.dp: Int @JvmName("dpValue") get() = getDp()

val Int.toColor: Int @JvmName("colorValue") get() = getToColor()

@JvmName("showToastCall")
fun showToast(message: String) = message.showToast()

@JvmName("showLongToastCall")
fun showLongToast(message: String) = message.showLongToast()

/**
 * Plain-call form of Int.getString with no transform applied.
 */
fun getString(@StringRes id: Int): String = id.getString()

@JvmName("formatToStringCall")
fun formatToString(date: Date, pattern: String): String = date.formatToString(pattern)

@JvmName("formatToDateCall")
fun formatToDate(date: String, pattern: String): Date? = date.formatToDate(pattern)

@JvmName("unescapeJavaCall")
fun unescapeJava(string: String): String = string.unescapeJava()
