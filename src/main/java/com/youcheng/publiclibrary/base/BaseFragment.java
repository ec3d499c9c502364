/*
 * Base fragment that inflates the layout named by getContentViewId. Once the view exists, it calls
 * initView with the saved state and then initData, in that order. The host activity is cached in
 * onAttach, and the progress-dialog helpers use it as the dialog context. One ProgressDialog is
 * created lazily and shared by the show and dismiss helpers. dismissDialog also drops it, so the
 * next show builds a new dialog.
 */
package com.youcheng.publiclibrary.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

/**
 * Fragment基类：加载 getContentViewId() 布局，视图创建后依次调用 initView、initData
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentViewId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initData();
    }

    /**
     * 布局id
     */
    public abstract int getContentViewId();

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view's window token is used instead, so the keyboard
            // can still be hidden.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示加载框
     */
    public void showProgressDialog() {
        showProgressDialog(null);
    }

    /**
     * 显示带文字的加载框
     */
    public void showProgressDialog(CharSequence message) {
        if (mProgressDialog == null) {
            // Requires onAttach to have run first, since mActivity is the dialog's context and is
            // null before that.
            mProgressDialog = new ProgressDialog(mActivity);
        }
        // The message is set on every call, so it replaces whatever an earlier call left,
        // including with null from the no-argument overload.
        mProgressDialog.setMessage(message);
        // The isShowing guard lets repeated calls update the text of an open dialog without
        // calling show again.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * 隐藏加载框
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 关闭并释放加载框
     */
    public void dismissDialog() {
        dismissProgressDialog();
        mProgressDialog = null;
    }
}
