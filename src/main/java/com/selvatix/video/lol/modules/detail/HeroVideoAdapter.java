/*
 * Turns a list of KyxItem videos into VideoItemView cells of a set width and height for a Grid.
 * The page calls setItemWid and setItemHei before the grid asks for its first cell, because cells
 * are built with those sizes. setDatas either replaces the list or, for a scroll load, appends to
 * it.
 */
package com.selvatix.video.lol.modules.detail;

import android.content.Context;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selvatix.video.lol.modules.models.KyxItem;
import com.luxtone.lib.gdx.Page;
import com.luxtone.lib.widget.Grid;

import java.util.ArrayList;
import java.util.List;

public class HeroVideoAdapter extends Grid.GridAdapter {

	private List<KyxItem> datas = new ArrayList<KyxItem>();
	private Page page;
	private Context mContext;
	private int itemWid,itemHei;
	
	public HeroVideoAdapter(){
		
	}

	public HeroVideoAdapter(Page page, Context mContext) {
		super();
		this.page = page;
		this.mContext = mContext;
	}
	
	public void setItemHei(int itemHei) {
		this.itemHei = itemHei;
	}

	public void setItemWid(int itemWid) {
		this.itemWid = itemWid;
	}

	/**
	 * With isScroll false, the given list object itself is kept, so later changes to it show
	 * through getCount. With isScroll true, its items are copied onto the end of the current list.
	 */
	public void setDatas(List<KyxItem> datas,boolean isScroll) {
		if(!isScroll){
			this.datas = datas;
		}else{
			this.datas.addAll(datas);
		}
	}

	public KyxItem getItem(int position) {
		return datas.get(position);
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Actor getActor(int position, Actor convertActor) {
		VideoItemView itemView = null;
		if(convertActor == null){
			itemView = new VideoItemView(page, mContext,itemWid,itemHei); 
		} else {
			itemView = (VideoItemView) convertActor;
		}
		if(datas != null && datas.size() != 0){
			KyxItem kyxVideo = datas.get(position);
			itemView.setGameContent(kyxVideo);
			if(position == 0){
				// Marks the first cell by the GRID_FIRST_ITEM name that the detail page also
				// defines.
				itemView.setName("GRID_FIRST_ITEM");
			}
		}
		return itemView;
	}

}
