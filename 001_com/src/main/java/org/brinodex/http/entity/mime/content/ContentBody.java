package org.brinodex.http.entity.mime.content;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.content.ContentDescriptor;

/**
 * Generic content body for a MIME message.
 *
 *
 */
public interface ContentBody extends ContentDescriptor {

    /**
     * Gets the filename of this content body that can be used in the
     * Content-Disposition header, or null if it does not apply.
     */
    String getFilename();

    /**
     * Writes the contents of the receiver to an {@link OutputStream}. The
     * contents <b>must</b> be written as defined in RFC 2045 - 6.4.
     * Any encoding required must be applied prior to writing to the passed
     * in stream. All linebreaks must be represented as CR/LF sequences.
     *
     * @param out The stream to write the contents to.
     * @throws IOException If an I/O error occurs.
     */
    void writeTo(OutputStream out) throws IOException;

}
