/*
 * Opens the shared one-title section screen, whose back button leads to LifeStyleHome.
 */
package ir.garlatec.app.preclampsia;

public class LifeBP extends SectionScreen {
    public LifeBP() {
        super(LifeStyleHome.class, "کنترل فشار خون");
    }
}
