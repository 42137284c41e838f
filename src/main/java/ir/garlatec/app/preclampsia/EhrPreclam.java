/*
 * Opens the shared one-title section screen, with back leading to HomeEHR.
 */
package ir.garlatec.app.preclampsia;

public class EhrPreclam extends SectionScreen {
    public EhrPreclam() {
        super(HomeEHR.class, "سابقه پره اکلامپسی");
    }
}
