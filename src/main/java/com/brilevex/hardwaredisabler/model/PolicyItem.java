/*
 * Immutable value object whose fields are all final and set once by the constructor. Apart from
 * title, id and description, MainActivity reads none of the fields.
 */
package com.brilevex.hardwaredisabler.model;

// One policy as the screen lists it; id selects its case in PolicyHelper.
public class PolicyItem {
	public final String title;
	public final PolicyType type;
	public final boolean checked;
	public final ApiVersion apiVersion;
	/**
	 * Typed as Object, so the constructor puts no limit on what is stored here.
	 */
	public final Object value;
	public final int id;
	public final String description;

	public PolicyItem(String title, PolicyType type, boolean checked, ApiVersion apiVersion, Object value, int id, String description) {
		this.title = title;
		this.type = type;
		this.checked = checked;
		this.apiVersion = apiVersion;
		this.value = value;
		this.id = id;
		this.description = description;
	}
}
