package com.norvirex.norvirex.api.response;

/**
 * A failed request: the HTTP status (0 when no answer came) and the message to show, taken from
 * the "message" of the server's error body, or the reason the request could not be made, and the
 * body's "help_link" and "description" where it gives them.
 */
public class ErrorResponse {

    private final int code;
    private final String message;
    private final String helpLink;
    private final String description;

    public ErrorResponse(int code, String message) {
        this(code, message, null);
    }

    public ErrorResponse(int code, String message, String helpLink) {
        this(code, message, helpLink, null);
    }

    public ErrorResponse(int code, String message, String helpLink, String description) {
        this.code = code;
        this.message = message;
        this.helpLink = helpLink;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getHelpLink() {
        return helpLink;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "ErrorResponse{code=" + code + ", message=" + message + "}";
    }
}
