/*
 * Plays a fixed remote video with standard media controls as a newcomer task screen. The "isTask"
 * intent extra decides whether the rl_video layout is shown. Finishing the newcomer task goes
 * through UserPresenter with the action tag "new_task_finish". On success the activity returns
 * RESULT_OK to its caller and closes; a failure only shows the server message as a toast.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.mvp.presenter.UserPresenter;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;

public class VideoTwoActivity extends BaseActivity implements IView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;

    private UserPresenter userPresenter;

    @Override
    protected int layoutResID() {
        return R.layout.activity_video_two;
    }

    @Override
    protected void initData() {
        tvTitle.setText("新手任务");

        userPresenter = new UserPresenter(this);
        boolean isTask = getIntent().getBooleanExtra("isTask", false);

        // When the extra is absent it defaults to false, so the layout is hidden.
        rlVideo.setVisibility(isTask ? View.VISIBLE : View.GONE);

        //设置视频路径
        Uri uri = Uri.parse("https://files.example/download/20221205173917.mp4");
        videoView.setMediaController(new MediaController(this));
        // The completion callback does nothing, so playback simply stops at the end of the video.
        videoView.setOnCompletionListener(mp -> {});
        videoView.setVideoURI(uri);
        // Starts playback right away instead of waiting for the user to press play on the
        // controller.
        videoView.start(); //自动播放
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Reports the newcomer task as done for the user id stored under "userid" in SPUtils, passing
     * "2" as the second argument.
     */
    private void enterMainActivity() {
        showProgress();

        String userId = SPUtils.getInstance().getString("userid");
        userPresenter.newusertasksuccess(userId, "2", "new_task_finish");
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        // Only the "new_task_finish" tag ends the screen. setResult runs before finish() so the
        // caller receives RESULT_OK.
        if ("new_task_finish".equals(actionType)) {
            ToastUtils.showShortToastSafe("完成任务");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFailed(String code, String msg) {
        ToastUtils.showShortToastSafe(msg);
    }
}
