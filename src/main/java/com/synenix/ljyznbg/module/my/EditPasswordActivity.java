/*
 * Changes a password. The save button reads the old password, the new password and its repeat,
 * checks them locally, and then posts the old and new values together with the stored "yhdm" value
 * to Api.UPDATAPASS through NetworkManager. A loading overlay is shown for the request and hidden
 * in both callbacks. A 200 status closes the screen, and every other answer only shows a toast.
 * Views are bound by EditPasswordActivity_ViewBinding, whose listeners call OnViewClicked.
 */
package com.synenix.ljyznbg.module.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.base.BaseActivity;
import com.synenix.ljyznbg.net.Api;
import com.synenix.ljyznbg.net.NetworkManager;
import com.synenix.ljyznbg.utils.GsonUtils;
import com.synenix.ljyznbg.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * desc: 修改密码
 */
public class EditPasswordActivity extends BaseActivity {

    @BindView(R.id.sdk_old_pwd)
    EditText sdk_old_pwd;
    @BindView(R.id.sdk_new_pwd)
    EditText sdk_new_pwd;
    @BindView(R.id.sdk_re_new_pwd)
    EditText sdk_re_new_pwd;
    @BindView(R.id.loading)
    View loadingView;
    @BindView(R.id.backId)
    ImageButton backId;


    /**
     * Back and save share this handler; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.backId, R.id.sdk_save_btn})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backId:
                finish();
                break;
            case R.id.sdk_save_btn://保存
                updatePwd();
                break;
        }
    }

    /**
     * 修改密码
     */
    private void updatePwd() {
        //获取EditView输入的信息（原密码、新密码、确认新密码）
        String oldPwd = sdk_old_pwd.getText().toString();
        // All three are checked below with trim(), so a value of only spaces counts as empty, but a
        // non-blank password is sent untrimmed.
        String newPwd = sdk_new_pwd.getText().toString();
        String reNewPwd = sdk_re_new_pwd.getText().toString();
        //判空
        if (oldPwd.trim().equals("") || newPwd.trim().equals("") || reNewPwd.trim().equals("")) {
            showToast("输入内容不能为空！");
            return;
        }
        //判断两次输入的新密码是否一致
        if (!newPwd.equals(reNewPwd)) {
            showToast("两次输入的新密码不一致！");
            return;
        }
        //开启Loading动画
        loadingView.setVisibility(View.VISIBLE);
        //准备参数
        Map<String, String> map = new HashMap<>();
        map.put("yhdm", SharedPreferencesUtils.getInstance(this).getString("yhdm"));
        map.put("ymm", oldPwd);
        map.put("xmm", newPwd);
        //请求
        NetworkManager.INSTANCE.post(this, Api.UPDATAPASS, map, new NetworkManager.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                //关闭Loading动画
                loadingView.setVisibility(View.GONE);
                //解析结果
                int status = GsonUtils.getStatusFromJSON(result);
                switch (status) {
                    case 200:
                        showToast("密码修改成功！");
                        finish();//回退
                        break;
                    case 301:
                        showToast("原密码错误，请重新输入！");
                        break;
                    default:
                        showToast("未知错误！");
                }
            }

            @Override
            public void onError(String result, Throwable e) {
                //关闭Loading动画
                loadingView.setVisibility(View.GONE);
                showToast("网络错误！");
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_setting_password;
    }

    @Override
    protected void initView() {
        // The caption lives inside the included loading view, so loadingView must already be bound
        // when initView runs.
        TextView loading_tv = loadingView.findViewById(R.id.loading_tv);
        loading_tv.setText("提交中...");
    }

    @Override
    protected void initData() {

    }
}
