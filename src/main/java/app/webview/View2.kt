package app.webview

/**
 * 页面（Activity / DialogFragment）一侧的标记接口，BasePresenter 持有它的弱引用
 */
interface View2
