/*
 * Runs the game: whenever no sprite is active, the loop refills the pool with one sprite per
 * target pair, then each frame culls, paints synchronously and sleeps 50 ms. paint clears the
 * screen and draws through the pool, and a key press ends the loop, which disposes the pool and
 * destroys the MIDlet.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * 游戏画布
 * Creates the sprite pool and runs the game loop on the thread GloftBRC3 starts.
 */
public final class GameCanvas extends Canvas implements Runnable {
    static GloftBRC3 midlet;              // 主类, destroyed when the loop ends
    static Graphics graphics;             // 当前绘制用的 Graphics, read by Sprite.refresh
    ObjectPool pool;                      // 精灵对象池
    /**
     * volatile so that the loop thread sees the write keyPressed makes on the event thread.
     */
    volatile boolean running = true;      // 游戏循环是否继续

    public GameCanvas() {
        // GameConstants scales its values once, when it loads, so the width goes first.
        ScreenUtil.width = getWidth();
        // Mode 2: a moving sprite is released when it reaches its target.
        this.pool = new ObjectPool(0, GameConstants.PAIRS.length / 2, 2);
    }

    /**
     * 游戏循环
     */
    public void run() {
        while (this.running) {
            if (this.pool.activeList.size() == 0) {
                for (int i = 0; i < GameConstants.PAIRS.length; i += 2) {
                    Sprite sprite = this.pool.obtain(GameConstants.BASE_X, GameConstants.BASE_Y, 8, 8);
                    sprite.targetX = GameConstants.PAIRS[i];
                    sprite.targetY = GameConstants.PAIRS[i + 1];
                    sprite.speed = 2;
                }
            }
            this.pool.cull();
            repaint();
            // Blocks until paint has run, so drawing finishes before the sleep and the next cull.
            serviceRepaints();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
        this.pool.dispose();
        midlet.destroyApp(true);
    }

    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        // Set before updateAll, because Sprite.refresh draws through this static field rather than
        // a parameter.
        graphics = g;
        this.pool.updateAll();
    }

    /**
     * 按任意键退出
     */
    protected void keyPressed(int keyCode) {
        this.running = false;
    }
}
