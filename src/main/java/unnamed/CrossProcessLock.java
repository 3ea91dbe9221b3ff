/*
 * Pairs two untyped Object slots whose meaning depends on the constructor used. tryAcquire fills
 * them with a FileChannel and its exclusive FileLock on generatefid.lock in the app's files
 * directory, and release2 releases that lock and then closes the channel. The snapshot getters
 * instead read the slots as CacheNode values, and the with-methods return a new instance with one
 * slot replaced. The RoomDatabase constructor pairs a database with a RecentSearchInserter.
 * Callers must only use accessors that match how the instance was built, because those accessors
 * cast the slots.
 */
package unnamed;

import android.content.Context;
import android.util.Log;


import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import androidx.room.RoomDatabase;

public final class CrossProcessLock {
    public final Object channel;
    public final Object lock;

    public CrossProcessLock(DatabaseContext databaseContext) {
        this.channel = databaseContext.eventTarget;
        this.lock = databaseContext.getLogger("EventRaiser");
    }

    /**
     * Blocks until the lock is held, because channel.lock() waits while another process holds a
     * lock on the file; any failure returns null.
     */
    public static CrossProcessLock tryAcquire(Context context) {
        FileChannel channel;
        FileLock lock = null;
        Throwable e;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            try {
                lock = channel.lock();
                return new CrossProcessLock(channel, lock, null);
            } catch (IOException | Error | OverlappingFileLockException lockError) {
                e = lockError;
            }
        }
        catch (IOException | Error | OverlappingFileLockException openError) {
            channel = null;
            e = openError;
        }
        // Failures are logged and swallowed, so callers receive null and must carry on without the
        // lock.
        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ignored) {}
        }
        // Closing the channel after a failed lock attempt keeps the file handle from leaking.
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {}
        }
        return null;
    }

    /**
     * If release throws, the close is skipped and the error is only logged.
     */
    public final void release2() {
        try {
            FileLock fileLock = (FileLock) lock;
            fileLock.release();
            FileChannel fileChannel = (FileChannel) channel;
            fileChannel.close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Returns the node only when the entry is fully initialized; otherwise it returns null.
     */
    public final Node getServerSnap() {
        CacheNode entry = (CacheNode) channel;
        return entry.fullyInitialized ? entry.getNode() : null;
    }

    public final Node getEventSnap() {
        CacheNode entry = ((CacheNode) lock);
        return entry.fullyInitialized ? entry.getNode() : null;
    }

    /**
     * Keeps the current event slot and replaces the server slot.
     */
    public final CrossProcessLock withServerSnap(IndexedNode node, boolean complete, boolean isFullyInitialized) {
        return new CrossProcessLock(new CacheNode(node, complete, false), this.lock, null);
    }

    public final CrossProcessLock withEventSnap(IndexedNode node, boolean complete, boolean isFullyInitialized) {
        CacheNode eventSnap = new CacheNode(node, complete, false);
        return new CrossProcessLock(channel, eventSnap, null);
    }

    public CrossProcessLock(RoomDatabase database) {
        this.channel = database;
        lock = new RecentSearchInserter();
    }

    public CrossProcessLock() {
        throw null;
    }

    public CrossProcessLock(Object channel, Object lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /**
     * The byte array only selects this overload and is not stored.
     */
    public CrossProcessLock(Object channel, Object lock, byte[] bs) {
        this.channel = channel;
        this.lock = lock;
    }
}
