package app.ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import settings.AdConfig;

/**
 * Factory for building AdMob {@link AdRequest} instances with a consistent configuration.
 */
public final class AdRequestFactory {
    /**
     * Must be set before any build call; newRequestBuilder reads requestAgent from it.
     */
    public AdConfig config;

    /**
     * Builds a default request with request agent metadata.
     *
     * @return configured AdMob ad request
     */
    public AdRequest buildDefaultRequest() {
        AdRequest.Builder requestBuilder = newRequestBuilder();
        return requestBuilder.build();
    }

    /**
     * Builds a request carrying the given ad string when present.
     *
     * @param query ad string to set; empty falls back to {@link #buildDefaultRequest()}
     * @return configured AdMob ad request
     */
    public AdRequest buildQueryRequest(String query) {
        // query must be non-null; an empty string gives the same request as buildDefaultRequest.
        if (query.isEmpty()) {
            return buildDefaultRequest();
        }
        AdRequest.Builder requestBuilder = newRequestBuilder();
        requestBuilder.setAdString(query);
        return requestBuilder.build();
    }

    /**
     * Every request carries the request agent and the same AdMobAdapter extras bundle; callers may
     * add settings before build.
     */
    public AdRequest.Builder newRequestBuilder() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setRequestAgent(config.requestAgent);
        Class<AdMobAdapter> adapterClass = AdMobAdapter.class;
        Bundle bundle = new Bundle();
        String str = "query_info_type";
        bundle.putString(str, "requester_type_5");
        builder.addNetworkExtrasBundle(adapterClass, bundle);
        return builder;
    }
}
