package com.synenix.ljyznbg.module.message;

import android.view.View;

import com.synenix.ljyznbg.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Adapter that shows MessageBean rows with the item_message layout.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        View red = helper.getView(R.id.sdk_msg_red);
        // TSZT must not be null. Only the exact value "1" hides the red marker, and any other
        // value, including "2", shows it.
        if (item.getTSZT().equals("1")) {
            red.setVisibility(View.INVISIBLE);
        } else {
            red.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.sdk_msg_item_time_tv, item.getTSSJ())
                .setText(R.id.sdk_msg_item_content_tv, item.getTSNR())
                .setText(R.id.sdk_msg_item_title_tv, item.getTSBT());
    }
}
