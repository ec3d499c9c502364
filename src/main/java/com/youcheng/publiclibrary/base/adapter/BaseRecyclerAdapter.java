/*
 * Adapter base that keeps its own copy of the items and leaves subclasses to pick each row's
 * layout and fill it. Each position gets its own view type, so onCreateViewHolder passes the
 * position through getContentView. On every bind, the click and long-click handlers are set again
 * with that position. At click time they forward it to whichever listener is then registered.
 */
package com.youcheng.publiclibrary.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView适配器基类。子类把行内控件以 @BindView 字段放在适配器上，
 * 每次绑定前先把这些字段指向当前行（ButterKnife.bind(this, itemView)），再调用 covert。
 * 视图类型即行的位置。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    private List<T> mList;
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener;
    private OnRecyclerViewItemLongClickListener mOnRecyclerViewItemLongClickListener;

    public BaseRecyclerAdapter(Context context, Collection<T> collection) {
        this.mContext = context;
        // Copying into a new ArrayList keeps later changes to the caller's collection out of the
        // adapter; a null collection throws NullPointerException here.
        this.mList = new ArrayList<>(collection);
    }

    /**
     * Returns the internal list itself, so edits made through it appear on screen only after a
     * notify call.
     */
    public List<T> getmList() {
        return mList;
    }

    /**
     * 替换数据并刷新
     */
    public void refresh(Collection<T> collection) {
        // clear and addAll keep the same list object, so a list obtained earlier from getmList
        // stays current.
        mList.clear();
        mList.addAll(collection);
        notifyDataSetChanged();
    }

    /**
     * 追加数据并刷新
     */
    public void loadMore(Collection<T> collection) {
        mList.addAll(collection);
        // notifyDataSetChanged rebinds every row, not only the appended ones.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 视图类型即位置，getContentView 与 covert 据此区分各行
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getContentView(viewType), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // 适配器上的 @BindView 字段指向当前行
        ButterKnife.bind(this, holder.itemView);
        // The listeners below capture this bind-time position, so a click reports the position the
        // row had when it was last bound.
        covert(holder, mList.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRecyclerViewItemClickListener != null) {
                    mOnRecyclerViewItemClickListener.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnRecyclerViewItemLongClickListener != null) {
                    mOnRecyclerViewItemLongClickListener.onItemLongClick(position);
                    // The long press is consumed only when a listener exists; otherwise it returns
                    // false and leaves it unconsumed.
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        // The listener field is read when the click happens, so a listener set after rows are
        // bound still receives clicks.
        this.mOnRecyclerViewItemClickListener = listener;
    }

    public void setOnRecyclerViewItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        this.mOnRecyclerViewItemLongClickListener = listener;
    }

    /**
     * 行布局id
     *
     * @param viewType 视图类型（即位置）
     */
    protected abstract int getContentView(int viewType);

    /**
     * 绑定一行数据
     *
     * @param holder   ViewHolder
     * @param item     数据
     * @param position 位置
     */
    protected abstract void covert(BaseViewHolder holder, T item, int position);

    /**
     * 条目点击
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 条目长按
     */
    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(int position);
    }
}
