/*
 * Item-click listener for the balance list; it keeps a reference to BalanceListActivity but does
 * nothing when an item is tapped.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;
import android.widget.AdapterView;

final class BalanceListItemClick
  implements AdapterView.OnItemClickListener
{
  final BalanceListActivity activity;
  
  BalanceListItemClick(BalanceListActivity listActivity)
  {
	  activity = listActivity;
  }
  
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
  }
}
