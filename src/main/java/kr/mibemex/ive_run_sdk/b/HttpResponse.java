/*
 * Holds a status code and body from HttpRequester. `isSuccess` accepts codes 1 through 399, so the
 * negative local error codes and HTTP codes of 400 and above count as failures.
 */
package kr.mibemex.ive_run_sdk.b;

import java.net.HttpURLConnection;

public class HttpResponse {
    public int statusCode;
    public String body;

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public boolean isSuccess() {
        if (this.statusCode > 0 && this.statusCode < HttpURLConnection.HTTP_BAD_REQUEST) {
            return true;
        } else {
            return false;
        }
    }
}
