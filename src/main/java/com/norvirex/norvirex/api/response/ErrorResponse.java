package com.norvirex.norvirex.api.response;

/**
 * A failed request: the HTTP status (0 when no answer came) and the message to show, taken from
 * the "message" of the server's error body, or the reason the request could not be made.
 */
public class ErrorResponse {

    private final int code;
    private final String message;

    public ErrorResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorResponse{code=" + code + ", message=" + message + "}";
    }
}
