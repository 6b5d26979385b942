/*
 * Version tags that PolicyItem carries in its apiVersion field.
 */
package com.brilevex.hardwaredisabler.model;

public enum ApiVersion {
	VER_3_0, VER_4_0, VER_5_2
}
