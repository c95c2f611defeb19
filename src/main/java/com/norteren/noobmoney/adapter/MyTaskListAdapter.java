/*
 * Binds each task the user has taken into a row of a BaseQuickAdapter list. Each row gets a
 * picture, a title, finished and remaining counts, and a money amount. The item's status code
 * decides which reason line and deadline hint are shown, and the complaint button opens
 * MyTousuActivity for that order. Rows are recycled, so every view that can change is set again on
 * each bind.
 */
package com.norteren.noobmoney.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.MyTaskEntity;
import com.norteren.noobmoney.mvp.view.activity.MyTousuActivity;

import java.util.List;

/**
 * 我的任务列表适配器
 *
 */

public class MyTaskListAdapter extends BaseQuickAdapter<MyTaskEntity.OrderlistBean, BaseViewHolder> {


    public MyTaskListAdapter( List<MyTaskEntity.OrderlistBean> list) {
        super(R.layout.item_my_task_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTaskEntity.OrderlistBean item) {

        ImageView rightImg = helper.getView(R.id.iv_img);//图片
        // A non-empty picture is a path relative to ConstantValue.IMG_BASEURL. Glide loads it with
        // 14-pixel rounded corners.
        if (!TextUtils.isEmpty(item.getPicture())) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(14));
            Glide.with(mContext)
                    .load(ConstantValue.IMG_BASEURL + item.getPicture())
                    .apply(options)
                    .into(rightImg);
        } else {
            // Clearing cancels any Glide load still pending for this recycled ImageView, so an
            // earlier row's image cannot land here after the placeholder is set.
            Glide.with(mContext).clear(rightImg);
            rightImg.setImageResource(R.mipmap.ic_launcher);
        }
        // An empty or null task name falls back to the fixed title text.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getTaskname()) ? "小白赚钱" : item.getTaskname());//标题
        helper.setText(R.id.tv_finish, "已完成" + item.getFinishnumber() + "份");
        helper.setText(R.id.tv_remain, "剩余" + item.getLastnumber() + "份");
        helper.setText(R.id.tv_money, item.getMoney() + "");
        TextView shibaiTv = helper.getView(R.id.tv_shibai);//情况说明
        TextView tousuTv = helper.getView(R.id.tv_tousu);//投诉按钮
        TextView tv_reason = helper.getView(R.id.tv_reason);//原因文本
        // Only statuses 2 (rejected) and 5 (complaint) show a reason line. Status 2 prefixes the
        // rejection text, and status 5 prefixes the complaint text and hides the hint line. For
        // example, status 3 takes the else branch and hides tv_reason.
        if (item.getStatus() == 2 || item.getStatus() == 5) {//有状态原因显示
            if (item.getStatus() == 2) {//审核不通过
                tv_reason.setVisibility(View.VISIBLE);

                helper.setText(R.id.tv_reason, "失败原因:" + (TextUtils.isEmpty(item.getFalsetext() + "") ? "无" : item.getFalsetext()));
            } else if (item.getStatus() == 5) {//投诉
                tv_reason.setVisibility(View.VISIBLE);
                shibaiTv.setVisibility(View.GONE);
                helper.setText(R.id.tv_reason, "投诉原因:" + (TextUtils.isEmpty(item.getAtext() + "") ? "无" : item.getAtext()));

            }
        } else {
            tv_reason.setVisibility(View.GONE);
        }
        //显示的状态文本设置 1待提交;2未通过;3待审核;4已通过;5申诉中;
        switch (item.getStatus()) {
            // Statuses 1 to 4 each make shibaiTv visible with a deadline or finish time. Status 1
            // and status 2 both use canceltime, status 3 uses passtime and status 4 uses the
            // finish time. Status 5 has no case here, so the GONE set above stays.
            case 1://canceltime 提交截止时间
                shibaiTv.setVisibility(View.VISIBLE);
                shibaiTv.setText(item.canceltime + "前请提交，超时自动取消");
                break;
            case 2:
                shibaiTv.setVisibility(View.VISIBLE);
                shibaiTv.setText("请于" + item.canceltime + "前重新提交，超时自动取消");
                break;
            case 3:
                shibaiTv.setVisibility(View.VISIBLE);
                shibaiTv.setText("最晚将于" + item.passtime + "前完成审核，请耐心等待");
                break;
            case 4:
                shibaiTv.setVisibility(View.VISIBLE);
                shibaiTv.setText(" 该任务已在" + item.getFinishtime() + "完成");
                break;
        }
        // The listener is set again on every bind, so the click always refers to the item bound to
        // this row now and not to an earlier one.
        tousuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyTousuActivity.class);
                // Concatenating with "" makes the order id a String extra, so the receiving
                // activity has to read "o_id" as a String.
                intent.putExtra("o_id", "" + item.getO_id());
                mContext.startActivity(intent);
            }
        });


    }
}
