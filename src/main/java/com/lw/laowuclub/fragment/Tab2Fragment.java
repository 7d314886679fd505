/*
 * Hosts the information screen: it sets the title, adds three tabs and hands three child fragments
 * to a FragmentController that swaps them inside R.id.frame_layout. Tab selection reaches the
 * controller through the index each tab carries, so the titles array and the fragment list must
 * stay in the same order: Tab2NewestFragment, Tab2HotFragment, then Tab2TakeFragment.
 */
package com.lw.laowuclub.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lw.laowuclub.R;
import com.lw.laowuclub.utils.FragmentController;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.WindowManagerUtil;

import java.util.ArrayList;

public class Tab2Fragment extends Fragment {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    private FragmentController fragmentController;

    private String titles[] = {"最新", "热门", "订阅"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab2, null);
        // Binding must happen before setupFragments, which writes to allTitleNameTv and tabLayout.
        ButterKnife.bind(this, view);
        WindowManagerUtil.setViewPaddingTop(view.findViewById(R.id.all_title_linear), getActivity());
        setupFragments();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reports the key "b_1000" each time this screen is shown again after being hidden;
            // the first display does not pass through onHiddenChanged.
            MobclickAgentUtil.setMobclickAgent(getActivity(), "b_1000");
        }
    }

    private void setupFragments() {
        allTitleNameTv.setText("劳务资讯");
        setupTabs();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new Tab2NewestFragment());
        fragments.add(new Tab2HotFragment());
        fragments.add(new Tab2TakeFragment());
        fragmentController = new FragmentController(this, R.id.frame_layout, fragments);
        fragmentController.showFragment(0);
    }

    private void setupTabs() {
        // each tab carries its index as tag, used to pick the fragment to show
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]).setTag(i));
        }
        // Registered after the loop, so adding the tabs never calls showFragment while
        // fragmentController is still null; the first page is shown instead by the direct
        // showFragment(0) call in setupFragments.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                fragmentController.showFragment((int) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binder.
        ButterKnife.unbind(this);
    }
}
