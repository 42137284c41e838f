/*
 * Opens the shared one-title section screen, with back returning to LifeStyleHome.
 */
package ir.garlatec.app.preclampsia;

public class LifeMusic extends SectionScreen {
    public LifeMusic() {
        super(LifeStyleHome.class, "موسیقی");
    }
}
