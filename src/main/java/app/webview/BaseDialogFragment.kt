/*
 * Base for the loading dialog. Each instance is registered in DialogFragmentRegistry while its
 * view exists and gets a transparent, untitled, non-cancelable window that consumes the back key.
 * The text comes from the "content" argument. show, dismiss and dismissAllowingStateLoss print and
 * swallow exceptions, and show skips a second copy under a tag that is already added. Both the
 * presenter and the view binding treat the instance as a LoadingDialog.
 */
package app.webview

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.loading.LoadingDialog
import app.loading.LoadingPresenter
import app.toolkit.AppContextHolder
import app.toolkit.DialogFragmentRegistry
import com.xl.sdk.R

abstract class BaseDialogFragment<P : BasePresenter<*>> : DialogFragment(), View2 {
    /**
     * presenter
     */
    protected val lazyHelper: Lazy<BasePresenter<*>> = lazy { LoadingPresenter(this as LoadingDialog) }

    override fun getContext(): Context? {
        var context = super.getContext()
        // When detached, falls back to the application-wide context in AppContextHolder; the !!
        // throws if that is also unset.
        if (context == null) {
            context = AppContextHolder.context!!
        }
        return context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Added on every view creation; onDestroyView and onDestroy both remove it.
        DialogFragmentRegistry.addFragment(this)
        val view = inflater.inflate(R.layout.xl_dialog_loading2, null)
        //隐藏动画
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                window.setWindowAnimations(0)
            }
        }
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        // Any exception from requesting the no-title feature is ignored, so the view is still
        // returned.
        try {
            if (dialog != null) {
                dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
        } catch (e: Exception) {
        }
        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(false)
        }
        if (dialog != null) {
            dialog!!.setCancelable(false)
        }
        if (dialog != null) {
            // Consumes the back key; a subclass can replace this listener after calling this
            // method.
            dialog!!.setOnKeyListener { di, i, event -> isBackKey(di, i, event) }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val d = this as LoadingDialog
        d.contentView = view.findViewById(R.id.tv_content)
        d.loadingIcon = view.findViewById(R.id.img)
        // A dialog rebuilt from saved state closes itself here instead of showing its content.
        if (d.stateRestored) {
            dismiss()
            return
        }
        if (d.arguments != null) {
            // An empty or missing "content" hides the text view. For example, the web view screen
            // passes "", so only the spinner shows.
            val content = d.arguments!!.getString("content", "")
            if (TextUtils.isEmpty(content)) {
                d.contentView?.visibility = View.GONE
            } else {
                d.contentView?.text = content
                d.contentView?.visibility = View.VISIBLE
            }
        }
    }

    override fun dismiss() {
        // Exceptions from the framework dismiss are printed and swallowed, never thrown to the
        // caller.
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        DialogFragmentRegistry.removeFragment(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        DialogFragmentRegistry.removeFragment(this)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragment: Fragment? = manager.findFragmentByTag(tag)
            // Any added fragment under the same tag, not only this instance, stops the show, so
            // repeated calls do not stack dialogs.
            if (fragment != null && fragment.isAdded) {
                return
            }
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * 拦截返回键
         */
        fun isBackKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // True for the back key on both down and up events, which marks it handled; every
            // other key returns false.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
