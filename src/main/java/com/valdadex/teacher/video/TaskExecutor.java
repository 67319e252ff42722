package com.valdadex.teacher.video;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
	/**
	 * Upper bound for the pool. For example, 4 processors give 4 * 3 + 2 = 14 threads.
	 */
	private static final int MAX_THREADS = Runtime.getRuntime()
			.availableProcessors() * 3 + 2;
	public static TaskExecutor instance = null;

	private int mode;
	private ExecutorService executor;
	private LinkedList<VideoTask> queue;
	private int poolSize;

	public TaskExecutor(int mode, int size) {
		// Any mode other than 0 is stored as 1.
		this.mode = mode == 0 ? 0 : 1;
		// pool size is clamped to [1, MAX_THREADS]
		poolSize = size < 1 ? 1 : (size > MAX_THREADS ? MAX_THREADS : size);
		executor = Executors.newFixedThreadPool(poolSize);
		queue = new LinkedList<>();
	}

	public static TaskExecutor getInstance() {
		if (instance == null) {
			instance = new TaskExecutor(0, 5);
		}
		return instance;
	}

	public void execute(final VideoTask t) {
		// Each task is appended under the queue's lock before the pool receives it, and leaves the
		// queue once it has run.
		synchronized (queue) {
			queue.addLast(t);
		}
		executor.execute(() -> {
			try {
				t.run();
			} finally {
				synchronized (queue) {
					queue.remove(t);
				}
			}
		});
	}
}
