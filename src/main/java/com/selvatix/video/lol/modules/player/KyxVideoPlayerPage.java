/*
 * Player page built from a KyxItem passed in the Bundle: it shows that item's title and a collect
 * button at once, then requests the video detail by appid. When the answer arrives, its first row
 * becomes the video, which is recorded in history, sets the button text and plays in a VideoView
 * added over the activity's content. Back sets a flag that makes a late answer be ignored, and
 * removes the VideoView.
 */
package com.selvatix.video.lol.modules.player;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvatix.video.lol.core.http.ApiUrl;
import com.selvatix.video.lol.core.http.ResponseResult;
import com.selvatix.video.lol.core.http.impl.HttpRequestDao;
import com.selvatix.video.lol.core.http.utils.HttpUtils;
import com.selvatix.video.lol.modules.base.BasePage;
import com.selvatix.video.lol.modules.base.KyxLabel;
import com.selvatix.video.lol.modules.category.Category;
import com.selvatix.video.lol.modules.models.KyxItem;
import com.luxtone.lib.gdx.OnClickListener;
import com.luxtone.lib.utils.Utils;

import java.util.HashMap;

/**
 * 播放页: 按 appid 向服务器要视频, 在页面上方的 VideoView 中播放, 记入历史; 收藏按钮加入或移出收藏.
 */
public class KyxVideoPlayerPage extends BasePage {

	private KyxLabel titleLabel, collectButton;
	/**
	 * Null until the detail answer arrives, so pressing the collect button before then does
	 * nothing.
	 */
	private KyxItem video;
	private VideoView videoView;
	/**
	 * Set on Back and never reset; mOnLoaded ignores any answer once it is true.
	 */
	private boolean closed;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		KyxItem item = (KyxItem) bundle.getSerializable("kyxItem");

		titleLabel = new KyxLabel(this);
		titleLabel.setText(item.getTitle());
		titleLabel.setTextSize(48);
		titleLabel.setSize(mWidth - 600, 60);
		titleLabel.setPosition(100, mHeight - 120);
		addActor(titleLabel);

		collectButton = new KyxLabel(this);
		collectButton.setName("collect");
		collectButton.setText("收藏");
		collectButton.setTextSize(40);
		collectButton.setAlignment(1);
		collectButton.setSize(300, 80);
		collectButton.setPosition(mWidth - 400, mHeight - 130);
		collectButton.setFocusAble(true);
		collectButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(Actor actor) {
				if (video != null) {
					boolean collected = HistoryAndCollectManager.getInstance().toggleCollect(video);
					collectButton.setText(collected ? "取消收藏" : "收藏");
					Utils.showToast(collected ? "已加入收藏" : "已取消收藏");
				}
			}
		});
		addActor(collectButton);

		HashMap<String, Object> params = new HashMap<String, Object>();
		// Only appid is sent; the other fields of the passed item do not affect the request.
		params.put("appid", item.getAppid());
		String url = ApiUrl.video_video_detail() + "?" + HttpUtils.convertParams(params);
		new HttpRequestDao().httpGet(url, true, httpDaoListener);
	}

	@Override
	protected void mOnLoaded(String result) {
		ResponseResult<KyxItem, Category> response = new Gson().fromJson(result,
				new TypeToken<ResponseResult<KyxItem, Category>>() {
				}.getType());
		// 已经返回上一页的不再播放
		if (closed || response == null || response.getRows() == null || response.getRows().isEmpty()) {
			return;
		}
		video = response.getRows().get(0);
		titleLabel.setText(video.getTitle());
		HistoryAndCollectManager manager = HistoryAndCollectManager.getInstance();
		manager.addHistory(video);
		// Read after addHistory, which touches only the history list, so the label reflects the
		// saved collect list.
		collectButton.setText(manager.isCollected(video) ? "取消收藏" : "收藏");

		videoView = new VideoView(getActivity());
		// MATCH_PARENT makes the view fill the content area, added on top of what the activity
		// already shows.
		getActivity().addContentView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		videoView.setVideoPath(video.getVideourl());
		videoView.start();
	}

	@Override
	public boolean onBackKeyDown() {
		closed = true;
		// Still null when Back comes before the answer or the answer had no rows.
		if (videoView != null) {
			videoView.stopPlayback();
			((ViewGroup) videoView.getParent()).removeView(videoView);
			videoView = null;
		}
		return super.onBackKeyDown();
	}
}
