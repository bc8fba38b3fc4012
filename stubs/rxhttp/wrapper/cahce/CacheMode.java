// Stand-in for the RxHttp library (not served here): the cache mode passed to RxHttpPlugins.setCache.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Ask the network first; when that fails, answer the last stored body for the same request. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
