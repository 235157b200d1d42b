/*
 * Offers an app-wide singleton front end for the chat and session DAOs that reports results
 * through ICallback instead of returning Rx types. Each public method asks RoomData.get() for a
 * DAO, passes the DAO's Completable or Single to one of the two request overloads, and those
 * subscribe on the io scheduler and deliver on the Android main thread. Completable work reports a
 * fixed success string, and Single work reports the emitted value. Every failure is printed and
 * then sent to onFailure.
 */
package com.mp.common.db;

import com.mp.common.db.bean.ChatBean;
import com.mp.common.db.bean.SessionBean;
import com.mp.common.db.dao.ChatDao;
import com.mp.common.db.dao.SessionDao;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

public class RoomHelper {

    /**
     * volatile so that the unlocked check in get() never sees a partly constructed instance.
     */
    private volatile static RoomHelper INSTANCE = null;

    /**
     * Lazily creates the one instance. The second null check inside the class lock keeps
     * concurrent first calls from building two instances.
     */
    public static RoomHelper get() {
        if (INSTANCE == null) {
            synchronized (RoomHelper.class) {
                if (INSTANCE == null) INSTANCE = new RoomHelper();
            }
        }
        return INSTANCE;
    }

    /**
     * Overload for work that emits no value. Success calls onSuccess with a fixed string through a
     * raw cast, so the callback must accept a String whatever T says.
     */
    private <T> void request(Completable observable, ICallback<T> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> ((ICallback) callback).onSuccess("添加或修改数据成功"), t -> {
                    t.printStackTrace();
                    callback.onFailure(t);
                });
    }

    /**
     * Overload for work that emits one value. That value goes to onSuccess unchanged on the main
     * thread.
     */
    private <T> void request(Single<T> observable, ICallback<T> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, t -> {
                    t.printStackTrace();
                    callback.onFailure(t);
                });
    }

    /**
     * Looks up the DAO on each call instead of caching it; RoomData_Impl itself keeps the
     * instance.
     */
    public ChatDao getChatDao() {
        return RoomData.get().getChatDao();
    }

    public SessionDao getSessionDao() {
        return RoomData.get().getSessionDao();
    }

    /**
     * Wraps back so that a null callback is allowed: results and errors are dropped instead of
     * being delivered. The same null-tolerant wrapper pattern is repeated by the other write
     * methods below.
     */
    public void saveChat(ICallback<String> back , ChatBean... list) {
        request(getChatDao().save(list), new ICallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (null != back) {
                    back.onSuccess(data);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (null != back) {
                    back.onFailure(t);
                }
            }
        });
    }

    /**
     * sid, limit and offset go straight to the DAO query. back is passed unwrapped, so unlike the
     * write methods it gets no null check.
     */
    public void getChatList(long sid, int limit, int offset, ICallback<List<ChatBean>> back) {
        request(getChatDao().findChatBean(sid, limit, offset), back);
    }

    public void getChat(long cid, ICallback<ChatBean> back) {
        request(getChatDao().findChat(cid), back);
    }

    /**
     * 根据 索引 id 查找聊天数据
     *
     * @param sid 索引id
     */
    public void findFirstMessage(long sid, ICallback<ChatBean> back) {
        // back is passed unwrapped here, as in the other read methods.
        request(getChatDao().findFirstMessage(sid), back);
    }

    /**
     * 更新聊天数据
     */
    public void updateChat(ICallback<String> back , ChatBean... list) {
        request(getChatDao().update(list), new ICallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (null != back) {
                    back.onSuccess(data);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (null != back) {
                    back.onFailure(t);
                }
            }
        });
    }

    /**
     * Ignores the message the request produces and always reports its own fixed string on success.
     */
    public void cleanChat(long sid, ICallback<String> back) {
        request(getChatDao().cleanChat(sid), new ICallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (null != back) {
                    back.onSuccess("清除聊天记录成功");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (null != back) {
                    back.onFailure(t);
                }
            }
        });
    }

    /**
     * 获取 会话记录
     */
    public void getSessionList(int limit, int offset, ICallback<List<SessionBean>> back) {
        // Paging values are handed to the DAO as given.
        request(getSessionDao().findSessionBean(limit, offset), back);
    }

    /**
     * 获取语音会话列表
     */
    public void getVoiceSessionList(int limit, int offset, ICallback<List<SessionBean>> back) {
        request(getSessionDao().findVoiceSessionBean(limit, offset), back);
    }

    /**
     * 按标题查找
     *
     * @param title 查找值
     */
    public void getSessionList(String title, int limit, int offset, ICallback<List<SessionBean>> back) {
        // Overload of getSessionList that adds a title argument to the DAO query.
        request(getSessionDao().findSessionBean(title, limit, offset), back);
    }

    /**
     * Looks up one session by its id; back is passed unwrapped.
     */
    public void getSession(long id, ICallback<SessionBean> back) {
        request(getSessionDao().findSessionBean(id), back);
    }

    /**
     * The Long callback type means the DAO save result is delivered as a Long value rather than as
     * a fixed message.
     */
    public void saveSession(ICallback<Long> back , SessionBean bean) {
        request(getSessionDao().save(bean), new ICallback<Long>() {
            @Override
            public void onSuccess(Long data) {
                if (null != back) {
                    back.onSuccess(data);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (null != back) {
                    back.onFailure(t);
                }
            }
        });
    }

    /**
     * Deletes the given session objects. This overload takes SessionBean varargs, and the next one
     * takes a single id.
     */
    public void deleteSession(ICallback<String> back , SessionBean... sessionBeans) {
        request(getSessionDao().delete(sessionBeans), new ICallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (null != back) {
                    back.onSuccess(data);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (null != back) {
                    back.onFailure(t);
                }
            }
        });
    }

    /**
     * Deletes by id alone, so no SessionBean has to be loaded first.
     */
    public void deleteSession(ICallback<String> back , long id) {
        request(getSessionDao().delete(id), new ICallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (null != back) {
                    back.onSuccess(data);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (null != back) {
                    back.onFailure(t);
                }
            }
        });
    }

    public void updateSession(ICallback<String> back , SessionBean... sessionBeans) {
        request(getSessionDao().update(sessionBeans), new ICallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (null != back) {
                    back.onSuccess(data);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (null != back) {
                    back.onFailure(t);
                }
            }
        });
    }

    /**
     * id, describe and date are passed to the DAO unchanged.
     */
    public void updateDescribe(ICallback<String> back , long id, String describe, Date date) {
        request(getSessionDao().updateDescribe(id, describe, date), new ICallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (null != back) {
                    back.onSuccess(response);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (null != back) {
                    back.onFailure(t);
                }
            }
        });
    }

    /**
     * Passes the id and the new title to the DAO, with the same null-tolerant callback wrapper as
     * the other writes.
     */
    public void updateTitle(ICallback<String> back , long id, String title) {
        request(getSessionDao().updateTitle(id, title), new ICallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (null != back) {
                    back.onSuccess(data);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (null != back) {
                    back.onFailure(t);
                }
            }
        });
    }
}
