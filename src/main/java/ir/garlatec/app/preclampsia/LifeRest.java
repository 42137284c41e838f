/*
 * Opens the shared one-title section screen, whose back button returns to LifeStyleHome.
 */
package ir.garlatec.app.preclampsia;

public class LifeRest extends SectionScreen {
    public LifeRest() {
        super(LifeStyleHome.class, "استراحت");
    }
}
