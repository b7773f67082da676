/*
 * Starts CollectionKOSystemsEndpoint1BindingImpl once for the class on a loopback port the OS
 * chooses, then calls each proxy's callBackend with JSON inputs. input() supplies the user,
 * channel, timeout and endpoint keys, and each test adds its own pairs. The tests parse the JSON
 * string under "backendOutput" and check retCode and StatusDesc against the text the service
 * builds. A refusal from the service comes back as retCode 8 with its details in log_str. A
 * missing key or an unparsable timeout gives -1.
 */
package com.dalsatec.collectionKOservice.KOUpdatePromisePayDtls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalsatec.backend.DalsatecBackendProxy;
import com.dalsatec.collectionKO.CollectionKOSystemsEndpoint1BindingImpl;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Each proxy's callBackend against the stand-in service on a free localhost port. */
public class ProxiesThroughStandInTest {
	/**
	 * Set in startService and shared by every test; SimpleAxisServer serves from its own thread.
	 */
	private static SimpleAxisServer server;
	private static String endpoint;

	@BeforeClass
	public static void startService() throws Exception {
		// Port 0 lets the OS pick a free port, so the local port is known only after this bind.
		// The server takes over this socket.
		ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		// True starts the server as a daemon, so a test run that never reaches stopService does
		// not keep the JVM alive.
		server = CollectionKOSystemsEndpoint1BindingImpl.start(socket, true);
		endpoint = "http://localhost:" + socket.getLocalPort() + "/CollectionsKOService/CollectionKOSystemsEndpoint1";
	}

	@AfterClass
	public static void stopService() {
		server.stop();
	}

	/**
	 * Arguments alternate name and value. An odd count throws ArrayIndexOutOfBoundsException at i
	 * + 1, and a repeated name replaces the earlier value.
	 */
	private static JSONObject input(String... keysAndValues) {
		JSONObject input = new JSONObject().put("userID", "IVRIVR").put("channelID", "KO")
				.put("webServicesTimeout", "5000").put("webServicesEndpoint", endpoint);
		for (int i = 0; i < keysAndValues.length; i += 2) {
			input.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return input;
	}

	private static JSONObject arrInput(String account) {
		return input("AppID", "2", "AccountNum", account, "ActionCode", "RSAD", "ReactionCode", "SCPD",
				"reasonCode", "SCPD", "CallActionDate", "011921", "CallActionMemo", "555010123 IVR_RSAD Left Messgae with Person");
	}

	private static JSONObject scratchPadInput(String spad2) {
		return input("ApplID", "5", "AccountNum", "06110001316127", "SPad1", "Inbound Call from", "SPad2", spad2);
	}

	/**
	 * callBackend returns JSON whose "backendOutput" is itself a JSON string, so it is parsed a
	 * second time; getString throws JSONException if the key is absent.
	 */
	private static JSONObject backendOutput(DalsatecBackendProxy proxy, JSONObject input) {
		return new JSONObject(proxy.callBackend(input).getString("backendOutput"));
	}

	@Test
	public void arrUpdateIsRecorded() {
		JSONObject out = backendOutput(new KOUpdateCollectionARR(), arrInput("92813209526002"));
		assertEquals("0", out.getString("retCode"));
		// The service lists each field after the first four as "name value", separated by commas.
		// It takes the name from its own field, so the input key "reasonCode" is written back as
		// ReasonCode.
		assertEquals("KOUpdateCollectionARR recorded for account 92813209526002: ActionCode RSAD, ReactionCode SCPD,"
				+ " ReasonCode SCPD, CallActionDate 011921, CallActionMemo 555010123 IVR_RSAD Left Messgae with Person",
				out.getString("StatusDesc"));
	}

	@Test
	public void scratchPadSendsSecondLineOnlyWhenItHasContent() {
		KOUpdateCollectionsScratchPad proxy = new KOUpdateCollectionsScratchPad();
		// With an empty SPad2 the memo is SPad1 alone; with content, the two are joined by one
		// space.
		assertTrue(backendOutput(proxy, scratchPadInput("")).getString("StatusDesc").endsWith("CallMemo Inbound Call from"));
		assertTrue(backendOutput(proxy, scratchPadInput("John")).getString("StatusDesc").endsWith("CallMemo Inbound Call from John"));
	}

	@Test
	public void promiseAmountArrivesWithoutItsDot() {
		// The service refuses a PaymentAmount that is not all digits with code 8. The proxy must
		// therefore turn "51.12" into "5112" for this call to succeed.
		JSONObject out = backendOutput(new KOUpdatePromisePayDtls(), input("AppID", "2", "AccountNum", "92813209526002",
				"numberPromises", "1", "ActionCode", "OUTB", "CallActionDate", "052021", "graceDays", "003",
				"PaymentAmount", "51.12", "reactionCode", "PTPB", "reasonCode", "SCPD"));
		assertEquals("0", out.getString("retCode"));
		// The trailing comma makes sure 5112 is the whole value and not the start of a longer one.
		assertTrue(out.getString("StatusDesc"), out.getString("StatusDesc").contains("PaymentAmount 5112,"));
	}

	@Test
	public void failuresReachTheCallerAsReturnCodes() {
		// "9281A" fails the service's all-digits check on AccountNum, so its refusal code and
		// message reach the caller in log_str.
		JSONObject refused = new KOUpdateCollectionARR().callBackend(arrInput("9281A"));
		assertEquals("8", new JSONObject(refused.getString("backendOutput")).getString("retCode"));
		JSONObject log = new JSONObject(refused.getString("log_str"));
		assertEquals("INVALID-AccountNum", log.getString("CICSResponseCode"));
		assertEquals("AccountNum is not all digits: 9281A", log.getString("CICSResponseMessage"));

		// Only AccountNum is given, so the other keys the proxy needs are missing. That gives -1,
		// with no log_str at all.
		JSONObject missingKey = new KOUpdateCollectionARR().callBackend(input("AccountNum", "92813209526002"));
		assertEquals("-1", new JSONObject(missingKey.getString("backendOutput")).getString("retCode"));
		assertFalse(missingKey.has("log_str"));

		// put replaces the timeout with a value that is not a number, and this is expected to give
		// -1 as well.
		JSONObject badTimeout = scratchPadInput("").put("webServicesTimeout", "5s");
		assertEquals("-1", backendOutput(new KOUpdateCollectionsScratchPad(), badTimeout).getString("retCode"));
	}
}
