/*
 * Checks that Robolectric brings up BaseApplication, that its static getInstance returns that same
 * object, and that the DAO session it holds can insert a student row and load it back.
 */
package com.valdadex.teacher.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.valdadex.teacher.entity.DbStudents;
import com.valdadex.teacher.gen.DbStudentsDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void applicationStartsAndItsDaoSessionStoresARow() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());

        DbStudentsDao dao = app.getDaoSession().getDbStudentsDao();
        // The count check below relies on the table being empty before this insert.
        dao.insert(new DbStudents(7L, "王小明"));

        List<DbStudents> rows = dao.loadAll();
        assertEquals(1, rows.size());
        assertEquals(7L, rows.get(0).getStudentid());
        assertEquals("王小明", rows.get(0).getStudentname());
    }
}
