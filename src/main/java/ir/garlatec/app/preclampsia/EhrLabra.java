/*
 * Opens the shared one-title section screen, whose back button returns to HomeEHR.
 */
package ir.garlatec.app.preclampsia;

public class EhrLabra extends SectionScreen {
    public EhrLabra() {
        super(HomeEHR.class, "آزمایشات");
    }
}
