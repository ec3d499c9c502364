/*
 * Main screen with a bottom tab bar built in code: each addTab pairs a fragment with a TextView in
 * ll_tabs, and showTab swaps the visible fragment inside fl_root. The intent flag isShowAll
 * decides whether the task and statistics tabs are inserted after the home tab. Fragments and tabs
 * share indexes, and current tracks the fragment now on screen.
 */
package com.synenix.ljyznbg.module;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.base.BaseActivity;
import com.synenix.ljyznbg.module.discovery.DisFragment;
import com.synenix.ljyznbg.module.main.MainFrament;
import com.synenix.ljyznbg.module.message.MsgFragment;
import com.synenix.ljyznbg.module.my.MyFragment;
import com.synenix.ljyznbg.net.NetworkManager;
import com.synenix.ljyznbg.smartcampus.statistics.StatisticsFragment;
import com.synenix.ljyznbg.smartcampus.task.TaskFragment;
import com.youcheng.publiclibrary.utils.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：底部标签切换 fl_root 中的 Fragment，角色含 03 时（isShowAll 为 false）不显示任务和统计
 */
public class MainActivity extends BaseActivity {

    /**
     * Kept in step with tabs: the tab at position i shows fragments.get(i).
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private Fragment current;

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        MainFrament mainFrament = new MainFrament();
        addTab(mainFrament, mainFrament.getTitle());
        // Example: without the flag the order is home 0, discovery 1, message 2, my 3; with it,
        // task takes 1 and statistics takes 2, shifting the others to 3, 4 and 5.
        if (getIntent().getBooleanExtra("isShowAll", false)) {
            addTab(TaskFragment.newInstance(), getString(R.string.task));
            addTab(StatisticsFragment.newInstance(), "统计");
        }
        DisFragment disFragment = new DisFragment();
        addTab(disFragment, disFragment.getTitle());
        MsgFragment msgFragment = new MsgFragment();
        addTab(msgFragment, msgFragment.getTitle());
        MyFragment myFragment = new MyFragment();
        addTab(myFragment, myFragment.getTitle());
    }

    private void addTab(Fragment fragment, String title) {
        // The index is read before the add, so it equals the position the fragment gets in the
        // list.
        final int index = fragments.size();
        fragments.add(fragment);
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, 24, 0, 24);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(index);
            }
        });
        tabs.add(tab);
        // Looked up on each call; this works because BaseActivity sets the content view before
        // initView runs.
        LinearLayout llTabs = findViewById(R.id.ll_tabs);
        // Width 0 with weight 1 shares the bar width equally among all tabs.
        llTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    protected void initData() {
        // Runs after initView, so the lists are filled; tab 0 is always the home fragment.
        showTab(0);
    }

    private void showTab(int index) {
        // 每个标签的 Fragment 只添加一次，之后显示/隐藏，切换时保留各自的状态
        if (current != null) {
            // Hide and show are separate transactions; commitAllowingStateLoss lets a switch go
            // through even after the activity state has been saved.
            getSupportFragmentManager().beginTransaction().hide(current).commitAllowingStateLoss();
        }
        current = fragments.get(index);
        if (current.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(current).commitAllowingStateLoss();
        } else {
            FragmentUtils.addFragment(getSupportFragmentManager(), current, R.id.fl_root, false, false);
        }
        for (int i = 0; i < tabs.size(); i++) {
            // Only the selected tab is coloured blue; every other tab is set to gray.
            tabs.get(i).setTextColor(ContextCompat.getColor(this, i == index ? R.color.blue_5C7CFE : R.color.gray_99));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkManager.INSTANCE.cancelRequest(this);
    }
}
