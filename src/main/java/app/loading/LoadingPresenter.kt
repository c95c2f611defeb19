package app.loading

import app.webview.BasePresenter

/**
 * 加载框的 presenter（加载框没有自己的业务）
 */
class LoadingPresenter(view: LoadingDialog) : BasePresenter<LoadingDialog>(view)
