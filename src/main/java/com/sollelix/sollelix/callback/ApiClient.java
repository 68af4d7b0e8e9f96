/*
 * Lazily creates one Volley queue on the application context and sends each request as a POST
 * whose body is the params map as JSON. The response body is decoded and parsed to whatever JSON
 * value it holds, and the listener receives it untyped, so callers cast it.
 */
package com.sollelix.sollelix.callback;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.sollelix.sollelix.SolleLixApplication;
import com.sollelix.sollelix.operation.CookieStore;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Owns the request queue and sends each request as a JSON post with the saved session cookie; the
 * response is handed on as a JSONObject or a JSONArray.
 */
public class ApiClient {

	private static ApiClient instance;

	private final RequestQueue queue;

	private ApiClient() {
		queue = Volley.newRequestQueue(SolleLixApplication.getAppContext());
	}

	public static synchronized ApiClient getInstance() {
		if (instance == null) {
			instance = new ApiClient();
		}
		return instance;
	}

	public void send(String url, Map params, Response.Listener listener, Response.ErrorListener errorListener) {
		Request request = new JsonRequest<Object>(Request.Method.POST, url, new JSONObject(params).toString(), listener, errorListener) {
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headers = new HashMap<String, String>();
				// Volley calls this when the request runs, so the cookie is read at send time
				// rather than when send was called.
				headers.put("Cookie", CookieStore.getCookie(SolleLixApplication.getAppContext()));
				return headers;
			}

			@Override
			protected Response<Object> parseNetworkResponse(NetworkResponse response) {
				try {
					// Charset comes from the Content-Type header, falling back to utf-8; a
					// decoding or JSON failure becomes a ParseError for the error listener.
					String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
					return Response.success(new JSONTokener(json).nextValue(), HttpHeaderParser.parseCacheHeaders(response));
				} catch (UnsupportedEncodingException | JSONException e) {
					return Response.error(new ParseError(e));
				}
			}
		};
		// Responses are not stored in Volley's cache.
		request.setShouldCache(false);
		queue.add(request);
	}
}
