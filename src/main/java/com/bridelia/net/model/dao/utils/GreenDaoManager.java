package com.bridelia.net.model.dao.utils;

import android.content.Context;

import com.bridelia.net.app.MerriApp;
import com.bridelia.net.model.dao.DaoMaster;
import com.bridelia.net.model.dao.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * Holds the app's one database ("merri.db") and its DaoMaster: getSession() is the shared session,
 * getNewSession() a fresh one (empty identity scope) on the same database.
 */
public class GreenDaoManager {
    private static final String DB_NAME = "merri.db";
    private static GreenDaoManager instance;

    /** The Application whose database this is; a new one (a new process) opens its own. */
    private final Context context;
    private final DaoMaster daoMaster;
    private final DaoSession daoSession;

    private GreenDaoManager() {
        context = MerriApp.appContext;
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(MerriApp.appContext, DB_NAME) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // Keeps the stored rows: only the tables a newer schema adds are created.
                DaoMaster.createAllTables(db, true);
            }
        };
        daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    public static synchronized GreenDaoManager getInstance() {
        if (instance == null || instance.context != MerriApp.appContext) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public DaoSession getSession() {
        return daoSession;
    }

    public DaoSession getNewSession() {
        return daoMaster.newSession();
    }
}
