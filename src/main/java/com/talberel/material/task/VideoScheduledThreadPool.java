/*
 * Runs video upload tasks on a bounded thread pool built after Spring injects the pool sizes, and
 * keeps overflow from being lost. Tasks the pool rejects go to the shared holding queue, and a
 * scheduler started when this object is created moves them back one per second. destroy stops the
 * scheduler at once and lets the pool finish its queued work.
 */
package com.talberel.material.task;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class VideoScheduledThreadPool implements InitializingBean, DisposableBean {

    private static final Logger log = LoggerFactory.getLogger(VideoScheduledThreadPool.class);
    @Value("${material.video.corePoolSize}")
    private Integer corePoolSize;

    @Value("${material.video.maximumPoolSize}")
    private Integer maximumPoolSize;
    // 拒绝策略: 放入队列
    final RejectedExecutionHandler handler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // Assumes every rejected runnable is a VideoUploadTask; anything else submitted to
            // this pool would fail the cast with ClassCastException.
            VideoUploadTask task = (VideoUploadTask)r;
            log.info(" rejected task add to queue :{}", task.getMaterial().getFileName());
            UploadMaterialQueue.getInstance().add(task);
        }
    };

    ThreadPoolExecutor threadPool = null;

    public ThreadPoolExecutor getScheduledPool(){
        return threadPool;
    }

    public void addTask(VideoUploadTask task){
        threadPool.execute(task);
    }

    final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(5);
    //每秒将等待队列中的一个任务重新提交到线程池
    final ScheduledFuture scheduledFuture = scheduler.scheduleAtFixedRate(() -> {

            // 如果队列不为空
            if (!UploadMaterialQueue.getInstance().getQueue().isEmpty()) {

                // 工作队列没满的时候
                if (threadPool.getQueue().size() < 50) {
                    // At most one task moves per tick, so draining 120 held tasks takes at least
                    // 120 seconds; the size check keeps resubmission from overfilling the 50-slot
                    // work queue.
                    VideoUploadTask task = UploadMaterialQueue.getInstance().getQueue().poll();// 移除队列的第一个并返回其值
                    threadPool.execute(task);
                    log.info(" reAdd task to workQueue :{} ", task.getMaterial().getFileName());
                }
            }


    }, 0, 1, TimeUnit.SECONDS);

    //spring bean InitializingBean接口
    @Override
    public void afterPropertiesSet() throws Exception {
        // Rejection happens once maximumPoolSize threads are busy and 50 tasks already wait; idle
        // threads above corePoolSize end after 10 seconds.
        threadPool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>(50), handler);
    }

    @Override
    public void destroy() throws Exception {
        scheduler.shutdownNow();
        if (threadPool != null) {
            threadPool.shutdown();
        }
    }
}
