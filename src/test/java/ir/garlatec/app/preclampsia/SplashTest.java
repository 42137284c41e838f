package ir.garlatec.app.preclampsia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void noRecordLeadsToSplash2ndAfterFourSeconds() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Splash2nd.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
