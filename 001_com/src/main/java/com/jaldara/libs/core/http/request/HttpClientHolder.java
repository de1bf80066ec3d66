/*
 * Sends ApiRequest objects over one shared Apache HttpClient and returns their parsed results.
 * execute picks doGet or doPost from the method code, and both hand the built request back to the
 * ApiRequest so it can be aborted. executeRequest then adds the caller's headers and sends through
 * the lazily built client. Responses outside 200–399 are drained and turned into an HttpError; the
 * rest go to the request's parseResponse.
 */
package com.jaldara.libs.core.http.request;

import android.text.TextUtils;

import com.jaldara.libs.core.http.ApiRequest;
import com.jaldara.libs.core.http.HttpError;
import com.jaldara.libs.core.http.HttpExecutor;
import com.jaldara.libs.core.http.HttpResult;
import com.jaldara.libs.core.http.HttpUtils;
import com.jaldara.libs.core.logger.LoggerConfig;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

@LoggerConfig(tag = "mzw_tag")
public class HttpClientHolder implements HttpExecutor {
	private static HttpClientHolder instance;
	/**
	 * Built once under the class lock in buildClient and reused by every call, so these connection
	 * settings apply to all requests.
	 */
	private static HttpClient client = null;

	private HttpClientHolder() {
	}

	public static synchronized HttpClientHolder getInstance() {
		if (instance == null) {
			instance = new HttpClientHolder();
		}
		return instance;
	}

	private HttpResponse executeRequest(HttpUriRequest request, Map<String, String> headers) throws IOException {
		client = buildClient();
		if (headers != null) {
			for (String key : headers.keySet()) {
				// Headers are added, not set, so a name already on the request gets a second
				// value.
				request.addHeader(key, headers.get(key));
			}
		}
		return client.execute(request);
	}

	private <T> HttpResponse doPost(ApiRequest<T> request) throws Exception {
		HttpPost post = new HttpPost(request.getUrl());
		Map<String, Object> params = request.getParams();
		Map<String, String> headers = request.getHeaders();
		HttpEntity entity = null;
		if (HttpUtils.isMultipart(params)) {
			entity = HttpUtils.createMultipartEntity(params, request.getListener());
		} else {
			entity = HttpUtils.createEntity(params, request.isAborted());
		}
		// Stored before sending so abort can cancel the post while it is in flight.
		request.setRequest(post);
		post.setEntity(entity);
		return executeRequest(post, headers);
	}

	private static synchronized HttpClient buildClient() {
		if (client == null) {
			HttpParams param = new BasicHttpParams();
			HttpProtocolParams.setVersion(param, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(param, HTTP.UTF_8);
			// With stale checks off, a pooled connection the server already closed shows up as an
			// I/O error, which the retry handler below may retry once.
			HttpConnectionParams.setStaleCheckingEnabled(param, false);
			// 30 * 1000 gives 30000 ms, used for connecting, for socket reads and, below, for
			// waiting on a free pooled connection.
			HttpConnectionParams.setConnectionTimeout(param, 30 * 1000);
			HttpConnectionParams.setSoTimeout(param, 30 * 1000);
			HttpConnectionParams.setSocketBufferSize(param, 8192);
			HttpClientParams.setRedirecting(param, true);
			ConnManagerParams.setTimeout(param, 30 * 1000);
			// Up to 50 connections per route and 200 in all, shared across threads by the
			// thread-safe manager.
			ConnManagerParams.setMaxConnectionsPerRoute(param, new ConnPerRouteBean(50));
			ConnManagerParams.setMaxTotalConnections(param, 200);
			// Register standard protocols.

			SchemeRegistry schemeRegistry = new SchemeRegistry();
			final SocketFactory plain = PlainSocketFactory.getSocketFactory();
			schemeRegistry.register(new Scheme("http", plain, 80));
			SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
			schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));
			ThreadSafeClientConnManager threadSafeClientConnManager = new ThreadSafeClientConnManager(param, schemeRegistry);
			DefaultHttpClient defaultHttpClient = new DefaultHttpClient(threadSafeClientConnManager, param);
			// Retries a failed request once even if it was already sent, which can repeat a POST
			// on the server.
			defaultHttpClient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(1, true));
			defaultHttpClient.addRequestInterceptor(new GzipRequestInterceptor());
			defaultHttpClient.addResponseInterceptor(new GzipResponseInterceptor());
			client = defaultHttpClient;
		}
		return client;
	}

	private <T> HttpResponse doGet(ApiRequest<T> request) throws Exception {
		String query = HttpUtils.buildQuery(request.getParams());
		String url = request.getUrl();
		HttpGet httpGet = new HttpGet(!TextUtils.isEmpty(query) ? url + "?" + query : url);
		request.setRequest(httpGet);
		return executeRequest(httpGet, request.getHeaders());
	}

	@Override
	public <T> HttpResult<T> execute(ApiRequest<T> request) {
		try {
			HttpResponse httpResponse = null;
			// method 1 is GET, method 2 is POST
			switch (request.getMethod()) {
			case 1:
				httpResponse = doGet(request);
				break;
			case 2:
				httpResponse = doPost(request);
				break;
			// Any other method code throws HttpError(-8002, -1) before anything is sent.
			default:
				throw new HttpError(-8002, -1);
			}
			if (httpResponse == null) {
				throw new HttpError(-8003, -1);
			}
			int responseStatusCode = httpResponse.getStatusLine().getStatusCode();
			// A 404 becomes HttpError(-8001, 404), while 200 and an unfollowed 302 both pass; the
			// body is consumed first so the pooled connection can be released.
			if (responseStatusCode < 200 || responseStatusCode >= 400) {
				HttpEntity errorEntity = httpResponse.getEntity();
				if (errorEntity != null) {
					try {
						errorEntity.consumeContent();
					} catch (IOException ignored) {
					}
				}
				throw new HttpError(-8001, httpResponse.getStatusLine().getStatusCode());
			}

			return request.parseResponse(httpResponse);
		} catch (Throwable e) {
			// Rethrows the original Throwable, so callers see the IOException or HttpError itself
			// rather than a wrapper.
			throw HttpClientHolder.<RuntimeException>sneakyThrow(e);
		}
	}

	// rethrows any exception unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		throw (E) thrown;
	}

}
