// Stand-in for the bank's CollectionsKOService, which can't be had here: it checks each update,
// records it in memory under its account and answers with a Status, served by Axis's own
// SimpleAxisServer with stubs/server-config.wsdd. Start: java ... CollectionKOSystemsEndpoint1BindingImpl [port]
package com.dalsatec.collectionKO;

import com.dalsatec.CollectionKOServices.PaymentList;
import com.dalsatec.CollectionKOServices.Status;
import com.dalsatec.CollectionKOServices.StatusDetails;
import com.dalsatec.CollectionKOServices.UpdCollectionsARRsRequest;
import com.dalsatec.CollectionKOServices.UpdCollectionsARRsResponse;
import com.dalsatec.CollectionKOServices.UpdCollectionsPromisePayDtlsRequest;
import com.dalsatec.CollectionKOServices.UpdCollectionsPromisePayDtlsResponse;
import com.dalsatec.CollectionKOServices.UpdCollectionsScratchPadRequest;
import com.dalsatec.CollectionKOServices.UpdCollectionsScratchPadResponse;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

public class CollectionKOSystemsEndpoint1BindingImpl implements CollectionKOSystemsEndpoint1PortType {
	private static final List<String> DIGITS_ONLY = Arrays.asList("AccountNum", "PaymentAmount");
	private static final Map<String, List<String>> updatesByAccount = new ConcurrentHashMap<String, List<String>>();

	public static void main(String args[]) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
		start(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()), false);
		System.out.println("CollectionsKOService stand-in listening on localhost:" + port);
	}

	public static SimpleAxisServer start(ServerSocket socket, boolean daemon) throws Exception {
		SimpleAxisServer server = new SimpleAxisServer();
		server.setMyConfig(new FileProvider(
				CollectionKOSystemsEndpoint1BindingImpl.class.getResourceAsStream("/server-config.wsdd")));
		server.setServerSocket(socket);
		server.start(daemon);
		return server;
	}

	public UpdCollectionsARRsResponse KOUpdateCollectionARR(UpdCollectionsARRsRequest in) {
		return new UpdCollectionsARRsResponse(update("KOUpdateCollectionARR", in.getUserID(), in.getChannelID(),
				in.getApplID(), in.getAccountNum(), "ActionCode", in.getActionCode(), "ReactionCode",
				in.getReactionCode(), "ReasonCode", in.getReasonCode(), "CallActionDate", in.getCallActionDate(),
				"CallActionMemo", in.getCallActionMemo()));
	}

	public UpdCollectionsScratchPadResponse KOUpdateCollectionsScratchPad(UpdCollectionsScratchPadRequest in) {
		return new UpdCollectionsScratchPadResponse(update("KOUpdateCollectionsScratchPad", in.getUserID(),
				in.getChannelID(), in.getApplID(), in.getAccountNum(), "CallMemo", in.getCallMemo()));
	}

	public UpdCollectionsPromisePayDtlsResponse KOUpdateCollectionsPromisePayDtls(UpdCollectionsPromisePayDtlsRequest in) {
		List<String> fields = new ArrayList<String>(Arrays.asList("NumberPromises", in.getNumberPromises()));
		for (PaymentList p : in.getPaymentList()) {
			fields.addAll(Arrays.asList("ActionCode", p.getActionCode(), "CallActionDate", p.getCallActionDate(),
					"GraceDays", p.getGraceDays(), "PaymentAmount", p.getPaymentAmount(), "ReactionCode",
					p.getReactionCode(), "ReasonCode", p.getReasonCode()));
		}
		return new UpdCollectionsPromisePayDtlsResponse(update("KOUpdateCollectionsPromisePayDtls", in.getUserID(),
				in.getChannelID(), in.getApplID(), in.getAccountNum(), fields.toArray(new String[0])));
	}

	/** details: name, value pairs; every field must be non-blank, AccountNum and PaymentAmount all digits. */
	private static Status update(String operation, String userID, String channelID, String applID,
			String accountNum, String... details) {
		List<String> fields = new ArrayList<String>(Arrays.asList("UserID", userID, "ChannelID", channelID,
				"ApplID", applID, "AccountNum", accountNum));
		fields.addAll(Arrays.asList(details));
		StringBuilder recorded = new StringBuilder(operation + " recorded for account " + accountNum + ":");
		for (int i = 0; i < fields.size(); i += 2) {
			String name = fields.get(i), value = fields.get(i + 1);
			if (value == null || value.trim().isEmpty()) {
				return refuse(name, name + " is blank");
			}
			if (DIGITS_ONLY.contains(name) && !value.matches("[0-9]+")) {
				return refuse(name, name + " is not all digits: " + value);
			}
			if (i >= 8) { // past UserID, ChannelID, ApplID and AccountNum
				recorded.append(i > 8 ? ", " : " ").append(name).append(' ').append(value);
			}
		}
		// No lambdas in this class: Axis reads its bytecode for parameter names and knows no invokedynamic.
		updatesByAccount.putIfAbsent(accountNum, new CopyOnWriteArrayList<String>());
		updatesByAccount.get(accountNum).add(recorded.toString());
		System.out.println(recorded);
		return new Status("0", recorded.toString(), null);
	}

	private static Status refuse(String field, String message) {
		return new Status("8", "Update refused", new StatusDetails("INVALID-" + field, message));
	}
}
