package com.shashank.sony.fancydialoglib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the fancydialoglib library (not served by Maven Central): a dialog with a title on
 * a coloured band, an icon, a message and two coloured buttons. A button runs its listener and
 * closes the dialog.
 */
public class FancyAlertDialog extends Dialog {

    public FancyAlertDialog(Activity activity, String title, String titleColor, String message,
                            String negativeText, String negativeColor, String positiveText, String positiveColor,
                            boolean cancelable, int icon, FancyAlertDialogListener onPositive,
                            FancyAlertDialogListener onNegative) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(Color.parseColor(titleColor));
        titleView.setPadding(32, 24, 32, 24);
        root.addView(titleView);
        ImageView iconView = new ImageView(activity);
        iconView.setImageResource(icon);
        root.addView(iconView);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setTextColor(Color.BLACK);
        messageView.setPadding(32, 24, 32, 24);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.addView(button(activity, negativeText, negativeColor, onNegative), new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(button(activity, positiveText, positiveColor, onPositive), new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private Button button(Activity activity, String text, String color, final FancyAlertDialogListener listener) {
        Button button = new Button(activity);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.parseColor(color));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.OnClick();
            }
        });
        return button;
    }
}
