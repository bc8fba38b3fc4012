// Stand-in for the BigImageViewer ImagePreview library (not served here): collects the
// pictures and options, then start() opens ImagePreviewActivity with them as extras.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {

    private static ImagePreview sInstance;

    private WeakReference<Context> mContext = new WeakReference<>(null);
    private int mIndex;
    private List<String> mImageList = new ArrayList<>();
    private boolean mEnableClickClose = true;
    private boolean mEnableDragClose;

    private ImagePreview() {
    }

    public static synchronized ImagePreview getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePreview();
        }
        return sInstance;
    }

    public ImagePreview setContext(Context context) {
        mContext = new WeakReference<>(context);
        return this;
    }

    public ImagePreview setIndex(int index) {
        mIndex = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        mImageList = imageList != null ? imageList : new ArrayList<String>();
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        mEnableClickClose = enableClickClose;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        mEnableDragClose = enableDragClose;
        return this;
    }

    public void start() {
        Context context = mContext.get();
        // A missing context makes start() return silently here, whereas the library throws an
        // IllegalArgumentException asking for setContext first.
        if (context == null) {
            return;
        }
        // Extra names are the ones ImagePreviewActivity reads.
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("imageList", new ArrayList<>(mImageList));
        intent.putExtra("index", mIndex);
        intent.putExtra("enableClickClose", mEnableClickClose);
        intent.putExtra("enableDragClose", mEnableDragClose);
        // The library rejects a context that is not an Activity; this stub instead starts the
        // screen in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
