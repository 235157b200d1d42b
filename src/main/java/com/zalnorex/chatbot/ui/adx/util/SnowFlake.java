/*
 * Generates increasing 64-bit ids from one process-wide, class-synchronized state: lastTime and
 * sequence carry over between getID calls.
 */
package com.zalnorex.chatbot.ui.adx.util;

/**
 * 雪花算法 ID：41 位时间戳 + 10 位机器号 + 12 位序列号
 */
public class SnowFlake {
    private static final long EPOCH = 1577836800000L;
    private static final long WORKER_ID = 1L;
    private static long lastTime = -1L;
    private static long sequence = 0L;

    public static synchronized long getID() {
        // A clock that moved backwards is treated as still being lastTime, so ids keep growing
        // through the sequence instead.
        long now = Math.max(System.currentTimeMillis(), lastTime);
        if (now == lastTime) {
            sequence = (sequence + 1) & 0xFFF;
            // The sequence wrapped from 4095 to 0, so the loop spins until the clock passes
            // lastTime and no id repeats within one millisecond.
            if (sequence == 0) {
                while ((now = System.currentTimeMillis()) <= lastTime) {
                    Thread.yield();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTime = now;
        // Example: 1 ms after EPOCH with sequence 0 gives (1 << 22) | (1 << 12) = 4194304 + 4096 =
        // 4198400.
        return ((now - EPOCH) << 22) | (WORKER_ID << 12) | sequence;
    }
}
