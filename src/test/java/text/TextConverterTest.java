/*
 * Tests TextConverter.convert under Robolectric by setting the fontMode field on the shared
 * INSTANCE and comparing the results with fixed expected strings. The check helper sets fontMode
 * to 1 and reads its arguments as input/expected pairs. The reset hook puts fontMode back to -1
 * after every test, so one test's mode never carries into the next. The first test calls the
 * application's onCreate twice: a fontMode of -1 is measured as 0 or 1, and a value that is
 * already set is kept.
 */
package text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenlatec.hellosayarwon.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextConverterTest {

    @After
    public void reset() {
        // -1 is the unmeasured state that onCreate replaces, as startMeasuresFontModeOnce shows.
        TextConverter.INSTANCE.fontMode = -1;
    }

    private static void check(String... pairs) {
        TextConverter.INSTANCE.fontMode = 1;
        // Arguments are read as input/expected pairs, and each input also serves as its assertion
        // message; an odd count would throw ArrayIndexOutOfBoundsException on the last input.
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals(pairs[i], pairs[i + 1], TextConverter.convert(pairs[i]));
        }
    }

    @Test
    public void startMeasuresFontModeOnce() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        TextConverter.INSTANCE.fontMode = -1;
        app.onCreate();
        byte measured = TextConverter.INSTANCE.fontMode;
        assertTrue(measured == 0 || measured == 1);
        // Setting the opposite mode (0 becomes 1, 1 becomes 0) would make any second measurement
        // show up as a changed value.
        TextConverter.INSTANCE.fontMode = (byte) (1 - measured);
        app.onCreate();
        assertEquals(1 - measured, TextConverter.INSTANCE.fontMode);
    }

    @Test
    public void passesThroughUnlessZawgyiAndMyanmar() {
        assertNull(TextConverter.convert(null));
        // In mode 0 the escaped text below comes back unchanged.
        TextConverter.INSTANCE.fontMode = 0;
        String text = "\u1019\u103C\u1014\u103A";
        assertEquals(text, TextConverter.convert(text));
        // In mode 1, Latin letters, punctuation and digits still pass through unchanged.
        check("Hello, world 1.", "Hello, world 1.");
    }

    @Test
    public void medialRaAndEVowelGoFirst() {
        check("မြန်မာ", "\u103B\u1019\u1014\u1039\u1019\u102C",
                "ကြေး", "\u1031\u107E\u1000\u1038",
                "ခွေး", "\u1031\u1001\u103C\u1038");
    }

    @Test
    public void yaWaAndRaShapesAndAsat() {
        check("ကျွန်တော်", "\u1000\u107D\u103C\u1014\u1039\u1031\u1010\u102C\u1039",
                "ကြို", "\u1080\u1000\u102D\u1033",
                "ကြွ", "\u1082\u1000\u103C");
    }

    @Test
    public void kinzi() {
        check("သင်္ချိုင်း", "\u101E\u1001\u103A\u108B\u1033\u1004\u1039\u1038",
                "အင်္ကျီ", "\u1021\u1000\u103A\u108C");
    }

    @Test
    public void stackedConsonants() {
        check("ကမ္ဘာ", "\u1000\u1019\u107B\u102C",
                "သတ္တု", "\u101E\u1010\u1071\u1033",
                "ဥက္ကဋ္ဌ", "\u1025\u1000\u1060\u1092");
    }

    @Test
    public void otherForms() {
        check("ပေါ်", "\u1031\u1015\u105A",
                "ပြဿနာ", "\u103B\u1015\u1086\u1014\u102C",
                "၎င်း", "\u104E",
                "ဦး", "\u1026\u1038",
                "နှင့်", "\u108F\u103D\u1004\u1037\u1039",
                "ရှု", "\u1090\u1088",
                "ပဉ္စမ", "\u1015\u106A\u1065\u1019");
    }

    @Test
    public void sentence() {
        check("မြန်မာနိုင်ငံသည် ကမ္ဘာပေါ်တွင် ရှိသည်။",
                "\u103B\u1019\u1014\u1039\u1019\u102C\u108F\u102D\u102F\u1004\u1039\u1004\u1036\u101E\u100A\u1039 "
                + "\u1000\u1019\u107B\u102C\u1031\u1015\u105A\u1010\u103C\u1004\u1039 "
                + "\u101B\u103D\u102D\u101E\u100A\u1039\u104B");
    }
}
