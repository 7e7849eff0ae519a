/*
 * Fragment that only inflates near_layout and keeps its hosting activity as the context; its other
 * lifecycle overrides just call the superclass.
 */
package com.zaldetec.very.wallet.main;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldetec.very.wallet.R;

public class NearIntroduceFragment extends Fragment
{

    Context context;

    public NearIntroduceFragment()
    {
        lastClickTime = 0L;
    }

    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Context is taken in onCreate, where getActivity() returns the activity the fragment is
        // attached to.
        context = getActivity();
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        return layoutinflater.inflate(R.layout.near_layout, viewgroup, false);
    }

    public void onResume()
    {
        super.onResume();
    }

    private long lastClickTime;
}
