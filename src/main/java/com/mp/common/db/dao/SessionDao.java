/*
 * Declares the reactive queries on the session table: paged lists ordered by update_time, a lookup
 * by id, insert, delete, and targeted updates of describe and title. SessionDao_Impl carries out
 * each declaration with bound SQLite statements.
 */
package com.mp.common.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.mp.common.db.bean.SessionBean;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.Date;
import java.util.List;

@Dao
public interface SessionDao {

    /**
     * limit sets the page size and offset the number of rows skipped. For example, limit 10 with
     * offset 10 gives rows 11 to 20.
     */
    @Query("SELECT * FROM session ORDER BY update_time DESC limit :limit offset :offset")
    Single<List<SessionBean>> findSessionBean(int limit, int offset);

    @Query("SELECT * FROM session WHERE voice = 1 ORDER BY update_time DESC limit :limit offset :offset")
    Single<List<SessionBean>> findVoiceSessionBean(int limit, int offset);

    /**
     * Matches the title anywhere as a substring. % and _ typed into the title act as wildcards,
     * and SQLite LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM session WHERE title LIKE '%' || :title || '%' ORDER BY update_time DESC limit :limit offset :offset")
    Single<List<SessionBean>> findSessionBean(String title, int limit, int offset);

    @Query("SELECT * FROM session WHERE id = :id")
    Single<SessionBean> findSessionBean(long id);

    /**
     * Emits the row id of the inserted or replaced row, which is the new id when the bean's id was
     * 0.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> save(SessionBean bean);

    @Delete
    Completable delete(SessionBean... beans);

    @Query("DELETE FROM session WHERE id = :id")
    Completable delete(long id);

    @Update
    Completable update(SessionBean... beans);

    /**
     * Only this update changes update_time, so editing describe reorders the session lists while
     * updateTitle leaves the order alone.
     */
    @Query("UPDATE session SET describe = :describe, update_time = :date WHERE id = :id")
    Completable updateDescribe(long id, String describe, Date date);

    @Query("UPDATE session SET title = :title WHERE id = :id")
    Completable updateTitle(long id, String title);
}
