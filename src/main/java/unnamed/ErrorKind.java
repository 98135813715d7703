/*
 * Sorts an exception into a failure kind. Network exceptions are checked first, then an HTTP
 * status is read from Retrofit's HttpException or from RequestException.
 */
package unnamed;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import telsanix.client.api.main.exceptions.RequestException;

/**
 * What kind of failure an exception is. ResourceStrings.describe picks each kind's text by
 * ordinal, so the order stays.
 */
public enum ErrorKind implements IError {
    CONNECTION_ERROR,
    UNEXPECTED_ERROR,
    SERVER_CONNECTION_LOST_ERROR,
    SERVER_INTERACTION_ERROR,
    AUTHENTICATION_ERROR,
    SERVER_TIMEOUT_ERROR,
    BAD_REQUEST_ERROR;

    public static ErrorKind fromException(Throwable e) {
        if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof NoRouteToHostException) {
            return CONNECTION_ERROR;
        }
        // SocketTimeoutException and the exceptions above are all IOExceptions, so they must be
        // tested before the IOException check or they would all become
        // SERVER_CONNECTION_LOST_ERROR.
        if (e instanceof SocketTimeoutException) {
            return SERVER_TIMEOUT_ERROR;
        }
        if (e instanceof IOException) {
            return SERVER_CONNECTION_LOST_ERROR;
        }
        int code;
        if (e instanceof HttpException) {
            code = ((HttpException) e).code();
        } else if (e instanceof RequestException) {
            code = ((RequestException) e).code;
        } else {
            // A null exception also lands here, since instanceof is false for null.
            return UNEXPECTED_ERROR;
        }
        if (code == 401 || code == 403) {
            return AUTHENTICATION_ERROR;
        }
        // For example, 404 or 500 gives SERVER_INTERACTION_ERROR, while 400 gives
        // BAD_REQUEST_ERROR.
        return code == 400 ? BAD_REQUEST_ERROR : SERVER_INTERACTION_ERROR;
    }
}
