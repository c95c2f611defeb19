/*
 * Dialog offering refresh intervals in seconds as a single four-column row of 20, 30, 60 and 300.
 * It reuses the time-selection layout and adapter, sets its own title, and builds its content in
 * onCreate. Tapping a cell converts its position to seconds, hands the value to the listener when
 * one is set, and then dismisses the dialog.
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

public class SelectTimeSecondDialog extends Dialog {
    private String[] items = new String[]{
            "20s", "30s", "60s", "300s"
    };
    private OnItemClickedListener listener;

    public SelectTimeSecondDialog(Context context) {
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
     * Set by the constructor and used by init for inflation and the screen size, so it is ready by
     * the time onCreate runs.
     */
    private Context mContext;

    private void init(){
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_select_time, null);
        setContentView(view);
        TextView title = view.findViewById(R.id.title);
        title.setText("请选择刷新间隔时长");
        RecyclerView recyclerView = view.findViewById(R.id.rv_recyclerview);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(layoutManager);
        SelectTimeDialogAdapter dialogAdapter = new SelectTimeDialogAdapter(mContext);
        List<String> datas = new ArrayList<>();
        Collections.addAll(datas, items);
        dialogAdapter.refreshData(datas);

        dialogAdapter.setOnItemClickListener((parent, itemView, position, id) -> {
            // The position and label order must stay aligned with items, so position 3 gives 300;
            // any other position passes through unchanged.
            int second = position;
            if(position == 0){
                second = 20;
            }else if(position == 1){
                second = 30;
            }else if(position == 2){
                second = 60;
            }else if(position == 3){
                second = 300;
            }

            if(listener != null){
                listener.onItemClicked(second);
            }
            dismiss();
        });

        recyclerView.setAdapter(dialogAdapter);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Window width is 80% of the screen width; for example, a 720 px screen gives 576 px.
        layoutParams.width = (int)(mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);
    }

    public interface OnItemClickedListener{
        void onItemClicked(int second);
    }
}
