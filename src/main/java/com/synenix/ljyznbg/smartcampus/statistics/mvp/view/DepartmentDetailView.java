/*
 * Callback contract for the department detail screen; failures arrive through requestFailure
 * inherited from BaseView.
 */
package com.synenix.ljyznbg.smartcampus.statistics.mvp.view;

import com.synenix.ljyznbg.smartcampus.statistics.mvp.model.DepartmentDetailModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface DepartmentDetailView extends BaseView {
    void getDepartmentDetailSuccess(DepartmentDetailModel.Object detailModel);
}
