/*
 * The "My" tab fragment shows two stored profile values and opens the password and settings
 * screens. getTitle supplies the tab text. requestData copies the "xm" and "sszy" preference
 * values into the name and class labels. The two row views start activities through UIHelper using
 * mContext.
 */
package com.synenix.ljyznbg.module.my;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.base.BaseFragment;
import com.synenix.ljyznbg.utils.SharedPreferencesUtils;
import com.synenix.ljyznbg.utils.UIHelper;

/**
 * 我的Fragment
 */
public class MyFragment extends BaseFragment {

    @BindView(R.id.sdk_edit_psw_view)
    View sdk_edit_psw_view;
    @BindView(R.id.sdk_sys_set_view)
    View sdk_sys_set_view;
    @BindView(R.id.sdk_name_tv)
    TextView sdk_name_tv;
    @BindView(R.id.sdk_class_tv)
    TextView sdk_class_tv;


    /**
     * Both rows share this handler, and any other id is ignored.
     */
    @OnClick({R.id.sdk_edit_psw_view, R.id.sdk_sys_set_view})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sdk_edit_psw_view://修改密码
                UIHelper.goToOtherActivity(mContext, EditPasswordActivity.class);
                break;
            case R.id.sdk_sys_set_view://系统设置
                UIHelper.goToOtherActivity(mContext, SettingActivity.class);
                break;
        }
    }

    @Override
    public String getTitle() {
        return "我的";
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void requestData() {
        //名字
        sdk_name_tv.setText(SharedPreferencesUtils.getInstance(mContext).getString("xm"));
        //班级
        sdk_class_tv.setText(SharedPreferencesUtils.getInstance(mContext).getString("sszy"));
    }
}
