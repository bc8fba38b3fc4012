// Stand-in for the pickmedialib media picker (not served here): one picked file; its path is
// the content URI string the picker returned.
package com.quexin.pickmedialib;

public class MediaItem {

    private final String mPath;

    MediaItem(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
