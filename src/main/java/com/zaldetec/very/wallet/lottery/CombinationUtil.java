package com.zaldetec.very.wallet.lottery;

/** Utility class to calculate the total amount of bets in various Chinese lottery games. */
public final class CombinationUtil {

    /** Calculate the total bet amount of 6R1B games.
     *
     * @param r is the size of the list of selected red ball.
     * @param b is the size of the list of selected blue ball.
     *
     * @return the total bet amount of 6R1B games in the input parameters we given.
     * */
    public static int combinationSix(int r, int b) {
        // Computes C(r,6) times C(b,1). For example, r=7 and b=2 gives 7 × 2 = 14 bets.
        int i;
        int mr = 1;
        // With r below 6, the product passes through zero and gives 0 bets.
        for (i = r; i > r - 6; --i)
            mr *= i;
        int m = 1;
        for (i = 1; i <= 6; ++i)
            m *= i;
        // Division is exact, but the int product r·…·(r−5) overflows when r is large.
        int bd = mr / m;
        int mb = 1;
        for (i = b; i > b - 1; --i)
            mb *= i;
        m = 1;
        for (i = 1; i <= 1; ++i)
            m *= i;
        int bb = mb / m;
        return bd * bb;
    }

    /** Calculate the total bet amount of mixed D6B1 games.
     *
     * @param d is the size of the list of selected dan ball.
     * @param r is the size of the list of selected red ball.
     * @param b is the size of the list of selected blue ball.
     *
     * @return the total bet amount of mixed D6B1 games in the input parameters we given.
     * */
    public static int combinationMixedThree(int d, int r, int b) {
        // Computes C(r, 6−d) times b. For example, d=2, r=6 and b=1 gives C(6,4) = 15 bets.
        int i;
        int mr = 1;
        for (i = r; i > r - (6 - d); --i)
            mr *= i;
        int m = 1;
        for (i = 1; i <= 6 - d; ++i)
            m *= i;
        int bd = mr / m;
        return bd * b;
    }

    /** Calculate the total bet amount of mixed 5R2B games.
     *
     * @param dr is the size of the list of selected dan ball of red.
     * @param r is the size of the list of selected red ball.
     * @param db is the size of the list of selected dan ball of blue.
     * @param b is the size of the list of selected blue ball.
     *
     * @return the total bet amount of mixed 5R2B games in the input parameters we given.
     * */
    public static int combinationMixedFour(int dr, int r, int db, int b) {
        // Computes C(r, 5−dr) times C(b, 2−db). For example, dr=1, r=5, db=0 and b=3 gives 5 × 3 =
        // 15 bets.
        int i;
        int mr = 1;
        for (i = r; i > r - (5 - dr); --i)
            mr *= i;
        int m = 1;
        for (i = 1; i <= 5 - dr; ++i)
            m *= i;
        int bd = mr / m;
        int mb = 1;
        for (i = b; i > b - (2 - db); --i)
            mb *= i;
        m = 1;
        for (i = 1; i <= 2 - db; ++i)
            m *= i;
        int bb = mb / m;
        return bd * bb;
    }

    /** Calculate the total bet amount of 5R2B games.
     *
     * @param d is the size of the list from which 5 balls are chosen.
     * @param r is the size of the list from which 2 balls are chosen.
     *
     * @return the total bet amount of 5R2B games in the input parameters we given.
     * */
    public static int combinationFive(int d, int r) {
        // Computes C(d,5) times C(r,2). For example, d=6 and r=3 gives 6 × 3 = 18 bets; below 5 or
        // 2 the result is 0.
        int i;
        int mr=1;
        for (i = d; i > d - 5; --i)
            mr *= i;
        int m=1;
        for (i = 1; i <= 5; ++i)
            m *= i;
        int rd = mr / m;
        int mb=1;
        for (i = r; i > r - 2; --i)
            mb *= i;
        m=1;
        for (i = 1; i <= 2; ++i)
            m *= i;
        int rb = mb / m;
        return rd * rb;
    }

}
