/*
 * Base for the app's fragments, with a deferred load that runs once for each created view.
 * Visibility comes from setUserVisibleHint, used by pagers, and from onHiddenChanged, used by show
 * and hide; both call onVisible or onInvisible, and onVisible tries the load. Subclasses supply
 * the view through createView and the load through initViews or initData. It also provides
 * activity launching, a waiting dialog, a shared toast and session aliases.
 */
package com.valdadex.teacher.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valdadex.teacher.R;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.widget.CustomDialog;

/**
 * Base fragment that defers initViews (by default initData) until its view exists and it is
 * visible, whichever comes last.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Inflater from the most recent onCreateView, for subclasses to use.
     */
    protected LayoutInflater layoutInflater;

    private CustomDialog waitingDialog;
    /**
     * Starts true, as Fragment's own user-visible hint does: a fragment added without a pager or a
     * hide counts as visible. A pager reports its off-screen pages as hidden before their views
     * are made.
     */
    private boolean visibleToUser = true;

    /**
     * Set once createView has returned; before that, tryLazyLoad does nothing.
     */
    private boolean viewCreated;
    /**
     * True means initViews has not yet run for the current view.
     */
    private boolean pendingLoad = true;
    /**
     * Separate from BaseActivity's static toast, so a fragment message and an activity message are
     * shown as two different toasts.
     */
    private static Toast toast;

    public static void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(BaseApplication.getAppInstance(), msg, Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public UserSession getDataManager() {
        // getActivity() is null while the fragment is detached.
        return UserSession.getInstance(getActivity());
    }

    protected void openActivity(Class<?> targetActivity) {
        openActivity(targetActivity, null);
    }

    protected void openActivityForResult(Class<?> targetActivity, int requestCode) {
        openActivityForResult(targetActivity, requestCode, null);
    }

    public void openActivityForResult(Class<?> targetActivity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), targetActivity);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void openActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(getActivity(), targetActivity);
        if (null != bundle)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Overrides should call super, or the deferred load never starts when the fragment becomes
     * visible.
     */
    protected void onVisible() {
        tryLazyLoad();
    }

    protected void onInvisible() {
    }

    protected void tryLazyLoad() {
        if (viewCreated && visibleToUser && pendingLoad) {
            // Cleared before initViews, so a visibility change during loading cannot start a second
            // load.
            pendingLoad = false;
            initViews();
        }
    }

    /** The deferred load; unless overridden, runs initData. */
    protected void initViews() {
        initData();
    }

    protected void initData() {
    }

    public UserSession getUserSession() {
        return getDataManager();
    }

    public UserSession getSession() {
        return getDataManager();
    }

    public UserSession getUserInfo() {
        return getDataManager();
    }

    public UserSession getUserPrefs() {
        return getDataManager();
    }

    public UserSession getApp() {
        return getDataManager();
    }

    public UserSession getLoginUser() {
        return getDataManager();
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showLoading() {
        showWaitingDialog();
    }

    public void hideLoading() {
        dismissWaitingDialog();
    }

    public void dismissLoading() {
        dismissWaitingDialog();
    }

    public Dialog showWaitingDialog() {
        dismissWaitingDialog();
        View view = View.inflate(getContext(), R.layout.dialog_waiting, null);
        waitingDialog = new CustomDialog(getContext(), view, R.style.CusDialog);
        waitingDialog.show();
        waitingDialog.setCanceledOnTouchOutside(true);
        return waitingDialog;
    }

    public void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        // Reset for every new view, so a view recreated after the old one was destroyed gets its
        // own load.
        pendingLoad = true;

        View contentView = createView(inflater, container, savedInstanceState);
        // Set only after createView returns, so initViews never runs before the subclass's views
        // exist.
        viewCreated = true;

        // Handles fragments already visible when their view is made, such as one added directly; a
        // pager's off-screen page waits for setUserVisibleHint(true).
        tryLazyLoad();

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A show after a hide sets the flag and tries the load, which does nothing if the load has
        // already run for this view.
        if (!hidden) {
            visibleToUser = true;
            onVisible();
        } else {
            visibleToUser = false;
            onInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView, in which case only the flag changes and the load
        // waits for the view. Example: an off-screen pager page gets false, builds its view
        // without loading, then gets true when swiped to and loads.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            onVisible();
        } else {
            visibleToUser = false;
            onInvisible();
        }
    }
}
