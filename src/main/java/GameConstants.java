/**
 * 游戏常量和布局配置
 */
public final class GameConstants {

    /**
     * Two rows of unequal length (five and four entries), each rising in steps of 20, so code that
     * indexes them must use each row's own length.
     */
    public static final int[][] PANEL_SLOTS = {
        {48, 68, 88, 108, 128},
        {100, 120, 140, 160}
    };

    /**
     * Both base values go through ScreenUtil.scale once, during class initialisation, and stay
     * fixed from then on.
     */
    public static final int BASE_X = ScreenUtil.scale(88);
    public static final int BASE_Y = ScreenUtil.scale(70);

    /**
     * Seven values rising by 15 from 100 to 190, so valid indexes are 0 to 6.
     */
    public static final int[] SPEED_STEPS = {100, 115, 130, 145, 160, 175, 190};

    /**
     * These fields are public, static and not final, so any code can change them and every reader
     * sees the change.
     */
    public static int gridSize = 36;
    public static int cellSize = 22;
    public static int startX = 48;
    public static int startY = 60;
    public static int limitX = 135;
    public static int limitY = 147;
    public static int stepCount = 3;
    public static int padding = 20;
    public static int margin = 15;
    public static int minGap = 5;
    public static int offset = 25;
    public static int lineWidth = 4;
    public static int maxX = 171;
    public static int spacing = 5;

    /**
     * Eight entries, valid indexes 0 to 7.
     */
    public static final int[] SLOT_OFFSETS = {34, 51, 68, 85, 103, 119, 136, 153};

    /**
     * Row lengths grow by two per row (4, 6, 8), so row i holds 2i+4 values.
     */
    public static final int[][] LAYOUT_A = {
        {40, 180, 132, 180},
        {30, 180, 90, 180, 150, 180},
        {44, 180, 132, 180, 44, 195, 132, 195}
    };

    public static final int[] SIZES = {113, 103, 94, 85, 74};

    /**
     * Row lengths are 4, 8, 12 and 16, four more per row.
     */
    public static final int[][] LAYOUT_B = {
        {26, 65, 114, 65},
        {5, 65, 46, 65, 96, 65, 136, 65},
        {5, 35, 46, 35, 5, 88, 96, 35, 136, 35, 96, 88},
        {5, 35, 46, 35, 5, 88, 46, 88, 96, 35, 136, 35, 96, 88, 136, 88}
    };

    /**
     * In all three rows every second value is 163.
     */
    public static final int[][] LAYOUT_C = {
        {47, 163, 107, 163},
        {32, 163, 77, 163, 122, 163},
        {23, 163, 59, 163, 95, 163, 131, 163}
    };

    // 以下布局数据仅为局部变量，未被使用
    static {
        int[][] layoutSmall = {{58, 118}, {43, 88, 133}, {24, 66, 110, 152}};
        int[][] layoutD = {
            {60, 120, 128, 120},
            {30, 120, 98, 120, 166, 120},
            {15, 120, 70, 120, 125, 120, 180, 120},
            {15, 60, 70, 60, 125, 60, 180, 60, 15, 140},
            {30, 60, 98, 60, 166, 60, 30, 140, 98, 140, 166, 140},
            {15, 60, 70, 60, 125, 60, 180, 60, 15, 140, 70, 140, 125, 140},
            {15, 60, 70, 60, 125, 60, 180, 60, 15, 140, 70, 140, 125, 140, 180, 140}
        };
    }

    /**
     * Five values spaced 22 apart, from 44 to 132.
     */
    public static final int[] COLUMN_X = {44, 66, 88, 110, 132};

    /**
     * Like the earlier group, these are mutable statics that all code shares.
     */
    public static int heightA = 58;
    public static int heightB = 30;
    public static int widthA = 20;
    public static int widthB = 18;
    public static int widthC = 12;
    public static int widthD = 10;
    public static int rowGap = 28;
    public static int limitY2 = 150;
    public static int countG = 3;
    public static int rowStart = 28;
    public static int rowEnd = 152;
    public static int countJ = 3;
    public static int rowHeight = 60;
    public static int limitL = 190;
    public static int zero = 0;

    /**
     * Row i holds i+2 values, from two in row 0 to six in row 4.
     */
    public static final int[][] GRID_LAYOUTS = {
        {58, 118},
        {48, 88, 128},
        {28, 68, 108, 148},
        {28, 58, 88, 118, 148},
        {13, 43, 73, 103, 133, 163}
    };

    public static final int[][] TRIPLES = {
        {70, 50, 100},
        {60, 50, 110},
        {45, 50, 130}
    };

    /**
     * Unlike the other arrays here, every one of these eight literals goes through
     * ScreenUtil.scale, once, when the class is initialised.
     */
    public static final int[] PAIRS = {
        ScreenUtil.scale(55), ScreenUtil.scale(130),
        ScreenUtil.scale(120), ScreenUtil.scale(130),
        ScreenUtil.scale(88), ScreenUtil.scale(170),
        ScreenUtil.scale(88), ScreenUtil.scale(110)
    };

    public static final int[][] RANGES = {
        {55, 120},
        {110, 170}
    };

    /**
     * Twelve entries, where the first eight rise by 4 from 8 to 36.
     */
    public static final int[] DELTAS = {8, 12, 16, 20, 24, 28, 32, 36, 39, 38, 41, 40};
}
