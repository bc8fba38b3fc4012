// Stand-in for the pickmedialib media picker (not served here): the answer of one pick.
package com.quexin.pickmedialib;

import java.util.List;

public class PickMediaResult {

    private final boolean mPicked;
    private final int mRequestCode;
    private final List<MediaItem> mResultData;

    PickMediaResult(boolean picked, int requestCode, List<MediaItem> resultData) {
        mPicked = picked;
        mRequestCode = requestCode;
        mResultData = resultData;
    }

    public boolean isPicked() {
        return mPicked;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public List<MediaItem> getResultData() {
        return mResultData;
    }
}
