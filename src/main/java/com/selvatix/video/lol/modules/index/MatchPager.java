/*
 * Shows a category list beside a paged video grid and loads both from one video list request. The
 * constructor builds both lists and sends the first request. Each parsed response sets totalCount
 * and refills the grid adapter. Only the first response with categories builds the category list.
 * Selecting a cell in the grid's last row asks for the next page. A category click resets paging
 * and reloads page one. The inherited pagenum, isScroll and totalCount fields link the listeners
 * to mOnLoaded and mOnError, and isScroll blocks a second page request until one of them clears
 * it.
 */
package com.selvatix.video.lol.modules.index;

import android.content.Context;
import android.os.Bundle;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvatix.video.lol.core.http.ApiUrl;
import com.selvatix.video.lol.core.http.ResponseResult;
import com.selvatix.video.lol.core.http.impl.HttpRequestDao;
import com.selvatix.video.lol.core.http.utils.HttpUtils;
import com.selvatix.video.lol.modules.base.GridBaseGroup;
import com.selvatix.video.lol.modules.category.Category;
import com.selvatix.video.lol.modules.category.CategoryListAdapter;
import com.selvatix.video.lol.modules.models.KyxItem;
import com.selvatix.video.lol.modules.player.KyxVideoPlayerPage;
import com.luxtone.lib.gdx.Page;
import com.luxtone.lib.widget.AbsListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Category list plus a paged video grid for a typeid, 3 unless given. Paging state (pagenum, isScroll, totalCount)
 * is shared with GridBaseGroup.
 */
public class MatchPager extends GridBaseGroup{
	private List<Category> categories;
	private List<KyxItem> videoDatas;
	private CategoryListAdapter categoryListAdapter;
	private VideoListAdapter videoListAdapter;
	private int categoryPosition;
	/**
	 * Starts as "1" and is replaced by the appid of each clicked category.
	 */
	private String categoryid = "1";
	/**
	 * Cleared after the first response that carries categories, so later responses do not rebuild
	 * the category list.
	 */
	private boolean isfirst = true;
	/**
	 * Last selected grid position; restored when the grid regains focus and when RIGHT is pressed
	 * from the category list.
	 */
	private int contentSelect;
	private boolean isCategoryfocus = false; //区别分类列表是否有焦点
	private String typeid;
	
	public MatchPager(Page page,Context mContext) {
		this(page, mContext, "3");
	}

	public MatchPager(Page page,Context mContext,String typeid) {
		super(page);
		this.typeid = typeid;
		setSize(1920f, 1080f);
		categories = new ArrayList<Category>();
		videoDatas = new ArrayList<KyxItem>();
		initCategoryList(page);
		initGameContentGrid(page,mContext);
		
		if (videoListAdapter == null) {
			videoListAdapter = new VideoListAdapter(getPage(),mContext);
			videoGrid.setAdapter(videoListAdapter);
		}
		
		requestVideoDatas();
	}

	private void initGameContentGrid(Page page,Context mContext) {
		initGameContentGrid();
		videoGrid.setItemClickListener(new AbsListView.OnItemClickListener() {
			
			@Override
			public void onItemClick(Actor itemView, int position, AbsListView grid) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("kyxItem",videoListAdapter.getItem(position));
				getPage().startPage(KyxVideoPlayerPage.class, bundle);
			}
		});
		
		videoGrid.setOnItemSelectedChangeListener(new AbsListView.OnItemSelectedChangeListener() {
			
			@Override
			public void onSelectedChanged(int position, Actor itemView) {
				contentSelect = position;
				int count = videoListAdapter.getCount();
				// This triggers when the selection reaches the last row of a 4-column grid, more
				// items exist and no page is pending. With 10 items the last row starts at
				// 10 - 2 = 8; with 12 items it starts at 12 - 4 = 8.
				if(position>=(count-(count%4==0?4:count%4))&& count < totalCount && !isScroll){
					// pagenum is raised before the request so the query asks for the next page;
					// mOnError lowers it again if that request fails.
					pagenum++;
					isScroll = true;
					requestVideoDatas();
				}
			}
		});
		
		videoGrid.setOnHasFocusChangedListener(new AbsListView.OnHasFocusChangedListener() {
			
			@Override
			public boolean onHasFocusedChanged(boolean hasFocus) {
				if(hasFocus){
					// Restores the remembered cell instead of whatever the grid would select by
					// default.
					videoGrid.setSelection(contentSelect, true);
				}
				return false;
			}
		});
		
		addActor(videoGrid);
	}

	private void initCategoryList(Page page) {
		initCategoryList();
		categoryGrid.setOnItemSelectedChangeListener(new AbsListView.OnItemSelectedChangeListener() {
			
			@Override
			public void onSelectedChanged(int position, Actor itemView) {
				//获焦记录焦点位置
				categoryPosition = position;
			}
		});
		
		categoryGrid.setOnHasFocusChangedListener(new AbsListView.OnHasFocusChangedListener() {
			
			@Override
			public boolean onHasFocusedChanged(boolean hasFocus) {
				if(hasFocus){
					isCategoryfocus = true;
					// Restores the last focused category when focus comes back to the list.
					categoryGrid.setSelection(categoryPosition, true);
				}else{//无焦点
					isCategoryfocus = false;
				}
				return false;
			}
		});
		
		categoryGrid.setItemClickListener(new AbsListView.OnItemClickListener() {
			
			@Override
			public void onItemClick(Actor itemView, int position, AbsListView grid) {
				// Resetting isScroll makes mOnLoaded replace the grid's data and notify it, rather
				// than treat the response as another page.
				isScroll = false;
				pagenum = 1;
				// Indexes into categories, which mOnLoaded replaces with each response's list.
				categoryid = categories.get(position).getAppid();
				contentSelect = 0;
				requestVideoDatas();
			}
		});
		
		addActor(categoryGrid);
	}
	
	/**
	 * 获取数据--网络请求
	 * */
	private void requestVideoDatas() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("typeid", typeid);
		params.put("categoryid", categoryid);
		params.put("pagesize", pagesize);
		// pagesize and pagenum come from GridBaseGroup; pagenum is 1 after a category click and
		// raised by one for each extra page.
		params.put("pagenum", pagenum);
		String url = ApiUrl.video_video_list() + "?"
				+ HttpUtils.convertParams(params);
		HttpRequestDao httpRequestDao = new HttpRequestDao();
		// The response goes to the inherited httpDaoListener, not to a listener declared here.
		httpRequestDao.httpGet(url, true, httpDaoListener);
	}
	
	
	@Override
	protected void mOnLoaded(String result) {
		Gson gson = new Gson();
		ResponseResult<KyxItem, Category> appResultBundle = gson.fromJson(result,
				new TypeToken<ResponseResult<KyxItem, Category>>() {
		}.getType());
		if (null != appResultBundle) {
			// totalCount is what the selection listener compares the adapter count against before
			// asking for more.
			totalCount = appResultBundle.getTotal();
			categories = appResultBundle.getCategorys();
			videoDatas = appResultBundle.getRows();
			// isScroll tells the adapter whether this page follows the current list; only a fresh
			// list is followed by notifyDataChanged here.
			videoListAdapter.setDatas(videoDatas,isScroll);
			if(!isScroll){
				videoGrid.notifyDataChanged();
			}
			// Cleared after every parsed response so the next last-row selection can page again.
			isScroll = false;
			if (isfirst && null != categories) {
				categoryListAdapter = new CategoryListAdapter(getPage(), categories,categoryWidth);
				categoryGrid.setAdapter(categoryListAdapter);
				categoryGrid.notifyDataChanged();
				isfirst = false;
			}
		}
	}
	
	@Override
	protected void mOnError(int statusCode, Object tag) {
		// Only a failed page request is undone, so the same page number is asked for on the next
		// attempt; a failed category or first load leaves pagenum as it is.
		if(isScroll){
			pagenum--;
			isScroll = false;
		}
	}
	
	@Override
	public boolean onKey(int keyCode) {
		boolean flag = true;
			// RIGHT from the focused category list jumps to the remembered grid cell and consumes
			// the key; with an empty grid it falls through to the default handling.
			if(keyCode == Keys.RIGHT && isCategoryfocus && videoListAdapter.getCount()!=0){
				videoGrid.setSelection(contentSelect, true);
			}else{
				flag = super.onKey(keyCode);
			}
		return flag;
	}
}
