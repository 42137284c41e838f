/*
 * Opens the shared one-title section screen, whose back button leads to HomeEHR.
 */
package ir.garlatec.app.preclampsia;

public class EhrHabit extends SectionScreen {
    public EhrHabit() {
        super(HomeEHR.class, "عادات");
    }
}
