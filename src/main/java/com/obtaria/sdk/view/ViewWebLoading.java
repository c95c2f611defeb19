/*
 * Full-size overlay for the web view with two states inside one RelativeLayout root: an animated
 * loading gif about a third of the way down the screen, and an error panel with an image, a
 * message and a refresh button. showLoading switches to the gif state. WebViewWrapper switches to
 * the error state itself by flipping the same package-visible fields after a failed load. Tapping
 * refresh returns to the loading state and reloads the wrapper's web view.
 */
package com.obtaria.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtaria.sdk.utils.DensityUtil;
import com.obtaria.sdk.utils.ResourceUtil;

public class ViewWebLoading extends RelativeLayout {

    private WebViewWrapper wrapper;
    private Context context;
    /**
     * Package-private so WebViewWrapper can toggle these views directly for the error state.
     */
    GifView gifView;
    RelativeLayout root;
    LinearLayout gifLayout;
    LinearLayout errorLayout;

    public ViewWebLoading(WebViewWrapper wrapper) {
        super(wrapper.getContext());
        this.wrapper = wrapper;
        context = wrapper.getContext();
        //1/3处loading
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Top margin for the gif is a third of the screen height minus the status bar. For
        // example, 1920 px * 0.333 = 639.36, minus a 72 px bar gives 567.36, which the cast
        // truncates to 567.
        double threePoint = dm.heightPixels * 0.333;
        threePoint = threePoint - getStatusBarHeight(getContext());

        DensityUtil.dip2px(context.getApplicationContext(), 20);

        root = new RelativeLayout(context);
        gifLayout = new LinearLayout(context);
        gifLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        gifLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.setMargins(0, (int) threePoint, 0, 0);
        root.addView(gifLayout, lp);

        gifView = new GifView(context);
        gifLayout.addView(gifView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        gifView.setMovieResource(ResourceUtil.getIdentifier(context.getApplicationContext(), "raw", "xyx_loading1"));

        errorLayout = new LinearLayout(context);
        errorLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        errorLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutError= new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutError.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The error panel sits a fixed 175 dp from the top, independent of the gif's screen-based
        // margin.
        layoutError.setMargins(0,DensityUtil.dip2px(context.getApplicationContext(),175),0,0);
        root.addView(errorLayout, layoutError);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(ResourceUtil.getIdentifier(context.getApplicationContext(), "drawable", "xyx_web_error1"));
        errorLayout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView errorTx = new TextView(context);
        errorTx.setText("网络不给力，请检查网络后刷新");
        errorTx.setTextSize(13);
        errorTx.setTextColor(Color.parseColor("#999999"));

        LinearLayout.LayoutParams textParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        textParams.setMargins(0,DensityUtil.dip2px(context.getApplicationContext(),12),0,0);
        errorLayout.addView(errorTx,textParams);



        // The refresh button has a fixed 124 by 38 dp size, converted to pixels for the current
        // density.
        int height = DensityUtil.dip2px(context.getApplicationContext(),38);
        int width = DensityUtil.dip2px(context.getApplicationContext(),124);
        TextView refreshTx = new TextView(context);
        refreshTx.setText("立即刷新");
        refreshTx.setTextSize(12);
        refreshTx.setTextColor(Color.parseColor("#999999"));
        refreshTx.setGravity(Gravity.CENTER);
        refreshTx.setBackgroundResource(ResourceUtil.getIdentifier(context.getApplicationContext(), "drawable",
                "xyx_web_refresh_btn"));
        LinearLayout.LayoutParams refreshParams=new LinearLayout.LayoutParams(width,height);
        refreshParams.setMargins(0,DensityUtil.dip2px(context.getApplicationContext(),28),0,0);
        errorLayout.addView(refreshTx,refreshParams);

        refreshTx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // showLoading runs before reload, so the gif replaces the error panel while the
                // page loads again; the null check guards a missing wrapper.
                showLoading();
                if (ViewWebLoading.this.wrapper != null)
                    ViewWebLoading.this.wrapper.webView.reload();
            }
        });
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Reads the platform status_bar_height dimension and falls back to 50 px if the lookup throws.
     * A zero id from getIdentifier makes getDimensionPixelSize throw, which lands in the same
     * fallback.
     */
    private static int getStatusBarHeight(Context context) {
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            return 50;
        }
    }

    /**
     * Makes the overlay visible with a transparent root, so the page behind shows around the gif,
     * and hides the error panel.
     */
    public final void showLoading() {
        this.setVisibility(VISIBLE);
        this.root.setBackgroundColor(Color.TRANSPARENT);
        this.gifLayout.setVisibility(VISIBLE);
        this.gifView.setVisibility(VISIBLE);
        this.errorLayout.setVisibility(GONE);
    }
}
