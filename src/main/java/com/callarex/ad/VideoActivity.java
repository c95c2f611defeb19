package com.callarex.ad;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.callarex.ad.core.RewardVideoManager;

import java.util.HashMap;

/**
 * 自有（fm）激励视频的播放页：播放广告数据中的 video_url，播完上报完成，
 * 点“查看详情”上报点击并打开 click_url，关闭时通知落地页关闭。
 * 关闭按钮在播完、播放出错或接入方设置了 setShowCloseWhenSlow("yes") 时显示。
 */
public class VideoActivity extends Activity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private HashMap<String, Object> info;
    private VideoView videoView;
    private TextView closeView;
    private long openTime;
    private boolean ended;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = (HashMap<String, Object>) getIntent().getSerializableExtra("info");
        if (info == null) {
            info = new HashMap<>();
        }
        openTime = System.currentTimeMillis();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        closeView = new TextView(this);
        closeView.setText("关闭");
        closeView.setTextColor(Color.WHITE);
        closeView.setPadding(padding, padding, padding, padding);
        closeView.setVisibility("yes".equals(RewardVideoManager.getInstance().getAdSource()) ? View.VISIBLE : View.GONE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(closeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        TextView detailView = new TextView(this);
        detailView.setText("查看详情");
        detailView.setTextColor(Color.WHITE);
        detailView.setPadding(padding, padding, padding, padding);
        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDetailClick();
            }
        });
        root.addView(detailView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(progressTask);
                RewardVideoManager.getInstance().onProgress(100);
                RewardVideoManager.getInstance().onVideoFinished(info);
                ended = true;
                closeView.setVisibility(View.VISIBLE);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                handler.removeCallbacks(progressTask);
                ended = true;
                closeView.setVisibility(View.VISIBLE);
                return true;
            }
        });
        Object videoUrl = info.get("video_url");
        if (videoUrl != null && !TextUtils.isEmpty(videoUrl.toString())) {
            videoView.setVideoURI(Uri.parse(videoUrl.toString()));
            videoView.start();
            handler.postDelayed(progressTask, 1000);
        } else {
            closeView.setVisibility(View.VISIBLE);
        }
    }

    /** 每秒报告一次播放进度（百分比） */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            int duration = videoView.getDuration();
            if (duration > 0) {
                RewardVideoManager.getInstance().onProgress(videoView.getCurrentPosition() * 100 / duration);
            }
            handler.postDelayed(this, 1000);
        }
    };

    private void onDetailClick() {
        RewardVideoManager.getInstance().onAdClick(info, System.currentTimeMillis() - openTime);
        Object clickUrl = info.get("click_url");
        if (clickUrl != null && !TextUtils.isEmpty(clickUrl.toString())) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl.toString())));
            } catch (ActivityNotFoundException ignore) {
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(progressTask);
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView.getDuration() > 0 && !videoView.isPlaying() && !ended) {
            videoView.start();
            handler.postDelayed(progressTask, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(progressTask);
        videoView.stopPlayback();
        RewardVideoManager.getInstance().notifyLandingPageClose();
        super.onDestroy();
    }
}
