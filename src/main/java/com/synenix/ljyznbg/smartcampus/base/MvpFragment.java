/*
 * Fragment counterpart of MvpActivity. Its presenter is built by reflection from the subclass's
 * generic type argument once the view exists, and it is detached when the view is destroyed. The
 * root view returned by the base class is kept, so ButterKnife can bind the subclass's fields
 * against it in initView. Code 203 failures show a re-login dialog. The fragment also offers
 * helpers that add or pop fragments in the host activity's fl_root container and route to
 * activities through ARouter.
 */
package com.synenix.ljyznbg.smartcampus.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.smartcampus.utils.AppSharedPreferencesUtils;
import com.synenix.ljyznbg.widget.CustomDialog;
import com.youcheng.publiclibrary.base.BaseFragment;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseView;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.BadgeUtils;
import com.youcheng.publiclibrary.utils.FragmentUtils;

import java.lang.reflect.ParameterizedType;

public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {
    public P mvpPresenter;
    private View mRootView;
    private Unbinder mUnbinder;

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        if (this instanceof BaseView) {
            // Same lookup as MvpActivity: the first type argument of the direct generic
            // superclass, created with a no-argument constructor. Because this runs in
            // onViewCreated, a fresh presenter is made each time the view is recreated, after
            // onDestroyView has detached the old one.
            if (getClass().getGenericSuperclass() instanceof ParameterizedType && ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments().length > 0) {
                Class<P> presenterClass = ((Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                try {
                    mvpPresenter = presenterClass.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mvpPresenter.attachView(this);
            }
        }

        // The presenter is attached before super.onViewCreated, so it already exists when the base
        // class's view setup runs.
        super.onViewCreated(view, savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the inflated root from the base class, because initView binds against it rather
        // than against the activity.
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        return mRootView;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds the subclass's @BindView fields to views inside mRootView, so onCreateView must
        // have run first.
        mUnbinder = ButterKnife.bind(this, mRootView);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void showMessageLoading(CharSequence message) {
        showProgressDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void dismissLoading() {
        dismissDialog();
    }

    @Override
    public void requestFailure(int errorCode, String errorMessage) {
        // 203: login expired
        if (errorCode==203){
            final CustomDialog customDialog = new CustomDialog(getActivity());
            customDialog.setTitle("您的登录信息已失效, 请重新登录");
            customDialog.setSingleButton(true);
            customDialog.setPositiveTitle("确定");
            customDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customDialog!=null){
                        customDialog.dismiss();
                    }
                    // Clears the stored login flag before resetting the badge and finishing every
                    // activity, so the restarted splash screen sees the user as logged out.
                    AppSharedPreferencesUtils.setIsLogin(false);
                    BadgeUtils.resetBadgeCount(mActivity, R.mipmap.icon);
                    AppActivityManager.getInstance().killAllActivity();
                    pushActivity("/app/splash");
                }
            });
            customDialog.show();
            customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK &&
                            event.getRepeatCount() == 0) {
                        if (customDialog!=null){
                            customDialog.dismiss();
                        }
                        // On the first back press this finishes all activities without opening
                        // splash. Returning false lets the dialog's default back handling also
                        // run.
                        AppActivityManager.getInstance().killAllActivity();
                    }
                    return false;
                }
            });

        }
    }

    /**
     * 添加Fragment
     *
     */
    public void pushFragment(Fragment fragment) {
        // getActivity() is used without a check, so the fragment must be attached when this runs.
        hideSoftInput(getActivity());
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction().setCustomAnimations(R.anim.in_from_right, R.anim.out_from_left, R.anim.in_from_left, R.anim.out_from_right);
        // Adds the fragment into R.id.fl_root of the host activity, so the host layout must
        // contain a view with that id.
        FragmentUtils.addFragment(fragmentManager, fragment, R.id.fl_root, false, true);
    }

    /**
     * 出栈一个Fragment
     *
     */
    public void popFragment() {
        hideSoftInput(getActivity());
        // Pops through the host activity's fragment manager, so it removes the top fragment of the
        // activity's stack, not a child of this fragment.
        FragmentUtils.popFragment(getActivity().getSupportFragmentManager());
    }

    public void pushActivity(String url) {
        // Navigation starts from the host activity. A request code therefore returns its result to
        // the activity, and MvpActivity forwards it to its fragments.
        ARouter.getInstance().build(url).navigation(mActivity);
    }

    public void pushActivity(String url, Bundle bundle) {
        ARouter.getInstance().build(url).withBundle("bundle", bundle).navigation(mActivity);
    }

    public void pushActivity(String url, int code) {
        ARouter.getInstance().build(url).navigation(mActivity,code);
    }

    public void pushActivity(String url, Bundle bundle,int code) {
        ARouter.getInstance().build(url).withBundle("bundle", bundle).navigation(mActivity,code);
    }
    /**
     * Only delegates to the base class.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }

        // The binding follows the view's lifetime, since initView binds again when a new view is
        // created.
        mUnbinder.unbind();
    }
}
