/*
 * Binds MyPushEntity.TaskBean rows into item_my_push_list_new views: counters, times and status
 * text, then action buttons whose visibility depends on getStatussee(), and a lock banner driven
 * by getIslock(). Button clicks are forwarded to an optional ChildClickLis installed with
 * setChildClickLis. Each forwards the task id as a string, except top, which gets the whole model.
 * Listeners are set again on every bind, so each one reads the model of the row currently bound to
 * that holder.
 */
package com.norteren.noobmoney.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.MyPushEntity;

public class MyPushListAdapter extends BaseRecyclerAdapter<MyPushEntity.TaskBean> implements View.OnClickListener {
    /**
     * Used by onBindViewHolder for the lock dialog; set once by the constructor.
     */
    private Context context = null;
    /**
     * Null until setChildClickLis is called. Every handler that forwards to it checks for null
     * first, so clicks before then are ignored.
     */
    private ChildClickLis childClickLis;

    public MyPushListAdapter(Context context) {
        super(R.layout.item_my_push_list_new);
        this.context = context;
    }

    /**
     * Can be called before or after rows are bound, since the handlers read this field only when a
     * click happens.
     */
    public void setChildClickLis(ChildClickLis childClickLis) {
        this.childClickLis = childClickLis;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, MyPushEntity.TaskBean model, int position) {
        // t_id is appended to a fixed label, e.g. t_id 1024 shows as "悬赏ID: 1024".
        holder.text(R.id.tv_task_number, "悬赏ID: " + model.getT_id());
        holder.text(R.id.tv_taskname, TextUtils.isEmpty(model.getTaskname()) ? "小白任务" : model.getTaskname());

        holder.text(R.id.tv_donnum, "进行中：" + model.donumber);
        holder.text(R.id.tv_tasktime, model.getCreatetime());
        holder.text(R.id.tv_finishnum, "已完成：" + model.getFinishnumber());
        holder.text(R.id.tv_downtime, model.downtime);
        holder.text(R.id.tv_autopasstime, model.autopasstime);
        holder.text(R.id.tv_badnumber, "审核失败：" + model.badnumber);
        holder.text(R.id.tv_number, "总量:" + model.getNumber());
        holder.text(R.id.tv_lastnumber, "剩余:" + model.getLastnumber());
        RelativeLayout rl_hz = (RelativeLayout) holder.findViewById(R.id.rl_hz);
        TextView tv_shenhe = (TextView) holder.findViewById(R.id.tv_shenhe);
        TextView tv_update = (TextView) holder.findViewById(R.id.tv_update);
        TextView tv_top = (TextView) holder.findViewById(R.id.tv_top);
        TextView tv_up = (TextView) holder.findViewById(R.id.tv_up);
        TextView tv_down = (TextView) holder.findViewById(R.id.tv_down);
        TextView tv_tuikua = (TextView) holder.findViewById(R.id.tv_tuikua);
        TextView tv_jiapiao = (TextView) holder.findViewById(R.id.tv_jiapiao);
        TextView tv_dot = (TextView) holder.findViewById(R.id.tv_dot);
        TextView tv_reason = (TextView) holder.findViewById(R.id.tv_reason);
        TextView tv_refresh = (TextView) holder.findViewById(R.id.tv_refresh);
        LinearLayout ll_lock = (LinearLayout) holder.findViewById(R.id.ll_lock);
        TextView tv_lock_reason = (TextView) holder.findViewById(R.id.tv_lock_reason);

        // tv_reason receives its text on every bind, but only case 3 below makes it visible.
        holder.text(R.id.tv_status2, "状态:" + model.getStatus2name());
        holder.text(R.id.tv_reason, "失败原因:" + model.getStatus2name());
        // Each case sets every button's visibility, because recycled holders keep whatever the
        // previous row set. tv_dot can only show in states 2, 4 and 5, and is hidden in the
        // other states. A statussee value outside 1 to 6 changes nothing.
        switch (model.getStatussee()) {
            // Cases 1 and 6 hide every action button and the dot, leaving only the text and
            // counters.
            case 1:
                tv_dot.setVisibility(View.GONE);
                tv_update.setVisibility(View.GONE);
                rl_hz.setVisibility(View.GONE);
                tv_top.setVisibility(View.GONE);
                tv_up.setVisibility(View.GONE);
                tv_down.setVisibility(View.GONE);
                tv_tuikua.setVisibility(View.GONE);
                tv_jiapiao.setVisibility(View.GONE);
                tv_reason.setVisibility(View.GONE);
                tv_refresh.setVisibility(View.GONE);
                break;
            // Case 2 shows rl_hz, top, down, tuikua, jiapiao and refresh; update and up stay
            // hidden.
            case 2:
                tv_update.setVisibility(View.GONE);
                rl_hz.setVisibility(View.VISIBLE);
                tv_top.setVisibility(View.VISIBLE);
                tv_up.setVisibility(View.GONE);
                tv_down.setVisibility(View.VISIBLE);
                tv_tuikua.setVisibility(View.VISIBLE);
                tv_jiapiao.setVisibility(View.VISIBLE);
                tv_reason.setVisibility(View.GONE);
                tv_refresh.setVisibility(View.VISIBLE);
                // A waitnumber above zero shows tv_dot, e.g. 3 shows it and 0 hides it.
                if (model.waitnumber > 0) {
                    tv_dot.setVisibility(View.VISIBLE);
                } else {
                    tv_dot.setVisibility(View.GONE);
                }
                break;
            // Case 3 shows only update and the reason text.
            case 3:
                tv_dot.setVisibility(View.GONE);
                tv_update.setVisibility(View.VISIBLE);
                rl_hz.setVisibility(View.GONE);
                tv_top.setVisibility(View.GONE);
                tv_up.setVisibility(View.GONE);
                tv_down.setVisibility(View.GONE);
                tv_tuikua.setVisibility(View.GONE);
                tv_jiapiao.setVisibility(View.GONE);
                tv_reason.setVisibility(View.VISIBLE);
                tv_refresh.setVisibility(View.GONE);
                break;
            // Case 4 shows update, rl_hz, up, tuikua and jiapiao; a click on update then passes
            // isCancel as true.
            case 4:
                tv_update.setVisibility(View.VISIBLE);
                rl_hz.setVisibility(View.VISIBLE);
                tv_top.setVisibility(View.GONE);
                tv_up.setVisibility(View.VISIBLE);
                tv_down.setVisibility(View.GONE);
                tv_tuikua.setVisibility(View.VISIBLE);
                tv_jiapiao.setVisibility(View.VISIBLE);
                tv_reason.setVisibility(View.GONE);
                tv_refresh.setVisibility(View.GONE);
                if (model.waitnumber > 0) {
                    tv_dot.setVisibility(View.VISIBLE);
                } else {
                    tv_dot.setVisibility(View.GONE);
                }
                break;
            // Case 5 keeps only rl_hz visible, plus the dot rule.
            case 5:
                tv_update.setVisibility(View.GONE);
                rl_hz.setVisibility(View.VISIBLE);
                tv_top.setVisibility(View.GONE);
                tv_up.setVisibility(View.GONE);
                tv_down.setVisibility(View.GONE);
                tv_tuikua.setVisibility(View.GONE);
                tv_jiapiao.setVisibility(View.GONE);
                tv_reason.setVisibility(View.GONE);
                tv_refresh.setVisibility(View.GONE);
                if (model.waitnumber > 0) {
                    tv_dot.setVisibility(View.VISIBLE);
                } else {
                    tv_dot.setVisibility(View.GONE);
                }
                break;
            case 6:
                tv_dot.setVisibility(View.GONE);
                tv_update.setVisibility(View.GONE);
                rl_hz.setVisibility(View.GONE);
                tv_top.setVisibility(View.GONE);
                tv_up.setVisibility(View.GONE);
                tv_down.setVisibility(View.GONE);
                tv_tuikua.setVisibility(View.GONE);
                tv_jiapiao.setVisibility(View.GONE);
                tv_reason.setVisibility(View.GONE);
                tv_refresh.setVisibility(View.GONE);
                break;
        }
        /**
         * 列表事件
         */
        rl_hz.setOnClickListener(v -> {
            // The id is read from the captured model when the click happens and handed to shenhe
            // as a string.
            int id = model.getT_id();

            if (childClickLis != null) {
                childClickLis.shenhe(String.valueOf(id));
            }
        });
        // tuikaun and jiapiao follow the same pattern; their buttons are made visible only in
        // cases 2 and 4.
        tv_tuikua.setOnClickListener(v -> {
            int id = model.getT_id();

            if (childClickLis != null) {
                childClickLis.tuikaun(String.valueOf(id));
            }
        });
        tv_jiapiao.setOnClickListener(v -> {
            int id = model.getT_id();

            if (childClickLis != null) {
                childClickLis.jiapiao(String.valueOf(id));
            }
        });

        // isCancel is true only when the row's statussee is 4. In state 3, the other state that
        // shows tv_update, it is false.
        tv_update.setOnClickListener(v -> {
            int id = model.getT_id();

            if (childClickLis != null) {
                childClickLis.update(model.getStatussee() == 4, String.valueOf(id));
            }
        });
        // top receives the whole TaskBean instead of an id, so the callback can read any of its
        // fields.
        tv_top.setOnClickListener(v -> {
            if (childClickLis != null) {
                childClickLis.top(model);
            }
        });
        tv_up.setOnClickListener(v -> {
            int id = model.getT_id();
            if (childClickLis != null) {
                childClickLis.up(String.valueOf(id));
            }
        });

        // up and down are never made visible together: case 4 shows up and case 2 shows down.
        tv_down.setOnClickListener(v -> {
            int id = model.getT_id();

            if (childClickLis != null) {
                childClickLis.down(String.valueOf(id));
            }
        });
        // tv_refresh is made visible only in case 2.
        tv_refresh.setOnClickListener(v -> {
            if (childClickLis != null) {
                childClickLis.refresh(String.valueOf(model.getT_id()));
            }
        });

        // The lock banner is set independently of statussee, so a locked row still shows whatever
        // buttons its state allows.
        if (model.getIslock() == 1) {
            ll_lock.setVisibility(View.VISIBLE);
        } else {
            ll_lock.setVisibility(View.GONE);
        }
        // The dialog cannot be dismissed with back or an outside touch. Only the positive button,
        // which has no listener of its own, closes it.
        tv_lock_reason.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setMessage("任务已被举报，如有疑问请联系客服。")
                .setCancelable(false)
                .setPositiveButton("确定", null)
                .show());
        // Both views use this adapter's onClick as their listener.
        holder.findViewById(R.id.tv_qiyong).setOnClickListener(this);
        holder.findViewById(R.id.tv_tingyong).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // clicks on tv_qiyong / tv_tingyong are not handled
        view.getId();
    }

    /**
     * Implemented by the caller and installed through setChildClickLis. Each method receives the
     * task id as a decimal string, except top, which gets the model, and update, which also gets
     * isCancel.
     */
    public interface ChildClickLis {
        void shenhe(String mTId);

        void top(MyPushEntity.TaskBean model);

        void up(String mTId);

        void down(String mTId);

        void tuikaun(String mTId);

        void jiapiao(String mTId);

        void update(boolean isCancel, String mTId);

        void refresh(String mTId);
    }
}
