// Stand-in for the little-game SDK (not served): the category screen's banner answer, handed to the view's setBannerData.
package wowan;

import com.lz.aiwan.littlegame.gameview.GameCenterClassView;

import java.lang.reflect.Method;

import org.json.JSONArray;

public class BannerCallback implements HttpRequest.Callback {
    private final GameCenterClassView view;

    public BannerCallback(GameCenterClassView view) {
        this.view = view;
    }

    @Override
    public void onResult(boolean ok, String body) {
        view.bannerLoading = false;
        try {
            // setBannerData is private to the view (the SDK's own callback was its inner class)
            Method set = GameCenterClassView.class.getDeclaredMethod("setBannerData", JSONArray.class);
            set.setAccessible(true);
            set.invoke(view, HttpRequest.data(ok, body));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
