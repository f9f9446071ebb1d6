/*
 * Shows a long-duration toast built from a custom layout with the given message. Each call
 * inflates a fresh layout and creates a new Toast, so the Toaster instance only supplies its
 * context.
 */
package com.bravelia.makhdomen.UI.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bravelia.makhdomen.R;

public class Toaster extends Toast {
    Context mContext;

    public Toaster(Context context) {
        super(context);
        mContext = context;
    }

    public void makeToast(String Message) {
        LayoutInflater mInflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so the layout parameters on its root element in
        // XML are not applied.
        View customView = mInflater.inflate(R.layout.toast_custom_layout, null);
        TextView tvMessage = customView.findViewById(R.id.tv_toast_message);
        Toast toast = new Toast(mContext);
        tvMessage.setText(Message);
        toast.setView(customView);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
