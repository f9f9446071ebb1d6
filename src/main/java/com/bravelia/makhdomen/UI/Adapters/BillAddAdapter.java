/*
 * Each row holder remembers the item it currently shows in its item field. The two text watchers,
 * added only on a holder's first bind, copy the full field text into that item on every edit, so
 * the list data always matches what was typed and needs no separate save step. On a recycled
 * holder, bind only swaps the item and resets the text. The order of those steps decides which
 * model the watchers write into.
 */
package com.bravelia.makhdomen.UI.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.base.ParentRecyclerAdapter;
import com.bravelia.makhdomen.base.ParentRecyclerViewHolder;
import com.bravelia.makhdomen.models.AddBillItemModel;

import java.util.List;

/**
 * Editable bill rows. Typing in a row writes the text straight back into the AddBillItemModel that
 * the row shows.
 */
public class BillAddAdapter extends ParentRecyclerAdapter<AddBillItemModel> {


    public BillAddAdapter(Context context, List<AddBillItemModel> data) {
        super(context, data);

    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Rows use a fixed layout here, unlike adapters that take a layout id in their
        // constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_bill_cell_add, parent, false);
        return new ListAdapter(view);

    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder rHolder, final int position) {
        final ListAdapter holder = (ListAdapter) rHolder;

        // A recycled row keeps its watchers, which write to whatever item the row shows.
        boolean recycled = holder.item != null;
        // This must run before setText, because setText on a recycled row fires the existing
        // watchers, which write into holder.item; assigning it first makes them write the new
        // item's own text back into itself instead of overwriting the previous item.
        holder.item = data.get(position);
        holder.etName.setText(holder.item.getName());
        holder.etPrice.setText(holder.item.getPrice());
        // Returning here stops a second pair of watchers being stacked on each rebind, which would
        // make every keystroke write to stale items.
        if (recycled) {
            return;
        }

        holder.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s holds the whole new field text, so the name is replaced, not appended to; an
                // empty field stores an empty string.
                holder.item.setName(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        holder.etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The price is stored as the raw typed string, with no parsing, so any text,
                // including an empty one, reaches the model.
                holder.item.setPrice(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    protected class ListAdapter extends ParentRecyclerViewHolder {


        EditText etName;
        EditText etPrice;
        /**
         * This is null until the first bind and then always refers to the row's current item; the
         * watchers read it at each keystroke rather than capturing a fixed item.
         */
        AddBillItemModel item;


        public ListAdapter(View itemView) {
            super(itemView);
            this.setClickableRootView(itemView);
        }
    }


}
