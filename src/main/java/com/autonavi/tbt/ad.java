package com.autonavi.tbt;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Process-wide pool that keeps one Future per submitted task in c, so a task that is still tracked
 * is not submitted again.
 */
public class ad {
	private static ad a = null;
	private ExecutorService b;
	private ConcurrentHashMap<af, Future<?>> c;
	private af.a d;
	
	/**
	 * Only the first call sets the pool size. Later calls ignore threadCount and return the same
	 * instance until a() clears it.
	 */
	public static synchronized ad a(int threadCount) {
		if (a == null) {
			a = new ad(threadCount);
		}
		
		return a;
	}
	
	private ad(int threadCount) {
        this.c = new ConcurrentHashMap<af, Future<?>>();
        this.d = new ae(this);
        
        try {
            this.b = Executors.newFixedThreadPool(threadCount);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
	
	public synchronized void a(af task) throws k {
        try {
            if(b(task)) {
                return;
            }

            // Set before submit so the task already carries the callback when it starts running.
            task.k = this.d;
            Future<?> future = b.submit(task);
            if(future != null) {
                a(task, future);
            }
        } catch (Throwable e) {
            // Any failure, including a pool that was never created, reaches the caller as k.
            throw new k("thread pool has exception");
        }
    }
	
	/**
	 * Cancels all tracked futures, shuts the pool down and drops the instance, so the next a(int)
	 * builds a new pool.
	 */
	public static synchronized void a() {
		try {
			a.b();
			a = null;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void b() {
		try {
	        Iterator<Map.Entry<af, Future<?>>> entries = c.entrySet().iterator();
	        while (entries.hasNext()) {
	            Map.Entry<af, Future<?>> entry = entries.next();
	            af task = entry.getKey();
	            Future<?> future = c.get(task);
	            if(future != null) {
	                try {
	                    // With true, tasks that are already running are interrupted, not only
	                    // queued ones.
	                    future.cancel(true);
	                } catch (Exception e) {
	                	e.printStackTrace();
	                }
	            }
	        }
	        c.clear();
	        // New submits are rejected after this; started work is allowed to finish.
	        b.shutdown();
		} catch (Throwable e) {
			e.printStackTrace();
		}
    }
	
	private synchronized boolean b(af task) {
		boolean ret = false;
		try {
			ret = c.containsKey(task);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return ret;
	}

	private synchronized void a(af task, Future<?> future) {
		try {
			c.put(task, future);
		} catch (Throwable e) {
			e.printStackTrace();
		}
    }

    // Drops the task's future; cancels it as well when requested.
    synchronized void a(af task, boolean cancel) {
        try {
            Future<?> future = c.remove(task);
            if(cancel && future != null) {
                future.cancel(true);
            }
        } catch (Throwable e) {
        	e.printStackTrace();
        }
    }
}
