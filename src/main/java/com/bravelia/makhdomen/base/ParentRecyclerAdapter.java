/*
 * Gives subclasses the context, the caller's list, an optional row layout id and the click
 * listener; the subclasses create and bind the rows themselves. Data enters through the
 * constructor and updateAll, and the item count comes from that same list.
 */
package com.bravelia.makhdomen.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.bravelia.makhdomen.listners.OnItemClickListener;
import com.bravelia.makhdomen.preferences.SharedPrefManager;

import java.util.List;

/**
 * Base of the list adapters. The adapter shows the very list it was given: updateAll refills that
 * list, since callers index their own copy by position.
 */
public abstract class ParentRecyclerAdapter<T> extends RecyclerView.Adapter<ParentRecyclerViewHolder> {

    protected Context mcontext;
    protected List<T> data;
    protected int layoutId;
    protected OnItemClickListener itemClickListener;
    protected SharedPrefManager mSharedPrefManager;

    public ParentRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this(context, data);
        // The two-argument constructor leaves layoutId at 0, so subclasses built that way must not
        // use it.
        this.layoutId = layoutId;
    }

    public ParentRecyclerAdapter(Context context, List<T> data) {
        this.mcontext = context;
        this.data = data;
        this.mSharedPrefManager = new SharedPrefManager(context);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Clears and refills the shared list in place, which changes the caller's list too. Passing
     * the adapter's own list as items would empty it before addAll runs.
     */
    public void updateAll(List<T> items) {
        data.clear();
        data.addAll(items);
        // Redraws every row; no per-item change events are sent.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, but updateAll needs a list that is not null.
        return data == null ? 0 : data.size();
    }
}
