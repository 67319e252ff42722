/*
 * Base type for the Runnables that TaskExecutor queues and runs on its pool.
 */
package com.valdadex.teacher.video;

public abstract class VideoTask implements Runnable {
}
