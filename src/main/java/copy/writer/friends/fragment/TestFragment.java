/*
 * Demo screen with four buttons that each start a media pick through one launcher: one image, up
 * to nine images, videos or audio. The outcome is shown through a tip dialog given the top bar.
 * The launcher is registered in onAttach, and its callback switches on the request code each
 * button sets to build the text. Views come from a lazy id-to-view cache, which onDestroyView
 * empties so later lookups search the new hierarchy.
 */
package copy.writer.friends.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaItem;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaRequest;
import com.quexin.pickmedialib.PickMediaResult;

import copy.writer.friends.R;
import copy.writer.friends.base.BaseFragment;

import java.util.HashMap;

public final class TestFragment extends BaseFragment {

    /**
     * Set in onAttach and null before then, which the click handlers check.
     */
    private ActivityResultLauncher<PickMediaRequest> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initWidgets() {
        ((QMUITopBarLayout) this.findCachedView(R.id.topbar)).setTitle(R.string.app_name);
        Button btnImage = (Button) findCachedView(R.id.btnImage);
        btnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher pickLauncher = TestFragment.this.getPickLauncher(TestFragment.this);
                // The null check skips the pick when onAttach has not yet set the launcher.
                if (pickLauncher != null) {
                    PickMediaRequest request = new PickMediaRequest();
                    request.pickImage();
                    // Request codes 1 to 4 are unique per button and the result callback switches
                    // on them, so a new button needs a new code and a matching case.
                    request.setRequestCode(1);
                    pickLauncher.launch(request);
                }

            }
        });
        Button btnImages = (Button) findCachedView(R.id.btnImages);
        btnImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher pickLauncher = TestFragment.this.getPickLauncher(TestFragment.this);
                if (pickLauncher != null) {
                    PickMediaRequest request = new PickMediaRequest();
                    request.pickImage();
                    // Allows up to nine items; the single-image button leaves the count unset.
                    request.setMaxCount(9);
                    request.setRequestCode(2);
                    pickLauncher.launch(request);
                }

            }
        });
        Button btnVideo = (Button) findCachedView(R.id.btnVideo);
        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher pickLauncher = TestFragment.this.getPickLauncher(TestFragment.this);
                if (pickLauncher != null) {
                    PickMediaRequest request = new PickMediaRequest();
                    request.pickVideo();
                    request.setMaxCount(9);
                    request.setRequestCode(3);
                    pickLauncher.launch(request);
                }

            }
        });
        Button btnAudio = (Button) findCachedView(R.id.btnAudio);
        btnAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher pickLauncher = TestFragment.this.getPickLauncher(TestFragment.this);
                if (pickLauncher != null) {
                    PickMediaRequest request = new PickMediaRequest();
                    request.pickAudio();
                    request.setMaxCount(9);
                    request.setRequestCode(4);
                    pickLauncher.launch(request);
                }

            }
        });
    }

    @Override
    protected void initViews() {
    }

    /**
     * Maps a view id, boxed as an Integer, to its View; created on first lookup and emptied when
     * the view is destroyed.
     */
    private HashMap viewCache;

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the cached view for the id, or else searches the fragment's root view and stores
     * what it finds. When getView() is null, before the view exists or after it is destroyed, this
     * returns null and caches nothing. An id that is not found stores null, so the next call
     * searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration happens in onAttach because AndroidX only allows registerForActivityResult
        // before the fragment reaches the created state.
        this.pickLauncher = this.registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {
            @Override
            public final void onActivityResult(PickMediaResult it) {
                // A cancelled pick is ignored, so no dialog shows.
                if (it.isPicked()) {
                    String text;
                    QMUITopBarLayout topBar;
                    // the request code tells which button started the pick
                    switch (it.getRequestCode()) {
                        case 1:
                            // Code 1 reads only the first item's path, relying on a picked result
                            // holding at least one item.
                            text = ((MediaItem) it.getResultData().get(0)).getPath();
                            topBar = (QMUITopBarLayout) TestFragment.this.findCachedView(R.id.topbar);
                            updateTopBarText(TestFragment.this, topBar, text);
                            break;
                        case 2:
                            // Codes 2 to 4 report only a count concatenated into a fixed message;
                            // for example, three images put 3 between the two fixed parts.
                            text = "选择了" + it.getResultData().size() + "张图片";
                            topBar = (QMUITopBarLayout) TestFragment.this.findCachedView(R.id.topbar);
                            updateTopBarText(TestFragment.this, topBar, text);
                            break;
                        case 3:
                            text = "选择了" + it.getResultData().size() + "个视频";
                            topBar = (QMUITopBarLayout) TestFragment.this.findCachedView(R.id.topbar);
                            updateTopBarText(TestFragment.this, topBar, text);
                            break;
                        case 4:
                            text = "选择了" + it.getResultData().size() + "个音频";
                            topBar = (QMUITopBarLayout) TestFragment.this.findCachedView(R.id.topbar);
                            updateTopBarText(TestFragment.this, topBar, text);
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy; clearing stops findCachedView from
        // returning them once a new view is created.
        this.clearViewCache();
    }

    /**
     * Static accessor the click listeners use to read the launcher field.
     */
    public static final ActivityResultLauncher getPickLauncher(TestFragment fragment) {
        return fragment.pickLauncher;
    }

    /**
     * Passes the top bar and the text on to the base class's showTipDialog.
     */
    public static final void updateTopBarText(TestFragment fragment, View topBar, String text) {
        fragment.showTipDialog(topBar, text);
    }
}
