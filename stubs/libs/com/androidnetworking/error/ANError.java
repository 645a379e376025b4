// Stand-in for Fast Android Networking's error: a failed request with the server's code and body, or the connection failure as cause.
package com.androidnetworking.error;

public class ANError extends Exception {
    private final int errorCode;
    private final String errorBody;

    /** A connection failure; the message names the cause, e.g. java.net.SocketTimeoutException. */
    public ANError(Throwable cause) {
        super(cause);
        this.errorCode = 0;
        this.errorBody = null;
    }

    /** The server answered with an error code, or with a body that could not be parsed. */
    public ANError(int errorCode, String errorBody, String errorDetail) {
        super(errorDetail);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
