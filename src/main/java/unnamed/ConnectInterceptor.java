/*
 * Interceptor step that obtains a codec for the request's connection and then passes the chain on.
 * It takes the timeouts from the chain and the ping interval and retry flag from the client. It
 * then asks the exchange to find a connection, creates a codec on it, records the codec on the
 * exchange, and proceeds with the request, the exchange, the codec and the exchange's connection.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.connection.RouteException;

public final class ConnectInterceptor implements Interceptor {
    public final HttpClient client;

    public ConnectInterceptor(HttpClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request;
        Exchange exchange = realChain.exchange;
        // Every method other than GET, compared case-sensitively, asks for extensive health checks
        // on the chosen connection.
        boolean doExtensiveHealthChecks = !request.method.equals("GET");

        HttpClient client = this.client;

        int connectTimeoutMillis = realChain.connectTimeout;
        int readTimeoutMillis = realChain.readTimeout;
        int writeTimeoutMillis = realChain.writeTimeout;
        int pingIntervalMillis = client.pingInterval;
        boolean connectionRetryEnabled = client.retryOnConnectionFailure;
        Http2Stream codec;
        try {
            codec = exchange.find(
                    connectTimeoutMillis,
                    readTimeoutMillis,
                    writeTimeoutMillis,
                    pingIntervalMillis,
                    connectionRetryEnabled,
                    doExtensiveHealthChecks).newCodec(client, chain, exchange);
            // The codec is published under exchange.lock, so code reading it under the same lock
            // sees the new value.
            synchronized (exchange.lock) {
                exchange.codec = codec;
            }
        } catch (IOException e) {
            // A failure to find or set up a connection reaches callers as a RouteException
            // wrapping the IOException.
            throw new RouteException(e);
        }
        return realChain.proceed(request, exchange, codec, exchange.connection());
    }
}
