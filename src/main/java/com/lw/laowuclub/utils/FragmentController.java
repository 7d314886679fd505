/*
 * Switches which child fragment of a host fragment is visible in one container, adding each
 * fragment on its first show and hiding the one shown before. Fragments are tagged with their list
 * index as a string, so the list order must stay fixed.
 */
package com.lw.laowuclub.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentController {

	private FragmentManager fm;
	private int containerId;
	private int position = 0;
	private ArrayList<Fragment> fragments;

	public FragmentController(Fragment fragment, int containerId, ArrayList<Fragment> fragments) {
		super();
		this.containerId = containerId;
		this.fragments = fragments;
		fm = fragment.getChildFragmentManager();
	}

	public void showFragment(int position) {
		// The old position is hidden in its own committed transaction before the new one is added
		// or shown.
		hideFragment();
		FragmentTransaction ft = fm.beginTransaction();
		if (fm.findFragmentByTag("" + position) == null) {
			ft.add(containerId, getFragment(position), position + "");
		} else {
			ft.show(getFragment(position));
		}
		ft.commit();
		this.position = position;
	}

	public void hideFragment() {
		if (fm.findFragmentByTag(position + "") != null) {
			FragmentTransaction ft = fm.beginTransaction();
			ft.hide(getFragment(position));
			ft.commit();
		}
	}

	public Fragment getFragment(int position) {
		return fragments.get(position);
	}

}
