/*
 * Checks the database adapter directly: one open adapter must still read back a user and a
 * pregnancy record right after writing them, and the first-visit flag must report true only once.
 */
package ir.garlatec.app.preclampsia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ir.garlatec.app.preclampsia.db.clsEHRPreg;
import ir.garlatec.app.preclampsia.db.clsUsers;
import ir.garlatec.app.preclampsia.db.dbAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The database adapter that the accounts and the pregnancy record rest on. */
@RunWith(RobolectricTestRunner.class)
public class DbAdapterTest {

    @Test
    public void adapterStillReadsAfterItsWrites() {
        dbAdapter dba = new dbAdapter(RuntimeEnvironment.getApplication());
        dba.open();
        clsUsers user = new clsUsers();
        user.setUserID("sara");
        user.setUserPW("12");
        // The row is read back through the same open adapter, so a write must leave it able to
        // query.
        dba.RegisterUser(user);
        assertEquals("12", dba.findFilteredUsers("userid='sara'").get(0).getUserPW());

        clsEHRPreg preg = new clsEHRPreg();
        preg.setHeight("1.60");
        dba.insertEHRPregInfo(preg);
        // On a fresh database the first pregnancy record is expected under ID 1.
        assertEquals("1.60", dba.findFilteredPreg("ID=1").get(0).getHeight());
        dba.close();
    }

    @Test
    public void firstVisitIsReportedOnlyOnce() {
        dbAdapter dba = new dbAdapter(RuntimeEnvironment.getApplication());
        dba.open();
        // The first call reports a first visit; a second call on the same open adapter must then
        // give false.
        assertTrue(dba.firstVisitFlags());
        assertFalse(dba.firstVisitFlags());
        dba.close();
    }
}
