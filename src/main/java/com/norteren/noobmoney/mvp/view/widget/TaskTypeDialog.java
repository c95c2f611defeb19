package com.norteren.noobmoney.mvp.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.entity.CateListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the task categories by name. A tap reports the position to
 * OnClickCallback.onItemClick (the caller reads its own list at that position); cancel reports
 * cancel(). The caller dismisses in both.
 */
public class TaskTypeDialog extends DialogFragment implements View.OnClickListener {

    private Context context;
    private Dialog dialog;// 自定义Dialog布局
    public OnClickCallback clickCallback;
    private View view;
    private List<CateListEntity.CatelistBean> list;

    public interface OnClickCallback {
        void onItemClick(int position);

        void cancel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static TaskTypeDialog getInstance(List<CateListEntity.CatelistBean> list) {
        TaskTypeDialog taskTypeDialog = new TaskTypeDialog();
        taskTypeDialog.list = list;
        return taskTypeDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(context);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_task_type, null);
        ListView lvTaskType = (ListView) view.findViewById(R.id.lv_task_type);
        List<String> names = new ArrayList<>();
        if (list != null) {
            for (CateListEntity.CatelistBean bean : list) {
                names.add(bean.getCatename());
            }
        }
        lvTaskType.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        lvTaskType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if (clickCallback != null) {
                    clickCallback.onItemClick(position);
                }
            }
        });
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        return dialog;
    }

    public void setClickCallback(OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            if (clickCallback != null) {
                clickCallback.cancel();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
