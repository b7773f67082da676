// Stand-in for the IVR host platform's interface: the platform loads each proxy through it and
// calls callBackend with the call's fields. The real platform can't be had here.
package com.dalsatec.backend;

import org.json.JSONObject;

public interface DalsatecBackendProxy {
	JSONObject callBackend(JSONObject input);
}
