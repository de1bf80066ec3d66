/*
 * Checks a JSON response in a fixed order: first a "code" response header, then a "code" field in
 * the body, then an "errorcode" field. Each result leads to one of three outcomes: a fresh init
 * request, an account re-initialisation, or one of the one-argument onFailure/onSuccess hooks that
 * subclasses override. Transport failures go to the same onFailure(code, message) hook, with the
 * HTTP status as the code. One static retry counter is shared by every instance.
 */
package com.jaldara.sdk.core.http;

import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.jaldara.sdk.business.pay.util.Base64Codec;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.manager.account.AccountFacade;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * InitRequest is a base JSON response handler that maps API error
 * codes to business callbacks.
 * 
 */
public class InitRequest extends JsonHttpResponseHandler {
	
	/**
	 * This counter is shared process-wide and only ever incremented, so the errorcode branch
	 * triggers at most five init retries in total. The two other login-expired branches don't
	 * consult it.
	 */
	private static int errorRetryCount = 0;
	
	/**
	 * These are business-level hooks that subclasses override, and the overrides below funnel
	 * their outcomes into them.
	 */
	public void onFailure(String errorCode, String errMsg)
	{
        
    }
	
	public void onSuccess(JSONObject response)
	{
		
	}

    @Override
    public void onStart() {
        // called before request is started
    }

    @Override
    public void onFinish() {
        // called when response is received
    }

    @Override
    public void onSuccess(int httpStatus, Header[] headers, JSONObject response) {
        //called when a request started successfully and json was received
    	
    	Map<String, String> map = new HashMap<String, String>();
        // Header names map to their value; if a header repeats, only the last value seen is kept.
        for (Header h : headers) {
           map.put(h.getName(), h.getValue());
        }
        
        String httpErrcode = map.get("code");
        String httperrmsg = map.get("errmsg");
        // Login expired or -998 in the header fires a fresh init request with retry true. After
        // that request succeeds, the last recorded request is replayed. This handler then reports
        // an empty failure.
        if (!TextUtils.isEmpty(httpErrcode)
		    		&& (httpErrcode.equals(ErrorCodes.CODE_LOGIN_EXPIRED) || httpErrcode.equals(ErrorCodes.CODE_NEG_998))) {
			HttpHelper.requestInit(null, true);
			onFailure("","");
			return;
         }
		 else if (!TextUtils.isEmpty(httpErrcode)
				 && (httpErrcode.equals(ErrorCodes.CODE_TOKEN_INVALID)
	    			|| httpErrcode.equals(ErrorCodes.CODE_2011)
	    			|| httpErrcode.equals(ErrorCodes.CODE_113)
	    			|| httpErrcode.equals(ErrorCodes.CODE_2010))) {
			// Token invalid, 2011, 113 or 2010 re-initialises the account facade instead of
			// retrying, and again reports an empty failure.
			AccountFacade.init(MzwApplication.getInstance());
			onFailure("","");
			return;
         }
         else if(!TextUtils.isEmpty(httpErrcode) && !httpErrcode.equals("0"))
         {
        	 try{
        		 // A body code of "1" overrides a non-zero header code. For example, header code
        		 // 500 with body {"code":"1"} is delivered as success.
        		 if(response.has("code") && "1".equals(response.getString("code"))){
                	 onSuccess(response);
                	 return;
                 }
        		 // The header message is Base64. If decoding yields null, the raw header text is
        		 // passed on unchanged.
        		 byte[] b=Base64Codec.decode(httperrmsg);
        		 httperrmsg =b!=null?new String(b,"UTF-8"):httperrmsg ;
        		 onFailure(httpErrcode,httperrmsg);
        	 }catch (Throwable e) {
				// Any exception in this branch, including a failed decode, ends handling without
				// calling either hook.
				e.printStackTrace();
			}
        	 return;
         }
         else if(response.has("code")){
        	 // This branch is reached only when the header code is empty or "0". A body code of
        	 // "0", or a JSONException, falls through to onSuccess below.
        	 try {
        		String errcode=response.getString("code");
                String errmsg=response.optString("msg");
        		if (!TextUtils.isEmpty(errcode)
       		    		&& (errcode.equals(ErrorCodes.CODE_LOGIN_EXPIRED) || errcode.equals(ErrorCodes.CODE_NEG_998))) {
       			HttpHelper.requestInit(null, true);
       			onFailure("","");
       			return;
                }
       			else if(!TextUtils.isEmpty(errcode)
   					&& (errcode.equals(ErrorCodes.CODE_TOKEN_INVALID) 
	                			|| errcode.equals(ErrorCodes.CODE_2011) 
	                			|| errcode.equals(ErrorCodes.CODE_113) 
		                		|| errcode.equals(ErrorCodes.CODE_2010))){
	                AccountFacade.init(MzwApplication.getInstance());
	                onFailure("","");
	                return;
                }
       			else if (!errcode.equals("0")) {
       				onFailure(errcode,errmsg);
       				return;
                }
			} catch (JSONException e) {
			}
         }
         else if(response.has("errorcode")){
        	 // Runs the same checks for bodies that use errorcode/message instead of code/msg. The
        	 // only difference is that the login-expired retry is capped by errorRetryCount.
        	 try {
        	 		String errcode=response.getString("errorcode");
                 	String errmsg=response.optString("message");
                 	if (!TextUtils.isEmpty(errcode)
        		    		&& (errcode.equals(ErrorCodes.CODE_LOGIN_EXPIRED) || errcode
        		        			.equals(ErrorCodes.CODE_NEG_998))) {
        		        	if (errorRetryCount < 5) {
        		    			errorRetryCount++;
        		    			HttpHelper.requestInit(null, true);
        		    		}
        		        	onFailure("","");
        		        	return;
        				} else if(!TextUtils.isEmpty(errcode)
        	                			&& (errcode.equals(ErrorCodes.CODE_TOKEN_INVALID)
        	                			|| errcode.equals(ErrorCodes.CODE_2011)
        	                			|| errcode.equals(ErrorCodes.CODE_113)
        		                		|| errcode.equals(ErrorCodes.CODE_2010))){
        		                AccountFacade.init(MzwApplication.getInstance());
        		                onFailure("","");
        		                return;
        		            } else if (!errcode.equals("0")) {
        		                onFailure(errcode,errmsg);
        		                return;
        		            }
        	} catch (JSONException e) {
        	}
         }
         // Reached when no check reported a failure, e.g. no code header and a body of
         // {"code":"0"}.
         onSuccess(response);
    }

    @Override
    public void onCancel() {
        // called when request was canceled
    }

    @Override
    public void onFailure(int httpStatus, Header[] headers, String responseString, Throwable throwable) {
        // called when request fails
    	Log.e("HTTP_ERROR---", responseString + "--->throwable");
    	// The numeric HTTP status is passed on as the error-code string, so 404 becomes "404".
    	// responseString is only logged.
    	String errorcode=String.valueOf(httpStatus);
        String errmsg = "";
		if (ErrorCodes.CODE_ERROR_A.equals(errorcode) || ErrorCodes.CODE_ERROR_B.equals(errorcode))
		{
			errmsg = "";
		}
		
		else if (ErrorCodes.CODE_ERROR_C.equals(errorcode))
		{
			errmsg = "";
		}
        onFailure(String.valueOf(httpStatus), errmsg);
    }
    
    @Override
    public void onFailure(int httpStatus, Header[] headers, Throwable throwable, JSONObject errorResponse) {
    	// called when a request fails and json was received
    	Log.e("HTTP_ERROR---", throwable.getMessage() + "--->errorResponse");
    	
    	// Same status-to-code mapping for failures that carried a JSON body; errorResponse itself
    	// is only used for logging and is not passed on.
    	String errorcode=String.valueOf(httpStatus);
		String errmsg = "";
		if (ErrorCodes.CODE_ERROR_A.equals(errorcode) || ErrorCodes.CODE_ERROR_B.equals(errorcode))
		{
			errmsg = "";
		}
		else if (ErrorCodes.CODE_ERROR_C.equals(errorcode))
		{
			errmsg = "";
		}
		onFailure(String.valueOf(httpStatus), errmsg);
    	
    }
}
