package com.norteren.noobmoney.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the read-only submission views and routes back to onViewClicked.
 */
public class SubmitTaskActivity_ViewBinding implements Unbinder {
  private SubmitTaskActivity target;

  private View backView;

  public SubmitTaskActivity_ViewBinding(SubmitTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitTaskActivity_ViewBinding(final SubmitTaskActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubmitTitle = Utils.findRequiredViewAsType(source, R.id.tv_submit_title, "field 'tvSubmitTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_tijiaotime = Utils.findRequiredViewAsType(source, R.id.tv_tijiaotime, "field 'tv_tijiaotime'", TextView.class);
    target.tv_tijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tv_tijiao'", TextView.class);
    target.tv_u_id = Utils.findRequiredViewAsType(source, R.id.tv_u_id, "field 'tv_u_id'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivEcode = Utils.findRequiredViewAsType(source, R.id.iv_ecode, "field 'ivEcode'", ImageView.class);
    target.tv_task_id = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'tv_task_id'", TextView.class);
    target.tvHttp = Utils.findRequiredViewAsType(source, R.id.tv_http, "field 'tvHttp'", TextView.class);
    target.tv_task_title = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tv_task_title'", TextView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.tv_finish_percent = Utils.findRequiredViewAsType(source, R.id.tv_finish_percent, "field 'tv_finish_percent'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.ll_isshow = Utils.findRequiredViewAsType(source, R.id.ll_isshow, "field 'll_isshow'", LinearLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubmitTitle = null;
    target.tvStatus = null;
    target.tvMoney = null;
    target.tvJine = null;
    target.recyclerview = null;
    target.tv_tijiaotime = null;
    target.tv_tijiao = null;
    target.tv_u_id = null;
    target.tv_text = null;
    target.tvTypeTitle = null;
    target.tvType = null;
    target.ivEcode = null;
    target.tv_task_id = null;
    target.tvHttp = null;
    target.tv_task_title = null;
    target.tv_user_id = null;
    target.tv_finish_percent = null;
    target.tv_info = null;
    target.ll_isshow = null;
    target.avi = null;
    target.llImg = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
