package com.galmezo.dradefen.util;

import okhttp3.HttpUrl;

/**
 * The app's server addresses, pointed at another server when the "dradefen.server" setting (a
 * system property such as http://127.0.0.1:8080) is set; path and query stay.
 */
public final class ServerOverride {
    private ServerOverride() {
    }

    public static String url(String url) {
        String server = System.getProperty("dradefen.server");
        HttpUrl base = server == null ? null : HttpUrl.parse(server);
        HttpUrl target = HttpUrl.parse(url);
        // An unset or unparseable override, or an unparseable url, returns url unchanged.
        if (base == null || target == null) {
            return url;
        }
        // Only scheme, host and port change; path, query and fragment come from url.
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }
}
