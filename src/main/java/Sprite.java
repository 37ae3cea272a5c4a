/*
 * A pooled rectangle that moves toward its target by at most speed pixels per axis on each update.
 * It can count down a frame life that marks it finished, and it draws through GameCanvas.graphics.
 * reset blanks every field for reuse, and init sets the type, position and size and pins the
 * target to the position.
 */
import javax.microedition.lcdui.Graphics;

/**
 * 精灵
 * 由 ObjectPool 复用的游戏对象
 */
public final class Sprite {
    public int type;              // 对象类型
    public boolean active;        // 是否活动
    public int releaseMode;       // 回收方式, read by ObjectPool.cull
    public boolean finished;      // 生命结束
    public int speed;             // 每帧移动的最大距离
    public int x;                 // X坐标
    public int y;                 // Y坐标
    public int w;                 // 宽度
    public int h;                 // 高度
    public int targetX;           // 目标X坐标
    public int targetY;           // 目标Y坐标
    public int life;              // 剩余帧数, 0 means the sprite never finishes
    public boolean marked;        // 标志

    /**
     * 重置为空白精灵
     */
    public void reset() {
        this.type = 0;
        this.active = false;
        this.releaseMode = 0;
        this.finished = false;
        this.speed = 0;
        this.x = 0;
        this.y = 0;
        this.w = 0;
        this.h = 0;
        this.targetX = 0;
        this.targetY = 0;
        this.life = 0;
        this.marked = false;
    }

    /**
     * 初始化
     * The target starts at the position, so the sprite sits still until it is given a target and a speed.
     * @param type 对象类型
     * @param x X坐标
     * @param y Y坐标
     * @param w 宽度
     * @param h 高度
     */
    public void init(int type, int x, int y, int w, int h) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.targetX = x;
        this.targetY = y;
    }

    /**
     * 每帧更新: steps toward the target, landing exactly on it, and counts down its life.
     */
    public void update() {
        this.x = step(this.x, this.targetX);
        this.y = step(this.y, this.targetY);
        // A life of 2 reaches 0 on the second update and sets finished. A life of 0 is skipped, so
        // finished stays false.
        if (this.life > 0) {
            this.life--;
            if (this.life == 0) {
                this.finished = true;
            }
        }
    }

    /**
     * Moves one axis by speed without overshooting: from 1 toward 0 at speed 2 gives max(-1, 0) =
     * 0. When from equals to and speed is 0 or more, the result is to.
     */
    private int step(int from, int to) {
        if (from < to) {
            return Math.min(from + this.speed, to);
        }
        return Math.max(from - this.speed, to);
    }

    /**
     * 绘制: a filled rectangle on the Graphics that GameCanvas.paint is drawing with.
     */
    public void refresh() {
        // This stays null until GameCanvas.paint has run once, so refresh belongs inside a paint
        // pass.
        Graphics g = GameCanvas.graphics;
        g.setColor(0xFFCC00);
        g.fillRect(this.x, this.y, this.w, this.h);
    }
}
