/*
 * Describes one HTTP call as a path, a method and a map of string parameters, assembled through
 * Builder. The path stored at build time becomes a full URL when `setBaseUrl` prefixes it, and
 * reverts when `removeBaseUrl` strips that prefix. `buildQuery` renders the parameters as a
 * URL-encoded form string, which HttpRequester appends to the URL for GET or writes as the body
 * otherwise.
 */
package kr.mibemex.ive_run_sdk.b;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    private String baseUrl;
    private String url;
    private HttpMethod method;
    private Map<String, String> params = new HashMap<String, String>();

    private HttpRequest() {
    }

    public static class Builder {
        private String baseUrl;
        private HttpMethod method;
        private Map<String, String> params = new HashMap<String, String>();

        public Builder(String url, HttpMethod method) {
            // The builder's baseUrl field holds the path passed in; `build` copies it into url,
            // not into the request's baseUrl.
            this.baseUrl = url;
            this.method = method;
        }

        public Builder addParam(String key, String val) {
            this.params.put(key, val);
            return this;
        }

        public HttpRequest build() {
            HttpRequest request = new HttpRequest();

            request.url = this.baseUrl;
            request.method = this.method;
            // The map is handed over, not copied, so `addParam` calls on the same Builder after
            // `build` also change this request.
            request.params = this.params;

            return request;
        }
    }

    public enum HttpMethod {
        GET, POST, PUT, DELETE
    }

    public void removeBaseUrl() {
        // When `setBaseUrl` was never called or skipped an absolute URL, baseUrl is null and
        // nothing is stripped.
        if (TextUtils.isEmpty(this.baseUrl)) {
            return;
        }
        if (this.url.startsWith(this.baseUrl)) {
            this.url = this.url.replace(this.baseUrl, "");
        }

    }

    public void setBaseUrl(String baseUrl) {
        // An absolute URL is left unchanged and baseUrl stays unset.
        if (this.url.startsWith("http://") || this.url.startsWith("https://")) {
            return;
        }
        this.baseUrl = baseUrl;
        this.url = this.baseUrl + this.url;
    }

    public String getUrl() {
        return this.url;
    }

    public String getMethod() {
        return this.method.toString();
    }

    public String buildQuery() throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        int count = 0;
        // HashMap iteration order is unspecified, so pairs may not follow the `addParam` order.
        // For example, ai=k and av=x can give "ai=k&av=x" or "av=x&ai=k".
        for (String key : this.params.keySet()) {
            // Puts "&" before every pair except the first; an empty map yields an empty string.
            if (count++ != 0) builder.append("&");
            builder.append(URLEncoder.encode(key, "UTF-8"))
                    .append("=")
                    .append(URLEncoder.encode(this.params.get(key), "UTF-8"));
        }
        return builder.toString();
    }
}
