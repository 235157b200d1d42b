/*
 * Declares the reactive reads and writes on the chat table. Each returned Completable or Single
 * runs its SQL only when subscribed.
 */
package com.mp.common.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.mp.common.db.bean.ChatBean;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

@Dao
public interface ChatDao {

    /**
     * With the unique cid index, a message saved again with the same cid replaces its earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable save(ChatBean... beans);

    @Update
    Completable update(ChatBean... beans);

    @Query("DELETE FROM chat WHERE sid = :sid")
    Completable cleanChat(long sid);

    /**
     * Pages newest first. For example, limit 20 with offset 40 returns the third page of 20
     * messages.
     */
    @Query("SELECT * FROM chat WHERE sid =:sid ORDER BY creation_time DESC limit :limit offset :offset")
    Single<List<ChatBean>> findChatBean(long sid, int limit, int offset);

    /**
     * Emits an error instead of a value when no row has this cid.
     */
    @Query("SELECT * FROM chat WHERE cid =:cid ")
    Single<ChatBean> findChat(long cid);

    /**
     * OFFSET 1 skips the earliest received message (direct 2) in the session and returns the
     * second one. With fewer than two received messages, the Single fails.
     */
    @Query("SELECT * FROM chat WHERE sid=:sid AND  direct=2 ORDER BY creation_time LIMIT 1 OFFSET 1")
    Single<ChatBean> findFirstMessage(long sid);
}
