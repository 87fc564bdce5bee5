/*
 * Holds a single yes/no flag on whether this app version is supported. Jackson fills it from the
 * JSON key "supported".
 */
package com.melvetix.android.api.response.Misc;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MobileAppVersionSupportedResponse implements Serializable {

	@JsonProperty("supported")
	private boolean supported;

	public boolean getSupported() {
		return supported;
	}

	public void setSupported(boolean supported) {
		this.supported = supported;
	}
	
	
}
