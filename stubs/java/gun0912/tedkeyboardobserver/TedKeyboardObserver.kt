// Stand-in for TedKeyboardObserver 1.0.1 (gun0912.tedkeyboardobserver): reports the soft keyboard opening and closing.
package gun0912.tedkeyboardobserver

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

class TedKeyboardObserver(private val activity: Activity) {

    /** Calls [listener] with true when the keyboard opens and false when it closes. */
    fun listen(listener: (Boolean) -> Unit) {
        val root = activity.window.decorView
        var shown = false
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            // The keyboard takes more than 15% of the window height when it is open.
            val nowShown = root.height - visible.bottom > root.height * 0.15
            if (nowShown != shown) {
                shown = nowShown
                listener(nowShown)
            }
        })
    }
}
