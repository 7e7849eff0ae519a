/*
 * Holds one goods-list row's data, an item's id, title, price and its SlideView, tied to the
 * owning GoodsListActivity.
 */
package com.zaldetec.very.wallet.veryshop;

import com.zaldetec.very.wallet.view.SlideView;

/**
 * goods 中ListView的ViewHolder
 */
public final class GoodsItemHolder{

    final GoodsListActivity listActivity;
    public String goodsId;
    public String goodsTitle;
    public String goodsPrice;
    public SlideView slideView;

    public GoodsItemHolder(GoodsListActivity goodsListActivity) {
        listActivity = goodsListActivity;
    }
}
