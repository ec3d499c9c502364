/*
 * Base for activities that follow a model-view-presenter split. It creates the presenter by
 * reflection from the subclass's generic type argument and attaches itself as the view. On destroy
 * it detaches the presenter, unbinds views and cancels its tagged network requests. Loading calls
 * map onto the base class's dialogs. A request failure becomes either a toast or, for code 203, a
 * dialog that restarts the app at the splash route. It also wraps ARouter navigation and forwards
 * activity results to its fragments.
 */
package com.synenix.ljyznbg.smartcampus.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.net.NetworkManager;
import com.synenix.ljyznbg.widget.CustomDialog;
import com.githang.statusbar.StatusBarCompat;
import com.youcheng.publiclibrary.base.BaseActivity;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseView;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.BadgeUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;

public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    public P mvpPresenter;
    private Unbinder mUnbinder;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (this instanceof BaseView) {
            // Uses the first type argument of the direct generic superclass. A class declared as X
            // extends MvpActivity<XPresenter> gets an XPresenter, and a subclass of
            // MvpListActivity<P, M> gets P. That presenter class needs a public no-argument
            // constructor. If the superclass is not parameterized, mvpPresenter stays null.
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

        // The presenter is created and attached before super.onCreate, so it already exists while
        // the base class's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding here fills the @BindView fields of the concrete class, so overrides must call
        // super before touching those views.
        mUnbinder = ButterKnife.bind(this);

        //set the status bar
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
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
        if (errorCode!=203){
            ToastUtils.showToast(mActivity, errorMessage, R.mipmap.icon_toast_error);
        }else {
            final CustomDialog customDialog = new CustomDialog(this);
            customDialog.setTitle("您的登录信息已失效, 请重新登录");
            customDialog.setSingleButton(true);
            customDialog.setPositiveTitle("确定");
            customDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customDialog!=null){
                        customDialog.dismiss();
                    }
                    BadgeUtils.resetBadgeCount(MvpActivity.this, R.mipmap.icon);
                    AppActivityManager.getInstance().killAllActivity();
                    // All activities are finished first, so the splash screen opens as the only
                    // screen left.
                    pushActivity("/app/splash");
                }
            });
            customDialog.show();

            customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the first back-key event acts, and it finishes every activity without
                    // opening splash. Returning false leaves the key unconsumed, so the dialog's
                    // own back handling still runs.
                    if (keyCode == KeyEvent.KEYCODE_BACK &&
                            event.getRepeatCount() == 0) {
                        if (customDialog!=null){
                            customDialog.dismiss();
                        }
                        AppActivityManager.getInstance().killAllActivity();
                    }
                    return false;
                }
            });

        }
    }

    public void pushActivity(String url) {
        ARouter.getInstance().build(url).navigation(this);
    }

    public void pushActivity(String url, Bundle bundle) {
        // The bundle travels under the extra key "bundle", so the target activity must read it
        // from that key.
        ARouter.getInstance().build(url).withBundle("bundle", bundle).navigation(this);
    }

    public void pushActivity(String url, int code) {
        // The code is the request code, and its result arrives in onActivityResult below.
        ARouter.getInstance().build(url).navigation(this,code);
    }

    public void pushActivity(String url, Bundle bundle,int code) {
        ARouter.getInstance().build(url).withBundle("bundle", bundle).navigation(this,code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }

        // mUnbinder is assigned in initView, so this relies on initView having run.
        mUnbinder.unbind();
        // Drops any get or post still pending that was tagged with this activity, so their
        // callbacks do not reach a destroyed screen.
        NetworkManager.INSTANCE.cancelRequest(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to each fragment in the support manager. This is how fragments
        // that navigate through this activity with a request code get their results.
        if (getSupportFragmentManager().getFragments() == null || getSupportFragmentManager().getFragments().size() <= 0) {
            return;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
