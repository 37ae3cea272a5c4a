/*
 * Drives the real game in a headless MicroEmulator through the start, a pause and resume, and the
 * exit by key. The tests share one game, started once per JVM, so name order fixes the run order
 * and the quitting test must come last. await polls shared state across threads, and loops counts
 * live game loops by their stack frames.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The game as MicroEmulator starts it: the start, a resume, then the exit.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameCanvasTest {

    /** Starts GloftBRC3 once in this JVM, on a screen 240 pixels wide. */
    static void startGame() {
        if (GloftBRC3.gameCanvas == null) {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
                    "--device", "org/microemu/device/default/wide.xml", "GloftBRC3"});
        }
    }

    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, then checks once more so that a late
        // success still passes.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** The threads running the game loop. */
    static int loops() {
        int n = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                // Counts frames, not threads, but each loop thread holds one run frame, so the
                // count equals the number of loops.
                if (frame.getClassName().equals("GameCanvas") && frame.getMethodName().equals("run")) {
                    n++;
                }
            }
        }
        return n;
    }

    static int distance(Sprite s) {
        // Manhattan distance to the target, which step shrinks by up to twice the speed per update
        // until it reaches 0.
        return Math.abs(s.targetX - s.x) + Math.abs(s.targetY - s.y);
    }

    @Test
    public void test1StartShowsCanvasAndMovesSprites() throws Exception {
        startGame();
        assertTrue(await(() -> GloftBRC3.display.getCurrent() == GloftBRC3.gameCanvas));
        ObjectPool pool = GloftBRC3.gameCanvas.pool;
        // Four sprites means the loop obtained one sprite for each of four target pairs.
        assertTrue(await(() -> pool.activeList.size() == 4));
        Sprite sprite = pool.getItem(0);
        assertEquals(GameConstants.PAIRS[0], sprite.targetX);
        assertEquals(GameConstants.PAIRS[1], sprite.targetY);
        int before = distance(sprite);
        // 200 ms spans about four 50 ms frames, enough for a speed-2 sprite to get closer.
        Thread.sleep(200);
        assertTrue(distance(sprite) < before);
    }

    @Test
    public void test2ResumeKeepsCanvasAndLoop() throws Exception {
        startGame();
        Canvas canvas = GloftBRC3.gameCanvas;
        MIDletAccess access = MIDletBridge.getMIDletAccess(GameCanvas.midlet);
        access.pauseApp();
        access.startApp();
        assertSame(canvas, GloftBRC3.gameCanvas);
        assertTrue(await(() -> GloftBRC3.display.getCurrent() == canvas));
        // Resuming must not start a second loop thread beside the first.
        assertEquals(1, loops());
    }

    @Test
    public void test3KeyPressQuits() throws Exception {
        startGame();
        MIDletBridge.getMIDletAccess(GameCanvas.midlet).getDisplayAccess().keyPressed(Canvas.KEY_NUM5);
        assertTrue(await(() -> loops() == 0));
        assertNull(GloftBRC3.gameCanvas.pool.activeList);
        assertNull(MIDletBridge.getMIDletContext(GameCanvas.midlet));
    }
}
