/*
 * Hosts two child fragments behind a pair of tab labels and swaps them into tab_content as the
 * tabs are clicked. Subclasses supply the two fragments and the string resource ids for the title
 * and tabs. Fragments are created on first need and kept in fields. The right tab is shown first
 * when the activity intent carries showRightTab as true, and the left tab otherwise.
 * currentFragment records what is shown, so clicking the active tab does nothing.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.ui.views.TitleViews;

public abstract class BaseTabFragment extends BaseFragment {
	
	TextView leftTabText;
	TextView rightTabText;
	TitleViews titleViews;
	BaseFragment leftFragment;
	BaseFragment rightFragment;
	/**
	 * Set by replaceFragment and compared by identity in both click handlers.
	 */
	BaseFragment currentFragment;
	/**
	 * Once setNewCreateRight sets this, nothing clears it, so every later switch to the right tab
	 * asks getRightTabFragment for a new fragment.
	 */
	boolean isNewCreateRight = false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.tab_fragment, null);
		titleViews = (TitleViews) view.findViewById(R.id.titleview);
		leftTabText = (TextView) view.findViewById(R.id.left_text);
		rightTabText = (TextView) view.findViewById(R.id.right_text);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		titleViews.setOnClickListener(this);
		titleViews.setTitleText(getTitleTabString());
		leftTabText.setText(getLeftTabString());
		leftTabText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (leftFragment == null
						|| currentFragment != leftFragment) {
					// Created lazily; when the screen opened on the right tab, this is where
					// leftFragment is first built.
					if (leftFragment == null) {
						leftFragment = getLeftTabFragment();
					}
					// The right fragment is removed before the left one replaces the container
					// contents.
					removeFragment(rightFragment);
					leftTabText.setBackgroundResource(R.drawable.tab_left_clicked);
					rightTabText
							.setBackgroundResource(R.drawable.tab_right_normal);
					replaceFragment(leftFragment);
					currentFragment = leftFragment;
				}
			}
		});
		rightTabText.setText(getRightTabString());
		rightTabText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (rightFragment == null
						|| currentFragment != rightFragment) {
					// The non-short-circuit | evaluates both sides; either a missing fragment or
					// the flag leads to a fresh fragment.
					if (rightFragment == null
							| isNewCreateRight) {
						rightFragment = getRightTabFragment();
					}
					leftTabText
					.setBackgroundResource(R.drawable.tab_left_normal);
					rightTabText
							.setBackgroundResource(R.drawable.tab_right_clicked);
					replaceFragment(rightFragment);
					currentFragment = rightFragment;
				}
			}
		});
		boolean isShowRight = false;
		if(getActivity().getIntent().getExtras() != null){
			isShowRight = getActivity().getIntent().getExtras().getBoolean("showRightTab", false);
		}
		// Only one fragment is built here; the other stays null until its tab is clicked.
		if(isShowRight){
			leftTabText
			.setBackgroundResource(R.drawable.tab_left_normal);
	        rightTabText
	            .setBackgroundResource(R.drawable.tab_right_clicked);
	        rightFragment= getRightTabFragment();
	        replaceFragment(rightFragment);
		}else{
			leftTabText
			.setBackgroundResource(R.drawable.tab_left_clicked);
	        rightTabText
	            .setBackgroundResource(R.drawable.tab_right_normal);
	        leftFragment = getLeftTabFragment();
	        replaceFragment(leftFragment);
		}
		super.onViewCreated(view, savedInstanceState);
	}
	

	private void replaceFragment(BaseFragment fragement) {
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.tab_content, fragement);
		// commitAllowingStateLoss lets the swap run even after the activity has saved its state,
		// and such a change may be lost if the activity is restored.
		ft.commitAllowingStateLoss();
		currentFragment = fragement;
	}
	
	private void removeFragment(BaseFragment fragement) {
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		ft.remove(fragement);
		ft.commit();
	}
	
	public void setNewCreateRight(){
		this.isNewCreateRight = true;
	}
	
	public abstract BaseFragment getLeftTabFragment();
	
	public abstract BaseFragment getRightTabFragment();
	
	/**
	 * These getters return string resource ids, which are passed to setText as resources.
	 */
	public abstract int getLeftTabString();
	
	public abstract int getRightTabString();
	
	public abstract int getTitleTabString();
	

}
