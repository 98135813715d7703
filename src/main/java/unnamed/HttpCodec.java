/*
 * Declares the steps of one HTTP exchange: writing request headers and body, flushing and
 * finishing the request, reading response headers, opening the response body, and cancelling.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.internal.http2.StreamResetException;

public interface HttpCodec {
    void cancel();

    void finishRequest();

    Response.Builder readResponseHeaders(boolean expectContinue) throws ProtocolException, StreamResetException;

    Sink createRequestBody(Request request, long contentLength);

    void writeRequestHeaders(Request request) throws IOException;

    void flushRequest();

    ResponseBody openResponseBody(Response response);
}
