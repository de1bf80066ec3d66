package com.jaldara.libs.core.http.request;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * Exposes a gzip-encoded entity as its decoded content.
 */
final class GzipEntityWrapper extends HttpEntityWrapper {

	/**
	 * Creates a new {@link GzipEntityWrapper} wrapping the specified
	 * gzip-encoded {@link HttpEntity}.
	 * 
	 * @param entity
	 *            The entity to wrap.
	 */
	public GzipEntityWrapper(final HttpEntity entity) {
		super(entity);
	}

	/**
	 * @see org.apache.http.entity.HttpEntityWrapper#getContent()
	 */
	@Override
	public InputStream getContent() throws IOException {
		// Each call opens a new decoding stream. Content that is not gzip fails here with an
		// IOException.
		return new GZIPInputStream(wrappedEntity.getContent());
	}

	/**
	 * @see org.apache.http.entity.HttpEntityWrapper#getContentLength()
	 */
	@Override
	public long getContentLength() {
		// length of ungzipped content is not known
		return -1;
	}

}
