/*
 * Base for the app's QMUI fragments. onCreateView inflates getLayoutId, binds it with ButterKnife
 * and calls initViews; onViewCreated then calls initWidgets on every view creation and onFirstLoad
 * only once per instance, tracked by firstLoad. showTipDialog shows an info dialog that closes
 * itself after 1000 ms. onDestroy unregisters from EventBus and cancels dialogs, and request code
 * 1025 is routed to onPermissionResultBack.
 */
package copy.writer.friends.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

    protected Context context;

    protected FragmentActivity activity;

    protected abstract int getLayoutId();

    /**
     * Runs inside onCreateView right after binding, before the view is returned to QMUI.
     */
    protected void initViews() {
    }

    // Runs each time the view has been created, so getView() finds the views.
    protected void initWidgets() {
    }

    //只在第一次创建视图后执行这一部分代码
    protected void onFirstLoad() {
    }

    /**
     * Held on the fragment, not the view, so a view created again for the same instance does not
     * rerun onFirstLoad.
     */
    private boolean firstLoad = true;

    private QMUITipDialog dialog;

    protected void showTipDialog(View view, String msg) {
        // A dialog still up from an earlier call goes first, so none is left on screen.
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        // The delayed close is posted on the given view; dismissTipDialog checks isShowing, so a
        // dialog already closed is left alone.
        view.postDelayed(this::dismissTipDialog
                , 1000);
    }

    protected void onPermissionResultBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    /**
     * Only request code 1025 reaches onPermissionResultBack; every result still goes to super
     * first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025)
            onPermissionResultBack();
    }

    /**
     * Keeps the tipDialog reference after dismissing; onDestroy cancels and clears it.
     */
    private void dismissTipDialog() {
        if (tipDialog != null) {
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
        }
    }

    private QMUITipDialog tipDialog;

    @Override
    protected View onCreateView() {
        // activity and context are refreshed on each view creation, so they are null until the
        // first onCreateView.
        activity = getActivity();
        context = getContext();
        // Inflating with a null parent means the root's XML layout_ params are not applied against
        // a container.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        initWidgets();
        //在view创建完成后判断是否为首次加载
        if (firstLoad) {
            onFirstLoad();
            this.firstLoad = false;
        }
    }

    @Override
    public void onDestroy() {
        // The isRegistered check lets subclasses that never register with EventBus pass through.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
}
