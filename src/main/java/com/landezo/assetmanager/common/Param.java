package com.landezo.assetmanager.common;

/**
 * One name and value pair of a server request; Command appends each as name=value to the request
 * body.
 */
public class Param {
	public String name;
	public String value;
	
	public Param(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
