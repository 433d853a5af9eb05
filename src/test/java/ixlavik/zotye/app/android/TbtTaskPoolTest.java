/*
 * Exercises the pool in com.autonavi.tbt through its own calls: ad.a(n) yields a pool,
 * pool.a(task) hands it a task, and ad.a() is called after each test and inside the last one. The
 * Task subclass lets a test hold a run open and see both its start and its end. The checks on how
 * often a task runs, and on what shut-down does, therefore do not depend on timing.
 */
package ixlavik.zotye.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.autonavi.tbt.ad;
import com.autonavi.tbt.af;
import com.autonavi.tbt.k;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;

/**
 * The task pool com.autonavi.tbt.ad.
 */
public class TbtTaskPoolTest {

	/** Counts its runs; each run waits until the test lets it go. */
	static class Task extends af {
		final AtomicInteger runs = new AtomicInteger();
		/**
		 * started is released as a() begins, go holds the run until the test releases it, and
		 * finished is released after super.run() returns, so it marks the end of the whole run,
		 * not just of a().
		 */
		final Semaphore started = new Semaphore(0);
		final Semaphore go = new Semaphore(0);
		final Semaphore finished = new Semaphore(0);
		volatile boolean interrupted;

		@Override
		protected void a() {
			runs.incrementAndGet();
			started.release();
			try {
				go.acquire();
			} catch (InterruptedException e) {
				// Records an interrupt during the wait instead of rethrowing it, so the run still
				// ends and finished is still released.
				interrupted = true;
			}
		}

		@Override
		public void run() {
			super.run();
			finished.release();
		}
	}

	@After
	public void shutDown() {
		// The last test expects ad.a(1) to return another pool after ad.a(), so calling ad.a()
		// here keeps one test's pool out of the next.
		ad.a();
	}

	@Test
	public void runsATaskOnceWhileTrackedAndAgainAfterItRan() throws Exception {
		ad pool = ad.a(2);
		Task task = new Task();
		pool.a(task);
		assertTrue(task.started.tryAcquire(5, TimeUnit.SECONDS));
		pool.a(task); // still tracked: not queued again
		task.go.release();
		assertTrue(task.finished.tryAcquire(5, TimeUnit.SECONDS));
		assertEquals(1, task.runs.get());

		pool.a(task);
		assertTrue(task.started.tryAcquire(5, TimeUnit.SECONDS));
		task.go.release();
		assertTrue(task.finished.tryAcquire(5, TimeUnit.SECONDS));
		assertEquals(2, task.runs.get());
	}

	@Test
	public void aTaskThatEndsBeforeItsFutureIsStoredRunsAgain() throws Exception {
		ad pool = ad.a(1);
		// Reaches the private field named executor by reflection, so renaming that field breaks
		// this test with NoSuchFieldException.
		Field threads = ad.class.getDeclaredField("executor");
		threads.setAccessible(true);
		((ExecutorService) threads.get(pool)).shutdown();
		// submit returns once the task has ended (or after 1 s), as a slow submitting thread sees it
		threads.set(pool, new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()) {
			@Override
			public Future<?> submit(Runnable task) {
				Future<?> future = super.submit(task);
				try {
					future.get(1, TimeUnit.SECONDS);
				} catch (Exception e) {
				}
				// Also reached after a timeout or a failed task, both of which the empty catch
				// ignores.
				return future;
			}
		});
		Task task = new Task();
		// Two permits given up front let both runs pass go without the test releasing them
		// mid-run.
		task.go.release(2);
		pool.a(task);
		assertTrue(task.finished.tryAcquire(5, TimeUnit.SECONDS));
		pool.a(task);
		assertTrue(task.finished.tryAcquire(5, TimeUnit.SECONDS));
		// Two runs show that a task which ended before the pool could store its Future is accepted
		// again rather than treated as still running.
		assertEquals(2, task.runs.get());
	}

	@Test
	public void shutDownStopsRunningTasksAndRefusesNewOnes() throws Exception {
		ad pool = ad.a(1);
		Task running = new Task();
		pool.a(running);
		assertTrue(running.started.tryAcquire(5, TimeUnit.SECONDS));

		ad.a();
		assertTrue(running.finished.tryAcquire(5, TimeUnit.SECONDS));
		// finished and interrupted together show that ad.a() interrupted the run waiting on go
		// instead of waiting for it to end.
		assertTrue(running.interrupted);
		try {
			pool.a(new Task());
			fail("a pool that was shut down took a task");
		} catch (k expected) {
		}
		assertTrue(ad.a(1) != pool);
	}
}
