package com.selvatix.video.lol.modules.base;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.luxtone.lib.gdx.Page;

/**
 * 应用的文字控件. alignment: 1 居中, 2 顶部, 4 底部, 8 左对齐.
 */
public class KyxLabel extends Actor {

	private CharSequence text = "";
	private float textSize;
	private int textColor = 0xffffffff, alignment, maxLine = 1;
	private boolean marquee;

	public KyxLabel(Page page) {
		super(page);
	}

	public CharSequence getText() {
		return text;
	}

	public void setText(CharSequence text) {
		this.text = text == null ? "" : text;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public void setShadowLayer(float radius, float dx, float dy, int color) {
	}

	public void setMaxLine(int maxLine) {
		this.maxLine = maxLine;
	}

	public void setMarquee(boolean marquee) {
		this.marquee = marquee;
	}
}
