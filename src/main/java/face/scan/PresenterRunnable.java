/*
 * Runnable whose run calls startVerify on the controller it was built with.
 */
package face.scan;

public final class PresenterRunnable implements Runnable {
    public final FaceScanController presenter;
    public PresenterRunnable(FaceScanController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.startVerify();
    }
}
