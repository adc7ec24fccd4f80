/*
 * Holds one property as a key and value pair in a mutable bean, which JSON shows as propertyKey
 * and propertyValue fields.
 */
package com.tellatra.model;

public class ReferenceData {

	private String propertyKey;
	private String propertyValue;

	public String getPropertyKey() {
		return propertyKey;
	}

	public void setPropertyKey(String propertyKey) {
		this.propertyKey = propertyKey;
	}

	public String getPropertyValue() {
		return propertyValue;
	}

	public void setPropertyValue(String propertyValue) {
		this.propertyValue = propertyValue;
	}

}
