package copy.writer.friends.entity;

import copy.writer.friends.App;
import copy.writer.friends.R;

import i.m;
import i.r.z;

import java.util.HashMap;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    /**
     * Maps channel names to numeric ids. Adding a channel means adding a pair here.
     */
    private static final HashMap<String, Integer> values = z.e(m.a("huawei", Integer.valueOf(8)), m.a("vivo", Integer.valueOf(9)), m.a("xiaomi", Integer.valueOf(11)), m.a("oppo", Integer.valueOf(12)), m.a("tecent", Integer.valueOf(13)), m.a("wandoujia", Integer.valueOf(14)), m.a("three", Integer.valueOf(15)), m.a("baidu", Integer.valueOf(16)), m.a("meizu", Integer.valueOf(17)));
    private ChannelIdConfig() {
    }

    /**
     * Returns null when the channel string resource matches none of the keys. Callers must handle
     * a missing id.
     */
    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.channel));
    }

}
