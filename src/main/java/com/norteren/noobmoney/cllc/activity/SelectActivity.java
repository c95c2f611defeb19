/*
 * Lets the user build an ordered list of up to four action codes (BLINK, MOUTH, NOD, YAW), shows
 * it through SequenceListAdapter and stores it as one space-joined string through SpUtils. On
 * start the list is read from preferences, or falls back to all four codes in a fixed order when
 * nothing is stored. Tapping an action label appends that code and tapping a row removes it. Each
 * change refreshes the adapter's copy of the list and updates whether the save button is enabled.
 * Saving writes the list, sets RESULT_OK and closes the screen; back closes without setting a
 * result.
 */
package com.norteren.noobmoney.cllc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.cllc.adapter.SequenceListAdapter;
import com.norteren.noobmoney.cllc.listener.AdapterOnClickListener;
import com.norteren.noobmoney.cllc.utils.CommonUtils;
import com.norteren.noobmoney.cllc.utils.SpUtils;
import com.norteren.noobmoney.cllc.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * Description : 动作序列选择界面
 */
public class SelectActivity extends AppCompatActivity implements View.OnClickListener,
        AdapterOnClickListener {

    private RelativeLayout rl_back;
    /**
     * Enabled only while the list has at least one entry; see isEnabled.
     */
    private Button btn_save;

    /**
     * Tapping one of these four labels adds the matching action code.
     */
    private TextView tv_blink;
    private TextView tv_mouth;
    private TextView tv_nod;
    private TextView tv_yaw;

    private RecyclerView rv_sequence_list;

    /**
     * Holds its own copy of the list, so every edit to mSequenceList must be followed by
     * refreshData before it shows on screen.
     */
    private SequenceListAdapter mSequenceListAdapter;
    /**
     * Working list, edited in place; its order is the order that gets saved. It always comes from
     * getCurrentSequenceList as an ArrayList, so add and remove work on it.
     */
    private List<String> mSequenceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        btn_save = (Button) findViewById(R.id.btn_save);

        tv_blink = (TextView) findViewById(R.id.tv_blink);
        tv_mouth = (TextView) findViewById(R.id.tv_mouth);
        tv_nod = (TextView) findViewById(R.id.tv_nod);
        tv_yaw = (TextView) findViewById(R.id.tv_yaw);

        rv_sequence_list = (RecyclerView) findViewById(R.id.rv_sequence_list);

        // All six views share this activity's onClick, which tells them apart by view id.
        tv_blink.setOnClickListener(this);
        tv_mouth.setOnClickListener(this);
        tv_nod.setOnClickListener(this);
        tv_yaw.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        rl_back.setOnClickListener(this);

        // Created with no data; getItemCount treats null as empty until refreshData supplies the
        // first copy.
        mSequenceListAdapter = new SequenceListAdapter(this, null);
        mSequenceListAdapter.setOnClickListener(this);
        rv_sequence_list.setLayoutManager(new LinearLayoutManager(this));
        rv_sequence_list.setAdapter(mSequenceListAdapter);

        // 获取当前动作序列
        mSequenceList = getCurrentSequenceList();
        refreshData();

        // Sets the button for the loaded list; a stored value of only spaces loads as an empty
        // list and leaves saving disabled.
        isEnabled();
    }

    private void refreshData() {
        if (mSequenceListAdapter != null) {
            mSequenceListAdapter.refreshData(mSequenceList);
        }
    }

    /**
     * 获取当前的动作序列
     */
    private List<String> getCurrentSequenceList() {
        List<String> actionList = new ArrayList<String>();
        String actionSequence = SpUtils.getActionSequence(this);
        // Only null or zero length counts as missing; text made only of spaces goes to the parse
        // branch instead.
        if (StringUtils.isEmpty(actionSequence)) {
            actionList = getDefaultSequenceList();
        } else {
            // trim strips spaces at both ends so split yields no empty entry there, e.g. " NOD
            // BLINK " becomes [NOD, BLINK].
            actionList = CommonUtils.getActionList(actionSequence.trim());
        }
        return actionList;
    }

    /**
     * 默认的动作序列
     */
    private List<String> getDefaultSequenceList() {
        List<String> actionList;
        actionList = new ArrayList<String>();
        // With all four entries present, label taps are refused until a row is removed.
        actionList.add("BLINK");
        actionList.add("MOUTH");
        actionList.add("NOD");
        actionList.add("YAW");
        return actionList;
    }

    @Override
    public void onClick(View v) {
        if (null == v) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_save:
                saveSequenceList();
                break;
            case R.id.rl_back:
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                SelectActivity.this.finish();
                break;
            case R.id.tv_blink:
                addSequenceItem("BLINK");
                break;
            case R.id.tv_mouth:
                addSequenceItem("MOUTH");
                break;
            case R.id.tv_nod:
                addSequenceItem("NOD");
                break;
            case R.id.tv_yaw:
                addSequenceItem("YAW");
                break;
            default:
                break;
        }
    }

    /**
     * 点击添加动作序列
     */
    private void addSequenceItem(String action) {
        // The adapter's count matches mSequenceList because each edit is followed by refreshData.
        // At four entries the tap is refused even when the action is already present and would
        // only move.
        if (mSequenceListAdapter.getItemCount() < 4) {
            // A repeated action moves to the end rather than appearing twice: [BLINK, MOUTH] plus
            // BLINK gives [MOUTH, BLINK].
            if (mSequenceList.contains(action)) {
                mSequenceList.remove(action);
            }
            mSequenceList.add(action);
            refreshData();
        } else {
            Toast.makeText(this, "动作序列最多加四个", Toast.LENGTH_SHORT).show();
        }
        isEnabled();
    }

    /**
     * Adapter事件回调
     */
    @Override
    public void onClick(int position) {
        // position is an int, so this removes by index; position 0 on [NOD, YAW] leaves [YAW].
        mSequenceList.remove(position);
        isEnabled();
        refreshData();
    }

    /**
     * 保存动作序列
     */
    private void saveSequenceList() {
        if (mSequenceList == null || mSequenceList.isEmpty()) {
            Toast.makeText(this, "动作序列最少为一个", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored form is each code followed by one space, e.g. "BLINK NOD ".
        String actionSequence = CommonUtils.getActionSequence(mSequenceList);
        SpUtils.saveActionSequence(this, actionSequence);
        Intent intent = new Intent();
        // The Intent carries no data; the saved sequence is available only through SpUtils.
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * 按钮是否可点击
     */
    private void isEnabled() {
        // Called after every edit and after the first load, so the button always reflects the
        // current list size.
        if (mSequenceList.size() <= 0) {
            btn_save.setEnabled(false);
        } else {
            btn_save.setEnabled(true);
        }
    }
}
