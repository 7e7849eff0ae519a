/*
 * Holds one ticket's game ids, flag, zhushu count and five raw ball lists whose element types go
 * unchecked.
 */
package com.zaldetec.very.wallet.entity;

import java.util.List;

public class LotteryBuyItem {
	public int game_code;
	public int game_type; // gameType : 玩法ID
	public String GameFlag;
	public int zhushu;

	public List redballs;
	public List redtwoballs;
	public List bluetwoballs;
	public List blueballs;
	public List otherballs;
}
