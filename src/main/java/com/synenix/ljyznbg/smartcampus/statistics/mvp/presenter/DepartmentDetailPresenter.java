package com.synenix.ljyznbg.smartcampus.statistics.mvp.presenter;

import com.synenix.ljyznbg.smartcampus.statistics.mvp.view.DepartmentDetailView;
import com.youcheng.publiclibrary.base.BasePresenter;

/**
 * Presenter for the department detail screen; the request method has an empty body.
 */
public class DepartmentDetailPresenter extends BasePresenter<DepartmentDetailView> {

    /**
     * Empty body: no request is sent and the view is never called back.
     */
    public void getDepartmentDetail(int type, String date, String departmentId) {
    }
}
