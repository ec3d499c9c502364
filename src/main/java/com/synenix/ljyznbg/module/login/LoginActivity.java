/*
 * Runs a login screen with two modes, account/password and phone/code, that share the same two
 * EditTexts. Switching mode saves the current text for the mode being left and restores what was
 * typed earlier for the other one. login posts the two fields to Api.LOGIN and retries once if the
 * reply is an HTML page. On status 200, saveData stores the user fields and the password in
 * SharedPreferences and sets a JPush alias. The activity then opens the main screen with an
 * isTeacher flag derived from the role code. initData prefills the stored account and password at
 * start.
 */
package com.synenix.ljyznbg.module.login;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.base.BaseActivity;
import com.synenix.ljyznbg.net.Api;
import com.synenix.ljyznbg.net.NetworkManager;
import com.synenix.ljyznbg.utils.GsonUtils;
import com.synenix.ljyznbg.utils.SharedPreferencesUtils;
import com.synenix.ljyznbg.utils.UIHelper;
import com.synenix.ljyznbg.wxapi.WxPayBean;
import com.synenix.ljyznbg.wxapi.WxPayUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 登陆
 */
@Route(path = "/app/splash")
public class LoginActivity extends BaseActivity {

    @BindView(R.id.sdk_num_logbtn)
    TextView sdk_num_logbtn;
    @BindView(R.id.sdk_phone_logbtn)
    TextView sdk_phone_logbtn;
    @BindView(R.id.sdk_get_num_tv)
    TextView sdk_get_num_tv;
    @BindView(R.id.sdk_us_iv)
    ImageView sdk_us_iv;
    @BindView(R.id.sdk_psw_iv)
    ImageView sdk_psw_iv;
    @BindView(R.id.sdk_show_pwd)
    ImageView sdk_show_pwd;
    @BindView(R.id.sdk_us_et)
    EditText sdk_us_et;
    @BindView(R.id.sdk_pwd_et)
    EditText sdk_pwd_et;
    @BindView(R.id.loading)
    View loadingView;

    /**
     * -1 is account/password mode and 1 is phone/code mode; because it starts at -1, a first tap
     * on the account tab is ignored by changeLoginState.
     */
    private int loginState = -1;
    /**
     * -1 while the password is masked and 1 while it is shown; only showPwd changes it, and
     * changeLoginState reads it when returning to account mode.
     */
    private int pwdState = -1;
    //本次点击登录后，返回网页时是否已重新登录过
    private boolean htmlRetried;

    private int blueColor, blackColor;
    //记录两种登录方式下各自输入的账号密码、手机号验证码
    private String savedAccount = "", savedPassword = "", savedPhone = "", savedCode = "";


    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.sdk_num_logbtn, R.id.sdk_phone_logbtn, R.id.sdk_lg_btn, R.id.sdk_get_num_tv,
            R.id.sdk_show_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sdk_num_logbtn:
                changeLoginState(-1);
                break;
            case R.id.sdk_phone_logbtn:
                changeLoginState(1);
                break;
            case R.id.sdk_lg_btn:
                // Reset on each tap, so each tap allows exactly one automatic retry after an HTML
                // reply.
                htmlRetried = false;
                login();
                break;
            case R.id.sdk_get_num_tv:
                getNum();
                break;
            case R.id.sdk_show_pwd:
                showPwd();
                break;
            default:
                break;
        }
    }

    /**
     * 密码显示或隐藏
     */
    private void showPwd() {
        if (pwdState != -1) {
            sdk_pwd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pwdState = -1;
            sdk_show_pwd.setImageResource(R.mipmap.sdk_pswshow);
        } else {
            sdk_pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            pwdState = 1;
            sdk_show_pwd.setImageResource(R.mipmap.sdk_pswhide);
        }
    }

    @Override
    protected void initView() {
        blueColor = Color.parseColor("#4761ff");
        blackColor = Color.parseColor("#999999");
        TextView view = loadingView.findViewById(R.id.loading_tv);
        view.setText("登录中...");
    }

    @Override
    protected void initData() {
        //填入已保存的账号密码
        String yhdm = SharedPreferencesUtils.getInstance(context).getString("yhdm");
        // An empty stored yhdm means no earlier successful login, so the fields stay blank.
        if (!yhdm.equals("")) {
            String pwd = SharedPreferencesUtils.getInstance(context).getString("pwd");
            sdk_us_et.setText(yhdm);
            sdk_pwd_et.setText(pwd);
        }
    }

    private void changeLoginState(int state) {
        // The early return matters: running the branch for the current mode again would save the
        // just-restored text over the other mode's values.
        if (state == loginState) {
            return;
        }
        if (state == -1) {//账号登录状态
            setTextViewDrawable(sdk_num_logbtn, R.mipmap.sdk_togleline);
            setTextViewDrawable(sdk_phone_logbtn, 0);

            sdk_num_logbtn.setTextColor(blueColor);
            sdk_phone_logbtn.setTextColor(blackColor);

            sdk_us_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sdk_usernamebg));
            sdk_psw_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sdk_pwdbg));
            sdk_get_num_tv.setText("");
            sdk_show_pwd.setVisibility(View.VISIBLE);

            sdk_us_et.setHint("请输入账号");
            sdk_pwd_et.setHint("请输入密码");
            if (pwdState == -1) {
                sdk_pwd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                sdk_pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }

            // Example: type "a"/"b" in account mode and switch to phone mode, which sets
            // savedAccount="a", savedPassword="b" and restores the phone fields (initially "");
            // switching back saves the phone text and puts "a"/"b" back.
            savedPhone = sdk_us_et.getText().toString();
            savedCode = sdk_pwd_et.getText().toString();

            sdk_us_et.setText(savedAccount);
            sdk_pwd_et.setText(savedPassword);
            loginState = -1;
        } else {
            setTextViewDrawable(sdk_phone_logbtn, R.mipmap.sdk_toglelin1);
            setTextViewDrawable(sdk_num_logbtn, 0);

            sdk_num_logbtn.setTextColor(blackColor);
            sdk_phone_logbtn.setTextColor(blueColor);

            sdk_us_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sdk_phonebg));
            sdk_psw_iv.setImageDrawable(getResources().getDrawable(R.mipmap.sdk_numbg));
            sdk_get_num_tv.setText("获取验证码");
            sdk_show_pwd.setVisibility(View.GONE);

            sdk_us_et.setHint("请输入手机号");
            sdk_pwd_et.setHint("请输入验证码");
            // Phone mode always shows the code unmasked, whatever pwdState holds; the account
            // branch restores masking from pwdState.
            sdk_pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            savedAccount = sdk_us_et.getText().toString();
            savedPassword = sdk_pwd_et.getText().toString();

            sdk_us_et.setText(savedPhone);
            sdk_pwd_et.setText(savedCode);

            loginState = 1;
        }


    }

    /**
     * 获取验证码
     */
    private void getNum() {
        if (sdk_get_num_tv.getText().equals("")) {
            return;
        }

    }

    private void setTextViewDrawable(TextView textView, int res) {
        // res 0 clears every compound drawable, which is how the inactive tab loses its underline.
        if (res == 0) {
            textView.setCompoundDrawables(null, null, null, null);
            return;
        }
        //代码设置drawable的大小
        Drawable drawable = getResources().getDrawable(res);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size; the drawable goes in the bottom slot, under the tab text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, null, drawable);
    }

    private void login() {
        String userName = sdk_us_et.getText().toString();
        String password = sdk_pwd_et.getText().toString();
        // The blank check trims, but the untrimmed text is what gets sent; when loginState is not
        // -1 the message names phone number and code instead.
        if (userName.trim().equals("") || password.trim().equals("")) {
            String msg = "用户名或密码不能为空！";
            if (loginState != -1) {
                msg = "手机号或验证码不能为空！";
            }
            showToast(msg);
            return;
        }
        // Stays visible until onSuccess or onError hides it.
        loadingView.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        // Both modes send the same two fields as yhdm and mm, whatever the hints say.
        map.put("yhdm", sdk_us_et.getText().toString());
        map.put("mm", sdk_pwd_et.getText().toString());
        NetworkManager.INSTANCE.post(context, Api.LOGIN, map, new NetworkManager.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                loadingView.setVisibility(View.GONE);
                // An HTML page in place of JSON triggers one retry through htmlRetried, and a
                // second HTML reply shows the network-error toast; login() shows the loading view
                // again for the retry.
                if (response.contains("!DOCTYPE html")) {
                    if (!htmlRetried) {
                        htmlRetried = true;
                        login();//返回网页时重新登录一次
                    } else {
                        showToast("网络错误！");
                    }
                    return;
                }
                int status = GsonUtils.getIntFromJSON(response, "status");
                if (status == 200) {
                    // saveData runs before leaving so the keys DisFragment reads are stored;
                    // getJSDM returns "" for a missing code, so the contains check below gives
                    // false and isTeacher stays true.
                    LoginBean bean = GsonUtils.getBeanFromJSONString(response, "result", LoginBean.class);
                    saveData(bean);
                    String role = bean.getJSDM();
                    boolean isTeacher = true;
                    if (role.contains("03")) {//角色含 03 时 isTeacher 为 false
                        isTeacher = false;
                    }
                    UIHelper.goMainActivity(LoginActivity.this, isTeacher);
                    // Finishing removes the login screen, so Back from the main screen does not
                    // return here.
                    finish();
                } else {
                    String error = GsonUtils.getStringFromJSON(response, "error");
                    showToast(error);
                }
            }

            @Override
            public void onError(String response, Throwable e) {
                loadingView.setVisibility(View.GONE);
                showToast("网络错误！");
            }
        });
    }

    /**
     * 保存账号密码
     */
    private void saveData(LoginBean bean) {
        SharedPreferencesUtils.getInstance(context).putString("yhdm", bean.getYHDM());
        SharedPreferencesUtils.getInstance(context).putString("xm", bean.getXM());
        SharedPreferencesUtils.getInstance(context).putString("sszy", bean.getSSZY());
        SharedPreferencesUtils.getInstance(context).putString("jsdm", bean.getJSDM());
        // The password is read from the field at save time, so in phone mode the code is what gets
        // stored under "pwd".
        SharedPreferencesUtils.getInstance(context).putString("pwd", sdk_pwd_et.getText().toString());
        // UIHelper.sequence is the sequence number JPush reports back for this alias operation;
        // incrementing it gives the next call its own number.
        JPushInterface.setAlias(context, UIHelper.sequence, bean.getYHDM());
        UIHelper.sequence++;
    }


    /**
     * 支付测试
     */
    public void pay(View view) {
        // Fills a WxPayBean with fixed values and passes it, with this activity, to
        // WxPayUtil.startWechatPay.
        WxPayBean bean = new WxPayBean();
        bean.setAppid("YOUR_WECHAT_APP_ID");
        bean.setNoncestr("YOUR_NONCE_STR");
        bean.setPartnerid("YOUR_PARTNER_ID");
        bean.setPrepayid("YOUR_PREPAY_ID");
        bean.setSign("YOUR_SIGN");
        bean.setTimestamp("1595559356");

        WxPayUtil.startWechatPay(this, bean);
    }
}
