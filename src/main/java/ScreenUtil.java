/**
 * 屏幕适配工具
 * GameConstants' layouts are drawn for a screen 176 pixels wide; scale maps them to the canvas.
 */
public final class ScreenUtil {
    /**
     * 画布宽度. GameCanvas sets it before GameConstants first loads.
     */
    public static int width = 176;

    /**
     * 按画布宽度缩放
     * @param v 176 像素宽屏幕上的值
     * @return 画布上的值
     */
    public static int scale(int v) {
        return v * width / 176;
    }
}
