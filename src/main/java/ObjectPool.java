/*
 * Keeps a fixed set of Sprite objects made up front and moves them between a free list and an
 * active list instead of allocating new ones. obtain takes the head of the free list, and cull
 * updates every active sprite and then returns the ones that are done, judged by each sprite's
 * releaseMode. The pool never grows, and after dispose both lists are null, so any further call
 * throws NullPointerException.
 */
import java.util.Vector;

/**
 * 对象池
 * 管理游戏对象的内存复用
 */
public final class ObjectPool {
    public Vector freeList;       // 空闲列表
    public Vector activeList;     // 活动列表
    public int type;              // 对象类型
    public int capacity;          // 池容量
    public int releaseMode;       // 回收方式

    /**
     * 构造函数
     * @param type 对象类型
     * @param capacity 容量
     * @param releaseMode 回收方式
     */
    public ObjectPool(int type, int capacity, int releaseMode) {
        this.type = type;
        this.capacity = capacity;
        this.releaseMode = releaseMode;
        init();
    }

    /**
     * 初始化池
     */
    private void init() {
        // Both Vectors are sized to capacity, and all capacity sprites are built here and put on
        // the free list.
        this.freeList = new Vector(this.capacity);
        this.activeList = new Vector(this.capacity);
        for (int i = 0; i < this.capacity; i++) {
            Sprite sprite = new Sprite();
            this.freeList.addElement(sprite);
        }
    }

    /**
     * 释放资源
     */
    public final void dispose() {
        this.freeList.removeAllElements();
        this.activeList.removeAllElements();
        this.activeList = null;
        this.freeList = null;
    }

    /**
     * 获取对象
     * @param x X坐标
     * @param y Y坐标
     * @param w 宽度
     * @param h 高度
     * @return 精灵对象
     */
    public final Sprite obtain(int x, int y, int w, int h) {
        // No more than capacity sprites may be out at once, because elementAt(0) on an empty free
        // list throws ArrayIndexOutOfBoundsException.
        Sprite sprite = (Sprite) this.freeList.elementAt(0);
        this.freeList.removeElementAt(0);
        this.activeList.addElement(sprite);
        sprite.reset();
        sprite.type = this.type;
        sprite.active = true;
        sprite.releaseMode = this.releaseMode;
        sprite.init(this.type, x, y, w, h);
        return sprite;
    }

    /**
     * 释放对象
     * @param sprite 要释放的对象
     */
    private void release(Sprite sprite) {
        // Linear search over the active list that stops at the first match; a sprite that is not
        // in the list is ignored.
        for (int i = 0; i < this.activeList.size(); i++) {
            Sprite candidate = (Sprite) this.activeList.elementAt(i);
            if (candidate.equals(sprite)) {
                this.freeList.addElement(sprite);
                candidate.active = false;
                this.activeList.removeElementAt(i);
                return;
            }
        }
    }

    /**
     * 释放所有对象
     */
    public final void releaseAll() {
        // The loop runs backwards because release removes entries from activeList, so a forward
        // index would skip the element that moves into the freed slot.
        for (int i = this.activeList.size() - 1; i >= 0; i--) {
            release((Sprite) this.activeList.elementAt(i));
        }
    }

    /**
     * 更新所有活动对象并回收已结束的对象
     */
    public final void cull() {
        // Every active sprite is updated before any of them are released, so the release checks
        // below see the state after this tick.
        for (int i = 0; i < this.activeList.size(); i++) {
            Sprite sprite = (Sprite) this.activeList.elementAt(i);
            sprite.update();
        }
        // The loop runs backwards for the same reason as in releaseAll. A sprite released by one
        // check has active set to false, so the last check calls release again, and that call
        // finds no match and does nothing.
        for (int i = this.activeList.size() - 1; i >= 0; i--) {
            Sprite sprite = (Sprite) this.activeList.elementAt(i);
            if (sprite.releaseMode == 1 && sprite.finished) {
                release(sprite);
            }
            // Mode 2 frees a sprite that is moving (speed not 0) and has reached its target on
            // both axes.
            if (sprite.releaseMode == 2 && sprite.speed != 0 && sprite.x == sprite.targetX && sprite.y == sprite.targetY) {
                release(sprite);
            }
            if (!sprite.active) {
                release(sprite);
            }
        }
    }

    /**
     * 获取指定索引的对象
     * @param index 索引
     * @return 精灵对象
     */
    public final Sprite getItem(int index) {
        // An index past the end gives null, but a negative index throws from elementAt.
        if (index >= this.activeList.size()) {
            return null;
        }
        return (Sprite) this.activeList.elementAt(index);
    }

    /**
     * 刷新所有活动对象
     */
    public final void updateAll() {
        for (int i = 0; i < this.activeList.size(); i++) {
            ((Sprite) this.activeList.elementAt(i)).refresh();
        }
    }

    /**
     * 重置所有对象标志
     */
    public final void resetFlags() {
        for (int i = 0; i < this.activeList.size(); i++) {
            Sprite sprite = (Sprite) this.activeList.elementAt(i);
            sprite.marked = false;
        }
    }
}
