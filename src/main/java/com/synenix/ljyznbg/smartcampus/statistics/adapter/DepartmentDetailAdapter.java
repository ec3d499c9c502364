/*
 * Shows a list of DepartmentDetailModel.IndexList entries as list_item_department_index rows, each
 * with an indicator's name followed by its score, target and standard. The base adapter gets the
 * layout from getContentView and calls covert for each position, and covert writes into the
 * annotated view fields, which must be bound before it runs.
 */
package com.synenix.ljyznbg.smartcampus.statistics.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.synenix.ljyznbg.R;
import com.synenix.ljyznbg.smartcampus.statistics.mvp.model.DepartmentDetailModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class DepartmentDetailAdapter extends BaseRecyclerAdapter<DepartmentDetailModel.IndexList> {

    @BindView(R.id.tv_number_one) TextView tvNumberOne;

    @BindView(R.id.tv_number_two) TextView tvNumberTwo;

    @BindView(R.id.tv_number_three) TextView tvNumberThree;

    @BindView(R.id.ll_item) LinearLayout llItem;

    @BindView(R.id.tv_name) TextView tvName;


    public DepartmentDetailAdapter(Context context, Collection<DepartmentDetailModel.IndexList> datas) {
        super(context, datas);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_department_index;
    }

    @Override
    protected void covert(BaseViewHolder baseViewHolder, final DepartmentDetailModel.IndexList info, int pos) {
        // Alternate row backgrounds
        if (pos % 2 != 0) {
            // Odd positions such as 1 and 3 get gray, and 0 and 2 take the else branch and get
            // white. Both branches set a color, so a reused row never keeps the color of its
            // previous position.
            llItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_F5F6FA));
        } else {
            llItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
        tvName.setText(info.getName());
        // The columns get score, target and standard in that order, which is not the field order
        // of IndexList.
        tvNumberOne.setText(info.getScore());
        tvNumberTwo.setText(info.getTarget());
        tvNumberThree.setText(info.getStandard());
    }
}
