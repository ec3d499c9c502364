/*
 * Static helpers that add a fragment in one transaction and pop the fragment back stack.
 */
package com.youcheng.publiclibrary.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment工具
 */
public class FragmentUtils {

    /**
     * 添加Fragment
     *
     * @param fragmentManager fragment管理器
     * @param fragment        要添加的fragment
     * @param containerId     布局Id
     * @param isHide          添加后是否隐藏
     * @param isAddStack      是否入回退栈
     */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, boolean isHide, boolean isAddStack) {
        // The class name serves as both the fragment tag and the back stack entry name, so two
        // instances of one class share a tag.
        String tag = fragment.getClass().getName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment, tag);
        if (isHide) {
            transaction.hide(fragment);
        }
        if (isAddStack) {
            transaction.addToBackStack(tag);
        }
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state; in that case the transaction is lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 出栈一个Fragment
     */
    public static void popFragment(FragmentManager fragmentManager) {
        // popBackStack is asynchronous: the pop happens when the manager next runs its pending
        // transactions.
        fragmentManager.popBackStack();
    }
}
