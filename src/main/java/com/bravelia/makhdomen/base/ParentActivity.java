/*
 * Sets up every screen in a fixed order. attachBaseContext swaps in a context whose locale and
 * layout direction follow the saved app language. onCreate then applies the subclass's window
 * choices (full screen, toolbar, back arrow, hidden keyboard), sets the layout, binds it and looks
 * up the shared list views when isRecycle() is true. It calls initializeComponents only after all
 * of that. The base also owns the single progress dialog and the resume flag.
 */
package com.bravelia.makhdomen.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.preferences.LanguagePrefManager;
import com.bravelia.makhdomen.preferences.SharedPrefManager;

import java.util.Locale;

import butterknife.ButterKnife;

/**
 * Base of every screen: applies the saved language, sets the content view and its bindings, then
 * hands over to initializeComponents(). onRealResume() runs on every resume but the first.
 */
public abstract class ParentActivity extends AppCompatActivity {

    protected Context mContext;
    protected AppCompatActivity mActivity;
    protected SharedPrefManager mSharedPrefManager;
    protected LanguagePrefManager mLanguagePrefManager;

    // The shared list block (layout_recycle), present when isRecycle() is true.
    protected RecyclerView rvRecycle;
    protected SwipeRefreshLayout swipeRefresh;
    protected View layProgress;
    protected View layNoItem;
    protected View layNoInternet;
    protected TextView tvNoContent;

    private ProgressDialog progressDialog;
    private boolean resumedBefore;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The saved language code becomes the Locale; with a right-to-left language,
        // setLayoutDirection below mirrors the layouts.
        Locale locale = new Locale(new LanguagePrefManager(newBase).getAppLanguage());
        // Setting the default as well makes code that formats with Locale.getDefault() follow the
        // app language, not only the resources.
        Locale.setDefault(locale);
        // Works on a copy, so the configuration of the incoming context is left unchanged.
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        // From here on, every resource this activity loads resolves in the chosen language.
        super.attachBaseContext(newBase.createConfigurationContext(config));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        mSharedPrefManager = new SharedPrefManager(this);
        mLanguagePrefManager = new LanguagePrefManager(this);
        // Window flags are set before setContentView below.
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (getSupportActionBar() != null) {
            // A full-screen activity never shows the action bar, even when isEnableToolbar() is
            // true; the back arrow appears only with a visible toolbar.
            if (isEnableToolbar() && !isFullScreen()) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(isEnableBack());
            } else {
                getSupportActionBar().hide();
            }
        }
        if (hideInputType()) {
            // Keeps the soft keyboard closed when the screen opens, even if a text field takes
            // focus.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        setContentView(getLayoutResource());
        ButterKnife.bind(this);
        if (isRecycle()) {
            rvRecycle = findViewById(R.id.rv_recycle);
            swipeRefresh = findViewById(R.id.swipe_refresh);
            layProgress = findViewById(R.id.lay_progress);
            layNoItem = findViewById(R.id.lay_no_item);
            layNoInternet = findViewById(R.id.lay_no_internet);
            tvNoContent = findViewById(R.id.tv_no_content);
        }
        // Called last, so the subclass sees the bound views and the list views.
        initializeComponents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only sets the flag, so onRealResume never repeats the loading done
        // during creation.
        if (resumedBefore) {
            onRealResume();
        }
        resumedBefore = true;
    }

    protected void onRealResume() {
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow act like the back button, and returning true marks the
        // event as handled.
        onBackPressed();
        return true;
    }

    protected void setToolbarTitle(String title) {
        setTitle(title);
    }

    public void showProgressDialog(String message) {
        // Closes any dialog still open first, so repeated calls leave exactly one dialog on
        // screen.
        hideProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        // Cannot be cancelled by the user; only hideProgressDialog closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a later show always starts from
        // nothing.
        progressDialog = null;
    }

    protected void runLayoutAnimation(RecyclerView recyclerView) {
        // Uses the slide-right animation when no other animation is given.
        runLayoutAnimation(recyclerView, R.anim.layout_animation_slide_right);
    }

    protected void runLayoutAnimation(RecyclerView recyclerView, int animation) {
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, animation));
        // The animation plays on the RecyclerView's next layout pass, so it is meant to be called
        // when the rows are about to change.
        recyclerView.scheduleLayoutAnimation();
    }

    protected abstract int getLayoutResource();

    protected abstract void initializeComponents();

    protected abstract boolean isFullScreen();

    protected abstract boolean isEnableToolbar();

    protected abstract boolean isEnableBack();

    protected abstract boolean isRecycle();

    protected abstract boolean hideInputType();
}
