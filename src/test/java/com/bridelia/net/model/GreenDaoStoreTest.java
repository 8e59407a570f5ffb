/*
 * Exercises the greenDAO store through the models' static helpers and through query builders built
 * the way the search screens build them. Before each test the five tables are emptied and member
 * m1 is signed in, so every test starts with one stored user and no other rows. The tests pin down
 * that the single user row is replaced, that friends and groups with the same key replace earlier
 * rows, that deletes and counts are limited to one owner, and that a lower stored schema version
 * keeps existing rows.
 */
package com.bridelia.net.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;

import com.bridelia.net.app.MerriApp;
import com.bridelia.net.model.dao.DaoSession;
import com.bridelia.net.model.dao.MyGoodFriendEnityDao;
import com.bridelia.net.model.dao.MyGroupEnityDao;
import com.bridelia.net.model.dao.utils.GreenDaoManager;

import org.greenrobot.greendao.query.QueryBuilder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The signed-in user and the DAO queries that the screens run, against the real SQLite file. */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoStoreTest {

    /**
     * Session for raw DAO calls that skip the model helpers, such as inserting rows for another
     * owner.
     */
    private DaoSession session;

    @Before
    public void setUp() {
        session = GreenDaoManager.getInstance().getNewSession();
        // Emptying every table used here first keeps the counts asserted below independent of
        // anything left behind earlier.
        session.getUserModelDao().deleteAll();
        session.getMyGoodFriendEnityDao().deleteAll();
        session.getMyGroupEnityDao().deleteAll();
        session.getNoticeListEnityDao().deleteAll();
        session.getPushModelDao().deleteAll();
        signIn("m1");
    }

    /**
     * Signs in through UserModel.setUserModel with a user that carries only a member id and the
     * login flag.
     */
    private static void signIn(String memberId) {
        UserModel user = new UserModel();
        user.setMemberId(memberId);
        user.setIsLogin(true);
        UserModel.setUserModel(user);
    }

    @Test
    public void signedInUserIsSavedReadBackAndReplaced() {
        UserModel user = UserModel.getUserModel();
        assertEquals("m1", user.getMemberId());
        assertTrue(user.getIsLogin());

        user.setRealname("Ann");
        UserModel.updateUserModel(user);
        assertEquals("Ann", UserModel.getUserModel().getRealname());

        // Signing in a second member replaces the first, so the count stays at 1.
        signIn("m2");
        assertEquals("m2", UserModel.getUserModel().getMemberId());
        assertEquals(1, session.getUserModelDao().count());

        // With the table emptied directly, getUserModel still returns an object, one with an empty
        // member id and not signed in, rather than null.
        session.getUserModelDao().deleteAll();
        assertEquals("", UserModel.getUserModel().getMemberId());
        assertFalse(UserModel.getUserModel().getIsLogin());
    }

    @Test
    public void friendsAreKeptOncePerOwnerAndSearchedByNameOrMobile() {
        // The second insert reuses friend id 7 for owner m1 and replaces the first row. That
        // leaves m1 with two friends, 7 and 8, and friend 7 named Hannah B.
        MyGoodFriendEnity.insert(new MyGoodFriendEnity(null, "m1", "e7", "7", "Hannah", "u", "139000"));
        MyGoodFriendEnity.insert(new MyGoodFriendEnity(null, "m1", "e7", "7", "Hannah B", "u", "139000"));
        MyGoodFriendEnity.insert(new MyGoodFriendEnity(null, "m1", "e8", "8", "Bob", "u", "135555"));
        // Inserted straight through the DAO for another owner, so the row exists but must not
        // count for m1.
        session.getMyGoodFriendEnityDao().insert(new MyGoodFriendEnity(null, "other", "e9", "9", "Dan", "u", "1"));

        assertEquals(2, MyGoodFriendEnity.getListModel("m1").size());
        assertEquals("Hannah B", MyGoodFriendEnity.getModelFromDB("7").getGoodFriendsName());

        // SearchFriendGroupMoreAty: the owner's friends whose name or mobile contains the keyword.
        QueryBuilder<MyGoodFriendEnity> qb = GreenDaoManager.getInstance().getNewSession().getMyGoodFriendEnityDao().queryBuilder();
        // Owner m1 AND (name contains "an" OR mobile contains "555"). Hannah B matches on name and
        // Bob on mobile 135555, while Dan is ruled out by owner, giving 2.
        qb.where(MyGoodFriendEnityDao.Properties.MyMemberId.eq(UserModel.getUserModel().getMemberId()),
                qb.or(MyGoodFriendEnityDao.Properties.GoodFriendsName.like("%an%"), MyGoodFriendEnityDao.Properties.Mobile.like("%555%")));
        assertEquals(2, qb.list().size());

        MyGoodFriendEnity.deleteFriendByHisId("8");
        assertNull(MyGoodFriendEnity.getModelFromDB("8"));
    }

    @Test
    public void deletingAFriendWithNoStoredRowLeavesTheOthers() {
        MyGoodFriendEnity.insert(new MyGoodFriendEnity(null, "m1", "e7", "7", "Hannah", "u", "139000"));

        // HisZiLiaoSettingAty: removing a friend that this phone never stored.
        MyGoodFriendEnity.deleteFriendByHisId("8");

        // Deleting an unknown id must neither throw nor remove friend 7.
        assertEquals(1, MyGoodFriendEnity.getListModel("m1").size());
    }

    @Test
    public void groupsAreFoundByCommunityEasemobIdAndName() {
        // Both rows share community c1 and group eg1, so the second replaces the first, as the
        // name lookup below shows.
        MyGroupEnity.insert(new MyGroupEnity(null, "m1", "eg1", "Hiking club", "c1", "img", false, "a", "1", "", "", "", "1", 1));
        MyGroupEnity.insert(new MyGroupEnity(null, "m1", "eg1", "Hiking club 2", "c1", "img", false, "a", "1", "", "", "", "1", 1));
        session.getMyGroupEnityDao().insert(new MyGroupEnity(null, "other", "eg2", "Hiking too", "c2", "", false, "", "0", "", "", "", "1", 0));

        assertEquals("Hiking club 2", MyGroupEnity.getModelFromDB("c1").getCommunityName());
        assertEquals("c1", MyGroupEnity.getModelFromEasemobGroupid("eg1").getCommunityId());
        // A group id that is not stored returns an object whose ID is null, not a null object.
        assertNull(MyGroupEnity.getModelFromEasemobGroupid("none").getID());

        // SearchFriendGroupAty / SearchFriendGroupMoreAty: the owner's groups by name.
        List<MyGroupEnity> found = GreenDaoManager.getInstance().getNewSession().getMyGroupEnityDao().queryBuilder()
                .where(MyGroupEnityDao.Properties.MyMemberId.eq(UserModel.getUserModel().getMemberId()),
                        MyGroupEnityDao.Properties.CommunityName.like("%king%")).list();
        // Only m1's replaced row remains, and "Hiking too" belongs to another owner, so one row
        // matches "king".
        assertEquals(1, found.size());
    }

    @Test
    public void noticesAndPushesAreScopedToTheSignedInUser() {
        // One notice belongs to m1 and one to another owner; deleteListByType(3) leaving a single
        // row shows it touches only the signed-in member's rows.
        session.getNoticeListEnityDao().insert(new NoticeListEnity(null, "t", 5L, "c", 2, 3, "m1"));
        session.getNoticeListEnityDao().insert(new NoticeListEnity(null, "t", 6L, "c", 1, 3, "other"));
        NoticeListEnity.deleteListByType(3);
        assertEquals(1, session.getNoticeListEnityDao().count());

        // Both pushes use type 2 but only one is m1's, so the type 2 list has one entry and the
        // delete takes the count from 2 to 1.
        session.getPushModelDao().insert(new PushModel(null, "ch", "c", "x", 11L, "m1", 2, 0, 9L, "t", "1", "", ""));
        session.getPushModelDao().insert(new PushModel(null, "ch", "c", "x", 12L, "other", 2, 0, 9L, "t", "1", "", ""));
        assertEquals(1, PushModel.getListPushModel(2).size());
        PushModel.deleteListByType(2);
        assertEquals(1, session.getPushModelDao().count());
    }

    @Test
    public void anUpdateThatRaisesTheSchemaVersionKeepsTheStoredRows() {
        MyGoodFriendEnity.insert(new MyGoodFriendEnity(null, "m1", "e7", "7", "Hannah", "u", "139000"));
        // Kept so that finally can restore the static field, which would otherwise still hold the
        // wrapper in later tests.
        Context app = MerriApp.appContext;
        // The file as an older version of the app left it.
        SQLiteDatabase old = SQLiteDatabase.openDatabase(app.getDatabasePath("merri.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Writes 7 as the file's stored version, marking it as left by an older app, so the next
        // open must upgrade it with the rows intact.
        old.setVersion(7);
        // Closing releases this handle before the app opens the file again.
        old.close();

        // Swaps in a new ContextWrapper around the same application, as the next app start would
        // get; the reads below must still find friend 7 and member m1.
        MerriApp.appContext = new ContextWrapper(app); // the updated app's next start
        try {
            assertEquals(1, MyGoodFriendEnity.getListModel("m1").size());
            assertEquals("m1", UserModel.getUserModel().getMemberId());
        } finally {
            MerriApp.appContext = app;
        }
    }
}
