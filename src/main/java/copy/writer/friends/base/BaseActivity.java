/*
 * Base for the app's QMUI activities. onCreate runs a fixed order: status bar mode, enter
 * animation, the onPreCreate hook, the layout from getLayoutId, ButterKnife binding, then
 * initView, so subclasses supply only the layout and view setup. finish plays a back animation. A
 * loading dialog is kept in a field so showLoadingDialog, dismissLoadingDialog and onDestroy share
 * it, and onDestroy also unregisters the activity from EventBus when needed. Results with request
 * code 1025 go to onPermissionResultBack.
 */
package copy.writer.friends.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import copy.writer.friends.R;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * Both context and activity are set to this in onCreate, so they are null before then.
     */
    protected Context context;
    protected BaseActivity activity;

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Runs after the status bar setup and before setContentView, for work that must come before
     * the layout exists.
     */
    protected void onPreCreate() {
    }

    /**
     * 可以被子类重写的方法，用于选择onCreate中的初始化方式
     */
    protected boolean isImmersiveEnabled() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that back_enter/back_exit replace the default close
        // animation.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    /**
     * Builds a new loading-icon dialog on each call and stores it so that dismissLoadingDialog and
     * onDestroy can reach it.
     */
    protected void showLoadingDialog(String msg) {
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * Does nothing when no dialog was shown; the reference is kept, and onDestroy cancels and
     * clears it.
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    /**
     * The default only prints; subclasses override it to act when a 1025 request returns.
     */
    protected void onPermissionResultBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 reaches onPermissionResultBack; every result still goes to super
        // first.
        if (requestCode == 1025)
            onPermissionResultBack();
    }

    private QMUITipDialog loadingDialog;
    private QMUITipDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The immersive choice is applied before setContentView. Subclasses override
        // isImmersiveEnabled to get the other QMUIStatusBarHelper call.
        if (isImmersiveEnabled()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        onPreCreate();
        setContentView(getLayoutId());
        // Binding needs the content view to exist. initView runs last so bound views are ready
        // there.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check lets subclasses that never register with EventBus pass through
        // without an unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        // Cancelling and nulling the loading dialog keeps it from outliving the activity.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
