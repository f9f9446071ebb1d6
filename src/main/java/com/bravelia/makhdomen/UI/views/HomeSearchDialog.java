/*
 * Full-screen, transparent search dialog pinned to the top of the window. ButterKnife fills in the
 * text field and wires a tap on the linData area to dismiss; after that the keyboard is requested
 * and the IME search action is handled. Non-empty text goes to the listener and the dialog stays
 * open; empty text just closes it.
 */
package com.bravelia.makhdomen.UI.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.listners.HomeSarchDialogListner;

import static android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH;

public class HomeSearchDialog extends Dialog {
    Context mContext;
    EditText etPlaceName;
    LinearLayout linearLayout;
    HomeSarchDialogListner listner;
    boolean transparent;

    public HomeSearchDialog(@NonNull Context context) {
        super(context);
    }

    public HomeSearchDialog(@NonNull Context context, HomeSarchDialogListner listner, boolean transparent) {
        super(context);
        mContext = context;
        this.listner = listner;
        this.transparent = transparent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_home_search);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.TOP);
        setCancelable(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The bind must come after setContentView, since the binding searches the decor view, and
        // before initializeComponents, which uses etPlaceName right away.
        ButterKnife.bind(this);

        initializeComponents();
    }

    private void initializeComponents() {

        Log.e("sdfsdfdsfsdfsdfdfs","3aaaaaaaaaaa");
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a request; the keyboard may stay hidden if the system decides not
        // to show it.
        imm.showSoftInput(etPlaceName, InputMethodManager.SHOW_IMPLICIT);

        etPlaceName.setImeOptions(IME_ACTION_SEARCH);
        etPlaceName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and returning true consumes it; any other
                // action returns false so the default handling still runs.
                if (actionId == IME_ACTION_SEARCH) {
                    if (!etPlaceName.getText().toString().equals("")) {
                        listner.onSerchClick(etPlaceName.getText().toString());
                    } else {
                        // A search with an empty box closes the dialog instead of calling the
                        // listener.
                        dismissDialog();
                    }
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * Package-private so the generated binding can call it when linData is tapped.
     */
    void dismissDialog() {
        dismiss();


    }
}
