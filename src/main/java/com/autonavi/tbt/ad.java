/*
 * Runs tasks on one shared fixed-size thread pool and records each submitted task with its Future
 * in a concurrent map, skipping any task already recorded. The first a(int) builds the single
 * instance. a(af) hands the task the shared callback, submits it and records its Future, and a(af,
 * boolean) drops a record and may cancel it. a() cancels every recorded Future, shuts the executor
 * down and clears the instance, so the next a(int) builds a fresh pool.
 */
package com.autonavi.tbt;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Process-wide pool that keeps one Future per submitted task in futures, so a task that is still
 * tracked is not submitted again.
 */
public class ad {
	private static ad instance = null;
	private ExecutorService executor;
	private ConcurrentHashMap<af, Future<?>> futures;
	private af.a callback;
	
	/**
	 * threadCount is used only on the call that creates the instance; later calls return the
	 * existing pool whatever count they pass.
	 */
	public static synchronized ad a(int threadCount) {
		if (instance == null) {
			instance = new ad(threadCount);
		}
		
		return instance;
	}
	
	private ad(int threadCount) {
        this.futures = new ConcurrentHashMap<af, Future<?>>();
        this.callback = new ae(this);
        
        try {
            // A threadCount below 1 makes newFixedThreadPool throw; that is only printed, leaving
            // executor null.
            this.executor = Executors.newFixedThreadPool(threadCount);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
	
	public synchronized void a(af task) throws k {
        try {
            // A task object still in futures is ignored, so submitting it twice while tracked runs
            // it once; both methods lock the instance, so no other submitter gets between this
            // check and the put.
            if(b(task)) {
                return;
            }

            task.k = this.callback;
            Future<?> future = executor.submit(task);
            if(future != null) {
                a(task, future);
            }
        } catch (Throwable e) {
            // Any failure, a rejected submission included, becomes k with a fixed message and
            // without the original cause.
            throw new k("thread pool has exception");
        }
    }
	
	public static synchronized void a() {
		try {
			instance.b();
			instance = null;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void b() {
		try {
	        Iterator<Map.Entry<af, Future<?>>> entries = futures.entrySet().iterator();
	        while (entries.hasNext()) {
	            Map.Entry<af, Future<?>> entry = entries.next();
	            af task = entry.getKey();
	            Future<?> future = futures.get(task);
	            if(future != null) {
	                try {
	                    // cancel(true) interrupts a running task and stops a queued one from
	                    // starting.
	                    future.cancel(true);
	                } catch (Exception e) {
	                	e.printStackTrace();
	                }
	            }
	        }
	        futures.clear();
	        // shutdown does not wait, so a task that ignores interruption can still be running
	        // after this returns.
	        executor.shutdown();
		} catch (Throwable e) {
			e.printStackTrace();
		}
    }
	
	private synchronized boolean b(af task) {
		boolean ret = false;
		try {
			ret = futures.containsKey(task);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return ret;
	}

	private synchronized void a(af task, Future<?> future) {
		try {
			futures.put(task, future);
		} catch (Throwable e) {
			e.printStackTrace();
		}
    }

    // Drops the task's future; cancels it as well when requested.
    synchronized void a(af task, boolean cancel) {
        try {
            // The entry is removed even when cancel is false, so the same task can then be
            // submitted again.
            Future<?> future = futures.remove(task);
            if(cancel && future != null) {
                future.cancel(true);
            }
        } catch (Throwable e) {
        	e.printStackTrace();
        }
    }
}
