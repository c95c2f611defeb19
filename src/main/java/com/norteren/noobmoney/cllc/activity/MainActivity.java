/*
 * Runs a real-name verification screen: the user enters a name and ID number and ticks the
 * service-terms box, then the presenter checks eligibility before any face check runs. Most steps
 * start the next from a callback: click handling, permission results, SDK callbacks and presenter
 * callbacks (onSuccess/onFailed, told apart by action-type strings). Once storage access is
 * granted, the flow either goes straight to face verification or, when access came through the
 * permission prompt, runs SDK init, a token fetch and LivenessActivity. Results go to the
 * comparison endpoint through renzheng, and on success the masked name and ID are stored in
 * preferences and the screen closes.
 */
package com.norteren.noobmoney.cllc.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chuanglan.cllc.CLLCSDKManager;
import com.chuanglan.cllc.listener.InitStateListener;
import com.chuanglan.sdk.face.api.FaceVerification;
import com.chuanglan.sdk.face.api.VerifyConfig;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.norteren.noobmoney.R;
import com.norteren.noobmoney.cllc.CLLCPresenter;
import com.norteren.noobmoney.cllc.utils.CommonUtils;
import com.norteren.noobmoney.cllc.utils.SpUtils;
import com.norteren.noobmoney.cllc.utils.StringUtils;
import com.norteren.noobmoney.contants.ConstantValue;
import com.norteren.noobmoney.entity.Authentication;
import com.norteren.noobmoney.mvp.view.activity.WebActivity;
import com.norteren.noobmoney.net.IView;
import com.norteren.noobmoney.util.ActivityManager;
import com.norteren.noobmoney.util.SPUtils;
import com.norteren.noobmoney.util.ToastUtils;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IView so that CLLCPresenter can report back through onSuccess and onFailed. The
 * actionType string passed with each presenter request comes back unchanged and picks the branch
 * taken.
 */
public class MainActivity extends AppCompatActivity implements IView, View.OnClickListener{

    private EditText et_name;
    private EditText et_card_no;
    private Button btn_import;
    private Button btn_liveness;
    private ImageView iv_clean_name,iv_clean_card_no,iv_back;
    private TextView mTitle;
    /**
     * Matched with String.matches, so the whole input must fit. Each alternative is one character
     * class repeated 2 to 30 times: one over Latin letters and one over the CJK unified range,
     * each also admitting the punctuation written inside its brackets.
     */
    public static String NAME = "^(([a-zA-Z+\\.?\\·?a-zA-Z+]{2,30}$)|([\\u4e00-\\u9fa5+\\·?\\u4e00-\\u9fa5+]{2,30}$))";

    /**
     * First alternative is an 18-character number: a nonzero digit and five more, a century of 18,
     * 19, 2x or 3x, a two-digit year, month 01–12, a day, three digits and a final digit or X/x.
     * For example, 110101199003071234 splits as 110101, 19, 90, 03, 07, 123, 4. The second
     * alternative is the 15-character form with a two-digit year and a two-character tail.
     */
    public static String CARD_ID = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|"
            + "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";

    /**
     * Only this request code, together with RESULT_OK, makes onActivityResult close the screen.
     */
    private static final int REQUEST_CODE_START_LIVENESS = 0x10; // 活体检测开始的requestcode

    //两次点击按钮之间的点击间隔不能少于1000毫秒
    public static final long TIME_INTERVAL = 1000;
    /**
     * Starts at 0, so the first press of the submit button always passes the interval check.
     */
    private long mLastClickTime = 0;

    /**
     * Holds the progress dialog while it is shown and is reset to null once dismissed; showDialog
     * and dismissDialog rely on that null state.
     */
    private ProgressDialog m_Dialog;
    private static final int PERMISSION_REQUEST_CAMERA = 0; // 活体检测需要相机权限
    private static final int PERMISSION_REQUEST_SD_WRITE = 1; // 初始化SDK需要SD卡读写权限

    /**
     * Used only by the launch-time request in reaquestPersmision; onRequestPermissionsResult has
     * no branch for code 3, so that answer triggers nothing.
     */
    private static final int PERMISSION_REQUEST_WRITE_LOGIN = 3; // 启动时申请SD卡读写权限
    /**
     * When the starting intent sets SKIP_LIVENESS, a successful eligibility check sends the
     * comparison request with an empty image instead of starting face capture.
     */
    private boolean skipLiveness = false;
    private CheckBox mAgree;
    private TextView mProtocol;

    private CLLCPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipLiveness = getIntent().getBooleanExtra("SKIP_LIVENESS",false);
        setContentView(R.layout.activity_main_cllc);
        ActivityManager.getAppManager().addActivity(this);

        mTitle = (TextView) findViewById(R.id.tv_title);
        mTitle.setText("实名认证");
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        et_name = (EditText) this.findViewById(R.id.et_name);
        et_card_no = (EditText) this.findViewById(R.id.et_card_no);
        btn_import = (Button) this.findViewById(R.id.btn_import);
        btn_liveness = (Button) findViewById(R.id.btn_liveness);
        iv_clean_name = (ImageView) this.findViewById(R.id.iv_clean_name);
        iv_clean_card_no = (ImageView) this.findViewById(R.id.iv_clean_card_no);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        mAgree = (CheckBox) findViewById(R.id.cb_agree);
        mProtocol = (TextView) findViewById(R.id.tv_fwxy);
        mProtocol.setOnClickListener(this);

        // Shows the clear icon only while the name has non-blank content; whitespace alone counts
        // as empty because the text is trimmed.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {

                    int length = et_card_no.getText().toString().trim().length();
                    iv_clean_name.setVisibility(View.VISIBLE);
                } else {
                    iv_clean_name.setVisibility(View.GONE);
                }
            }

        });
        et_card_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The ID text is not trimmed here, so a field holding only spaces still shows its
                // clear icon.
                if (s.toString().length() > 0) {
                    int length = et_name.getText().toString().trim().length();
                    iv_clean_card_no.setVisibility(View.VISIBLE);
                } else {
                    iv_clean_card_no.setVisibility(View.GONE);
                }
            }

        });

        btn_import.setOnClickListener(this);
        iv_clean_name.setOnClickListener(this);
        iv_clean_card_no.setOnClickListener(this);
        btn_liveness.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        mPresenter = new CLLCPresenter(this);
        // Asks for storage access at launch. The answer arrives with code 3, which is handled
        // nowhere, so the flow does not move on from this request.
        reaquestPersmision();
    }

    /**
     * Sets up FaceVerification with the app id and a portrait, video-plus-image liveness config
     * with a 6-second timeout, then runs the check. The callback treats code 10000 as a pass and
     * sends the captured image on to renzheng; any other code shows the code and message to the
     * user.
     */
    private void startjiance(){
        String key = "YOUR_APP_ID";
        FaceVerification.initWithAppId(getApplicationContext(), key);
        VerifyConfig config = new VerifyConfig.Builder()
                .setScreenOrientation("ext_params_val_screen_port")
                .setUseVideo(true)
                .setUseBitmap(true)
                .setUseMsgBox(false)
                .setUsePrivacyProtocol(true)
                .setFaceProgressColor("#303030")
                .setActionModel("LIVENESS")
                .setVerifyTimeout(6)
                .build();
        FaceVerification.setVerifyConfig(config);
        FaceVerification.preFaceVerify();
        FaceVerification.faceVerify(result -> {
//            实名认证
            try {
                String base64Str = "";
                if (10000 == result.code) {
                    byte[] bestImage = result.bitmap;
                    // java.util.Base64 exists only from API 26, so on older devices base64Str
                    // stays empty and renzheng is sent an empty image.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                         base64Str = Base64.getEncoder().encodeToString(bestImage);
                    }

                    // The certify id, device token and comparison tag are passed along, but the
                    // request body renzheng builds holds only name, ID number and image.
                    renzheng(et_name.getText().toString(), et_card_no.getText().toString(), base64Str, result.certifyId, result.deviceToken, "comparison");
                } else {
                    Toast.makeText(this,"认证失败([" + result.code + "]" + result.msg, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Sends a form post with app credentials, the base64 image and the entered ID and name. Any
     * failure shows a retry toast; a reply is only parsed into Authentication, with no further
     * action.
     */
    private void authentication(String base64Str) {
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
        String url = "https://api.253.com/open/idmatch/idmatch-new";
        OkHttpUtils.post()
                .url(url)
                .addParams("appId", "YOUR_APP_ID")
                .addParams("appKey", "YOUR_APP_KEY")
                .addParams("image", base64Str)
                .addParams("idNum", et_card_no.getText().toString())
                .addParams("name", et_name.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showShortToast("认证失败，请稍候重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        Authentication authentication = gson.fromJson(response, Authentication.class);

                    }
                });
    }

    /**
     * 申请SD卡读写权限
     */
    private void reaquestPersmision() {
        // Runtime permissions exist only from Android 6.0; below that the permission is granted at
        // install, so nothing is requested.
        if (isMarshmallow()) {
            int writeSDPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeSDPermission != PackageManager.PERMISSION_GRANTED) {
                // 没有SD卡读写权限，申请SD卡读写权限
                requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        PERMISSION_REQUEST_WRITE_LOGIN);
            }
        }
    }

    /**
     * 点击开始活体检测 检测权限
     */
    private void onClickStartDetectLiveness() {
        // check camera permission
        if (isMarshmallow()) {
            // Camera access is checked first. The storage check only follows once the camera is
            // granted, either here or in onRequestPermissionsResult.
            int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                // 没有相机权限，申请相机权限
                requestPermissions(new String[] { Manifest.permission.CAMERA }, PERMISSION_REQUEST_CAMERA);

            } else {

                requestWriteSdPermission();
            }
        } else {
            requestWriteSdPermission();
        }
    }

    private static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * This step forks. If storage access is already held, face verification starts directly; if it
     * must be requested, a grant leads to initSDK instead of startjiance.
     */
    private void requestWriteSdPermission() {
        if (isMarshmallow()) {
            int writeSDPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeSDPermission != PackageManager.PERMISSION_GRANTED) {
                // 没有SD卡读写权限，申请SD卡读写权限
                requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        PERMISSION_REQUEST_SD_WRITE);
            } else {
                // 开始人脸核验
                startjiance();
            }
        } else {
            startjiance();
        }
    }

    /**
     * Checks both fields against NAME and CARD_ID, stopping with a toast on the first mismatch. It
     * then builds the liveness options from saved settings, falling back to multiImg output,
     * normal complexity and the default action order. The name, number and SDK token go to
     * LivenessActivity as extras.
     */
    private void startLiveness(String token) {
        try {
            String name = et_name.getText().toString();
            String cardNo = et_card_no.getText().toString();
            if(!name.matches(NAME)){
                Toast.makeText(getApplicationContext(),"身份证姓名不正确",Toast.LENGTH_SHORT).show();
                return;
            }
            if(!cardNo.matches(CARD_ID)){
                Toast.makeText(getApplicationContext(),"身份证号码格式不正确",Toast.LENGTH_SHORT).show();
                return;
            }
            Bundle bundle = new Bundle();
            String outType = getOutputType();
            bundle.putString("outType",outType);
            String actionSequence = getActionSequence();
            bundle.putString("com.linkface.liveness.motionSequence", actionSequence);
            boolean musicState = SpUtils.getMusicTipSwitch(getApplicationContext());
            bundle.putBoolean("soundNotice", musicState);
            String complexity = getComplexity();
            bundle.putString("complexity", complexity);
            boolean hackState = SpUtils.getHackState(getApplicationContext());
            bundle.putBoolean("isHack", hackState);
            Intent intent = new Intent(this, LivenessActivity.class).putExtras(bundle).putExtra("name",name).putExtra("cardNo",cardNo).putExtra("token",token);
            startActivityForResult(intent, REQUEST_CODE_START_LIVENESS);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),"e=" + e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful liveness result closes this screen. Any other result, including a cancel,
        // goes to the superclass and leaves the form open.
        if (REQUEST_CODE_START_LIVENESS == requestCode && resultCode == Activity.RESULT_OK/*RESULT_OK为-1*/) {

            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        //相机权限申请结果的处理
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            // An empty result array means the request was interrupted, which is treated the same
            // as a denial.
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 相机权限申请成功，开始申请SD卡权限
                    requestWriteSdPermission();
                } else {
                    Toast.makeText(getApplicationContext(), "相机权限未获得", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "相机权限未获得", Toast.LENGTH_SHORT).show();
            }
        }
        //SD卡权限申请结果的处理
        if (requestCode == PERMISSION_REQUEST_SD_WRITE) {
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // SD卡权限申请成功，开始初始化
                    initSDK();
                } else {
                    Toast.makeText(getApplicationContext(), "SD卡权限被拒绝", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "SD卡权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 初始化SDK，成功后用preToken获取token
     */
    private void initSDK() {
        // The dialog stays up through the async init. Each failure branch dismisses it, while the
        // success path leaves it showing until the presenter's onSuccess or onFailed dismisses it.
        showDialog();
        CLLCSDKManager.getInstance().init(getApplicationContext(), "YOUR_CLLC_APP_ID", new InitStateListener() {
            @Override
            public void getInitStatus(int code, String msg) {
                Log.e("fff","code="+ code + "msg="+msg);
                // Code 1000 means init succeeded and msg is a JSON text. optString yields an empty
                // string when preToken is absent, and that empty value is still sent to getToken.
                if (code == 1000) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        String data = jsonObject.optString("preToken");
                        getToken(data);
                    } catch (JSONException e) {
                        dismissDialog();

                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(),"初始化解析异常",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dismissDialog();
                    Toast.makeText(getApplicationContext(),"SDK初始化失败",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getToken(String pretoken) {
        // The getCLToken tag makes onSuccess treat the returned data as the SDK token and start
        // liveness with it.
        mPresenter.getToken(pretoken,"getCLToken");
    }

    /**
     * 获取动作顺序的字符串形式
     *
     * @return 字符串形式的动作顺序
     */
    private String getActionSequence() {
        // A sequence saved in preferences wins. Only when none is saved is the default four-action
        // list turned into a string by CommonUtils.
        String actionSequence = SpUtils.getActionSequence(getApplicationContext());
        if (TextUtils.isEmpty(actionSequence)) {
            List<String> actionSequenceList = getDefaultSequenceList();
            actionSequence = CommonUtils.getActionSequence(actionSequenceList);
        }
        return actionSequence;
    }

    private String getOutputType() {
        String outputType = SpUtils.getOutputType(getApplicationContext(), "multiImg");
        return outputType;
    }



    private String getComplexity() {
        String complexity = SpUtils.getComplexity(getApplicationContext(), "normal");
        return complexity;
    }

    /**
     * 将默认的四个动作放到列表中
     *
     * @return 该列表包含有四个默认的动作
     */
    private List<String> getDefaultSequenceList() {
        // The order of the adds sets the default action order: blink, mouth, nod, yaw.
        List<String> defaultSequenceList = new ArrayList<>();
        defaultSequenceList.add("BLINK");
        defaultSequenceList.add("MOUTH");
        defaultSequenceList.add("NOD");
        defaultSequenceList.add("YAW");
        return defaultSequenceList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_import:
                // Debounce example: a press at 5000 ms is accepted; a press at 5800 ms is 800
                // apart, not over 1000, so it only shows a toast. mLastClickTime changes only on
                // accepted presses, so a press at 6100 ms passes.
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = currentTimeMillis;
                    String name = et_name.getText().toString();
                    String cardno = et_card_no.getText().toString();
                    if (StringUtils.isEmpty(name) || StringUtils.isEmpty(cardno)) {
                        Toast.makeText(getApplicationContext(), R.string.input_empty, Toast.LENGTH_LONG).show();

                        return;
                    }
                    if (!mAgree.isChecked()) {
                        Toast.makeText(this,"请先阅读并同意《实名认证服务协议》",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Both fields must be non-empty and the terms box ticked before the
                    // eligibility check runs. The isCanRealName tag routes the answer in
                    // onSuccess.
                    mPresenter.isCanRealName(cardno,"isCanRealName");
                } else {
                    Toast.makeText(getApplicationContext(), "不要重复点击", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_liveness:
                onClickStartDetectLiveness();
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_clean_card_no:
                et_card_no.setText("");
                getFocus(et_card_no);
                break;
            case R.id.iv_clean_name:
                et_name.setText("");
                getFocus(et_name);
                break;
            case R.id.tv_fwxy:
                WebActivity.start(this,"实名认证服务协议","https://www.protocol.example/sm/");
                break;
        }
    }

    /**
     * If a dialog is already showing, nothing happens. If the reference is held but the dialog is
     * no longer showing, it is dropped and the method calls itself once, now taking the null
     * branch to create a fresh dialog.
     */
    private void showDialog() {
        if (m_Dialog == null) {

            m_Dialog = ProgressDialog.show(this, "请等待...", "正在跳转,请稍后...", true);
        } else {
            if(!m_Dialog.isShowing()){
                m_Dialog.dismiss();
                m_Dialog = null;
                showDialog();

            }
        }

    }

    private void dismissDialog() {
        if (m_Dialog != null) {
            m_Dialog.dismiss();
            m_Dialog = null;
        }
    }
    /**
     * Puts the cursor after the last character so the user can type straight away once the field
     * is cleared.
     */
    private void getFocus(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        Selection.setSelection(editText.getText(), editText.getText().toString().length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog still open so it does not outlive the window it is attached to.
        dismissDialog();
    }

    @Override
    public void onSuccess(String code, String msg, Object data, String actionType) {
        // Every presenter success closes the progress dialog first, whatever the action type.
        dismissDialog();
        if("getCLToken".equals(actionType)){
            // The cast assumes the presenter returns the token as a String for this action type;
            // any other type would throw here.
            String sdk_token = (String) data;
            if (sdk_token == null || TextUtils.isEmpty(sdk_token)) {
                Toast.makeText(getApplicationContext(),"data或token为空",Toast.LENGTH_SHORT).show();
                return;
            }
            startLiveness(sdk_token);
        }else if("isCanRealName".equals(actionType)){
            // IOException is declared by renzheng, so it is rethrown unchecked to satisfy the
            // compiler inside this callback.
            if(skipLiveness){
                try {
                    renzheng(et_name.getText().toString(),et_card_no.getText().toString(),"","","","comparison");
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }else {
                onClickStartDetectLiveness();
            }
        }else if("comparison".equals(actionType)){
            // Only code 100 counts as success. In both cases the screen closes after the toast.
            if("100".equals(code)){
                ToastUtils.showShortToast("实名认证成功");
                SPUtils.getInstance().put("isRealName",true);
                SPUtils.getInstance().put("realName",com.norteren.noobmoney.util.CommonUtils.getRealNameWithStar(et_name.getText().toString()));
                SPUtils.getInstance().put("idCard",com.norteren.noobmoney.util.CommonUtils.getIdCardWithStar(et_card_no.getText().toString()));

            }else {
                ToastUtils.showShortToast(msg);
            }
            finish();
        }

    }

    @Override
    public void onFailed(String code, String errMsg) {
        dismissDialog();
        if (TextUtils.isEmpty(errMsg)) {
            return;
        }
        ToastUtils.showShortToastSafe(errMsg);

    }

    /**
     * Posts name, ID number and base64 image as JSON to the comparison endpoint on OkHttp's
     * background thread. The reply is handled on the UI thread, where a verified ID stores the
     * masked name and ID and closes the screen. Network failures and non-2xx replies are only
     * logged or ignored, leaving the form open.
     */
    public void renzheng(String name, String idNumber, String imageData, String certifyId, String token,String sType) throws IOException {
                Map<String, String> params2 = new HashMap<>();
                params2.put("name",name);
                params2.put("idNumber",idNumber);
                params2.put("imageData",imageData);
                //转化成json数据
                String json2 = new Gson().toJson(params2);

                //创建RequestBody实体
                RequestBody body2 = RequestBody.create(MediaType.parse("application/json"), json2);

                //创建Request请求对象
        Log.e("url",ConstantValue.BASEURL + "/renwu/comparison");
                // The time header carries the current epoch milliseconds, and cachekey is read
                // from app preferences at send time.
                Request request2 = new Request.Builder()
                        .header("time", String.valueOf(System.currentTimeMillis()))
                        .header("cachekey",SPUtils.getInstance().getString("cachekey"))
                        .url(ConstantValue.BASEURL + "/renwu/comparison")
                        .post(body2)
                        .build();
                //创建Call任务
                OkHttpClient mOkHttpClient = new OkHttpClient();
                Call call = mOkHttpClient.newCall(request2);

                //异步，不阻塞请求的线程
                call.enqueue(new com.squareup.okhttp.Callback() {

                    @Override
                    public void onFailure(Request request2, IOException e) {
                        Log.e("responseerror",e.toString());
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {

                        if (response.isSuccessful()) {

                            // The body can be read only once and this runs on a background thread,
                            // so parsing happens before switching to the UI thread.
                            String string = response.body().string();

                            try {
                                JSONObject object = new JSONObject(string);

                                String code = object.optString("code");

                                // A missing or non-object data field becomes an empty object, so
                                // the lookups below read fallbacks instead of throwing.
                                JSONObject dataobject = object.optJSONObject("data") != null ? object.optJSONObject("data") : new JSONObject();
                                // dCode falls back to 100 and idcard to an empty string when the
                                // data object does not supply them.
                                String dCode = dataobject.optString("code")!=null && dataobject.optString("code")!="" ? dataobject.optString("code") : "100";
                                String idcard = dataobject.optString("idcard")!=null && dataobject.optString("idcard")!="" ? dataobject.optString("idcard") : "";
                                // Toasts, preference writes that read the EditTexts, and finish
                                // must run on the main thread, hence the switch.
                                MainActivity.this.runOnUiThread(()->{
                                    // With top-level code 100, a data code of 200 shows the
                                    // server's rinfo text. Otherwise a non-empty idcard counts as
                                    // success, and an empty idcard does nothing at all.
                                    if(code.equals("100")){
                                        if(dCode.equals("200")){
                                            ToastUtils.showShortToast(dataobject.optString("rinfo"));
                                        }else {
                                            if(!idcard.equals("")){
                                                ToastUtils.showShortToast("实名认证成功");
                                                SPUtils.getInstance().put("isRealName",true);
                                                SPUtils.getInstance().put("realName",com.norteren.noobmoney.util.CommonUtils.getRealNameWithStar(et_name.getText().toString()));
                                                SPUtils.getInstance().put("idCard",com.norteren.noobmoney.util.CommonUtils.getIdCardWithStar(et_card_no.getText().toString()));
                                                finish();
                                            }
                                        }
                                    }else {
                                        ToastUtils.showShortToast("系统繁忙，请稍后再试");
                                    }

                                });

                            } catch (JSONException e) {
                                Log.e("responseerror", e.toString());
                            }

                        }

                    }


                });

    }

}
