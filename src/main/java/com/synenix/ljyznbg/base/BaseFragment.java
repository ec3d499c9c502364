/*
 * Base fragment that inflates getLayout, binds views with ButterKnife, and then calls initData and
 * requestData once the view exists. The Unbinder is released in onDestroyView, so bound fields are
 * valid only between onCreateView and onDestroyView; getTitle supplies the label that MainActivity
 * puts on a tab.
 */
package com.synenix.ljyznbg.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类：加载 getLayout() 并绑定控件；控件绑定后先调用 initData()，再调用 requestData()。
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both hooks run here rather than in onCreateView, so the view and its bound fields exist
        // when they start.
        initData();
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling the field prevents a second unbind, which ButterKnife bindings reject with
            // IllegalStateException.
            unbinder = null;
        }
    }

    /**
     * 布局id
     */
    public abstract int getLayout();

    /**
     * 标题，主页的标签使用
     */
    public abstract String getTitle();

    /**
     * 初始化数据，控件绑定后调用
     */
    public void initData() {
    }

    /**
     * 请求数据，在 initData 之后调用
     */
    public void requestData() {
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
