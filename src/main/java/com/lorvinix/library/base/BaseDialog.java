/*
 * AppCompat dialog base that owns a loading dialog, a CompositeDisposable for RxJava
 * subscriptions, and the outside-touch and dim settings that subclasses read. Every constructor
 * runs init, which drops the title bar and creates the loading dialog. showLoadingDialog and
 * hideLoadingDialog act only while this dialog is showing. dismiss hides and discards the loading
 * dialog and clears the disposables. Subclasses override getHeight and read getDimAmount when they
 * lay out their window.
 */
package com.lorvinix.library.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import com.lorvinix.library.util.ToastUtil;
import com.lorvinix.library.view.LoadingDialog;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseDialog extends AppCompatDialog implements ILoadingDialog {
    private LoadingDialog loadingDialog;
    /**
     * dismiss disposes everything added here; clear leaves the container usable, so a reshown
     * dialog can collect new subscriptions.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    private boolean isCancelOutside = true;
    private float mDimAmount = 0.5f;

    public BaseDialog(Context context) {
        super(context);
        init();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * requestFeature has to come before any content is set, so the title bar is removed here.
     * Outside-touch cancelling is read only at this point, so a later setCancelOutside call does
     * not change it.
     */
    public void init() {
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        setCanceledOnTouchOutside(isCancelOutside());
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    public void showLoadingDialog() {
        if (isShowing()) {
            // The field is null after dismiss, so a reshown dialog gets a fresh loading dialog
            // here.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getContext());
                loadingDialog.canceledOnTouchOutside(true);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (isShowing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.hide();
            }
        }
    }

    public Activity getActivity() {
        return getActivity(getContext());
    }

    /**
     * Follows getBaseContext through nested ContextWrappers until it reaches an Activity. A
     * ContextThemeWrapper around an Activity yields that Activity; a chain whose innermost context
     * is not an Activity yields null.
     */
    private Activity getActivity(Context context) {
        Activity activity = null;
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            activity = getActivity(baseContext);
        }
        return activity;
    }

    public void startActivity(Class clazz) {
        getContext().startActivity(new Intent(getContext(), clazz));
    }

    public final String getString(int res) {
        return getContext().getResources().getString(res);
    }


    public boolean isCancelOutside() {
        return isCancelOutside;
    }

    public void setCancelOutside(boolean cancelOutside) {
        isCancelOutside = cancelOutside;
    }

    public float getDimAmount() {
        return mDimAmount;
    }

    public void setDimAmount(float mDimAmount) {
        this.mDimAmount = mDimAmount;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.hide();
            }
            loadingDialog = null;
        }
        disposables.clear();
    }

    /**
     * Window height in pixels that subclasses can override; BaseBottomDialog and BaseCenterDialog
     * treat zero or less as WRAP_CONTENT.
     */
    public int getHeight() {
        return -1;
    }


    public void showFail(String msg) {
        ToastUtil.showCustomerView(getContext(), false, msg);
    }

    public void showSuccess(String msg) {
        ToastUtil.showCustomerView(getContext(), true, msg);
    }
}
