/*
 * Shows the loading spinner dialog. The base class inflates and configures the window. This class
 * sets back-key and cancel behaviour from the "canGoBack" argument and spins the icon while the
 * dialog is resumed. onSaveInstanceState writes a marker, and onCreateView reads it back so that
 * the base dismisses a rebuilt copy as soon as its view exists.
 */
package app.loading

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import app.webview.BaseDialogFragment
import app.webview.BasePresenter

class LoadingDialog : BaseDialogFragment<BasePresenter<*>>() {
    var contentView: TextView? = null
    var loadingIcon: ImageView? = null
    private var rotateAnimation: Animation? = null
    /**
     * True only when the fragment was rebuilt from a bundle written by onSaveInstanceState; the
     * base's onViewCreated then dismisses it at once.
     */
    var stateRestored = false

    override fun onDestroyView() {
        if (rotateAnimation != null && loadingIcon != null) {
            loadingIcon?.clearAnimation()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        if (rotateAnimation != null && loadingIcon != null) {
            loadingIcon?.clearAnimation()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Built once and reused: one full turn about the icon's centre every 1000 ms, linear and
        // repeating forever. onPause clears it, and each resume starts it again.
        if (rotateAnimation == null) {
            rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                repeatCount = Animation.INFINITE
            }
            rotateAnimation?.duration = 1000
            rotateAnimation?.interpolator = LinearInterpolator()
        }
        loadingIcon?.startAnimation(rotateAnimation)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base call comes first because it sets the non-cancelable defaults and the back-key
        // listener that the branches below replace.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val isEmpty = savedInstanceState?.getString("state")?.isEmpty() ?: true
        if (!isEmpty) {
            stateRestored = true
        }
        val bundle = arguments
        if (bundle != null) {
            val canGoBack = bundle.getBoolean("canGoBack")
            // With canGoBack false the listener consumes the back key. With true it returns false,
            // so the dialog handles back itself, and back or a touch outside cancels it. Without
            // arguments the base defaults stand.
            if (!canGoBack) {
                dialog?.setOnKeyListener { dialog, keyCode, event -> isBackKey2(dialog, keyCode, event) }
            } else {
                dialog?.setOnKeyListener { dialog, keyCode, event -> blockKeyEvent(dialog, keyCode, event) }
                dialog?.setCanceledOnTouchOutside(true)
                dialog?.setCancelable(true)
            }
        }
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("state", "destroyed")
    }

    companion object {
        /**
         * 拦截返回键
         */
        fun isBackKey2(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }

        /**
         * 按返回键关闭
         */
        fun blockKeyEvent(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return false
        }
    }
}
