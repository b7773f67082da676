/*
 * Writes a scratch-pad memo for a collections account through the SOAP binding stub and returns
 * the result as JSON strings. callBackend reads the user, channel, application and account fields
 * from the input JSON, joins the two scratch-pad lines into one memo, and calls
 * KOUpdateCollectionsScratchPad on a stub set up with the input's endpoint and timeout. The status
 * it gets back becomes backendOutput and log_str. main drives one sample call and prints both.
 */
package com.dalsatec.collectionKOservice.KOUpdatePromisePayDtls;

import com.dalsatec.CollectionKOServices.UpdCollectionsScratchPadRequest;
import com.dalsatec.CollectionKOServices.UpdCollectionsScratchPadResponse;
import com.dalsatec.backend.DalsatecBackendProxy;
import com.dalsatec.collectionKO.CollectionKOSystemsEndpoint1BindingStub;

import javax.xml.rpc.Stub;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class KOUpdateCollectionsScratchPad implements DalsatecBackendProxy {
	private static Logger logger = Logger.getLogger("Backend");

	/**
	 * Sends one fixed sample request; SPad2 is empty here, so the memo is SPad1 alone.
	 */
	public static void main(String args[]) {
		try {
			System.out.println("Running proxy..");
			JSONObject input = new JSONObject();
			
			 	input.put("channelID", "KO");
				input.put("userID", "IVRIVR");
				input.put("ApplID", "5");
				input.put("AccountNum", "06110001316127");
				input.put("SPad1", "Inbound Call from");
				input.put("SPad2", "");
			
			input.put("webServicesTimeout", "5000");
			
				input.put("webServicesEndpoint",
					"http://webservicetest.bank.example:81/TIBCO_PH24IVR_TESTM/Processes/ProcessStarters/SOAPServiceStarters/CollectionsKOService.serviceagent/CollectionKOSystemsEndpoint1");

			System.out.println("Request of Service :: " + input.toString());

			JSONObject output = new KOUpdateCollectionsScratchPad().callBackend(input);

			System.out.println("Response of KOUpdateCollectionScratchPad :: "
					+ output.getString("backendOutput"));
			System.out.println("The Log String is :: " + output.getString("log_str"));
		} catch (Exception e) {
			System.out.println("Got exception - " + e.getMessage());
		}
	}

	/**
	 * The application id comes from the key "ApplID". Every value is read with getString, so a
	 * missing key fails the whole call through the catch below.
	 */
	public JSONObject callBackend(JSONObject input) {
		JSONObject output = new JSONObject();
		// Kept outside the try so the error log can report them; they stay null if reading failed
		// earlier.
		String endPoint = null;
		String wsTimeout = null;
		String log_str = null;
		try {
			UpdCollectionsScratchPadRequest request = new UpdCollectionsScratchPadRequest();

			request.setUserID(input.getString("userID"));
			request.setChannelID(input.getString("channelID"));
			request.setApplID(input.getString("ApplID"));
			request.setAccountNum(input.getString("AccountNum"));

			// Append the second scratch pad line only when it has content
			if(input.getString("SPad2") == null || input.getString("SPad2").isEmpty()){
				request.setCallMemo(input.getString("SPad1"));
			}
			else{
				request.setCallMemo(input.getString("SPad1").concat(" ").concat(input.getString("SPad2")));
			}
			CollectionKOSystemsEndpoint1BindingStub proxy = new CollectionKOSystemsEndpoint1BindingStub();
			wsTimeout = input.getString("webServicesTimeout");
			// The timeout string is parsed as milliseconds, so "5000" sets a five-second call
			// timeout.
			proxy.setTimeout(Integer.parseInt(wsTimeout));
			endPoint = input.getString("webServicesEndpoint");
			proxy._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, endPoint);
			UpdCollectionsScratchPadResponse resp = proxy
					.KOUpdateCollectionsScratchPad(request);
			// A status code of "0" means success; any other numeric code takes the else branch,
			// and a non-numeric one throws into the catch.
			int retCode = Integer.parseInt(resp.getStatus().getStatusCD());

			if (retCode == 0) {
				output.put("backendOutput","{\"retCode\":\"" + retCode + "\",\"StatusDesc\":" + JSONObject.quote(resp.getStatus().getStatusDesc()) + "}");
				 log_str = "{\"retCode\":\"" + retCode + "\",\"StatusDesc\":" + JSONObject.quote(resp.getStatus().getStatusDesc()) + "}";
			} else {
				// backendOutput has the same shape in both branches; on failure only log_str gains
				// the CICS response code and message from the status details.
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
				// Reports retCode -1 and the quoted exception text so callers still get parseable
				// JSON.
				output.put("backendOutput", "{\"retCode\":\"-1\",\"returnMessage\":" + JSONObject.quote(e.toString()) + "}");
			} catch (JSONException e1) {
			}
		}finally {
		    try {
				// Always runs; log_str is null after an exception, which makes org.json drop the
				// key rather than store it.
				output.put("log_str", log_str);
			} catch (JSONException e) {
			}
		}

		return output;
	}
}
