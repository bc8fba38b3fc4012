// Stand-in for the pickmedialib media picker (not served here): what to pick (image, video
// or audio), how many at most, and the request code reported back with the result.
package com.quexin.pickmedialib;

public class PickMediaRequest {

    private String mMimeType = "image/*";
    private int mMaxCount = 1;
    private int mRequestCode;

    public void pickImage() {
        mMimeType = "image/*";
    }

    public void pickVideo() {
        mMimeType = "video/*";
    }

    public void pickAudio() {
        mMimeType = "audio/*";
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = Math.max(1, maxCount);
    }

    public void setRequestCode(int requestCode) {
        mRequestCode = requestCode;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public int getRequestCode() {
        return mRequestCode;
    }
}
