/*
 * Checks YunduoOpenHelper's database through greenDAO under Robolectric. Each test opens its own
 * helper, takes the writable database and builds a DaoSession over it, and the helper is closed
 * afterwards. One test stores menu bars out of order and reads one page type back, filtered and
 * sorted by sequence. The other runs the upgrade from 12 to 13 directly and checks that only the
 * SysConfigService table loses its rows.
 */
package com.dravadex.yunduoketang.data.database;

import static org.junit.Assert.assertEquals;

import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoMaster;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.MenuBarBeanDao;

import org.greenrobot.greendao.database.Database;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YunduoOpenHelperTest {

    private YunduoOpenHelper helper;
    private Database db;
    private DaoSession session;

    @Before
    public void setUp() {
        helper = new YunduoOpenHelper(RuntimeEnvironment.getApplication());
        db = helper.getWritableDb();
        // The session and the helper share this database, so the upgrade in the second test acts
        // on the same tables the DAOs read.
        session = new DaoMaster(db).newSession();
    }

    @After
    public void tearDown() {
        helper.close();
    }

    /**
     * Sets only page type, sequence and name. Every other column keeps its default.
     */
    private static MenuBarBean menu(String pageType, int sequence, String name) {
        MenuBarBean m = new MenuBarBean();
        m.setPageType(pageType);
        m.setSequence(sequence);
        m.setName(name);
        return m;
    }

    @Test
    public void menuBarsOfAPageTypeComeBackInSequenceOrder() {
        // The foot rows are inserted as 3, 1, 2, with a head row among them, so the query has to
        // filter by page type and sort by sequence to pass.
        session.getMenuBarBeanDao().insertInTx(menu("foot", 3, "我的"), menu("head", 1, "题库"),
                menu("foot", 1, "首页"), menu("foot", 2, "课程"));

        List<MenuBarBean> foots = session.getMenuBarBeanDao().queryBuilder()
                .where(MenuBarBeanDao.Properties.PageType.eq("foot"))
                .orderAsc(MenuBarBeanDao.Properties.Sequence).list();

        assertEquals(3, foots.size());
        assertEquals("首页", foots.get(0).getName());
        assertEquals("课程", foots.get(1).getName());
        assertEquals("我的", foots.get(2).getName());
    }

    @Test
    public void upgradeTo13RecreatesOnlyTheSysConfigServiceTable() {
        session.getMenuBarBeanDao().insert(menu("foot", 1, "首页"));
        SysConfigService ss = new SysConfigService();
        ss.setServiceTiKu(1);
        session.getSysConfigServiceDao().insertOrReplace(ss);

        // Called with old version 12 and new version 13, the same arguments the platform passes
        // when an existing version-12 database is opened.
        helper.onUpgrade(db, 12, 13);
        // Clearing the session's identity scope makes the loads below read the tables, rather than
        // returning entities held from before the upgrade.
        session.clear();

        // The recreated table is empty, while the menu bar row and its name survive untouched.
        assertEquals(0, session.getSysConfigServiceDao().count());
        assertEquals(1, session.getMenuBarBeanDao().count());
        assertEquals("首页", session.getMenuBarBeanDao().loadAll().get(0).getName());
    }
}
