/*
 * Dialog offering pin durations in a three-column grid: fifteen hourly choices from 1 to 15 hours,
 * followed by six longer ones. Content is built in onCreate, so the view is inflated when the
 * dialog is first created rather than in the constructor. A tap converts the grid position to a
 * number of hours, passes it to the listener if one is set, and always dismisses the dialog.
 */
package com.norteren.noobmoney.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.adapter.SelectTimeDialogAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectTimeDialog extends Dialog {
    private String[] items = new String[]{
            "20小时", "24小时", "36小时",
            "48小时", "三天", "一周"
    };
    private OnItemClickedListener listener;

    public SelectTimeDialog(Context context) {
        super(context);
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickedListener listener){
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Assigned in the constructor, before onCreate calls init, which needs it for inflation and
     * for the screen size.
     */
    private Context mContext;

    private void init(){
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_select_time, null);
        setContentView(view);
        TextView title = view.findViewById(R.id.title);
        title.setText("请选择置顶时长");
        RecyclerView recyclerView = view.findViewById(R.id.rv_recyclerview);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(layoutManager);
        SelectTimeDialogAdapter dialogAdapter = new SelectTimeDialogAdapter(mContext);
        List<String> datas = new ArrayList<>();
        // Positions 0 to 14 hold "1小时" to "15小时"; the six labels from items follow at positions 15
        // to 20.
        for(int i=1; i<=15; i++){
            datas.add(i+"小时");
        }
        Collections.addAll(datas, items);
        dialogAdapter.refreshData(datas);

        dialogAdapter.setOnItemClickListener((parent, itemView, position, id) -> {
            // Maps the position to hours, so the order must match the list built above. For
            // example, position 4 gives 5, and position 19 ("三天") gives 72.
            int hour = position;
            if(position <= 14){
                hour = position + 1;
            }else if(position == 15){
                hour = 20;
            }else if(position == 16){
                hour = 24;
            }else if(position == 17){
                hour = 36;
            }else if(position == 18){
                hour = 48;
            }else if(position == 19){
                hour = 24*3;
            }else if(position == 20){
                hour = 24*7;
            }
            if(listener != null){
                listener.onItemClicked(hour);
            }
            dismiss();
        });

        recyclerView.setAdapter(dialogAdapter);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Dialog width is 80% of the screen width; for example, 1080 px gives 864 px.
        layoutParams.width = (int)(mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);
    }

    public interface OnItemClickedListener{
        void onItemClicked(int hour);
    }
}
