/*
 * Lays out the recommendation section. A left column of three fixed tiles opens the update check,
 * history and collection. Tiles built from the album request are added once its response arrives.
 * Parsing and tile creation run inside Gdx.app.postRunnable. Clicks are routed by actor name. The
 * fixed names open pages or start the update check, and any other tile parses its KyxItem's appurl
 * to open a hero detail or player page. onKey swallows DOWN on tiles in the bottom row so focus
 * cannot leave the section that way.
 */
package com.selvatix.video.lol.modules.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvatix.video.lol.LolApplication;
import com.selvatix.video.lol.R;
import com.selvatix.video.lol.core.http.ApiUrl;
import com.selvatix.video.lol.core.http.ResponseResult;
import com.selvatix.video.lol.core.http.impl.HttpDaoListener;
import com.selvatix.video.lol.core.http.impl.HttpRequestDao;
import com.selvatix.video.lol.core.http.utils.HttpUtils;
import com.selvatix.video.lol.core.utils.UmengStatistics;
import com.selvatix.video.lol.modules.category.Category;
import com.selvatix.video.lol.modules.detail.KyxVideoHeroDetailPage;
import com.selvatix.video.lol.modules.history.IndexUsersPage;
import com.selvatix.video.lol.modules.models.KyxItem;
import com.selvatix.video.lol.modules.player.HistoryAndCollectManager;
import com.selvatix.video.lol.modules.player.KyxVideoPlayerPage;
import com.luxtone.lib.gdx.OnClickListener;
import com.luxtone.lib.gdx.Page;
import com.luxtone.lib.utils.Utils;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendView extends Group implements OnClickListener{
	public static final String COLLECT = "collect";
	public static final String HISTORY = "history";
	private DisplayItemGroup moreApp;
	private final String MOREAPP = "moreapp";
	private List<KyxItem> datas;
	private List<DisplayItemGroup>displayItemGroups;
	/**
	 * Two layout variants chosen by an exact float compare on LolApplication.scale; the same
	 * compare picks bottomHeight.
	 */
	private int scrollviewMarginLeft = LolApplication.scale==1.3333334F?40:130;
	private Page mPage;
	/**
	 * Base y of the bottom row; the other rows are offset upward from it.
	 */
	private int bottomHeight = LolApplication.scale==1.3333334F?380:180;

	public RecommendView(Page page,int pagenum) {
		super(page);
		displayItemGroups = new ArrayList<DisplayItemGroup>();
		this.mPage = page;
		setSize(1920, 1920*LolApplication.scale);
		initItemOne();
		// Fixed tiles are added before the request, so they show even when the request fails or
		// returns no rows.
		requestVideoDatas();
	}
	
	/**
	 * 获取标签数据--网络请求
	 * */
	private void requestVideoDatas() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("appid", "31");
		String url = ApiUrl.video_index_album() + "?"
				+ HttpUtils.convertParams(params);
		HttpRequestDao httpRequestDao = new HttpRequestDao();
		httpRequestDao.httpGet(url, true, httpDaoListener);
	}
	
	private HttpDaoListener<ResponseResult<KyxItem, Category>> httpDaoListener = new HttpDaoListener<ResponseResult<KyxItem, Category>>() {

		@Override
		public void onLoaded(final String result, Object t) {
			// Parsing and addActor run on the libGDX render thread instead of the HTTP callback
			// thread.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					Gson gson = new Gson();
					ResponseResult<KyxItem, Category> appResultBundle = gson.fromJson(result,
							new TypeToken<ResponseResult<KyxItem, Category>>() {
					}.getType());
					// A missing or empty rows list leaves only the three fixed tiles on screen.
					if (null != appResultBundle && null != appResultBundle.getRows()) {
						datas = appResultBundle.getRows();
						if(datas!=null && datas.size() > 0){
							setItemGroup();
						}
					}
				}
			});
		}

		@Override
		public void onError(int statusCode, Object t) {
		}
	};

	private void initItemOne() {
		// Fixed left column at x = margin. Tiles are stacked at y offsets 0, 205 and 410 times
		// itemScale above bottomHeight.
		moreApp = new DisplayItemGroup(getPage(), "检查更新", R.drawable.kyx_vedio_index_green_bg,R.drawable.kyx_video_update_icon,0+scrollviewMarginLeft,bottomHeight,(int)(35f*DisplayItemGroup.itemScale));
		moreApp.setOnClickListener(this);
		moreApp.setName(MOREAPP);
		addActor(moreApp);
		
		DisplayItemGroup history = new DisplayItemGroup(getPage(), "历史记录",R.drawable.kyx_vedio_index_yellow_bg,R.drawable.kyx_video_history_icon,0+scrollviewMarginLeft,(int)(205f*DisplayItemGroup.itemScale)+bottomHeight,(int)(62f*DisplayItemGroup.itemScale));
		history.setOnClickListener(this);
		history.setName(HISTORY);
		addActor(history);
		
		DisplayItemGroup collect = new DisplayItemGroup(getPage(), "我的收藏",R.drawable.kyx_vedio_index_red_bg,R.drawable.kyx_video_collection_icon,0+scrollviewMarginLeft,(int)(410f*DisplayItemGroup.itemScale)+bottomHeight,(int)(55f*DisplayItemGroup.itemScale));
		// KyxVideoIndexPage uses this name as the first action bar item's down target.
		collect.setName(COLLECT);
		collect.setOnClickListener(this);
		addActor(collect);
	}
	
	/**
	 * 根据 数据设置item
	 */
	private void setItemGroup() {
		
		// Column width is (int)(itemScale*399)+15. Item 0 goes in column 1 at the bottom, and
		// items 3, 2 and 1 fill column 2 at offsets 0, 205 and 410. Items 4 and later continue
		// along the bottom row from column 3. With itemScale 1 and margin 130, item 4 sits at x =
		// 414*3 + 130 = 1372.
		for (int i = 0; i < datas.size(); i++) {
			DisplayItemGroup displayItemGroup;
			if(i ==3){
				displayItemGroup = new DisplayItemGroup(getPage(), datas.get(i).getTitle(),datas.get(i).getImgurl(),((int)(DisplayItemGroup.itemScale*399f)+15)*2+scrollviewMarginLeft,bottomHeight);
			}else if(i ==2){
				displayItemGroup = new DisplayItemGroup(getPage(), datas.get(i).getTitle(),datas.get(i).getImgurl(),((int)(DisplayItemGroup.itemScale*399f)+15)*2+scrollviewMarginLeft,(int)(205f*DisplayItemGroup.itemScale)+bottomHeight);
			}else if(i ==1){
				displayItemGroup = new DisplayItemGroup(getPage(), datas.get(i).getTitle(),datas.get(i).getImgurl(),((int)(DisplayItemGroup.itemScale*399f)+15)*2+scrollviewMarginLeft,(int)(410f*DisplayItemGroup.itemScale)+bottomHeight);
			}else if(i ==0){
				String title = datas.get(i).getTitle();
				// split with limit -1 keeps a trailing empty piece, so "A&" still gives t[1] as ""
				// and the second line is always present once "&" is found.
				if(!TextUtils.isEmpty(title) && title.contains("&")){
					String[] t = title.split("&", -1);
					displayItemGroup = new DisplayItemGroup(getPage(),t[0],t[1],datas.get(i).getImgurl(),((int)(DisplayItemGroup.itemScale*399f)+15)*(i+1)+scrollviewMarginLeft,bottomHeight);
				}else{
					displayItemGroup = new DisplayItemGroup(getPage(),datas.get(i).getTitle(),"",datas.get(i).getImgurl(),((int)(DisplayItemGroup.itemScale*399f)+15)*(i+1)+scrollviewMarginLeft,bottomHeight);
				}
			}else{
				String title = datas.get(i).getTitle();
				if(!TextUtils.isEmpty(title) && title.contains("&")){
					String[] t = title.split("&", -1);
					displayItemGroup = new DisplayItemGroup(getPage(),t[0],t[1],datas.get(i).getImgurl(),((int)(DisplayItemGroup.itemScale*399f)+15)*(i-1)+scrollviewMarginLeft,bottomHeight);
				}else{
					displayItemGroup = new DisplayItemGroup(getPage(),datas.get(i).getTitle(),"",datas.get(i).getImgurl(),((int)(DisplayItemGroup.itemScale*399f)+15)*(i-1)+scrollviewMarginLeft,bottomHeight);
				}
			}
			addActor(displayItemGroup);
			// The tag is the KyxItem onClick reads back, and the index name is what onKey parses
			// with Integer.valueOf.
			displayItemGroup.setTag(datas.get(i));
			displayItemGroup.setName(i+"");
			displayItemGroup.setOnClickListener(this);
			displayItemGroups.add(displayItemGroup);
		}
		
	}

	@Override
	public void onClick(Actor actor) {
		HistoryAndCollectManager manager = HistoryAndCollectManager.getInstance();
		Bundle bundle = new Bundle();
		if(actor.getName()!=null && actor.getName().equals(HISTORY)){
			// Empty lists show a toast instead of opening an empty page; the collect branch does
			// the same.
			if(manager.getHistoryList().size() == 0)
				Utils.showToast(mPage.getActivity().getString(R.string.history_null));
			else{
				bundle.putString("page", "history");
				getPage().startPage(IndexUsersPage.class,bundle);}
		}else if(actor.getName()!=null && actor.getName().equals(COLLECT)){
			if(manager.getCollectList().size() == 0)
				Utils.showToast(mPage.getActivity().getString(R.string.collect_null));
			else{
				bundle.putString("page", "collect");
				getPage().startPage(IndexUsersPage.class,bundle);}
		}else if(actor.getName()!=null && actor.getName().equals(MOREAPP)){
			// The update listener is registered right after the check starts, and only it shows
			// the result toasts.
			UmengStatistics.checkUpdate(getPage().getActivity());
			UmengUpdateCallback();
		}else{
			KyxItem item = (KyxItem) actor.getTag();
			if (null != item && !TextUtils.isEmpty(item.getAppurl())) {
				// appurl is read as two key=value pairs, the first holding the type and the second
				// the id. For example "type=2&id=55" gives type "2" and id "55", so the item gets
				// appid 55 and opens the player. Type "1" opens the hero detail page under the key
				// "item", and any other type does nothing.
				String[] urls = item.getAppurl().split("&");
				if(urls!=null && urls.length>1){
					String[] types = urls[0].split("=");
					String[] ids = urls[1].split("=");
					if(types[1].equals("1")){//英雄集锦
						item.setAppid(ids[1]);
						bundle.putSerializable("item", item);
						getPage().startPage(KyxVideoHeroDetailPage.class, bundle);
					}else if(types[1].equals("2")){//视频详情
						item.setAppid(ids[1]);
						bundle.putSerializable("kyxItem", item);
						getPage().startPage(KyxVideoPlayerPage.class, bundle);
					}
				}
			}
		}
		
	}
	
	@Override
	public boolean onKey(int keyCode) {
		switch (keyCode) {
		case Keys.DPAD_DOWN:
			// DOWN is consumed on the update tile and on every data tile except 1 and 2. Those are
			// exactly the bottom-row tiles, while items 1 and 2 sit above item 3 in column 2 and
			// still pass DOWN on.
			if(moreApp.isFocused()){
				return true;
			}
			for (DisplayItemGroup d : displayItemGroups) {
				int j = Integer.valueOf(d.getName());
				if(j != 1 && j != 2 && d.isFocused())
					return true;
			}
			break;
		}
		return super.onKey(keyCode);
	}
	
	public void UmengUpdateCallback() {
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus,
					UpdateResponse updateInfo) {
				// Status 1 shows an already-latest toast and 3 a timeout toast; any other status
				// shows nothing here.
				switch (updateStatus) {
				case 1:
					Toast.makeText(getPage().getActivity(),"已经是最新版本", Toast.LENGTH_SHORT)
							.show();
					break;
				case 3:
					Toast.makeText(getPage().getActivity(),"检查更新超时，请重试。", Toast.LENGTH_SHORT)
							.show();
					break;
				}
			}
		});
	}
}
