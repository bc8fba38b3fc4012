// Stand-in for the BigImageViewer ImagePreview library (not served here): a full-screen black
// screen showing, via Glide, the picture at the given index; a tap closes it when click-close
// is enabled (drag-close is only stored).
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImagePreviewActivity extends Activity {

    private boolean mEnableDragClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // Extra names are the ones ImagePreview.start() writes.
        ArrayList<String> images = getIntent().getStringArrayListExtra("imageList");
        int index = getIntent().getIntExtra("index", 0);
        final boolean enableClickClose = getIntent().getBooleanExtra("enableClickClose", true);
        mEnableDragClose = getIntent().getBooleanExtra("enableDragClose", false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);

        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enableClickClose) {
                    finish();
                }
            }
        };
        root.setOnClickListener(close);
        imageView.setOnClickListener(close);

        // Only the picture at the clamped index is shown (index 7 of 3 pictures shows the third),
        // while the library's preview lets the user page through the whole list.
        if (images != null && !images.isEmpty()) {
            index = Math.max(0, Math.min(index, images.size() - 1));
            Glide.with(this).load(images.get(index)).into(imageView);
        }
    }
}
