/*
 * Plays a fixed remote video in a VideoView with a standard MediaController, and the back icon
 * closes the screen.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.norteren.noobmoney.R;

public class VideoViewActivity extends BaseActivity {

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected int layoutResID() {
        return R.layout.activity_video_view;
    }

    @Override
    protected void initData() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String videoUrl = "https://files.example/download/20221205173917.mp4";
        // start() is never called, so playback waits until the user presses play on the media
        // controller.
        videoView.setVideoPath(videoUrl);

        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
    }
}
