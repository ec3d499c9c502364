package com.synenix.ljyznbg.module.message;

import android.widget.TextView;

import butterknife.BindView;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.base.BaseActivity;

/**
 * Shows one message taken from the "title", "time" and "content" intent extras. MsgFragment passes
 * the time already prefixed.
 */
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.sdk_msg_dt_title_tv)
    TextView sdk_msg_dt_title_tv;
    @BindView(R.id.sdk_msg_dt_content_tv)
    TextView sdk_msg_dt_content_tv;
    @BindView(R.id.sdk_msg_dt_time_tv)
    TextView sdk_msg_dt_time_tv;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A missing extra yields null, which TextView shows as empty text.
        sdk_msg_dt_title_tv.setText(getIntent().getStringExtra("title"));
        sdk_msg_dt_time_tv.setText(getIntent().getStringExtra("time"));
        sdk_msg_dt_content_tv.setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_msg_detail;
    }
}
