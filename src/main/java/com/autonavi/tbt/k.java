/*
 * A checked exception that carries only a message, passed to Exception.
 */
package com.autonavi.tbt;

/**
 * Thrown by ad when a task cannot be handed to the pool.
 */
public class k extends Exception {

	public k(String message) {
		super(message);
	}
}
