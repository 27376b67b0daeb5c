/*
 * Launches the stub game through Knot with screen names as arguments and captures what it prints.
 * It then checks the y of each background and content draw over eight frames.
 */
package quarenor.smoothgui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.loader.Knot;
import org.junit.jupiter.api.Test;

class SmoothGuiTest {
    /**
     * One zero per frame, because the stub client renders each screen eight times.
     */
    private static final List<Double> STILL = List.of(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);

    /** The y of each draw, by screen and kind, e.g. "class_446 content". */
    private static Map<String, List<Double>> run(String... args) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            Knot.main(args);
        } finally {
            System.setOut(out);
        }
        Map<String, List<Double>> ys = new HashMap<>();
        String screen = null;
        for (String line : printed.toString().split("\\R")) {
            String[] draw = line.split(" y=");
            // A line starting with class_ names the screen that the following draws belong to.
            // Frame lines have no y= part and are dropped, and "menu" is never printed.
            if (line.startsWith("class_")) screen = line;
            else if (draw.length == 2) ys.computeIfAbsent(screen + " " + draw[0], key -> new ArrayList<>()).add(Double.valueOf(draw[1]));
        }
        return ys;
    }

    private static void assertSlidesIntoPlace(List<Double> ys) {
        for (int i = 1; i < ys.size(); i++) assertTrue(ys.get(i) <= ys.get(i - 1), ys.toString());
        // With delta 1.0 the offsets are 40, about 23.1, 11.9, 5, 1.5 and 0.19, then 0 twice, so
        // index 7 is exactly 0 once ticks is capped at 6.
        assertTrue(ys.get(0) > 0.0 && ys.get(7) == 0.0, ys.toString());
    }

    @Test
    void plainScreenSlidesWholeInAWorld() throws Exception {
        Map<String, List<Double>> ys = run("class_437");
        assertEquals(ys.get("class_437 content"), ys.get("class_437 background"));
        assertSlidesIntoPlace(ys.get("class_437 content"));
    }

    @Test
    void optionScreensKeepTheirBackgroundStill() throws Exception {
        String[] screens = {"class_6599", "class_426", "class_4288", "class_5375", "class_5500", "class_443", "class_446"};
        Map<String, List<Double>> ys = run(screens);
        for (String screen : screens) {
            assertEquals(STILL, ys.get(screen + " background"), screen);
            assertSlidesIntoPlace(ys.get(screen + " content"));
        }
    }

    @Test
    void nothingMovesInTheMainMenu() throws Exception {
        Map<String, List<Double>> ys = run("menu", "class_437", "class_446");
        // There are four keys, content and background for class_437 and class_446. Knot.main
        // builds a new game class loader on each run, so no world from an earlier test carries
        // over.
        assertEquals(4, ys.size());
        ys.values().forEach(still -> assertEquals(STILL, still));
    }
}
