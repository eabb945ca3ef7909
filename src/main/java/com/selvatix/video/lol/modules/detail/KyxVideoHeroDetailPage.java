/*
 * Shows one hero's detail screen: a portrait, a name line and a short intro at the top, and a
 * paged grid of the hero's videos below. onCreate builds every view first, then reads the passed
 * item's appid and requests the first page. mOnLoaded parses the JSON reply, appends its rows to
 * datas, and either fills the header and grid or, for a scroll load, hands the grown list to the
 * adapter. Selecting near the end of the grid asks for the next page, and isScroll keeps at most
 * one such request pending. Clicking the intro opens DetailDialog with its text; a click on the
 * dialog or the back key closes it.
 */
package com.selvatix.video.lol.modules.detail;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvatix.video.lol.LolApplication;
import com.selvatix.video.lol.R;
import com.selvatix.video.lol.core.http.ApiUrl;
import com.selvatix.video.lol.core.http.DetailResponseResult;
import com.selvatix.video.lol.core.http.impl.HttpRequestDao;
import com.selvatix.video.lol.core.http.utils.HttpUtils;
import com.selvatix.video.lol.modules.base.BasePage;
import com.selvatix.video.lol.modules.base.KyxLabel;
import com.selvatix.video.lol.modules.base.KyxUtil;
import com.selvatix.video.lol.modules.models.KyxHero;
import com.selvatix.video.lol.modules.models.KyxItem;
import com.selvatix.video.lol.modules.player.KyxVideoPlayerPage;
import com.luxtone.lib.gdx.OnClickListener;
import com.luxtone.lib.gdx.OnFocusChangeListener;
import com.luxtone.lib.gdx.Page;
import com.luxtone.lib.image.LoaderListener;
import com.luxtone.lib.image.PageBitmapLoader;
import com.luxtone.lib.widget.AbsListView;
import com.luxtone.lib.widget.Grid;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Layout fields are derived from mWidth and mHeight while the object initialises, so both must
 * already hold the screen size then. At 1920 by 1080 the portrait sits at (168, 721), the intro
 * block starts at x 466, and the intro block is 1920 - 168 - 466 = 1286 wide.
 */
public class KyxVideoHeroDetailPage extends BasePage implements LoaderListener{

	//==============================上方英雄基本信息====================================
	private Page mPage;
	/** 图片的宽度高度 */
	private int imgWid = 260,imgHei=260;
	/** 图片上边距 左边距 */
	private int imgTopMargin = mHeight - 99 - imgHei,imgLeftMargin = 168;
	/** 图片 */
	private Image iconImg;

	/** desc相对于屏幕左边距 */
	private int descLeftMargin = imgLeftMargin
			+ imgWid + 38;
	/** desc的宽度 高度 上边距 */
	private int descWid = mWidth - imgLeftMargin - descLeftMargin,
							descHei = 260, descTopMargin = imgTopMargin;
	
	/** 英雄名字Label */
	private KyxLabel hnLabel;
	/** 英雄名字label的高度 */
	private int hnLabelHei = 56;
	/** 英雄名字label的纵向位置 */
	private int posiHei = descHei - hnLabelHei - 10;
	/**
	 * A highlight frame behind the intro block. It is visible only while the intro label has
	 * focus, and only after the first load has filled the grid.
	 */
	private Image descBgImg;
	/** 英雄简介Label的高度 */
	private int hdcLabelHei;

	/**英雄简介 */
	private KyxLabel hdcLabel;
	/**
	 * The name given to the intro label. The click and focus listeners use it to recognise the
	 * label, and it is stored in currentActor.
	 */
	private final String HDCLABEL = "HDCLABEL";
	
	//==============================下方视频列表========================
	private LinkedList<KyxItem> datas = new LinkedList<KyxItem>();
	private Grid grid;
	/**
	 * The video count reported by the server; paging stops once the adapter holds this many.
	 */
	private int total;
	/**
	 * pagenum starts at 1 and rises by one for each further page requested while scrolling; a
	 * failed page request takes it back.
	 */
	protected int pagesize = 60, pagenum = 1;
	private HeroVideoAdapter adapter;
	private final String GRID = "GRID";
	private final String GRID_FIRST_ITEM = "GRID_FIRST_ITEM";
	/**
	 * The last selected grid position, -1 before any selection; it is restored when the grid
	 * regains focus.
	 */
	private int mPosition = -1;
	/**
	 * The grid is three rows tall (933 pixels) when LolApplication.scale equals 4/3, and two rows
	 * (622 pixels) otherwise. At width 1920, gridWid is 1920 - 159 * 2 = 1602.
	 */
	private int gridWid = mWidth - (imgLeftMargin - 9) * 2,itemHei = 311,itemWid = 406,gridHei = (LolApplication.scale == 4/3f ) ? itemHei*3:itemHei*2;
	//======================================================
	
	
	private KyxItem intentData;
	private int appid;
	private KyxHero kyxHero;
	/**
	 * True while a next-page request is pending. It is set before the request and cleared by
	 * mOnLoaded or mOnError.
	 */
	private boolean isScroll;
	private DetailDialog dialog;
	private final String DIALOG = "dialog";
	/**
	 * Stays true until a load with videos fills the grid; until then, focusing the intro does not
	 * show the highlight frame.
	 */
	private boolean isFirst = true;
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		mPage = this;
		initViews(mPage);
		initDatas(bundle);
	}

	/**
	 * With no bundle or no item, nothing is requested and the placeholder portrait stays. appid
	 * must be a decimal integer string, or parseInt throws NumberFormatException.
	 */
	private void initDatas(Bundle bundle) {
		if(bundle != null){
			intentData = (KyxItem) bundle.getSerializable("item");
			if(intentData != null){
				appid = Integer.parseInt(intentData.getAppid());
				requestVideoDatas();
			}
		}
	}

	/**
	 * Acts only when the reply carried hero info. The heading is the appellation, a middle dot and
	 * the name, and it falls back to the passed item's title when the name is empty. The intro
	 * gets a coloured heading in front of it through Html.fromHtml.
	 */
	private void setContent(Page page) {
		if(kyxHero != null){
		String iconUrl = kyxHero.getImgurl();
		setHeroIcon(page, iconUrl);
		String name = kyxHero.getName();
		String appellation = KyxUtil.clearAppellation(kyxHero.getSearchtext());
		String showName = appellation + " · " + name;
		if(TextUtils.isEmpty(name))
			showName = intentData.getTitle();
		hnLabel.setText(showName);
		String intro = kyxHero.getIntro();
		String headStr = "<font color='#ff9000'>" + getActivity().getString(R.string.kyx_d_video_linfo_head) + "</font>";
		String info_target = headStr + "   " + intro;
		hdcLabel.setText(Html.fromHtml(info_target));
		
			// When videos arrived, they go to the adapter, the first cell takes focus, and only
			// then does the intro become focusable and isFirst turn false.
			if (datas.size() != 0) {
				adapter.setDatas(datas, false);
				grid.notifyDataChanged();
				grid.getActorAtPosition(0).requestFocus();
				hdcLabel.setFocusAble(true);
				isFirst = false;
			}
		}
	}

	private void initViews(Page page) {
		
		//初始化左侧英雄头像
		iconImg = new Image(page);
		iconImg.setSize(imgWid, imgHei);
		iconImg.setPosition(imgLeftMargin, imgTopMargin);
		iconImg.setDrawableResource(R.drawable.kyx_default_img_detail1);
		page.addActor(iconImg);
		
		initHeroDesc(page);
		
		initVideoListTitle(page);

		initVideoGrid(page);
		
		// The dialog covers the whole screen and is added after every other actor, so it draws
		// over them when shown. Clicking it returns focus to the intro before hiding it.
		dialog = new DetailDialog(page, mWidth, mHeight);
		dialog.setPosition(0, 0);
		addActor(dialog);
		dialog.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(Actor v) {
				hdcLabel.requestFocus();
				dialog.setVisible(false);
			}
		});
	}

	/** 初始化"视频列表"文字 */
	private void initVideoListTitle(Page page) {
		KyxLabel hvlTitle = new KyxLabel(page);
		hvlTitle.setSize(descWid, 32);
		hvlTitle.setPosition(imgLeftMargin, imgTopMargin - 48 - 32);
		hvlTitle.setTextSize(32);
		hvlTitle.setText(getActivity().getString(R.string.kyx_d_video_list));
		hvlTitle.setAlignment(2);
		page.addActor(hvlTitle);
	}

	/** 初始化英雄视频列表 */
	private void initVideoGrid(Page page) {
		grid = new Grid(page);
		grid.setName(GRID);
		grid.setSize(gridWid + 40, gridHei + 6);
		grid.setOrientation(0);
		grid.setRowNum(4);
		// The grid's top edge meets the bottom of the 32-pixel title, which ends 48 pixels below
		// the portrait. For example, with imgTopMargin 721 and gridHei 622, the grid sits at y 721
		// - 80 - 622 - 6 = 13.
		grid.setPosition(imgLeftMargin - 20, imgTopMargin - 48 - 32 - gridHei - 6);
		grid.setItemClickListener(onItemClickListener);
		grid.setOnItemSelectedChangeListener(onItemSelectedChangeListener);
		grid.setOnHasFocusChangedListener(onHasFocusChangedListener);
		page.addActor(grid);
		adapter = new HeroVideoAdapter(page, getActivity());
		// Item sizes must be set before setAdapter, because the grid may ask for cells, and cells
		// are built with these sizes.
		adapter.setItemHei(itemHei);
		adapter.setItemWid(itemWid);
		grid.setAdapter(adapter);
	}

	/** 初始化简介 */
	private void initHeroDesc(Page page) {
		Group descGroup = new Group(page);
		descGroup.setSize(descWid, descHei);
		descGroup.setPosition(descLeftMargin, descTopMargin);
		//简介 包含 英雄名字及别称 英雄简介
		initHeroNameLabel(page,descGroup);
		// Must run before the frame below is sized, because it sets hdcLabelHei.
		initDescContent(page,descGroup);
		
		//初始化简介的背景
		int padding = 15;
		// The frame is added before descGroup so it draws beneath the labels. It reaches 15 pixels
		// past the block on each side, so its height is 149 + 30 = 179.
		descBgImg = new Image(page);
		descBgImg.setVisible(false);
		descBgImg.setPosition(descLeftMargin - padding, descTopMargin - padding);
		descBgImg.setSize(descWid + padding * 2,hdcLabelHei + padding * 2);
		descBgImg.setDrawableResource(R.drawable.kyx_selector_menu_bg);
		page.addActor(descBgImg);
		
		page.addActor(descGroup);
		
	}

	private void initDescContent(Page page,Group descGroup) {
		hdcLabel = new KyxLabel(page);
		hdcLabel.setName(HDCLABEL);
		// Stays unfocusable until setContent has loaded videos, so focus cannot land on an empty
		// intro.
		hdcLabel.setFocusAble(false);
		// 260 - 56 - 55 gives 149. The label itself is 20 pixels shorter, at 129, and shows at
		// most three lines.
		hdcLabelHei = descHei - hnLabelHei - 55;
		hdcLabel.setSize(descWid, hdcLabelHei - 20);
		hdcLabel.setPosition(0, 0);
		hdcLabel.setTextSize(38);
		hdcLabel.setAlignment(1);
		hdcLabel.setMaxLine(3);
		hdcLabel.setTextColor(getActivity().getResources().getColor(R.color.kyx_ffffff));
		descGroup.addActor(hdcLabel);
		
		hdcLabel.setOnFocusChangeListener(onFocusChangeListener);
		hdcLabel.setOnClickListener(onClickListener);
	}

	/** 初始化英雄别称和名字 */
	private void initHeroNameLabel(Page page,Group descGroup) {
		
		hnLabel = new KyxLabel(page);
		hnLabel.setSize(descWid, hnLabelHei);
		hnLabel.setPosition(0, posiHei);
		hnLabel.setTextSize(56);
		hnLabel.setTextColor(getActivity().getResources().getColor(R.color.kyx_ffffff));
		hnLabel.setAlignment(2);
		descGroup.addActor(hnLabel);
	}

	/** 设置英雄头像 */
	private void setHeroIcon(Page page, String iconUrl) {
		PageBitmapLoader pageImageLoader = new PageBitmapLoader(page);
		// The URL doubles as the tag, and onLoadComplete swaps the placeholder for the loaded
		// texture.
		pageImageLoader
				.startLoadBitmap(iconUrl, "hero_list", this, iconUrl);
	}
	
	@Override
	public void onLoadComplete(String iconUrl, TextureRegion textureRegion,
			Object iconUrlTag) {
		iconImg.setDrawable(new TextureRegionDrawable(textureRegion));
	}
	
	@Override
	public boolean onBackKeyDown() {
		boolean intercept = false;
		// An open dialog consumes the back key: focus goes back to the intro before the dialog
		// hides, and the page stays. Otherwise the base page decides.
		if(dialog.isVisible()){
			hdcLabel.requestFocus();
			dialog.setVisible(false);
			intercept = true;
		}else{
			intercept = super.onBackKeyDown();
		}
		return intercept;
	}
	
	@Override
	protected void mOnError(int errorCode, Object tag) {
		super.mOnError(errorCode, tag);
		// A failed page request undoes the pagenum increment and clears isScroll, so the next
		// selection near the end can retry. A failed first load changes nothing here.
		if(isScroll){
			pagenum--;
			isScroll = false;
		}
	}
	
	@Override
	protected void mOnLoaded(String result) {
		super.mOnLoaded(result);
		
		Gson gson = new Gson();
		Type type = new TypeToken<DetailResponseResult<KyxItem, KyxHero>>(){}.getType();
		DetailResponseResult<KyxItem, KyxHero> retObj = gson.fromJson(result, type);
		if(retObj == null){
			Log.e("com.selvatix.video.lol", "interface return data error");
		}else{
			this.total = retObj.getTotal();
			kyxHero = retObj.getHero_info();
			// Rows are appended, so datas collects every page received so far.
			datas.addAll(retObj.getRows());
			// 1001 marks the first page and 1002 a scroll page.
			if(!isScroll)
				handleLoaded(1001);
			else
				handleLoaded(1002);
			isScroll = false;
		}
		
	}

	/** 请求英雄所有视频列表数据 */
	private void requestVideoDatas() {
		// The query carries appid, pagesize 60 and the current pagenum, and HttpUtils turns these
		// into the query string.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("appid", appid);
		params.put("pagesize", pagesize);
		params.put("pagenum", pagenum);
		String url = ApiUrl.video_hero_video_list() + "?" + HttpUtils.convertParams(params);
		HttpRequestDao httpRequestDao = new HttpRequestDao();
		httpRequestDao.httpGet(url, true, httpDaoListener);
	}

	/** 处理加载结果: 1001 首次加载, 1002 翻页加载 */
	private void handleLoaded(int what) {
		switch (what) {
		case 1001:
			setContent(mPage);
			break;
		case 1002:
			// Passes the whole accumulated list with false so that it replaces the adapter's list;
			// appending would repeat rows the adapter already holds.
			if (datas.size() != 0) 
				adapter.setDatas(datas, false);
			break;

		default:
			break;
		}
	}
	
	private AbsListView.OnHasFocusChangedListener onHasFocusChangedListener = new AbsListView.OnHasFocusChangedListener() {
		
		@Override
		public boolean onHasFocusedChanged(boolean hasFocus) {
			// The grid reports focus even when losing it, so currentActor becomes GRID either way.
			// On gaining focus, the last selection is restored.
			currentActor = GRID;
			if(hasFocus){
				grid.setSelection(mPosition, true);
			}
			return false;
		}
	};
	
	private AbsListView.OnItemSelectedChangeListener onItemSelectedChangeListener = new AbsListView.OnItemSelectedChangeListener() {
		
		@Override
		public void onSelectedChanged(int position, Actor selectedActor) {
			mPosition = position;
			int count = adapter.getCount();
			// The check fires within the last partial group of five, or within the last five when
			// the count is a multiple of five. With 60 items, positions 55 to 59 fire; with 63
			// items, positions 60 to 62 fire.
			if(position >= count - (count % 5 == 0 ? 5 : count%5)){
				// More is requested only while fewer than total are loaded and no request is
				// pending.
				if(count < total && !isScroll){
					pagenum++;
					isScroll = true;
					requestVideoDatas();
				}
			}
		}
	};
	
	private AbsListView.OnItemClickListener onItemClickListener = new AbsListView.OnItemClickListener() {
		
		@Override
		public void onItemClick(Actor actor, int position, AbsListView gridView) {
			Bundle bundle = new Bundle();
			// After the first load the adapter holds datas itself, so grid positions index
			// straight into it. The item is passed to the player page under the key kyxItem.
			bundle.putSerializable("kyxItem", datas.get(position));
			startPage(KyxVideoPlayerPage.class, bundle);
		}
	};
	
	private OnClickListener onClickListener = new OnClickListener() {
		
		@Override
		public void onClick(Actor v) {
			String aName = v.getName();
			if(HDCLABEL.equals(aName)){
				String content = hdcLabel.getText().toString();
				if(content != null){
					// The dialog opens with the intro's current text and takes focus; a second
					// click hands focus back to the intro before hiding it.
					if(!dialog.isVisible()){
						dialog.setContent(content);
						dialog.setVisible(true);
						dialog.requestFocus();
					}else{
						hdcLabel.requestFocus();
						dialog.setVisible(false);
					}
				}
			}
		}
	};
	
	private OnFocusChangeListener onFocusChangeListener = new OnFocusChangeListener() {
		
		@Override
		public void onFocusChanged(Actor v, boolean isFocus) {
			String aName = v.getName();
			if(HDCLABEL.equals(aName)){
				currentActor = HDCLABEL;
				// The highlight follows focus only after the first load; before that, it stays
				// hidden.
				if(!isFirst)
				descBgImg.setVisible(isFocus);
			}
		}
	};

}
