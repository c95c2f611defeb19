/*
 * Newcomer task row: a compound view with an icon, up to four title lines, a reward amount and a
 * status button, all set up from XML attributes when constructed. XML decides which parts appear
 * at all. After that, setButtonStatus drives the button's text, selection state and text color
 * from a numeric task-state code. The click listener passes back the XML flag together with the
 * current status, and getFlag and getButtonStatus expose the same two values to callers.
 */
package com.norteren.noobmoney.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norteren.noobmoney.R;

/**
 * <p>Description: 新手任务选择框 </p>
 *
 */
public class NewerTaskView extends LinearLayout {

    private ImageView mIcon;
    private TextView mTitle;
    private TextView mTitle2;
    private TextView mTitle3;
    private TextView mTitle4;
    private TextView mMoney;
    private TextView mButton;
    private LinearLayout lLmoney;
    private Drawable mDrawable;
    private String title;
    private String title2;
    private String title3;
    private String title4;
    private String buttons;
    private String buttonText;
    private String drawable;
    private String money;
    /**
     * Only written by setButtonStatus, so it reads 0 until that method is first called.
     */
    private int status;
    /**
     * 0 when the XML attribute is absent.
     */
    private int flag;//用来标记那个地方的

    public NewerTaskView(Context context){
        this(context, null);
    }

    public NewerTaskView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public NewerTaskView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_new_task, this);
        mIcon = view.findViewById(R.id.iv_icon);
        mTitle = view.findViewById(R.id.tv_title);
        mTitle2 = view.findViewById(R.id.tv_title2);
        mTitle3 = view.findViewById(R.id.tv_title3);
        mTitle4 = view.findViewById(R.id.tv_title4);
        mMoney = view.findViewById(R.id.tv_money);
        mButton = view.findViewById(R.id.tv_button);
        lLmoney = view.findViewById(R.id.ll_money);
        // Read by index into the NewerTaskView styleable; each index has to match the attribute
        // order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.NewerTaskView);
        /**
         * 设置相应的属性
         */
        if(typedArray.hasValue(4)){
            mDrawable = typedArray.getDrawable(4);
        }

        if(typedArray.hasValue(6)){
            title = typedArray.getString(6);
        }
        if(typedArray.hasValue(7)){
            title2 = typedArray.getString(7);
        }
        if(typedArray.hasValue(8)){
            title3 = typedArray.getString(8);
        }
        if(typedArray.hasValue(9)){
            title4 = typedArray.getString(9);
        }
        if(typedArray.hasValue(2)){
            drawable = typedArray.getString(2);
        }
        if(typedArray.hasValue(1)){
            buttons = typedArray.getString(1);
        }
        if(typedArray.hasValue(5)){
            money = typedArray.getString(5);
        }
        if(typedArray.hasValue(0)){
            buttonText = typedArray.getString(0);
        }
        if(typedArray.hasValue(3)){
            flag = typedArray.getInt(3,-1);
        }
        typedArray.recycle();

        //根据XML里面的条件设置内容是否显示
        mIcon.setImageDrawable(mDrawable);
        // Any string value for this attribute, whatever its text, makes the icon INVISIBLE, which
        // keeps its space in the layout.
        if(drawable != null ){
            mIcon.setVisibility(INVISIBLE);
        }
        // Any value here hides both the button and the money row with INVISIBLE, so the row keeps
        // its height.
        if(buttons!=null){
            mButton.setVisibility(INVISIBLE);
            lLmoney.setVisibility(INVISIBLE);
        }
        mTitle.setText(title);
        // Missing extra titles are set to GONE rather than INVISIBLE, so the row collapses around
        // them; an empty string still counts as present and stays visible.
        if (title2==null){
            mTitle2.setVisibility(GONE);
        }else{
            mTitle2.setText(title2);
        }
        if (title3==null){
            mTitle3.setVisibility(GONE);
        }else{
            mTitle3.setText(title3);
        }
        if (title4==null){
            mTitle4.setVisibility(GONE);
        }else{
            mTitle4.setText(title4);
        }
        // The reward is prefixed with a plus sign, so "0.5" shows as "+0.5".
        mMoney.setText("+"+ money);
        // No button text in XML means the task starts as already claimed: the button is unselected
        // with white text, matching status 2 below.
        if(TextUtils.isEmpty(buttonText)){
            mButton.setText("已领取");
            mButton.setSelected(false);
            mButton.setTextColor(getResources().getColor(R.color.white));
        }else{
            mButton.setText(buttonText);
            mButton.setSelected(true);
            mButton.setTextColor(getResources().getColor(R.color.black));
        }
    }

    //设置数字（钱）
    public void  setmMoney(double financing){
        // The double is concatenated directly, so 1 shows as "+1.0".
        mMoney.setText("+"+financing);
    }

    //设置button的文字
    public void setButtonText(String title){
        mButton.setText(title);
    }

    //提供出button的状态
    public int getButtonStatus(){
        return status;
    }

    //设置button的状态
    public void setButtonStatus(int  status){
        this.status = status;
        // The actionable states 0, 1 and 3 give a selected button with black text, while states 2
        // and 4 give an unselected button with white text. Other codes are stored but change
        // nothing on screen.
        switch (status){
            case 0://任务未完成
                mButton.setSelected(true);
                mButton.setText("去完成");
                mButton.setTextColor(getResources().getColor(R.color.black));
                break;
            case 1://任务已完成
                mButton.setSelected(true);
                mButton.setText("待领取");
                mButton.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2://任务已领取
                mButton.setSelected(false);
                mButton.setText("已领取");
                mButton.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3://任务未满足领取条件
                mButton.setSelected(true);
                mButton.setText("待绑定");
                mButton.setTextColor(getResources().getColor(R.color.black));
                break;
            case 4://任务过期
                mButton.setSelected(false);
                mButton.setText("已过期");
                mButton.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * 设置button的点击
     * 回调中传回标记与状态
     */
    public  void setOnButtonClickListener(OnButtonClickListener listener){
        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are read when the click happens, so a later setButtonStatus changes
                // what the listener receives.
                listener.onButtonClick(flag,status);
            }
        });
    }

    public interface OnButtonClickListener{
        void onButtonClick(int flag,int status);
    }
    //获取标记
    public int getFlag() {
        return flag;
    }
}
