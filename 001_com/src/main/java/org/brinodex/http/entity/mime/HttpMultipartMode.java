package org.brinodex.http.entity.mime;

/**
 * Modes for HTTP multipart content body generation.
 *
 *
 */
public enum HttpMultipartMode {

    /** Strict mode ensures that RFCs 822, 2045 and 2046 are strictly followed. */
    STRICT,

    /** Browser compatible mode emulates common web browser behavior. */
    BROWSER_COMPATIBLE
}
