/*
 * Draws one hero tile for the grid: a clipped picture with a name strip along its bottom edge.
 * setGameContent shows a placeholder, cancels any earlier load and starts a new one, and its
 * result arrives in onLoadComplete. This lets a reused tile drop the previous hero's pending load.
 * Focus changes swap the strip's background, and onRecycle clears the name before the tile is
 * reused.
 */
package com.selvatix.video.lol.modules.hero;

import android.content.Context;
import android.text.TextUtils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selvatix.video.lol.R;
import com.selvatix.video.lol.modules.base.KyxLabel;
import com.selvatix.video.lol.modules.base.KyxUtil;
import com.selvatix.video.lol.modules.models.KyxItem;
import com.luxtone.lib.gdx.Page;
import com.luxtone.lib.image.LoaderListener;
import com.luxtone.lib.image.PageBitmapLoader;
import com.luxtone.lib.widget.AbsListView;
import com.luxtone.lib.widget.CullGroup;

public class HeroListItemView extends Group
		implements AbsListView.IListItem, LoaderListener {

	/**
	 * The image is 20 pixels narrower and shorter than the item, so placing it at (10, 10) leaves
	 * a 10-pixel margin on every side.
	 */
	private int itemWidth = 381, itemHeight = 270;
	private int imageWidth = 361, imageHeight = 250;

	private Image heroImage, descBg;
	private KyxLabel heroNameLabel;
	private PageBitmapLoader pageImageLoader;
	private CullGroup cullGroup;

	public HeroListItemView(Page page,Context mContext) {
		super(page);

		setSize(itemWidth, itemHeight);
		setFocusAble(true);
		setFocusScale(0.06f);

		cullGroup = new CullGroup(getPage());
		cullGroup.setSize(imageWidth, imageHeight);
		cullGroup.setPosition(10, 10);
		addActor(cullGroup);

		heroImage = new Image(getPage());
		heroImage.setSize(imageWidth, imageHeight);
		heroImage.setPosition(0, 0);
		cullGroup.addActor(heroImage);

		descBg = new Image(getPage());
		// This is a 50-pixel strip at y 0, which in scene2d's bottom-up coordinates is the
		// picture's lower edge. The label at (16, 8) with height 30 sits inside it, and its width
		// of imageWidth - 32 (329) keeps 16 pixels clear on each side.
		descBg.setSize(imageWidth, 50);
		descBg.setPosition(0, 0);
		cullGroup.addActor(descBg);

		heroNameLabel = new KyxLabel(getPage());
		heroNameLabel.setPosition(16, 8);
		heroNameLabel.setTextSize(30);
		heroNameLabel.setSize(imageWidth - 32, 30);
		// 8: left alignment
		heroNameLabel.setAlignment(8);
		heroNameLabel.setMarquee(false);
		cullGroup.addActor(heroNameLabel);

	}
	
	public void setGameContent(KyxItem hero) {
		if (pageImageLoader != null) {
			pageImageLoader.cancelLoad();
		}
		// A fresh loader is made for every call, after any earlier one has been cancelled, so each
		// hero binding has its own load.
		pageImageLoader = new PageBitmapLoader(getPage());
		String backgroundUrl = hero.getImgurl();
		heroImage.setDrawableResource(R.drawable.kyx_default_img_video);
		if (!TextUtils.isEmpty(backgroundUrl) && heroImage != null) {
			pageImageLoader.startLoadBitmap(backgroundUrl, "hero_list", this,
					backgroundUrl);
		}
		String name = hero.getTitle();
		String appellation = hero.getSearchtext();
		appellation = KyxUtil.clearAppellation(appellation);
		// When the appellation is empty, the joined text starts with two spaces, which trim
		// removes so only the name is shown.
		heroNameLabel.setText((appellation + "  " + name).trim());
		// Alignment is set again because onRecycle switches it to centered.
		heroNameLabel.setAlignment(8);

	}
	
	@Override
	public void onRecycle() {
		// 重置默认的资源
		heroNameLabel.setText("");
		heroNameLabel.setMarquee(false);
		// 1: center alignment
		heroNameLabel.setAlignment(1);

	}

	@Override
	public void notifyFocusChanged(boolean getFocus) {
		super.notifyFocusChanged(getFocus);
		if (getFocus) {
			descBg.setDrawableResource(R.drawable.kyx_video_item_bottom_bg);
		} else {
			descBg.setDrawableResource(R.drawable.kyx_40ffffff_bg);
		}
	}

	@Override
	public void onSelected(boolean isSelected) {

	}

	@Override
	public void onLoadComplete(String imageUrl, TextureRegion region, Object tag) {
		heroImage.setDrawable(new TextureRegionDrawable(region));
	}
}
