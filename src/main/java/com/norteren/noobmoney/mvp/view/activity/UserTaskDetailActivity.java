/*
 * Shows the details of one task the user published. It reads the task id from the launching intent
 * and asks TaskPresenter for the detail under the action tag "my_push_detail". The screen is
 * filled when the result comes back through onSuccess. The first task-info entry sets the header
 * texts and picks between a QR image and link text by opentype. The task steps go into a vertical
 * list driven by TaskDetailUserAdapter. A progress indicator is shown before the request and
 * dismissed on success and on failure.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.TaskDetailUserAdapter;
import com.norteren.noobmoney.entity.MyPushDetailEntity;
import com.norteren.noobmoney.helper.ImageLoader;
import com.norteren.noobmoney.mvp.presenter.TaskPresenter;
import com.norteren.noobmoney.net.IView;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

public class UserTaskDetailActivity extends BaseActivity implements IView {

  private TaskDetailUserAdapter adapter;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_taskname)
  TextView tvTaskname;
  @BindView(R.id.tv_task_number)
  TextView tvTaskNumber;
  @BindView(R.id.tv_total_money)
  TextView tvTotalMoney;
  @BindView(R.id.tv_tasktime)
  TextView tvTasktime;
  @BindView(R.id.tv_text)
  TextView tvText;
  @BindView(R.id.ll_image)
  LinearLayout llImage;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.tv_type_title)
  TextView tvTypeTitle;
  @BindView(R.id.tv_type)
  TextView tvType;
  @BindView(R.id.iv_ecode)
  ImageView ivEcode;
  @BindView(R.id.tv_http)
  TextView tvHttp;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_lastnumber)
  TextView tvLastnumber;

  /**
   * Backing list handed to the adapter. Its contents are replaced whenever a response carries a
   * non-empty step list.
   */
  private List<MyPushDetailEntity.TaskstepBean> mData = new ArrayList<>();
  /**
   * Intent extra key under which callers pass the task id.
   */
  public static final String t_id = "t_id";
  private String taskId;

  private TaskPresenter taskPresenter;

  @Override
  protected int layoutResID() {
    return R.layout.activity_usertask_detail;
  }

  @Override
  protected void initData() {
    // If the extra is missing, getStringExtra returns null and that null taskId is still sent with
    // the request.
    if (getIntent() != null) {
      taskId = getIntent().getStringExtra(t_id);
    }
    tvTitle.setText("发布任务详情");

    // The presenter is built with this activity as its IView. It must exist before getData() runs
    // at the end of this method.
    taskPresenter = new TaskPresenter(this);
    adapter = new TaskDetailUserAdapter(context);
    recyclerview.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    recyclerview.setAdapter(adapter);

    getData();
  }

  @Override
  public Boolean isfits() {
    return true;
  }

  private void getData() {
    // The progress indicator stays up until onSuccess or onFailed calls dismissProgress().
    showProgress();
    // This action tag must match the string checked in onSuccess, or the result is ignored.
    taskPresenter.getMyPushDetail(taskId, "my_push_detail");


  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  /**
   * Appends an image loaded from url to llImage at full width and wrapped height. It gets 20-pixel
   * margins on the left, right and top; these are raw pixels, not scaled by screen density.
   */
  private void addImg(String url) {
    /*添加图片*/
    ImageView imageView = new ImageView(UserTaskDetailActivity.this);
    ImageLoader.displayImage(UserTaskDetailActivity.this, url, imageView);

    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);

    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    float density = metrics.density;
    LinearLayout.LayoutParams para = new LinearLayout.LayoutParams((int) (48 * density),
        (int) (48 * density));
    layoutParams.leftMargin = 20;
    layoutParams.rightMargin = 20;
    layoutParams.topMargin = 20;
    llImage.addView(imageView, layoutParams);
  }


  @Override
  public boolean ismain() {
    return true;
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }

  @Override
  public void onSuccess(String code, String msg, Object data, String actionType) {
    dismissProgress();
    // Results with any other action tag are ignored, though progress has already been dismissed
    // above.
    if ("my_push_detail".equals(actionType)) {
      MyPushDetailEntity entity = (MyPushDetailEntity) data;
      List<MyPushDetailEntity.TaskinfoBean> taskinfo = entity.getTaskinfo();
      List<MyPushDetailEntity.TaskstepBean> taskstep = entity.getTaskstep();
      /*赋值*/
      if (taskinfo != null && taskinfo.size() > 0) {
        // Only the first task-info entry is shown; any further entries are skipped.
        MyPushDetailEntity.TaskinfoBean taskinfoBean = taskinfo.get(0);
        tvTaskNumber.setText(taskinfoBean.getTasknum());
        tvTotalMoney.setText("" + taskinfoBean.getTotalmoney());
        // A null or empty task name falls back to a fixed default label.
        String taskName = TextUtils.isEmpty(taskinfoBean.getTaskname()) ? "小白任务" : taskinfoBean.getTaskname();
        tvTaskname.setText("任务名称:" + taskName);

        tvTasktime.setText("发布时间:" + taskinfoBean.getCreatetime());
        tvLastnumber.setText("未完成:" + taskinfoBean.getLastnumber());
        tvText.setText(taskinfoBean.getText());
        int opentype = taskinfoBean.getOpentype();
        String openurl = taskinfoBean.getOpenurlurl();
        // opentype 1 shows openurl as a QR image loaded by Glide, and 2 shows it as link text. Any
        // other value hides the whole type row, its title included.
        if (opentype == 1) {
          tvType.setText("二维码");
          ivEcode.setVisibility(View.VISIBLE);
          tvHttp.setVisibility(View.GONE);
          Glide.with(UserTaskDetailActivity.this).load(openurl).into(ivEcode);
        } else if (opentype == 2) {
          tvType.setText("链接");
          ivEcode.setVisibility(View.GONE);
          tvHttp.setVisibility(View.VISIBLE);
          tvHttp.setText(openurl);
        } else {
          tvTypeTitle.setVisibility(View.GONE);
          tvType.setVisibility(View.GONE);
          ivEcode.setVisibility(View.GONE);
          tvHttp.setVisibility(View.GONE);
        }

        // Set for every opentype, but only reachable when ivEcode is visible (opentype 1); the
        // preview loads openurl as is, as the inline Glide load does.
        ivEcode.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ArrayList<String> photos = new ArrayList<>();
            photos.add(openurl);

            PhotoPreview.builder()
                .setPhotos(photos)
                .setCurrentItem(0)
                .setShowDeleteButton(true)
                .start(context);
          }
        });




      }
      // A null or empty step list leaves mData as it was, so earlier steps stay on screen. The
      // adapter is refreshed either way.
      if (taskstep != null && taskstep.size() > 0) {
        mData.clear();
        mData.addAll(taskstep);
      }
      adapter.refresh(mData);
    }
  }

  @Override
  public void onFailed(String code, String msg) {
    // On failure the screen keeps whatever it already showed, and msg is not displayed.
    dismissProgress();
  }
}
