// Stand-in for the RxHttp library (not served here): an okhttp3.CookieJar kept in a folder, one
// file per host holding one Cookie.toString() per line.
package rxhttp.wrapper.cookie;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {

    private final File dir;
    private Map<String, List<Cookie>> byHost;

    public CookieStore(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        String host = url.host();
        List<Cookie> list = hosts().get(host);
        if (list == null) {
            list = new ArrayList<Cookie>();
            hosts().put(host, list);
        }
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies) {
            for (Iterator<Cookie> it = list.iterator(); it.hasNext(); ) {
                if (it.next().name().equals(cookie.name())) {
                    it.remove();
                }
            }
            if (cookie.expiresAt() > now) {
                list.add(cookie);
            }
        }
        persist(host, list);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<Cookie>();
        long now = System.currentTimeMillis();
        for (List<Cookie> list : hosts().values()) {
            for (Cookie cookie : list) {
                if (cookie.expiresAt() > now && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    /** Reads every host file of the folder the first time cookies are needed. */
    private Map<String, List<Cookie>> hosts() {
        if (byHost != null) {
            return byHost;
        }
        byHost = new HashMap<String, List<Cookie>>();
        File[] files = dir.listFiles();
        if (files == null) {
            return byHost;
        }
        for (File file : files) {
            try {
                HttpUrl url = new HttpUrl.Builder().scheme("http").host(file.getName()).build();
                List<Cookie> list = new ArrayList<Cookie>();
                BufferedReader reader =
                        new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                try {
                    for (String line; (line = reader.readLine()) != null; ) {
                        Cookie cookie = Cookie.parse(url, line);
                        if (cookie != null) {
                            list.add(cookie);
                        }
                    }
                } finally {
                    reader.close();
                }
                byHost.put(file.getName(), list);
            } catch (IOException | IllegalArgumentException e) {
                // An unreadable file or a name that is not a host holds no cookies.
            }
        }
        return byHost;
    }

    private void persist(String host, List<Cookie> list) {
        File file = new File(dir, host);
        try {
            if (list.isEmpty()) {
                file.delete();
                return;
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return;
            }
            Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            try {
                for (Cookie cookie : list) {
                    writer.write(cookie.toString());
                    writer.write('\n');
                }
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            // Cookies stay in memory for this run.
        }
    }
}
