/*
 * Prepares each fragment in onCreateView before the subclass's initializeComponents(view) runs. It
 * sets the host activity as mContext, creates the two preference managers and, when isRecycle() is
 * true, looks up the shared list views by id. onResume counts resumes, so subclasses can reload in
 * onRealResume without repeating their first load.
 */
package com.bravelia.makhdomen.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravelia.makhdomen.R;
import com.bravelia.makhdomen.preferences.LanguagePrefManager;
import com.bravelia.makhdomen.preferences.SharedPrefManager;

import butterknife.ButterKnife;

/**
 * Base of the tab and page fragments: inflates the layout, binds it and calls
 * initializeComponents(view). onRealResume() runs on every resume but the first.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected SharedPrefManager mSharedPrefManager;
    protected LanguagePrefManager mLanguagePrefManager;

    protected RecyclerView rvRecycle;
    protected SwipeRefreshLayout swipeRefresh;
    protected View layProgress;
    protected View layNoItem;
    protected View layNoInternet;

    /**
     * Set by the first onResume; because it belongs to the fragment instance, it stays set when
     * the same instance resumes again.
     */
    private boolean resumedBefore;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // At this point getActivity() returns the host, and everything built from it here is ready
        // before initializeComponents.
        mContext = getActivity();
        mSharedPrefManager = new SharedPrefManager(mContext);
        mLanguagePrefManager = new LanguagePrefManager(mContext);
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        // When isRecycle() is false these fields stay null, so only subclasses that return true
        // may use them.
        if (isRecycle()) {
            rvRecycle = view.findViewById(R.id.rv_recycle);
            swipeRefresh = view.findViewById(R.id.swipe_refresh);
            layProgress = view.findViewById(R.id.lay_progress);
            layNoItem = view.findViewById(R.id.lay_no_item);
            layNoInternet = view.findViewById(R.id.lay_no_internet);
        }
        // Runs last, after binding and the view lookups, so subclasses can rely on every field
        // above.
        initializeComponents(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, the first resume only sets the flag, while the second and every later one
        // call onRealResume.
        if (resumedBefore) {
            onRealResume();
        }
        resumedBefore = true;
    }

    protected void onRealResume() {
    }

    // The host screen is a ParentActivity; its wait dialog and list animation serve the fragment.
    public void showProgressDialog(String message) {
        ((ParentActivity) mContext).showProgressDialog(message);
    }

    public void hideProgressDialog() {
        ((ParentActivity) mContext).hideProgressDialog();
    }

    protected void runLayoutAnimation(RecyclerView recyclerView, int animation) {
        ((ParentActivity) mContext).runLayoutAnimation(recyclerView, animation);
    }

    protected abstract int getLayoutResource();

    protected abstract boolean isRecycle();

    protected abstract void initializeComponents(View view);
}
