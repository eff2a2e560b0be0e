package testsupport

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What a user sees and taps: the shown views with a size, their texts and content descriptions,
 * over the activity's window and the windows of its shown dialogs.
 */
object VisibleUi {

    /** Runs the main looper and the app's background work for about [millis] of clock time. */
    fun settle(millis: Long = 2_000) {
        repeat((millis / 200).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /**
     * The roots a user sees: the shown dialogs' windows over the activity's, then the shown pop-up
     * windows (drop-downs) (topmost last).
     */
    fun roots(activity: Activity): List<View> {
        val roots = mutableListOf(activity.window.decorView)
        if (activity is FragmentActivity) collectDialogs(activity.supportFragmentManager, roots)
        roots += popups()
        return roots
    }

    /** The shown pop-up windows' roots, as the window manager holds them. */
    private fun popups(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
        return (views as List<*>).filterIsInstance<View>().filter { it.javaClass.name == "android.widget.PopupWindow\$PopupDecorView" && it.isShown }
    }

    private fun collectDialogs(manager: FragmentManager, roots: MutableList<View>) {
        for (fragment in manager.fragments) {
            if (fragment is DialogFragment) fragment.dialog?.takeIf { it.isShowing }?.window?.let { roots += it.decorView }
            if (fragment.isAdded) collectDialogs(fragment.childFragmentManager, roots)
        }
    }

    /** Whether the view and its parents are shown and it has a size. */
    fun seen(view: View): Boolean = view.isShown && view.width > 0 && view.height > 0

    /** The word a view shows: its text, else its content description. */
    fun word(view: View): String? =
        ((view as? TextView)?.text?.takeIf { it.isNotBlank() } ?: view.contentDescription?.takeIf { it.isNotBlank() })?.toString()

    /** Every seen view's word, in layout order, over all roots. */
    fun texts(activity: Activity): List<String> = roots(activity).flatMap { root -> views(root).mapNotNull { word(it) } }

    /** The seen views under [root] (itself included). */
    fun views(root: View): List<View> {
        val found = mutableListOf<View>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (seen(view)) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** The seen view showing [text], looked for in the topmost root first; null if none. */
    fun find(activity: Activity, text: String): View? =
        roots(activity).asReversed().firstNotNullOfOrNull { root -> views(root).lastOrNull { word(it) == text } }

    /** Taps the seen view showing [text] (or its nearest clickable parent), then settles. */
    fun tap(activity: Activity, text: String, settleMillis: Long = 2_000) {
        val view = find(activity, text) ?: throw AssertionError("No seen \"$text\" among ${texts(activity)}")
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
        settle(settleMillis)
    }

    /**
     * Taps the seen view showing [word] in the row of the seen view showing [text] (the nearest
     * parent that holds one), as a row's own button is tapped, then settles.
     */
    fun tapIn(activity: Activity, text: String, word: String, settleMillis: Long = 2_000) {
        val view = find(activity, text) ?: throw AssertionError("No seen \"$text\" among ${texts(activity)}")
        var row = view.parent as? ViewGroup
        while (row != null) {
            val button = views(row).lastOrNull { word(it) == word }
            if (button != null) {
                var target: View? = button
                while (target != null && !target.isClickable) target = target.parent as? View
                (target ?: button).performClick()
                settle(settleMillis)
                return
            }
            row = row.parent as? ViewGroup
        }
        throw AssertionError("No seen \"$word\" beside \"$text\"")
    }

    /**
     * The seen text field named [name]: the one whose hint is [name], else the one field in the
     * row of the seen label showing [name].
     */
    fun field(activity: Activity, name: String): EditText {
        val seen = roots(activity).asReversed().flatMap { views(it) }.filterIsInstance<EditText>()
        seen.firstOrNull { it.hint?.toString() == name }?.let { return it }
        val label = find(activity, name) ?: throw AssertionError("No seen field \"$name\" among ${texts(activity)}")
        val row = label.parent as? ViewGroup ?: throw AssertionError("\"$name\" stands in no row")
        return views(row).filterIsInstance<EditText>().singleOrNull() ?: throw AssertionError("No one field beside \"$name\"")
    }

    /** Types [text] into the seen field named [name] (see [field]), then settles. */
    fun type(activity: Activity, name: String, text: String, settleMillis: Long = 500) {
        field(activity, name).setText(text)
        settle(settleMillis)
    }
}
