/*
 * Checks scale's integer arithmetic at two widths and that, on the emulated 240-pixel screen,
 * BASE_X lands at the middle of the canvas.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScreenUtilTest {

    @Test
    public void scaleFollowsTheWidth() {
        ScreenUtil.width = 176;
        assertEquals(55, ScreenUtil.scale(55));
        ScreenUtil.width = 352;
        assertEquals(110, ScreenUtil.scale(55));
    }

    @Test
    public void baseXIsTheMiddleOfTheCanvas() {
        GameCanvasTest.startGame();
        assertEquals(240, GloftBRC3.gameCanvas.getWidth());
        assertEquals(120, GameConstants.BASE_X);
    }
}
