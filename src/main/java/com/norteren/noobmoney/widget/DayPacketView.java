/*
 * Daily red-packet card: a compound view that inflates number, title, subtitle, content, money and
 * action-button text views, seeds them from XML attributes, and then lets callers update progress,
 * number, money and button state. The button's state code and an XML-set flag are kept in fields,
 * and the click listener reports both, so a screen with several cards can tell which card was
 * tapped and what stage its task is in. Status stays 0 until setButtonStatus is first called.
 */
package com.norteren.noobmoney.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norteren.noobmoney.R;

import java.util.Locale;

/**
 * <p>Description: 每日红包element </p>
 *
 */
public class DayPacketView extends LinearLayout {

    private TextView mNumber;//数字
    private TextView mTitle;
    private TextView mSubTitle;
    private TextView mContent;
    private TextView mMoneyLabel;
    private TextView mMoney;
    private TextView mMoneyYuan;
    private TextView mAction;//下边button的文字
    private String number;
    private String title;
    private String subTitle;
    private String content;
    private String moneyLabel;
    private String money;
    private String yuan;
    private String action;
    /**
     * Stays 0 when the XML attribute is absent; otherwise holds the integer given in XML.
     */
    private int flag;//用来标记那个地方的
    /**
     * Last code passed to setButtonStatus; 0 until the first call.
     */
    private int status;//button的状态

    public DayPacketView(Context context){
        this(context, null);
    }

    public DayPacketView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public DayPacketView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_day_packet, this);
        mNumber = view.findViewById(R.id.tv_number);
        mTitle = view.findViewById(2131298918);
        mSubTitle = view.findViewById(R.id.tv_sub_task_title);
        mContent = view.findViewById(R.id.tv_content);
        mMoneyLabel = view.findViewById(R.id.tv_money_label);
        mMoney = view.findViewById(R.id.tv_money);
        mMoneyYuan = view.findViewById(R.id.tv_money_yuan);
        mAction = view.findViewById(R.id.tv_receive);
        // Attributes are read by styleable index, so these indices must follow the DayPacketView
        // attribute order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.DayPacketView);

        if(typedArray.hasValue(4)){
            number = typedArray.getString(4);
        }

        if(typedArray.hasValue(6)){
            title = typedArray.getString(6);
        }
        if(typedArray.hasValue(5)){
            subTitle = typedArray.getString(5);
        }
        if(typedArray.hasValue(7)){
            content = typedArray.getString(7);
        }
        if(typedArray.hasValue(3)){
            moneyLabel = typedArray.getString(3);
        }
        if(typedArray.hasValue(2)){
            money = typedArray.getString(2);
        }
        if(typedArray.hasValue(0)){
            action = typedArray.getString(0);
        }
        if(typedArray.hasValue(1)){
            flag = typedArray.getInteger(1,-1);
        }
        typedArray.recycle();

        mNumber.setText(number);
        mTitle.setText(title);
        mSubTitle.setText(subTitle);
        mContent.setText(content);
        mAction.setText(action);

        // The money label is shown only for a non-empty string and is hidden with GONE otherwise.
        if(!TextUtils.isEmpty(moneyLabel)){
            mMoneyLabel.setVisibility(VISIBLE);
            mMoneyLabel.setText(moneyLabel);
        }else{
            mMoneyLabel.setVisibility(GONE);
        }

        // Routed through setMoney so the initial XML value obeys the same show-or-hide rule as
        // later updates.
        setMoney(money);

    }

    public void setSubTitle(String content){
        mSubTitle.setText(content);
    }

    /**
     * Stores the amount and toggles the amount and its unit together: a null or empty string hides
     * both, and any other text shows both.
     */
    public void setMoney(String money){
        this.money = money;
        if(!TextUtils.isEmpty(money)){
            mMoney.setVisibility(VISIBLE);
            mMoneyYuan.setVisibility(VISIBLE);
            mMoney.setText(money);
        }else{
            mMoney.setVisibility(GONE);
            mMoneyYuan.setVisibility(GONE);
        }
    }

    //设置进度
    public void setProgress(int progess, int total){
        // Writes progress into the subtitle, replacing any subtitle from XML; for example, progess
        // 2 and total 5 give "已完成2/5个".
        mSubTitle.setText(String.format(Locale.getDefault(),
                "已完成%d/%d个", progess, total));
    }

    //设置数字
    public void setNumber(int number){
        this.number = String.valueOf(number);
        mNumber.setText(this.number);
    }

    public String getNumber(){
        return number;
    }

    /**
     * Integer.parseInt throws NumberFormatException when number is null or not a plain integer,
     * for example when there is no XML value and setNumber has not been called.
     */
    public int getIntNum() {
        return Integer.parseInt(number);
    }

    //设置button的状态
    public void setButtonStatus(int status){
        this.status = status;
        // Codes outside 0 to 2 are still stored and sent to the click listener, but they leave the
        // button text and selection unchanged.
        switch (status){
            case 0://任务未完成
                mAction.setSelected(true);
                mAction.setText("去完成");
                break;
            case 1://任务已完成
                mAction.setSelected(true);
                mAction.setText("待领取");
                break;
            case 2://任务已领取
                mAction.setSelected(false);
                mAction.setText("已领取");
                break;

        }
    }

    /**
     * 设置button的点击
     * 回调中传回标记与状态
     */
    public  void setOnButtonClickListener(OnButtonClickListener listener){
        mAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag and status are read at click time, so later setButtonStatus calls take
                // effect without registering the listener again.
                listener.onButtonClick(flag,status);
            }
        });
    }

    public interface OnButtonClickListener{
        void onButtonClick(int flag,int status);
    }

}
