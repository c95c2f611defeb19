/*
 * Finds each widget of the task-update screen under a given root view, casts it to the expected
 * type and stores it in a field of a PushTaskUpdateActivity. It also attaches debounced click
 * listeners to seven of those views, and each one forwards to the activity's single onViewClicked
 * method. The constructor must run after the activity's layout has been inflated, because a
 * missing or mistyped id makes the lookup throw. The seven clickable views are also kept in
 * private fields so that unbind can detach their listeners. unbind clears every field the
 * constructor set and works only once.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.mvp.view.widget.HorizontalListView;
import com.norteren.noobmoney.mvp.view.widget.MyGridView;
import com.norteren.noobmoney.mvp.view.widget.MyListView;

public class PushTaskUpdateActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first thing in unbind, so a null value means the bindings
     * were already cleared.
     */
    private PushTaskUpdateActivity target;

    /**
     * This field and the six like it below hold the raw clickable views. unbind needs them to
     * remove listeners after the activity's own fields are nulled.
     */
    private View view2131296967;

    private View view2131298261;

    private View view2131298598;

    private View view2131298642;

    private View view2131298635;

    private View view2131298714;

    private View view2131297869;

    public PushTaskUpdateActivity_ViewBinding(PushTaskUpdateActivity target) {
        // Uses the window's decor view as the search root, so it only works once the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous click listener below captures it.
     */
    public PushTaskUpdateActivity_ViewBinding(final PushTaskUpdateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id
        // is absent from source or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Clickable views are fetched untyped first and cast separately, because the same View
        // object is needed both as the typed activity field and as the raw listener holder.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296967 = view;
        // DebouncingOnClickListener drops taps that arrive before its shared enable flag is reset
        // on the main thread, so a quick double tap triggers only one doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class calls the same method, so the activity must tell
                // the sources apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_task_type, "field 'rlTaskType' and method 'onViewClicked'");
        target.rlTaskType = Utils.castView(view, R.id.rl_task_type, "field 'rlTaskType'", RelativeLayout.class);
        view2131298261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etDanjia = Utils.findRequiredViewAsType(source, R.id.et_danjia, "field 'etDanjia'", EditText.class);
        target.etShuliang = Utils.findRequiredViewAsType(source, R.id.et_shuliang, "field 'etShuliang'", EditText.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvNeedChongzhi = Utils.findRequiredViewAsType(source, R.id.tv_need_chongzhi, "field 'tvNeedChongzhi'", TextView.class);
        target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
        target.etTaskName = Utils.findRequiredViewAsType(source, R.id.et_taskname, "field 'etTaskName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onViewClicked'");
        target.tvChongzhi = Utils.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
        view2131298598 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
        target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
        view2131298642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cast to ImageView, so if the layout gives this id to any other widget type, binding
        // fails at runtime.
        target.ckZhiding = Utils.findRequiredViewAsType(source, R.id.ck_zhiding, "field 'ckZhiding'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_ecode, "field 'tvEcode' and method 'onViewClicked'");
        target.tvEcode = Utils.castView(view, R.id.tv_ecode, "field 'tvEcode'", TextView.class);
        view2131298635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lianjie, "field 'tvLianjie' and method 'onViewClicked'");
        target.tvLianjie = Utils.castView(view, R.id.tv_lianjie, "field 'tvLianjie'", TextView.class);
        view2131298714 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.etLianjie = Utils.findRequiredViewAsType(source, R.id.et_lianjie, "field 'etLianjie'", EditText.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
        target.ivJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_show, "field 'listView'", MyListView.class);
        target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
        target.et_tasktitle = Utils.findRequiredViewAsType(source, R.id.et_tasktitle, "field 'et_tasktitle'", EditText.class);
        target.tv_zhiding_price = Utils.findRequiredViewAsType(source, R.id.tv_zhiding_price, "field 'tv_zhiding_price'", TextView.class);
        target.hlv_list = Utils.findRequiredViewAsType(source, R.id.hlv_list, "field 'hlv_list'", HorizontalListView.class);
        target.hlv_list_xj = Utils.findRequiredViewAsType(source, R.id.hlv_list_xj, "field 'hlv_list_xj'", HorizontalListView.class);
        target.hlv_list_cf = Utils.findRequiredViewAsType(source, R.id.hlv_list_cf, "field 'hlv_list_cf'", HorizontalListView.class);
        target.hlv_list_zq = Utils.findRequiredViewAsType(source, R.id.hlv_list_zq, "field 'hlv_list_zq'", HorizontalListView.class);
        target.cb_check_other = Utils.findRequiredViewAsType(source, R.id.cb_check_other, "field 'cb_check_other'", CheckBox.class);
        // The field name and the layout id differ here (rv_list versus gd_type), so renaming
        // either one means editing this line.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.gd_type, "field 'rv_list'", MyGridView.class);
        target.mInfoMsg = Utils.findRequiredViewAsType(source, R.id.et_info_msg, "field 'mInfoMsg'", EditText.class);
        // Divider views are bound with the untyped lookup, so the matching fields are plain View.
        target.mDividerTaskName = Utils.findRequiredView(source, R.id.v_task_name, "field 'mDividerTaskName'");
        target.mLayoutTaskPrice = Utils.findRequiredViewAsType(source, R.id.ll_task_price, "field 'mLayoutTaskPrice'", LinearLayout.class);
        target.mDividerTaskPrice = Utils.findRequiredView(source, R.id.v_task_price, "field 'mDividerTaskPrice'");
        target.mLayoutTaskAmount = Utils.findRequiredViewAsType(source, R.id.ll_task_amount, "field 'mLayoutTaskAmount'", LinearLayout.class);
        target.mDividerTaskAmount = Utils.findRequiredView(source, R.id.v_divider_task_amount, "field 'mDividerTaskAmount'");
        // Clickable, bound from ll_zhiding into mLayoutTop. Its taps reach onViewClicked with that
        // id.
        view = Utils.findRequiredView(source, R.id.ll_zhiding, "field 'mLayoutTop' and method 'onViewClicked'");
        target.mLayoutTop = Utils.castView(view, R.id.ll_zhiding, "field 'mLayoutTop'", LinearLayout.class);
        view2131297869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDividerTop = Utils.findRequiredView(source, R.id.v_divider_top, "field 'mDividerTop'");
        target.mLayoutTotalMoney = Utils.findRequiredViewAsType(source, R.id.ll_total_money, "field 'mLayoutTotalMoney'", LinearLayout.class);
        target.mLayoutTaskType = Utils.findRequiredViewAsType(source, R.id.ll_task_type, "field 'mLayoutTaskType'", LinearLayout.class);
        target.publishFeeDetailLayout = Utils.findRequiredViewAsType(source, R.id.publish_fee_detail_layout, "field 'publishFeeDetailLayout'", LinearLayout.class);
        target.mLayoutTaskName = Utils.findRequiredViewAsType(source, R.id.ll_task_name, "field 'mLayoutTaskName'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PushTaskUpdateActivity target = this.target;
        // A second unbind call fails here instead of hitting null listener fields further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the view tree, so the views can
        // be collected even if the activity instance stays alive.
        target.recyclerView = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvTypeTitle = null;
        target.rlTaskType = null;
        target.etDanjia = null;
        target.etShuliang = null;
        target.tvTotal = null;
        target.tvNeedChongzhi = null;
        target.etInfo = null;
        target.etTaskName = null;
        target.tvChongzhi = null;
        target.tvFabu = null;
        target.ckZhiding = null;
        target.tvEcode = null;
        target.tvLianjie = null;
        target.ivPic = null;
        target.etLianjie = null;
        target.llView = null;
        target.ivJiantou = null;
        target.listView = null;
        target.tv_percent = null;
        target.et_tasktitle = null;
        target.tv_zhiding_price = null;
        target.hlv_list = null;
        target.hlv_list_xj = null;
        target.hlv_list_cf = null;
        target.hlv_list_zq = null;
        target.cb_check_other = null;
        target.rv_list = null;
        target.mInfoMsg = null;
        target.mDividerTaskName = null;
        target.mLayoutTaskPrice = null;
        target.mDividerTaskPrice = null;
        target.mLayoutTaskAmount = null;
        target.mDividerTaskAmount = null;
        target.mLayoutTop = null;
        target.mDividerTop = null;
        target.mLayoutTotalMoney = null;
        target.mLayoutTaskType = null;
        target.publishFeeDetailLayout = null;
        target.mLayoutTaskName = null;

        // Removing each listener cuts the reference from the view to the anonymous class, and so
        // to the captured activity. The field is then nulled as well.
        view2131296967.setOnClickListener(null);
        view2131296967 = null;
        view2131298261.setOnClickListener(null);
        view2131298261 = null;
        view2131298598.setOnClickListener(null);
        view2131298598 = null;
        view2131298642.setOnClickListener(null);
        view2131298642 = null;
        view2131298635.setOnClickListener(null);
        view2131298635 = null;
        view2131298714.setOnClickListener(null);
        view2131298714 = null;
        view2131297869.setOnClickListener(null);
        view2131297869 = null;
    }
}
