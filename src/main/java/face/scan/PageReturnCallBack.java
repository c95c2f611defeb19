/*
 * Message-box callback that, on OK, closes through the controller with the stored page key and an
 * empty second argument. Cancel leaves everything unchanged.
 */
package face.scan;

import com.dtf.face.api.IDTFragmentCallBack;

public final class PageReturnCallBack implements IDTFragmentCallBack.MessageBoxCallBack{
    public final FaceScanController presenter;
    public final String pageKey;

    public PageReturnCallBack(FaceScanController presenter, String pageKey){
        this.presenter = presenter;
        this.pageKey = pageKey;
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onOK() {
        presenter.closeWithResult(pageKey, "");
    }

}
