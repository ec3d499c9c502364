package com.synenix.ljyznbg.module.message;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.base.BaseFragment;
import com.synenix.ljyznbg.net.Api;
import com.synenix.ljyznbg.net.NetworkManager;
import com.synenix.ljyznbg.utils.GsonUtils;
import com.synenix.ljyznbg.utils.SharedPreferencesUtils;
import com.synenix.ljyznbg.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Message list with three filters. The value sent as tszt is "2" for sdk_read_type1, "1" for
 * sdk_read_type2 and "" for sdk_read_type3.
 */
public class MsgFragment extends BaseFragment {
    @BindView(R.id.sdk_read_type1)
    TextView sdk_read_type1;
    @BindView(R.id.sdk_read_type2)
    TextView sdk_read_type2;
    @BindView(R.id.sdk_read_type3)
    TextView sdk_read_type3;
    @BindView(R.id.sdk_msg_recyclerview)
    RecyclerView sdk_msg_recyclerview;
    @BindView(R.id.sdk_unread_tv)
    TextView sdk_unread_tv;
    @BindView(R.id.loading)
    View loadingView;
    private MessageAdapter messageAdapter;
    private String unread;

    private int currentListState = 0;
    /**
     * It starts at "2", the filter of sdk_read_type1, so the first request uses that filter.
     */
    private String tszt = "2";

    @Override
    public int getLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public String getTitle() {
        return "消息";
    }

    private int blueColor;
    private int blackColor;

    @Override
    public void initData() {
        blueColor = Color.parseColor("#3e6ffe");
        blackColor = Color.parseColor("#b3b3b3");
        sdk_msg_recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        messageAdapter = new MessageAdapter();
        sdk_msg_recyclerview.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final MessageBean messageBean = (MessageBean) adapter.getData().get(position);
                // Only rows with TSZT "2" send a state update. The detail screen opens at once
                // without waiting for the reply.
                if (messageBean.getTSZT().equals("2")) {
                    changeMessageState(messageBean);
                }
                UIHelper.goToMessageDetailActivity(mContext, messageBean.getTSBT(), "发布于：" + messageBean.getTSSJ(), messageBean.getTSNR());
            }
        });
    }

    @OnClick({R.id.sdk_read_type1, R.id.sdk_read_type2, R.id.sdk_read_type3})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sdk_read_type1:
                resetButtonState((TextView) view, "2");
                break;
            case R.id.sdk_read_type2:
                resetButtonState((TextView) view, "1");
                break;
            case R.id.sdk_read_type3:
                resetButtonState((TextView) view, "");
                break;
            default:
                break;
        }
    }

    private void resetButtonState(TextView textView, String tszt) {
        sdk_read_type1.setTextColor(blackColor);
        sdk_read_type2.setTextColor(blackColor);
        sdk_read_type3.setTextColor(blackColor);
        textView.setTextColor(blueColor);
        // Clicking the filter already in use only changes the colours and sends no new request.
        if (!this.tszt.equals(tszt)) {
            this.tszt = tszt;
            requestData();
        }

    }

    @Override
    public void requestData() {
        // Rows are cleared before the request and the reply appends with addData, so the list
        // shows only the current filter's result.
        messageAdapter.getData().clear();
        messageAdapter.notifyDataSetChanged();
        loadingView.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("yhdm", SharedPreferencesUtils.getInstance(mContext).getString("yhdm"));
        params.put("tszt", tszt);
        NetworkManager.INSTANCE.post(mContext, Api.QUERYINFORM, params, new NetworkManager.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                loadingView.setVisibility(View.GONE);
                // Only status 200 counts as success. Any other status shows the reply's "error"
                // field as a toast.
                if (GsonUtils.getIntFromJSON(result, "status") == 200) {
                    List<MessageBean> messageBeanList = GsonUtils.getBeanListFromJSONString(result, "result", "userentity", new TypeToken<List<MessageBean>>() {
                    }.getType());
                    messageAdapter.addData(messageBeanList);
                    // unread must be numeric text, because resetUnread parses it with
                    // Integer.parseInt.
                    unread = GsonUtils.getStringFromJSON(result, "result", "unread");
                    resetUnread();
                } else {
                    showToast(GsonUtils.getStringFromJSON(result, "error"));
                }
            }

            @Override
            public void onError(String error, Throwable ex) {
                loadingView.setVisibility(View.GONE);
                showToast("网络错误！");
            }
        });
    }

    private void resetUnread() {
        // The badge is capped, so "150" is shown as "99". A zero or negative count hides the
        // badge, but its text is still set.
        if (Integer.parseInt(unread) > 99) {
            unread = "99";
        }
        if (Integer.parseInt(unread) <= 0) {
            sdk_unread_tv.setVisibility(View.GONE);
        } else {
            sdk_unread_tv.setVisibility(View.VISIBLE);
        }
        sdk_unread_tv.setText(unread);
    }

    /**
     * Reports one message to the server, then updates the local list and the badge. A failed
     * request leaves both unchanged.
     */
    private void changeMessageState(final MessageBean messageBean) {
        Map<String, String> params = new HashMap<>();
        params.put("tsid", messageBean.getTSID());
        params.put("yhdm", SharedPreferencesUtils.getInstance(mContext).getString("yhdm"));
        NetworkManager.INSTANCE.post(mContext, Api.UPDATEINFORMSTATE, params, new NetworkManager.OnRequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (GsonUtils.getIntFromJSON(result, "status") == 200) {
                    messageBean.setTSZT("2");
                    //应答到达时列表可能已变，按消息本身重新定位
                    int position = messageAdapter.getData().indexOf(messageBean);
                    // Under filter "2" the row is removed and under "" it is redrawn. Under filter
                    // "1" the list is left as it is.
                    if (position >= 0 && tszt.equals("2")) {
                        messageAdapter.remove(position);//未读列表直接删除
                    } else if (position >= 0 && tszt.equals("")) {
                        messageBean.setTSZT("1");
                        messageAdapter.notifyItemChanged(position);//全部列表刷新状态
                    }
                    // Each successful reply lowers the count by one, starting from the capped
                    // text. A count of 150 shown as 99 becomes 98.
                    unread = (Integer.parseInt(unread) - 1) + "";
                    resetUnread();
                }
            }

            @Override
            public void onError(String error, Throwable ex) {

            }
        });
    }
}
