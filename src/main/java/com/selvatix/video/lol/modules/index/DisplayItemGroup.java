/*
 * Focusable home page tile. Every constructor first calls init, which sizes and places the tile
 * and creates its background image. The tile then gets either an icon, or a network image that
 * shows a default drawable until onLoadComplete replaces it. Labels sit bottom-left.
 */
package com.selvatix.video.lol.modules.index;

import android.text.TextUtils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selvatix.video.lol.R;
import com.selvatix.video.lol.modules.base.KyxLabel;
import com.luxtone.lib.gdx.Page;
import com.luxtone.lib.image.LoaderListener;
import com.luxtone.lib.image.PageBitmapLoader;

/**
 * 首页推荐的方块. 一列宽 399, 一行高 190, 行间距 15 (都乘 itemScale); 竖着一整列的方块高三行.
 */
public class DisplayItemGroup extends Group implements LoaderListener {

	/**
	 * Read by each tile's field initialisers, so it must be set before tiles are built.
	 */
	public static float itemScale = 1f;
	/**
	 * At scale 1 a tile is 399 by 190.
	 */
	private int itemWidth = (int) (399 * itemScale), itemHeight = (int) (190 * itemScale);
	private Image image;

	/** 固定方块: 背景色, 图标在左边距 iconLeft 处, 文字在图标右边 */
	public DisplayItemGroup(Page page, String title, int bgRes, int iconRes, int x, int y, int iconLeft) {
		super(page);
		init(x, y, itemHeight);
		image.setDrawableResource(bgRes);
		int iconSize = (int) (100 * itemScale);
		Image icon = new Image(page);
		icon.setDrawableResource(iconRes);
		icon.setSize(iconSize, iconSize);
		// Vertically centred: (190 - 100) / 2 = 45 at scale 1.
		icon.setPosition(iconLeft, (itemHeight - iconSize) / 2);
		addActor(icon);
		// Text starts 20 right of the icon; the 50-tall label is centred at (190 - 50) / 2 = 70.
		addLabel(title, iconLeft + iconSize + 20, (itemHeight - 50) / 2, 40);
	}

	/** 内容方块: 网络图片, 标题在底部 */
	public DisplayItemGroup(Page page, String title, String imgurl, int x, int y) {
		super(page);
		init(x, y, itemHeight);
		loadImage(imgurl);
		addLabel(title, 16, 10, 32);
	}

	/** 一整列高的内容方块: 网络图片, 底部两行文字 */
	public DisplayItemGroup(Page page, String text1, String text2, String imgurl, int x, int y) {
		super(page);
		// Three rows plus two gaps of 15: 190 * 3 + 30 = 600 at scale 1.
		init(x, y, itemHeight * 3 + (int) (30 * itemScale));
		loadImage(imgurl);
		addLabel(text1, 16, 60, 40);
		addLabel(text2, 16, 10, 32);
	}

	/**
	 * Must run before anything else, because it creates image, which loadImage and the icon
	 * constructor use.
	 */
	private void init(int x, int y, int height) {
		setSize(itemWidth, height);
		setPosition(x, y);
		setFocusAble(true);
		setFocusScale(0.06f);
		image = new Image(getPage());
		image.setSize(itemWidth, height);
		addActor(image);
	}

	private void loadImage(String imgurl) {
		image.setDrawableResource(R.drawable.kyx_default_img_video);
		// An empty or null url keeps the default drawable.
		if (!TextUtils.isEmpty(imgurl)) {
			// The url also serves as the tag; the callback ignores it and always fills the one
			// image field.
			new PageBitmapLoader(getPage()).startLoadBitmap(imgurl, "index", this, imgurl);
		}
	}

	private void addLabel(String text, int x, int y, int textSize) {
		KyxLabel label = new KyxLabel(getPage());
		label.setText(text);
		label.setTextSize(textSize);
		// Leaves a 16 px right margin: at x 16 the label is 399 - 32 = 367 wide and textSize + 10
		// tall.
		label.setSize(itemWidth - x - 16, textSize + 10);
		label.setPosition(x, y);
		label.setAlignment(8);
		addActor(label);
	}

	@Override
	public void onLoadComplete(String url, TextureRegion region, Object tag) {
		// Called by the loader once the bitmap is ready, replacing the placeholder.
		image.setDrawable(new TextureRegionDrawable(region));
	}
}
