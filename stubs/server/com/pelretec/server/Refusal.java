package com.pelretec.server;

/** A refused request: answered with the HTTP status and {@code {code, message}}. */
public class Refusal extends RuntimeException {
    public final int status, code;

    public Refusal(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    /** 400 with a Chinese message, the usual refusal. */
    public static Refusal no(String message) {
        return new Refusal(400, 400, message);
    }
}
