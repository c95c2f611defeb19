/*
 * Binds the order rows of the review-management screen, one row per order taken by another user.
 * The status field given at construction is the tab's status code, and it decides whether the
 * image strip, the operation buttons and the pin button show. setShowCheckBox switches
 * batch-review mode. Each checkbox writes its state back into the item in mData, so the caller can
 * collect the checked items. Clicks on the chat, pin, pass, fail and complaint views go to the
 * adapter's item-child click listener, and a nested horizontal list shows each order's pictures.
 */
package com.norteren.noobmoney.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.v2.PictureUrlAdapter;
import com.norteren.noobmoney.entity.ShenHeEntity;
import com.norteren.noobmoney.util.ComUtils;
import com.norteren.noobmoney.util.v2.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

/**
 * 审核管理adapter
 */
public class ShenHeAdapter extends BaseQuickAdapter<ShenHeEntity.OrderlistBean,BaseViewHolder>{
    /**
     * The tab's status as a string. "3" shows images and operations, and "1" shows the pin button.
     */
    private String status;
    //显示复选框
    private boolean show;

    /**
     * The list is handed to BaseQuickAdapter as mData, so the checkbox updates below change these
     * same item objects.
     */
    public ShenHeAdapter(List<ShenHeEntity.OrderlistBean> list,String status){
        super(R.layout.item_shen_he_list,list);
        this.status=status;
    }

    //设置批量审核复选框的显示\隐藏
    public void setShowCheckBox(boolean show){
        // notifyDataSetChanged rebinds every row, which is what applies the new checkbox
        // visibility in convert.
        this.show=show;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShenHeEntity.OrderlistBean item) {
        // The avatar field already holds a full URL, so no base URL is added before it.
        GlideUtils.Companion.loadRoundAvatarWithFullUrl(mContext, item.getAvatarurl(), (ImageView) helper.getView(R.id.img_left));
        // The order-number field shows the user id u_id.
        helper.setText(R.id.tv_order_number, "" + item.getU_id());
        helper.setText(R.id.tv_total_money,""+item.getMoney());
        helper.setText(R.id.tv_user, "用户:" + ComUtils.jiequPhone(item.getMobile()));
        TextView tv_time = helper.getView(R.id.tv_time);//时间说明
        TextView tv_reason = helper.getView(R.id.tv_shens_reason);//状态原因
        final TextView tv_is_tousued = helper.getView(R.id.tv_is_tousued);//是否被投诉了

        if(item.istaskappeal.equals("1")){//1，有投诉 0；没有
            tv_is_tousued.setVisibility(View.GONE);
        }else {
            tv_is_tousued.setVisibility(View.GONE);
        }

        // Picks the time line from the order status. Status 3 uses passtime, 2 uses badtime, 1
        // uses canceltime and 4 uses the finish time. Status 5 shows who raised the dispute, and
        // any other status hides the line. tv_reason is shown only for status 5.
        switch (item.getStatus()){
            case 3:
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText("限定时间：" + item.passtime + "未审核将自动通过");
                tv_reason.setVisibility(View.GONE);
                break;
            case 2:
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText("失败时间：" + item.badtime + " 审核失败未通过");
                tv_reason.setVisibility(View.GONE);
                break;
            case 1:
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText("限定时间:+" +item.canceltime + "未提交将自动取消");
                tv_reason.setVisibility(View.GONE);
                break;
            case 4:
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText("完成时间：" + item.getFinishtime() + " 审核通过已完成");
                tv_reason.setVisibility(View.GONE);
                break;
            case 5://投诉中，按发起方显示
                tv_time.setVisibility(View.VISIBLE);
                // Appealflag 1 is black text, 2 is red and 3 uses start_color. Any other flag
                // hides the time line, but the complaint reason still shows.
                switch (item.getAppealflag()){
                    case 1://我发起的
                        tv_time.setText("我发起的：订单有争议");
                        tv_time.setTextColor(mContext.getResources().getColor(R.color.black));
                        break;
                    case 2://对方发起的
                        tv_time.setText("对方发起的：订单有争议");
                        tv_time.setTextColor(mContext.getResources().getColor(R.color.red));
                        break;
                    case 3://双方互相投诉
                        tv_time.setText("目前双方互相投诉，平台将根据双方历史信誉判定，请等待客服处理");
                        tv_time.setTextColor(mContext.getResources().getColor(R.color.start_color));
                        break;
                    default:
                        tv_time.setVisibility(View.GONE);
                        break;
                }
                tv_reason.setVisibility(View.VISIBLE);
                tv_reason.setText("投诉原因：" + item.getAtext());
                break;
            default:
                tv_time.setVisibility(View.GONE);
                break;
        }
        // Only statuses 1 to 4 get a label in this switch.
        switch (item.getStatus()){
            case 1:
                helper.setText(R.id.tv_status,"待完成");
                break;
            case 2:
                helper.setText(R.id.tv_status,"未通过");
                break;
            case 3:
                helper.setText(R.id.tv_status,"待审核");
                break;
            case 4:
                helper.setText(R.id.tv_status,"已通过");
                break;
        }

        // setGone(id, true) shows the view and false hides it. Here the image strip and the
        // pass/fail buttons appear only on the "3" (awaiting review) tab.
        if ("3".equals(status)) {// 是待审核界面展示操作选项
            helper.setGone(R.id.ll_images, true);
            helper.setGone(R.id.ll_operation, true);
        } else {// 其他界面不需要展示
            helper.setGone(R.id.ll_images, false);
            helper.setGone(R.id.ll_operation, false);
        }

        // 状态为1的界面展示置顶按钮
        if ("1".equals(status)) {
            helper.setGone(R.id.tv_chat_top, true);

        } else {
            helper.setGone(R.id.tv_chat_top, false);
        }

        // These ids are registered so that taps reach the adapter's OnItemChildClickListener,
        // which tells the views apart by id and position.
        helper.addOnClickListener(R.id.tv_chat,R.id.tv_chat_top,R.id.tv_hege,R.id.tv_buhege,R.id.tv_tousu);

        //批量审核的一系列操作
        helper
                .setChecked(R.id.mCheckBox, item.isChecked())
                .setGone(R.id.mCheckBox, show);
        // The checked state is stored on the item in mData at this holder's current position, so
        // batch review can read it later without looking at the views.
        helper.setOnCheckedChangeListener(R.id.mCheckBox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mData.get(helper.getAdapterPosition()).setChecked(isChecked);

                // Posting delays the row refresh until after the current event. RecyclerView
                // rejects notifyItemChanged while it is computing a layout or scrolling.
                helper.getView(R.id.mCheckBox).post(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemChanged(helper.getAdapterPosition());
                    }
                });
            }
        });

        // A new horizontal layout manager and a new PictureUrlAdapter are attached on every bind,
        // so the nested list always shows this item's pictures.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView mRecyclerview = helper.getView(R.id.mRecyclerview);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        PictureUrlAdapter mAdapter = new PictureUrlAdapter(item.getOrderpiclist());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview gets every picture URL of this order and opens at the tapped index.
                // For example, tapping the second thumbnail opens at position 1. mContext must be
                // an Activity, because of the cast.
                ArrayList<String> strList = getPictureUrls(item.getOrderpiclist());
                PhotoPreview.builder()
                        .setPhotos(strList)
                        .setCurrentItem(position)
                        .setShowDeleteButton(true)
                        .start((Activity) mContext);
            }
        });
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * Copies only the URL string of each picture entry, in the same order, so the positions match
     * the thumbnail list.
     */
    private ArrayList<String> getPictureUrls(List<ShenHeEntity.PictureUrl> list) {
        ArrayList<String> strList = new ArrayList<>();
        for (ShenHeEntity.PictureUrl pictureUrl : list) {
            strList.add(pictureUrl.getPictureurl());
        }
        return strList;
    }

}
