/*
 * Abstract full-screen group: subclasses call the two init methods to build their grids, start
 * requests with httpDaoListener and implement the two hooks, which run on the render thread.
 */
package com.selvatix.video.lol.modules.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selvatix.video.lol.core.http.impl.HttpDaoListener;
import com.luxtone.lib.gdx.Page;
import com.luxtone.lib.widget.Grid;

/**
 * 左侧分类列表加右侧每行四个的视频列表, 分页状态, 网络请求的结果在渲染线程交给 mOnLoaded / mOnError.
 */
public abstract class GridBaseGroup extends Group {

	protected Grid categoryGrid, videoGrid;
	protected int categoryWidth = 300;
	/**
	 * Paging state kept for subclasses; pagenum is 1-based.
	 */
	protected int pagesize = 20, pagenum = 1;
	protected boolean isScroll;
	protected int totalCount;

	protected HttpDaoListener<String> httpDaoListener = new HttpDaoListener<String>() {

		@Override
		public void onLoaded(final String result, Object tag) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					mOnLoaded(result);
				}
			});
		}

		@Override
		public void onError(final int statusCode, final Object tag) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					mOnError(statusCode, tag);
				}
			});
		}
	};

	public GridBaseGroup(Page page) {
		super(page);
		// Fixed 1920x1080 design area, independent of the page's scaled height.
		setSize(1920, 1080);
	}

	/** 左侧分类列表: 一列, 每项高 78 */
	protected void initCategoryList() {
		// Each grid stays null until its init method runs.
		categoryGrid = new Grid(getPage());
		categoryGrid.setOrientation(0);
		categoryGrid.setRowNum(1);
		// Room for ten rows of 78, so 780 high.
		categoryGrid.setSize(categoryWidth, 78 * 10);
		categoryGrid.setPosition(60, 60);
	}

	/** 右侧视频列表: 每行四个 381x270 */
	protected void initGameContentGrid() {
		videoGrid = new Grid(getPage());
		videoGrid.setOrientation(0);
		videoGrid.setRowNum(4);
		// 1524 by 810: four columns of 381 and three rows of 270.
		videoGrid.setSize(381 * 4, 270 * 3);
		// Starts 20 px right of the category list: 60 + 300 + 20 = 380 by default; categoryWidth
		// is read here, so set it before calling.
		videoGrid.setPosition(60 + categoryWidth + 20, 60);
	}

	protected abstract void mOnLoaded(String result);

	protected abstract void mOnError(int statusCode, Object tag);
}
