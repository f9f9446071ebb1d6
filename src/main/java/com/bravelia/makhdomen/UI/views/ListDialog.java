/*
 * Shows a titled list of ListModel rows in a dialog with no window title, drawing the rows with
 * ListDialogsAdapter. The constructor keeps the caller's list, listener and title. onCreate uses
 * them to bind the views, set the title and adapter, and show a no-data view instead of the list
 * when the list is empty.
 */
package com.bravelia.makhdomen.UI.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.UI.Adapters.ListDialogsAdapter;
import com.bravelia.makhdomen.listners.OnItemClickListener;
import com.bravelia.makhdomen.models.ListDataResponse.ListModel;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * A titled pick list. A tap on a row goes to the listener with the row's position in the given
 * list; the caller closes the dialog.
 */
public class ListDialog extends Dialog {

    RecyclerView rvRecycle;
    LinearLayout lay_no_data;
    TextView tv_title;

    private final Context context;
    private final OnItemClickListener listener;
    private final ArrayList<ListModel> data;
    private final String title;

    public ListDialog(Context context, OnItemClickListener listener, ArrayList<ListModel> data, String title) {
        super(context);
        this.context = context;
        this.listener = listener;
        // The list is kept as given, not copied, and the listener receives positions in it, so the
        // caller finds the picked entry in its own list.
        this.data = data;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list);
        ButterKnife.bind(this);
        tv_title.setText(title);
        rvRecycle.setLayoutManager(new LinearLayoutManager(context));
        ListDialogsAdapter adapter = new ListDialogsAdapter(context, data);
        adapter.setOnItemClickListener(listener);
        rvRecycle.setAdapter(adapter);
        // Checked only once, at creation: an empty list hides the RecyclerView and shows
        // lay_no_data.
        if (data.isEmpty()) {
            lay_no_data.setVisibility(View.VISIBLE);
            rvRecycle.setVisibility(View.GONE);
        }
    }

    void onCloseClicked() {
        dismiss();
    }
}
