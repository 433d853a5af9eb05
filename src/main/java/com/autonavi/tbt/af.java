/*
 * Runs a unit of work between two listener calls; the end call sits in finally, so it comes even
 * when a() throws.
 */
package com.autonavi.tbt;

/**
 * A task for the pool ad. run() tells k when the work starts and when it is done, so that ad stops
 * tracking the task and it can be submitted again.
 */
public abstract class af implements Runnable {

	public interface a {
		void a(af task);

		void b(af task);
	}

	// Set by ad before the task is submitted.
	a k;

	/**
	 * The task's work.
	 */
	protected abstract void a();

	@Override
	public void run() {
		// k must be set before run, or this line throws a NullPointerException and a() never runs.
		k.a(this);
		try {
			a();
		} finally {
			k.b(this);
		}
	}
}
