/*
 * Shows the shop introduction layout inside a fragment and keeps the host activity from onCreate
 * as hostContext; it sets no listeners and loads no data.
 */
package com.zaldetec.very.wallet.main;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldetec.very.wallet.R;

public class ShopIntroduceFragment extends Fragment {
	Context hostContext;
	private long lastClickTime = 0;
 
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().findViewById(R.id.shop_show);
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.shop_show_layout, container, false);
    }
    
    @Override
    public void onResume(){
      super.onResume();
	
    }

 
	
  
}
