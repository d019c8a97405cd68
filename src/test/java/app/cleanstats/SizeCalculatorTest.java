/*
 * Checks the daily cleaned-size tally: additions add up within one day, and once the stored day
 * key points to an earlier date, the total reads as zero and starts again.
 */
package app.cleanstats;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SizeCalculatorTest {

    @Test
    public void cleanedSizeAddsUpWithinTheDayAndStartsAgainOnANewDay() {
        SizeCalculator.addCleanedSize(100);
        SizeCalculator.addCleanedSize(50);
        assertEquals(150, SizeCalculator.getCleanedSize());

        // Backdating "cleaned_day" makes the next read see a new day, so the 150 counted before is
        // dropped.
        Prefs.putString("cleaned_day", "2000-01-01");
        assertEquals(0, SizeCalculator.getCleanedSize());
        SizeCalculator.addCleanedSize(10);
        assertEquals(10, SizeCalculator.getCleanedSize());
    }
}
