package com.norteren.noobmoney.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

/**
 * Binds the activity's views by id and routes the clicks of its buttons to onViewClicked.
 */
public class PushTaskActivityNew_ViewBinding implements Unbinder {
  private PushTaskActivityNew target;

  private View viewIvBack;

  private View viewRlTaskType;

  private View viewTvEcode;

  private View viewTvLianjie;

  private View viewTvFabu;

  private View viewLlZhiding;

  private View viewTvChongzhi;

  private View viewLlTopTime;

  private View viewTvCheckPeriod;

  private View viewTvFinishTime;

  private View viewTvOffTime;

  private View viewTvAllowRepeat;

  private View viewTvProjectName;

  private View viewTvHomeTop;

  @UiThread
  public PushTaskActivityNew_ViewBinding(PushTaskActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushTaskActivityNew_ViewBinding(final PushTaskActivityNew target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onViewClicked'");
    target.tvChongzhi = Utils.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", android.widget.TextView.class);
    viewTvChongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", android.widget.ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", android.widget.TextView.class);
    target.tvNeedChongzhi = Utils.findRequiredViewAsType(source, R.id.tv_need_chongzhi, "field 'tvNeedChongzhi'", android.widget.TextView.class);
    target.etDanjia = Utils.findRequiredViewAsType(source, R.id.et_danjia, "field 'etDanjia'", android.widget.EditText.class);
    target.etShuliang = Utils.findRequiredViewAsType(source, R.id.et_shuliang, "field 'etShuliang'", android.widget.EditText.class);
    target.ckZhiding = Utils.findRequiredViewAsType(source, R.id.ck_zhiding, "field 'ckZhiding'", android.widget.ImageView.class);
    target.tv_zhiding_price = Utils.findRequiredViewAsType(source, R.id.tv_zhiding_price, "field 'tv_zhiding_price'", android.widget.TextView.class);
    target.etTaskName = Utils.findRequiredViewAsType(source, R.id.et_task_name, "field 'etTaskName'", android.widget.EditText.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", android.widget.EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ecode, "field 'tvEcode' and method 'onViewClicked'");
    target.tvEcode = Utils.castView(view, R.id.tv_ecode, "field 'tvEcode'", android.widget.TextView.class);
    viewTvEcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lianjie, "field 'tvLianjie' and method 'onViewClicked'");
    target.tvLianjie = Utils.castView(view, R.id.tv_lianjie, "field 'tvLianjie'", android.widget.TextView.class);
    viewTvLianjie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", android.widget.ImageView.class);
    target.etLianjie = Utils.findRequiredViewAsType(source, R.id.et_lianjie, "field 'etLianjie'", android.widget.EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", android.support.v7.widget.RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
    target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", android.widget.TextView.class);
    viewTvFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", android.widget.TextView.class);
    target.cb_check_other = Utils.findRequiredViewAsType(source, R.id.cb_check_other, "field 'cb_check_other'", android.widget.CheckBox.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", com.norteren.noobmoney.mvp.view.widget.MyGridView.class);
    view = Utils.findRequiredView(source, R.id.rl_task_type, "field 'rlTaskType' and method 'onViewClicked'");
    target.rlTaskType = Utils.castView(view, R.id.rl_task_type, "field 'rlTaskType'", android.widget.RelativeLayout.class);
    viewRlTaskType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTypeTitle, "field 'tvTypeTitle'", android.widget.TextView.class);
    target.hlv_list = Utils.findRequiredViewAsType(source, R.id.hlv_list, "field 'hlv_list'", com.norteren.noobmoney.mvp.view.widget.HorizontalListView.class);
    target.ivJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", android.widget.ImageView.class);
    target.rvStepList = Utils.findRequiredViewAsType(source, R.id.rv_step_list, "field 'rvStepList'", android.support.v7.widget.RecyclerView.class);
    target.hlv_list_xj = Utils.findRequiredViewAsType(source, R.id.hlv_list_xj, "field 'hlv_list_xj'", com.norteren.noobmoney.mvp.view.widget.HorizontalListView.class);
    target.hlv_list_cf = Utils.findRequiredViewAsType(source, R.id.hlv_list_cf, "field 'hlv_list_cf'", com.norteren.noobmoney.mvp.view.widget.HorizontalListView.class);
    target.hlv_list_zq = Utils.findRequiredViewAsType(source, R.id.hlv_list_zq, "field 'hlv_list_zq'", com.norteren.noobmoney.mvp.view.widget.HorizontalListView.class);
    target.et_tasktitle = Utils.findRequiredViewAsType(source, R.id.et_tasktitle, "field 'et_tasktitle'", android.widget.EditText.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", android.widget.TextView.class);
    target.mInfoMsg = Utils.findRequiredViewAsType(source, R.id.et_info_msg, "field 'mInfoMsg'", android.widget.EditText.class);
    target.mTopTime = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'mTopTime'", android.widget.TextView.class);
    target.mTopTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_time, "field 'mTopTimeLayout'", android.widget.LinearLayout.class);
    target.mTopAlert = Utils.findRequiredViewAsType(source, R.id.tv_top_alert, "field 'mTopAlert'", android.widget.TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhiding, "method 'onViewClicked'");
    viewLlZhiding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_time, "method 'onViewClicked'");
    viewLlTopTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_period, "method 'onViewClicked'");
    viewTvCheckPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_time, "method 'onViewClicked'");
    viewTvFinishTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_off_time, "method 'onViewClicked'");
    viewTvOffTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow_repeat, "method 'onViewClicked'");
    viewTvAllowRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_name, "method 'onViewClicked'");
    viewTvProjectName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_top, "method 'onViewClicked'");
    viewTvHomeTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushTaskActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChongzhi = null;
    target.ivBack = null;
    target.tvTotal = null;
    target.tvNeedChongzhi = null;
    target.etDanjia = null;
    target.etShuliang = null;
    target.ckZhiding = null;
    target.tv_zhiding_price = null;
    target.etTaskName = null;
    target.etInfo = null;
    target.tvEcode = null;
    target.tvLianjie = null;
    target.ivPic = null;
    target.etLianjie = null;
    target.recyclerView = null;
    target.tvFabu = null;
    target.tvTitle = null;
    target.cb_check_other = null;
    target.rv_list = null;
    target.rlTaskType = null;
    target.tvTypeTitle = null;
    target.hlv_list = null;
    target.ivJiantou = null;
    target.rvStepList = null;
    target.hlv_list_xj = null;
    target.hlv_list_cf = null;
    target.hlv_list_zq = null;
    target.et_tasktitle = null;
    target.tv_percent = null;
    target.mInfoMsg = null;
    target.mTopTime = null;
    target.mTopTimeLayout = null;
    target.mTopAlert = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlTaskType.setOnClickListener(null);
    viewRlTaskType = null;
    viewTvEcode.setOnClickListener(null);
    viewTvEcode = null;
    viewTvLianjie.setOnClickListener(null);
    viewTvLianjie = null;
    viewTvFabu.setOnClickListener(null);
    viewTvFabu = null;
    viewLlZhiding.setOnClickListener(null);
    viewLlZhiding = null;
    viewTvChongzhi.setOnClickListener(null);
    viewTvChongzhi = null;
    viewLlTopTime.setOnClickListener(null);
    viewLlTopTime = null;
    viewTvCheckPeriod.setOnClickListener(null);
    viewTvCheckPeriod = null;
    viewTvFinishTime.setOnClickListener(null);
    viewTvFinishTime = null;
    viewTvOffTime.setOnClickListener(null);
    viewTvOffTime = null;
    viewTvAllowRepeat.setOnClickListener(null);
    viewTvAllowRepeat = null;
    viewTvProjectName.setOnClickListener(null);
    viewTvProjectName = null;
    viewTvHomeTop.setOnClickListener(null);
    viewTvHomeTop = null;
  }
}
