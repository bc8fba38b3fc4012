/*
 * Shows a vertical list from DataModel.getData() under a titled top bar. Tapping a row records its
 * position and item, then shows an ad. The photo screen opens for that row when openSelected runs.
 * selectedPosition doubles as a pending flag, where -1 means nothing waits to open.
 */
package copy.writer.friends.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import copy.writer.friends.R;
import copy.writer.friends.activity.PhotoActivity;
import copy.writer.friends.ad.AdFragment;
import copy.writer.friends.adapter.TabThreeAdapter;
import copy.writer.friends.entity.DataModel;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.rv)
    RecyclerView rv;

    private TabThreeAdapter adapter;

    /**
     * -1 marks no pending selection; any other value is the tapped adapter position.
     */
    private int selectedPosition = -1;
    private DataModel selectedItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void onFirstLoad() {
        // Posted to the top bar's message queue, so it runs after the current frame; with no
        // pending selection it only resets the flag.
        topBar.post(this::openPhotoActivity);
    }

    private void openPhotoActivity() {
        if (selectedPosition != -1) {
            Intent intent = new Intent(context, PhotoActivity.class);
            intent.putExtra("clicks", selectedPosition);
            intent.putExtra("item", selectedItem);
            startActivity(intent);
        }
        // Reset after every call so one selection opens at most once, even though both onFirstLoad
        // and openSelected reach this method.
        selectedPosition = -1;
    }

    @Override
    protected void openSelected() {
        openPhotoActivity();
    }

    @Override
    protected void initViews() {
        topBar.setTitle("文案配图");

        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new TabThreeAdapter(DataModel.getData());
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener((bAdapter, view, position) -> {
            selectedPosition = position;
            selectedItem = adapter.getItem(position);
            // the photo screen is opened once the ad has finished
            showAd();
        });
    }
}
