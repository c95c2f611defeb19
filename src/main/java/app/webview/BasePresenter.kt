/*
 * Keeps its view only through a weak reference, so the presenter never keeps it alive.
 */
package app.webview

import java.lang.ref.WeakReference

abstract class BasePresenter<T : View2>(view: T) {
    /**
     * View层
     */
    var viewRef: WeakReference<T> = WeakReference(null)

    /**
     * 构造
     */
    init {
        viewRef = WeakReference(view)
    }
}
