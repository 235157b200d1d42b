/*
 * Keeps one item list and lets each ViewHolder subclass fill its own views from the item at its
 * position.
 */
package com.mc.session.ui.act.chat.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 列表适配器基类：条目由 ViewHolder 自己绑定
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.ViewHolder<T>> {
    protected List<T> mData;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<T> holder, int position) {
        holder.setData(getItem(position), position);
        // Runs after setData and hands the whole list to holders that need more than one item; the
        // default does nothing.
        holder.setDataList(mData, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no holder is bound until setData supplies a list.
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public abstract static class ViewHolder<T> extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Called from the constructor, before a subclass's own field initializers run, so a
            // subclass field with an initializer is reset after initView sets it.
            initView(itemView);
        }

        public abstract void initView(View itemView);

        public abstract void setData(T item, int position);

        public void setDataList(List<T> data, int position) {
        }
    }
}
