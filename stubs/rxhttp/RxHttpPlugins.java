// Stand-in for the RxHttp library (not served here): global cache settings. Bodies are stored as
// files in the cache dir, one per request key (url plus form fields minus the excluded keys).
package rxhttp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static volatile File cacheDir;
    private static volatile long maxSize;
    private static volatile CacheMode cacheMode;
    private static volatile Set<String> excludeKeys = new HashSet<String>();

    private RxHttpPlugins() {
    }

    /** maxSize is in bytes; the oldest stored bodies are deleted when the dir grows past it. */
    public static void setCache(File dir, long maxSize, CacheMode mode) {
        RxHttpPlugins.cacheDir = dir;
        RxHttpPlugins.maxSize = maxSize;
        RxHttpPlugins.cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeKeys = new HashSet<String>(Arrays.asList(keys));
    }

    /**
     * Used by RxHttpFormParam, not by the app: runs the network call and, in
     * REQUEST_NETWORK_FAILED_READ_CACHE mode, stores its body or answers the stored one on IOException.
     */
    public static String callWithCache(String url, Map<String, ?> fields, Callable<String> network)
            throws Exception {
        File dir = cacheDir;
        // Every cache mode other than REQUEST_NETWORK_FAILED_READ_CACHE just runs the network call
        // in this stub, with no cache read or write, unlike RxHttp, which honours each CacheMode
        // (for example ONLY_CACHE reads only the cache).
        if (dir == null || cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
            return network.call();
        }
        File file = new File(dir, cacheKey(url, fields));
        String body;
        try {
            body = network.call();
        } catch (IOException e) {
            synchronized (RxHttpPlugins.class) {
                if (!file.isFile()) {
                    throw e;
                }
                return read(file);
            }
        }
        synchronized (RxHttpPlugins.class) {
            if (dir.isDirectory() || dir.mkdirs()) {
                write(file, body);
                trim(dir);
            }
        }
        return body;
    }

    private static String cacheKey(String url, Map<String, ?> fields) throws NoSuchAlgorithmException {
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, ?> e : new TreeMap<String, Object>(fields).entrySet()) {
            if (!excludeKeys.contains(e.getKey())) {
                key.append('&').append(e.getKey()).append('=').append(e.getValue());
            }
        }
        byte[] hash = MessageDigest.getInstance("MD5").digest(key.toString().getBytes(UTF_8));
        return String.format("%032x", new BigInteger(1, hash));
    }

    private static String read(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), UTF_8);
        } finally {
            in.close();
        }
    }

    private static void write(File file, String text) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes(UTF_8));
        } finally {
            out.close();
        }
    }

    private static void trim(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length - 1 && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
