/*
 * Keeps one shared holding queue for upload tasks the video pool rejected, so they can be
 * resubmitted later. The instance is built once with double-checked locking on the volatile field.
 * add and getQueue lock the instance, and callers poll the returned live queue directly.
 */
package com.talberel.material.task;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 存放被拒绝的任务，把他们放到队列,然后再次执行
 */
public class UploadMaterialQueue {
    private static final Logger log = LoggerFactory.getLogger(UploadMaterialQueue.class);
    private BlockingQueue<VideoUploadTask> videoTaskQueue;

    private static final Integer MAX_QUEUE_SIZE = 10000;
    private static volatile UploadMaterialQueue instance;

    private UploadMaterialQueue() {
        // Created without a capacity, so put does not wait for space.
        videoTaskQueue = new LinkedBlockingQueue<>();
    }

    public static UploadMaterialQueue getInstance() {
        if (instance == null) {
            synchronized (UploadMaterialQueue.class) {
                if (instance == null) {
                    instance = new UploadMaterialQueue();
                }
            }
        }
        return instance;
    }

    /**
     * If interrupted, the task is still queued and the interrupt status is kept.
     */
    public synchronized void add(VideoUploadTask videoUploadTask){

        if (videoTaskQueue != null) {
            try {
                videoTaskQueue.put(videoUploadTask);
            } catch (InterruptedException e) {
                log.warn("Interrupted while queuing upload task", e);
                // offer on this unbounded queue adds the task without waiting, so the task is kept
                // even after the interrupt.
                videoTaskQueue.offer(videoUploadTask);
                Thread.currentThread().interrupt();
            }
        }
    }

    public synchronized BlockingQueue<VideoUploadTask> getQueue(){
        return videoTaskQueue;
    }

}
