/*
 * Kind tag kept in PolicyItem.type; SETTER is its only value.
 */
package com.brilevex.hardwaredisabler.model;

public enum PolicyType {
	SETTER
}
