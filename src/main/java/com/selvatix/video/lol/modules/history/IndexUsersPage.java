/*
 * A single bundle value chooses the list once. The grid is filled only in onResume, so entries
 * added while the player was open appear on return. A click opens the player with the item shown.
 */
package com.selvatix.video.lol.modules.history;

import android.os.Bundle;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selvatix.video.lol.modules.base.BasePage;
import com.selvatix.video.lol.modules.base.KyxLabel;
import com.selvatix.video.lol.modules.index.VideoListAdapter;
import com.selvatix.video.lol.modules.player.HistoryAndCollectManager;
import com.selvatix.video.lol.modules.player.KyxVideoPlayerPage;
import com.luxtone.lib.widget.AbsListView;
import com.luxtone.lib.widget.Grid;

/**
 * 历史记录 (page=history) 或我的收藏 (page=collect) 的视频列表, 回到本页时重新读取.
 */
public class IndexUsersPage extends BasePage {

	private boolean isHistory;
	private Grid grid;
	private VideoListAdapter adapter;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Needs a bundle, since a null one throws here. Any value other than history, a missing
		// one included, shows the saved list.
		isHistory = "history".equals(bundle.getString("page"));

		KyxLabel title = new KyxLabel(this);
		title.setText(isHistory ? "历史记录" : "我的收藏");
		title.setTextSize(48);
		title.setSize(600, 60);
		// Placed 120 below the top of the scaled height.
		title.setPosition(100, mHeight - 120);
		addActor(title);

		grid = new Grid(this);
		grid.setOrientation(0);
		grid.setRowNum(4);
		grid.setSize(381 * 4, 270 * 3);
		// Centred across the width: (1920 - 1524) / 2 = 198.
		grid.setPosition((mWidth - 381 * 4) / 2, 60);
		adapter = new VideoListAdapter(this, getActivity());
		grid.setAdapter(adapter);
		grid.setItemClickListener(new AbsListView.OnItemClickListener() {
			@Override
			public void onItemClick(Actor actor, int position, AbsListView listView) {
				Bundle b = new Bundle();
				// Takes the item from the adapter, so the player gets exactly the entry displayed.
				b.putSerializable("kyxItem", adapter.getItem(position));
				startPage(KyxVideoPlayerPage.class, b);
			}
		});
		addActor(grid);
	}

	@Override
	public void onResume() {
		super.onResume();
		HistoryAndCollectManager manager = HistoryAndCollectManager.getInstance();
		// Runs after onCreate on first show and again on every return, and reloads the whole list
		// each time.
		adapter.setDatas(isHistory ? manager.getHistoryList() : manager.getCollectList(), false);
		// Without this the grid keeps its old items.
		grid.notifyDataChanged();
	}
}
