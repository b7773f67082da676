/*
 * Sends one collections account update through the SOAP binding stub and reports the outcome as
 * JSON strings. callBackend copies nine string fields from the input JSON into an
 * UpdCollectionsARRsRequest. It then points a new stub at the endpoint and timeout that are also
 * read from the input, and calls KOUpdateCollectionARR. The returned status becomes a
 * backendOutput string, plus a log_str that carries more detail on failure. main builds one sample
 * input and prints both results.
 */
package com.dalsatec.collectionKOservice.KOUpdatePromisePayDtls;

import com.dalsatec.CollectionKOServices.UpdCollectionsARRsRequest;
import com.dalsatec.CollectionKOServices.UpdCollectionsARRsResponse;
import com.dalsatec.backend.DalsatecBackendProxy;
import com.dalsatec.collectionKO.CollectionKOSystemsEndpoint1BindingStub;

import javax.xml.rpc.Stub;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class KOUpdateCollectionARR implements DalsatecBackendProxy {
	private static Logger logger = Logger.getLogger("Backend");

	/**
	 * Runs callBackend once with fixed sample values; any exception, including a key missing from
	 * the output, is printed rather than rethrown.
	 */
	public static void main(String args[]) {
		try {
			System.out.println("Running proxy..");
			JSONObject input = new JSONObject();
			
			input.put("userID", "IVRIVR");
			input.put("channelID", "KO");
			input.put("AppID", "2");
			input.put("AccountNum", "92813209526002");
			input.put("ActionCode", "RSAD");
			input.put("ReactionCode", "SCPD");
			input.put("reasonCode", "SCPD");
			input.put("CallActionDate", "011921");

			//CallActionMemo
			String Ani = "555010123";  //A Sample Number
			input.put("CallActionMemo", Ani + " IVR_RSAD Left Messgae with Person");
			
			// Given as a string in milliseconds; callBackend parses it.
			input.put("webServicesTimeout", "5000");
			input.put("webServicesEndpoint",
					"http://webservicetest.bank.example:81/TIBCO_PH24IVR_TESTM/Processes/ProcessStarters/SOAPServiceStarters/CollectionsKOService.serviceagent/CollectionKOSystemsEndpoint1");

			System.out.println("Request of Service :: " + input.toString());
			
			JSONObject output = new KOUpdateCollectionARR().callBackend(input);

			System.out.println("Response of KOUpdateCollectionARR :: "
					+ output.getString("backendOutput"));
			System.out.println("The Log String is :: " + output.getString("log_str"));
			
		} catch (Exception e) {
			System.out.println("Got exception - " + e.getMessage());
		}
	}
	public JSONObject callBackend(JSONObject input) {
		JSONObject output = new JSONObject();
		// Declared outside the try so the catch can log them; they stay null if the failure
		// happens before they are read.
		String endPoint = null;
		String wsTimeout = null;
		String log_str = null;
		try {
			UpdCollectionsARRsRequest request = new UpdCollectionsARRsRequest();
			
			// Each getString throws when its key is absent, which sends control to the catch
			// before any call is made. The application id is read from the key "AppID".
			request.setUserID(input.getString("userID"));
			request.setChannelID(input.getString("channelID"));
			request.setApplID(input.getString("AppID"));
			request.setAccountNum(input.getString("AccountNum"));
			request.setActionCode(input.getString("ActionCode"));
			request.setReactionCode(input.getString("ReactionCode"));
			request.setReasonCode(input.getString("reasonCode"));
			request.setCallActionDate(input.getString("CallActionDate"));
			request.setCallActionMemo(input.getString("CallActionMemo"));
			
			
			CollectionKOSystemsEndpoint1BindingStub proxy = new CollectionKOSystemsEndpoint1BindingStub();
			
			wsTimeout = input.getString("webServicesTimeout");
			// "5000" parses to 5000 and becomes the stub's call timeout in milliseconds; a
			// non-numeric value throws into the catch.
			proxy.setTimeout(Integer.parseInt(wsTimeout));
			endPoint = input.getString("webServicesEndpoint");
			proxy._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, endPoint);
			UpdCollectionsARRsResponse resp = proxy.KOUpdateCollectionARR(request);
			// The status code arrives as a string: "0" gives retCode 0, and "05" gives 5, which is
			// written back without the leading zero.
			int retCode = Integer.parseInt(resp.getStatus().getStatusCD());

			// Both branches write the same backendOutput; only log_str differs, adding the CICS
			// response code and message from the status details when retCode is not 0.
			if (retCode == 0) {
				output.put("backendOutput","{\"retCode\":\"" + retCode + "\",\"StatusDesc\":" + JSONObject.quote(resp.getStatus().getStatusDesc()) + "}");
				 log_str = "{\"retCode\":\"" + retCode + "\",\"StatusDesc\":" + JSONObject.quote(resp.getStatus().getStatusDesc()) + "}";
			} else {
				output.put("backendOutput","{\"retCode\":\"" + retCode + "\",\"StatusDesc\":" + JSONObject.quote(resp.getStatus().getStatusDesc()) + "}");
				log_str = "{\"retCode\":\"" + retCode + "\",\"StatusDesc\":" + JSONObject.quote(resp.getStatus().getStatusDesc()) + ",\"CICSResponseCode\":"
							+ JSONObject.quote(resp.getStatus().getStatusDetails().getCICSResponseCode()) + ",\"CICSResponseMessage\":"
							+ JSONObject.quote(resp.getStatus().getStatusDetails().getCICSResponseMsg()) + "}";
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("While calling the WS at " + endPoint
					+ " with timeout [" + wsTimeout + " ms], got exception - "
					+ e.getMessage());
			try {
				// Any failure yields retCode -1 with the exception text, quoted so the string
				// stays valid JSON.
				output.put("backendOutput", "{\"retCode\":\"-1\",\"returnMessage\":" + JSONObject.quote(e.toString()) + "}");
			} catch (JSONException e1) {
			}
		}finally {
		    try {
				// Runs on every path, so log_str is written on success and on failure. On the
				// exception path it is still null, and org.json's put with a null value removes
				// the key instead of storing it.
				output.put("log_str", log_str);
				
			} catch (JSONException e) {
			}
		}

		return output;
	}
}
