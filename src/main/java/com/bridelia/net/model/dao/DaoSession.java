/*
 * Holds one DAO per entity for a single database connection. The constructor first clones each
 * DaoConfig from the master's map and gives the clone its own identity scope. It then builds the
 * DAO on that clone with this session as owner, and registers the DAO under its entity class.
 * Because of the cloning, sessions from the same DaoMaster do not share cached entities. The clear
 * method empties all eight caches at once, and the getters return the fixed DAO instances.
 */
package com.bridelia.net.model.dao;

import com.bridelia.net.model.GroupMessage;
import com.bridelia.net.model.MessageListModle;
import com.bridelia.net.model.MessageModel;
import com.bridelia.net.model.MyGoodFriendEnity;
import com.bridelia.net.model.MyGroupEnity;
import com.bridelia.net.model.NoticeListEnity;
import com.bridelia.net.model.PushModel;
import com.bridelia.net.model.UserModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO session on a database connection.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * These are private copies of the master's configs. Each one carries this session's identity
     * scope, which clear() empties.
     */
    private final DaoConfig messageModelDaoConfig;
    private final DaoConfig noticeListEnityDaoConfig;
    private final DaoConfig myGoodFriendEnityDaoConfig;
    private final DaoConfig myGroupEnityDaoConfig;
    private final DaoConfig pushModelDaoConfig;
    private final DaoConfig userModelDaoConfig;
    private final DaoConfig groupMessageDaoConfig;
    private final DaoConfig messageListModleDaoConfig;

    /**
     * The DAOs are created once in the constructor, so every getter call returns the same
     * instance.
     */
    private final MessageModelDao messageModelDao;
    private final NoticeListEnityDao noticeListEnityDao;
    private final MyGoodFriendEnityDao myGoodFriendEnityDao;
    private final MyGroupEnityDao myGroupEnityDao;
    private final PushModelDao pushModelDao;
    private final UserModelDao userModelDao;
    private final GroupMessageDao groupMessageDao;
    private final MessageListModleDao messageListModleDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for any DAO class the master did not register, and the clone call then
        // throws a NullPointerException. Cloning leaves the master's shared config free of this
        // session's cache.
        messageModelDaoConfig = daoConfigMap.get(MessageModelDao.class).clone();
        // With Session scope, loading the same key twice in this session returns the same object.
        // With None, a fresh object is built each time.
        messageModelDaoConfig.initIdentityScope(type);

        noticeListEnityDaoConfig = daoConfigMap.get(NoticeListEnityDao.class).clone();
        noticeListEnityDaoConfig.initIdentityScope(type);

        myGoodFriendEnityDaoConfig = daoConfigMap.get(MyGoodFriendEnityDao.class).clone();
        myGoodFriendEnityDaoConfig.initIdentityScope(type);

        myGroupEnityDaoConfig = daoConfigMap.get(MyGroupEnityDao.class).clone();
        myGroupEnityDaoConfig.initIdentityScope(type);

        pushModelDaoConfig = daoConfigMap.get(PushModelDao.class).clone();
        pushModelDaoConfig.initIdentityScope(type);

        userModelDaoConfig = daoConfigMap.get(UserModelDao.class).clone();
        userModelDaoConfig.initIdentityScope(type);

        groupMessageDaoConfig = daoConfigMap.get(GroupMessageDao.class).clone();
        groupMessageDaoConfig.initIdentityScope(type);

        messageListModleDaoConfig = daoConfigMap.get(MessageListModleDao.class).clone();
        messageListModleDaoConfig.initIdentityScope(type);

        // Each DAO receives its own config and this session. Creating the DAOs only after every
        // config has been initialised means none of them starts with an unset scope.
        messageModelDao = new MessageModelDao(messageModelDaoConfig, this);
        noticeListEnityDao = new NoticeListEnityDao(noticeListEnityDaoConfig, this);
        myGoodFriendEnityDao = new MyGoodFriendEnityDao(myGoodFriendEnityDaoConfig, this);
        myGroupEnityDao = new MyGroupEnityDao(myGroupEnityDaoConfig, this);
        pushModelDao = new PushModelDao(pushModelDaoConfig, this);
        userModelDao = new UserModelDao(userModelDaoConfig, this);
        groupMessageDao = new GroupMessageDao(groupMessageDaoConfig, this);
        messageListModleDao = new MessageListModleDao(messageListModleDaoConfig, this);

        // Registering under the entity class lets the generic AbstractDaoSession operations, which
        // take an entity object, find the matching DAO. Any entity left unregistered cannot be
        // used through those generic calls.
        registerDao(MessageModel.class, messageModelDao);
        registerDao(NoticeListEnity.class, noticeListEnityDao);
        registerDao(MyGoodFriendEnity.class, myGoodFriendEnityDao);
        registerDao(MyGroupEnity.class, myGroupEnityDao);
        registerDao(PushModel.class, pushModelDao);
        registerDao(UserModel.class, userModelDao);
        registerDao(GroupMessage.class, groupMessageDao);
        registerDao(MessageListModle.class, messageListModleDao);
    }
    
    /**
     * Emptying the caches makes later loads read rows from the database again. This is useful when
     * rows changed without going through these DAOs, since cached objects would otherwise be
     * returned stale.
     */
    public void clear() {
        messageModelDaoConfig.clearIdentityScope();
        noticeListEnityDaoConfig.clearIdentityScope();
        myGoodFriendEnityDaoConfig.clearIdentityScope();
        myGroupEnityDaoConfig.clearIdentityScope();
        pushModelDaoConfig.clearIdentityScope();
        userModelDaoConfig.clearIdentityScope();
        groupMessageDaoConfig.clearIdentityScope();
        messageListModleDaoConfig.clearIdentityScope();
    }

    /**
     * Callers use these getters for queries specific to one entity, rather than the generic
     * session methods.
     */
    public MessageModelDao getMessageModelDao() {
        return messageModelDao;
    }

    public NoticeListEnityDao getNoticeListEnityDao() {
        return noticeListEnityDao;
    }

    public MyGoodFriendEnityDao getMyGoodFriendEnityDao() {
        return myGoodFriendEnityDao;
    }

    public MyGroupEnityDao getMyGroupEnityDao() {
        return myGroupEnityDao;
    }

    public PushModelDao getPushModelDao() {
        return pushModelDao;
    }

    public UserModelDao getUserModelDao() {
        return userModelDao;
    }

    public GroupMessageDao getGroupMessageDao() {
        return groupMessageDao;
    }

    public MessageListModleDao getMessageListModleDao() {
        return messageListModleDao;
    }

}
