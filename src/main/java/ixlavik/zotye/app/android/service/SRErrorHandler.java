package ixlavik.zotye.app.android.service;

import android.os.Looper;
import android.util.Log;

import ixlavik.zotye.app.android.ui.BaseActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Logs the trace, starts a thread running a looper, and then passes the exception on to the default
 * handler that was set before the first SRErrorHandler.
 */
public class SRErrorHandler implements Thread.UncaughtExceptionHandler {
	BaseActivity activity;
	private final Thread.UncaughtExceptionHandler defaultHandler;

	public SRErrorHandler(BaseActivity baseActivity) {
		activity = baseActivity;
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// Each activity installs its own handler; the one it replaces is not chained.
		defaultHandler = current instanceof SRErrorHandler ? ((SRErrorHandler) current).defaultHandler : current;
	}

	private String getStackTraceString(Throwable tr) {
		// A null throwable logs an empty string.
		if (tr == null) {
			return "";
		}

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		tr.printStackTrace(pw);
		return sw.toString();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// log the exception stack trace
		Log.e("error", getStackTraceString(ex));

		// start a new thread running its own message loop
		new Thread() {
			@Override
			public void run() {
				// prepare must come before loop, or loop throws because the thread has no looper.
				Looper.prepare();
				Looper.loop();
			}

		}.start();
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

}
