package copy.writer.friends;

/**
 * The views TestFragment looks up in fragment_test.
 */
public final class ViewIds {
    public static final int topBar = R.id.topbar;
    public static final int btnImage = R.id.btnImage;
    public static final int btnImages = R.id.btnImages;
    public static final int btnVideo = R.id.btnVideo;
    public static final int btnAudio = R.id.btnAudio;
}
