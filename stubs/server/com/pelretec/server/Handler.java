package com.pelretec.server;

/** One path of the server stand-in: returns the reply's {@code data}, or throws {@link Refusal}. */
public interface Handler {
    Object handle(Call c) throws Exception;
}
