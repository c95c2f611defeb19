/*
 * Tracks dialog fragments through weak references, so callers can look one up by its exact class
 * without keeping it alive.
 */
package app.toolkit

import android.support.v4.app.DialogFragment
import java.lang.ref.WeakReference

object DialogFragmentRegistry {
    private val fragments = mutableListOf<WeakReference<DialogFragment>>()
    fun addFragment(dialog: DialogFragment?) {
        // Duplicates are detected by comparing referents, so the same fragment is stored at most
        // once. Cleared references stay in the list.
        if(fragments.none { it.get() == dialog})
            fragments.add(WeakReference(dialog))
    }
    fun removeFragment(dialog: DialogFragment) {
        // Only the first matching reference is removed.
        val r = fragments.find { it.get() == dialog }
        if(r!= null) {
            fragments.remove(r)
        }
    }

    // first registered reference whose fragment has exactly the given class
    fun findReference(clazz: Class<out Any>): WeakReference<DialogFragment>? {
        return fragments.find {it.get()?.javaClass == clazz}
    }
}
