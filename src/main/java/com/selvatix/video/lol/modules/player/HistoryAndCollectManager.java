/*
 * Keeps two KyxItem lists, history and collect, each stored as one Gson JSON string under its own
 * key in a private SharedPreferences file. Each list method reads the stored list afresh, and each
 * change writes the whole list back, so the singleton caches nothing. Entries are matched by appid
 * alone.
 */
package com.selvatix.video.lol.modules.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvatix.video.lol.LolApplication;
import com.selvatix.video.lol.modules.models.KyxItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看历史和收藏: 新的在前, 每个视频一条, 以 JSON 存在 SharedPreferences 里.
 */
public class HistoryAndCollectManager {

	private static final String HISTORY = "history", COLLECT = "collect";
	private static HistoryAndCollectManager instance;

	public static synchronized HistoryAndCollectManager getInstance() {
		if (instance == null) {
			instance = new HistoryAndCollectManager();
		}
		return instance;
	}

	public List<KyxItem> getHistoryList() {
		return read(HISTORY);
	}

	public List<KyxItem> getCollectList() {
		return read(COLLECT);
	}

	public void addHistory(KyxItem item) {
		List<KyxItem> list = read(HISTORY);
		int index = indexOf(list, item);
		if (index >= 0) {
			list.remove(index);
		}
		// Re-inserting at the front moves a replayed video to the top: with [B, A] stored, playing
		// A gives [A, B].
		list.add(0, item);
		write(HISTORY, list);
	}

	public boolean isCollected(KyxItem item) {
		return indexOf(read(COLLECT), item) >= 0;
	}

	/** 未收藏的加入收藏, 已收藏的移出; 返回现在是否收藏 */
	public boolean toggleCollect(KyxItem item) {
		List<KyxItem> list = read(COLLECT);
		int index = indexOf(list, item);
		if (index >= 0) {
			list.remove(index);
		} else {
			list.add(0, item);
		}
		write(COLLECT, list);
		// index was looked up before the change, so -1 means the item was just added and true is
		// returned.
		return index < 0;
	}

	private static int indexOf(List<KyxItem> list, KyxItem item) {
		for (int i = 0; i < list.size(); i++) {
			if (TextUtils.equals(list.get(i).getAppid(), item.getAppid())) {
				return i;
			}
		}
		return -1;
	}

	private SharedPreferences preferences() {
		return LolApplication.getContext().getSharedPreferences("history_collect", Context.MODE_PRIVATE);
	}

	private List<KyxItem> read(String key) {
		// A missing key reads as "[]", an empty list; the null check covers a stored value that
		// Gson parses to null.
		List<KyxItem> list = new Gson().fromJson(preferences().getString(key, "[]"), new TypeToken<List<KyxItem>>() {
		}.getType());
		return list != null ? list : new ArrayList<KyxItem>();
	}

	private void write(String key, List<KyxItem> list) {
		preferences().edit().putString(key, new Gson().toJson(list)).apply();
	}
}
