/*
 * Settings screen with two actions. Back closes only this activity. The exit entry calls
 * ActivityCollector.finishAll and then opens LoginActivity. Clicks reach it through
 * SettingActivity_ViewBinding.
 */
package com.synenix.ljyznbg.module.my;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.base.BaseActivity;
import com.synenix.ljyznbg.module.login.LoginActivity;
import com.synenix.ljyznbg.utils.ActivityCollector;
import com.synenix.ljyznbg.utils.UIHelper;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.backId)
    ImageButton backId;
    @BindView(R.id.set_exit_account)
    TextView set_exit_account;

    @OnClick(R.id.backId)
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backId:
                finish();
                break;
        }
    }

    /**
     * This handler is separate from OnViewClicked; the binder routes set_exit_account here.
     */
    @OnClick(R.id.set_exit_account)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_exit_account://退出系统
                //关闭所有页面
                ActivityCollector.finishAll();
                //跳转至登录页面
                UIHelper.goToOtherActivity(this, LoginActivity.class);
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
