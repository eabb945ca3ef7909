/*
 * Builds the video home page as a five-item action bar above a five-section view pager. Focusing
 * an action bar item moves the pager to the section at the same index. It also picks which named
 * section actor focus goes to on the down key. Turning the pager moves the action bar selection
 * back. The static isIndexPage flag is set true in onResume and false in onPause, and
 * onBackKeyDown reads it to choose between showing the exit dialog and the default back handling.
 */
package com.selvatix.video.lol.modules.index;

import android.content.Context;
import android.os.Bundle;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selvatix.video.lol.R;
import com.selvatix.video.lol.modules.base.BasePage;
import com.selvatix.video.lol.modules.base.KyxLabel;
import com.selvatix.video.lol.modules.exit.DialogGroup;
import com.selvatix.video.lol.modules.hero.HeroPager;
import com.luxtone.lib.gdx.Dialog;
import com.luxtone.lib.widget.ActionBar;
import com.luxtone.lib.widget.v4.ViewPager;

/**
 * 应用的视频首页
 */
public class KyxVideoIndexPage extends BasePage {

	private ViewPager viewPager;
	private ActionBar mActionBar;
	private Context mContext;
	/**
	 * Gap between the top of the page and the bar; setPosition subtracts it and the bar height
	 * from mHeight because scene2d y grows upward from the bottom.
	 */
	private int headTopMargin = 120;
	private int topMarginLeft = 180;
	private int actionBarHeight = 75;//ActionBar高度
	private int vpHeight = 1080;
	private int abFocusWidth = 180;
	private int mActionBarSpaceWidth = 140;
	private Dialog dialogExit;
	private int abTitleSize = 40;
	/**
	 * Static, so it is shared by every instance and read by onBackKeyDown.
	 */
	public static boolean isIndexPage = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mContext = getActivity();
		initActionBar();
		initViewPager();
	}
	
	private void initViewPager() {
		viewPager = new ViewPager(this);
		viewPager.setSize(mWidth, vpHeight);
		RecommendView recommendView = new RecommendView(this,1);
		HeroPager heroPager = new HeroPager(this,mContext);
		TeacherPager teacherPager = new TeacherPager(this,mContext);
		MatchPager matchPager = new MatchPager(this,mContext);
		CollectionPager collectionPager = new CollectionPager(this,mContext);
		
		viewPager.addSection(recommendView);
		viewPager.addSection(heroPager);
		viewPager.addSection(teacherPager);
		viewPager.addSection(matchPager);
		viewPager.addSection(collectionPager);
		// The action bar's down targets
		heroPager.setName("mine_collection1");
		teacherPager.setName("mine_collection2");
		matchPager.setName("mine_collection3");
		collectionPager.setName("mine_collection4");
		
		viewPager.commit();
		viewPager.setSection(0);		
		viewPager.setOnSectionChangeListener(onSectionChangeListener);
		viewPager.setTransform(false);
		viewPager.setFocusAble(false);
		addActor(viewPager);
		
	}
	

	/**
	 * 初始化actionBar
	 */
	private void initActionBar() {
		mActionBar = new ActionBar(this);
		mActionBar.name("mActionBar");
		mActionBar.setNextFocusRight("mActionBar");
		mActionBar.setNextFocusLeft("mActionBar");
		// Initial down target matches the first section, which setSection(0) shows first.
		mActionBar.setNextFocusDown("collect");
        
		mActionBar.configFocusImage(R.drawable.actionbar_focus_bg, abFocusWidth, actionBarHeight);
		
		mActionBar.setSpaceWidth(mActionBarSpaceWidth);
		// Room for five focus-width slots plus 200 extra, giving 180*5+200 = 1100.
		mActionBar.setSize(abFocusWidth*5+200, actionBarHeight);
		// With an mHeight of 1080 the bar's bottom sits at 1080 - 120 - 75 = 885, so its top edge
		// is 120 below the page top.
		mActionBar.setPosition(topMarginLeft, mHeight - headTopMargin - actionBarHeight);
		mActionBar.setItemFocusChangeListener(new ActionBar.ItemFocusChangeListener() {

			@Override
			public void onItemFocusChanged(Actor actor, int position,
					boolean isFocused) {
				// Skips setSection when the focused item already matches the shown section.
				if (position != viewPager.getSection()) {
					viewPager.setSection(position);
				}
				
				// The cast relies on every bar item being a KyxLabel, which addActionBarItem
				// ensures; a label matching none of the five texts leaves the previous down target
				// in place.
				if (getActivity().getString(R.string.action_bar_index).equals(((KyxLabel)actor).getText().toString())) {
					mActionBar.setNextFocusDown("collect");
				} else if (getActivity().getString(R.string.action_bar_match).equals(((KyxLabel)actor).getText().toString())) {
					mActionBar.setNextFocusDown("mine_collection1");
				} else if (getActivity().getString(R.string.action_bar_narrate).equals(((KyxLabel)actor).getText().toString())) {
					mActionBar.setNextFocusDown("mine_collection2");
				} else if (getActivity().getString(R.string.action_bar_logbuch).equals(((KyxLabel)actor).getText().toString())) {
					mActionBar.setNextFocusDown("mine_collection3");
				} else if (getActivity().getString(R.string.action_bar_collection).equals(((KyxLabel)actor).getText().toString())) {
					mActionBar.setNextFocusDown("mine_collection4");
				}
			}
		});

		// Item order must match the order sections are added in initViewPager, because the focus
		// position is used directly as the section index.
		addActionBarItem(mContext.getString(R.string.action_bar_index));
		addActionBarItem(mContext.getString(R.string.action_bar_match));
		addActionBarItem(mContext.getString(R.string.action_bar_narrate));
		addActionBarItem(mContext.getString(R.string.action_bar_logbuch));
		addActionBarItem(mContext.getString(R.string.action_bar_collection));
        addActor(mActionBar);

	}
	
	private void addActionBarItem(String text) {
		KyxLabel item=new KyxLabel(this);
		item.setText(text);
		item.setSize(actionBarHeight, actionBarHeight);
		item.setTextSize(abTitleSize);
		item.setAlignment(1);
		mActionBar.addActor(item);
	}

	ViewPager.OnSectionChangeListener onSectionChangeListener=new ViewPager.OnSectionChangeListener() {
		
		@Override
		public void onSectionChange(int position) {
			// Keeps the bar's highlighted item in step when the pager changes section by itself.
			mActionBar.setSelectIndex(position);
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		KyxVideoIndexPage.isIndexPage = true;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		KyxVideoIndexPage.isIndexPage = false;
	}
	
	/****** 关闭应用弹框 ******/
	private void showDialogExit() {
		// A new DialogGroup is built and added to the page on every call.
		dialogExit = new DialogGroup(page);
		dialogExit.setFocusAble(true);
		addActor(dialogExit);
		dialogExit.show();
	}
	
	@Override
	public boolean onBackKeyDown() {
		// Returns true after showing the dialog so the back key is consumed; otherwise the base
		// page's result is returned.
		boolean flag = true;
			if(KyxVideoIndexPage.isIndexPage){//首页
				showDialogExit();
			}else{
				flag = super.onBackKeyDown();
			}
		return flag;
	}
}
