/*
 * On every startApp the MIDlet shows one shared GameCanvas, and only the first call creates it,
 * links it back to the MIDlet and starts its thread. Later calls, such as after a pause, just show
 * it again.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * 游戏主类
 */
public final class GloftBRC3 extends MIDlet {
    static GameCanvas gameCanvas = null;
    static Display display = null;

    public final void startApp() {
        if (display == null) {
            display = Display.getDisplay(this);
        }
        if (gameCanvas == null) {
            // 创建游戏画布
            gameCanvas = new GameCanvas();
            GameCanvas.midlet = this;
            // 显示游戏画布
            display.setCurrent(gameCanvas);
            // 启动游戏线程
            new Thread(gameCanvas).start();
            return;
        }
        display.setCurrent(gameCanvas);
    }

    public final void pauseApp() {
    }

    public final void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }
}
