// Stand-in for the pickmedialib media picker (not served here): opens the platform's content
// picker (ACTION_GET_CONTENT) and turns its answer into a PickMediaResult.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class PickMediaContract extends ActivityResultContract<PickMediaRequest, PickMediaResult> {

    /** The last request launched, so its code and limit apply to the answer. */
    private PickMediaRequest mRequest;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickMediaRequest request) {
        mRequest = request != null ? request : new PickMediaRequest();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mRequest.getMimeType());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mRequest.getMaxCount() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public PickMediaResult parseResult(int resultCode, Intent intent) {
        int requestCode = mRequest != null ? mRequest.getRequestCode() : 0;
        int maxCount = mRequest != null ? mRequest.getMaxCount() : 1;
        List<MediaItem> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && items.size() < maxCount; i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null) {
                        items.add(new MediaItem(uri.toString()));
                    }
                }
            }
            if (items.isEmpty() && intent.getData() != null) {
                items.add(new MediaItem(intent.getData().toString()));
            }
        }
        return new PickMediaResult(!items.isEmpty(), requestCode, items);
    }
}
