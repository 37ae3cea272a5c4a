/*
 * Checks the pool's rules outside the game loop. cull moves sprites and releases them by mode,
 * releaseAll and obtain recycle the same objects, capacity is fixed, and updateAll draws each
 * active sprite. Only the last test needs the emulator running.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ObjectPoolTest {

    @Test
    public void cullInModeTwoReleasesAMovingSpriteWhenItLands() {
        ObjectPool pool = new ObjectPool(0, 2, 2);
        Sprite moving = pool.obtain(5, 0, 8, 8);
        moving.targetX = 0;
        moving.targetY = 3;
        moving.speed = 2;
        Sprite still = pool.obtain(9, 9, 8, 8);
        // Over two culls the sprite goes from (5,0) to (3,2), then to (1,3). y has landed but x
        // has not, so both sprites stay active.
        pool.cull();
        pool.cull();
        assertEquals(2, pool.activeList.size());
        assertEquals(1, moving.x);
        assertEquals(3, moving.y);
        // x goes from 1 to max(-1, 0) = 0, so moving lands and is released. still never moved and
        // stays, now first in the list.
        pool.cull();
        assertEquals(0, moving.x);
        assertEquals(1, pool.activeList.size());
        assertSame(still, pool.getItem(0));
        assertFalse(moving.active);
    }

    @Test
    public void cullInModeOneReleasesWhenTheCountdownRunsOutAndAnyModeReleasesInactive() {
        ObjectPool pool = new ObjectPool(0, 3, 1);
        Sprite counting = pool.obtain(0, 0, 8, 8);
        counting.life = 2;
        Sprite forever = pool.obtain(0, 0, 8, 8);
        Sprite inactive = pool.obtain(0, 0, 8, 8);
        inactive.active = false;
        // The inactive sprite is dropped on the first cull whatever its life, and counting goes
        // from 2 to 1.
        pool.cull();
        assertEquals(2, pool.activeList.size());
        // counting reaches 0 and is released. forever has life 0, so it never finishes.
        pool.cull();
        assertEquals(1, pool.activeList.size());
        assertSame(forever, pool.getItem(0));
        for (int i = 0; i < 5; i++) {
            pool.cull();
        }
        assertEquals(1, pool.activeList.size());
    }

    @Test
    public void releaseAllThenObtainReusesTheSameSprites() {
        ObjectPool pool = new ObjectPool(3, 2, 2);
        Sprite first = pool.obtain(1, 1, 8, 8);
        Sprite second = pool.obtain(2, 2, 8, 8);
        first.marked = true;
        pool.releaseAll();
        assertEquals(0, pool.activeList.size());
        assertFalse(first.active);
        // After releaseAll, obtain hands back the last released sprite first. Reuse clears marked
        // and applies the pool's type 3 and the new position.
        assertSame(second, pool.obtain(0, 0, 8, 8));
        Sprite again = pool.obtain(4, 5, 6, 7);
        assertSame(first, again);
        assertFalse(again.marked);
        assertEquals(3, again.type);
        assertEquals(4, again.x);
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void obtainPastCapacityThrows() {
        ObjectPool pool = new ObjectPool(0, 1, 2);
        pool.obtain(0, 0, 8, 8);
        // Capacity 1 holds one sprite, so a second obtain fails with an array index error instead
        // of growing the pool.
        pool.obtain(0, 0, 8, 8);
    }

    @Test
    public void resetFlagsClearsMarks() {
        ObjectPool pool = new ObjectPool(0, 2, 2);
        pool.obtain(0, 0, 8, 8).marked = true;
        pool.obtain(0, 0, 8, 8).marked = true;
        pool.resetFlags();
        assertFalse(pool.getItem(0).marked);
        assertFalse(pool.getItem(1).marked);
    }

    @Test
    public void updateAllDrawsEachActiveSprite() {
        GameCanvasTest.startGame();
        ObjectPool pool = new ObjectPool(0, 2, 2);
        pool.obtain(2, 2, 3, 3);
        pool.obtain(10, 10, 3, 3);
        Image image = Image.createImage(20, 20);
        Graphics g = image.getGraphics();
        // The running game's paint may take the field meanwhile; draw again until it did not.
        do {
            GameCanvas.graphics = g;
            pool.updateAll();
        } while (GameCanvas.graphics != g);
        int[] rgb = new int[400];
        image.getRGB(rgb, 0, 20, 0, 0, 20, 20);
        // The pixel index is row*20+column. (3,3) lies in the rectangle spanning 2..4 and (11,11)
        // in the one spanning 10..12. (7,7) is in neither, so it keeps the blank image's white.
        assertEquals(0xFFCC00, rgb[3 * 20 + 3] & 0xFFFFFF);
        assertEquals(0xFFCC00, rgb[11 * 20 + 11] & 0xFFFFFF);
        assertEquals(0xFFFFFF, rgb[7 * 20 + 7] & 0xFFFFFF);
    }
}
