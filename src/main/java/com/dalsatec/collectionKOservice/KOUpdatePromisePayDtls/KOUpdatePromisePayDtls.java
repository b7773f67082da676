/*
 * Sends one promise-to-pay update for an account to a collections SOAP service and reports the
 * outcome as JSON. The main method builds a sample request, passes it to callBackend, and prints
 * the two result fields it gets back. callBackend copies the input fields into a request holding a
 * single payment entry, sets the stub's timeout and endpoint, makes the call, and maps the
 * returned status code into backendOutput and log_str. Any failure is caught and reported as
 * retCode -1.
 */
package com.dalsatec.collectionKOservice.KOUpdatePromisePayDtls;

import com.dalsatec.CollectionKOServices.PaymentList;
import com.dalsatec.CollectionKOServices.UpdCollectionsPromisePayDtlsRequest;
import com.dalsatec.CollectionKOServices.UpdCollectionsPromisePayDtlsResponse;
import com.dalsatec.backend.DalsatecBackendProxy;
import com.dalsatec.collectionKO.CollectionKOSystemsEndpoint1BindingStub;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class KOUpdatePromisePayDtls implements DalsatecBackendProxy
{
	/**
	 * Shared logger under the name "Backend", used only to record failed service calls.
	 */
	private static Logger logger = Logger.getLogger("Backend");

	public static void main(String args[])

	{

		try {

			System.out.println("Running proxy..");

			// Every key that callBackend reads with getString must be present here, or a
			// JSONException ends up in the general catch.
			JSONObject input = new JSONObject();

	    		input.put("channelID","KO");

	    		input.put("userID","IVRIVR");

	    		input.put("AppID","2");

	    		input.put("AccountNum","92813209526002");

	    		input.put("numberPromises","1");

			input.put("ActionCode","OUTB");

			input.put("CallActionDate","052021"); //This is MMYYYY format

			input.put("graceDays","003");

			input.put("PaymentAmount","5112");

			input.put("reactionCode","PTPB");

			input.put("reasonCode","SCPD");

			input.put("webServicesTimeout","5000");

			input.put("webServicesEndpoint","http://webservicetest.example:81/TIBCO_PH24IVR_TESTU/Processes/ProcessStarters/SOAPServiceStarters/CollectionsKOService.serviceagent/CollectionKOSystemsEndpoint1");

   			System.out.println("Request of Service :: " + input.toString());



			KOUpdatePromisePayDtls object = new KOUpdatePromisePayDtls();

    			JSONObject returnedObject = object.callBackend(input);

    			System.out.println("Response of KOUpdateCollectionPromiseToPay :: "+returnedObject.getString("backendOutput"));
			
			// This throws if callBackend left log_str null, because the catch below then prints
			// only the exception message.
			System.out.println("The Log String is :: "+returnedObject.getString("log_str"));




  		}

  		catch(Exception e) {

    			System.out.println("Got exception - " + e.getMessage());

  		}

	}

		public JSONObject callBackend(JSONObject input)

		{

			// backendOutput is stored as a JSON text string, not as a nested object, so callers
			// must parse it again.
			JSONObject output = new JSONObject();

			// These are declared outside the try so the error log can name them; they print as
			// null if the failure came before they were read.
			String endPoint = null;

			String wsTimeout = null;
			
			String log_str = null;

			try {
				UpdCollectionsPromisePayDtlsRequest request = new UpdCollectionsPromisePayDtlsRequest();

				request.setUserID(input.getString("userID"));

				request.setChannelID(input.getString("channelID"));

				request.setApplID(input.getString("AppID"));

				request.setAccountNum(input.getString("AccountNum"));

				request.setNumberPromises(input.getString("numberPromises"));

				String PaymentAmount=input.getString("PaymentAmount");

				// Every dot is removed, so "51.12" becomes "5112", while "5112" is sent unchanged.
				PaymentAmount=PaymentAmount.replace(".", "");


			// Only one payment entry is built, whatever value numberPromises carries.
			PaymentList[] paymentList=new PaymentList[1];

			paymentList[0] =new PaymentList();

			paymentList[0].setActionCode(input.getString("ActionCode"));

			paymentList[0].setCallActionDate(input.getString("CallActionDate"));

			paymentList[0].setGraceDays(input.getString("graceDays"));

			paymentList[0].setPaymentAmount(PaymentAmount);

			paymentList[0].setReactionCode(input.getString("reactionCode"));

			paymentList[0].setReasonCode(input.getString("reasonCode"));


			request.setPaymentList(paymentList);

				CollectionKOSystemsEndpoint1BindingStub proxy = new CollectionKOSystemsEndpoint1BindingStub();

				wsTimeout=input.getString("webServicesTimeout");

				// The timeout is taken as milliseconds; a non-numeric value throws
				// NumberFormatException and gives retCode -1.
				proxy.setTimeout(Integer.parseInt(wsTimeout));

				endPoint = input.getString("webServicesEndpoint");

				proxy._setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, endPoint);

				UpdCollectionsPromisePayDtlsResponse resp = proxy.KOUpdateCollectionsPromisePayDtls(request);

				// A non-numeric status code also lands in the catch.
				int retCode = Integer.parseInt(resp.getStatus().getStatusCD());

				// Both branches build the same backendOutput; they differ only in what goes into
				// log_str.
				if (retCode == 0){

					output.put("backendOutput","{\"retCode\":\"" + retCode  + "\",\"StatusDesc\":" + JSONObject.quote(resp.getStatus().getStatusDesc()) + "}");
					
					log_str = "{\"retCode\":\"" + retCode  + "\",\"StatusDesc\":" + JSONObject.quote(resp.getStatus().getStatusDesc()) + "}";
					// For Graceful retCode=0 and StatusDesc are logged.

				}

				else {

					output.put("backendOutput","{\"retCode\":\"" + retCode  + "\",\"StatusDesc\":" + JSONObject.quote(resp.getStatus().getStatusDesc()) + "}");
					
					// A non-zero code also logs the CICS response code and message from the status
					// details.
					log_str = "{\"retCode\":\"" + retCode  + "\",\"StatusDesc\":" + JSONObject.quote(resp.getStatus().getStatusDesc()) + ",\"CICSResponseCode\":" + JSONObject.quote(resp.getStatus().getStatusDetails().getCICSResponseCode()) + ",\"CICSResponseMessage\":" + JSONObject.quote(resp.getStatus().getStatusDetails().getCICSResponseMsg()) + "}";

					// For Non-Graceful retCode, StatusDesc, CICSResponseCode and CICSResponseMessage are logged.

				}

			} catch (Exception e) {
				e.printStackTrace();
				logger.error("While calling the WS at " + endPoint + " with timeout [" + wsTimeout + " ms], got exception - " + e.getMessage());
				// Log the entire exception in any case
				try {

					// The text of the exception goes out as returnMessage, escaped by quote.
					output.put("backendOutput","{\"retCode\":\"-1\",\"returnMessage\":"+JSONObject.quote(e.toString())+ "}");
				} catch (JSONException jsonException) {
					}
			} finally {
				try {
                			// When log_str is still null, org.json's put removes the key, so
                			// output then has no log_str entry.
                			output.put("log_str",log_str);
					} catch (JSONException jsonException) {
				}
			}

	  		return output;

		}


}
