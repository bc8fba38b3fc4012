/*
 * Sets a titled top bar whose right-hand text button starts a single-image pick through an
 * activity result launcher; the bound list is not filled here. The launcher is registered after
 * the button listener is attached. This works because the listener reads the field only at click
 * time.
 */
package copy.writer.friends.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaRequest;
import com.quexin.pickmedialib.PickMediaResult;

import copy.writer.friends.R;
import copy.writer.friends.ad.AdFragment;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    private ActivityResultLauncher<PickMediaRequest> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("语录");
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickMediaRequest request = new PickMediaRequest();
                request.pickImage();
                // Request code 1 is returned with the result, which lets a callback tell this pick
                // apart from others.
                request.setRequestCode(1);
                pickLauncher.launch(request);
            }
        });

        pickLauncher = registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {
            @Override
            public void onActivityResult(PickMediaResult result) {
                // Results where nothing was picked are skipped.
                if (result.isPicked()) {
                    result.getRequestCode();
                }
            }
        });

    }

    @Override
    protected void onFirstLoad() {

    }
}
